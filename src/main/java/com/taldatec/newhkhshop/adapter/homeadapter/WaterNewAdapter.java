/*
 * Shows recommended home-page products as an image with the product name, and opens the product's
 * detail screen when a row is tapped. onCreateViewHolder inflates home_commend_waternew_itemm, and
 * onBindViewHolder fills the holder from the Water at the position. Each tap also sends a custom
 * analytics event.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.List;

/**
 * Describe:首页推荐列表Adapter
 */

public class WaterNewAdapter extends RecylerViewBaseAdapter<Water> {
    public WaterNewAdapter(Context context, List<Water> list, RecyclerViewItemClickHelp<Water> clickHelp) {
        super(context, list, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = getView(R.layout.home_commend_waternew_itemm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Water miaoSha = getItem(position);
        if (holder instanceof ViewHolder) {
            //显示图片
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(miaoSha.getImg()), ((ViewHolder) holder).ivMiaoshaItem);
            //显示商品名称
            ((ViewHolder) holder).tvMiaoshaYuanjia.setText(miaoSha.getSalename());
            ((ViewHolder) holder).tvMiaoshaYuanjia.setTextColor(Color.parseColor("#333333"));
            // A new listener is set on the whole row on each bind and replaces the one left from
            // the row's previous item; miaoSha is final so the listener captures it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // Here "cid" comes from the Water's id and "pid" from its pid, unlike
                    // ShopAdapter, which sends urlid as "pid".
                    intent.putExtra("cid",miaoSha.getId());
                    intent.putExtra("pid", miaoSha.getPid());
                    context.startActivity(intent);

                    //阿里云统计点击事件
                    MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder("HomeWaterTwo");
                    // Each tap sends one custom event named "HomeWaterTwo" through the default MAN
                    // analytics tracker, after the detail screen has been requested.
                    MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(builder.build());
                }
            });
        }
    }

    /**内部类*/
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_miaosha_item)
        ImageView ivMiaoshaItem;
        @BindView(R.id.tv_miaosha_yuanjia)
        TextView tvMiaoshaYuanjia;

        /**
         * Binds both fields once per holder, before any bind call reads them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
