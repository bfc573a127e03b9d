/*
 * Backs the points list of the checkout dialog with a fixed row layout. The row count comes from
 * the base adapter, and binding sets nothing per position, so each row shows the layout exactly as
 * inflated.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * 文件描述: 积分
 */
public class ShopCarClearIntegralDialogAdapter extends RecylerViewBaseAdapter<String> {

    public ShopCarClearIntegralDialogAdapter(Context context, List<String> data, RecyclerViewItemClickHelp<String> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, whatever the view type i is.
        return new ViewHolder(getView(R.layout.shopcar_clear_integral_dialog_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
