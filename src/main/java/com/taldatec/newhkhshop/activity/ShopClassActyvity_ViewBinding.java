/*
 * Binds seventeen required views of a layout into the target activity's fields by resource id,
 * each one type-checked, and clears them again in unbind; no listeners are installed, so unbinding
 * only nulls the fields and then target.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

/**
 * Generic in T so targets that are ShopClassActyvity or a subclass of it can be bound.
 */
public class ShopClassActyvity_ViewBinding<T extends ShopClassActyvity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws IllegalStateException naming the field if source lacks the id or the view
   * has another class; with no click handlers bound here, the activity must attach any listeners
   * itself after binding.
   */
  @UiThread
  public ShopClassActyvity_ViewBinding(T target, View source) {
    this.target = target;

    target.ibtnBackClass = Utils.findRequiredViewAsType(source, R.id.ibtn_back_class, "field 'ibtnBackClass'", ImageView.class);
    target.tvShopSearch = Utils.findRequiredViewAsType(source, R.id.tv_shop_search, "field 'tvShopSearch'", EditText.class);
    target.tvShopQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_shop_qiehuan, "field 'tvShopQiehuan'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rbtnZonghe = Utils.findRequiredViewAsType(source, R.id.rbtn_zonghe, "field 'rbtnZonghe'", RadioButton.class);
    target.chkXiaoliang = Utils.findRequiredViewAsType(source, R.id.chk_xiaoliang, "field 'chkXiaoliang'", CheckBox.class);
    target.llXiaoliang = Utils.findRequiredViewAsType(source, R.id.ll_xiaoliang, "field 'llXiaoliang'", LinearLayout.class);
    target.chkPrice = Utils.findRequiredViewAsType(source, R.id.chk_price, "field 'chkPrice'", CheckBox.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.chkPinglun = Utils.findRequiredViewAsType(source, R.id.chk_pinglun, "field 'chkPinglun'", CheckBox.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout must be the SmartRefreshLayout class from its library or a subclass; a plain
    // layout with this id fails the type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivXiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'ivXiaoliang'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.ivPinglun = Utils.findRequiredViewAsType(source, R.id.iv_pinglun, "field 'ivPinglun'", ImageView.class);
    target.ivsearch = Utils.findRequiredViewAsType(source, R.id.ivsearch, "field 'ivsearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBackClass = null;
    target.tvShopSearch = null;
    target.tvShopQiehuan = null;
    target.ll = null;
    target.rbtnZonghe = null;
    target.chkXiaoliang = null;
    target.llXiaoliang = null;
    target.chkPrice = null;
    target.llPrice = null;
    target.chkPinglun = null;
    target.llPinglun = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivXiaoliang = null;
    target.ivPrice = null;
    target.ivPinglun = null;
    target.ivsearch = null;
    this.target = null;
  }
}
