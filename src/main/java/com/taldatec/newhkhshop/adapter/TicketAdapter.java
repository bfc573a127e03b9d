/*
 * Feeds a ListView from a coupon list kept by reference: getCount and getItem read it live, and
 * getView reuses rows through a holder stored in the view tag. Every getView call also sets the
 * row's click listener, so a tap reports the position being shown.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.CarYouHuiQuan;
import com.taldatec.newhkhshop.callback.ListItemOnClickHelp;

import java.util.ArrayList;

/**
 * The coupons usable for the cart goods, in the cart's coupon popup (a ListView): name and the
 * time it is valid. A tap on a row goes to onListViewItemClick.
 */
public class TicketAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CarYouHuiQuan> list;
    private ListItemOnClickHelp callback;

    public TicketAdapter(Context context, ArrayList<CarYouHuiQuan> list, ListItemOnClickHelp callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated and its holder bound once, while a recycled row already carries
        // its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final View cView = convertView;
        CarYouHuiQuan quan = list.get(position);
        holder.ticketName.setText(quan.getName());
        holder.ticketTime.setText(quan.getStartTime() + " - " + quan.getEndTime());
        // This is set on every call because a recycled row may have shown another position, and
        // its old listener would report that position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument is the row view's id, not getItemId.
                callback.onListViewItemClick(parent, cView, position, cView.getId());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ticket_name)
        TextView ticketName;
        @BindView(R.id.ticket_time)
        TextView ticketTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
