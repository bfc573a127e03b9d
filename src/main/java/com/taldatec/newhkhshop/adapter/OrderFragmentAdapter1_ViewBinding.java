/*
 * Binds the same eleven row views as the holder binding, but into fields declared directly on
 * OrderFragmentAdapter1, and clears them again. The constructor resolves each required id under
 * the given root and casts it to the field's type. unbind nulls each field and then the target, so
 * it works once per binding. The adapter's onBindViewHolder reads the holder's fields, not these.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderFragmentAdapter1_ViewBinding<T extends OrderFragmentAdapter1> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragmentAdapter1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the view passed
    // in must contain the full order-row layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.payJifei = Utils.findRequiredViewAsType(source, R.id.pay_jifei, "field 'payJifei'", TextView.class);
    target.llJifei = Utils.findRequiredViewAsType(source, R.id.ll_jifei, "field 'llJifei'", LinearLayout.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.goodsCount = null;
    target.pay = null;
    target.llMoney = null;
    target.payJifei = null;
    target.llJifei = null;
    target.tvSb = null;
    target.llSb = null;
    target.btnLeft = null;
    target.btnCenter = null;
    target.btnRight = null;

    this.target = null;
  }
}
