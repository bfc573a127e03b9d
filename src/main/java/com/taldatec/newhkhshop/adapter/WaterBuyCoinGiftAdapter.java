/*
 * Lists WaterBuyCoinGiftBean entries for display only. Each row shows the item name and its count
 * prefixed with X. Rows attach no click handling of their own. The clickHelp given to the
 * constructor is only handed on to the base class.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.WaterBuyCoinGiftBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class WaterBuyCoinGiftAdapter extends RecylerViewBaseAdapter<WaterBuyCoinGiftBean> {
    public WaterBuyCoinGiftAdapter(Context context, List<WaterBuyCoinGiftBean> data, RecyclerViewItemClickHelp<WaterBuyCoinGiftBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same gift row layout.
        return new ViewHolder(getView(R.layout.water_buy_coin_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final WaterBuyCoinGiftBean det = getItem(position);
        // Rows built by onCreateViewHolder are always this ViewHolder, so the check passes for
        // them. The count shows as X followed by getNum's value, so 3 displays as X3.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).itemTitle.setText(det.getComname());
            ((ViewHolder) holder).itemCount.setText("X" + det.getNum());
        }
    }

    /**
     * Row holder; ButterKnife.bind in the constructor fills both TextViews.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_count)
        TextView itemCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
