/*
 * Shows a member's orders across all statuses as a paged list with pull-to-refresh and pull-up
 * load-more. viewInit wires the refresh listeners and builds the adapter over orderBeans, and it
 * must run before getData, whose success callback clears and fills that same list. Every reload
 * path (refresh, visibleDataInit, onRestart with the fragment visible, a successful cancel or
 * delete) sets pageIndex to 1 before getData so the reply replaces the list, while load-more
 * raises pageIndex first so the reply is appended. Row buttons dispatch by order phase to
 * confirmation dialogs that call the order API, or to detail screens keyed by the "oid" extra.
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
import com.taldatec.newhkhshop.activity.OrderCompleteDetailActivity;
import com.taldatec.newhkhshop.activity.OrderEvaluateActivity;
import com.taldatec.newhkhshop.activity.OrderPayDetailActivity;
import com.taldatec.newhkhshop.activity.OrderWaitTackDetailActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.adapter.OrderFragmentAdapter1;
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
 * 全部订单
 */
public class OrderFragment1 extends BaseFragment implements OnActivityRestartCallFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Renders orderBeans and reports row-body and button clicks back through the callback built in
     * viewInit.
     */
    private OrderFragmentAdapter1 adapter1;

    /**
     * One-based page number sent with each request; 1 means the reply replaces the list, larger
     * values append, and a failed load steps it back so the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Orders gathered from page 1 up to pageIndex; created in viewInit and handed to the adapter,
     * so it stays null until viewInit has run.
     */
    private List<OrderBean> orderBeans;
    /**
     * Status sent with every list request; it stays null here, whereas OrderFragment2 sends "0".
     */
    private String status = null;   //筛选订单时，带入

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
     * Requests page pageIndex for the current member and city and merges the reply into
     * orderBeans. The "dt" array is mapped to OrderBean in one pass, then each element's
     * "OrderProductList" is parsed on its own and attached to the bean at the same index, which
     * relies on the Gson list having the same order and length as the array.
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
                    // Here getMsg() is read as the JSON payload itself, while the action callbacks
                    // below show it as toast text; text that is not a JSON object throws into the
                    // catch.
                    JSONObject jsonObject = new JSONObject(modelBean.getMsg());
                    JSONArray jsonArray = jsonObject.getJSONArray("dt");
                    String json = jsonArray.toString();
                    List<OrderBean> orderList = GsonUtil.getInstance().getList(json, OrderBean.class);
                    // For a "dt" of three orders, i runs 0 to 2 and orderList.get(i) picks the
                    // bean built from the same element; a missing "OrderProductList" key makes
                    // getString throw.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String t1 = obj.getString("OrderProductList");
                        List<OrderProductListBean> orderProductListBeans = GsonUtil.getInstance().getList(t1, OrderProductListBean.class);
                        OrderBean bean = orderList.get(i);
                        bean.setOrderProductList(orderProductListBeans);
                    }
                    // Page 1 replaces what is shown and later pages append: after pages 1 and 2 of
                    // ten orders each the list holds twenty, and a refresh brings it back to the
                    // first ten.
                    if (pageIndex == 1)
                        orderBeans.clear();
                    if (!orderList.isEmpty()) {
                        orderBeans.addAll(orderList);
                    }
                    adapter1.notifyDataSetChanged();
                    // Both indicators are closed because this one callback serves whichever
                    // gesture, refresh or load-more, started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The empty view follows the whole list rather than this page, so a load-more
                    // page with no orders leaves earlier rows visible.
                    if (orderBeans.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else emptyLayout.setVisibility(View.GONE);
                } catch (JSONException e) {
                    // The indicators are reset and a later page is stepped back so it is asked
                    // for again; the list contents and the empty view stay as they were.
                    e.printStackTrace();
                    if (pageIndex > 1) pageIndex--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(int errno, String msg) {
                // A failed load-more gives its page number back, e.g. 3 becomes 2 so the next pull
                // asks for 3 again; page 1 is never lowered, and the list is left unchanged.
                if (pageIndex > 1) pageIndex--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void viewInit() {

        // Pull-up raises the page before requesting it; getData lowers it again if that page
        // fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                getData();
            }
        });

        // Pull-down restarts from page 1, which makes getData clear the list before adding the
        // reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });

        // With auto load-more off, the next page is only requested when the user pulls up at the
        // end of the list.
        refreshLayout.setEnableAutoLoadMore(false);

        // Must exist before the adapter is built and before any getData reply is handled, since
        // onSuccess clears and fills this exact instance.
        orderBeans = new ArrayList<>();

        adapter1 = new OrderFragmentAdapter1(getContext(), orderBeans, new RecyclerViewItemClickHelp<OrderBean>() {
            @Override
            public void onItemClick(int id, int position, OrderBean model) {
                // The button id picks the slot and getOrderPhase picks the action: phase 0 cancels
                // (center) or pays (right), phases 1 and 2 open the waiting-detail screen from
                // either button, and phases 3 and 4 delete (center) or buy again (right).
                switch (id) {
                    case R.id.btn_left:
                        switch (model.getOrderPhase()) {
                            case 0://待支付
                                break;
                            case 1:
                            case 2:
                                break;
                            case 3://已完成
                                break;
                        }
                        break;
                    case R.id.btn_center:
                        switch (model.getOrderPhase()) {
                            case 0://待支付
                                cancelOrder(model);
                                break;
                            case 1:
                            case 2:
                                urgeOrder(model);
                                break;
                            case 3://已完成
                                deleteOrder(model);
                                break;
                            case 4://已取消
                                deleteOrder(model);
                                break;
                        }
                        break;
                    case R.id.btn_right:
                        switch (model.getOrderPhase()) {
                            case 0://待支付
                                payOrder(model);
                                break;
                            case 1:
                            case 2:
                                logisticsOrder(model);
                                break;
                            case 3://已完成
                                buyAgainOrder(model);
                                break;
                            case 4://已取消
                                buyAgainOrder(model);
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onViewClick(int position, OrderBean model) {
                // A tap on the row body opens the detail screen for the phase, with the order id
                // as text under "oid": 0 pay detail, 1 and 2 waiting detail, 3 complete detail, 4
                // cancel detail.
                int orderPhase = model.getOrderPhase();//判断订单状态
                Intent intent = new Intent();
                intent.putExtra("oid", "" + model.getId());
                switch (orderPhase) {
                    case 0://待支付
                        intent.setClass(getContext(), OrderPayDetailActivity.class);
                        break;
                    case 1:
                    case 2:
                        intent.setClass(getContext(), OrderWaitTackDetailActivity.class);
                        break;
                    case 3://已完成
                        intent.setClass(getContext(), OrderCompleteDetailActivity.class);
                        break;
                    case 4://已取消
                        intent.setClass(getContext(), OrderCancelDetailActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter1);
    }

    @Override
    public void dataInit() {
        // Loads with whatever pageIndex holds, which is 1 on a fresh fragment.
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Resets to page 1 so this load replaces the list rather than appending to it.
        pageIndex = 1;
        getData();
    }

    //取消订单
    private void cancelOrder(OrderBean model) {
        // Only the confirm button sends the request; the negative button just closes the dialog.
        // The order is named by getSoid, not getId as in the other actions, and a success reloads
        // from page 1 so the list is rebuilt from the server's current data.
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

    //催单
    private void urgeOrder(OrderBean bean) {
        // Opens the same waiting-detail screen as logisticsOrder, keyed by the order id in "oid".
        Intent intent = new Intent(getActivity(), OrderWaitTackDetailActivity.class);
        intent.putExtra("oid", "" + bean.getId());
        startActivity(intent);
    }

    //支付订单
    private void payOrder(OrderBean bean) {
        Intent intent = new Intent(getContext(), OrderPayDetailActivity.class);
        intent.putExtra("oid", "" + bean.getId());
        startActivity(intent);
    }

    //发货物流
    private void logisticsOrder(OrderBean bean) {
        Intent intent = new Intent(getActivity(), OrderWaitTackDetailActivity.class);
        intent.putExtra("oid", "" + bean.getId());
        startActivity(intent);
    }

    //评价订单
    private void evluateOrder(OrderBean bean) {
        Intent intent = new Intent(getActivity(), OrderEvaluateActivity.class);
        startActivity(intent);
    }

    //删除订单
    private void deleteOrder(OrderBean model) {
        // A confirmed delete sends only the city id and order id, with no member id, then reloads
        // from page 1 so the list is rebuilt from the server's current data.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示!")
                .setMessage("确定要删除该订单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(Api.orderApi()
                                .DeleteOrderInfo("DeleteOrderInfo",
                                        BaseApplication.getInstance().getCityid(),
                                        "" + model.getId()), new BaseConsumer.ConsumerCallBack() {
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

    //再次购买
    private void buyAgainOrder(OrderBean model) {
        // After confirmation OneMoreOrder is sent with member, city and order id; on success the
        // message is shown and the cart screen opens with the same "oid", while the order list is
        // not reloaded.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示!")
                .setMessage("确定要以相同配置购买吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(Api.orderApi().OneMoreOrder("OneMoreOrder",
                                BaseApplication.getInstance().getUser_2().getMid(),
                                BaseApplication.getInstance().getCityid(),
                                "" + model.getId()), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean modelBean) {
                                Toast.makeText(getContext(), modelBean.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getContext(), ShopCarActivity.class);
                                intent.putExtra("oid", "" + model.getId());
                                startActivity(intent);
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

    @Override
    public void onRestart(Bundle bundle) {
        // When onRestart(Bundle) is called, only a fragment the user can currently see reloads
        // from page 1; a hidden one keeps its list.
        if (getUserVisibleHint()) {
            pageIndex = 1;
            getData();
        }
    }

    @Override
    public void onRestart() {
    }
}
