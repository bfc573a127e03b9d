/*
 * Feeds a RecyclerView with HomeZhuanQuDet rows taken from the data list held by
 * RecylerViewBaseAdapter, skipping the list's first element. getItemCount and onBindViewHolder
 * agree on that offset: the count drops one element, and each position reads the element one
 * further along. Binding fills the image, name, keys, price, a gzcn follower line and an acttype
 * tag. It also makes a tap open GoodsDetailActivity for that entry.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.taldatec.newhkhshop.bean.HomeZhuanQuDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
* 展区
*/
public class ZhuanQuAdapter extends RecylerViewBaseAdapter<HomeZhuanQuDet> {


    public ZhuanQuAdapter(Context context, List<HomeZhuanQuDet> data, RecyclerViewItemClickHelp<HomeZhuanQuDet> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.home_commend_zhuanqu_itemm,parent,false));
    }

    @Override
    public int getItemCount() {
        // One less than the list size because index 0 is never shown as a row. With 5 elements
        // there are 4 rows, showing elements 1 to 4.
        return data.size()-1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Shifted by one to match getItemCount, so position 0 binds element 1 and the last
        // position binds the last element.
        final HomeZhuanQuDet det = getItem(position + 1);
        if (holder instanceof ViewHolder) {
            GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(det.getImg()),((ViewHolder) holder).ivShopTu1);
            ((ViewHolder) holder).tvShopName1.setText(det.getSalename());
            ((ViewHolder) holder).tvShopMiaoshu1.setText(det.getKeys());
            ((ViewHolder) holder).tvShopMoneyXian1.setText(det.getXsprice());
            // Every branch sets the text, so a recycled holder never keeps the previous row's
            // follower line.
            if (ToolsUtils.isNotNull(det.getGzcn())) {
                // A gzcn above 100 gets a plus before the suffix. For example, 150 shows as 150+
                // followed by the suffix, while 100 shows as 100 followed by the suffix.
                if (Integer.valueOf(det.getGzcn()) > 100) {
                    ((ViewHolder) holder).tvShopPinglun1.setText(det.getGzcn() + "+人关注");
                } else {
                    ((ViewHolder) holder).tvShopPinglun1.setText(det.getGzcn() + "人关注");
                }
            } else {
                ((ViewHolder) holder).tvShopPinglun1.setText("");
            }
            // Both branches set visibility, so a recycled row that showed a tag hides it again
            // when this entry has no acttype.
            if (ToolsUtils.isNotNull(det.getActtype())) {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.VISIBLE);
                (((ViewHolder) holder)).tvShopMiaosha1.setText(det.getActtype());
            }else {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.GONE);
            }
            // The listener captures det from this bind. Rebinding the holder installs a new
            // listener, so a tap opens the entry currently shown, passing its urlid as pid and its
            // cid.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,GoodsDetailActivity.class);
                    intent.putExtra("pid",det.getUrlid());
                    intent.putExtra("cid",det.getCid());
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

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // ZhuanQuAdapter$ViewHolder_ViewBinding, so the fields are ready before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }

    }
}
