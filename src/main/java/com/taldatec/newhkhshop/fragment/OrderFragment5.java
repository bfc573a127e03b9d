/*
 * Shows a paged, pull-to-refresh list of orders fetched from GetAllOrderList with a fixed status
 * filter, and lets the user delete an order, reorder it into the shopping cart, or open its detail
 * screen. viewInit wires the refresh and load-more gestures and creates orderBeans and adapter1,
 * which getData then fills; getData must not run before viewInit because it dereferences both.
 * Every fetch goes through getData and the shared pageIndex: load-more bumps it first, while
 * refresh, visibility, restart and a successful delete reset it to 1, and a failed fetch steps it
 * back.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.taldatec.newhkhshop.activity.OrderCancelDetailActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.adapter.OrderFragmentAdapter5;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.OrderBean;
import com.taldatec.newhkhshop.bean.OrderProductListBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment5 extends BaseFragment implements OnActivityRestartCallFragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Renders orderBeans and keeps that same list instance, so the list is only changed in place
     * and then notified.
     */
    private OrderFragmentAdapter5 adapter1;
    /**
     * Rows from every loaded page; created once in viewInit and never reassigned, since adapter1
     * holds this reference.
     */
    private List<OrderBean> orderBeans;
    /**
     * 1-based number of the most recently requested page.
     */
    private int pageIndex = 1;
    /**
     * Status filter sent with every list request; nothing in this class changes it.
     */
    private String status = "4";

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_order_1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests page pageIndex and merges it into orderBeans: page 1 replaces the list, later pages
     * append. Both spinners are stopped whichever gesture started the request. On a parse error or
     * a failed request pageIndex is stepped back, so a failed request for page 3 leaves pageIndex
     * at 2 and the next load-more asks for page 3 again.
     */
    private void getData() {
        send(Api.orderApi().GetAllOrderList("GetAllOrderList", BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid(), status, "" + pageIndex), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                try {
                    // The response msg is a JSON string whose dt array holds one object per order;
                    // a missing or malformed dt throws JSONException and ends in the catch block.
                    JSONArray jsonArray = new JSONObject(bean.getMsg()).getJSONArray("dt");
                    String json = jsonArray.toString();
                    List<OrderBean> orderBeans = GsonUtil.getInstance().getList(json, OrderBean.class);
                    // Each order's nested OrderProductList is parsed separately and attached by
                    // index, so this relies on the Gson list and the JSON array having the same
                    // order and length.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String OrderProductList = jsonArray.getJSONObject(i).getString("OrderProductList");
                        List<OrderProductListBean> orderProductListBeans = GsonUtil.getInstance().getList(OrderProductList, OrderProductListBean.class);
                        orderBeans.get(i).setOrderProductList(orderProductListBeans);
                    }
                    // The local orderBeans shadows the field, so the field is reached through
                    // OrderFragment5.this.
                    if (pageIndex == 1) {
                        OrderFragment5.this.orderBeans.clear();
                    }
                    // An empty page appends nothing and leaves earlier pages on screen.
                    if (!orderBeans.isEmpty()) {
                        OrderFragment5.this.orderBeans.addAll(orderBeans);
                    }
                    adapter1.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The empty view reflects the whole accumulated list, not just this page.
                    if (OrderFragment5.this.orderBeans.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for confirmation, then deletes the order by id for the current city. On success it
     * shows the server message and reloads from page 1 so the deleted row disappears; on failure
     * only the message is shown. Cancelling does nothing.
     */
    private void deleteOrder(OrderBean model) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle("提示!").setMessage("确定要删除该订单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Api.orderApi().DeleteOrderInfo("DeleteOrderInfo",
                        BaseApplication.getInstance().getCityid(), "" + model.getId()),
                        new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean bean) {
                                Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                pageIndex = 1;
                                getData();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }).setNegativeButton("取消", null);
        alertBuilder.create().show();
    }

    /**
     * Asks for confirmation, then calls OneMoreOrder for the current member and order. On success
     * it shows the server message and opens the shopping cart with the order id as the oid extra;
     * on failure only the error message is shown.
     */
    private void buyAgainOrder(OrderBean model) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle("提示!").setMessage("确定要以相同配置购买吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Api.orderApi().OneMoreOrder("OneMoreOrder", BaseApplication.getInstance().getUser_2().getMid(),
                        BaseApplication.getInstance().getCityid(), "" + model.getId()),
                        new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean bean) {
                                Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getContext(), ShopCarActivity.class);
                                intent.putExtra("oid", model.getId() + "");
                                startActivity(intent);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }).setNegativeButton("取消", null);
        alertBuilder.create().show();
    }

    @Override
    public void viewInit() {
        // Load-more advances pageIndex before fetching; getData undoes the advance if the fetch
        // fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, which makes getData replace the list.
                pageIndex = 1;
                getData();
            }
        });
        // Load-more runs only on an explicit pull-up, not automatically when the end is reached.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);

        orderBeans = new ArrayList<OrderBean>();
        adapter1 = new OrderFragmentAdapter5(getContext(), orderBeans, new RecyclerViewItemClickHelp<OrderBean>() {
            @Override
            public void onItemClick(int what, int position, OrderBean model) {
                // what is the id of the tapped view inside the row; any other id is ignored.
                switch (what) {
                    case R.id.delete:
                        deleteOrder(model);
                        break;
                    case R.id.again_buy:
                        buyAgainOrder(model);
                        break;
                }
            }

            @Override
            public void onViewClick(int position, OrderBean model) {
                // Tapping the row itself opens the detail screen, passing the order id as a
                // string.
                Intent intent = new Intent(getContext(), OrderCancelDetailActivity.class);
                intent.putExtra("oid", "" + model.getId());
                startActivity(intent);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter1);
    }

    @Override
    public void dataInit() {
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Becoming visible reloads from page 1 and discards appended pages.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onRestart(Bundle savedInstanceState) {
        // Reloads only when this fragment is the visible one, so hidden sibling pages do not fetch
        // on restart.
        if (getUserVisibleHint()) {
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onRestart() {
    }

}
