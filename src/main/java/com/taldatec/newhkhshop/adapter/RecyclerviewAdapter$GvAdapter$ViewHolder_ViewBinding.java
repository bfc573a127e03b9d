/*
 * Connects the grid-cell holder of the nested product grid to the views of its inflated cell, and
 * releases them again. The constructor looks up each view by id and stores it in the holder's
 * fields; any missing view or wrong type makes the lookup throw. unbind sets those fields back to
 * null, and it may run only once per binding.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class RecyclerviewAdapter$GvAdapter$ViewHolder_ViewBinding<T extends RecyclerviewAdapter.GvAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. Null afterwards marks the bindings as cleared, and
   * the check in unbind tests exactly that.
   */
  protected T target;

  @UiThread
  public RecyclerviewAdapter$GvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the holder field's name as its description, so a failed lookup reports
    // which field's layout id could not be resolved.
    target.ivShopTu1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu1, "field 'ivShopTu1'", ImageView.class);
    target.tvShopMiaosha1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaosha1, "field 'tvShopMiaosha1'", TextView.class);
    target.tvShopQuan1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_quan1, "field 'tvShopQuan1'", TextView.class);
    target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name1, "field 'tvShopName1'", TextView.class);
    target.tvShopMiaoshu1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu1, "field 'tvShopMiaoshu1'", TextView.class);
    target.tvShopMoneyXian1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian1, "field 'tvShopMoneyXian1'", TextView.class);
    target.tvShopPinglun1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun1, "field 'tvShopPinglun1'", TextView.class);
    target.llDibuShop1 = Utils.findRequiredViewAsType(source, R.id.ll_dibu_shop_1, "field 'llDibuShop1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws, rather than clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopTu1 = null;
    target.tvShopMiaosha1 = null;
    target.tvShopQuan1 = null;
    target.tvShopName1 = null;
    target.tvShopMiaoshu1 = null;
    target.tvShopMoneyXian1 = null;
    target.tvShopPinglun1 = null;
    target.llDibuShop1 = null;

    this.target = null;
  }
}
