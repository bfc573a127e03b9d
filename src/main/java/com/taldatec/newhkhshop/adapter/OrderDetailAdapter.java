/*
 * Shows one row per sub-order on an order-detail screen: the sub-order code, its status text, and
 * a nested goods list drawn by OrderPayDetailAdapter. Taps on the status and reminder buttons go
 * to the base adapter's clickHelp with the view id, position and row bean, so the caller tells the
 * actions apart by view id. Taps on the evaluate view of a goods item open EvaluateActivity
 * directly. The reminder button is shown only for order phases "1" and "2".
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.EvaluateActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.OrderDetailListBean;
import com.taldatec.newhkhshop.bean.OrderGoodsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class OrderDetailAdapter extends RecylerViewBaseAdapter<OrderDetailListBean> {


    public OrderDetailAdapter(Context context, List<OrderDetailListBean> list, RecyclerViewItemClickHelp<OrderDetailListBean> callback) {
        super(context, list, callback);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderDetailAdapter.ViewHolder(getView(R.layout.me_activity_order_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row bean drives everything below. Its ostate, orderPhase and isCui values are
        // compared by calling equals on them, so a null in any of these throws
        // NullPointerException while binding.
        final OrderDetailListBean listBean = getItem(position);
        List<OrderGoodsBean> goodsList = listBean.getMsg2();
        // Evaluation is allowed for any ostate except "7": "3" gives true and "7" gives false. The
        // flag and the button label are passed to the nested goods adapter.
        final boolean canEvaluate=!listBean.getOstate().equals("7");
        // A new nested adapter is built on every bind, so a recycled row shows the current bean's
        // goods.
        OrderPayDetailAdapter adapter = new OrderPayDetailAdapter(context, goodsList, new RecyclerViewItemClickHelp<OrderGoodsBean>() {
            @Override
            public void onItemClick(int viewId, int index, OrderGoodsBean o) {
                // Only the evaluate view opens the review screen. The order id is turned into a
                // string with + "", and the product id comes from the tapped goods bean.
                if (viewId == R.id.evaluate) {
                    Intent intent = new Intent(context, EvaluateActivity.class);
                    intent.putExtra("orderid", listBean.getId() + "");
                    intent.putExtra("pid", o.getPid());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onViewClick(int viewId, OrderGoodsBean o) {

            }
        }, false,canEvaluate, "评价赢积分");

        // onCreateViewHolder always returns this ViewHolder type, so the check only matters for a
        // holder created elsewhere.
        if (holder instanceof OrderDetailAdapter.ViewHolder) {
            OrderDetailAdapter.ViewHolder viewHolder = (OrderDetailAdapter.ViewHolder) holder;
             // The layout manager and adapter are set on every bind because the holder may be
             // recycled from another position.
             viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.recyclerView.setAdapter(adapter);
            viewHolder.ordercode.setText("子订单:" + listBean.getSorderCode());
            if(listBean.getOrderPhase().equals("2")){
                viewHolder.orderStatus.setText(listBean.getOrderstate());
            }else {
                viewHolder.orderStatus.setText(listBean.getOrderstate());
            }
            // For any other phase the button is hidden explicitly, so a recycled row that showed
            // it does not keep it.
            if(listBean.getOrderPhase().equals("1")||listBean.getOrderPhase().equals("2")){
                    viewHolder.cuidan.setVisibility(View.VISIBLE);
                viewHolder.cuidan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When isCui is "0", only a toast is shown and the callback is not called.
                        // Any other value forwards the tap with the reminder view's id.
                        if(listBean.getIsCui().equals("0")){
                            ToolsUtils.showToast(context,"配送员正在为您竭力配送，详情请查看物流！");
                        }else {
                            clickHelp.onItemClick(view.getId(),position,listBean);
                        }
                    }
                });

            }else {
                viewHolder.cuidan.setVisibility(View.GONE);
            }
            // Status taps go to the callback for every phase, using the position and bean captured
            // at this bind.
            viewHolder.orderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickHelp.onItemClick(view.getId(),position,listBean);
                }
            });

        }
    }

    /**
     * Holder for one sub-order row. Its five view fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ordercode)
        TextView ordercode;
        @BindView(R.id.order_status)
        TextView orderStatus;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.call_kf)
        TextView callKf;
        @BindView(R.id.cuidan)
        TextView cuidan;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
