/*
 * Puts a horizontally scrolling list of Water items into a single row of a vlayout page. That one
 * row is itself a RecyclerView. Each bind gives it a new horizontal LinearLayoutManager and a new
 * WaterNewAdapter over the same list.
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
import com.taldatec.newhkhshop.adapter.homeadapter.WaterNewAdapter;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

public class HomeWaterListAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private List<Water> miaoShas;
    private Context context;
    private RecyclerViewItemClickHelp<Water> clickHelp;
    private LinearLayoutHelper layoutHelper;
    private int viewType;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public HomeWaterListAdapter(Context context,int viewType, List<Water> miaoShas, RecyclerViewItemClickHelp<Water> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.miaoShas = miaoShas;
        this.clickHelp = clickHelp;
        layoutHelper = new LinearLayoutHelper();
        // One row, matching getItemCount.
        layoutHelper.setItemCount(1);
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of single_recyleview must be a RecyclerView, because onBindViewHolder casts
        // itemView to one.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.single_recyleview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        // Turning off nested scrolling stops the inner list from passing its scrolling to the
        // outer page.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The third argument passes no click callback. Each bind also builds a new layout manager,
        // so the horizontal scroll position goes back to the start whenever the row is rebound.
        WaterNewAdapter adapter = new WaterNewAdapter(context, miaoShas, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
