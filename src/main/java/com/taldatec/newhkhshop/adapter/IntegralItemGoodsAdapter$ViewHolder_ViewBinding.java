/*
 * Ties an IntegralItemGoodsAdapter cell's head image and point text to their views in the cell
 * layout, then lets them go again. The constructor assigns each looked-up view to the holder's
 * field. unbind nulls both fields and the target, and throws if it is called twice.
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

public class IntegralItemGoodsAdapter$ViewHolder_ViewBinding<T extends IntegralItemGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralItemGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id head must be an ImageView, and the one with id point must be a TextView, or
    // the lookup fails.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.point = null;

    this.target = null;
  }
}
