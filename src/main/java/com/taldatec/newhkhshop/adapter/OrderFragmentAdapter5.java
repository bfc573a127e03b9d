/*
 * Renders one card per order. Each card shows the order's products through a nested
 * OrderGoodsItemAdapter, the total item count, the amount to pay and any points charged. Every
 * click on the card, on its nested product list, or on its delete and buy-again buttons goes to
 * the base adapter's clickHelp callback, with the row position and OrderBean captured at bind
 * time. The nested list gets a fresh layout manager and adapter on every bind.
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

public class OrderFragmentAdapter5 extends RecylerViewBaseAdapter<OrderBean> {
    public OrderFragmentAdapter5(Context context, List<OrderBean> mList, RecyclerViewItemClickHelp<OrderBean> clickHelp) {
        super(context, mList, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_fragment_order_item_5, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderBean orderBean = getItem(position);
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<OrderStoryGoodsBean> list = new ArrayList<>();
        // The nested adapter gets a one-element list that groups all the order's products under
        // the bound store name, so it shows one store block per order.
        OrderStoryGoodsBean ggoodsBean = new OrderStoryGoodsBean();
        ggoodsBean.setOrderProductListBeans(getItem(position).getOrderProductList());
        ggoodsBean.setStoreName(orderBean.getBangingstore());
        list.add(ggoodsBean);
        final OrderGoodsItemAdapter adapter = new OrderGoodsItemAdapter(context, list, new RecyclerViewItemClickHelp<OrderStoryGoodsBean>() {
            @Override
            public void onViewClick(int pos, OrderStoryGoodsBean ggoodsBean) {
                // A click anywhere in the nested list is reported as a click on the whole order,
                // using this row's position rather than the nested pos.
                clickHelp.onViewClick(position, orderBean);
            }

            @Override
            public void onItemClick(int viewId, int pos, OrderStoryGoodsBean ggoodsBean) {

            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and buy-again both call onItemClick, and the receiver tells them apart by
                // the clicked view id.
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });
        viewHolder.againBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onViewClick(position, orderBean);
            }
        });
        // With nested scrolling off, the inner list does not scroll by itself and moves with the
        // outer list.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(adapter);
        //设置商品总数
        int count = 0;
        double money = 0;
        // Nums and total are strings, and a value that is not a plain number throws
        // NumberFormatException and stops the bind. For nums "2" and "3" the count shown is 5.
        for (OrderProductListBean bean : orderBean.getOrderProductList()) {
            count += Integer.parseInt(bean.getNums());
            money += Double.parseDouble(bean.getTotal());
        }
        viewHolder.goodsCount.setText(count + "");
        //判断支付方式
        if ("2".equals(orderBean.getPayway())) {
            viewHolder.llSb.setVisibility(View.VISIBLE);
            viewHolder.llMoney.setVisibility(View.GONE);
            viewHolder.tvSb.setText(orderBean.getTotalMoney());
        } else {
            viewHolder.llSb.setVisibility(View.GONE);
            viewHolder.llMoney.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("¥" + orderBean.getTotalMoney());
        }
        // Any integral other than the string "0", null included, shows the points line, so "150"
        // is displayed as "150积分".
        if (!"0".equals(orderBean.getIntegral())) {
            viewHolder.llJifei.setVisibility(View.VISIBLE);
            viewHolder.payJifei.setText(orderBean.getIntegral() + "积分");
        } else {
            viewHolder.llJifei.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for an order card. ButterKnife.bind in the constructor fills all ten fields from the
     * row view before any bind runs.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
