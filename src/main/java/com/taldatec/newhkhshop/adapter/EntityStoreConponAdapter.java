/*
 * Shows couponShiti store entries in a RecyclerView, one item_entity_story_conpon row each.
 * onCreateViewHolder builds the row through the base adapter's getView and wraps it in a
 * ViewHolder whose fields its binding class fills. onBindViewHolder loads the logo and content
 * image through GlideUtil and sets the name, distance and claim count. A tap anywhere on the row
 * is reported to clickHelp.onViewClick.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.couponShiti;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class EntityStoreConponAdapter extends RecylerViewBaseAdapter<couponShiti> {


    public EntityStoreConponAdapter(Context context, List<couponShiti> data, RecyclerViewItemClickHelp<couponShiti> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_entity_story_conpon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only this adapter's ViewHolder is filled. A holder of any other type is left untouched.
        if (holder instanceof ViewHolder) {
            // Reads straight from data by position. position must therefore be within the list, or
            // get throws.
            GlideUtil.loadImage(context, data.get(position).getLogo(), ((ViewHolder) holder).storeIcon);
            ((ViewHolder) holder).storeName.setText(data.get(position).getName());
            ((ViewHolder) holder).instance.setText(data.get(position).getDistance());
            GlideUtil.loadImageBanner(context, data.get(position).getImgurl(), ((ViewHolder) holder).contentImg);
            ((ViewHolder) holder).lingquCount.setText(data.get(position).getCount());
            // The listener is replaced on each bind. It captures this bind's position and passes
            // it to clickHelp with the item that getItem returns for it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickHelp.onViewClick(position, getItem(position));
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.store_icon)
        ImageView storeIcon;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.instance)
        TextView instance;
        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.content_img)
        ImageView contentImg;
        @BindView(R.id.lingqu_count)
        TextView lingquCount;

        /**
         * ButterKnife.bind looks up the binding class named after this holder and runs it, filling
         * the fields below from the row view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
