/*
 * Adds one fixed block to a vlayout DelegateAdapter page by inflating home_class_view and binding
 * no data to it. The constructor builds a LinearLayoutHelper sized to one item, which matches
 * getItemCount, so the block always takes exactly one row.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;

public class HomeClassAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context context;
    private int viewType;
    LinearLayoutHelper layoutHelper;

    public HomeClassAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
        // The field has no initializer, so this check is true on every construction and each
        // instance gets its own helper.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            // The helper's count of 1 agrees with getItemCount, so vlayout lays out exactly one
            // row for this adapter.
            layoutHelper.setItemCount(1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_class_view, parent, false));
    }

    /**
     * Binds nothing; the row shows only what home_class_view inflates to.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for the single row, taken from the constructor.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
