/*
 * ButterKnife binding for the gift row holder. It looks up the gift image, name and spec text
 * views from the row view when constructed, and clears those fields along with its target in
 * unbind.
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

public class ShopCarConentGiftAdapter$ViewHolder_ViewBinding<T extends ShopCarConentGiftAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarConentGiftAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, so the
    // gift item layout must contain all three views.
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTu = null;
    target.tvName = null;
    target.tvGuige = null;

    this.target = null;
  }
}
