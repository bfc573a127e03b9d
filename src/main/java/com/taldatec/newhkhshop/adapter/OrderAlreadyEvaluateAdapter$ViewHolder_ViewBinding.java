/*
 * Binds the views of an already-evaluated order row to its ViewHolder and releases them. The
 * constructor finds nine views by id in the row root, including the goods layout container, and
 * stores each one in the holder. unbind nulls all of them and then the stored holder, so the row
 * views are no longer referenced and a second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderAlreadyEvaluateAdapter$ViewHolder_ViewBinding<T extends OrderAlreadyEvaluateAdapter.ViewHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public OrderAlreadyEvaluateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.lookEvaluate = Utils.findRequiredViewAsType(source, R.id.look_evaluate, "field 'lookEvaluate'", TextView.class);
    target.againEvaluate = Utils.findRequiredViewAsType(source, R.id.again_evaluate, "field 'againEvaluate'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // goods_layout is looked up as a ConstraintLayout, so the layout must use that type for this
    // id.
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.status = null;
    target.head = null;
    target.goodsName = null;
    target.count = null;
    target.specification = null;
    target.lookEvaluate = null;
    target.againEvaluate = null;
    target.delete = null;
    target.goodsLayout = null;

    // The holder is dropped last, so any later unbind hits the null check above.
    this.target = null;
  }
}
