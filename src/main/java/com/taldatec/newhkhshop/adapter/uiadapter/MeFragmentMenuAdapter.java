/*
 * Turns each MeMenuItemBean into a row with an icon and a label. onCreateViewHolder builds and
 * binds the row, and onBindViewHolder fills it and attaches a listener that hands the position and
 * item to the base adapter's click helper.
 */
package com.taldatec.newhkhshop.adapter.uiadapter;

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
import com.taldatec.newhkhshop.bean.uibean.MeMenuItemBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.List;

/**
 * The menu rows of the legacy account page: icon and name. A tap reports the row's index and item
 * through onViewClick; the page opens the item's intent class.
 */
public class MeFragmentMenuAdapter extends RecylerViewBaseAdapter<MeMenuItemBean> {

    public MeFragmentMenuAdapter(Context context, List<MeMenuItemBean> data, RecyclerViewItemClickHelp<MeMenuItemBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_me_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // item is final so the listener below reports the item bound here. getIconRes goes to
        // setImageResource, so it must be a drawable resource id.
        final MeMenuItemBean item = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).menuIcon.setImageResource(item.getIconRes());
            ((ViewHolder) holder).menuName.setText(item.getName());
            // The listener is reset on every bind, since a recycled row would otherwise keep the
            // listener of its previous position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses onViewClick rather than onItemClick, which ShopCarLoveAdapter
                    // uses, so no view id is passed.
                    clickHelp.onViewClick(position, item);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_icon)
        ImageView menuIcon;
        @BindView(R.id.menu_name)
        TextView menuName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
