/*
 * Copies three views of MiaoShaAdapter.ViewHolder from an item view into its fields and nulls them
 * on unbind; ButterKnife.bind in the holder looks this class up by name.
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

public class MiaoShaAdapter$ViewHolder_ViewBinding<T extends MiaoShaAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MiaoShaAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type.
    target.ivMiaoshaItem = Utils.findRequiredViewAsType(source, R.id.iv_miaosha_item, "field 'ivMiaoshaItem'", ImageView.class);
    target.tvMiaoshaXianjia = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_xianjia, "field 'tvMiaoshaXianjia'", TextView.class);
    target.tvMiaoshaYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_yuanjia, "field 'tvMiaoshaYuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared first, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMiaoshaItem = null;
    target.tvMiaoshaXianjia = null;
    target.tvMiaoshaYuanjia = null;
  }
}
