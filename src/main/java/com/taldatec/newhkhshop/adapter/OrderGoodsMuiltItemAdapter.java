/*
 * Shows one image per order product and reports which thumbnail was tapped. The URL is read from
 * the bean at each bind and given to GlideUtil with the holder's ImageView, and a new listener
 * replaces the old one on each recycled row.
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
import com.taldatec.newhkhshop.bean.OrderProductListBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * The thumbnail strip of an order with several goods. A tap on a thumbnail is reported through
 * onViewClick.
 */
public class OrderGoodsMuiltItemAdapter extends RecylerViewBaseAdapter<OrderProductListBean> {

    /**
     * The clickHelp given here is the one the tap listener below calls.
     */
    public OrderGoodsMuiltItemAdapter(Context context, List<OrderProductListBean> data, RecyclerViewItemClickHelp<OrderProductListBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each thumbnail uses the item_order_goods_muilt layout, whatever the viewType.
        return new ViewHolder(getView(R.layout.item_order_goods_muilt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final OrderProductListBean bean = getItem(position);
        if (holder instanceof ViewHolder) {
            // This uses GlideUtil's center-crop loader, not the loadImage method used by
            // CollectAdapter.
            GlideUtil.loadImageCenterCrop(context, bean.getImgurl(), ((ViewHolder) holder).goodsImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the position and bean captured at this bind.
                    clickHelp.onViewClick(position, bean);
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
