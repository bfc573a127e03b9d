/*
 * Connects the views of an order detail layout to the fields of an OrderWaitTackDetailActivity,
 * following ButterKnife's Unbinder contract. The constructor looks up every view by id under the
 * given root and stores it on the target. It also wires the back button, the customer service text
 * and the urgent text to the target's single onViewClicked handler, and keeps those three views
 * here so unbind can detach their listeners. The constructor must run before the activity touches
 * any bound field. unbind must run at most once, and after it every bound field on the target is
 * null.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * The type parameter lets the same binding fill in a subclass of the activity, since it needs only
 * the fields and the onViewClicked method that subclass inherits.
 */
public class OrderWaitTackDetailActivity_ViewBinding<T extends OrderWaitTackDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that it has
   * already run.
   */
  protected T target;

  /**
   * Holds the back button view so unbind can remove the click listener set on it; the two fields
   * below do the same for the customer service and urgent views.
   */
  private View view2131231110;

  private View view2131230943;

  private View view2131232140;

  @UiThread
  public OrderWaitTackDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // The view found above is reused for the cast instead of being searched for again, because the
    // same instance also receives the click listener.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so the activity must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use the combined find-and-cast call, so no reference to them is kept
    // in this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", TextView.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.orderPayWay = Utils.findRequiredViewAsType(source, R.id.order_pay_way, "field 'orderPayWay'", TextView.class);
    target.orderPayDate = Utils.findRequiredViewAsType(source, R.id.order_pay_date, "field 'orderPayDate'", TextView.class);
    target.orderPostWay = Utils.findRequiredViewAsType(source, R.id.order_post_way, "field 'orderPostWay'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.urgent, "field 'urgent' and method 'onViewClicked'");
    target.urgent = Utils.castView(view, R.id.urgent, "field 'urgent'", TextView.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.controllLayout = Utils.findRequiredViewAsType(source, R.id.controll_layout, "field 'controllLayout'", LinearLayout.class);
    target.realityPay = Utils.findRequiredViewAsType(source, R.id.reality_pay, "field 'realityPay'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.kpDes = Utils.findRequiredViewAsType(source, R.id.kp_des, "field 'kpDes'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // These are bound as plain View with no cast, so any kind of view under these ids satisfies
    // the lookup.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.ticketYouhuiLayout = Utils.findRequiredViewAsType(source, R.id.ticket_youhui_layout, "field 'ticketYouhuiLayout'", LinearLayout.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text9, "field 'text9'", TextView.class);
    target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.paySuibiCount = Utils.findRequiredViewAsType(source, R.id.pay_suibi_count, "field 'paySuibiCount'", TextView.class);
    target.jifenPayText = Utils.findRequiredViewAsType(source, R.id.jifen_pay_text, "field 'jifenPayText'", TextView.class);
    target.yuanFuhao = Utils.findRequiredViewAsType(source, R.id.yuan_fuhao, "field 'yuanFuhao'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires. It clears the fields first,
   * then the listeners, then the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.store = null;
    target.recyclerView = null;
    target.customerService = null;
    target.orderNo = null;
    target.orderDate = null;
    target.orderPayWay = null;
    target.orderPayDate = null;
    target.orderPostWay = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.goodsMoney = null;
    target.postage = null;
    target.money = null;
    target.urgent = null;
    target.controllLayout = null;
    target.realityPay = null;
    target.giftLayout = null;
    target.kpDes = null;
    target.tvLeftText = null;
    target.toolbar = null;
    target.text5 = null;
    target.view1 = null;
    target.view7 = null;
    target.ticketYouhuiLayout = null;
    target.view6 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.text10 = null;
    target.view2 = null;
    target.view5 = null;
    target.text4 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.paySuibiCount = null;
    target.jifenPayText = null;
    target.yuanFuhao = null;

    // Each anonymous listener captured the target, so leaving it attached would keep the activity
    // reachable from the view and let a late click call onViewClicked on an unbound activity.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;

    // Clearing target last marks this binding as used, so any further unbind call hits the guard
    // above.
    this.target = null;
  }
}
