/*
 * Shows the member's orders with status "0" as a paged list, using the same layout and the same
 * load, refresh and load-more cycle as OrderFragment1 but a different adapter. viewInit must run
 * before getData because it creates orderBeans, the list the adapter draws and the success
 * callback clears and fills. Row buttons either confirm and cancel an order through the API or
 * open the pay detail screen, and every reload path resets pageIndex to 1 before getData so the
 * reply replaces the list.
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
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.OrderPayDetailActivity;
import com.taldatec.newhkhshop.adapter.OrderFragmentAdapter2;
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

/**
 * 待支付订单
 */
public class OrderFragment2 extends BaseFragment implements OnActivityRestartCallFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private OrderFragmentAdapter2 adapter1;

    /**
     * One-based page number; 1 replaces the list, higher pages append, and a failed load lowers it
     * again so that page is retried.
     */
    private int pageIndex = 1;
    private List<OrderBean> orderBeans;
    Unbinder unbinder;
    /**
     * Fixed value sent as the status parameter of every list request; OrderFragment1 sends null
     * here.
     */
    private String status = "0";   //筛选订单时，带入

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
     * Requests page pageIndex filtered by status; the "dt" array in the JSON payload is mapped to
     * OrderBean, and each element's "OrderProductList" text is parsed separately and attached to
     * the bean at the same index.
     */
    private void getData() {
        send(Api.orderApi().
                GetAllOrderList("GetAllOrderList",
                        BaseApplication.getInstance().getUser_2().getMid(),
                        BaseApplication.getInstance().getCityid(),
                        status,
                        "" + pageIndex), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                try {
                    JSONObject jsonObject = new JSONObject(modelBean.getMsg());
                    JSONArray jsonArray = jsonObject.getJSONArray("dt");
                    String json = jsonArray.toString();
                    List<OrderBean> orderList = GsonUtil.getInstance().getList(json, OrderBean.class);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String t1 = obj.getString("OrderProductList");
                        List<OrderProductListBean> orderProductListBeans = GsonUtil.getInstance().getList(t1, OrderProductListBean.class);
                        OrderBean bean = orderList.get(i);
                        bean.setOrderProductList(orderProductListBeans);
                    }
                    // A refresh (page 1) replaces the list: with ten orders shown, a refresh
                    // returning four leaves four, whereas page 2 returning four would make
                    // fourteen.
                    if (pageIndex == 1)
                        orderBeans.clear();
                    if (!orderList.isEmpty()) {
                        orderBeans.addAll(orderList);
                    }
                    adapter1.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Visibility follows the whole list, so an empty later page keeps earlier rows
                    // shown.
                    if (orderBeans.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else emptyLayout.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing key steps a later page back and closes the
                    // indicators, leaving the list and empty view as they were.
                    if (pageIndex > 1) pageIndex--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(int errno, String msg) {
                // A load-more that moved 2 to 3 goes back to 2, so the next pull asks for 3 again;
                // page 1 stays 1.
                if (pageIndex > 1) pageIndex--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void viewInit() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so getData asks for the next page and appends it.
                pageIndex++;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });

        // Load-more only fires on an explicit pull-up at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);

        // Created before the adapter and before any reply is handled, since onSuccess clears and
        // fills this instance.
        orderBeans = new ArrayList<OrderBean>();
        adapter1 = new OrderFragmentAdapter2(getContext(), orderBeans, new RecyclerViewItemClickHelp<OrderBean>() {
            @Override
            public void onItemClick(int id, int position, OrderBean model) {
                // The cancel button confirms and cancels the order; the pay_now button opens the
                // pay detail screen for it.
                switch (id) {
                    case R.id.cancel:
                        cancelOrder(model);
                        break;
                    case R.id.pay_now:
                        payOrder(model);
                        break;
                }
            }

            @Override
            public void onViewClick(int position, OrderBean model) {
                // Tapping the row body opens the same pay detail screen as the pay button, with
                // the order id as text under "oid".
                Intent intent = new Intent(getContext(), OrderPayDetailActivity.class);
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
        pageIndex = 1;
        getData();
    }

    @Override
    public void onRestart(Bundle bundle) {
        // Only a visible fragment reloads from page 1 when onRestart(Bundle) is called.
        if (getUserVisibleHint()) {
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onRestart() {
    }

    //支付订单
    private void payOrder(OrderBean bean) {
        Intent intent = new Intent(getContext(), OrderPayDetailActivity.class);
        intent.putExtra("oid", "" + bean.getId());
        startActivity(intent);
    }

    //取消订单
    private void cancelOrder(OrderBean model) {
        // Only the confirm button sends the cancel request, which names the order by getSoid
        // rather than getId; a success shows the server message and reloads from page 1, a failure
        // shows the error and leaves the list as it is.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示!")
                .setMessage("确定取消订单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        send(Api.orderApi().CancelOrderInfo("CancelOrderInfo",
                                BaseApplication.getInstance().getUser_2().getMid(),
                                BaseApplication.getInstance().getCityid(),
                                "" + model.getSoid(), null), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean modelBean) {
                                Toast.makeText(getContext(), modelBean.getMsg(), Toast.LENGTH_SHORT).show();
                                pageIndex = 1;
                                getData();
                            }

                            @Override
                            public void onFail(int errno, String msg) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
