/*
 * Shows deduction coupons in a RecyclerView using the me_deduction_coupon_list_item2 row, which
 * has no expired icon. onCreateViewHolder inflates a row into a ViewHodler. onBindViewHolder fills
 * the title, price, count, ticket name and end date from the coupon at that position. It also
 * wires two taps: location opens EventAddressPreviewActivity with the coupon's add id, and delete
 * hides the row's controls and reports to clickHelp.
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

public class DeductionCouponAdapter2 extends RecylerViewBaseAdapter<DiscountCoupon.TicketsBean> {


    public DeductionCouponAdapter2(Context context, List<DiscountCoupon.TicketsBean> data, RecyclerViewItemClickHelp<DiscountCoupon.TicketsBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.me_deduction_coupon_list_item2, parent, false);
        return new ViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHodler hodler = (ViewHodler) holder;
        // A recycled holder may still have these hidden by an earlier delete tap, so every bind
        // shows them again.
        hodler.mark.setVisibility(View.VISIBLE);
        hodler.delete.setVisibility(View.VISIBLE);
        // coupon is final because the location handler captures it and reads its add id when
        // tapped.
        final DiscountCoupon.TicketsBean coupon=getItem(position);
        if (StringUtils.empty(coupon.getAddid())) {
            hodler.location.setVisibility(View.INVISIBLE);
        }else{
            hodler.location.setVisibility(View.VISIBLE);
        }
        hodler.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, EventAddressPreviewActivity.class);
                intent.putExtra("addid",coupon.getAddid());
                context.startActivity(intent);
            }
        });
        hodler.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hodler.mark.setVisibility(View.GONE);
                hodler.delete.setVisibility(View.GONE);
                getItem(position).setDeleteMode(false);
                clickHelp.onItemClick(v.getId(), position, getItem(position));
            }
        });

        // This later check sets location's final state. An empty add id ends as GONE, taking no
        // space, not the INVISIBLE set earlier.
        if (StringUtils.empty(coupon.getAddid())) {
            hodler.location.setVisibility(View.GONE);
        }else{
            hodler.location.setVisibility(View.VISIBLE);
        }

        hodler.title.setText(coupon.getTitle());
        // A dprice of 12 gives "12元". A null dprice shows "0元".
        if (ToolsUtils.isNotNull(coupon.getDprice())) {
            hodler.cost.setText(coupon.getDprice() + "元");
        } else {
            hodler.cost.setText("0元");
        }
        // A count of 3 reads "3张".
        hodler.count.setText(coupon.getCount()+"张");
        hodler.use_floor.setText(coupon.getTicketname());
        // When there is no end time, INVISIBLE keeps the date's space. Otherwise the text becomes
        // 有效期至: followed by the end time.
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
