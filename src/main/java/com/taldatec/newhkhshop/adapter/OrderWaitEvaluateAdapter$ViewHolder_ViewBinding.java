/*
 * Binds and releases the eight views of an order-wait-evaluate row holder. The constructor looks
 * up each id in the inflated row and stores the view on the holder's package-visible fields, and
 * unbind clears those same fields. ButterKnife.bind, called in the holder's constructor, is what
 * creates this object.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderWaitEvaluateAdapter$ViewHolder_ViewBinding<T extends OrderWaitEvaluateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderWaitEvaluateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing from the row, so a layout without any of these ids fails when the holder is built
    // rather than later at bind.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status = null;
    target.head = null;
    target.goodsName = null;
    target.count = null;
    target.specification = null;
    target.delete = null;
    target.evaluate = null;
    target.goodsLayout = null;

    this.target = null;
  }
}
