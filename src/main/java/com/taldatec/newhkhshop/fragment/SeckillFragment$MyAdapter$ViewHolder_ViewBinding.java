/*
 * Binds the six row views of one flash-sale list item into a SeckillFragment adapter ViewHolder
 * and later clears them. The constructor looks up each view by id in the row's root view and
 * assigns it to the holder's field. unbind() nulls those fields and drops the holder reference, so
 * it can run once per binding.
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

public class SeckillFragment$MyAdapter$ViewHolder_ViewBinding<T extends SeckillFragment.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SeckillFragment$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type; the quoted string names the field in that error.
    target.ivMiaoshaTu = Utils.findRequiredViewAsType(source, R.id.iv_miaosha_tu, "field 'ivMiaoshaTu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.tvXianmaney = Utils.findRequiredViewAsType(source, R.id.tv_xianmaney, "field 'tvXianmaney'", TextView.class);
    target.tvOldmoney = Utils.findRequiredViewAsType(source, R.id.tv_oldmoney, "field 'tvOldmoney'", TextView.class);
    target.tvTixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMiaoshaTu = null;
    target.tvName = null;
    target.tvMiaoshu = null;
    target.tvXianmaney = null;
    target.tvOldmoney = null;
    target.tvTixing = null;

    // Clearing the reference is what makes a repeated unbind() detectable by the guard above.
    this.target = null;
  }
}
