/*
 * Fills RecyclerView rows with deduction coupons (DiscountCoupon.TicketsBean) from the list held
 * by the base adapter, using one me_deduction_coupon_list_item row per coupon. onCreateViewHolder
 * inflates a row and wraps it in a ViewHodler, whose fields its binding class fills.
 * onBindViewHolder then shows the coupon's title, price, count, ticket name, end date and expired
 * icon, plus a location link. Taps on delete are reported through the clickHelp callback passed to
 * the constructor. Taps on location open EventAddressPreviewActivity for the coupon's add id.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.EventAddressPreviewActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.DiscountCoupon;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
 * 抵扣券 adpter
 */

public class DeductionCouponAdapter1 extends RecylerViewBaseAdapter<DiscountCoupon.TicketsBean> {


    public DeductionCouponAdapter1(Context context, List<DiscountCoupon.TicketsBean> data, RecyclerViewItemClickHelp<DiscountCoupon.TicketsBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.me_deduction_coupon_list_item, parent, false);
        return new ViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHodler hodler = (ViewHodler) holder;
        // Rows are recycled, and the delete handler below hides mark and delete. Both are
        // therefore made visible again on every bind.
        hodler.mark.setVisibility(View.VISIBLE);
        hodler.delete.setVisibility(View.VISIBLE);
        hodler.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hodler.mark.setVisibility(View.GONE);
                hodler.delete.setVisibility(View.GONE);
                getItem(position).setDeleteMode(false);
                clickHelp.onItemClick(v.getId(), position, getItem(position));
            }
        });

        final DiscountCoupon.TicketsBean coupon=getItem(position);
        if (StringUtils.empty(coupon.getAddid())) {
            hodler.location.setVisibility(View.INVISIBLE);
        }else{
           hodler.location.setVisibility(View.VISIBLE);
        }
        hodler.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the coupon's add id as the "addid" extra to the preview screen.
                Intent intent=new Intent(context, EventAddressPreviewActivity.class);
                intent.putExtra("addid",coupon.getAddid());
                context.startActivity(intent);
            }
        });

        // This check runs after the earlier one, so it sets the final state. An empty add id
        // leaves location GONE, taking no space, rather than INVISIBLE.
        if (StringUtils.empty(coupon.getAddid())) {
            hodler.location.setVisibility(View.GONE);
        }else{
            hodler.location.setVisibility(View.VISIBLE);
        }
        // Short-circuiting stops equals from running on an empty value. The icon shows only for a
        // non-empty value other than "0": "1" shows it, while "0" or empty hides it.
        if(StringUtils.empty(coupon.getIsOut())||coupon.getIsOut().equals("0")){
            hodler.outtime.setVisibility(View.GONE);
        }else{
            hodler.outtime.setVisibility(View.VISIBLE);
        }
        hodler.title.setText(coupon.getTitle());
        // A dprice of 5 gives "5元". When dprice is null the text falls back to "0元".
        if (ToolsUtils.isNotNull(coupon.getDprice())) {
            hodler.cost.setText(coupon.getDprice() + "元");
        } else {
            hodler.cost.setText("0元");
        }
        hodler.count.setText(coupon.getCount()+"张");
        hodler.use_floor.setText(coupon.getTicketname());
        // INVISIBLE keeps the date's space in the row. Otherwise the text becomes 有效期至: followed
        // by the end time.
        if (StringUtils.empty(coupon.getEndtime())) {
            hodler.date.setVisibility(View.INVISIBLE);
        } else {
            hodler.date.setVisibility(View.VISIBLE);
            hodler.date.setText("有效期至:" + coupon.getEndtime());
        }
    }

    class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.outtime)
        ImageView outtime;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.use_floor)
        TextView use_floor;
        @BindView(R.id.cost)
        TextView cost;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.mark)
        View mark;
        @BindView(R.id.delete)
        TextView delete;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
