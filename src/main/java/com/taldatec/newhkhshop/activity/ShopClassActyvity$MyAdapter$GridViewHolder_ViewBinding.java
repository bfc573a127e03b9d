/*
 * Fills the view fields of a GridViewHolder from its item view and later clears them again.
 * ButterKnife.bind(this, view) in the GridViewHolder constructor finds this class by its name. The
 * constructor then sets eleven fields, and unbind sets the same eleven back to null and releases
 * the holder. unbind may run only once per binding, because a second call throws.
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

public class ShopClassActyvity$MyAdapter$GridViewHolder_ViewBinding<T extends ShopClassActyvity.MyAdapter.GridViewHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ShopClassActyvity$MyAdapter$GridViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the item view for the id and casts the result to the given class. If
    // the id is missing or the view has another type, ButterKnife throws an error that names the
    // quoted field.
    target.ivDapaiTu = Utils.findRequiredViewAsType(source, R.id.iv_dapai_tu, "field 'ivDapaiTu'", ImageView.class);
    target.tvDapaiName = Utils.findRequiredViewAsType(source, R.id.tv_dapai_name, "field 'tvDapaiName'", TextView.class);
    target.tvDapaiMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_dapai_miaoshu, "field 'tvDapaiMiaoshu'", TextView.class);
    target.tvDapaiMiaosha = Utils.findRequiredViewAsType(source, R.id.tv_dapai_miaosha, "field 'tvDapaiMiaosha'", TextView.class);
    target.tvDapaiMoneyXian = Utils.findRequiredViewAsType(source, R.id.tv_dapai_money_xian, "field 'tvDapaiMoneyXian'", TextView.class);
    target.tvDapaiPinglun = Utils.findRequiredViewAsType(source, R.id.tv_dapai_pinglun, "field 'tvDapaiPinglun'", TextView.class);
    target.tvKyJifen = Utils.findRequiredViewAsType(source, R.id.tv_ky_jifen, "field 'tvKyJifen'", TextView.class);
    target.llJinfen = Utils.findRequiredViewAsType(source, R.id.ll_jinfen, "field 'llJinfen'", LinearLayout.class);
    target.llDibuShop2 = Utils.findRequiredViewAsType(source, R.id.ll_dibu_shop_2, "field 'llDibuShop2'", LinearLayout.class);
    target.tvLijigoumai = Utils.findRequiredViewAsType(source, R.id.tv_lijigoumai, "field 'tvLijigoumai'", TextView.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDapaiTu = null;
    target.tvDapaiName = null;
    target.tvDapaiMiaoshu = null;
    target.tvDapaiMiaosha = null;
    target.tvDapaiMoneyXian = null;
    target.tvDapaiPinglun = null;
    target.tvKyJifen = null;
    target.llJinfen = null;
    target.llDibuShop2 = null;
    target.tvLijigoumai = null;
    target.tvSb = null;

    // The target is cleared last, so any later unbind fails the null check at the top.
    this.target = null;
  }
}
