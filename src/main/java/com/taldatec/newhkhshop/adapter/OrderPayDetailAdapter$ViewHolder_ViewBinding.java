/*
 * Binds the seven views of an OrderPayDetailAdapter product row into its holder: image, price,
 * count, title, evaluate button, SKU text, and the gift container that the adapter fills with
 * extra lines. unbind nulls the same fields and the target, so a binding can be released only
 * once.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderPayDetailAdapter$ViewHolder_ViewBinding<T extends OrderPayDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderPayDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // giftLayout must be a LinearLayout because the adapter adds gift lines to it as child views.
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.money = null;
    target.count = null;
    target.title = null;
    target.evaluate = null;
    target.type = null;
    target.giftLayout = null;

    this.target = null;
  }
}
