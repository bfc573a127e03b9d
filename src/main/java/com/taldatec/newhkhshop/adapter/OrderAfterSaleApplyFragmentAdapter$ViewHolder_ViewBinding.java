/*
 * Binds the status text, the product image and four other views of an
 * OrderAfterSaleApplyFragmentAdapter row holder by id. unbind nulls those six fields and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderAfterSaleApplyFragmentAdapter$ViewHolder_ViewBinding<T extends OrderAfterSaleApplyFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAfterSaleApplyFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required: if an id is absent from the row, or head is not an ImageView, or any
    // other view is not a TextView, the lookup fails with an exception naming the field.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    // comfirm is the spelling used by both the id and the field; the two must change together.
    target.comfirm = Utils.findRequiredViewAsType(source, R.id.comfirm, "field 'comfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status = null;
    target.head = null;
    target.goodsName = null;
    target.count = null;
    target.specification = null;
    target.comfirm = null;

    this.target = null;
  }
}
