/*
 * Presents a horizontally scrolling strip of MiaoSha entries as one row of a vlayout page. The row
 * inflates single_recyleview, and each bind installs a horizontal LinearLayoutManager and a new
 * MiaoShaAdapter built from the constructor's list, with null as its third argument. The outer
 * adapter always reports one item, whatever the list holds.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.homeadapter.MiaoShaAdapter;
import com.taldatec.newhkhshop.bean.MiaoSha;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class HomeMiaoShaListAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context context;
    private int viewType;
    private List<MiaoSha> miaoShas;
    private RecyclerViewItemClickHelp<Water> clickHelp;
    private LinearLayoutHelper layoutHelper;

    public HomeMiaoShaListAdapter(Context context, int viewType,  List<MiaoSha> miaoShas, RecyclerViewItemClickHelp<Water> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.miaoShas = miaoShas;
        this.clickHelp = clickHelp;
        // A linear helper of one item, matching getItemCount.
        layoutHelper = new LinearLayoutHelper();
        layoutHelper.setItemCount(1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.single_recyleview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // The inflated root must be a RecyclerView for this cast to succeed.
        RecyclerView itemView = (RecyclerView) holder.itemView;
        // Stops the inner list from passing scroll events to the outer vertical list, so the page
        // keeps scrolling vertically while the strip scrolls sideways.
        itemView.setNestedScrollingEnabled(false);
        // Every bind replaces the manager and adapter on the recycled view, so the strip starts
        // again from its first item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemView.setLayoutManager(linearLayoutManager);
        itemView.setAdapter(new MiaoShaAdapter(context,miaoShas,null));
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always a single row, independent of miaoShas.size().
        return 1;
    }
}
