/*
 * Connects the single goods ImageView of an OrderGoodsMuiltItemAdapter row to the holder's
 * goodsImage field, and nulls it on a single unbind.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderGoodsMuiltItemAdapter$ViewHolder_ViewBinding<T extends OrderGoodsMuiltItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderGoodsMuiltItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is absent or the view is not
    // an ImageView.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImage = null;

    this.target = null;
  }
}
