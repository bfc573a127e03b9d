/*
 * Shows a product list for a search keyword taken from the launching Intent, loaded page by page
 * from a server query into one RecyclerView that switches between a single-column and a two-column
 * layout. Tab taps and searches go through getProductList, which turns the selected tab and its
 * direction into an order code. getdata then stores that code, sends the request and, on success,
 * clears the shared list (page 1) or appends to it before bindData redraws the adapter.
 * Pull-to-refresh and load-more call getdata directly with the stored code and the pageindex
 * field. The grid row's buy button adds that item to the cart through updatacarnum.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.SearchShopDet;
import com.taldatec.newhkhshop.callback.SearchListDbOperation;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;

public class ShopClassActyvity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibtn_back_class)
    ImageView ibtnBackClass;
    @BindView(R.id.tv_shop_search)
    EditText tvShopSearch;
    @BindView(R.id.tv_shop_qiehuan)
    ImageView tvShopQiehuan;
    @BindView(R.id.iv_xiaoliang)
    ImageView ivXiaoliang;
    @BindView(R.id.chk_xiaoliang)
    CheckBox chkXiaoliang;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.chk_price)
    CheckBox chkPrice;
    @BindView(R.id.iv_pinglun)
    ImageView ivPinglun;
    @BindView(R.id.chk_pinglun)
    CheckBox chkPinglun;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rbtn_zonghe)
    RadioButton rbtnZonghe;
    @BindView(R.id.ll_xiaoliang)
    LinearLayout llXiaoliang;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ivsearch)
    ImageView ivsearch;
    /**
     * The selected sort tab, from 1 to 4, set in onClick. getProductList reads it to choose the
     * order code.
     */
    private int mWitchTab = 1;
    /**
     * The rows shown by MyAdapter. getdata replaces it on page 1 and appends on later pages, and
     * the adapter reads it by position both at bind time and at click time.
     */
    private ArrayList<SearchShopDet> list = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * The current layout: 0 is the single-column list and 1 is the two-column grid. onClick flips
     * it and bindData reads it.
     */
    private int goodsType = 0;
    /**
     * The search term sent with each request. It starts as the Intent extra and is replaced by
     * each non-empty search.
     */
    private String key;
    /**
     * The page to request. Refresh, tab taps and searches reset it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    private int pageindex = 1;
    /**
     * The order of the last request. Refresh and load-more keep it; only a tab tap (through
     * getProductList) changes it.
     */
    private String ordtype = "0";

    /**
     * Supplies the city id that is sent with every search request.
     */
    private BaseApplication app;
    private SearchListDbOperation searchListDbOperation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class);
        // Fields marked @BindView stay null until this call, so it must run before any of those
        // views is used.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, ll);
        // The incoming keyword is shown as the search field's hint and is also the first query
        // term, so the list opens already filtered by it.
        key = getIntent().getStringExtra("key");
        SpannableString spannable = new SpannableString(key);
        tvShopSearch.setHint(spannable);
        app = (BaseApplication) getApplicationContext();
        initView();
    }

    private void initView() {
        ibtnBackClass.setOnClickListener(this);
        tvShopQiehuan.setOnClickListener(this);
        // Starts with the first tab marked in the same red that setTabTextColor uses, which
        // matches mWitchTab = 1.
        rbtnZonghe.setTextColor(Color.rgb(241, 82, 86));
        llXiaoliang.setOnClickListener(this);
        rbtnZonghe.setOnClickListener(this);
        llPinglun.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        ivsearch.setOnClickListener(this);
        //创建数据库存储对象
        searchListDbOperation = new SearchListDbOperation(this, "search");
        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads page 1 with the stored order instead of calling getProductList,
                // so pulling to refresh does not reverse a sort tab's direction.
                pageindex = 1;
                getdata(ordtype, pageindex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails, getdata's onFail
                // lowers it again so the next pull asks for the same page.
                pageindex++;
                getdata(ordtype, pageindex);
            }
        });
        // More pages load only when the user pulls up, not when the list reaches its end.
        refreshLayout.setEnableAutoLoadMore(false);
        // First load: mWitchTab is 1, so this requests page 1 with order code "0".
        getProductList(pageindex);
        // Linear mode holds exactly one decoration, and onClick relies on that count when it
        // switches layouts.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getApplicationContext(), LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.qianhuise)));
        tvShopSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. A blank entry sends nothing, but the keyboard
                // is hidden either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = v.getText().toString().trim();
                    if (!StringUtils.empty(trim)) {
                        pageindex = 1;
                        key = trim;
                        searchListDbOperation.addRecords(trim);
                        // This goes through getProductList, so on tabs 2 to 4 a new search also
                        // reverses that tab's direction.
                        getProductList(pageindex);
                    }
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    m.hideSoftInputFromWindow(tvShopSearch.getWindowToken(), 0);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        // Sets the adapter's view type from goodsType, which is 0 at this point, so rows start as
        // adapter type 1.
        bindData();
    }

    /**
     * Maps goodsType to the adapter's view type (0 gives 1, anything else gives 0) and redraws
     * every row. getdata calls it after each successful load.
     */
    public void bindData() {
        if (goodsType == 0) {
            myAdapter.setType(1);
            myAdapter.notifyDataSetChanged();
        } else {
            myAdapter.setType(0);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns mWitchTab into an order code and requests the given page. Tab 1 always sends "0" and
     * resets all three arrows. Tabs 2 to 4 reset the other two arrows and toggle their own
     * checkbox, so each call flips the direction. For example, on tab 2 with chkXiaoliang
     * unchecked, a call checks it, shows icon_sx and sends "4"; the next call unchecks it, shows
     * icon_jx and sends "3". Any other mWitchTab leaves the code empty.
     */
    public synchronized void getProductList(final int pageindex) {
        // This local code shadows the field; getdata copies it into the field.
        String ordtype = "";
        switch (mWitchTab) {
            case 1:
                ivXiaoliang.setImageResource(R.drawable.icon_sjx);
                ivPrice.setImageResource(R.drawable.icon_sjx);
                ivPinglun.setImageResource(R.drawable.icon_sjx);
                ordtype = "0";
                break;
            case 2:
                ivPrice.setImageResource(R.drawable.icon_sjx);
                ivPinglun.setImageResource(R.drawable.icon_sjx);
                if (chkXiaoliang.isChecked()) {
                    chkXiaoliang.setChecked(false);
                    ivXiaoliang.setImageResource(R.drawable.icon_jx);
                    ordtype = "3";
                } else {
                    chkXiaoliang.setChecked(true);
                    ivXiaoliang.setImageResource(R.drawable.icon_sx);
                    ordtype = "4";
                }
                break;
            case 3:
                ivXiaoliang.setImageResource(R.drawable.icon_sjx);
                ivPinglun.setImageResource(R.drawable.icon_sjx);
                if (chkPrice.isChecked()) {
                    chkPrice.setChecked(false);
                    ivPrice.setImageResource(R.drawable.icon_jx);
                    ordtype = "1";
                } else {
                    chkPrice.setChecked(true);
                    ivPrice.setImageResource(R.drawable.icon_sx);
                    ordtype = "2";
                }
                break;
            case 4:
                ivXiaoliang.setImageResource(R.drawable.icon_sjx);
                ivPrice.setImageResource(R.drawable.icon_sjx);
                if (chkPinglun.isChecked()) {
                    chkPinglun.setChecked(false);
                    ivPinglun.setImageResource(R.drawable.icon_jx);
                    ordtype = "5";
                } else {
                    chkPinglun.setChecked(true);
                    ivPinglun.setImageResource(R.drawable.icon_sx);
                    ordtype = "6";
                }
                break;
        }
        getdata(ordtype, pageindex);
    }

    /**
     * Stores the order code so that refresh and load-more repeat it. Then it queries the server
     * with the city id, the key and the page number as a string.
     */
    private void getdata(String ordtype, final int pageindex) {
        this.ordtype = ordtype;
        send(Api.homeApi().GetSearchDetData("getresult", app.getCityid(), key, pageindex + "", ordtype), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Both finish calls run whichever gesture started the request, so no spinner is
                // left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rows are read from the "msg" entry of the response as SearchShopDet objects.
                ArrayList listData = bean.getListData("msg", SearchShopDet.class);
                // Page 1 replaces the list, so a new search, tab or refresh never keeps old rows;
                // later pages append to it.
                if (pageindex == 1) {
                    list.clear();
                }
                list.addAll(listData);
                bindData();
            }

            @Override
            public void onFail(int code, String msg) {
                // Undoes a failed load-more's increment, but only while the field still holds the
                // failed page. If page 3 fails while pageindex is 3, it drops to 2 and the next
                // load-more asks for 3 again. If a refresh has already set it to 1, it is left
                // alone. A page-1 failure changes nothing, and the list is not touched on any
                // failure.
                if (pageindex > 1 && ShopClassActyvity.this.pageindex == pageindex) {
                    ShopClassActyvity.this.pageindex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back_class:
                finish();
                break;
            case R.id.tv_shop_search:
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shop_qiehuan:
                // Switches to the grid: the adapter type becomes 0, the list's single divider is
                // removed, a two-column GridLayoutManager replaces the list one, and two white
                // 20-pixel dividers are added, one for each direction.
                if (goodsType == 0) {
                    tvShopQiehuan.setImageResource(R.mipmap.icon_bj_h);
                    myAdapter.setType(0);
                    // If the count is not exactly one, the removal is skipped and the new dividers
                    // are added on top of whatever decorations are already there.
                    if (recyclerView.getItemDecorationCount() == 1) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(ShopClassActyvity.this, 2));
                    // Padding is in pixels. The grid adds 30 on the left, which the list mode sets
                    // back to 0.
                    recyclerView.setPadding(30, 10, 0, 0);
                    recyclerView.addItemDecoration(new RecycleViewDivider(
                            getApplicationContext(), LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.white)));
                    recyclerView.addItemDecoration(new RecycleViewDivider(
                            getApplicationContext(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.white)));
                    myAdapter.notifyDataSetChanged();
                    goodsType = 1;
                } else {
                    tvShopQiehuan.setImageResource(R.mipmap.icon_bjqh);
                    myAdapter.setType(1);
                    // Grid mode holds two decorations. Removing index 0 twice clears both, because
                    // the second one shifts into index 0.
                    if (recyclerView.getItemDecorationCount() == 2) {
                        recyclerView.removeItemDecorationAt(0);
                        recyclerView.removeItemDecorationAt(0);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setPadding(0, 10, 0, 0);
                    recyclerView.addItemDecoration(new RecycleViewDivider(
                            getApplicationContext(), LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.qianhuise)));
                    myAdapter.notifyDataSetChanged();
                    goodsType = 0;
                }
                break;
            case R.id.rbtn_zonghe:
                // Each tab tap resets paging to page 1. On tabs 2 to 4, tapping the same tab again
                // re-runs getProductList and so reverses that tab's direction.
                mWitchTab = 1;
                pageindex = 1;
                getProductList(pageindex);
                setTabTextColor(1);
                break;
            case R.id.ll_xiaoliang:
                mWitchTab = 2;
                pageindex = 1;
                getProductList(pageindex);
                setTabTextColor(2);
                break;
            case R.id.ll_price:
                mWitchTab = 3;
                pageindex = 1;
                getProductList(pageindex);
                setTabTextColor(3);
                break;
            case R.id.ll_pinglun:
                mWitchTab = 4;
                pageindex = 1;
                getProductList(pageindex);
                setTabTextColor(4);
                break;
            case R.id.ivsearch:
                // pageindex is reset even when the field is empty and nothing is sent.
                pageindex = 1;
                String trim = tvShopSearch.getText().toString().trim();
                if (StringUtils.empty(trim)) {
                    return;
                }
                key = trim;
                // Makes the search icon focusable and moves focus onto it, which takes focus away
                // from the text field.
                ivsearch.setFocusable(true);
                ivsearch.setFocusableInTouchMode(true);
                ivsearch.requestFocus();
                searchListDbOperation.addRecords(trim);
                getProductList(pageindex);
                break;
        }
    }


    /**
     * Greys all four tab labels with rgb(62, 62, 62), then marks tab btn (1 to 4) in rgb(241, 82,
     * 86). Any other value leaves every label grey.
     */
    public void setTabTextColor(int btn) {
        rbtnZonghe.setTextColor(Color.rgb(62, 62, 62));
        chkXiaoliang.setTextColor(Color.rgb(62, 62, 62));
        chkPrice.setTextColor(Color.rgb(62, 62, 62));
        chkPinglun.setTextColor(Color.rgb(62, 62, 62));
        switch (btn) {
            case 1:
                rbtnZonghe.setTextColor(Color.rgb(241, 82, 86));
                break;
            case 2:
                chkXiaoliang.setTextColor(Color.rgb(241, 82, 86));
                break;
            case 3:
                chkPrice.setTextColor(Color.rgb(241, 82, 86));
                break;
            case 4:
                chkPinglun.setTextColor(Color.rgb(241, 82, 86));
                break;
        }
    }

    /**
     * Adds product pid to the cart of the user held by BaseApplication. On success it shows the
     * server message and, for type 1, opens ShopCarActivity with the pid. On failure it shows only
     * the error message. The only caller in this class passes type 1.
     */
    private void updatacarnum(final String pid, final int type) {//type 1,立即购买
        send(Api.storeGoodsApi().addshopcar("addshopcar", "1", pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                Toast.makeText(ShopClassActyvity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (type == 1) {
                    Intent intent = new Intent(ShopClassActyvity.this, ShopCarActivity.class);
                    intent.putExtra("pid", pid);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(ShopClassActyvity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * An adapter over list whose single view type is set from outside. Type 0 inflates
     * home_commend_love_itemm1 into a LinearViewHolder, and any other value inflates
     * dapai_shop_item into a GridViewHolder. setType needs a following notifyDataSetChanged before
     * the rows are rebuilt.
     */
    class MyAdapter extends RecyclerView.Adapter {
        private int type;

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position returns the same type, so all rows use one kind of holder at a time.
            return type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_commend_love_itemm1, parent, false);
                return new LinearViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dapai_shop_item, parent, false);
                return new GridViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof LinearViewHolder) {
                GlideUtil.loadImage(getApplicationContext(), list.get(position).getImg(), ((LinearViewHolder) holder).ivShopTu1);
                ((LinearViewHolder) holder).tvShopName1.setText(list.get(position).getSaleName());
                ((LinearViewHolder) holder).tvShopMiaoshu1.setText(list.get(position).getKeys());
                ((LinearViewHolder) holder).tvShopMoneyXian1.setText(list.get(position).getPrice() + "");
                // The price font is loaded from the assets again on every bind of a linear row.
                Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/DINMedium.ttf");
                ((LinearViewHolder) holder).tvShopMoneyXian1.setTypeface(fromAsset);
                ((LinearViewHolder) holder).tvSb.setText("水贝付:" + list.get(position).getSbprice());
                // When canusejf is set, both the row and its text are shown. Otherwise only the
                // row is hidden, as INVISIBLE, so its space is kept.
                if (ToolsUtils.isNotNull(list.get(position).getCanusejf())) {
                    ((LinearViewHolder) holder).llJinfen.setVisibility(View.VISIBLE);
                    ((LinearViewHolder) holder).tvKyJifen.setVisibility(View.VISIBLE);
                    ((LinearViewHolder) holder).tvKyJifen.setText(list.get(position).getCanusejf());
                } else {
                    ((LinearViewHolder) holder).llJinfen.setVisibility(View.INVISIBLE);
                }
                // gzcn is read as a numeric string. Empty shows "0" and values above 99 show
                // "99+": "250" gives "99+", "40" gives "40". A non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                if (StringUtils.empty(list.get(position).getGzcn())) {
                    ((LinearViewHolder) holder).tvShopPinglun1.setText("0");
                } else if (Integer.valueOf(list.get(position).getGzcn()) > 99) {
                    ((LinearViewHolder) holder).tvShopPinglun1.setText("99+");
                } else {
                    ((LinearViewHolder) holder).tvShopPinglun1.setText(list.get(position).getGzcn());
                }
                // The same rule applies to acttype: it is shown with its text when set, and set
                // INVISIBLE when not.
                if (ToolsUtils.isNotNull(list.get(position).getActtype())) {
                    ((LinearViewHolder) holder).tvShopMiaosha1.setVisibility(View.VISIBLE);
                    ((LinearViewHolder) holder).tvShopMiaosha1.setText(list.get(position).getActtype());
                } else {
                    ((LinearViewHolder) holder).tvShopMiaosha1.setVisibility(View.INVISIBLE);
                }
                // Tapping a row opens GoodsDetailActivity with the row's pid and its id, passed as
                // "cid".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                        intent.putExtra("pid", list.get(position).getPid());
                        intent.putExtra("cid", list.get(position).getId());
                        startActivity(intent);
                    }
                });
            } else if (holder instanceof GridViewHolder) {
                GlideUtil.loadImage(getApplicationContext(), list.get(position).getImg(), ((GridViewHolder) holder).ivDapaiTu);
                ((GridViewHolder) holder).tvDapaiName.setText(list.get(position).getSaleName());
                ((GridViewHolder) holder).tvDapaiMiaoshu.setText(list.get(position).getKeys());
                ((GridViewHolder) holder).tvDapaiMoneyXian.setText(list.get(position).getPrice() + "");
                // The same gzcn rule as the linear row, plus a fixed suffix: "150" becomes "99+"
                // with the suffix, and an empty value becomes "0" with the suffix.
                if (StringUtils.empty(list.get(position).getGzcn())) {
                    ((GridViewHolder) holder).tvDapaiPinglun.setText("0人关注");
                } else {
                    if (Integer.valueOf(list.get(position).getGzcn()) > 99) {
                        ((GridViewHolder) holder).tvDapaiPinglun.setText("99+人关注");
                    } else {
                        ((GridViewHolder) holder).tvDapaiPinglun.setText(list.get(position).getGzcn() + "人关注");
                    }
                }
                if (ToolsUtils.isNotNull(list.get(position).getCanusejf())) {
                    ((GridViewHolder) holder).llJinfen.setVisibility(View.VISIBLE);
                    ((GridViewHolder) holder).tvKyJifen.setVisibility(View.VISIBLE);
                    ((GridViewHolder) holder).tvKyJifen.setText(list.get(position).getCanusejf());
                } else {
                    ((GridViewHolder) holder).llJinfen.setVisibility(View.INVISIBLE);
                }
                if (ToolsUtils.isNotNull(list.get(position).getActtype())) {
                    ((GridViewHolder) holder).tvDapaiMiaosha.setVisibility(View.VISIBLE);
                    ((GridViewHolder) holder).tvDapaiMiaosha.setText(list.get(position).getActtype());
                } else {
                    ((GridViewHolder) holder).tvDapaiMiaosha.setVisibility(View.INVISIBLE);
                }
                ((GridViewHolder) holder).tvSb.setText(list.get(position).getSbprice());
                ((GridViewHolder) holder).tvLijigoumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only grid rows have this buy button. checkLoginSkipLogin is called
                        // first, and the cart call runs only when it returns true.
                        if (UserManager.getInstance().checkLoginSkipLogin(ShopClassActyvity.this)) {
                            updatacarnum(list.get(position).getPid(), 1);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                        intent.putExtra("pid", list.get(position).getPid());
                        intent.putExtra("cid", list.get(position).getId());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows list directly, so any change to list needs a notify call
            // before it shows.
            return list.size();
        }

        /**
         * The holder for adapter type 0. ButterKnife fills its fields in the constructor.
         */
        class LinearViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_shop_tu1)
            ImageView ivShopTu1;
            @BindView(R.id.tv_shop_name1)
            TextView tvShopName1;
            @BindView(R.id.tv_shop_miaoshu1)
            TextView tvShopMiaoshu1;
            @BindView(R.id.tv_shop_money_xian1)
            TextView tvShopMoneyXian1;
            @BindView(R.id.tv_shop_miaosha1)
            TextView tvShopMiaosha1;
            @BindView(R.id.tv_shop_pinglun1)
            TextView tvShopPinglun1;
            @BindView(R.id.tv_ky_jifen)
            TextView tvKyJifen;
            @BindView(R.id.ll_jinfen)
            LinearLayout llJinfen;
            @BindView(R.id.ll_dibu_shop_1)
            LinearLayout llDibuShop1;
            @BindView(R.id.tv_sb)
            TextView tvSb;

            LinearViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

        }

        /**
         * The holder for every non-zero adapter type, and the only one with the buy button
         * tvLijigoumai.
         */
        class GridViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_dapai_tu)
            ImageView ivDapaiTu;
            @BindView(R.id.tv_dapai_name)
            TextView tvDapaiName;
            @BindView(R.id.tv_dapai_miaoshu)
            TextView tvDapaiMiaoshu;
            @BindView(R.id.tv_dapai_miaosha)
            TextView tvDapaiMiaosha;
            @BindView(R.id.tv_dapai_money_xian)
            TextView tvDapaiMoneyXian;
            @BindView(R.id.tv_dapai_pinglun)
            TextView tvDapaiPinglun;
            @BindView(R.id.tv_ky_jifen)
            TextView tvKyJifen;
            @BindView(R.id.ll_jinfen)
            LinearLayout llJinfen;
            @BindView(R.id.ll_dibu_shop_2)
            LinearLayout llDibuShop2;
            @BindView(R.id.tv_lijigoumai)
            TextView tvLijigoumai;
            @BindView(R.id.tv_sb)
            TextView tvSb;

            GridViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
