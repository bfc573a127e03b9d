/*
 * Fills each menu cell from its bean, a drawable id and a name, and sets a listener that reports
 * the tapped cell. The base adapter holds the data, context and clickHelp, and each bind swaps in
 * a new listener for the recycled cell.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.MeItemBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.ArrayList;

/**
 * The menu cells of the account page: icon above name. A tap reports the cell's index and item
 * through onViewClick.
 */
public class MeItemAdapter extends RecylerViewBaseAdapter<MeItemBean> {

    /**
     * Unlike the other adapters in this package, the constructor asks for an ArrayList rather than
     * any List.
     */
    public MeItemAdapter(Context context, ArrayList<MeItemBean> data, RecyclerViewItemClickHelp<MeItemBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every viewType.
        return new ViewHolder(getView(R.layout.item_me_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MeItemBean item = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).meItemIcon.setImageResource(item.getIcon());
            ((ViewHolder) holder).meItemName.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and item are the ones captured at this bind.
                    clickHelp.onViewClick(position, item);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.me_item_icon)
        ImageView meItemIcon;
        @BindView(R.id.me_item_name)
        TextView meItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
