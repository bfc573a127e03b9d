/*
 * Connects TopViewHolder's single name field to the TextView with id name in the source row, and
 * drops that reference on unbind.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds TopViewHolder's views by id.
 */
public class TopViewHolder_ViewBinding<T extends TopViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TopViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    // Clearing target last makes any later unbind call throw instead of clearing twice.
    this.target = null;
  }
}
