/*
 * Connects OrderAfterSaleDetailActivity's annotated fields to views found under a given source
 * view. The constructor looks up each id, checks its class, assigns it to the matching target
 * field, and wires the back button to target.onViewClicked. unbind reverses this: it nulls every
 * field, detaches the click listener and drops the target, and a second call throws
 * IllegalStateException. The quoted description strings are used only in the error message raised
 * when a required view is missing or has the wrong class.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderAfterSaleDetailActivity_ViewBinding<T extends OrderAfterSaleDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener after target.ibtnBack has already been
   * nulled.
   */
  private View ibtnBackView;

  @UiThread
  public OrderAfterSaleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is fetched untyped first because it serves both as the field and as the
    // listener host. findRequiredView fails with the description if the id is absent, and castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    ibtnBackView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType combines lookup and class check, so a layout view of a different
    // class fails here at bind time rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusDescribe = Utils.findRequiredViewAsType(source, R.id.status_describe, "field 'statusDescribe'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.applyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'applyReason'", TextView.class);
    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    // Plain View fields need no cast, so only the required lookup is done.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", ConstraintLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.paySuibiCount = Utils.findRequiredViewAsType(source, R.id.pay_suibi_count, "field 'paySuibiCount'", TextView.class);
    target.payway = Utils.findRequiredViewAsType(source, R.id.payway, "field 'payway'", TextView.class);
    target.paywayWater = Utils.findRequiredViewAsType(source, R.id.payway_water, "field 'paywayWater'", RelativeLayout.class);
    target.payJifenCount = Utils.findRequiredViewAsType(source, R.id.pay_jifen_count, "field 'payJifenCount'", TextView.class);
    target.paywayJifen = Utils.findRequiredViewAsType(source, R.id.payway_jifen, "field 'paywayJifen'", RelativeLayout.class);
    target.backlayout = Utils.findRequiredViewAsType(source, R.id.backlayout, "field 'backlayout'", LinearLayout.class);
    target.payXianjin = Utils.findRequiredViewAsType(source, R.id.pay_xianjin, "field 'payXianjin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the activity's references into the view tree; the fields are
    // null from here on, so nothing may touch them after unbind.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.describe = null;
    target.status = null;
    target.statusDescribe = null;
    target.orderNo = null;
    target.orderDate = null;
    target.serviceType = null;
    target.applyReason = null;
    target.returnMoney = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.head = null;
    target.goodsName = null;
    target.count = null;
    target.specification = null;
    target.line2 = null;
    target.line3 = null;
    target.giftLayout = null;
    target.tvLeftText = null;
    target.toolbar = null;
    target.line1 = null;
    target.include = null;
    target.line4 = null;
    target.paySuibiCount = null;
    target.payway = null;
    target.paywayWater = null;
    target.payJifenCount = null;
    target.paywayJifen = null;
    target.backlayout = null;
    target.payXianjin = null;

    // Removing the listener stops the button from holding a reference back to the target through
    // the anonymous listener.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;

    this.target = null;
  }
}
