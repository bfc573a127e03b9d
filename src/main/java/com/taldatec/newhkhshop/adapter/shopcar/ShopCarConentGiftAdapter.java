/*
 * Lists the gifts attached to one shop-car product, each with an image, a name and a
 * spec-and-quantity line. Data and click handling come from RecylerViewBaseAdapter: getItem
 * supplies each gift and clickHelp receives taps. A tap on a row goes to onViewClick with that
 * gift, not to onItemClick.
 */
package com.taldatec.newhkhshop.adapter.shopcar;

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
import com.taldatec.newhkhshop.bean.ShopCarZengPin;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * 购物车  商品包含的赠品
 *
 */

public class ShopCarConentGiftAdapter extends RecylerViewBaseAdapter<ShopCarZengPin> {

    public ShopCarConentGiftAdapter(Context context, List<ShopCarZengPin> data, RecyclerViewItemClickHelp<ShopCarZengPin> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.shopcar_content_shop_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ShopCarZengPin det = getItem(position);
        if (holder instanceof ViewHolder) {
            // The gift image source is passed to Glide as given, without any URL prefixing.
            GlideUtil.loadImage(context,det.getZpurl(),((ViewHolder) holder).ivTu);
            ((ViewHolder) holder).tvGuige.setText(det.getPropValue() + "×" +det.getFnum());
            ((ViewHolder) holder).tvName.setText(det.getZpcomName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and gift are captured at bind time, and each rebind replaces
                    // the listener with the current row's gift.
                    clickHelp.onViewClick(position,det);
                }
            });
        }
    }

    /**
     * Views are assigned by the generated ViewBinding class during ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.iv_tu)
      ImageView ivTu;
      @BindView(R.id.tv_name)
      TextView tvName;
      @BindView(R.id.tv_guige)
      TextView tvGuige;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
