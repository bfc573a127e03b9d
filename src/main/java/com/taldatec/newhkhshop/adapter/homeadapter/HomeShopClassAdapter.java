/*
 * Lists product categories as tiles: each com.taldatec.newhkhshop.bean.Class row shows its icon
 * and name, and tapping it opens ReclassifyActivity for that class. onCreateViewHolder inflates
 * the tile and binds its two views through ButterKnife, and onBindViewHolder reads the item from
 * getItem and fills them. The fully qualified bean name keeps it apart from java.lang.Class, which
 * every Java file imports implicitly.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

public class HomeShopClassAdapter extends RecylerViewBaseAdapter<com.taldatec.newhkhshop.bean.Class> {

    public HomeShopClassAdapter(Context context, List<com.taldatec.newhkhshop.bean.Class> data, RecyclerViewItemClickHelp<com.taldatec.newhkhshop.bean.Class> itme_click) {
        super(context, data, itme_click);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(R.layout.home_shop_class_itemm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declaring the bean final lets the click listener below capture it.
        final com.taldatec.newhkhshop.bean.Class classBean = getItem(position);
        if (holder instanceof ViewHolder) {
            // The icon path passes through Constants.getUrlStr before GlideUtil loads it
            // fit-center into the tile.
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(classBean.getIcon()), ((ViewHolder) holder).moreImage);

            ((ViewHolder) holder).moreType.setText(classBean.getClassName());
            // The listener is set on the whole tile and replaced on every bind, so a recycled tile
            // opens the class it now shows; it passes the class name as name and the class number
            // as id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ReclassifyActivity.class);
                    intent.putExtra("name", classBean.getClassName());
                    intent.putExtra("id", classBean.getClassNo());
                    context.startActivity(intent);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.more_image)
        ImageView moreImage;
        @BindView(R.id.more_type)
        TextView moreType;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor runs once per holder, not on every rebind.
            ButterKnife.bind(this, view);
        }
    }
}
