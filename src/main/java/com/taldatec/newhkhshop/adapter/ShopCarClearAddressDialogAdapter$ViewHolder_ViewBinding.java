/*
 * Binds the five text views of a discount-summary row holder: name, count, original, pay and save.
 * Each lookup throws IllegalStateException with the field name in its message when the id is
 * missing from the row. unbind nulls all five fields, then target, so a repeat call throws.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarClearAddressDialogAdapter$ViewHolder_ViewBinding<T extends ShopCarClearAddressDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarClearAddressDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.count = null;
    target.original = null;
    target.pay = null;
    target.save = null;

    // Clearing target last means the null check above guards against a second unbind.
    this.target = null;
  }
}
