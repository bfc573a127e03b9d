/*
 * Shows a list of VipTrickBean rows, each with an image, a name, a price, and an editable quantity
 * between minus and plus buttons. The bean keeps the quantity as a string. The plus button, the
 * minus button and leaving the field after typing each write the new number back to the bean. Each
 * then reports it through clickHelp.onItemClick, with code 10 for plus and code 11 for minus or a
 * typed edit. Tapping the row itself moves focus to the row and calls onViewClick. Listeners are
 * attached again on every bind, so a recycled holder acts on the bean it was bound to last.
 */
package com.taldatec.newhkhshop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.VipTrickBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;

import java.util.List;

public class VipScanOwneAdapter extends RecylerViewBaseAdapter<VipTrickBean> {
    public VipScanOwneAdapter(Context context, List<VipTrickBean> data, RecyclerViewItemClickHelp<VipTrickBean> clickHelp) {
        super(context, data, clickHelp);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.scan_owne_content_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Every listener below captures det and position, and they stay fixed at the values from
        // this bind.
        final VipTrickBean det = getItem(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).tvCartItemNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                          @Override
                          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                              // Only the Done action hides the keyboard and consumes the event.
                              // Other actions return false, so the EditText handles them as usual.
                              if (actionId == EditorInfo.IME_ACTION_DONE) {
                                  InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                  if (imm.isActive()) {
                                      //如果现在状态是可编
                                      //编辑状态 那么此方法就可以隐藏软键盘
                                      imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                                  }
                                  return true;
                              }
                              return false;
                          }
                      });
            ((ViewHolder)holder).ibtnCartItemNumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from the bean, not from the text field.
                    int tempNum = Integer.valueOf(det.getNums());
                    // The count is capped at 999. For example, 998 becomes 999 and both the view
                    // and the bean are updated. 999 is left unchanged, but the callback below
                    // still fires.
                    if (tempNum >= 0 && tempNum < 999) {
                        tempNum++;
                        ((ViewHolder)holder).tvCartItemNum.setText(String.valueOf(tempNum));
                        det.setNums(tempNum + "");
                    }
                    // Code 10 is sent even when the cap stopped the increment.
                    clickHelp.onItemClick(10, position, det);
                }
            });

            ((ViewHolder)holder).ibtnCartItemNumDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values above 999 are first clamped to 999, then lowered by one if positive.
                    // For example, 5 gives 4, 0 stays 0, and 1500 gives 998.
                    int tempNum = (Integer.valueOf(det.getNums()) <= 999) ? Integer.valueOf(det.getNums()) : 999;
                    if (tempNum > 0)
                        tempNum--;
                    ((ViewHolder)holder).tvCartItemNum.setText(String.valueOf(tempNum));
                    // Unlike plus, the text and the bean are rewritten even when the value did not
                    // change, for example at 0.
                    det.setNums(tempNum + "");
                    clickHelp.onItemClick(11, position, det);
                }
            });
            ((ViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Making the row focusable and requesting focus can pull focus out of the
                    // quantity field. That fires the field's focus listener, which commits any
                    // typed value before onViewClick runs.
                    holder.itemView.setFocusable(true);
                    holder.itemView.setFocusableInTouchMode(true);
                    holder.itemView.requestFocus();
                    clickHelp.onViewClick(position, det);
                }
            });
            ((ViewHolder)holder).tvCartItemNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only losing focus commits the typed value; gaining focus does nothing.
                    if (!hasFocus) {
                        String val = ((ViewHolder)holder).tvCartItemNum.getText().toString().trim();
                        // When StringUtils.empty reports the trimmed text as empty, the count
                        // becomes 0 and the field is reset to show 0. Otherwise the typed number
                        // is stored as it is, with no 999 cap.
                        int tempNum = StringUtils.empty(val) ? 0 : Integer.valueOf(val);
                        if (StringUtils.empty(val)) {
                            ((ViewHolder) holder).tvCartItemNum.setText(String.valueOf("0"));
                        }
                        det.setNums(tempNum + "");
                        // Losing focus reports code 11, the same code as the minus button.
                        clickHelp.onItemClick(11, position, det);
                    }
                }
            });
            ((ViewHolder)holder).tvCartItemNum.setText(det.getNums());
            ((ViewHolder)holder).tvCartItemName.setText(det.getComname());
            ((ViewHolder)holder).tvCartItemPrice.setText(det.getPrice());
            // The image is loaded through GlideUtil using the adapter's context.
            GlideUtil.loadImageFitCenter(context, det.getUrl(), ((ViewHolder)holder).ivCartItemImg);
        }
    }

    /**
     * Holds the row views; ButterKnife.bind in the constructor fills every field before the holder
     * is used.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
