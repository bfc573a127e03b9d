/*
 * Shows the coupon choices of the shopping-cart checkout dialog, one row per YHQBean, and a tap
 * leaves at most one coupon selected. onBindViewHolder fills each row from its bean, nests a
 * horizontal goods list and attaches two identical click handlers. Each handler edits the isselect
 * flags in the shared data list, redraws every row with notifyDataSetChanged, then reports the tap
 * through clickHelp. The checkbox is always redrawn from isselect, so the data list, not the
 * widget, holds the selection.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.TotalPriceBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.List;

/**
 * 文件描述: 优惠券
 */
public class ShopCarClearCouponDialogAdapter extends RecylerViewBaseAdapter<TotalPriceBean.YHQBean> {
    /**
     * Address the current order uses. A coupon whose own addressID is set and differs from this
     * one cannot be selected.
     */
    private String addressid;

    public ShopCarClearCouponDialogAdapter(Context context, List<TotalPriceBean.YHQBean> data, String addressID, RecyclerViewItemClickHelp<TotalPriceBean.YHQBean> clickHelp) {
        super(context, data, clickHelp);
        this.addressid = addressID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(getView(R.layout.shopcar_clear_coupon_dialog_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The nested adapter lists the image strings of the goods the coupon covers. Both of its
        // callbacks are empty, so this row reacts to nothing the goods adapter reports.
        ShopCarCouponDialogGoodsAdapter goodsAdapter = new ShopCarCouponDialogGoodsAdapter(context, data.get(position).getGoods().getImg(), new RecyclerViewItemClickHelp<String>() {
            @Override
            public void onItemClick(int viewId, int position, String data) {

            }

            @Override
            public void onViewClick(int position, String data) {

            }
        });
        if (holder instanceof ViewHolder) {
            // A new horizontal layout manager is set on every bind, because one manager can serve
            // only one RecyclerView, and a recycled row must lay this coupon's goods side by side.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ViewHolder) holder).goodsList.setLayoutManager(mLayoutManager);
            ((ViewHolder) holder).goodsList.setAdapter(goodsAdapter);


            GlideUtil.loadImage(context, R.mipmap.image_gw_yhq, ((ViewHolder) holder).head);
            ((ViewHolder) holder).tvKeyongtiaojian.setText(data.get(position).getRegion());
            ((ViewHolder) holder).name.setText(data.get(position).getName());

            // Type "1" is a discount coupon, shown as a tenth of priceregion, so "80" shows as
            // "8折". Other types show priceregion as a yuan amount.
            if (data.get(position).getType().equals("1")) {
                ((ViewHolder) holder).money.setText(StringUtils.discountRate(data.get(position).getPriceregion()) + "折");
                ((ViewHolder) holder).tvKeyongtiaojian.setText(StringUtils.discountRate(data.get(position).getPriceregion()) + "折券");
            } else {
                ((ViewHolder) holder).money.setText("¥" + data.get(position).getPriceregion());
                ((ViewHolder) holder).tvKeyongtiaojian.setText(data.get(position).getRegion());
            }
            ((ViewHolder) holder).tvTime.setText(data.get(position).getDatetime());//有效时间

            // Example for the else branch: totalnum 3, totalmoney 50 and difference 20 give
            // "共3件商品，小计50元，再购20元可用", with the top-up label tvCoudan shown. A tobuy of "0" hides
            // that label.
            if ("0".equals(data.get(position).getGoods().getTobuy())) {//满足可用条件
                ((ViewHolder) holder).tvCoudan.setVisibility(View.GONE);
                ((ViewHolder) holder).tvHeji.setText("共" + data.get(position).getGoods().getTotalnum() + "件商品，小计" + data.get(position).getGoods().getTotalmoney() + "元，（满足可使用条件)");
            } else {//不可用
                ((ViewHolder) holder).tvCoudan.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvHeji.setText("共" + data.get(position).getGoods().getTotalnum() + "件商品，小计" + data.get(position).getGoods().getTotalmoney() + "元，再购" + data.get(position).getGoods().getDifference() + "元可用");
            }
            // The bean is captured once per bind for the address check in both click handlers.
            TotalPriceBean.YHQBean bean = getItem(position);
            ((ViewHolder) holder).ivXuanzhong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Address rule: a coupon tied to another address is forced to unselected and a
                    // toast explains why. A coupon with no address, or with the same one, falls
                    // through to the toggle below.
                    if (ToolsUtils.isNotNull(bean.getAddressID()) && !addressid.equals(bean.getAddressID())) {
                        data.get(position).setIsselect("0");
                        ToolsUtils.showToast(context, "该券只能在领取时选择的地址使用");
                    } else {
                        // Single-select toggle: tapping the selected coupon clears it, and tapping
                        // another selects it and clears the rest. For example, flags ["1","0","0"]
                        // with a tap on row 2 become ["0","0","1"].
                        if ("1".equals(data.get(position).getIsselect())) {
                            data.get(position).setIsselect("0");
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                if (i == position) {
                                    data.get(i).setIsselect("1");
                                } else {
                                    data.get(i).setIsselect("0");
                                }
                            }
                        }
                    }

                    // Every row is rebound because a new selection can clear the checkbox on other
                    // rows. This also resets this row's checkbox, which toggled itself on the tap
                    // even when the address rule refused it.
                    ShopCarClearCouponDialogAdapter.this.notifyDataSetChanged();
                    // The listener receives the tapped view's id and the bean. It is also called
                    // after a refused tap, when isselect is then "0".
                    clickHelp.onItemClick(v.getId(), position, getItem(position));
                }
            });
            ((ViewHolder) holder).canUseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ToolsUtils.isNotNull(bean.getAddressID()) && !addressid.equals(bean.getAddressID())) {
                        data.get(position).setIsselect("0");
                        ToolsUtils.showToast(context, "该券只能在领取时选择的地址使用");
                    } else {
                        if ("1".equals(data.get(position).getIsselect())) {
                            data.get(position).setIsselect("0");
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                if (i == position) {
                                    data.get(i).setIsselect("1");
                                } else {
                                    data.get(i).setIsselect("0");
                                }
                            }
                        }
                    }

                    ShopCarClearCouponDialogAdapter.this.notifyDataSetChanged();
                    clickHelp.onItemClick(v.getId(), position, getItem(position));
                }
            });
            // Checked state always follows isselect, so a recycled holder never keeps the previous
            // row's state.
            if ("1".equals(data.get(position).getIsselect())) {
                ((ViewHolder) holder).ivXuanzhong.setChecked(true);
            } else {
                ((ViewHolder) holder).ivXuanzhong.setChecked(false);
            }

        }
    }

    /**
     * The fields are package-visible so the view-binding class in this package can assign them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.tv_keyongtiaojian)
        TextView tvKeyongtiaojian;
        @BindView(R.id.ll_head)
        LinearLayout llHead;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.goods_list)
        RecyclerView goodsList;
        @BindView(R.id.iv_xuanzhong)
        CheckBox ivXuanzhong;
        @BindView(R.id.tv_heji)
        TextView tvHeji;
        @BindView(R.id.can_use_layout)
        LinearLayout canUseLayout;
        @BindView(R.id.tv_coudan)
        TextView tvCoudan;
        @BindView(R.id.cant_coudan_layout)
        LinearLayout cantCoudanLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
