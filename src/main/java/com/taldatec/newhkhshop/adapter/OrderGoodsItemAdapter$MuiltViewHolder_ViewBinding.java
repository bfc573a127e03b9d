/*
 * Binds the title, status and nested product list of OrderGoodsItemAdapter's multi-product row
 * into its holder. A lookup fails with an error naming the field if the layout lacks that view,
 * and unbind clears the same fields.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderGoodsItemAdapter$MuiltViewHolder_ViewBinding<T extends OrderGoodsItemAdapter.MuiltViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderGoodsItemAdapter$MuiltViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The nested list is looked up as a RecyclerView so the holder can attach a horizontal product
    // adapter to it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.status = null;
    target.recyclerView = null;

    this.target = null;
  }
}
