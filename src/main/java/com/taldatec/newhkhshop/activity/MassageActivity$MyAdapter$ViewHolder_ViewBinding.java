package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * ButterKnife binding for one message row. Fields are filled once per holder, and a missing id or
 * a wrong view type throws.
 */
public class MassageActivity$MyAdapter$ViewHolder_ViewBinding<T extends MassageActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MassageActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivKehu = Utils.findRequiredViewAsType(source, R.id.iv_kehu, "field 'ivKehu'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMassageTime = Utils.findRequiredViewAsType(source, R.id.tv_massage_time, "field 'tvMassageTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivKehu = null;
    target.tvName = null;
    target.tvMassageTime = null;

    this.target = null;
  }
}
