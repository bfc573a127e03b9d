/*
 * Sets and clears the two view fields of WaterNewAdapter.ViewHolder, the image and the name text.
 * ButterKnife.bind in the holder's constructor finds this class by name and builds it with the
 * holder and its item view. unbind() nulls both fields and the target, and throws if called again.
 */
package com.taldatec.newhkhshop.adapter.homeadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class WaterNewAdapter$ViewHolder_ViewBinding<T extends WaterNewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaterNewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivMiaoshaItem = Utils.findRequiredViewAsType(source, R.id.iv_miaosha_item, "field 'ivMiaoshaItem'", ImageView.class);
    target.tvMiaoshaYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_yuanjia, "field 'tvMiaoshaYuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivMiaoshaItem = null;
    target.tvMiaoshaYuanjia = null;

    this.target = null;
  }
}
