/*
 * Fills and later clears the name and time text views of a coupon row's holder. The holder's
 * constructor calls ButterKnife.bind, which builds this class with the holder and the inflated
 * row.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class TicketAdapter$ViewHolder_ViewBinding<T extends TicketAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TicketAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time rather than later when the row lacks a TextView with this id.
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
    target.ticketTime = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticketName = null;
    target.ticketTime = null;

    this.target = null;
  }
}
