/*
 * Looks up the seven views of LoveAdapter.ViewHolder in an inflated item view and stores them in
 * the holder's package-private fields, then nulls them again on unbind. ButterKnife.bind, called
 * in the holder's constructor, finds this class by name, and the class must stay in the holder's
 * package to reach those fields.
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

public class LoveAdapter$ViewHolder_ViewBinding<T extends LoveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws if source lacks the id or the view there has another type, so the layout
    // LoveAdapter inflates must carry all seven ids, ll_dibu_shop_1 included.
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
    // Nulling target before the fields means any repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopTu1 = null;
    target.tvShopName1 = null;
    target.tvShopMiaoshu1 = null;
    target.tvShopMoneyXian1 = null;
    target.tvShopMiaosha1 = null;
    target.tvShopPinglun1 = null;
    target.llDibuShop1 = null;
  }
}
