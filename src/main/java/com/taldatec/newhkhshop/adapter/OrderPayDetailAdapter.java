/*
 * Lists the products of one order on a payment or order detail screen. Each row shows the image,
 * name, SKU and quantity, a price that is either cash or points plus optional cash, one inflated
 * line per gift, and an evaluate button whose label and visibility come from constructor flags.
 * Tapping a row starts a product detail activity directly, while the evaluate button is reported
 * through clickHelp.onItemClick.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralShopGoodDetActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.GiftBean;
import com.taldatec.newhkhshop.bean.OrderGoodsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class OrderPayDetailAdapter extends RecylerViewBaseAdapter<OrderGoodsBean> {

    /**
     * By default gifts are shown, the evaluate button is hidden and its label is "评论". The
     * six-argument constructor overrides all three.
     */
    private boolean hindGift = false;
    private boolean hindEvaluate = true;
    private String btnStr = "评论";
    private int status;

    public OrderPayDetailAdapter(Context context, List<OrderGoodsBean> mList, RecyclerViewItemClickHelp<OrderGoodsBean> clickHelp) {
        super(context, mList, clickHelp);
    }

    public OrderPayDetailAdapter(Context context, List<OrderGoodsBean> mList, RecyclerViewItemClickHelp<OrderGoodsBean> clickHelp, boolean hindGift, boolean hindEvaluate, String btnStr) {
        super(context, mList, clickHelp);
        this.hindGift = hindGift;
        this.hindEvaluate = hindEvaluate;
        this.btnStr = btnStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_activity_order_pay_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final OrderGoodsBean bean = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // This choice is overridden below: the gift block ends up shown whenever the product has
        // gifts and hidden otherwise.
        if (hindGift) {
            viewHolder.giftLayout.setVisibility(View.GONE);
        } else {
            viewHolder.giftLayout.setVisibility(View.VISIBLE);
        }
        if (!hindEvaluate) {
            // The evaluate button appears only when evaluation is enabled and isAssess is "0". A
            // null isAssess throws NullPointerException here.
            if (bean.getIsAssess().equals("0")) {
                viewHolder.evaluate.setVisibility(View.VISIBLE);
                viewHolder.evaluate.setText(btnStr);
            } else {
                viewHolder.evaluate.setVisibility(View.GONE);
            }
        } else {
            viewHolder.evaluate.setVisibility(View.GONE);
        }
        List<GiftBean> gift = bean.getGift();
        if (gift != null && !gift.isEmpty()) {
            viewHolder.giftLayout.setVisibility(View.VISIBLE);
            // Gift lines from a recycled row's previous bind are removed first so they do not pile
            // up. Each gift then adds one line such as "赠品: " plus its name, and "X1".
            viewHolder.giftLayout.removeAllViews();
            for (GiftBean giftBean : gift) {
                View inflate = View.inflate(context, R.layout.me_activity_order_pay_detail_gift_item, null);
                TextView giftName = (TextView) inflate.findViewById(R.id.giftname);
                TextView giftCount = (TextView) inflate.findViewById(R.id.tv_count);
                giftName.setText("赠品: " + giftBean.getComName());
                giftCount.setText("X" + giftBean.getNums());
                ((ViewHolder) holder).giftLayout.addView(inflate);
            }
        } else {
            viewHolder.giftLayout.setVisibility(View.GONE);
        }
        // Points products are those whose isjf is "1", "True" or "true". Their price is HTML with
        // the points count and, when xsprice parses above zero, "+¥" and that price. For example,
        // 100 points and xsprice "9.9" give "100积分+¥9.9", while a non-numeric xsprice throws
        // NumberFormatException.
        if (bean.getIsjf() != null && (bean.getIsjf().equals("1") || bean.getIsjf().equals("True") || bean.getIsjf().equals("true"))) {
            String s = "<font color=\"#FF6B60\">" + bean.getCanusejf() + "</font><font color=\"#666666\">积分</font>";
            if (bean.getXsprice() != null && Float.parseFloat(bean.getXsprice()) > 0) {
                s += "<font color=\"#FF6B60\">+¥" + bean.getXsprice() + "</font>";
            }
            viewHolder.money.setText(Html.fromHtml(s));
        } else {
            // Other products show the raw price string after "¥ ".
            viewHolder.money.setText("¥ " + bean.getXsprice());
        }
        GlideUtil.loadImageCenterCrop(context, bean.getImgurl(), viewHolder.head);
        viewHolder.count.setText("X" + bean.getNums());
        viewHolder.title.setText(bean.getSaleName());
        viewHolder.type.setText(bean.getSKU());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The points-shop detail screen opens only when isjf is exactly "1". Any other
                // value opens the regular goods detail screen. Both screens receive the product's
                // pid and cid as extras.
                if ("1".equals(bean.getIsjf())) {
                    Intent intent = new Intent(context, IntegralShopGoodDetActivity.class);
                    intent.putExtra("pid", bean.getPid());
                    intent.putExtra("cid", bean.getCid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", bean.getPid());
                    intent.putExtra("cid", bean.getCid());
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the view id, the bound position and the product to clickHelp.onItemClick.
                // This listener is set even when the button is hidden.
                clickHelp.onItemClick(v.getId(), position, bean);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.evaluate)
        TextView evaluate;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.gift_layout)
        LinearLayout giftLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
