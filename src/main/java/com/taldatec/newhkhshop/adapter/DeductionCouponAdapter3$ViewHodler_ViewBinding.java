/*
 * Connects a DeductionCouponAdapter3.ViewHodler to the eight views in its row layout. The
 * constructor looks them up by id inside the row and stores them on the holder. unbind nulls the
 * fields and the holder reference. It runs on the UI thread and may only be called once.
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

public class DeductionCouponAdapter3$ViewHodler_ViewBinding<T extends DeductionCouponAdapter3.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public DeductionCouponAdapter3$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from the row, or any view of another class, makes the lookup throw an
    // IllegalStateException that names the quoted field. This row needs no location or outtime
    // view.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.use_floor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'use_floor'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // mark is looked up untyped, so it can be any View.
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
    target.mark = null;
    target.delete = null;

    // After this, the check at the top rejects a repeat call.
    this.target = null;
  }
}
