/*
 * Fills the view fields of ShopAdapter.ViewHolder from an inflated item view and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus "_ViewBinding" and builds it with the holder and its root view. The constructor then looks
 * up each of the eight views by id. unbind() drops those references and the stored target, so it
 * can run only once.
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

/**
 * Must stay in the holder's package because the holder's view fields have package access and are
 * written here directly.
 */
public class ShopAdapter$ViewHolder_ViewBinding<T extends ShopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the item
    // view or the view has another type, so the layout must hold all eight ids.
    target.ivShopToutu = Utils.findRequiredViewAsType(source, R.id.iv_shop_toutu, "field 'ivShopToutu'", ImageView.class);
    target.ivShopTuClass = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu_class, "field 'ivShopTuClass'", ImageView.class);
    target.tvShopNameClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_class, "field 'tvShopNameClass'", TextView.class);
    target.tvShopMoneyXianClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian_class, "field 'tvShopMoneyXianClass'", TextView.class);
    target.tvShopMiaoshuClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu_class, "field 'tvShopMiaoshuClass'", TextView.class);
    target.tvShopPinglunClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun_class, "field 'tvShopPinglunClass'", TextView.class);
    target.llClassLayout = Utils.findRequiredViewAsType(source, R.id.ll_class_layout, "field 'llClassLayout'", LinearLayout.class);
    target.shopListview = Utils.findRequiredViewAsType(source, R.id.shop_listview, "field 'shopListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivShopToutu = null;
    target.ivShopTuClass = null;
    target.tvShopNameClass = null;
    target.tvShopMoneyXianClass = null;
    target.tvShopMiaoshuClass = null;
    target.tvShopPinglunClass = null;
    target.llClassLayout = null;
    target.shopListview = null;

    this.target = null;
  }
}
