/*
 * Wires the after-sale record row views into its ViewHolder and releases them again. The
 * constructor looks up each view by id in the row root and assigns it to the matching holder
 * field. unbind clears those fields and then the stored holder, so calling unbind a second time
 * throws.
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

public class OrderAfterSaleRecodeFragmentAdapter$ViewHolder_ViewBinding<T extends OrderAfterSaleRecodeFragmentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public OrderAfterSaleRecodeFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type, and the quoted text names the field
    // in the error raised otherwise.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.goodsName = null;
    target.specification = null;
    target.status = null;
    target.info = null;
    target.count = null;

    this.target = null;
  }
}
