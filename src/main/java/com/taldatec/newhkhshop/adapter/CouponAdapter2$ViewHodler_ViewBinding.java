/*
 * Connects a CouponAdapter2.ViewHodler to the views of its row: the constructor looks up seven
 * views by id inside source and assigns each to the holder field named in its quoted label, and
 * unbind sets them back to null. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name plus _ViewBinding, so renaming either one breaks the lookup.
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

public class CouponAdapter2$ViewHodler_ViewBinding<T extends CouponAdapter2.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public CouponAdapter2$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvQuandes = Utils.findRequiredViewAsType(source, R.id.tv_quandes, "field 'tvQuandes'", TextView.class);
    target.tvQuantiaojian = Utils.findRequiredViewAsType(source, R.id.tv_quantiaojian, "field 'tvQuantiaojian'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    // llShiyong must be a LinearLayout in the row layout; a view of another class makes this
    // lookup throw.
    target.llShiyong = Utils.findRequiredViewAsType(source, R.id.ll_shiyong, "field 'llShiyong'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPrice = null;
    target.tvDanwei = null;
    target.tvQuandes = null;
    target.tvQuantiaojian = null;
    target.tvZhuangtai = null;
    target.llShiyong = null;
    target.tvEndtime = null;

    this.target = null;
  }
}
