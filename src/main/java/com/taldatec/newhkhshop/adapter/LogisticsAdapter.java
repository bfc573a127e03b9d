/*
 * Binds each delivery step bean to three texts in one row layout. The rows are display only: no
 * listener is attached, so the clickHelp given to the base adapter gets no calls from here. The
 * views come from ButterKnife.bind in the holder.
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
import com.taldatec.newhkhshop.bean.LogisticsBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * The delivery steps of a sub-order, in the order the server sends them: state, detail, time.
 */
public class LogisticsAdapter extends RecylerViewBaseAdapter<LogisticsBean> {

    /**
     * The list passed here is handed to the base adapter, which getItem reads from.
     */
    public LogisticsAdapter(Context context, List<LogisticsBean> data, RecyclerViewItemClickHelp<LogisticsBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same item_logistics layout.
        return new ViewHolder(getView(R.layout.item_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean is read from the base adapter by position, and its three strings are placed as
        // they are, with no formatting.
        final LogisticsBean bean = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).logisticsState.setText(bean.getStatename());
            ((ViewHolder) holder).logisticsContents.setText(bean.getContents());
            ((ViewHolder) holder).logisticsTime.setText(bean.getCreattime());
        }
    }

    /**
     * LogisticsAdapter$ViewHolder_ViewBinding fills these package-private fields when
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logistics_state)
        TextView logisticsState;
        @BindView(R.id.logistics_contents)
        TextView logisticsContents;
        @BindView(R.id.logistics_time)
        TextView logisticsTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
