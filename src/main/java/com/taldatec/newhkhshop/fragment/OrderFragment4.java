/*
 * Lists orders with status "3" for the current member and city page by page in a pull-to-refresh
 * layout, and lets the user evaluate, delete or reorder each one. Refresh, load-more, deletion and
 * the dataInit, visibleDataInit and onRestart(Bundle) hooks all set pageIndex and call getData.
 * getData parses the reply into the shared orderBeans list bound to adapter1 and shows the empty
 * view when no orders are left. viewInit must run first, since it builds the list and adapter that
 * getData writes to.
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
import com.taldatec.newhkhshop.activity.OrderCompleteDetailActivity;
import com.taldatec.newhkhshop.activity.OrderEvaluateActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.adapter.OrderFragmentAdapter4;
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

public class OrderFragment4 extends BaseFragment implements OnActivityRestartCallFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Shared with the adapter; getData changes it in place, and notifyDataSetChanged redraws it.
     */
    private List<OrderBean> orderBeans;
    private OrderFragmentAdapter4 adapter1;

    /**
     * Current one-based page, which getData reads both when sending and when the reply arrives.
     */
    private int pageIndex = 1;
    /**
     * Order status filter sent with every list request.
     */
    private String status = "3";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void getData() {
        // pageIndex is read here and again in the callbacks. Whether a reply clears the list or
        // rolls the page back therefore depends on the counter's value when the reply lands.
        send(Api.orderApi().GetAllOrderList("GetAllOrderList", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), status, pageIndex + ""), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                try {
                    JSONObject object = new JSONObject(model.getMsg());
                    JSONArray array = object.getJSONArray("dt");
                    String ordersString = array.toString();
                    // The whole "dt" array is parsed into orders first. The loop then parses each
                    // element's OrderProductList text separately and sets it on the order at the
                    // same index. A missing key throws JSONException and goes to the catch block.
                    List<OrderBean> list = GsonUtil.getInstance().getList(ordersString, OrderBean.class);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject orderObject = array.getJSONObject(i);
                        String orderProString = orderObject.getString("OrderProductList");
                        List<OrderProductListBean> orderProlist = GsonUtil.getInstance().getList(orderProString, OrderProductListBean.class);
                        list.get(i).setOrderProductList(orderProlist);
                    }

                    // Page 1 replaces the list, and any other page is appended after the existing
                    // orders. For example, with pageIndex 2, a reply of 10 orders grows a list of
                    // 10 to 20.
                    if (pageIndex == 1) {
                        orderBeans.clear();
                    }
                    if (!list.isEmpty()) {
                        orderBeans.addAll(list);
                    }
                    adapter1.notifyDataSetChanged();
                    // Both indicators end, because the request may have come from either a
                    // pull-down or a pull-up.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Emptiness is judged on the accumulated list, not on this page alone.
                    if (orderBeans.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Steps the counter back so the next pull-up retries the page that failed, and
                    // page 1 is never lowered to 0. For example, a failure at page 3 leaves
                    // pageIndex at 2, and the next pull-up asks for 3 again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    Toast.makeText(getContext(), "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Same rollback as a parse failure, followed by the server's error message.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 评价订单
     */
    private void evluateOrder(OrderBean model) {
        // Opens the evaluation screen without putting any order data in the intent.
        Intent intent = new Intent(getContext(), OrderEvaluateActivity.class);
        startActivity(intent);
    }

    /**
     * 删除订单
     */
    private void deleteOrder(OrderBean model) {
        // After confirmation, sends DeleteOrderInfo with the city id and the order id. On success
        // it shows the server message and reloads from page 1, so the removed order disappears.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示!").setMessage("确定要删除该订单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Api.orderApi().DeleteOrderInfo("DeleteOrderInfo", BaseApplication.getInstance().getCityid(), model.getId() + ""), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean model) {
                        Toast.makeText(getContext(), model.getMsg(), Toast.LENGTH_SHORT).show();
                        pageIndex = 1;
                        getData();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 以相同的配置再次购买，成功后跳转购物车
     */
    private void buyAgainOrder(OrderBean model) {
        // After confirmation, sends OneMoreOrder with the member id, city id and order id. On
        // success it shows the server message and opens the cart screen with the order id under
        // "oid"; the list is not reloaded.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示!").setMessage("确定要以相同配置购买吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Api.orderApi().OneMoreOrder("OneMoreOrder", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), model.getId() + ""), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getContext(), ShopCarActivity.class);
                        intent.putExtra("oid", model.getId() + "");
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void viewInit() {
        // A pull-up moves to the next page before requesting it, and getData's failure paths undo
        // the step.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
        // Load-more fires only on an explicit pull-up, never automatically at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);


        orderBeans = new ArrayList<>();
        adapter1 = new OrderFragmentAdapter4(getContext(), orderBeans, new RecyclerViewItemClickHelp<OrderBean>() {
            @Override
            public void onItemClick(int adapterPosition, int viewPosition, OrderBean model) {
                // The first callback argument is compared with button ids: evaluate, delete and
                // again_buy each lead to their own action.
                switch (adapterPosition) {
                    case R.id.evaluate:
                        evluateOrder(model);
                        break;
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
                // A row tap opens the order detail screen with the order id as the "oid" string
                // extra.
                Intent intent = new Intent(getContext(), OrderCompleteDetailActivity.class);
                intent.putExtra("oid", model.getId() + "");
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter1);
    }

    @Override
    public void dataInit() {
        // The initial load uses the current pageIndex, which is 1 on a fresh fragment.
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Becoming visible resets to page 1, so the list is replaced once the reply parses.
        pageIndex = 1;
        getData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_order_1;
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestart(Bundle bundle) {
        // Reloads page 1 only while the fragment is visible to the user.
        if (getUserVisibleHint()) {
            pageIndex = 1;
            getData();
        }
    }
}
