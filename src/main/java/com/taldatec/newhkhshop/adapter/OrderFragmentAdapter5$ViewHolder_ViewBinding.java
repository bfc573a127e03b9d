/*
 * Binds and releases the child views of one OrderFragmentAdapter5 order row. The constructor looks
 * up each required view by id in the row's root view and stores it in the matching holder field.
 * unbind later nulls the same fields and drops the target, so each binding can be released only
 * once.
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

public class OrderFragmentAdapter5$ViewHolder_ViewBinding<T extends OrderFragmentAdapter5.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragmentAdapter5$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout has no view with that id or
    // the view is of another type, so the row layout must hold all ten views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.payJifei = Utils.findRequiredViewAsType(source, R.id.pay_jifei, "field 'payJifei'", TextView.class);
    target.llJifei = Utils.findRequiredViewAsType(source, R.id.ll_jifei, "field 'llJifei'", LinearLayout.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
    target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.againBuy = Utils.findRequiredViewAsType(source, R.id.again_buy, "field 'againBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.goodsCount = null;
    target.pay = null;
    target.llMoney = null;
    target.payJifei = null;
    target.llJifei = null;
    target.tvSb = null;
    target.llSb = null;
    target.delete = null;
    target.againBuy = null;

    this.target = null;
  }
}
