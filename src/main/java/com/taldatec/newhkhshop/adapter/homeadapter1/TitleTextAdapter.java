/*
 * Renders a single header row whose only content is a title string fixed at construction. The
 * constructor creates a one-item linear layout helper, which onCreateLayoutHelper returns to the
 * delegate layout. The title is applied on each bind.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;

/**
 * 标题
 *
 */

public class TitleTextAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Shown unchanged on every bind; there is no setter, so changing it needs a new adapter.
     */
    private String title;
    private int viewType;
    private Context context;
    LinearLayoutHelper layoutHelper;

    public TitleTextAdapter(String title, int viewType, Context context) {
        this.title = title;
        this.viewType = viewType;
        this.context = context;
        // The field is always null at this point, so a one-item helper is always created.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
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
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_title_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast requires the root of home_title_view to be a TextView; any other root type
        // throws ClassCastException.
        TextView textView = (TextView) holder.itemView;
        textView.setText(title);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one row, matching the helper's item count.
        return 1;
    }

}
