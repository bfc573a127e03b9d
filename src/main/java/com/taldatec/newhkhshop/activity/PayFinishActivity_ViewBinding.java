/*
 * Connects nine views of the payment-finished layout to the fields of a PayFinishActivity and
 * clears them again on unbind. It sets no listeners, because that activity wires its own back
 * button. The constructor must run before any bound field is used.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class PayFinishActivity_ViewBinding<T extends PayFinishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", RecyclerView.class);
    target.tvShopcount = Utils.findRequiredViewAsType(source, R.id.tv_shopcount, "field 'tvShopcount'", TextView.class);
    target.tvPstime = Utils.findRequiredViewAsType(source, R.id.tv_pstime, "field 'tvPstime'", TextView.class);
    target.lvLove = Utils.findRequiredViewAsType(source, R.id.lv_love, "field 'lvLove'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.shopList = null;
    target.tvShopcount = null;
    target.tvPstime = null;
    target.lvLove = null;
    target.toolbar = null;

    // Clearing target marks this binding as used.
    this.target = null;
  }
}
