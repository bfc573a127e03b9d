/*
 * Binds and clears the two text views of a gift row's holder. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name plus _ViewBinding and builds it with the
 * holder and the row view, after which the holder has its views.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarPayDetailgoodsAdapter$ViewHolder_ViewBinding<T extends ShopCarPayDetailgoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarPayDetailgoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.giftName = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
    target.giftNum = Utils.findRequiredViewAsType(source, R.id.gift_num, "field 'giftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftName = null;
    target.giftNum = null;

    this.target = null;
  }
}
