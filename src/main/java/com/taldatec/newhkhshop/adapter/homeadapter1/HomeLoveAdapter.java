/*
 * Shows HomeLoveShop products in a two-column vlayout grid, with one card per list entry. Each
 * card gets an image, name, keys, a price in a DIN font, a second price, an optional points row,
 * an optional activity tag and a count built from gzcn. The grid helper's item count is fixed from
 * the list size at construction, while getItemCount reads the list on every call. Tapping a card
 * opens GoodsDetailActivity with the product's pid and id and then reports the tap to the click
 * helper.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class HomeLoveAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private Context context;
    private int viewType;
    private List<HomeLoveShop> homeZhuanQu;
    private RecyclerViewItemClickHelp<HomeLoveShop> clickHelp;
    private GridLayoutHelper layoutHelper;

    public HomeLoveAdapter(Context context, int viewType, List<HomeLoveShop> homeZhuanQu  ,RecyclerViewItemClickHelp<HomeLoveShop> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.homeZhuanQu = homeZhuanQu;
        this.clickHelp = clickHelp;
        // Two columns; with autoExpand off, an odd last item stays one column wide instead of
        // stretching across the row.
        layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setAutoExpand(false);
        layoutHelper.setHGap(20);
        layoutHelper.setVGap(20);
        // getColor(int) on Resources is deprecated on newer API levels but still returns the color
        // here.
        layoutHelper.setBgColor(context.getResources().getColor(R.color.color_fa));
        // The list must be non-null at construction, and this count is taken from its size at that
        // moment.
        layoutHelper.setItemCount(homeZhuanQu.size());
        // A padding of 30 on each side and gaps of 20 apply to the whole grid section, not to
        // single cards.
        layoutHelper.setPaddingLeft(30);
        layoutHelper.setPaddingRight(30);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_commend_love_itemm1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final HomeLoveShop loveItem = homeZhuanQu.get(position);

        LinearLayout ll_dibu_shop_1 = (LinearLayout) holder.getView(R.id.ll_dibu_shop_1);
        ImageView iv_shop_tu1 = (ImageView) holder.getView(R.id.iv_shop_tu1);
        TextView tv_shop_name1 = (TextView) holder.getView(R.id.tv_shop_name1);
        TextView tv_shop_miaoshu1 = (TextView) holder.getView(R.id.tv_shop_miaoshu1);
        TextView tv_shop_money_xian1 = (TextView) holder.getView(R.id.tv_shop_money_xian1);
        TextView tv_shop_miaosha1 = (TextView) holder.getView(R.id.tv_shop_miaosha1);
        TextView tv_shop_pinglun1 = (TextView) holder.getView(R.id.tv_shop_pinglun1);

        LinearLayout ll_jinfen = (LinearLayout) holder.getView(R.id.ll_jinfen);
        TextView tv_ky_jifen = (TextView) holder.getView(R.id.tv_ky_jifen);
        TextView tv_sb = holder.getView(R.id.tv_sb);



        // The price font is created from the asset file fonts/DINMedium.ttf on every bind.
        tv_shop_money_xian1.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DINMedium.ttf"));


        GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(loveItem.getImgurl()), iv_shop_tu1);
        tv_shop_miaoshu1.setText(loveItem.getKeys());
        tv_shop_name1.setText(loveItem.getSaleName());
        // The price and the second price are shown as the strings the bean returns, with no
        // formatting.
        tv_shop_money_xian1.setText(loveItem.getXsprice());
        tv_sb.setText("水贝付"+loveItem.getSbprice());
        // plts stays 0 when StringUtils.empty reports gzcn as empty; otherwise gzcn is parsed, and
        // a non-numeric value throws NumberFormatException during bind.
        int plts = 0;
        if (!StringUtils.empty(loveItem.getGzcn())) {
            plts = Integer.valueOf(loveItem.getGzcn());
        }

        // The points row uses INVISIBLE, which keeps its space so cards with and without points
        // keep the same height; the activity tag below uses GONE and collapses instead.
        if (ToolsUtils.isNotNull(loveItem.getCanusejf()) ) {
            ll_jinfen.setVisibility(View.VISIBLE);
            tv_ky_jifen.setText(loveItem.getCanusejf());
        } else {
            ll_jinfen.setVisibility(View.INVISIBLE);
        }

        // Counts above 99 show "99+", e.g. "250" shows "99+". Otherwise the raw gzcn text is
        // shown, e.g. "80", and an empty value stays empty.
        if (plts > 99) {
            tv_shop_pinglun1.setText("99+");
        } else {
            tv_shop_pinglun1.setText(loveItem.getGzcn());
        }

        // The activity tag appears only when ToolsUtils.isNotNull accepts acttype, and its text is
        // acttype itself.
        if (ToolsUtils.isNotNull(loveItem.getActtype())) {
            tv_shop_miaosha1.setVisibility(View.VISIBLE);
            tv_shop_miaosha1.setText(loveItem.getActtype());
        } else {
            tv_shop_miaosha1.setVisibility(View.GONE);
        }

        // The whole card is the click target; the tap starts GoodsDetailActivity before the helper
        // is told.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent5 = new Intent(context, GoodsDetailActivity.class);
                // The detail screen receives the product's pid under "pid" and the bean's id under
                // "cid".
                intent5.putExtra("pid", loveItem.getPid());
                intent5.putExtra("cid", loveItem.getId());
                context.startActivity(intent5);

                // The position passed on is the one captured at this bind.
                clickHelp.onViewClick(position, loveItem);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Read live from the list, while the grid helper keeps the count it was given at
        // construction.
        return homeZhuanQu.size();
    }


    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
