/*
 * Connects the five view fields of CouponFragment.MyAdapter.ViewHolder1 to the views of one row
 * and releases them again. The constructor looks up each id under source, checks it against the
 * expected view class and writes it into the holder. unbind nulls the same fields and drops
 * target, so a second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class CouponFragment$MyAdapter$ViewHolder1_ViewBinding<T extends CouponFragment.MyAdapter.ViewHolder1> implements Unbinder {
  protected T target;

  @UiThread
  public CouponFragment$MyAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws here when an id is missing or has another class; the quoted field name
    // appears only in that error message.
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoneny = Utils.findRequiredViewAsType(source, R.id.tv_moneny, "field 'tvMoneny'", TextView.class);
    target.tvTixingwo = Utils.findRequiredViewAsType(source, R.id.tv_tixingwo, "field 'tvTixingwo'", TextView.class);
    target.useFloor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'useFloor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTu = null;
    target.tvName = null;
    target.tvMoneny = null;
    target.tvTixingwo = null;
    target.useFloor = null;

    this.target = null;
  }
}
