/*
 * Shows a list of Water items as a two-column vlayout grid. Each cell has an image, name, price,
 * keys, an optional points row and an optional activity tag. Taps are not handled here. Three
 * views in each cell (cart icon, buy button and cell body) forward their own view id, the position
 * and the item to the RecyclerViewItemClickHelp callback. The receiver tells the actions apart by
 * that view id.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

public class HomeWaterAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private List<Water> list;
    private GridLayoutHelper layoutHelper;
    private Context context;
    /**
     * Must be non-null, because every click handler below calls it without a check.
     */
    private RecyclerViewItemClickHelp<Water> clickHelp;
    private int viewType;

    public HomeWaterAdapter(Context context, int viewType, List<Water> list, RecyclerViewItemClickHelp<Water> clickHelp) {
        this.context = context;
        this.viewType = viewType;
        this.list = list;
        this.clickHelp = clickHelp;
        layoutHelper = new GridLayoutHelper(2);
        // The count comes from the list size at construction, while getItemCount reads the size
        // live.
        layoutHelper.setItemCount(list.size());
        layoutHelper.setGap(10);
        // With auto-expand off, a lone last item keeps half width.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setBgColor(context.getResources().getColor(R.color.color_no_006));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_commend_water_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Captured by the three listeners below, so each click reports the item bound at this
        // position.
        final Water water = list.get(position);

        GlideUtil.loadImageFitCenter(context, Constants.getUrlStr(water.getImg()), (ImageView) holder.getView(R.id.iv_guanggao_dibu_1));
        ((TextView) holder.getView(R.id.tv_guangdao_miaoshu_dibu_1)).setText(water.getSalename());
        ((TextView) holder.getView(R.id.tv_money_xian1)).setText(water.getXsprice());
        ((TextView) holder.getView(R.id.tv_guangdao_miaoshu)).setText(water.getKeys());
        // INVISIBLE keeps the points row's height, so cells stay level whether or not points are
        // shown.
        if (ToolsUtils.isNotNull(water.getCanusejf())) {
            holder.getView(R.id.ll_jinfen).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_ky_jifen)).setText(water.getCanusejf());
        } else {
            holder.getView(R.id.ll_jinfen).setVisibility(View.INVISIBLE);
        }
        // The tag is also hidden with INVISIBLE, so every cell reserves its height.
        if (ToolsUtils.isNotNull(water.getActtype())) {
            ((TextView) holder.getView(R.id.tv_shop_miaosha1)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_shop_miaosha1)).setText(water.getActtype());
        } else {
            ((TextView) holder.getView(R.id.tv_shop_miaosha1)).setVisibility(View.INVISIBLE);
        }

        // position is the value at bind time, captured as an effectively final parameter.
        holder.getView(R.id.iv_gouwuche_shui1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onItemClick(view.getId(), position, water);

            }
        });
        holder.getView(R.id.tv_goumai1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onItemClick(view.getId(), position, water);
            }
        });
        // This cell-body click reports ll_dibu_1's id, which sets it apart from the cart and buy
        // clicks.
        holder.getView(R.id.ll_dibu_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickHelp.onItemClick(view.getId(), position, water);

            }
        });
    }

    /**
     * getItemViewType is not overridden in this class, so viewType is exposed only through this
     * getter.
     */
    public int getViewType() {
        return viewType;
    }
}
