/*
 * Adds one fixed block to a vlayout DelegateAdapter page by inflating home_one_class_text_view and
 * binding no data to it. A LinearLayoutHelper sized to one item is created in the constructor to
 * match getItemCount, so the block always occupies exactly one row of the page.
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

public class HomeClassAdapter1 extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context context;
    private int viewType;
    LinearLayoutHelper layoutHelper;

    public HomeClassAdapter1(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
        // The field starts out null, so every instance builds its own single-item linear helper
        // here.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            // Kept equal to getItemCount so vlayout and the adapter agree on one row.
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
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_one_class_text_view, parent, false));
    }

    /**
     * Binds nothing; the content is whatever home_one_class_text_view inflates to.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Same view type for the only position, as given to the constructor.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
