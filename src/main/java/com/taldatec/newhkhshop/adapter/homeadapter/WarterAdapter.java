/*
 * Shows recommended home-page products, one Water per row: image, name, price, an optional
 * activity tag and optional usable points. There are three tappable areas: the cart icon, the buy
 * button and the whole item block. All three report to the same RecyclerViewItemClickHelp, which
 * tells them apart by the clicked view's id. This adapter opens no screen itself; what each tap
 * does is left to the callback passed to the constructor.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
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
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
 * Describe:首页推荐商品列表Adapter
 */

public class WarterAdapter extends RecylerViewBaseAdapter<Water> {

    public WarterAdapter(Context context, List<Water> list, RecyclerViewItemClickHelp<Water> clickHelp) {
        super(context, list, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = getView(R.layout.home_commend_water_itemm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // position is final so the click listeners made below capture it; it is the position at
        // bind time and is not read again when tapped.
        final Water item = getItem(position);
        // The branches below set the visibility of both the tag and the points row on every bind,
        // because holders are recycled and would otherwise keep the last row's state. The tag uses
        // GONE so its space collapses. The points row uses INVISIBLE so it keeps its space and
        // rows stay the same height.
        if (holder instanceof ViewHolder) {

            //显示图片
            GlideUtil.loadImageFitCenter(context,
                            Constants.getUrlStr(item.getImg()),
                    ((ViewHolder) holder).ivGuanggaoDibu1);
            //显示标题
            ((ViewHolder) holder).tvGuangdaoMiaoshuDibu1.setText(item.getSalename());
            //显示钱数
            ((ViewHolder) holder).tvMoneyXian1.setText(item.getXsprice());

            //有活动类型时显示活动标签
            if (ToolsUtils.isNotNull(item.getActtype())) {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvShopMiaosha1.setText(item.getActtype());
            } else {
                ((ViewHolder) holder).tvShopMiaosha1.setVisibility(View.GONE);
            }
            //可用积分不为空的时候显示
            if (ToolsUtils.isNotNull(item.getCanusejf())) {
                ((ViewHolder) holder).llJinfen.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvKyJifen.setText(item.getCanusejf());
            } else {
                ((ViewHolder) holder).llJinfen.setVisibility(View.INVISIBLE);
            }

            //添加购物车
            ((ViewHolder) holder).ivGouwucheShui1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the cart icon's id, so the callback can tell this tap from the buy
                    // button and item block, together with the bound position and Water.
                    clickHelp.onItemClick(v.getId(), position, item);
                }
            });
            //购买
            ((ViewHolder) holder).tvGoumai1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same callback as the cart icon; only v.getId() differs.
                    clickHelp.onItemClick(v.getId(), position, item);
                }
            });

            //点击商品
            ((ViewHolder) holder).llDibu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The whole item block reports its own id, so a tap here is routed apart from
                    // the cart and buy taps.
                    clickHelp.onItemClick(v.getId(), position, item);
                }
            });

        }
    }


    /******************
     * 内部类
     *********************/
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_guanggao_dibu_1)
        ImageView ivGuanggaoDibu1;
        @BindView(R.id.tv_guangdao_miaoshu_dibu_1)
        TextView tvGuangdaoMiaoshuDibu1;
        @BindView(R.id.tv_guangdao_miaoshu)
        TextView tvGuangdaoMiaoshu;
        @BindView(R.id.tv_money_xian1)
        TextView tvMoneyXian1;
        @BindView(R.id.tv_shop_miaosha1)
        TextView tvShopMiaosha1;
        @BindView(R.id.iv_gouwuche_shui1)
        ImageView ivGouwucheShui1;
        @BindView(R.id.tv_goumai1)
        TextView tvGoumai1;
        @BindView(R.id.tv_ky_jifen)
        TextView tvKyJifen;
        @BindView(R.id.ll_jinfen)
        LinearLayout llJinfen;
        @BindView(R.id.ll_dibu_1)
        LinearLayout llDibu1;

        /**
         * Fields are bound once per holder here and reused for every later bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
