/*
 * Renders HomeLoveShop items as product cards. Each bind puts the image, keys, sale name, price, a
 * follower count and an optional activity tag into a ViewHolder, and ButterKnife fills that holder
 * from home_commend_love_itemm. A tap opens GoodsDetailActivity with the item's pid and id, then
 * reports the tap to clickHelp. context, clickHelp, getItem and getView come from
 * RecylerViewBaseAdapter.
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
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class LoveAdapter extends RecylerViewBaseAdapter<HomeLoveShop> {
    public LoveAdapter(Context context, List<HomeLoveShop> mDatas, RecyclerViewItemClickHelp<HomeLoveShop> clickHelp) {
        super(context, mDatas, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.home_commend_love_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Writes a log line at error level for every bind, with the bound position.
        Log.e("LoveAdapter", "fragment 猜您喜欢 " + position);
        final HomeLoveShop love = getItem(position);
        if (holder instanceof ViewHolder) {
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(love.getImgurl()), ((ViewHolder) holder).ivShopTu1);
            ((ViewHolder) holder).tvShopMiaoshu1.setText(love.getKeys());
            ((ViewHolder) holder).tvShopName1.setText(love.getSaleName());
            ((ViewHolder) holder).tvShopMoneyXian1.setText(love.getXsprice());

            // count stays 0 when gzcn is empty. Otherwise gzcn must parse as a decimal int, or
            // Integer.valueOf throws NumberFormatException and the bind fails.
            int count = 0;
            if (!StringUtils.empty(love.getGzcn())) {
                count = Integer.valueOf(love.getGzcn());
            }
            // Counts of 100 and above are capped in the label: "250" gives "99+人关注", "57" gives
            // "57人关注", and an empty gzcn gives "0人关注".
            if (count >= 100) {
                ((ViewHolder) holder).tvShopPinglun1.setText("99+人关注");
            } else {
                ((ViewHolder) holder).tvShopPinglun1.setText(count + "人关注");
            }

            // Both branches set visibility, so a recycled holder that showed a tag for an earlier
            // item hides it when this item has none.
            if (ToolsUtils.isNotNull(love.getActtype())) {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvShopMiaosha1.setText(love.getActtype());
            } else {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is started before clickHelp.onViewClick runs, and starting it
                    // from context needs a context that can launch activities.
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", love.getPid());
                    intent.putExtra("cid", love.getId());
                    context.startActivity(intent);
                    clickHelp.onViewClick(position, love);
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

        /**
         * Binding runs once per holder here, not on every onBindViewHolder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
