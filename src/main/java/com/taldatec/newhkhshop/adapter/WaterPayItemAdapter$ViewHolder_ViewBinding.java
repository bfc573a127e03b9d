/*
 * Connects the name, balance and check-mark views of a WaterPayItemAdapter row to its ViewHolder,
 * and releases them in unbind. The target reference holds the holder and also signals that the
 * bindings are still active.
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

public class WaterPayItemAdapter$ViewHolder_ViewBinding<T extends WaterPayItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaterPayItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemBalance = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'itemBalance'", TextView.class);
    // The check mark must be an ImageView, because the adapter swaps its image resource.
    target.checkTag = Utils.findRequiredViewAsType(source, R.id.check_tag, "field 'checkTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemName = null;
    target.itemBalance = null;
    target.checkTag = null;

    this.target = null;
  }
}
