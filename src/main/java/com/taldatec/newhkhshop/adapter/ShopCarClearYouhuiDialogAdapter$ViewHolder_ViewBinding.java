/*
 * Connects a ShopCarClearYouhuiDialogAdapter.ViewHolder to the five text views in its item layout
 * and later detaches them. The constructor looks up each view by id under the source view and
 * stores it in the matching holder field. unbind clears those fields and drops the holder, so it
 * works only once per binding.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarClearYouhuiDialogAdapter$ViewHolder_ViewBinding<T extends ShopCarClearYouhuiDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarClearYouhuiDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.count = null;
    target.original = null;
    target.pay = null;
    target.save = null;

    this.target = null;
  }
}
