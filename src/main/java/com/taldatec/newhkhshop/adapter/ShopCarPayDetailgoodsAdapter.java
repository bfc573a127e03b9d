/*
 * Each list position becomes a row built by onCreateViewHolder and filled by onBindViewHolder. The
 * base adapter keeps the data and the click helper, and this class sets no click listener.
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
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;

import java.util.ArrayList;

/**
 * The gifts of a checkout (name and count), from the settlement's comgift lists.
 */
public class ShopCarPayDetailgoodsAdapter extends RecylerViewBaseAdapter<TotalPriceBean.ComgiftbBean.GiftBean> {

    public ShopCarPayDetailgoodsAdapter(Context context, ArrayList<TotalPriceBean.ComgiftbBean.GiftBean> data,
                                        RecyclerViewItemClickHelp<TotalPriceBean.ComgiftbBean.GiftBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(getView(R.layout.item_shop_car_pay_detail_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TotalPriceBean.ComgiftbBean.GiftBean gift = getItem(position);
        // Every holder from onCreateViewHolder is this ViewHolder, so the check only guards the
        // cast.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).giftName.setText(gift.getGname());
            ((ViewHolder) holder).giftNum.setText("×" + gift.getGnum());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.gift_num)
        TextView giftNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here means giftName and giftNum are set before any onBindViewHolder call
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
