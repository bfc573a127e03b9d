/*
 * Attaches each view of a DuiViewHolder row to the matching holder field by resource id when
 * constructed, and clears those fields again in unbind. The constructor must run before the
 * holder's fields are read, and unbind can succeed only once per binding.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class CouponAdapter1$DuiViewHolder_ViewBinding<T extends CouponAdapter1.DuiViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter1$DuiViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the result to the given class; the
    // quoted field name is the description used in the error raised when the view is missing or of
    // another type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.useFloor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'useFloor'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.ll_shiyong = Utils.findRequiredViewAsType(source, R.id.ll_shiyong, "field 'll_shiyong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call finds null here and throws
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.useFloor = null;
    target.title = null;
    target.date = null;
    target.location = null;
    target.mark = null;
    target.delete = null;
    target.ll_shiyong = null;

    this.target = null;
  }
}
