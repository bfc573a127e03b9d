/*
 * Lists OrderBean orders as selectable rows, each showing a check icon and the order's code,
 * creation time and total. The select flag lives on the bean itself, so the selection survives
 * holder recycling and can be read back from the list later. Tapping a row flips that flag,
 * redraws the list and then tells the clickHelp callback. Rows toggle independently, so several
 * can be selected at once.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.OrderBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class OpenTicketAdapter extends RecylerViewBaseAdapter<OrderBean> {

    public OpenTicketAdapter(Context context, List<OrderBean> list,
                             RecyclerViewItemClickHelp<OrderBean> clickHelp) {
        super(context, list, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.activity_open_ticket_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OrderBean orderBean = getItem(position);
        if (holder instanceof ViewHolder) {
            // The icon is set on both branches because a recycled holder may still show the
            // previous row's icon.
            if (orderBean.isSelect())
                ((ViewHolder) holder).selectFlag.setImageResource(R.mipmap.icon_yz_xz);
            else ((ViewHolder) holder).selectFlag.setImageResource(R.mipmap.icon_wxz);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the callback runs, so onViewClick already sees
                    // the new state; tapping a selected row clears it.
                    if (orderBean.isSelect())
                        orderBean.setSelect(false);
                    else orderBean.setSelect(true);
                    // Redraws every row so this row's icon changes; nothing else signals the
                    // change in the bean.
                    notifyDataSetChanged();
                    // position is the value captured when this row was last bound.
                    clickHelp.onViewClick(position, orderBean);
                }
            });
            ((ViewHolder) holder).orderNo.setText("订单编号:"+orderBean.getOrdercode());
            ((ViewHolder) holder).orderTime.setText("下单时间:"+orderBean.getCreatTime());
            ((ViewHolder) holder).orderPay.setText("订单金额:"+orderBean.getTotalMoney());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_flag)
        ImageView selectFlag;
        @BindView(R.id.order_no)
        TextView orderNo;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.order_pay)
        TextView orderPay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
