/*
 * Shows a list of orders, one row for each OrderBean, with a nested product list, item count,
 * price and points. Rows are inflated from their own item layout and bound by ButterKnife when the
 * holder is created. onBindViewHolder groups the products into one store bean for the nested
 * adapter and routes the delete, again-buy and evaluate buttons to onItemClick with their view
 * ids. A click on the row or inside the nested list goes to onViewClick. It then fills the count,
 * price and points rows from the order's strings.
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

public class OrderFragmentAdapter4 extends RecylerViewBaseAdapter<OrderBean> {


    /**
     * The callback given here is shared by every row and receives all of their clicks.
     */
    public OrderFragmentAdapter4(Context context, List<OrderBean> list, RecyclerViewItemClickHelp<OrderBean> clickHelp) {
        super(context, list, clickHelp);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        View view = getView(R.layout.me_fragment_order_item_4, parent, false);
        return new OrderFragmentAdapter4.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ViewHolder viewHolder =  (ViewHolder) holder;
        final OrderBean orderBean = getItem(position);
        // A new layout manager is created on each bind, also when a row is recycled.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<OrderStoryGoodsBean> data = new ArrayList<>();
        OrderStoryGoodsBean orderStoryGoodsBean = new OrderStoryGoodsBean();


        // Only products and store name go into the group bean, so the nested list always has
        // exactly one entry.
        orderStoryGoodsBean.setOrderProductListBeans(getItem(position).getOrderProductList());
        orderStoryGoodsBean.setStoreName(orderBean.getBangingstore());
        data.add(orderStoryGoodsBean);
        OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(context, data, new RecyclerViewItemClickHelp<OrderStoryGoodsBean>() {
            @Override
            public void onItemClick(int viewId, int i, OrderStoryGoodsBean orderStoryGoodsBean) {

            }

            @Override
            public void onViewClick(int viewId, OrderStoryGoodsBean orderStoryGoodsBean) {
                // A click inside the nested product list reports the whole order, just as a row
                // click does.
                clickHelp.onViewClick(position, orderBean);
            }
        });

        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete, againBuy and evaluate all call onItemClick, and the view id is what
                // tells the three apart.
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });

        viewHolder.againBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });
        viewHolder.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and order are the values captured when this row was bound.
                clickHelp.onViewClick(position, orderBean);
            }
        });
        // Nested scrolling is disabled, so the outer list handles all scrolling.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(orderGoodsItemAdapter);
        int count = 0;
        // Each quantity string is parsed as int and summed. For example, "2" plus "2" gives 4,
        // shown as "4". A non-numeric value throws NumberFormatException, and no products gives 0.
        for (OrderProductListBean orderProductListBean : orderBean.getOrderProductList()) {
            count += Integer.parseInt(orderProductListBean.getNums());
            Double.parseDouble(orderProductListBean.getTotal());
        }
        viewHolder.goodsCount.setText(count + "");

        // Pay way "2" puts the unformatted total in the sb row. Otherwise the money row shows "¥"
        // plus the total, so "15" becomes "¥15". Both visibilities are always set.
        if ("2".equals(orderBean.getPayway())) {
            viewHolder.llSb.setVisibility(View.VISIBLE);
            viewHolder.llMoney.setVisibility(View.GONE);
            viewHolder.tvSb.setText(orderBean.getTotalMoney());
        }else{
            viewHolder.llSb.setVisibility(View.GONE);
            viewHolder.llMoney.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("¥" + orderBean.getTotalMoney());
        }

        // Only the exact string "0" hides the points row. "8" shows "8积分", and null also shows the
        // row.
        if (!"0".equals(orderBean.getIntegral())) {
            viewHolder.llJifei.setVisibility(View.VISIBLE);
            viewHolder.payJifei.setText(orderBean.getIntegral() + "积分");
        } else {
            viewHolder.llJifei.setVisibility(View.GONE);
        }
        
    }

    /**
     * Holds the row's views, all bound by ButterKnife in the constructor below.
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

        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.again_buy)
        TextView againBuy;
        @BindView(R.id.evaluate)
        TextView evaluate;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
