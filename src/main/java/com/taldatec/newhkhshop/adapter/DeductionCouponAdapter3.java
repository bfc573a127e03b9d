/*
 * Lists deduction coupons in a RecyclerView with the me_deduction_coupon_list_item3 row. This row
 * has no location link, end date text or expired icon. onCreateViewHolder inflates the row into a
 * ViewHodler. onBindViewHolder shows title, price, count and ticket name, and wires the delete
 * control to report back through clickHelp.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.DiscountCoupon;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
 * 抵扣券 adpter
 */

public class DeductionCouponAdapter3 extends RecylerViewBaseAdapter<DiscountCoupon.TicketsBean> {


    public DeductionCouponAdapter3(Context context, List<DiscountCoupon.TicketsBean> data, RecyclerViewItemClickHelp<DiscountCoupon.TicketsBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.me_deduction_coupon_list_item3, parent, false);
        return new ViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHodler hodler = (ViewHodler) holder;
        // Recycled holders may have had these hidden by a delete tap, so every bind makes them
        // visible again.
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

        DiscountCoupon.TicketsBean coupon=getItem(position);

        hodler.title.setText(coupon.getTitle());
        // A dprice of 8 gives "8元". A null dprice still shows "0元".
        if (ToolsUtils.isNotNull(coupon.getDprice())) {
            hodler.cost.setText(coupon.getDprice() + "元");
        } else {
            hodler.cost.setText("0元");
        }
        // A count of 2 reads "2张".
        hodler.count.setText(coupon.getCount()+"张");
        hodler.use_floor.setText(coupon.getTicketname());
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
