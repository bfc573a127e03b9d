/*
 * Renders a single header row for the points section using the home_jifen_title_view layout. The
 * only interaction is the tv_more text, whose tap is forwarded to the supplied click callback. The
 * row count is fixed at one, both in the layout helper and in getItemCount.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

/**
 * 积分的标题
 *
 */

public class JifeiTitleTextAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private int viewType;
    private Context context;
    /**
     * Receives taps on the "more" text; never called for any other view.
     */
    RecyclerViewItemClickHelp<String> clickHelp;
    LinearLayoutHelper layoutHelper;

    public JifeiTitleTextAdapter(int viewType, Context context, RecyclerViewItemClickHelp<String> clickHelp) {
        this.viewType = viewType;
        this.context = context;
        this.clickHelp = clickHelp;
        // The field is always null on entry here, so each instance builds its own one-item linear
        // helper.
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
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_jifen_title_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        TextView tvMore = holder.getView(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's id lets the listener tell this tap apart, and an empty string
                // stands in for item data because the header has none.
                clickHelp.onItemClick(v.getId(),position,"");
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, matching the helper's item count set in the constructor.
        return 1;
    }

}
