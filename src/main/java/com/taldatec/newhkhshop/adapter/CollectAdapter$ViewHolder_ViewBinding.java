/*
 * Connects the tick icon, goods image, name and price views of a CollectAdapter row to the
 * holder's fields. Two lookups expect an ImageView and two a TextView, and unbind nulls all four
 * once.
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

public class CollectAdapter$ViewHolder_ViewBinding<T extends CollectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes this throw IllegalStateException naming
    // the quoted field, so a layout change must keep these ids and view types.
    target.collectCheck = Utils.findRequiredViewAsType(source, R.id.collect_check, "field 'collectCheck'", ImageView.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
    target.collectName = Utils.findRequiredViewAsType(source, R.id.collect_name, "field 'collectName'", TextView.class);
    target.collectPrice = Utils.findRequiredViewAsType(source, R.id.collect_price, "field 'collectPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectCheck = null;
    target.collectImage = null;
    target.collectName = null;
    target.collectPrice = null;

    this.target = null;
  }
}
