/*
 * Binds the five views of an order-detail row into the fields of OrderDetailAdapter.ViewHolder,
 * then clears them again. The constructor looks up each view by id under the row's root view and
 * casts it to the field's type. unbind can run only once, and afterwards the holder holds no view
 * references.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderDetailAdapter$ViewHolder_ViewBinding<T extends OrderDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ordercode = Utils.findRequiredViewAsType(source, R.id.ordercode, "field 'ordercode'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.callKf = Utils.findRequiredViewAsType(source, R.id.call_kf, "field 'callKf'", TextView.class);
    target.cuidan = Utils.findRequiredViewAsType(source, R.id.cuidan, "field 'cuidan'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // If unbind is called a second time, target is already null, so the call fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ordercode = null;
    target.orderStatus = null;
    target.recyclerView = null;
    target.callKf = null;
    target.cuidan = null;

    this.target = null;
  }
}
