/*
 * Connects a CouponAdapter2.DuiViewHolder to the views of its row: the constructor finds each view
 * by id inside source and stores it in the holder field of the same name, and unbind clears those
 * fields. ButterKnife.bind in the holder's constructor finds this class by the holder's class name
 * plus _ViewBinding.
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

public class CouponAdapter2$DuiViewHolder_ViewBinding<T extends CouponAdapter2.DuiViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter2$DuiViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view found is not of the given class.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.useFloor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'useFloor'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.useFloor = null;
    target.title = null;
    target.date = null;
    target.location = null;
    target.mark = null;
    target.delete = null;

    this.target = null;
  }
}
