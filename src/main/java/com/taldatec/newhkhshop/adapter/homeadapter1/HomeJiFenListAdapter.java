/*
 * Presents a horizontally scrolling strip as a single row of a vlayout page. The row inflates
 * single_recyleview, and each bind gives that RecyclerView a horizontal LinearLayoutManager and a
 * new JiFenAdapter built from the constructor's list and click helper. The outer adapter always
 * reports one item, so the list's length only affects the inner strip.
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
import com.taldatec.newhkhshop.adapter.homeadapter.JiFenAdapter;
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class HomeJiFenListAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context context;
    private int viewType;
    private List<IntegralDetBean.JfentityBean> miaoShas;
    private RecyclerViewItemClickHelp<IntegralDetBean.JfentityBean> clickHelp;
    private LinearLayoutHelper layoutHelper;

    public HomeJiFenListAdapter(Context context, int viewType,  List<IntegralDetBean.JfentityBean> miaoShas, RecyclerViewItemClickHelp<IntegralDetBean.JfentityBean> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.miaoShas = miaoShas;
        this.clickHelp = clickHelp;
        // Created unconditionally with one item, matching getItemCount.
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
        // The cast requires single_recyleview's root view to be a RecyclerView; any other root
        // throws ClassCastException here.
        RecyclerView itemView = (RecyclerView) holder.itemView;
        // With nested scrolling off, the inner list does not pass scroll events up to the outer
        // vertical list, so vertical drags keep moving the page.
        itemView.setNestedScrollingEnabled(false);
        // A new manager and adapter are installed on every bind, replacing any earlier ones on a
        // recycled view, so the strip starts again from its first item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemView.setLayoutManager(linearLayoutManager);
        // Clicks inside the strip are handled by JiFenAdapter through the helper passed in here.
        itemView.setAdapter(new JiFenAdapter(context,miaoShas,clickHelp));
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one row; the list size is not reflected here.
        return 1;
    }
}
