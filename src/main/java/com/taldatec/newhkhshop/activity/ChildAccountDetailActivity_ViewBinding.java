/*
 * Connects ChildAccountDetailActivity's fields to the views of its layout by id. Clicks from nine
 * views go to the target's single onViewClicked(View): the back icon, change status, change login
 * name, change password, add address, coupon detail, sb detail, transfer in and transfer out. That
 * method must tell them apart by view id. Every other view, including the three switches and the
 * address list, is bound with no listener, so any reaction to them has to be wired by the
 * activity. unbind reverses all of this once: it clears the 33 fields and removes the nine
 * listeners.
 */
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

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener; views
   * bound without listeners need no such field.
   */
  private View viewibtn_back;

  private View viewchange_account_status;

  private View viewchange_login_name;

  private View viewchange_login_pass;

  private View viewadd_new_address;

  private View viewcoupon_detail;

  private View viewsb_detail;

  private View viewtransfer_in;

  private View viewtransfer_out;

  @UiThread
  public ChildAccountDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and this text names both the
    // field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // The debounced listener drops rapid repeat clicks and passes the clicked view, so all nine
    // views can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without clicks are found and cast in one call; if the layout holds a view of a
    // different class, this throws with the field name in the message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'accountStatus'", TextView.class);
    // Same pattern as the back icon: find, cast to TextView, keep for unbind, then attach the
    // shared debounced handler.
    view = Utils.findRequiredView(source, R.id.change_account_status, "field 'changeAccountStatus' and method 'onViewClicked'");
    target.changeAccountStatus = Utils.castView(view, R.id.change_account_status, "field 'changeAccountStatus'", TextView.class);
    viewchange_account_status = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_login_name, "field 'changeLoginName' and method 'onViewClicked'");
    target.changeLoginName = Utils.castView(view, R.id.change_login_name, "field 'changeLoginName'", TextView.class);
    viewchange_login_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_login_pass, "field 'changeLoginPass' and method 'onViewClicked'");
    target.changeLoginPass = Utils.castView(view, R.id.change_login_pass, "field 'changeLoginPass'", TextView.class);
    viewchange_login_pass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_address, "field 'addNewAddress' and method 'onViewClicked'");
    target.addNewAddress = Utils.castView(view, R.id.add_new_address, "field 'addNewAddress'", TextView.class);
    viewadd_new_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address list is only bound here; its layout manager and adapter are not set in this
    // class.
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    target.propertyLayout = Utils.findRequiredViewAsType(source, R.id.property_layout, "field 'propertyLayout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_detail, "field 'couponDetail' and method 'onViewClicked'");
    target.couponDetail = Utils.castView(view, R.id.coupon_detail, "field 'couponDetail'", TextView.class);
    viewcoupon_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.sbCount = Utils.findRequiredViewAsType(source, R.id.sb_count, "field 'sbCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sb_detail, "field 'sbDetail' and method 'onViewClicked'");
    target.sbDetail = Utils.castView(view, R.id.sb_detail, "field 'sbDetail'", TextView.class);
    viewsb_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Transfer in and transfer out reach the same onViewClicked and differ only by view id.
    view = Utils.findRequiredView(source, R.id.transfer_in, "field 'transferIn' and method 'onViewClicked'");
    target.transferIn = Utils.castView(view, R.id.transfer_in, "field 'transferIn'", TextView.class);
    viewtransfer_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_out, "field 'transferOut' and method 'onViewClicked'");
    target.transferOut = Utils.castView(view, R.id.transfer_out, "field 'transferOut'", TextView.class);
    viewtransfer_out = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows and switches below are bound without listeners, so their state is read or handled
    // by the activity.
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
    // A second unbind fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, one for one, so the activity keeps
    // no views after unbind. A field added to the constructor needs a matching line here.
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

    // Each of the nine kept views loses its listener, which also drops that listener's hold on
    // target.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewchange_account_status.setOnClickListener(null);
    viewchange_account_status = null;
    viewchange_login_name.setOnClickListener(null);
    viewchange_login_name = null;
    viewchange_login_pass.setOnClickListener(null);
    viewchange_login_pass = null;
    viewadd_new_address.setOnClickListener(null);
    viewadd_new_address = null;
    viewcoupon_detail.setOnClickListener(null);
    viewcoupon_detail = null;
    viewsb_detail.setOnClickListener(null);
    viewsb_detail = null;
    viewtransfer_in.setOnClickListener(null);
    viewtransfer_in = null;
    viewtransfer_out.setOnClickListener(null);
    viewtransfer_out = null;

    // Clearing target last is what makes the guard above reject a repeat call.
    this.target = null;
  }
}
