package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * Photo item adapter without a delete button (PhotoSelecteDeleteAdapter has one). The caller
 * gives the item layout, which must hold an ImageView with id content, and a helper that binds
 * each row.
 */
public class PhotoSelecteAdapter<T> extends RecylerViewBaseAdapter<T> {
    private int layout;
    private AdapterHelpter adapterHelpter;

    public PhotoSelecteAdapter(Context context, List<T> data, RecyclerViewItemClickHelp<T> clickHelp, int layout, AdapterHelpter adapterHelpter) {
        super(context, data, clickHelp);
        this.layout = layout;
        this.adapterHelpter = adapterHelpter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With a helper set, the helper owns all binding for the row; otherwise a tap is reported.
        if (adapterHelpter != null) {
            adapterHelpter.onBindViewHolder((ViewHolder) holder, position);
        } else if (holder instanceof ViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickHelp.onViewClick(position, getItem(position));
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        public ImageView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds one row of PhotoSelecteAdapter.
     */
    public interface AdapterHelpter {
        void onBindViewHolder(ViewHolder viewHolder, final int position);
    }
}
