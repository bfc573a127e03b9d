/*
 * Backs a list of strings with rows inflated from the gift-bag item layout. The constructor passes
 * the data and click callback to the base adapter.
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

public class GiftBagAdapter extends RecylerViewBaseAdapter<String> {
    public GiftBagAdapter(Context context, List<String> data, RecyclerViewItemClickHelp<String> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHodler(getView(R.layout.activity_gift_bag_item,parent,false));
    }

    /**
     * Binding changes no view, so every row shows the layout exactly as inflated, whatever string
     * sits at its position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class ViewHodler extends  RecyclerView.ViewHolder {

        public ViewHodler(View itemView) {
            super(itemView);
            // ViewHodler declares no @BindView fields, so this call has no views to attach.
            ButterKnife.bind(this,itemView);
        }
    }
}
