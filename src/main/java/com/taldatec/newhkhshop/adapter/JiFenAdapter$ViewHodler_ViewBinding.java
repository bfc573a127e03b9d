/*
 * Wires the views of one JiFenAdapter row holder to the row's layout views, then detaches them.
 * The constructor looks up each id in the row's root view and stores the result in the matching
 * holder field. unbind nulls those same fields and then the held target, so a second unbind call
 * finds no target and throws IllegalStateException.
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

public class JiFenAdapter$ViewHodler_ViewBinding<T extends JiFenAdapter.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public JiFenAdapter$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field description if the id is missing from
    // the row or the view is not of the requested class.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.outtime = Utils.findRequiredViewAsType(source, R.id.outtime, "field 'outtime'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    // The field userNow is filled from the use_now id; the names differ, so a rename on one side
    // must be matched on the other.
    target.userNow = Utils.findRequiredViewAsType(source, R.id.use_now, "field 'userNow'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.useFloor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'useFloor'", TextView.class);
    // mark is declared as a plain View, so it is looked up without a type check.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.outtime = null;
    target.title = null;
    target.cost = null;
    target.userNow = null;
    target.date = null;
    target.useFloor = null;
    target.mark = null;
    target.delete = null;

    this.target = null;
  }
}
