/*
 * Connects a DeductionCouponAdapter2.ViewHodler to the nine views in its row. The constructor
 * finds each view by id within the row and assigns it to the holder. unbind nulls those fields and
 * drops the holder, and it must not be called twice. Binding must happen on the UI thread.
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

public class DeductionCouponAdapter2$ViewHodler_ViewBinding<T extends DeductionCouponAdapter2.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public DeductionCouponAdapter2$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent or
    // the view has the wrong class. This row has no outtime entry, so its layout needs no such
    // view.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.use_floor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'use_floor'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // mark accepts any View, since no type is given.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.title = null;
    target.use_floor = null;
    target.cost = null;
    target.count = null;
    target.date = null;
    target.location = null;
    target.mark = null;
    target.delete = null;

    // With target null, any later unbind call fails at the check above.
    this.target = null;
  }
}
