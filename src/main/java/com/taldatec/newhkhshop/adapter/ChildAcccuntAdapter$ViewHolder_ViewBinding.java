/*
 * Looks up the views of a sub-account row by id and stores them in the fields of a
 * ChildAcccuntAdapter.ViewHolder, including the balance text and the QR image. unbind nulls each
 * field and the holder reference. A second unbind throws because the reference is already gone.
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

public class ChildAcccuntAdapter$ViewHolder_ViewBinding<T extends ChildAcccuntAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChildAcccuntAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The field Sbcount maps to the id sb_count. The quoted description uses the field name, so an
    // error for a missing view names Sbcount.
    target.Sbcount = Utils.findRequiredViewAsType(source, R.id.sb_count, "field 'Sbcount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.enalbe = Utils.findRequiredViewAsType(source, R.id.enalbe, "field 'enalbe'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings were already cleared, so repeating unbind is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.count = null;
    target.Sbcount = null;
    target.time = null;
    target.enalbe = null;
    target.code = null;

    this.target = null;
  }
}
