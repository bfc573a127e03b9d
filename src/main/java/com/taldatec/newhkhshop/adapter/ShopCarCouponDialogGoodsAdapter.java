/*
 * Each item is a plain string holding an image address. Every bind hands that string to
 * GlideUtil.loadImage for the row's ImageView and sets a listener that reports the position and
 * string. The holder's view comes from ButterKnife.bind in its constructor.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * The images of the goods a cart coupon applies to, as a horizontal strip in the coupon dialog.
 */
public class ShopCarCouponDialogGoodsAdapter extends RecylerViewBaseAdapter<String> {

    /**
     * The strings list goes to the base adapter; getItem reads from it by position.
     */
    public ShopCarCouponDialogGoodsAdapter(Context context, List<String> data, RecyclerViewItemClickHelp<String> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType uses item_shop_car_coupon_goods.
        return new ViewHolder(getView(R.layout.item_shop_car_coupon_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final String img = getItem(position);
        if (holder instanceof ViewHolder) {
            // The string is passed to the loader unchanged, with the adapter's context.
            GlideUtil.loadImage(context, img, ((ViewHolder) holder).goodsImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap reports the same string that was loaded, along with the position
                    // captured at this bind.
                    clickHelp.onViewClick(position, img);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        ImageView goodsImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
