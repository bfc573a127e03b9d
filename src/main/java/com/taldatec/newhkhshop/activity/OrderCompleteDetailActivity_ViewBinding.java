/*
 * Connects OrderCompleteDetailActivity's @BindView fields and its onViewClicked handler to the
 * views of a layout. The constructor looks up each view by id in source, checks its type, and
 * wires the back, delete and buy-again views to onViewClicked through debouncing listeners. unbind
 * undoes this: it nulls every field on the target, removes the three listeners and drops the
 * target. Because the target is cleared, unbind can only run once, and a second call throws.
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

public class OrderCompleteDetailActivity_ViewBinding<T extends OrderCompleteDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The back button view, kept so unbind can remove its click listener.
   */
  private View view2131231110;

  /**
   * The delete view, kept so unbind can remove its click listener.
   */
  private View view2131230957;

  /**
   * The buy-again view, kept so unbind can remove its click listener.
   */
  private View view2131230787;

  /**
   * Must run on the UI thread. The description strings name the field and method involved and are
   * used in the error raised when a required view is absent from source.
   */
  @UiThread
  public OrderCompleteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found as a plain View, cast to
    // ImageView, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // The debouncing listener filters rapid repeat clicks, then forwards to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    target.remissionMoney = Utils.findRequiredViewAsType(source, R.id.remission_money, "field 'remissionMoney'", TextView.class);
    // The delete view follows the same pattern as the back button: it is found, cast to TextView,
    // stored and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy-again view is handled the same way, so all three clicks reach the same handler and
    // are told apart by id.
    view = Utils.findRequiredView(source, R.id.again_buy, "field 'againBuy' and method 'onViewClicked'");
    target.againBuy = Utils.castView(view, R.id.again_buy, "field 'againBuy'", TextView.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.controllLayout = Utils.findRequiredViewAsType(source, R.id.controll_layout, "field 'controllLayout'", LinearLayout.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.kpDes = Utils.findRequiredViewAsType(source, R.id.kp_des, "field 'kpDes'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    // view1, view7 and the other plain View fields need no type check, so they use
    // findRequiredView directly.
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
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.paySuibiCount = Utils.findRequiredViewAsType(source, R.id.pay_suibi_count, "field 'paySuibiCount'", TextView.class);
    target.jifenPayText = Utils.findRequiredViewAsType(source, R.id.jifen_pay_text, "field 'jifenPayText'", TextView.class);
    target.yuanFuhao = Utils.findRequiredViewAsType(source, R.id.yuan_fuhao, "field 'yuanFuhao'", TextView.class);
    target.realityPay = Utils.findRequiredViewAsType(source, R.id.reality_pay, "field 'realityPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding that is already cleared cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases every view reference held by the activity's bound fields.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.store = null;
    target.recyclerView = null;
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
    target.remissionMoney = null;
    target.delete = null;
    target.againBuy = null;
    target.controllLayout = null;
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
    target.text11 = null;
    target.paySuibiCount = null;
    target.jifenPayText = null;
    target.yuanFuhao = null;
    target.realityPay = null;

    // Listeners are removed from the stored views so they no longer call back into the target, and
    // then the stored views are dropped.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;

    // Clearing target last marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
