/*
 * Shows a list of orders, one row per OrderBean, with a nested product list, item count, price and
 * points. On top of the products and store name, the group bean handed to the nested adapter also
 * carries the order's phase, the phase text and page number 3. The urgent and logistics buttons
 * report through the click callback with their view ids. A click on the row or inside the nested
 * list reports the whole order. All callbacks use the position and order captured at bind time.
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

public class OrderFragmentAdapter3 extends RecylerViewBaseAdapter<OrderBean> {


    /**
     * Every click raised by the rows goes to the callback passed here.
     */
    public OrderFragmentAdapter3(Context context, List<OrderBean> list, RecyclerViewItemClickHelp<OrderBean> clickHelp) {
        super(context, list, clickHelp);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent; RecyclerView adds it itself.
        View view = getView(R.layout.me_fragment_order_item_3, parent, false);
        return new OrderFragmentAdapter3.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        OrderFragmentAdapter3.ViewHolder viewHolder = (OrderFragmentAdapter3.ViewHolder) holder;
        final OrderBean orderBean = getItem(position);
        // The layout manager is replaced on every bind, recycled rows included.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<OrderStoryGoodsBean> data = new ArrayList<>();
        OrderStoryGoodsBean orderStoryGoodsBean = new OrderStoryGoodsBean();


        // One group bean holds all of the order's products, so the nested list always shows a
        // single store group.
        orderStoryGoodsBean.setOrderProductListBeans(getItem(position).getOrderProductList());
        orderStoryGoodsBean.setStoreName(orderBean.getBangingstore());
        orderStoryGoodsBean.setOrderStatus(orderBean.getOrderPhase());
        orderStoryGoodsBean.setOrderStatusStr(orderBean.getOrderPhaseType());
        // The fixed value 3 is passed on to the nested adapter along with the order phase and its
        // text.
        orderStoryGoodsBean.setCurrentPage(3);
        data.add(orderStoryGoodsBean);
        OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter(context, data, new RecyclerViewItemClickHelp<OrderStoryGoodsBean>() {
            @Override
            public void onItemClick(int viewId, int i, OrderStoryGoodsBean orderStoryGoodsBean) {

            }

            @Override
            public void onViewClick(int viewId, OrderStoryGoodsBean orderStoryGoodsBean) {
                // A click anywhere in the nested list is reported as a click on the whole order.
                clickHelp.onViewClick(position, orderBean);
            }
        });

        viewHolder.urgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view id lets the callback tell urgent apart from logistics, since both call
                // onItemClick.
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });

        viewHolder.logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHelp.onItemClick(v.getId(), position, orderBean);
            }
        });


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one at bind time. If items move without a rebind, the
                // callback receives the old index.
                clickHelp.onViewClick(position, orderBean);
            }
        });
        // Scrolling is left to the outer list while this nested list sits inside it.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(orderGoodsItemAdapter);
        int count = 0;
        // Each nums string is parsed as int and added to count, so "1", "4" and "2" total 7. A
        // non-numeric string throws NumberFormatException. An empty list leaves count at 0.
        for (OrderProductListBean orderProductListBean : orderBean.getOrderProductList()) {
            count += Integer.parseInt(orderProductListBean.getNums());
            Double.parseDouble(orderProductListBean.getTotal());
        }
        viewHolder.goodsCount.setText(count + "");

        // Pay way "2" shows the raw total in the sb row, while any other value shows it in the
        // money row as "¥" plus the total. Both branches set both rows, so a reused row is always
        // reset.
        if ("2".equals(orderBean.getPayway())) {
            viewHolder.llSb.setVisibility(View.VISIBLE);
            viewHolder.llMoney.setVisibility(View.GONE);
            viewHolder.tvSb.setText(orderBean.getTotalMoney());
        } else {
            viewHolder.llSb.setVisibility(View.GONE);
            viewHolder.llMoney.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("¥" + orderBean.getTotalMoney());
        }

        // The points row is hidden only for exactly "0". For example, "120" shows "120积分", and
        // null shows the row as well.
        if (!"0".equals(orderBean.getIntegral())) {
            viewHolder.llJifei.setVisibility(View.VISIBLE);
            viewHolder.payJifei.setText(orderBean.getIntegral() + "积分");
        } else {
            viewHolder.llJifei.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row's views; ButterKnife binds them in the constructor, before any bind call.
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

        @BindView(R.id.urgent)
        TextView urgent;
        @BindView(R.id.logistics)
        TextView logistics;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
