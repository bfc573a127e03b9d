/*
 * Shows a paged list of after-sale entries, with pull-to-refresh and pull-to-load-more, and opens
 * a detail screen when a row's view is clicked. viewInit wires the refresh listeners and an
 * adapter over the list field. getData is the only method that requests the list; refresh,
 * load-more, dataInit, visibleDataInit and onRestart(Bundle) all reach it after setting or leaving
 * pageIndex. getData snapshots pageIndex so that only the response for the page currently wanted
 * touches the list, the empty view and the refresh indicators. Page 1 replaces the list and later
 * pages append to it.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.taldatec.newhkhshop.activity.OrderAfterSaleDetailActivity;
import com.taldatec.newhkhshop.adapter.OrderAfterSaleRecodeFragmentAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.OrderAfterSaleBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAfterSaleApplyRecodeFragment extends BaseFragment implements OnActivityRestartCallFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    Unbinder unbinder;
    /**
     * One-based page counter. Refresh, visibility and restart reset it to 1, and load-more raises
     * it. A failed page lowers it by one, and only when that page was above 1, so a rollback can't
     * take it below 1.
     */
    private int pageIndex = 1;
    /**
     * Rows the adapter draws. getData fills this same list in place and then tells the adapter to
     * redraw, and only a successful page-1 response clears it.
     */
    private List<OrderAfterSaleBean> list;
    private OrderAfterSaleRecodeFragmentAdapter adapter;
    /**
     * Sent unchanged as the last argument of every list request; nothing here reassigns it.
     */
    private String type = "1";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyImage.setImageResource(R.mipmap.thh_sh);
        emptyText.setText("暂时还没有任何售后申请信息");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_order_after_sale_apply;
    }

    @Override
    public void viewInit() {
        setVisibleLoadData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the request, so after an empty page the next pull asks
                // for the page after it. A failed page moves it back.
                pageIndex++;
                getData();
            }
        });
        // Load-more runs only when the user pulls, not automatically when scrolling reaches the
        // bottom of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        list = new ArrayList<>();
        adapter = new OrderAfterSaleRecodeFragmentAdapter(getContext(), list, new RecyclerViewItemClickHelp<OrderAfterSaleBean>() {
            @Override
            public void onItemClick(int whichItem, final int position, OrderAfterSaleBean o) {

            }

            @Override
            public void onViewClick(int position, OrderAfterSaleBean list) {
                // The id is concatenated onto an empty string, so the detail screen receives it as
                // a text extra named oid.
                Intent intent = new Intent(getContext(), OrderAfterSaleDetailActivity.class);
                intent.putExtra("oid", "" + list.getId());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dataInit() {
        // Loads whatever pageIndex holds, which is 1 on first use.
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Restarts from page 1, so a successful response replaces the list rather than appending
        // to it.
        pageIndex = 1;
        getData();
    }

    private void getData() {
        String mid = BaseApplication.getInstance().getUser_2().getMid();
        // Snapshot that both callbacks compare with pageIndex to drop stale replies. Example: page
        // 3 is loading and the user refreshes, so pageIndex becomes 1; when page 3 arrives, 3 != 1
        // and it returns, leaving the list and indicators to the page-1 reply.
        final int requestPage = pageIndex;
        send(Api.orderApi().GetOrderProductList("GetOrderProductList", mid, BaseApplication.getInstance().getCityid(), pageIndex + "", type), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                if (requestPage != pageIndex) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    // The msg text is itself JSON whose dt array holds the rows. Unparsable text
                    // or a missing dt lands in the catch below.
                    JSONObject jsonObject = new JSONObject(bean.getMsg());
                    JSONArray dt = jsonObject.getJSONArray("dt");
                    List<OrderAfterSaleBean> list_res = GsonUtil.getInstance().getList(dt.toString(), OrderAfterSaleBean.class);
                    // Reading pageIndex is the same as reading requestPage here, because stale
                    // replies have already returned.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    if (!list_res.isEmpty()) {
                        list.addAll(list_res);
                    }
                    adapter.notifyDataSetChanged();
                    // Visibility follows the merged list, so an empty later page keeps the earlier
                    // rows and leaves the empty view hidden.
                    if (list.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Example: a bad reply for page 3 sets pageIndex back to 2, so the next
                    // load-more asks for page 3 again; a bad page 1 leaves it at 1.
                    if (requestPage > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (requestPage != pageIndex) {
                    return;
                }
                // Same rollback for a network or server failure. Stale failures return before
                // this, so they can't move a counter that a newer request is using.
                if (requestPage > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestart(Bundle savedInstanceState) {
        pageIndex = 1;
        getData();
    }
}
