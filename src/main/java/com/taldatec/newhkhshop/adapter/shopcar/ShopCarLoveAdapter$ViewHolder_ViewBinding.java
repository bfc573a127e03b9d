/*
 * Stores the image, name and price views of a guess-you-like row in its holder when
 * ButterKnife.bind runs in the holder's constructor, and clears all three on unbind.
 */
package com.taldatec.newhkhshop.adapter.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarLoveAdapter$ViewHolder_ViewBinding<T extends ShopCarLoveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarLoveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or belongs to another view type, so a layout missing
    // any of the three fails when the row is created.
    target.loveImage = Utils.findRequiredViewAsType(source, R.id.love_image, "field 'loveImage'", ImageView.class);
    target.loveName = Utils.findRequiredViewAsType(source, R.id.love_name, "field 'loveName'", TextView.class);
    target.lovePrice = Utils.findRequiredViewAsType(source, R.id.love_price, "field 'lovePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loveImage = null;
    target.loveName = null;
    target.lovePrice = null;

    this.target = null;
  }
}
