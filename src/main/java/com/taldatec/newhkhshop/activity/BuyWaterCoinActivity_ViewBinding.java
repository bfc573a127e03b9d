/*
 * Connects the buying screen's view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each field's id under `source` and casts the view to the field's
 * type. `unbind` sets every field back to null and drops the target, so `unbind` can be called
 * only once per binding.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class BuyWaterCoinActivity_ViewBinding<T extends BuyWaterCoinActivity> implements Unbinder {
  /**
   * Null after `unbind`; that null is how a second `unbind` is detected.
   */
  protected T target;

  @UiThread
  public BuyWaterCoinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field name for the error message raised when the id is missing or the
    // view has the wrong type, so every one of these views must be in the layout.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.waterList = Utils.findRequiredViewAsType(source, R.id.water_list, "field 'waterList'", RecyclerView.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", RecyclerView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.inputCount = Utils.findRequiredViewAsType(source, R.id.input_count, "field 'inputCount'", EditText.class);
    target.byWaterHint = Utils.findRequiredViewAsType(source, R.id.by_water_hint, "field 'byWaterHint'", TextView.class);
    target.payNow = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'payNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity no longer hold the views after unbinding.
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.waterList = null;
    target.giftList = null;
    target.giftLayout = null;
    target.payMoney = null;
    target.inputCount = null;
    target.byWaterHint = null;
    target.payNow = null;

    this.target = null;
  }
}
