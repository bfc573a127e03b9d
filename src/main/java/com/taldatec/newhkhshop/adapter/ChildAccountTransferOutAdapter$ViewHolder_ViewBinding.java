/*
 * Connects the name and count TextViews of a ChildAccountTransferOutAdapter row to the holder's
 * fields, and clears them on unbind, which may run once.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ChildAccountTransferOutAdapter$ViewHolder_ViewBinding<T extends ChildAccountTransferOutAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChildAccountTransferOutAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // the row or the view is not a TextView.
    target.transferName = Utils.findRequiredViewAsType(source, R.id.transfer_name, "field 'transferName'", TextView.class);
    target.transferCount = Utils.findRequiredViewAsType(source, R.id.transfer_count, "field 'transferCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transferName = null;
    target.transferCount = null;

    this.target = null;
  }
}
