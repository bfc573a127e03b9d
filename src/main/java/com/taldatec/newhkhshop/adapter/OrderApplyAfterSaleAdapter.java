/*
 * Shows the items of an after-sale application. Each row has a quantity that the user changes with
 * the plus and minus buttons or by typing into the count field. Every change writes the new count
 * into the row's Msg2Bean with setNums and then calls the click callback, so the adapter's bean
 * list holds the chosen amounts. Each row also lists its gifts in a nested list whose taps are
 * reported against the parent item. The buttons clamp the count to 1..999, and the field carries a
 * NumberFilter built with the same bounds.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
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
import com.taldatec.newhkhshop.bean.GiftBean;
import com.taldatec.newhkhshop.bean.OrderApplyAfterSaleBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.widget.NumberFilter;

import java.util.List;

public class OrderApplyAfterSaleAdapter extends RecylerViewBaseAdapter<OrderApplyAfterSaleBean.Msg2Bean> {
    public OrderApplyAfterSaleAdapter(Context context, List<OrderApplyAfterSaleBean.Msg2Bean> msg2, RecyclerViewItemClickHelp<OrderApplyAfterSaleBean.Msg2Bean> clickHelp) {
        super(context, msg2, clickHelp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.me_activity_order_apply_after_sale_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The bean and position are captured by every listener below, and each bind replaces those
        // listeners.
        final OrderApplyAfterSaleBean.Msg2Bean bean = getItem(position);
        // Only holders of this adapter's ViewHolder type are filled. Each bind gives the gift list
        // a new LinearLayoutManager and GiftAdapter holding this bean's gifts.
        if (holder instanceof ViewHolder) {
            //加载图片
            GlideUtil.loadImageCenterCrop(context, bean.getImgurl(), ((ViewHolder) holder).head);
            //商品标题
            ((ViewHolder) holder).title.setText(bean.getSaleName());
            //设置数量
            ((ViewHolder) holder).count.setText("X" + bean.getNums());
            ((ViewHolder) holder).textCount.setText(bean.getNums());
            //设置赠品
            ((ViewHolder) holder).giftLayout.setLayoutManager(new LinearLayoutManager(context));
            ((ViewHolder) holder).giftLayout.setAdapter(new GiftAdapter(context, bean.getGift(), new RecyclerViewItemClickHelp<GiftBean>() {
                @Override
                public void onItemClick(int viewId, int pos, GiftBean giftBean) {
                    // Gift taps are reported with the literal view id 10 and the parent item bean,
                    // not the gift. pos here is the gift's index in the nested list, not the
                    // parent row's position.
                    clickHelp.onItemClick(10,pos,bean);
                }

                // Plain item taps in the gift list are ignored.
                @Override
                public void onViewClick(int pos, GiftBean giftBean) {

                }
            }));
            //监听回车按钮,点击隐藏键盘
            ((ViewHolder) holder).textCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action is handled: the keyboard is hidden and returning true
                    // consumes the action. Any other action returns false and gets default
                    // handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // 点击回车隐藏键盘
                        InputMethodManager manager = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                        if (manager.isActive()) {
                            manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });
            //点击条目时让条目获取焦点
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                // Making the row focusable and requesting focus pulls focus off the count field,
                // which runs its focus-loss handler below and commits the typed amount.
                @Override
                public void onClick(View v) {
                    ((ViewHolder) holder).itemView.setFocusable(true);
                    ((ViewHolder) holder).itemView.setFocusableInTouchMode(true);
                    ((ViewHolder) holder).itemView.requestFocus();
                }
            });
            ((ViewHolder) holder).textCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // A typed amount is committed only when the field loses focus, not on every
                    // keystroke.
                    if (!hasFocus) {
                        String amount = ((ViewHolder) holder).textCount.getText().toString().trim();
                        int intAmount = 1;
                        // An empty field falls back to 1 and writes 1 back to both texts. For
                        // example, clearing the field and then tapping the row leaves "X1" and
                        // "1".
                        if (StringUtils.empty(amount)) {
                            ((ViewHolder) holder).count.setText("X" + intAmount);
                            ((ViewHolder) holder).textCount.setText(intAmount + "");
                        } else {
                            intAmount = Integer.valueOf(amount);
                        }
                        bean.setNums(intAmount + "");
                        // The plus button's id is reported, so the callback treats a typed amount
                        // the same as a plus press.
                        clickHelp.onItemClick(((ViewHolder) holder).textJia.getId(), position, bean);
                    }
                }
            });
            //设置InputFilter
            InputFilter[] filters = {new NumberFilter(1, 999)};
            ((ViewHolder) holder).textCount.setFilters(filters);
            //加号
            ((ViewHolder) holder).textJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String amount = ((ViewHolder) holder).textCount.getText().toString().trim();
                    // Empty text counts as 1 before stepping up. For example, "5" gives 6, "998"
                    // gives 999, "999" steps to 1000 and is capped back to 999, and empty gives 2.
                    int count = StringUtils.empty(amount) ? 1 : Integer.parseInt(amount);
                    count++;
                    if (count >= 999) {
                        count = 999;
                    }
                    ((ViewHolder) holder).count.setText("X" + count);
                    ((ViewHolder) holder).textCount.setText(count + "");
                    // The bean is updated before the callback, so the listener already sees the
                    // new amount in it.
                    bean.setNums(count + "");
                    clickHelp.onItemClick(v.getId(), position, bean);
                }
            });
            //减号
            ((ViewHolder) holder).textJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String amount = ((ViewHolder) holder).textCount.getText().toString().trim();
                    // Steps down with a floor of 1. For example, "5" gives 4, "1" steps to 0 and
                    // is raised back to 1, and empty also ends at 1.
                    int count = StringUtils.empty(amount) ? 1 : Integer.parseInt(amount);
                    count--;
                    if (count <= 1) {
                        count = 1;
                    }
                    ((ViewHolder) holder).count.setText("X" + count);
                    ((ViewHolder) holder).textCount.setText(count + "");
                    bean.setNums(count + "");
                    clickHelp.onItemClick(v.getId(), position, bean);
                }
            });

        }

    }

    /**
     * Static holder whose fields ButterKnife.bind fills in the constructor from their BindView
     * ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.text_jian)
        TextView textJian;
        @BindView(R.id.text_count)
        EditText textCount;
        @BindView(R.id.text_jia)
        TextView textJia;
        @BindView(R.id.layout_change_count)
        LinearLayout layoutChangeCount;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.gift_layout)
        RecyclerView giftLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
