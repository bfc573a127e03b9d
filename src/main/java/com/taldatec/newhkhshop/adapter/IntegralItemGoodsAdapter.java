/*
 * Shows IntegralItemGoodsBean cells, which IntegralAdapter uses for the horizontal list inside
 * each of its rows. onCreateViewHolder inflates me_integral_item_goods into a ViewHolder, and
 * ButterKnife binds its head image and point text.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.IntegralItemGoodsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class IntegralItemGoodsAdapter extends RecylerViewBaseAdapter<IntegralItemGoodsBean> {
    public IntegralItemGoodsAdapter(Context context, List<IntegralItemGoodsBean> list, RecyclerViewItemClickHelp<IntegralItemGoodsBean> recyclerViewItemClickHelp) {
        super(context, list, recyclerViewItemClickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must hold views with the ids head and point, or the ButterKnife bind in
        // ViewHolder fails.
        return new ViewHolder(getView(R.layout.me_integral_item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Inner non-static class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.point)
        TextView point;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
