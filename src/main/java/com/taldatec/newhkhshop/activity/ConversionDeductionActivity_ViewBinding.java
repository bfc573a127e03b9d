/*
 * Connects ConversionDeductionActivity's layout to its fields. Every view is looked up by id and
 * cast to its field's type. The back button, the address text and the exchange button get
 * listeners that call onViewClicked with the tapped view. Construction must run before the
 * activity reads any field, and a missing view fails there rather than later. unbind reverses this
 * work and may run only once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds ConversionDeductionActivity's views by id and routes their clicks.
 */
public class ConversionDeductionActivity_ViewBinding<T extends ConversionDeductionActivity> implements Unbinder {
  /**
   * Cleared by unbind, whose null check uses it to refuse a second call.
   */
  protected T target;

  /**
   * Raw references to the three clickable views, kept only for removing their listeners in unbind.
   */
  private View viewibtn_back;

  private View viewtv_address;

  private View viewbtn_exchange;

  @UiThread
  public ConversionDeductionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure reports everything this
    // view is needed for.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The card fields get no listener; exchange reads their text when the button is tapped.
    target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardnum'", EditText.class);
    target.etCardpass = Utils.findRequiredViewAsType(source, R.id.et_cardpass, "field 'etCardpass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewtv_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    viewbtn_exchange = view;
    // All three listeners call the same method, which tells the views apart by id. The debouncing
    // base class ignores a repeat tap that arrives before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.etCardnum = null;
    target.etCardpass = null;
    target.tvAddress = null;
    target.btnExchange = null;

    // Removing the listeners lets the views drop the anonymous classes, which hold target.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewtv_address.setOnClickListener(null);
    viewtv_address = null;
    viewbtn_exchange.setOnClickListener(null);
    viewbtn_exchange = null;

    this.target = null;
  }
}
