/*
 * Ties the three text views of a GoodsDetailGiftDialogAdapter row to their views in the row
 * layout, then lets them go again. The constructor looks up each view by id and stores it in the
 * holder's field. unbind nulls those fields and drops the target, so the holder no longer keeps
 * the views.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class GoodsDetailGiftDialogAdapter$ViewHolder_ViewBinding<T extends GoodsDetailGiftDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailGiftDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not a
    // TextView, and the quoted field name appears in its message.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.guige, "field 'guige'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.count = null;
    target.guige = null;
    target.name = null;

    this.target = null;
  }
}
