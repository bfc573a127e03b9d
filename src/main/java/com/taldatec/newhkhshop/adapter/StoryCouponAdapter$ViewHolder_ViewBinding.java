/*
 * Binds the four views of a coupon row onto a StoryCouponAdapter.ViewHolder for ButterKnife. Each
 * id must exist in the row with the stated type, or the lookup throws. unbind clears the fields
 * and the target once; a repeat call throws IllegalStateException.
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

public class StoryCouponAdapter$ViewHolder_ViewBinding<T extends StoryCouponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StoryCouponAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.getYouhui = Utils.findRequiredViewAsType(source, R.id.get_youhui, "field 'getYouhui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the holder drop its views once the row is released.
    target.head = null;
    target.name = null;
    target.price = null;
    target.getYouhui = null;

    this.target = null;
  }
}
