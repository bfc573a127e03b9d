/*
 * Connects the four TextViews of a ChildAccountSBAdapter row to the holder's fields, and later
 * clears them. ButterKnife.bind in the holder's constructor finds this class by its name, outer
 * class plus $ViewHolder_ViewBinding, and runs this constructor with the holder and its item view.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ChildAccountSBAdapter$ViewHolder_ViewBinding<T extends ChildAccountSBAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChildAccountSBAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row or the view is
    // not a TextView, and the message names the quoted field.
    target.sbType = Utils.findRequiredViewAsType(source, R.id.sb_type, "field 'sbType'", TextView.class);
    target.sbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sbTime'", TextView.class);
    target.sbNums = Utils.findRequiredViewAsType(source, R.id.sb_nums, "field 'sbNums'", TextView.class);
    target.sbBalance = Utils.findRequiredViewAsType(source, R.id.sb_balance, "field 'sbBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call fails here and does not silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sbType = null;
    target.sbTime = null;
    target.sbNums = null;
    target.sbBalance = null;

    this.target = null;
  }
}
