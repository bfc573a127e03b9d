/*
 * Shows the shop-car rows, each holding a nested list of that row's goods, plus an optional coupon
 * image shared by all rows. On bind, each row gets a fresh layout manager and a
 * ShopCarConentItemAdapter over shopCar.getMyGoods(). Item-level clicks in the nested list are
 * forwarded to this adapter's callback together with the whole ShopCar. View clicks open either
 * the points-goods or the regular goods detail screen. setmsg supplies the coupon image source
 * used by every row.
 */
package com.taldatec.newhkhshop.adapter.shopcar;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralShopGoodDetActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ShopCar;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
 * 购物车Adapter(商家和项目)
 */

public class ShopCarAdapter extends RecylerViewBaseAdapter<ShopCar> {

    /**
     * Image source for the coupon banner; when set, every row shows the same image, and when null
     * or empty, every row hides it.
     */
    private String msg;

    /**
     * Does not refresh the list; rows already bound keep their old banner state until they are
     * bound again.
     */
    public void setmsg(String msg){
        this.msg = msg;
    }

    public ShopCarAdapter(Context context, List<ShopCar> data, RecyclerViewItemClickHelp<ShopCar> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.shopcar_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ShopCar shopCar = getItem(position);
        if (holder instanceof ViewHolder) {
            // A new layout manager and nested adapter are attached on every bind, so a recycled
            // row never shows the goods of the store it held before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            ((ViewHolder) holder).itemListview.setLayoutManager(layoutManager);
            if(ToolsUtils.isNotNull(msg)){
                ((ViewHolder) holder).ivYouhuiquan.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(context,msg, ((ViewHolder) holder).ivYouhuiquan);
            }else {
                ((ViewHolder) holder).ivYouhuiquan.setVisibility(View.GONE);
            }
            /***** 设置商品适配器 *****/
            ShopCarConentItemAdapter itemAdapter = new ShopCarConentItemAdapter(context, shopCar.getMyGoods(), new RecyclerViewItemClickHelp<ShopCarDet>() {
                @Override
                public void onItemClick(int viewId, int position, ShopCarDet shopCarDet) {
                    // The outer callback receives the nested item's position and view id, paired
                    // with the whole ShopCar rather than the single ShopCarDet.
                    clickHelp.onItemClick(viewId, position, shopCar);
                }

                @Override
                public void onViewClick(final int position, final ShopCarDet det) {
                    // "True" or "true" opens the points-goods detail; null or any other value opens
                    // the regular goods detail.
                    if ("True".equalsIgnoreCase(det.getIsjf())) {
                        Intent intent = new Intent(context, IntegralShopGoodDetActivity.class);
                        intent.putExtra("pid",det.getPid());
                        intent.putExtra("cid",det.getCid());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid",det.getPid());
                        intent.putExtra("cid",det.getCid());
                        context.startActivity(intent);
                    }
                }
            });
            ((ViewHolder) holder).itemListview.setAdapter(itemAdapter);
            ((ViewHolder) holder).ivYouhuiquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the position is the outer row's position, captured at bind time, so
                    // coupon taps and nested item taps report positions from different lists.
                    clickHelp.onItemClick(v.getId(),position,shopCar);
                }
            });
        }
    }

    /**
     * Holder whose two views are filled by the generated ViewBinding class when ButterKnife.bind
     * runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_youhuiquan)
        ImageView ivYouhuiquan;
        @BindView(R.id.item_listview)
        RecyclerView itemListview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
