/*
 * Binds the twelve views of a cart goods row onto a ShopcarAdapter.ViewHolder for ButterKnife, and
 * later releases them. The constructor runs when the holder is built for a freshly inflated row.
 * unbind must come after it and only once: it clears target, so a repeat call finds null and
 * throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.MyListView1;

public class ShopcarAdapter$ViewHolder_ViewBinding<T extends ShopcarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopcarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated type, or it throws, so the
    // goods row layout must contain all twelve ids. ibtn_cart_item_num_desc and
    // ibtn_cart_item_num_add are bound as TextView, so any TextView subclass there passes the
    // check.
    target.chkCartItemCheck = Utils.findRequiredViewAsType(source, R.id.chk_cart_item_check, "field 'chkCartItemCheck'", CheckBox.class);
    target.ivCartItemImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_item_img, "field 'ivCartItemImg'", ImageView.class);
    target.tvCartItemName = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_name, "field 'tvCartItemName'", TextView.class);
    target.tvCartItemMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_miaoshu, "field 'tvCartItemMiaoshu'", TextView.class);
    target.tvCartItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_price, "field 'tvCartItemPrice'", TextView.class);
    target.ibtnCartItemNumDesc = Utils.findRequiredViewAsType(source, R.id.ibtn_cart_item_num_desc, "field 'ibtnCartItemNumDesc'", TextView.class);
    target.tvCartItemNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_num, "field 'tvCartItemNum'", TextView.class);
    target.ibtnCartItemNumAdd = Utils.findRequiredViewAsType(source, R.id.ibtn_cart_item_num_add, "field 'ibtnCartItemNumAdd'", TextView.class);
    target.chkCartItemCheckShop = Utils.findRequiredViewAsType(source, R.id.chk_cart_item_checkShop, "field 'chkCartItemCheckShop'", CheckBox.class);
    target.tvYatong = Utils.findRequiredViewAsType(source, R.id.tv_yatong, "field 'tvYatong'", TextView.class);
    target.llYatong = Utils.findRequiredViewAsType(source, R.id.ll_yatong, "field 'llYatong'", LinearLayout.class);
    target.lvZengpin = Utils.findRequiredViewAsType(source, R.id.lv_zengpin, "field 'lvZengpin'", MyListView1.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the holder drop its view references. target is cleared last, which
    // is what lets the null check above catch repeated calls.
    target.chkCartItemCheck = null;
    target.ivCartItemImg = null;
    target.tvCartItemName = null;
    target.tvCartItemMiaoshu = null;
    target.tvCartItemPrice = null;
    target.ibtnCartItemNumDesc = null;
    target.tvCartItemNum = null;
    target.ibtnCartItemNumAdd = null;
    target.chkCartItemCheckShop = null;
    target.tvYatong = null;
    target.llYatong = null;
    target.lvZengpin = null;

    this.target = null;
  }
}
