/*
 * Shows a list of orders, one row for each OrderBean. Each row has a nested product list, an item
 * count, a price line and an optional points line. onCreateViewHolder inflates the row layout, and
 * the holder's constructor binds its views. onBindViewHolder then builds the nested adapter,
 * routes the cancel, pay-now and row clicks to the shared click callback, and sets every amount
 * and visibility. Each click reports the position and order captured when the row was bound.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.OrderBean;
import com.taldatec.newhkhshop.bean.OrderProductListBean;
import com.taldatec.newhkhshop.bean.OrderStoryGoodsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders come from the list passed to the base adapter and are read back through getItem.
 */
public class OrderFragmentAdapter2 extends RecylerViewBaseAdapter<OrderBean> {


    public OrderFragmentAdapter2(Context context, List<OrderBean> list, RecyclerViewItemClickHelp<OrderBean> clickHelp) {
        super(context, list, clickHelp);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached (false), because RecyclerView
        // attaches rows itself.
        View view = getView(R.layout.me_fragment_order_item_2, parent, false);
        return new OrderFragmentAdapter2.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        OrderFragmentAdapter2.ViewHolder viewHolder = (OrderFragmentAdapter2.ViewHolder) holder;
        final OrderBean orderBean = getItem(position);
        // A new layout manager is set on every bind, including binds of recycled rows.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // All of the order's products go into one group bean. The nested list therefore always has
        // exactly one entry, and that entry carries the store name.
        List<OrderStoryGoodsBean> data = new ArrayList<>();
        OrderStoryGoodsBean orderStoryGoodsBean = new OrderStoryGoodsBean();


        orderStoryGoodsBean.setOrderProductListBeans(getItem(position).getOrderProductList());
        orderStoryGoodsBean.setStoreName(orderBean.getBangingstore());
        data.add(orderStoryGoodsBean);

        viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the clicked view's id lets the callback tell cancel apart from pay-now,
                // since both call the same method.
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });
        viewHolder.payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });

        OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(context, data, new RecyclerViewItemClickHelp<OrderStoryGoodsBean>() {
            @Override
            public void onItemClick(int viewId, int i, OrderStoryGoodsBean orderStoryGoodsBean) {

            }

            @Override
            public void onViewClick(int viewId, OrderStoryGoodsBean orderStoryGoodsBean) {
                // A click inside the nested product list is reported the same way as a click on
                // the whole row.
                clickHelp.onViewClick(position, orderBean);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onViewClick(position, orderBean);
            }
        });
        // Nested scrolling is off, so the inner list does not scroll on its own inside the outer
        // list.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(orderGoodsItemAdapter);
        int count = 0;
        // Quantities arrive as strings and are parsed as int, so a non-numeric value throws
        // NumberFormatException. For example, nums "2" and "3" give count 5, shown as "5". An
        // empty product list gives 0.
        for (OrderProductListBean orderProductListBean : orderBean.getOrderProductList()) {
            count += Integer.parseInt(orderProductListBean.getNums());
            Double.parseDouble(orderProductListBean.getTotal());
        }
        viewHolder.goodsCount.setText(count + "");

        // Pay way "2" shows the raw total in the sb row and hides the money row. Any other value,
        // null included, shows the total with a ¥ prefix, so "30.00" becomes "¥30.00". Both
        // branches set both visibilities, so a recycled row never keeps the previous order's
        // layout.
        if ("2".equals(orderBean.getPayway())) {
            viewHolder.llSb.setVisibility(View.VISIBLE);
            viewHolder.llMoney.setVisibility(View.GONE);
            viewHolder.tvSb.setText(orderBean.getTotalMoney());
        }else{
            viewHolder.llSb.setVisibility(View.GONE);
            viewHolder.llMoney.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("¥" + orderBean.getTotalMoney());
        }
        // Any integral other than exactly "0", null included, shows the points row with the 积分
        // suffix. For example, "50" gives "50积分".
        if (!"0".equals(orderBean.getIntegral())) {
            viewHolder.llJifei.setVisibility(View.VISIBLE);
            viewHolder.payJifei.setText(orderBean.getIntegral() + "积分");
        } else {
            viewHolder.llJifei.setVisibility(View.GONE);
        }
        
    }

    /**
     * Holds the row's views. ButterKnife fills every field in the constructor, so they are ready
     * before onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.goods_count)
        TextView goodsCount;
        @BindView(R.id.pay)
        TextView pay;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.pay_jifei)
        TextView payJifei;
        @BindView(R.id.ll_jifei)
        LinearLayout llJifei;
        @BindView(R.id.tv_sb)
        TextView tvSb;
        @BindView(R.id.ll_sb)
        LinearLayout llSb;

        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.pay_now)
        TextView payNow;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
