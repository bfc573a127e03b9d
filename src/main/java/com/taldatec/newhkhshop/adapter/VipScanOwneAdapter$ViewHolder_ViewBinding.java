/*
 * Looks up each view of a VipScanOwneAdapter row by its resource id and stores it in the matching
 * ViewHolder field, then sets those fields back to null in unbind. The constructor has to run
 * before unbind. The target reference also serves as the flag that tells whether the bindings are
 * still live.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class VipScanOwneAdapter$ViewHolder_ViewBinding<T extends VipScanOwneAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null.
   */
  protected T target;

  @UiThread
  public VipScanOwneAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.ivCartItemImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_item_img, "field 'ivCartItemImg'", ImageView.class);
    target.tvCartItemName = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_name, "field 'tvCartItemName'", TextView.class);
    target.tvCartItemMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_miaoshu, "field 'tvCartItemMiaoshu'", TextView.class);
    target.tvCartItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_price, "field 'tvCartItemPrice'", TextView.class);
    target.ibtnCartItemNumDesc = Utils.findRequiredViewAsType(source, R.id.ibtn_cart_item_num_desc, "field 'ibtnCartItemNumDesc'", ImageView.class);
    // The quantity view is cast to EditText, so the layout must have an editable text field under
    // this id.
    target.tvCartItemNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_num, "field 'tvCartItemNum'", EditText.class);
    target.ibtnCartItemNumAdd = Utils.findRequiredViewAsType(source, R.id.ibtn_cart_item_num_add, "field 'ibtnCartItemNumAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCartItemImg = null;
    target.tvCartItemName = null;
    target.tvCartItemMiaoshu = null;
    target.tvCartItemPrice = null;
    target.ibtnCartItemNumDesc = null;
    target.tvCartItemNum = null;
    target.ibtnCartItemNumAdd = null;

    this.target = null;
  }
}
