/*
 * Turns each String in the list into a row showing one image. onCreateViewHolder builds the row
 * and binds its ImageView, and onBindViewHolder passes the string and the base adapter's context
 * to GlideUtil.loadImage.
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

import java.util.ArrayList;

/**
 * The images of the goods just paid for, as a horizontal strip on the pay-finished page. It
 * reports no clicks (the page passes no click helper).
 */
public class payfinishAdapter extends RecylerViewBaseAdapter<String> {

    public payfinishAdapter(Context context, ArrayList<String> data, RecyclerViewItemClickHelp<String> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_pay_finish_goods, whatever its viewType.
        return new ViewHolder(getView(R.layout.item_pay_finish_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The string goes to GlideUtil unchanged, unlike ShopCarLoveAdapter, which first
            // passes its image address through Constants.getUrlStr.
            GlideUtil.loadImage(context, getItem(position), ((ViewHolder) holder).goodsImage);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        ImageView goodsImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // This must run in the constructor so goodsImage is set before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
