package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds ChildAccountDetailActivity's views by id and routes their clicks.
 */
public class ChildAccountDetailActivity_ViewBinding<T extends ChildAccountDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildAccountDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'accountStatus'", TextView.class);
    target.changeAccountStatus = Utils.findRequiredViewAsType(source, R.id.change_account_status, "field 'changeAccountStatus'", TextView.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", TextView.class);
    target.changeLoginName = Utils.findRequiredViewAsType(source, R.id.change_login_name, "field 'changeLoginName'", TextView.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", TextView.class);
    target.changeLoginPass = Utils.findRequiredViewAsType(source, R.id.change_login_pass, "field 'changeLoginPass'", TextView.class);
    target.addNewAddress = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'addNewAddress'", TextView.class);
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    target.propertyLayout = Utils.findRequiredViewAsType(source, R.id.property_layout, "field 'propertyLayout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    target.couponDetail = Utils.findRequiredViewAsType(source, R.id.coupon_detail, "field 'couponDetail'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.sbCount = Utils.findRequiredViewAsType(source, R.id.sb_count, "field 'sbCount'", TextView.class);
    target.sbDetail = Utils.findRequiredViewAsType(source, R.id.sb_detail, "field 'sbDetail'", TextView.class);
    target.transferIn = Utils.findRequiredViewAsType(source, R.id.transfer_in, "field 'transferIn'", TextView.class);
    target.transferOut = Utils.findRequiredViewAsType(source, R.id.transfer_out, "field 'transferOut'", TextView.class);
    target.layoutNewAddress = Utils.findRequiredViewAsType(source, R.id.layout_new_address, "field 'layoutNewAddress'", RelativeLayout.class);
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", RelativeLayout.class);
    target.swCreate = Utils.findRequiredViewAsType(source, R.id.sw_create, "field 'swCreate'", Switch.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
    target.swMoney = Utils.findRequiredViewAsType(source, R.id.sw_money, "field 'swMoney'", Switch.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.swAddress = Utils.findRequiredViewAsType(source, R.id.sw_address, "field 'swAddress'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.accountStatus = null;
    target.changeAccountStatus = null;
    target.loginName = null;
    target.changeLoginName = null;
    target.loginPass = null;
    target.changeLoginPass = null;
    target.addNewAddress = null;
    target.addressList = null;
    target.propertyLayout = null;
    target.text1 = null;
    target.text13 = null;
    target.text2 = null;
    target.couponCount = null;
    target.couponDetail = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.sbCount = null;
    target.sbDetail = null;
    target.transferIn = null;
    target.transferOut = null;
    target.layoutNewAddress = null;
    target.layoutCreate = null;
    target.swCreate = null;
    target.layoutMoney = null;
    target.swMoney = null;
    target.layoutAddress = null;
    target.swAddress = null;

    this.target = null;
  }
}
