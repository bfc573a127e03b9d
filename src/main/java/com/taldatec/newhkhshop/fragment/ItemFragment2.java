/*
 * Shows a paged, pull-to-refresh list of goods for one brand, read from a serialized DaPaiTou and
 * an id passed in the fragment arguments. Refresh resets pageindex to 1 and load-more increments
 * it; both call getdata. On success it clears the shared list for page 1, appends the new rows and
 * notifies myAdapter; on failure it rolls a load-more page back. isDestoreView records that the
 * view was torn down, so the next visible-data callback rebuilds the listeners and adapter and
 * reloads from page 1. Tapping a row opens GoodsDetailActivity with that row's pid and id.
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

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.DaPaiTou;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.ArrayList;

public class ItemFragment2 extends BaseFragment {
    @BindView(R.id.lv_dapai_list)
    ListView lvDapaiList;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private BaseApplication app;
    /**
     * Shared backing list for myAdapter and the row click listener. It grows across pages and is
     * emptied only when a page 1 response arrives.
     */
    private ArrayList<ClassShopDet> list = new ArrayList<>();
    private DaPaiTou dapaiTou;
    private myAdapter myAdapter;
    /**
     * 1-based page number sent to the server. It is changed before each request, and the callbacks
     * read it to decide between replacing and appending.
     */
    private int pageindex;
    private String id;
    boolean isDestoreView;//是否销毁了view
    /**
     * getArguments must carry the serialized "arg" and the "id" string; both are read once here
     * and reused for every request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        app = (BaseApplication) getActivity().getApplicationContext();
        dapaiTou = (DaPaiTou) bundle.getSerializable("arg");
        id = bundle.getString("id");
        setVisibleLoadData(true);
    }

    @Override
    public void viewInit() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success handler replaces the list instead of
                // appending to it.
                pageindex = 1;
                getdata(dapaiTou.getBrand());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, onFail steps it back so
                // the next load-more asks for the same page again.
                pageindex++;
                getdata(dapaiTou.getBrand());
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        pageindex = 1;
        myAdapter = new myAdapter();
        lvDapaiList.setAdapter(myAdapter);
        // Reset only after the new adapter is in place, so visibleDataInit will not rebuild again
        // until the view is destroyed once more.
        isDestoreView=false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        showLogE("onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showLogE("onDestroyView");
        isDestoreView=true;
    }

    @Override
    public void dataInit() {
        getdata(dapaiTou.getBrand());

    }

    @Override
    public void visibleDataInit() {
        if (isDestoreView){//view 被销毁过时重新初始化并加载数据
            // viewInit resets pageindex to 1, so the dataInit that follows reloads from the first
            // page and replaces the old list on success.
            viewInit();
            dataInit();
        }

    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    class hoder {
        private ImageView iv_dapai_tu;
        private TextView tv_dapai_name, tv_dapai_miaoshu, tv_dapai_money_xian, tv_sb;
        private TextView tv_dapai_pinglun;
        private TextView tv_dapai_miaosha;
        private LinearLayout ll_jifen;
        private TextView tv_jifen;
    }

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
        public View getView(int position, View convertView, ViewGroup parent) {
            hoder holder;
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its views cached; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new hoder();
                convertView = View.inflate(getActivity(), R.layout.dapai_shop_item, null);
                holder.iv_dapai_tu = (ImageView) convertView.findViewById(R.id.iv_dapai_tu);
                holder.tv_dapai_name = (TextView) convertView.findViewById(R.id.tv_dapai_name);
                holder.tv_dapai_miaoshu = (TextView) convertView.findViewById(R.id.tv_dapai_miaoshu);
                holder.tv_dapai_miaosha = (TextView) convertView.findViewById(R.id.tv_dapai_miaosha);
                holder.tv_dapai_money_xian = (TextView) convertView.findViewById(R.id.tv_dapai_money_xian);
                holder.tv_dapai_pinglun = (TextView) convertView.findViewById(R.id.tv_dapai_pinglun);
                holder.ll_jifen = (LinearLayout) convertView.findViewById(R.id.ll_jinfen);
                holder.tv_jifen = (TextView) convertView.findViewById(R.id.tv_ky_jifen);
                holder.tv_sb = (TextView) convertView.findViewById(R.id.tv_sb);
                convertView.setTag(holder);
            } else {
                holder = (hoder) convertView.getTag();
            }
            ClassShopDet det = (ClassShopDet) getItem(position);
            GlideUtil.loadImageFitCenter(context, det.getImg(), holder.iv_dapai_tu);
            holder.tv_dapai_name.setText(det.getSalename());
            holder.tv_dapai_miaoshu.setText(det.getKeys());
            holder.tv_dapai_money_xian.setText(det.getXsprice());
            holder.tv_sb.setText(det.getSbprice());
            // An empty count shows 0. Otherwise the text is parsed as an integer, so it must be
            // numeric, and values above 99 are capped: "150" shows as 99+, while "42" shows as 42.
            if (StringUtils.empty(det.getGzcn())) {
                holder.tv_dapai_pinglun.setText("0人关注");
            } else {
                if (Integer.valueOf(det.getGzcn()) > 99) {
                    holder.tv_dapai_pinglun.setText("99+人关注");
                } else {
                    holder.tv_dapai_pinglun.setText(det.getGzcn() + "人关注");
                }
            }
            if (ToolsUtils.isNotNull(det.getActtype())) {
                holder.tv_dapai_miaosha.setVisibility(View.VISIBLE);
                holder.tv_dapai_miaosha.setText(det.getActtype());
            } else {
                // INVISIBLE rather than GONE keeps the row at the same size whether or not the
                // label is shown.
                holder.tv_dapai_miaosha.setVisibility(View.INVISIBLE);
            }
            if (ToolsUtils.isNotNull(det.getCanusejf())) {
                holder.ll_jifen.setVisibility(View.VISIBLE);
                holder.tv_jifen.setText(det.getCanusejf());
            } else {
                holder.ll_jifen.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    private void getdata(String brand) {
        // The page number is sent as text; the city id comes from the application object and id
        // comes from the arguments.
        send(Api.storeGoodsApi().getgoodsbybrand("getgoodsbybrand", app.getCityid(), id, brand, "" + pageindex), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                // Both finish calls run whichever gesture started the request, ending the
                // indicator that is active.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ArrayList<ClassShopDet> lists = model.getListData("msg", ClassShopDet.class);
                if (pageindex == 1) {
                    list.clear();
                }
                list.addAll(lists);
                myAdapter.notifyDataSetChanged();
                // Set after each successful load. The listener reads list at click time, so
                // positions refer to the rows currently shown.
                lvDapaiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("pid", list.get(position).getPid());
                        intent.putExtra("cid", list.get(position).getId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFail(int code, String mes) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 is never decremented, so a failed refresh leaves pageindex at 1; a failed
                // page 3 returns it to 2.
                if (pageindex > 1) {
                    pageindex--;
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dapai_list_layout;
    }

    @Override
    public void onRestart() {

    }
}
