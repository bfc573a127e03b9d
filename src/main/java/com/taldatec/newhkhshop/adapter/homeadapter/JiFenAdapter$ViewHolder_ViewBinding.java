/*
 * Fills the four view fields of JiFenAdapter.ViewHolder from an item view and nulls them on
 * unbind; ButterKnife.bind in the holder finds this class by its name.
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

public class JiFenAdapter$ViewHolder_ViewBinding<T extends JiFenAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JiFenAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the found view is not of the
    // given type, and the message names the field.
    target.ivMiaoshaItem = Utils.findRequiredViewAsType(source, R.id.iv_miaosha_item, "field 'ivMiaoshaItem'", ImageView.class);
    target.tvMiaoshaYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_miaosha_yuanjia, "field 'tvMiaoshaYuanjia'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled first, a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMiaoshaItem = null;
    target.tvMiaoshaYuanjia = null;
    target.tv = null;
    target.tvMoney = null;
  }
}
