/*
 * Binds each favourite bean to its row and sends both tap kinds to one callback object. The row
 * shows the bean's edit and select flags, which the adapter only reads; changing them and
 * refreshing the list is up to the caller.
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
import com.taldatec.newhkhshop.bean.CollectBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemLongClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * My favourite goods: image, name and price. In edit mode each row shows a tick for its select
 * flag. A tap goes to onViewClick, a long press to onViewLongClick.
 */
public class CollectAdapter extends RecylerViewBaseAdapter<CollectBean> {

    /**
     * This is the same object the constructor hands to the base adapter as clickHelp, kept here
     * with its long-click type so onViewLongClick can be called.
     */
    private RecyclerViewItemLongClickHelp<CollectBean> longClickHelp;

    /**
     * One callback serves both taps, so a caller passes a single RecyclerViewItemLongClickHelp for
     * clicks and long presses.
     */
    public CollectAdapter(Context context, List<CollectBean> data, RecyclerViewItemLongClickHelp<CollectBean> clickHelp) {
        super(context, data, clickHelp);
        this.longClickHelp = clickHelp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CollectBean bean = getItem(position);
        if (holder instanceof ViewHolder) {
            // The tick is shown only in edit mode; both icons are set so recycled rows are right.
            if (bean.isEdit()) {
                ((ViewHolder) holder).collectCheck.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).collectCheck.setVisibility(View.GONE);
            }
            // The icon follows the select flag even while the tick is hidden, so a row already
            // shows its right state when edit mode turns on.
            if (bean.isSelect()) {
                ((ViewHolder) holder).collectCheck.setImageResource(R.drawable.icon_xz_shopcar);
            } else {
                ((ViewHolder) holder).collectCheck.setImageResource(R.drawable.icon_wxz_shopcar);
            }
            // The image is loaded on every bind, so a recycled row's ImageView is given this
            // bean's picture.
            GlideUtil.loadImage(context, bean.getImgurl(), ((ViewHolder) holder).collectImage);
            ((ViewHolder) holder).collectName.setText(bean.getComName());
            ((ViewHolder) holder).collectPrice.setText("¥" + bean.getXsprice());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps use the stored long-click helper, which is the same object as the base
                    // adapter's clickHelp.
                    longClickHelp.onViewClick(position, bean);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    longClickHelp.onViewLongClick(position, bean);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire when the finger lifts.
                    return true;
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills these fields through CollectAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collect_check)
        ImageView collectCheck;
        @BindView(R.id.collect_image)
        ImageView collectImage;
        @BindView(R.id.collect_name)
        TextView collectName;
        @BindView(R.id.collect_price)
        TextView collectPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
