/*
 * Fills the ten view fields of a ViewHodler from its row view when constructed, and nulls them all
 * in unbind, after which this object no longer refers to the holder. The lookups run once per
 * holder, so later binds of the same row reuse these view objects.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class CouponAdapter1$ViewHodler_ViewBinding<T extends CouponAdapter1.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter1$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Every id below must exist in the inflated row layout with a compatible type, because a
    // required lookup that finds nothing or the wrong class makes the whole constructor fail.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvQuandes = Utils.findRequiredViewAsType(source, R.id.tv_quandes, "field 'tvQuandes'", TextView.class);
    target.tvQuantiaojian = Utils.findRequiredViewAsType(source, R.id.tv_quantiaojian, "field 'tvQuantiaojian'", TextView.class);
    target.llShiyong = Utils.findRequiredViewAsType(source, R.id.ll_shiyong, "field 'llShiyong'", LinearLayout.class);
    target.tvTian = Utils.findRequiredViewAsType(source, R.id.tv_tian, "field 'tvTian'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
    target.llShiyongQrcode = Utils.findRequiredViewAsType(source, R.id.ll_shiyong_qrcode, "field 'llShiyongQrcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: the first call sets target to null at the end, so any
    // later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvDanwei = null;
    target.tvQuandes = null;
    target.tvQuantiaojian = null;
    target.llShiyong = null;
    target.tvTian = null;
    target.tvShi = null;
    target.tvFen = null;
    target.tvMiao = null;
    target.llShiyongQrcode = null;

    this.target = null;
  }
}
