/*
 * Connects the coupon row holder's view fields to the views of an inflated row, and later clears
 * them. ButterKnife.bind in the holder's constructor creates this object with the holder and its
 * root view. The constructor fills each field once, and unbind may run only once after that.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarClearCouponDialogAdapter$ViewHolder_ViewBinding<T extends ShopCarClearCouponDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarClearCouponDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tvKeyongtiaojian = Utils.findRequiredViewAsType(source, R.id.tv_keyongtiaojian, "field 'tvKeyongtiaojian'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.ivXuanzhong = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhong, "field 'ivXuanzhong'", CheckBox.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.canUseLayout = Utils.findRequiredViewAsType(source, R.id.can_use_layout, "field 'canUseLayout'", LinearLayout.class);
    target.tvCoudan = Utils.findRequiredViewAsType(source, R.id.tv_coudan, "field 'tvCoudan'", TextView.class);
    target.cantCoudanLayout = Utils.findRequiredViewAsType(source, R.id.cant_coudan_layout, "field 'cantCoudanLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.tvKeyongtiaojian = null;
    target.llHead = null;
    target.name = null;
    target.money = null;
    target.tvTime = null;
    target.goodsList = null;
    target.ivXuanzhong = null;
    target.tvHeji = null;
    target.canUseLayout = null;
    target.tvCoudan = null;
    target.cantCoudanLayout = null;

    // Dropping the holder reference is what makes the check above reject a repeated call.
    this.target = null;
  }
}
