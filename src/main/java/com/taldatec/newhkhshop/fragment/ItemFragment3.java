/*
 * Shows a paged, pull-to-refresh product list for one category, taken from the fragment's "arg"
 * argument in onCreate. setdata, refresh, load-more and the dataInit and visibleDataInit hooks all
 * call getdata, which sends the city id, five filter parts, the page number and the category
 * number to the shop API. On success, page 1 replaces the shared list and later pages are
 * appended; the adapter then renders that list. Tapping a row opens the goods detail screen, and a
 * row's buy button checks login, adds the product to the cart and then opens the cart screen.
 * pageindex is shared state: load-more raises it before the request, and a failed request rolls it
 * back.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.HomeShopClassDet;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.ArrayList;

public class ItemFragment3 extends BaseFragment {
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.lv_dapai_list)
    ListView lvDapaiList;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View contextView;
    /**
     * Read live by the adapter and by the item click handler, whose position indexes straight into
     * it; only the getdata callback changes it.
     */
    private ArrayList<ClassShopDet> list = new ArrayList<ClassShopDet>();
    private ListView lv;
    private SmartRefreshLayout pullView;
    private myAdapter myAdapter;
    /**
     * 1-based page number sent with every request. setdata, refresh and viewInit reset it to 1.
     */
    private int pageindex;
    private String paixu;
    /**
     * s1..s5 hold the filter parts from the last setdata call, and refresh and load-more resend
     * them. They are null until setdata runs.
     */
    private String s1;
    private String s2;
    private String s3;
    private String s4;
    private String s5;
    /**
     * Source of the city id sent with each list request; set in onCreate.
     */
    private BaseApplication app;
    /**
     * Splits the filter path on '>' and stores up to five parts in s1..s5 in order, e.g. "a>b"
     * sets s1 = "a" and s2 = "b"; empty parts are kept, so ">>>>" empties all five. Six or more
     * parts match no branch. A null or empty string fetches with all filters empty.
     */
    public void setdata(String str) {
        paixu = str;
        pageindex = 1;
        // Cleared before splitting so that a shorter path does not keep parts left over from an
        // earlier call.
        s1 = s2 = s3 = s4 = s5 = "";
        if (ToolsUtils.isNotNull(str)) {
            String ss[] = str.split(">", -1);
            if (ss.length == 1) {
                s1 = ss[0];
            } else if (ss.length == 2) {
                s1 = ss[0];
                s2 = ss[1];
            } else if (ss.length == 3) {
                s1 = ss[0];
                s2 = ss[1];
                s3 = ss[2];
            } else if (ss.length == 4) {
                s1 = ss[0];
                s2 = ss[1];
                s3 = ss[2];
                s4 = ss[3];
            } else if (ss.length == 5) {
                s1 = ss[0];
                s2 = ss[1];
                s3 = ss[2];
                s4 = ss[3];
                s5 = ss[4];
            }
            // Relies on cl, which onCreate sets.
            getdata(cl.getClassno(), s1, s2, s3, s4, s5);
        } else {
            getdata(cl.getClassno(), "", "", "", "", "");
        }
    }

    private void getdata(String classno, String s1, String s2, String s3, String s4, String s5) {

        // The filters are passed out of field order: s2 comes before s1, and s3 comes after s4 and
        // s5. For "a>b>c" the request gets b, a, the empty s4 and s5, then c. The page number is
        // sent as a string.
        send(Api.storeGoodsApi().GetPopShopData("getresult",app.getCityid(), s2, s1, s4, s5, s3,
                pageindex + "", classno), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Both indicators are stopped whichever gesture started the request, so the active
                // one always ends.
                pullView.finishRefresh();
                pullView.finishLoadMore();
                ArrayList<ClassShopDet> listData = bean.getListData("msg", ClassShopDet.class);
                // Page 1 replaces the list and later pages append to it. For example, a refresh
                // after paging to page 3 leaves only page 1's rows.
                if (pageindex==1){
                    list.clear();
                }
                list.addAll(listData);
                myAdapter.notifyDataSetChanged();
                // The empty view depends on the whole accumulated list, so an empty later page
                // keeps the earlier rows visible.
                if (list.isEmpty()){
                    emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                pullView.finishRefresh();
                pullView.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the next pull-up asks for the same
                // page again; page 1 is never lowered.
                if (pageindex > 1) {
                    pageindex--;
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private HomeShopClassDet cl;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getActivity().getApplicationContext();
        // Must be a serializable HomeShopClassDet stored under "arg"; its class number goes with
        // every list request.
        cl = (HomeShopClassDet) getArguments().getSerializable("arg");
        setVisibleLoadData(true);
    }
    @Override
    public void viewInit() {

        // Looked up by hand from rootView. These are the same widgets, by id, as the bound
        // lvDapaiList and refreshLayout fields.
        lv = (ListView) rootView.findViewById(R.id.lv_dapai_list);
        pullView = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        pullView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                getdata(cl.getClassno(), s1, s2, s3, s4, s5);
            }
        });
        pullView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; onFail lowers it again if the call fails.
                pageindex++;
                getdata(cl.getClassno(), s1, s2, s3, s4, s5);
            }
        });
        // With auto load-more off, the next page loads only on an explicit pull-up.
        pullView.setEnableAutoLoadMore(false);
        myAdapter = new myAdapter();
        lv.setAdapter(myAdapter);
        pageindex = 1;
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent goods = new Intent(getActivity(), GoodsDetailActivity.class);
                // The detail screen gets the row's pid under "pid" and its id under "cid".
                goods.putExtra("pid", list.get(position).getPid());
                goods.putExtra("cid", list.get(position).getId());
                startActivity(goods);
            }
        });

    }

    @Override
    public void dataInit() {
        // Uses the stored filters and whatever page number is current.
        getdata(cl.getClassno(), s1, s2, s3, s4, s5);
    }

    @Override
    public void visibleDataInit() {
        // Always requests with empty filters and ignores any stored s1..s5.
        getdata(cl.getClassno(), "", "", "", "", "");
    }

    /**
     * Posts an add-to-cart request with the product id and the logged-in member's mid, then toasts
     * the server message on both success and failure. Only when type is 1 does it open the cart
     * screen after success, passing the pid along; the only caller shown passes 1.
     */
    private void updatacarnum(final String pid, final int type) {

        send(Api.storeGoodsApi().addshopcar("addshopcar", "1",
                pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (type == 1) {
                    Intent intent = new Intent(getContext(), ShopCarActivity.class);
                    intent.putExtra("pid", pid);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dapai_list_layout;
    }

    /**
     * Reads the fragment's list directly, so notifyDataSetChanged is enough after the list
     * changes; getItemId is just the position.
     */
    class myAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            hoder h = null;
            // A row view is inflated only when none is recycled, and its child views are cached in
            // the tag so later binds skip findViewById.
            if (convertView == null) {
                h = new hoder();
                convertView = View.inflate(getActivity(), R.layout.dapai_shop_item, null);
                h.iv_dapai_tu = (ImageView) convertView.findViewById(R.id.iv_dapai_tu);
                h.tv_dapai_name = (TextView) convertView.findViewById(R.id.tv_dapai_name);
                h.tv_dapai_miaoshu = (TextView) convertView.findViewById(R.id.tv_dapai_miaoshu);
                h.tv_dapai_miaosha = (TextView) convertView.findViewById(R.id.tv_dapai_miaosha);
                h.tv_dapai_money_xian = (TextView) convertView.findViewById(R.id.tv_dapai_money_xian);
                h.tv_dapai_pinglun = (TextView) convertView.findViewById(R.id.tv_dapai_pinglun);
                h.ll_jifen = (LinearLayout) convertView.findViewById(R.id.ll_jinfen);
                h.tv_jifen = (TextView) convertView.findViewById(R.id.tv_ky_jifen);
                h.tv_gm = (TextView) convertView.findViewById(R.id.tv_lijigoumai);
                h.tv_sb = (TextView) convertView.findViewById(R.id.tv_sb);
                convertView.setTag(h);
            } else {
                h = (hoder) convertView.getTag();
            }
            final ClassShopDet item = (ClassShopDet) getItem(position);
            // Both branches set visibility because recycled rows keep their last state. INVISIBLE,
            // unlike GONE, keeps the space so rows stay aligned.
            if (ToolsUtils.isNotNull(item.getCanusejf())) {
                h.ll_jifen.setVisibility(View.VISIBLE);
                h.tv_jifen.setText(item.getCanusejf());
            } else {
                h.ll_jifen.setVisibility(View.INVISIBLE);
            }
            GlideUtil.loadImageFitCenter(getContext(), item.getImg(), h.iv_dapai_tu);
            h.tv_dapai_name.setText(item.getSalename());
            h.tv_dapai_miaoshu.setText(item.getKeys());
            h.tv_dapai_money_xian.setText(item.getXsprice());
            h.tv_sb.setText(item.getSbprice());
            // A new listener is set on each bind and captures this row's item, so a recycled
            // button always acts on the product now shown.
            h.tv_gm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        updatacarnum(item.getPid(),1);
                    }
                }
            });
            // The count is capped for display. Empty shows "0", "150" shows "99+" and "42" shows
            // "42". A non-numeric value makes Integer.valueOf throw NumberFormatException.
            if (StringUtils.empty(item.getGzcn())) {
                h.tv_dapai_pinglun.setText("0");
            } else if (Integer.valueOf(item.getGzcn()) > 99) {
                h.tv_dapai_pinglun.setText("99+");
            } else {
                h.tv_dapai_pinglun.setText(item.getGzcn());
            }
            // The activity label is set on every bind for the same recycling reason as the points
            // row.
            if (ToolsUtils.isNotNull(item.getActtype()))  {
                h.tv_dapai_miaosha.setVisibility(View.VISIBLE);
                h.tv_dapai_miaosha.setText(item.getActtype());
            } else {
                h.tv_dapai_miaosha.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }


    }

    /**
     * Holds the child views of one inflated row and is stored as that row's tag.
     */
    class hoder {
        private ImageView iv_dapai_tu;
        private TextView tv_dapai_name;
        private TextView tv_dapai_miaoshu;
        private TextView tv_dapai_xinpin;
        private TextView tv_dapai_miaosha;
        private TextView tv_dapai_quan;
        private TextView tv_dapai_money_xian;
        private TextView tv_dapai_pinglun;
        private LinearLayout ll_jifen;
        private TextView tv_jifen, tv_gm;
        private TextView tv_sb;
    }
    @Override
    public void onRestart() {

    }
}
