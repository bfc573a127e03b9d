/*
 * Lists IntegralBean rows, each holding a title and a horizontal RecyclerView of goods.
 * onCreateViewHolder inflates me_integral_item into a ViewHolder bound by ButterKnife. Binding
 * gives every row a new horizontal LinearLayoutManager and a new IntegralItemGoodsAdapter over
 * five new IntegralItemGoodsBean objects.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.IntegralBean;
import com.taldatec.newhkhshop.bean.IntegralItemGoodsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecylerViewBaseAdapter<IntegralBean> {
    public IntegralAdapter(Context context, List<IntegralBean> list, RecyclerViewItemClickHelp<IntegralBean> recyclerViewItemClickHelp) {
        super(context, list, recyclerViewItemClickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_integral_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder above, and fails for any
        // other type.
        ViewHolder v = (ViewHolder) holder;
        // Each bind replaces the inner list's layout manager and adapter, so a recycled row drops
        // whatever its previous binding attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        v.contentList.setLayoutManager(layoutManager);
        // Five entries give five cells in the inner list.
        List<IntegralItemGoodsBean> items = new ArrayList<>();
        items.add(new IntegralItemGoodsBean());
        items.add(new IntegralItemGoodsBean());
        items.add(new IntegralItemGoodsBean());
        items.add(new IntegralItemGoodsBean());
        items.add(new IntegralItemGoodsBean());
        v.adapter = new IntegralItemGoodsAdapter(context,items,new RecyclerViewItemClickHelp<IntegralItemGoodsBean>(){

            @Override
            public void onViewClick(int id, IntegralItemGoodsBean obj) {

            }

            @Override
            public void onItemClick(int position, int id, IntegralItemGoodsBean obj) {

            }
        });
        v.contentList.setAdapter(v.adapter);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content_list)
        RecyclerView contentList;
        /**
         * Adapter of the inner list, replaced on every bind.
         */
        IntegralItemGoodsAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
