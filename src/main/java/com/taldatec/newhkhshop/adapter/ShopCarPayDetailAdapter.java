/*
 * Lists cart lines for payment, one row per ShopCarDet, showing price, image, quantity, title,
 * type and free gifts. The isSingle flag chosen at construction switches rows between a read-only
 * count and an editable quantity group, and listeners are attached only in that mode. Quantity
 * changes from textJia, textJian and textCount are capped at 999 and written back into the bean's
 * nums string. Each change is then reported through clickHelp with code 11, so the caller can
 * react to the new amount.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.bean.ShopCarZengPin;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCarPayDetailAdapter extends RecylerViewBaseAdapter<ShopCarDet> {
    /**
     * Fixed for the adapter's lifetime, so every row is bound in the same mode.
     */
    private boolean isSingle = false;

    public ShopCarPayDetailAdapter(Context context, List<ShopCarDet> data, boolean isSingle, RecyclerViewItemClickHelp<ShopCarDet> clickHelp) {
        super(context, data, clickHelp);
        this.isSingle = isSingle;
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(getView(R.layout.me_activity_order_pay_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopCarDet bean = getItem(position);

        final ViewHolder viewholder = (ViewHolder) holder;
        ArrayList<ShopCarZengPin> zengpins = bean.getFreeGoods();

        //单品时显示加减按钮，否则显示数量
        if (isSingle) {
            viewholder.count.setVisibility(View.GONE);
            viewholder.include.setVisibility(View.VISIBLE);
        } else {
            viewholder.count.setVisibility(View.VISIBLE);
            viewholder.include.setVisibility(View.GONE);
        }

        //移除所有布局里面的控件
        viewholder.itemView.setFocusable(true);
        viewholder.itemView.setFocusableInTouchMode(true);
        // Holders are recycled, so gift rows added for an earlier item are removed before this
        // item's gifts are added; without this, gifts would pile up as the list scrolls.
        viewholder.giftLayout.removeAllViews();

        //判断是否为空
        if (!zengpins.isEmpty()) {
            viewholder.giftLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < zengpins.size(); i++) {
                //添加赠品布局
                View addgift = View.inflate(context, R.layout.me_activity_order_pay_detail_gift_item, null);
                //赋值
                TextView name = (TextView) addgift.findViewById(R.id.giftname);
                TextView count = (TextView) addgift.findViewById(R.id.tv_count);
                // In isSingle mode each gift name gets a prefix; otherwise the bare name is shown.
                if (isSingle) {
                    name.setText("[赠品]" + zengpins.get(i).getZpcomName());
                } else {
                    name.setText(zengpins.get(i).getZpcomName());
                }


                count.setText("×" + zengpins.get(i).getFnum());
                viewholder.giftLayout.addView(addgift);
            }
        }

        // When isjf is "True" or "true" (checked for null first), the price becomes coloured HTML:
        // the jifen amount, plus a money part only when xsprice parses above zero. Example:
        // xsprice "0" shows only the jifen part, while "5" appends ￥5. Float.parseFloat throws on
        // non-numeric xsprice.
        if (bean.getIsjf() != null && (bean.getIsjf().equals("True") || bean.getIsjf().equals("true"))) {
            String jifen = "<font color=\"#FF6B60\">" + bean.getJifen() + "</font><font color=\"#666666\">积分</font>";
            if (bean.getXsprice() != null && Float.parseFloat(bean.getXsprice()) > 0) {

                jifen += "<font color=\"#FF6B60\">+￥" + bean.getXsprice() + "</font>";
            }

            viewholder.money.setText(Html.fromHtml(jifen));
        } else {
            viewholder.money.setText("¥ " + bean.getXsprice());
        }


        GlideUtil.loadImageCenterCrop(context, bean.getUrl(), viewholder.head);

        // Counts above 999 show as 999 in both the label and the field, but the bean keeps its
        // larger value until an edit writes back. Example: nums "1500" shows X999, and a textJian
        // click then stores 998. Integer.valueOf throws on non-numeric nums.
        if (Integer.valueOf(bean.getNums()) > 999) {
            viewholder.count.setText("X" + 999);
            viewholder.textCount.setText("999");
        } else {
            viewholder.count.setText("X" + bean.getNums());
            viewholder.textCount.setText(bean.getNums());
        }
        viewholder.title.setText(bean.getSaleName());
        viewholder.type.setText(bean.getComvalue());

        // Listeners are attached only in isSingle mode, where the include group is visible. Each
        // bind replaces the click, focus and editor listeners with ones that capture the current
        // bean and position.
        if (isSingle) {
            viewholder.textJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean's stored count, not the text currently in textCount.
                    int count = Integer.valueOf(bean.getNums());


                    // Both "True" and "true" block the increase here.
                    if ("True".equals(bean.getIsjf()) || "true".equals(bean.getIsjf())) {
                        ToolsUtils.showToast(context, "积分兑换商品不能增加数量");
                    } else {
                            // Increases only from 0 to 998. At 999 the value stays, but the
                            // callback below still fires. Example: "998" becomes "999", and "999"
                            // stays "999".
                            if (count >= 0 && count < 999) {

                                viewholder.textCount.setText(String.valueOf(++count));
                                bean.setNums(count + "");
                            }
                            // All three quantity handlers send the same code 11, whether or not
                            // the count actually moved.
                            clickHelp.onItemClick(11, position, bean);
                    }
                }
            });

            viewholder.textJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int count = Integer.valueOf(bean.getNums());
                    // Caps at 999 first, then decrements with a floor of 1, and the callback fires
                    // in every case. Example: "1000" gives 998, "2" gives 1, and "1" stays 1.
                    count = count > 999 ? 999 : Integer.valueOf(bean.getNums());
                    count = --count > 1 ? count : 1;

                    viewholder.textCount.setText(String.valueOf(count));
                    bean.setNums(count + "");
                    clickHelp.onItemClick(11, position, bean);
                }
            });

            // The watcher's methods are empty, so typed text has no effect until the field loses
            // focus.
            viewholder.textCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The typed value is stored when the field loses focus. Blank text becomes 1. Any
            // other text is kept within 1..999 before it is stored, and Integer.valueOf
            // throws on non-numeric text.
            viewholder.textCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String count = viewholder.textCount.getText().toString().trim();
                        int number = 0;

                        if (StringUtils.empty(count)) {
                            number = 1;
                            viewholder.textCount.setText("1");
                        } else {
                            number = Integer.valueOf(count);
                            // Example: "0" becomes 1 and "1200" becomes 999, and the corrected
                            // text is written back into the field; values already in range leave
                            // the text untouched.
                            if (number < 1 || number > 999) {
                                number = number < 1 ? 1 : 999;
                                viewholder.textCount.setText(String.valueOf(number));
                            }
                        }

                        // Stored and reported even when the number equals the old count, so every
                        // loss of focus produces a callback.
                        bean.setNums(number + "");
                        clickHelp.onItemClick(11, position, bean);

                    }
                }
            });


            viewholder.textCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done on the keyboard hides the keyboard and consumes the action; other
                    // actions return false, so their default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (im.isActive()) {
                            im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        return true;
                    }

                    return false;
                }
            });

        }
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter, and its fields
     * are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.count)
        TextView count;//商品右边的数量
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.evaluate)
        TextView evaluate;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.gift_layout)
        LinearLayout giftLayout;


        @BindView(R.id.include)
        ViewGroup include;

        @BindView(R.id.text_jian)
        TextView textJian;

        @BindView(R.id.text_count)
        EditText textCount;

        @BindView(R.id.text_jia)
        TextView textJia;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
