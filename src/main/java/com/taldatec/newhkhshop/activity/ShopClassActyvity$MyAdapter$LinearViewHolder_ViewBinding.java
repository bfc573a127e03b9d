/*
 * Fills the view fields of a LinearViewHolder from its item view and later clears them again.
 * ButterKnife.bind(this, view) in the LinearViewHolder constructor finds this class by its name.
 * The constructor sets ten fields, and unbind nulls the same ten and releases the holder. A second
 * unbind throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopClassActyvity$MyAdapter$LinearViewHolder_ViewBinding<T extends ShopClassActyvity.MyAdapter.LinearViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ShopClassActyvity$MyAdapter$LinearViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or holds another view type.
    // tv_ky_jifen, ll_jinfen and tv_sb are the same ids the grid holder binds.
    target.ivShopTu1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu1, "field 'ivShopTu1'", ImageView.class);
    target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name1, "field 'tvShopName1'", TextView.class);
    target.tvShopMiaoshu1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu1, "field 'tvShopMiaoshu1'", TextView.class);
    target.tvShopMoneyXian1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian1, "field 'tvShopMoneyXian1'", TextView.class);
    target.tvShopMiaosha1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaosha1, "field 'tvShopMiaosha1'", TextView.class);
    target.tvShopPinglun1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun1, "field 'tvShopPinglun1'", TextView.class);
    target.tvKyJifen = Utils.findRequiredViewAsType(source, R.id.tv_ky_jifen, "field 'tvKyJifen'", TextView.class);
    target.llJinfen = Utils.findRequiredViewAsType(source, R.id.ll_jinfen, "field 'llJinfen'", LinearLayout.class);
    target.llDibuShop1 = Utils.findRequiredViewAsType(source, R.id.ll_dibu_shop_1, "field 'llDibuShop1'", LinearLayout.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopTu1 = null;
    target.tvShopName1 = null;
    target.tvShopMiaoshu1 = null;
    target.tvShopMoneyXian1 = null;
    target.tvShopMiaosha1 = null;
    target.tvShopPinglun1 = null;
    target.tvKyJifen = null;
    target.llJinfen = null;
    target.llDibuShop1 = null;
    target.tvSb = null;

    // The target is cleared last, so a repeated unbind fails the null check above.
    this.target = null;
  }
}
