/*
 * Binds the six views of OrderGoodsItemAdapter's single-product row into its holder: store title,
 * status, product name, image, count and specification. unbind nulls them again, after which this
 * binding cannot be reused.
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

public class OrderGoodsItemAdapter$SingleViewHolder_ViewBinding<T extends OrderGoodsItemAdapter.SingleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderGoodsItemAdapter$SingleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    // Only head is looked up as an ImageView; the other five must be TextViews or their lookup
    // fails.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.status = null;
    target.goods_name = null;
    target.head = null;
    target.count = null;
    target.specification = null;

    this.target = null;
  }
}
