/*
 * Builds one row per HomeLoveShop in the list held by the base adapter and fills it at bind time.
 * The click helper, also from the base class, receives taps. Each bind resets the row's listener,
 * so a recycled row reports the item it now shows.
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
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * "Guess you like" goods under the cart, in a two-column grid: image, name and price. A tap goes
 * to onItemClick with the item's position, where the cart opens the goods detail.
 */
public class ShopCarLoveAdapter extends RecylerViewBaseAdapter<HomeLoveShop> {

    public ShopCarLoveAdapter(Context context, List<HomeLoveShop> data, RecyclerViewItemClickHelp<HomeLoveShop> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_shop_car_love, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // love is read once and captured by the listener below, so a tap reports the item bound
        // here. The price line shows ¥ before getXsprice, so a price of 12.5 gives ¥12.5.
        final HomeLoveShop love = getItem(position);
        if (holder instanceof ViewHolder) {
            // The raw image address is passed through Constants.getUrlStr before GlideUtil loads
            // it.
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(love.getImgurl()), ((ViewHolder) holder).loveImage);
            ((ViewHolder) holder).loveName.setText(love.getSaleName());
            ((ViewHolder) holder).lovePrice.setText("¥" + love.getXsprice());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is the row view's id, and position is the one passed to
                    // this bind call.
                    clickHelp.onItemClick(v.getId(), position, love);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.love_image)
        ImageView loveImage;
        @BindView(R.id.love_name)
        TextView loveName;
        @BindView(R.id.love_price)
        TextView lovePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
