/*
 * Shows each recommended zone of the home page as one card: a banner image on top, the zone's
 * first product in detail on the left, and all of the zone's products in a nested two-column grid
 * on the right. onCreateViewHolder inflates the card layout, and ViewHolder binds its views
 * through ButterKnife. onBindViewHolder reads the HomeZhuanQu at the position and fills those
 * views. Tapping the left block opens GoodsDetailActivity for that first product, while the nested
 * ZhuanQuAdapter gets no click callback from here.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.GridDividerItemDecoration;

import java.util.List;

/**
 * Describe:首页推荐专区列表Adapter
 */

public class ShopAdapter extends RecylerViewBaseAdapter<HomeZhuanQu> {
    public ShopAdapter(Context context, List<HomeZhuanQu> list, RecyclerViewItemClickHelp<HomeZhuanQu> clickHelp) {
        super(context, list, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = getView(R.layout.home_commend_shop_itemm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every field of the left block reads msg1 entry 0, so each zone needs at least one
        // product in msg1.
        final HomeZhuanQu item = getItem(position);
        if (holder instanceof ViewHolder) {
            //显示上面广告图片
            GlideUtil.loadImageFitCenter(context,
                            Constants.getUrlStr(item.getTitle()),
                    ((ViewHolder) holder).ivShopToutu,
                            R.mipmap.image_holder_landscape,
                            R.mipmap.image_holder_landscape);
        }
        //显示左边的详细
        GlideUtil.loadImageBanner(context,
                        Constants.getUrlStr(item.getMsg1().get(0).getImg()),
                ((ViewHolder) holder).ivShopTuClass,
                        R.mipmap.image_holder_landscape,
                        R.mipmap.image_holder_landscape);

        //显示介绍信息
        ((ViewHolder) holder).tvShopMiaoshuClass.setText(item.getMsg1().get(0).getKeys());
        //显示价格
        ((ViewHolder) holder).tvShopMoneyXianClass.setText(item.getMsg1().get(0).getXsprice());
        //显示商品名称
        ((ViewHolder) holder).tvShopNameClass.setText(item.getMsg1().get(0).getSalename());
        //显示关注人数
        if (ToolsUtils.isNotNull(item.getMsg1().get(0).getGzcn())) {
            // The follower count string is parsed as an integer and capped for display: "150"
            // shows "99+人关注" and "42" shows "42人关注". A value that ToolsUtils.isNotNull rejects
            // clears the text, which keeps a recycled card from showing the previous zone's count.
            if (Integer.valueOf(item.getMsg1().get(0).getGzcn()) > 99) {
                ((ViewHolder) holder).tvShopPinglunClass.setText("99+人关注");
            } else {
                ((ViewHolder) holder).tvShopPinglunClass.setText(item.getMsg1().get(0).getGzcn() + "人关注");
            }
        } else {
            ((ViewHolder) holder).tvShopPinglunClass.setText("");
        }


        //显示右边的内容
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        ((ViewHolder) holder).shopListview.setLayoutManager(layoutManager);
        // The tag under R.id.shop_listview marks a RecyclerView that already has its divider.
        // Without it, each rebind of a recycled holder would add another GridDividerItemDecoration
        // and the gaps would grow. The layout manager, by contrast, is replaced on every bind.
        if (((ViewHolder) holder).shopListview.getTag(R.id.shop_listview) == null) {
            ((ViewHolder) holder).shopListview.addItemDecoration(new GridDividerItemDecoration(ViewUtils.dip2px(context, 5), context.getResources().getColor(R.color.color_no_006)));
            ((ViewHolder) holder).shopListview.setTag(R.id.shop_listview, Boolean.TRUE);
        }
        // The grid gets the whole msg1 list, including entry 0 that the left block already shows,
        // and a null click helper; a new adapter is built on every bind.
        ZhuanQuAdapter adapter = new ZhuanQuAdapter(context, item.getMsg1(), null);
        ((ViewHolder) holder).shopListview.setAdapter(adapter);

        //左边商品跳转至详情页面
        ((ViewHolder) holder).llClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The detail screen receives the product's urlid as "pid" and its cid as "cid".
                // Because item is final, this listener, created on each bind, reads the zone bound
                // at that time.
                intent.putExtra("pid", item.getMsg1().get(0).getUrlid());
                intent.putExtra("cid", item.getMsg1().get(0).getCid());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Describe:内部类
     */

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_toutu)
        ImageView ivShopToutu;
        @BindView(R.id.iv_shop_tu_class)
        ImageView ivShopTuClass;
        @BindView(R.id.tv_shop_name_class)
        TextView tvShopNameClass;
        @BindView(R.id.tv_shop_money_xian_class)
        TextView tvShopMoneyXianClass;
        @BindView(R.id.tv_shop_miaoshu_class)
        TextView tvShopMiaoshuClass;
        @BindView(R.id.tv_shop_pinglun_class)
        TextView tvShopPinglunClass;
        @BindView(R.id.ll_class_layout)
        LinearLayout llClassLayout;
        @BindView(R.id.shop_listview)
        RecyclerView shopListview;

        /**
         * Binding in the constructor sets the fields once per holder, before any onBindViewHolder
         * call reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
