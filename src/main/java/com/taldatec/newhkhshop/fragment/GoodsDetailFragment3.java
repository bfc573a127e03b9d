/*
 * Shows a product's reviews in a list that is filtered by one of four tabs and loaded page by page
 * from the store goods API. viewInit reads pid and cid from the arguments and requests
 * per-category counts to label the tabs. It also wires tab selection, pull-to-refresh and
 * load-more, builds the adapter over detList and opens a loading dialog. Each trigger updates the
 * shared type and pageIndex and then calls getdata2. Its callback either replaces or extends
 * detList, then ends the refresh, load-more and dialog states. Those callbacks use detList,
 * adapter and dialog, so viewInit must have run first.
 */
package com.taldatec.newhkhshop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.library.BaseModelBean;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.GoodsCommentAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.Count;
import com.taldatec.newhkhshop.bean.ShopPingLunDet;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:商品详情-评论fragment
 */
public class GoodsDetailFragment3 extends BaseFragment {


    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private GoodsCommentAdapter adapter;
    private String pid;

    /**
     * The key sent with both the review request and the count request.
     */
    private String cid;
    /**
     * Tab titles in display order. Tab i shows the count from list1.get(i), and selecting it
     * requests review type i + 1.
     */
    private final String[] mTitles = {
            "好评", "差评", "有图", "追评"
    };
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();
    private ArrayList<Count> list1 = new ArrayList<>();
    /**
     * The 1-based page being requested or last loaded. Refresh and tab change reset it to 1, and
     * load-more raises it.
     */
    private int pageIndex = 1;
    /**
     * Created in viewInit and handed to the adapter. getdata2 only clears it and appends to it,
     * and never reassigns it.
     */
    private List<ShopPingLunDet> detList;
    private CustomAlertDialog dialog;
    /**
     * The review category sent as the type parameter. It is 0 until viewInit sets it to 1, and tab
     * selection later sets it to 1 through 4.
     */
    private int type;

    @Override
    public int getLayoutRes() {
        return R.layout.goodsdetail_fragment_comment;
    }

    @Override
    public void dataInit() {
        // Requests the page and category that are current at the moment of the call.
        getdata2();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void viewInit() {
        // Bundle.getString returns null for a missing key, so pid and cid are null when the
        // arguments lack them.
        Bundle bundle = getArguments();
        pid = bundle.getString("pid");
        cid = bundle.getString("cid");
        // Tab labels arrive asynchronously; the tabs get their data only when the count request
        // succeeds.
        getcommentcount();
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions are 0-based, while the API's type is 1-based: position 2 requests
                // type 3. The page resets to 1 so the success handler clears the previous tab's
                // items.
                type = position + 1;
                pageIndex = 1;
                getdata2();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata2();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; getdata2's onFail steps it back if this page fails.
                pageIndex++;
                getdata2();
            }
        });
        detList = new ArrayList<>();
        adapter = new GoodsCommentAdapter(getContext(), detList, new RecyclerViewItemClickHelp<ShopPingLunDet>() {
            @Override
            public void onItemClick(int position, int type, ShopPingLunDet bean) {

            }

            @Override
            public void onViewClick(int position, ShopPingLunDet bean) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Defaults to the first tab's category before any tab is chosen.
        type = 1;
        // Closed by whichever getdata2 callback handles the current request.
        dialog = new CustomAlertDialog(getContext());
        dialog.show();
    }

    @Override
    public void visibleDataInit() {

    }

    private void getdata2() {
        // A snapshot of this request's page and type. The callbacks compare it with the live
        // fields to detect responses that are no longer wanted.
        final int reqPage = pageIndex;
        final int reqType = type;
        // type and pageIndex are sent as decimal strings; for example, type 2 on page 3 sends "2"
        // and "3".
        send(Api.storeGoodsApi().getassess("getassess", cid, type + "", pageIndex + ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Drops a stale response. With page 2 in flight, a pull-to-refresh sets pageIndex
                // to 1. When page 2 arrives, reqPage 2 does not equal 1, so it is ignored, and the
                // newer request's callback finishes the refresh and closes the dialog.
                if (reqPage != pageIndex || reqType != type) {
                    return;
                }
                // The first page replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    detList.clear();
                }
                detList.addAll(bean.getListData("msg", ShopPingLunDet.class));
                adapter.notifyDataSetChanged();
                // The empty placeholder depends on the whole accumulated list, so a later page
                // that returns nothing leaves the earlier items visible.
                if (detList.isEmpty()) {
                    llNull.setVisibility(View.VISIBLE);
                } else {
                    llNull.setVisibility(View.GONE);
                }
                // Both are finished because this one handler serves refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dialog.close();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("GoodsDetailFragment1", msg);
                // Undoes the load-more increment so the next load-more retries the same page. If
                // page 3 fails, pageIndex drops back to 2 and the next pull asks for page 3 again.
                // Failures on page 1 and stale failures leave pageIndex unchanged.
                if (reqPage == pageIndex && reqType == type && pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dialog.close();
            }
        });
    }

    private void getcommentcount() {
        send(Api.storeGoodsApi().getcount("getcount", cid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Expects at least four entries, one per tab in mTitles order. Each entry's count1
                // becomes the number in parentheses; a first entry with count1 of 12 labels the
                // first tab with its title followed by "(12)".
                list1 = bean.getListData("msg", Count.class);
                // Cleared first so that a repeated call rebuilds the four tabs instead of adding
                // more.
                setTabData.clear();
                setTabData.add(new TabEntity(mTitles[0] + "(" + list1.get(0).getCount1() + ")"));
                setTabData.add(new TabEntity(mTitles[1] + "(" + list1.get(1).getCount1() + ")"));
                setTabData.add(new TabEntity(mTitles[2] + "(" + list1.get(2).getCount1() + ")"));
                setTabData.add(new TabEntity(mTitles[3] + "(" + list1.get(3).getCount1() + ")"));
                tl1.setTabData(setTabData);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
