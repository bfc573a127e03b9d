/*
 * Connects the state, contents and time TextViews of a LogisticsAdapter row to the holder's
 * fields, and nulls all three on unbind, which may run only once per binding.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class LogisticsAdapter$ViewHolder_ViewBinding<T extends LogisticsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the row layout lacks the
    // id or holds a view other than a TextView.
    target.logisticsState = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'logisticsState'", TextView.class);
    target.logisticsContents = Utils.findRequiredViewAsType(source, R.id.logistics_contents, "field 'logisticsContents'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logisticsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logisticsState = null;
    target.logisticsContents = null;
    target.logisticsTime = null;

    this.target = null;
  }
}
