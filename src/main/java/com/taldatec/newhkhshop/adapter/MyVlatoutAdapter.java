package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One section of a vlayout page: itemCount rows of one layout, placed by the given LayoutHelper.
 * Callers subclass it anonymously and fill the rows in onBindViewHolder (calling super first).
 */
public class MyVlatoutAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private int layout;
    private int itemCount;
    private int viewType;

    public MyVlatoutAdapter(Context context, LayoutHelper layoutHelper, @LayoutRes int layout, int itemCount, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layout = layout;
        this.itemCount = itemCount;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    /**
     * Binds nothing itself; subclasses fill the row.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
