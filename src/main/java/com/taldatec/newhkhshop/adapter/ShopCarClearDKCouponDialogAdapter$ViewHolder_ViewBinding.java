/*
 * Connects the voucher row holder's seven view fields to the views of an inflated row, then clears
 * them on unbind. The constructor runs once per holder through ButterKnife.bind, and unbind may
 * run only once after it.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarClearDKCouponDialogAdapter$ViewHolder_ViewBinding<T extends ShopCarClearDKCouponDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarClearDKCouponDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cbXuanzhong = Utils.findRequiredViewAsType(source, R.id.cb_xuanzhong, "field 'cbXuanzhong'", CheckBox.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tvKeyongtiaojian = Utils.findRequiredViewAsType(source, R.id.tv_keyongtiaojian, "field 'tvKeyongtiaojian'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind is what makes this check reject a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbXuanzhong = null;
    target.head = null;
    target.tvKeyongtiaojian = null;
    target.name = null;
    target.money = null;
    target.count = null;
    target.tvTime = null;

    this.target = null;
  }
}
