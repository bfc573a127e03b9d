/*
 * Binds the selection icon and the three order text views of an OpenTicketAdapter row holder by
 * id. unbind nulls them and then the target, so the holder no longer refers to those views, and a
 * second call throws IllegalStateException.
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

public class OpenTicketAdapter$ViewHolder_ViewBinding<T extends OpenTicketAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OpenTicketAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // selectFlag must be an ImageView and the other three TextViews; any missing or wrongly typed
    // view fails the lookup with an exception naming the field.
    target.selectFlag = Utils.findRequiredViewAsType(source, R.id.select_flag, "field 'selectFlag'", ImageView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectFlag = null;
    target.orderNo = null;
    target.orderTime = null;
    target.orderPay = null;

    this.target = null;
  }
}
