/*
 * Binds and releases the three views of a free-gift row holder for ButterKnife. The constructor
 * looks up each id in the source view and stores it on the holder. unbind nulls those fields and
 * then drops the holder, so a second call to unbind throws. Both run on the UI thread.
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

public class ShopcarAdapter$ViewHolder1_ViewBinding<T extends ShopcarAdapter.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public ShopcarAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTu = null;
    target.tvName = null;
    target.tvGuige = null;

    this.target = null;
  }
}
