/*
 * Shows each tag's label and colours it by its select flag. The adapter changes the bean itself
 * when a tap toggles the flag, then redraws that row and tells the callback. Whether rows react to
 * taps is fixed once by the editable flag given to the constructor.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.EvaluateTagBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * Evaluation tags in a grid. Selected tags are drawn in the highlight colour. When editable, a tap
 * toggles the tag's select flag, which the evaluate screen reads back on submit.
 */
public class EvaluateLevelAdapter extends RecylerViewBaseAdapter<EvaluateTagBean> {

    /**
     * This is set only in the constructor. When it is false, every bind removes the row's click
     * listener, so the tags cannot be changed.
     */
    private boolean editable;

    /**
     * The same data list is shared with the caller, so toggles made here show up in the caller's
     * beans.
     */
    public EvaluateLevelAdapter(Context context, List<EvaluateTagBean> data, boolean editable, RecyclerViewItemClickHelp<EvaluateTagBean> clickHelp) {
        super(context, data, clickHelp);
        this.editable = editable;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_evaluate_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final EvaluateTagBean bean = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).levelText.setText(bean.getDatalable());
            // Both states are set, so a recycled holder shows this tag's state.
            if (bean.isSelect()) {
                ((ViewHolder) holder).levelText.setTextColor(context.getResources().getColor(R.color.color_no_001));
            } else {
                ((ViewHolder) holder).levelText.setTextColor(context.getResources().getColor(R.color.color_no_021));
            }
            if (editable) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped on the bean before anything else, so the list holds
                        // the new state when the callback runs. For example, a selected tag that
                        // is tapped becomes unselected.
                        bean.setSelect(!bean.isSelect());
                        // Rebinding only this row repaints its colour, here from color_no_001 to
                        // color_no_021 in the example above, and fits a new listener to it.
                        notifyItemChanged(position);
                        clickHelp.onViewClick(position, bean);
                    }
                });
            } else {
                // In read-only mode, binding a recycled holder drops any listener it had before.
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Its levelText field is set by EvaluateLevelAdapter$ViewHolder_ViewBinding during
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.level_text)
        TextView levelText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
