/*
 * Finds the title and count TextViews of a WaterBuyCoinGiftAdapter row by id and assigns them to
 * the ViewHolder, and unbind sets them back to null. The target field shows whether the bindings
 * are still live.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class WaterBuyCoinGiftAdapter$ViewHolder_ViewBinding<T extends WaterBuyCoinGiftAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaterBuyCoinGiftAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTitle = null;
    target.itemCount = null;

    this.target = null;
  }
}
