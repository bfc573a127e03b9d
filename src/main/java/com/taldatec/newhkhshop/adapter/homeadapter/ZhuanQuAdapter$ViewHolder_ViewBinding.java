/*
 * Wires the views of one ZhuanQuAdapter row into its ViewHolder and releases them again. The
 * constructor looks up each of the seven views by id in the row's root view and assigns it to the
 * matching holder field. unbind later nulls those fields and drops the target, so a binding can be
 * unbound only once.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ZhuanQuAdapter$ViewHolder_ViewBinding<T extends ZhuanQuAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZhuanQuAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call both finds the view and casts it. The quoted field name is used in the error
    // raised when the id is missing from the layout.
    target.ivShopTu1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu1, "field 'ivShopTu1'", ImageView.class);
    target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name1, "field 'tvShopName1'", TextView.class);
    target.tvShopMiaoshu1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu1, "field 'tvShopMiaoshu1'", TextView.class);
    target.tvShopMoneyXian1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian1, "field 'tvShopMoneyXian1'", TextView.class);
    target.tvShopMiaosha1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaosha1, "field 'tvShopMiaosha1'", TextView.class);
    target.tvShopPinglun1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun1, "field 'tvShopPinglun1'", TextView.class);
    target.llDibuShop1 = Utils.findRequiredViewAsType(source, R.id.ll_dibu_shop_1, "field 'llDibuShop1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopTu1 = null;
    target.tvShopName1 = null;
    target.tvShopMiaoshu1 = null;
    target.tvShopMoneyXian1 = null;
    target.tvShopMiaosha1 = null;
    target.tvShopPinglun1 = null;
    target.llDibuShop1 = null;

    this.target = null;
  }
}
