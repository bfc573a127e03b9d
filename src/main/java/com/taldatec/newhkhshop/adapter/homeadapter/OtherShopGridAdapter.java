/*
 * Lists ClassShopDet items. onBindViewHolder writes the image, keys, sale name, price, a follower
 * label and an optional activity tag into a ViewHolder, and ButterKnife fills that holder from
 * home_other_shop_grid_item. A tap opens GoodsDetailActivity carrying the item's pid and id.
 * clickHelp is kept by RecylerViewBaseAdapter but is not called from the click. Unlike
 * LoveAdapter, the follower label keeps the raw count and only appends a plus sign.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class OtherShopGridAdapter extends RecylerViewBaseAdapter<ClassShopDet> {

    public OtherShopGridAdapter(Context context, List<ClassShopDet> mDatas, RecyclerViewItemClickHelp<ClassShopDet> clickHelp) {
        super(context, mDatas, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates the same layout.
        return new ViewHolder(getView(R.layout.home_other_shop_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Logs every bind at error level together with its position.
        Log.e("OtherShopGridAdapter", "shopfragment 新品Item " + position);
        final ClassShopDet love = getItem(position);
        if (holder instanceof ViewHolder) {
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(love.getImg()), ((ViewHolder) holder).ivShopTu1);
            ((ViewHolder) holder).tvShopMiaoshu1.setText(love.getKeys());
            ((ViewHolder) holder).tvShopName1.setText(love.getSalename());
            ((ViewHolder) holder).tvShopMoneyXian1.setText(love.getXsprice());

            // The label is set when gzcn is present and cleared otherwise; a present gzcn must be a
            // decimal integer, or Integer.valueOf throws NumberFormatException.
            if (ToolsUtils.isNotNull(love.getGzcn())) {
                // Only values above 100 get the plus: "150" shows "150+人关注", while "100" and "42"
                // show "100人关注" and "42人关注". The number itself is never capped.
                if (Integer.valueOf(love.getGzcn()) > 100) {
                    ((ViewHolder) holder).tvShopPinglun1.setText(love.getGzcn() + "+" + "人关注");
                } else {
                    ((ViewHolder) holder).tvShopPinglun1.setText(love.getGzcn() + "人关注");
                }
            } else {
                ((ViewHolder) holder).tvShopPinglun1.setText("");
            }

            // Visibility is set in both branches, so a recycled holder cannot keep the tag of an
            // item bound to it before.
            if (ToolsUtils.isNotNull(love.getActtype())) {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvShopMiaosha1.setText(love.getActtype());
            } else {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen starts straight from the adapter's context, and no
                    // clickHelp callback follows, unlike in LoveAdapter.
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", love.getPid());
                    intent.putExtra("cid", love.getId());
                    context.startActivity(intent);
                }
            });

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_tu1)
        ImageView ivShopTu1;
        @BindView(R.id.tv_shop_name1)
        TextView tvShopName1;
        @BindView(R.id.tv_shop_miaoshu1)
        TextView tvShopMiaoshu1;
        @BindView(R.id.tv_shop_money_xian1)
        TextView tvShopMoneyXian1;
        @BindView(R.id.tv_shop_miaosha1)
        TextView tvShopMiaosha1;
        @BindView(R.id.tv_shop_pinglun1)
        TextView tvShopPinglun1;
        @BindView(R.id.ll_dibu_shop_1)
        LinearLayout llDibuShop1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
