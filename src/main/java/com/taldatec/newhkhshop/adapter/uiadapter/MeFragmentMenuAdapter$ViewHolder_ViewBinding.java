/*
 * Fills a menu row holder's icon and name views from the row layout and clears them again on
 * unbind, after which the binding refuses a second unbind.
 */
package com.taldatec.newhkhshop.adapter.uiadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class MeFragmentMenuAdapter$ViewHolder_ViewBinding<T extends MeFragmentMenuAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragmentMenuAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The ImageView and TextView types here must match the layout's views for menu_icon and
    // menu_name, or the lookup throws.
    target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menu_icon, "field 'menuIcon'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'menuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuIcon = null;
    target.menuName = null;

    this.target = null;
  }
}
