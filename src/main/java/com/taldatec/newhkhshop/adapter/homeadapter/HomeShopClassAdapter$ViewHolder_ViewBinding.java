/*
 * Connects the icon and name views of HomeShopClassAdapter.ViewHolder to its inflated row. The
 * constructor finds both views by id and stores them in the holder, and unbind sets them back to
 * null and drops the holder.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class HomeShopClassAdapter$ViewHolder_ViewBinding<T extends HomeShopClassAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeShopClassAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws, naming the quoted field, if the row lacks that id or the view has
    // another type.
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", ImageView.class);
    target.moreType = Utils.findRequiredViewAsType(source, R.id.more_type, "field 'moreType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moreImage = null;
    target.moreType = null;

    this.target = null;
  }
}
