/*
 * Renders each order in an order list as one row. A row holds a nested single-block goods list,
 * the total item count, the order total and its points, plus action buttons whose labels depend on
 * the order phase. Every tap goes to the base adapter's clickHelp. Button taps use onItemClick
 * with the button's view id, so the caller tells actions apart by id. Taps on the row itself or
 * inside the nested goods list use onViewClick. Each bind resets the visibility it changes,
 * because holders are recycled across orders.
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

public class OrderFragmentAdapter1 extends RecylerViewBaseAdapter<OrderBean> {
    /**
     * These adapter-level fields mirror the holder's fields. They are filled only when
     * OrderFragmentAdapter1_ViewBinding runs against a view; onBindViewHolder reads the holder's
     * fields instead.
     */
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
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_center)
    TextView btnCenter;
    @BindView(R.id.btn_right)
    TextView btnRight;

    public OrderFragmentAdapter1(Context context, List<OrderBean> list, RecyclerViewItemClickHelp<OrderBean> callback) {
        super(context, list, callback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderFragmentAdapter1.ViewHolder(getView(R.layout.me_fragment_order_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder always creating this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final OrderBean orderBean = getItem(position);
        int orderPhase = orderBean.getOrderPhase();
        // All three buttons are hidden first. A phase the switch does not handle, such as 5, then
        // shows no buttons, and a recycled row loses the previous order's buttons.
        viewHolder.btnLeft.setVisibility(View.GONE);
        viewHolder.btnCenter.setVisibility(View.GONE);
        viewHolder.btnRight.setVisibility(View.GONE);
        // Phases 1 and 2 show center "催单" and right "物流". Phase 0 shows only the right button.
        // Phases 3 and 4 show center and right with the same labels. btnLeft stays hidden in every
        // case.
        switch (orderPhase) {
            case 2:
            case 1:
                viewHolder.btnCenter.setVisibility(View.VISIBLE);
                viewHolder.btnRight.setVisibility(View.VISIBLE);
                viewHolder.btnCenter.setText("催单");
                viewHolder.btnRight.setText("物流");
                break;
            case 0:
                viewHolder.btnCenter.setVisibility(View.GONE);
                viewHolder.btnRight.setVisibility(View.VISIBLE);
                viewHolder.btnCenter.setText("取消订单");
                viewHolder.btnRight.setText("立即支付");
                break;
            case 3:
                viewHolder.btnLeft.setVisibility(View.GONE);
                viewHolder.btnCenter.setVisibility(View.VISIBLE);
                viewHolder.btnRight.setVisibility(View.VISIBLE);
                viewHolder.btnCenter.setText("删除订单");
                viewHolder.btnRight.setText("再次购买");
                break;
            case 4:
                viewHolder.btnCenter.setVisibility(View.VISIBLE);
                viewHolder.btnRight.setVisibility(View.VISIBLE);
                viewHolder.btnCenter.setText("删除订单");
                viewHolder.btnRight.setText("再次购买");
                break;
        }
        // Each button passes its own view id, so one callback can tell the three actions apart.
        // The position and orderBean are those captured at this bind.
        viewHolder.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                clickHelp.onItemClick(View.getId(), position, orderBean);
            }
        });
        viewHolder.btnCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                clickHelp.onItemClick(View.getId(), position, orderBean);
            }
        });
        viewHolder.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                clickHelp.onItemClick(View.getId(), position, orderBean);
            }
        });
        // The nested list gets a single wrapper bean holding the order's products, store name,
        // phase and phase text, so OrderGoodsItemAdapter draws one block per order.
        List<OrderStoryGoodsBean> list = new ArrayList<>();
        OrderStoryGoodsBean bean = new OrderStoryGoodsBean();
        bean.setOrderProductListBeans(getItem(position).getOrderProductList());
        bean.setStoreName(orderBean.getBangingstore());
        bean.setOrderStatus(orderBean.getOrderPhase());
        bean.setOrderStatusStr(orderBean.getOrderPhaseType());
        bean.setCurrentPage(1);
        list.add(bean);
        // Taps the nested adapter reports through onViewClick lead to the same action as a tap on
        // the whole row.
        OrderGoodsItemAdapter adapter = new OrderGoodsItemAdapter(context, list, new RecyclerViewItemClickHelp<OrderStoryGoodsBean>() {
            @Override
            public void onViewClick(int viewId, OrderStoryGoodsBean item) {
                clickHelp.onViewClick(position, orderBean);
            }

            @Override
            public void onItemClick(int viewId, int index, OrderStoryGoodsBean item) {

            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onViewClick(position, orderBean);
            }
        });


        // Nested scrolling is turned off so the inner goods list does not scroll separately from
        // the outer order list.
        viewHolder.recyclerView.setNestedScrollingEnabled(false);
        viewHolder.recyclerView.setAdapter(adapter);
        // The count sums each product's nums, so "2" and "3" give 5. parseInt throws
        // NumberFormatException on a non-integer or null value, and parseDouble throws the same on
        // a total it cannot parse. The loop never runs for an empty product list, which gives 0.
        int goodsCount = 0;
        for (OrderProductListBean productListBean : orderBean.getOrderProductList()) {
            goodsCount += Integer.parseInt(productListBean.getNums());
            Double.parseDouble(productListBean.getTotal());
        }
        viewHolder.goodsCount.setText(goodsCount + "");
        // For payway "2" the total goes in the ll_sb block without a currency sign. Any other
        // value, including null, shows it in ll_money prefixed with "¥". Calling equals on the
        // literal keeps a null payway from throwing.
        if ("2".equals(orderBean.getPayway())) {
            viewHolder.llSb.setVisibility(View.VISIBLE);
            viewHolder.llMoney.setVisibility(View.GONE);
            viewHolder.tvSb.setText(orderBean.getTotalMoney());
        } else {
            viewHolder.llSb.setVisibility(View.GONE);
            viewHolder.llMoney.setVisibility(View.VISIBLE);
            viewHolder.pay.setText("¥" + orderBean.getTotalMoney());
        }
        // The points row appears unless integral is exactly "0". Because the comparison starts
        // from the literal, a null integral also counts as non-zero.
        if (!"0".equals(orderBean.getIntegral())) {
            viewHolder.llJifei.setVisibility(View.VISIBLE);
            viewHolder.payJifei.setText(orderBean.getIntegral() + "积分");
        } else {
            viewHolder.llJifei.setVisibility(View.GONE);
        }
    }

    /**
     * Holder for one order row. Its eleven view fields are filled by ButterKnife.bind in the
     * constructor.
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
        @BindView(R.id.btn_left)
        TextView btnLeft;
        @BindView(R.id.btn_center)
        TextView btnCenter;
        @BindView(R.id.btn_right)
        TextView btnRight;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
