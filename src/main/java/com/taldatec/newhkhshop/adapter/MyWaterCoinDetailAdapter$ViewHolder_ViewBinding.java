/*
 * Binds the four text views of a MyWaterCoinDetailAdapter row holder by id from the row's root
 * view and clears them again in unbind. Afterwards the held target is null, so a further unbind
 * throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class MyWaterCoinDetailAdapter$ViewHolder_ViewBinding<T extends MyWaterCoinDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyWaterCoinDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the row, or its view is not a TextView, the lookup fails with an
    // exception naming the field.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.detail = null;
    target.count = null;
    target.account = null;

    this.target = null;
  }
}
