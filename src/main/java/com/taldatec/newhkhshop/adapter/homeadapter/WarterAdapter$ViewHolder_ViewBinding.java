/*
 * Fills the ten view fields of WarterAdapter.ViewHolder from an inflated item view and clears them
 * on unbind. ButterKnife.bind in the holder's constructor locates this class by the holder's
 * binary name plus "_ViewBinding" and calls the constructor with the holder and its root view.
 * Each lookup stands alone, so their order has no effect.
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

public class WarterAdapter$ViewHolder_ViewBinding<T extends WarterAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the holder until unbind(); a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public WarterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must be present in the inflated item view with the listed widget type, or the
    // lookup raises an error naming the quoted field.
    target.ivGuanggaoDibu1 = Utils.findRequiredViewAsType(source, R.id.iv_guanggao_dibu_1, "field 'ivGuanggaoDibu1'", ImageView.class);
    target.tvGuangdaoMiaoshuDibu1 = Utils.findRequiredViewAsType(source, R.id.tv_guangdao_miaoshu_dibu_1, "field 'tvGuangdaoMiaoshuDibu1'", TextView.class);
    target.tvGuangdaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_guangdao_miaoshu, "field 'tvGuangdaoMiaoshu'", TextView.class);
    target.tvMoneyXian1 = Utils.findRequiredViewAsType(source, R.id.tv_money_xian1, "field 'tvMoneyXian1'", TextView.class);
    target.tvShopMiaosha1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaosha1, "field 'tvShopMiaosha1'", TextView.class);
    target.ivGouwucheShui1 = Utils.findRequiredViewAsType(source, R.id.iv_gouwuche_shui1, "field 'ivGouwucheShui1'", ImageView.class);
    target.tvGoumai1 = Utils.findRequiredViewAsType(source, R.id.tv_goumai1, "field 'tvGoumai1'", TextView.class);
    target.tvKyJifen = Utils.findRequiredViewAsType(source, R.id.tv_ky_jifen, "field 'tvKyJifen'", TextView.class);
    target.llJinfen = Utils.findRequiredViewAsType(source, R.id.ll_jinfen, "field 'llJinfen'", LinearLayout.class);
    target.llDibu1 = Utils.findRequiredViewAsType(source, R.id.ll_dibu_1, "field 'llDibu1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivGuanggaoDibu1 = null;
    target.tvGuangdaoMiaoshuDibu1 = null;
    target.tvGuangdaoMiaoshu = null;
    target.tvMoneyXian1 = null;
    target.tvShopMiaosha1 = null;
    target.ivGouwucheShui1 = null;
    target.tvGoumai1 = null;
    target.tvKyJifen = null;
    target.llJinfen = null;
    target.llDibu1 = null;

    this.target = null;
  }
}
