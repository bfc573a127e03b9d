/*
 * Shows each ShopCarDet of a shopping cart as a row with a selection icon, off-shelf label, image,
 * name, description, price, quantity editor, available-points line and a nested list of gifts.
 * onBindViewHolder fills the views from the item, then attaches listeners that change that same
 * ShopCarDet (its select flag and nums). These listeners report to clickHelp with a numeric code:
 * 12 for a selection toggle, 10 for an increment, and 11 for a decrement or a committed typed
 * quantity. A tap on the row goes to onViewClick instead. Items whose isjf is "True" show a
 * points-plus-cash price, refuse increments and have a quantity field that cannot take focus.
 */
package com.taldatec.newhkhshop.adapter.shopcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.bean.ShopCarZengPin;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.widget.NumberFilter;

import java.util.List;

/**
 * The context, data, clickHelp, getItem and getView used below come from RecylerViewBaseAdapter.
 */
public class ShopCarConentItemAdapter extends RecylerViewBaseAdapter<ShopCarDet> {

    /**
     * All three arguments go straight to the base adapter, which holds the item list and the
     * callback that every row listener reports to.
     */
    public ShopCarConentItemAdapter(Context context, List<ShopCarDet> data, RecyclerViewItemClickHelp<ShopCarDet> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the single shopcar_content_shop_item layout.
        return new ViewHolder(getView(R.layout.shopcar_content_shop_item, parent,false));
    }



    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The listeners below capture det and position, so they act on the item that was bound at
        // this moment.
        final ShopCarDet det = getItem(position);

        // A holder of any other type is left untouched.
        if (holder instanceof ViewHolder) {
            if (det.isSelect())
                ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_xz_shopcar);
            else
                ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_wxz_shopcar);
            // Only the exact, case-sensitive "False" shows the off-shelf label. Any other value,
            // including null, hides it.
            if ("False".equals(data.get(position).getOnshelves()))
                ((ViewHolder) holder).llBiaoqian.setVisibility(View.VISIBLE);
            else ((ViewHolder) holder).llBiaoqian.setVisibility(View.GONE);

            GlideUtil.loadImageFitCenter(context,det.getUrl(),((ViewHolder) holder).ivCartItemImg);

            ((ViewHolder) holder).tvCartItemName.setText(det.getSaleName());
            ((ViewHolder) holder).tvCartItemMiaoshu.setText(det.getComvalue());
            ((ViewHolder) holder).tvSb.setText(det.getSbprice());

            //判断商品数量
            if (Integer.valueOf(det.getNums()) > 999) {
                ((ViewHolder) holder).tvCartItemNum.setText("999");
            } else {
                ((ViewHolder) holder).tvCartItemNum.setText(det.getNums());
            }


            // Sizes are converted from dp to pixels for AbsoluteSizeSpan. Cash prices use
            // smallSize for the "¥" and bigSize for the digits, and points prices use midSize
            // throughout.
            int bigSize = ToolsUtils.dip2px(context, 15f);
            int midSize = ToolsUtils.dip2px(context, 12f);
            int smallSize = ToolsUtils.dip2px(context, 10f);
            int supSize = ToolsUtils.dip2px(context, 18f);
            String str;
            SpannableString spanStr;
            // Both "True" and "true" count as a points item, here and in the checks below.
            if (det.getIsjf() != null && (det.getIsjf().equals("True") || det.getIsjf().equals("true"))) {
                // The points figure comes first, so the "积" found below splits the number from its
                // label.
                str = det.getJifen() + "积分";
                if (det.getXsprice() != null) {
                    // The cash part is appended only when xsprice parses above zero. A non-numeric
                    // xsprice makes parseFloat throw.
                    if (Float.parseFloat(det.getXsprice()) > 0) {
                        str += "+¥" + det.getXsprice();
                        spanStr = new SpannableString(str);
                        // For example, jifen "200" and xsprice "5.5" give "200积分+¥5.5" with index
                        // 3. Characters 0–3 ("200") are red, 3–6 ("积分+") are grey, and 6 to the
                        // end ("¥5.5") is red.
                        int index = str.indexOf("积");
                        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new AbsoluteSizeSpan(midSize), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index, index + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new AbsoluteSizeSpan(midSize), index, index + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), index + 3, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new AbsoluteSizeSpan(midSize), index + 3, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        // Appending "" leaves the text unchanged, so only two spans are set. For
                        // "200积分", "200" is red and "积分" is grey.
                        str += "";
                        spanStr = new SpannableString(str);
                        int index = str.indexOf("积");
                        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new AbsoluteSizeSpan(midSize), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spanStr.setSpan(new AbsoluteSizeSpan(midSize), index, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // With no xsprice at all the layout matches the zero-price case: red points
                    // followed by a grey label.
                    str += "";
                    spanStr = new SpannableString(str);
                    int index = str.indexOf("积");
                    spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanStr.setSpan(new AbsoluteSizeSpan(midSize), 0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), index, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spanStr.setSpan(new AbsoluteSizeSpan(midSize), index, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                ((ViewHolder) holder).tvCartItemPrice.setText(spanStr);
            } else {
                // For a non-points item such as "¥12.80", the "¥" sign is red at smallSize and
                // "12.80" is red at bigSize.
                str = "¥" + det.getXsprice();
                spanStr = new SpannableString(str);
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanStr.setSpan(new AbsoluteSizeSpan(smallSize), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6B60")), 1, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanStr.setSpan(new AbsoluteSizeSpan(bigSize), 1, spanStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ((ViewHolder) holder).tvCartItemPrice.setText(spanStr);
            }


            // equalsIgnoreCase matches any casing of "True". The available-points row appears only
            // for non-points items whose canusejf passes ToolsUtils.isNotNull.
            if ("True".equalsIgnoreCase(det.getIsjf())) {
                ((ViewHolder) holder).llKyjifen.setVisibility(View.GONE);
            } else if (ToolsUtils.isNotNull(det.getCanusejf())) {
                ((ViewHolder) holder).llKyjifen.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvKeyongjifen.setText(det.getCanusejf());
            } else {
                ((ViewHolder) holder).llKyjifen.setVisibility(View.GONE);
            }
            // A points item's quantity cannot be typed, because the field never takes focus from
            // touch. Its focus listener therefore does not fire that way.
            if ("True".equalsIgnoreCase(det.getIsjf())) {
                //设置不可用
                ((ViewHolder) holder).tvCartItemNum.setFocusableInTouchMode(false);
                ((ViewHolder) holder).tvCartItemNum.setFocusable(false);
            } else {
                //设置成可用
                ((ViewHolder) holder).tvCartItemNum.setFocusableInTouchMode(true);
                ((ViewHolder) holder).tvCartItemNum.setFocusable(true);
            }


            //选中按钮
            ((ViewHolder) holder).chkCartItemCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag and icon flip immediately without a rebind, and then code 12 lets
                    // the listener react to the new state.
                    if (det.isSelect()) {
                        det.setSelect(false);
                        ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_wxz_shopcar);
                    } else {
                        det.setSelect(true);
                        ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_xz_shopcar);
                    }
                    clickHelp.onItemClick(12, position, det);
                }
            });

            //点击文本框不隐藏键盘
            ((ViewHolder) holder).tvCartItemNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            //数量editext
            ((ViewHolder) holder).tvCartItemNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done hides the keyboard and consumes the action. Every other action returns
                    // false so the default handling runs. Hiding the keyboard does not move focus,
                    // so the typed value is committed only by the focus listener.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:
                            //隐藏软键盘
                            InputMethodManager imm = (InputMethodManager) v
                                    .getContext().getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(
                                        v.getApplicationWindowToken(), 0);
                            }
                            return true;

                    }
                    return false;
                }
            });

            ((ViewHolder) holder).ibtnCartItemNumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.valueOf throws NumberFormatException if nums is not numeric.
                    int str = Integer.valueOf(det.getNums());

                    // Points items only show a toast here; nothing is changed or reported.
                    if ("True".equalsIgnoreCase(det.getIsjf())) {
                        ToolsUtils.showToast(context, "积分兑换商品不能增加数量");
                    } else {
                        // The count rises only from 0–998, so 999 is the ceiling, matching the
                        // clamp applied on display. At 999 the count stays the same, but the item
                        // is still selected and code 10 is still sent.
                        if (str >= 0 && str < 999) {
                            ((ViewHolder) holder).tvCartItemNum.setText((str + 1) + "");
                            //设置选择的数量
                            det.setNums((str + 1) + "");
                        }
                        ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_xz_shopcar);
                        det.setSelect(true);
                        clickHelp.onItemClick(10, position, det);
                    }
                }
            });
            ((ViewHolder) holder).ibtnCartItemNumDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored counts above 999 are clamped before the decrement, so 1200 becomes
                    // 998. No lower bound is applied here, so 1 becomes 0. Unlike increment, this
                    // handler does not check isjf.
                    int str = Integer.valueOf(det.getNums()) > 999 ? 999 : Integer.valueOf(det.getNums());
                    ((ViewHolder) holder).tvCartItemNum.setText((str - 1) + "");
                    det.setNums((str - 1) + "");
                    det.setSelect(true);
                    ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_xz_shopcar);
                    clickHelp.onItemClick(11, position, det);
                }
            });
            //点击条目
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Making the row focusable and giving it focus takes focus away from the
                    // quantity field, if that field had it. This fires that field's commit branch
                    // before onViewClick runs.
                    holder.itemView.setFocusable(true);
                    holder.itemView.setFocusableInTouchMode(true);
                    holder.itemView.requestFocus();
                    clickHelp.onViewClick(position, det);
                }
            });


            //控制选中焦点
            ((ViewHolder) holder).tvCartItemNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus only selects the item and reports nothing. The quantity is
                    // reported when focus leaves.
                    if (hasFocus) {
                        //获取焦点时选中该商品
                        det.setSelect(true);
                        ((ViewHolder) holder).chkCartItemCheck.setImageResource(R.drawable.icon_xz_shopcar);
                    } else {
                        String num = ((ViewHolder) holder).tvCartItemNum.getText().toString().trim();
                        // An emptied field is reset to "1", so the parse below always has a value.
                        if (StringUtils.empty(num)) {
                            ((ViewHolder) holder).tvCartItemNum.setText("1");
                        }
                        num = ((ViewHolder) holder).tvCartItemNum.getText().toString().trim();
                        // Parsing and re-joining removes leading zeros, so typed "007" is stored
                        // as "7". Code 11 is shared with decrement.
                        det.setNums(Integer.valueOf(num) + "");
                        clickHelp.onItemClick(11, position, det);
                    }
                }
            });

            // A new filter array is installed on every bind and replaces whatever the recycled
            // view held.
            InputFilter[] filters = {new NumberFilter(1, 999)};
            ((ViewHolder) holder).tvCartItemNum.setFilters(filters);


            // Clearing the adapter when there are no gifts stops a recycled row from showing the
            // previous item's gifts.
            if (det.getFreeGoods() != null && !det.getFreeGoods().isEmpty()) {
                // A fresh gift adapter is built on every bind. Only taps on the gift row itself do
                // anything.
                ShopCarConentGiftAdapter adapter = new ShopCarConentGiftAdapter(context, det.getFreeGoods(), new RecyclerViewItemClickHelp<ShopCarZengPin>() {
                    @Override
                    public void onViewClick(int index, ShopCarZengPin data) {
                        // The gift's own zppid and zpcid are sent as the "pid" and "cid" extras of
                        // the detail screen.
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", data.getZppid());
                        intent.putExtra("cid", data.getZpcid());
                        context.startActivity(intent);
                    }

                    @Override
                    public void onItemClick(int type, int index, ShopCarZengPin data) {

                    }
                });
                ((ViewHolder) holder).lvZengpin.setLayoutManager(new LinearLayoutManager(context));
                ((ViewHolder) holder).lvZengpin.setAdapter(adapter);
            } else {
                ((ViewHolder) holder).lvZengpin.setAdapter(null);
            }
        }
    }


    /**
     * ButterKnife fills these fields from the row layout through the generated binding class.
     */
    class ViewHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.chk_cart_item_check)
        ImageView chkCartItemCheck;
        @BindView(R.id.iv_cart_item_img)
        ImageView ivCartItemImg;
        @BindView(R.id.tv_cart_item_name)
        TextView tvCartItemName;
        @BindView(R.id.tv_cart_item_miaoshu)
        TextView tvCartItemMiaoshu;
        @BindView(R.id.tv_cart_item_price)
        TextView tvCartItemPrice;
        @BindView(R.id.ibtn_cart_item_num_desc)
        ImageView ibtnCartItemNumDesc;
        @BindView(R.id.tv_cart_item_num)
        EditText tvCartItemNum;
        @BindView(R.id.ibtn_cart_item_num_add)
        ImageView ibtnCartItemNumAdd;
        @BindView(R.id.ll_biaoqian)
        LinearLayout llBiaoqian;
        @BindView(R.id.tv_keyongjifen)
        TextView tvKeyongjifen;
        @BindView(R.id.ll_kyjifen)
        LinearLayout llKyjifen;
        @BindView(R.id.lv_zengpin)
        RecyclerView lvZengpin;
        @BindView(R.id.tv_sb)
        TextView tvSb;

        ViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is discarded, so these views are never cleared from
            // here.
            ButterKnife.bind(this,itemView);
        }
    }
}
