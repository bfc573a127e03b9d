/*
 * Connects the icon ImageView and name TextView of a MeItemAdapter row to the holder's fields, and
 * clears both on the first and only allowed unbind.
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

public class MeItemAdapter$ViewHolder_ViewBinding<T extends MeItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, throws IllegalStateException naming the quoted
    // field.
    target.meItemIcon = Utils.findRequiredViewAsType(source, R.id.me_item_icon, "field 'meItemIcon'", ImageView.class);
    target.meItemName = Utils.findRequiredViewAsType(source, R.id.me_item_name, "field 'meItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.meItemIcon = null;
    target.meItemName = null;

    this.target = null;
  }
}
