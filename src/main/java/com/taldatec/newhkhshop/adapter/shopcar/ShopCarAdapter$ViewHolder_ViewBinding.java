/*
 * ButterKnife binding for the shop-car row holder. It resolves the coupon image and the nested
 * list from the row view in the constructor, then clears both fields and its own target reference
 * in unbind.
 */
package com.taldatec.newhkhshop.adapter.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarAdapter$ViewHolder_ViewBinding<T extends ShopCarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain both views.
    target.ivYouhuiquan = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan, "field 'ivYouhuiquan'", ImageView.class);
    target.itemListview = Utils.findRequiredViewAsType(source, R.id.item_listview, "field 'itemListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivYouhuiquan = null;
    target.itemListview = null;

    // Dropping the reference lets the holder be collected independently of this binding.
    this.target = null;
  }
}
