/*
 * Connects the fields of HomeOtherShopAdapter.ViewHolder to the views in its inflated row. The
 * constructor looks up each view by id and stores it in the holder, and unbind releases the views
 * again. Calls must run in that order, with one unbind per binding, because the binding keeps the
 * holder only until it is unbound.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class HomeOtherShopAdapter$ViewHolder_ViewBinding<T extends HomeOtherShopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeOtherShopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source lacks the id or the view
    // has another type, so the row layout must contain all eight views.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivShopTuClass = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu_class, "field 'ivShopTuClass'", ImageView.class);
    target.tvShopNameClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_class, "field 'tvShopNameClass'", TextView.class);
    target.tvShopMoneyXianClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian_class, "field 'tvShopMoneyXianClass'", TextView.class);
    target.tvShopMiaoshuClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu_class, "field 'tvShopMiaoshuClass'", TextView.class);
    target.tvShopPinglunClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun_class, "field 'tvShopPinglunClass'", TextView.class);
    target.llClassLayout = Utils.findRequiredViewAsType(source, R.id.ll_class_layout, "field 'llClassLayout'", LinearLayout.class);
    target.gridList = Utils.findRequiredViewAsType(source, R.id.grid_list, "field 'gridList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.ivShopTuClass = null;
    target.tvShopNameClass = null;
    target.tvShopMoneyXianClass = null;
    target.tvShopMiaoshuClass = null;
    target.tvShopPinglunClass = null;
    target.llClassLayout = null;
    target.gridList = null;

    // Dropping the reference releases the holder and marks this binding as used up.
    this.target = null;
  }
}
