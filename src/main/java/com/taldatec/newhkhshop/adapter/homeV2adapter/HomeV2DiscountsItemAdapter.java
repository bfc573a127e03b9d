/*
 * Adapts a list of strings for a plain RecyclerView, inflating the store-discount item layout
 * through the base class's getView and wrapping it in a BaseViewHolder. The constructor hands the
 * data and click helper to RecylerViewBaseAdapter, whose data list drives the row count.
 */
package com.taldatec.newhkhshop.adapter.homeV2adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class HomeV2DiscountsItemAdapter extends RecylerViewBaseAdapter<String> {

    public HomeV2DiscountsItemAdapter(Context context, List<String> data, RecyclerViewItemClickHelp<String> helper) {
        super(context, data, helper);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = getView(R.layout.home_v2_store_discounts_item, parent, false);
        return new BaseViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // There is one row per string, and an empty list shows no rows.
        return data.size();
    }
}
