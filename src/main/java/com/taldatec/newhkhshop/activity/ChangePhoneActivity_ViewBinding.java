/*
 * Binds ChangePhoneActivity's nine fields from the source view. Four of them (back, the image-code
 * picture, send-code and next) are routed to the single onViewClicked(View), which switches on the
 * view id. unbind may run only once; it nulls every field and removes the four listeners.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds ChangePhoneActivity's views by id and routes their clicks.
 */
public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and the guard in unbind uses that null to refuse a second call.
   */
  protected T target;

  /**
   * This view and the three below are kept apart from the activity's fields so unbind can remove
   * their listeners after nulling those fields.
   */
  private View viewibtn_back;

  private View viewcode_imageview;

  private View viewsend_code;

  private View viewnext;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // phone is bound as a TextView, so it only displays the stored number and cannot be edited.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_imageview, "field 'codeImageview' and method 'onViewClicked'");
    target.codeImageview = Utils.castView(view, R.id.code_imageview, "field 'codeImageview'", ImageView.class);
    viewcode_imageview = view;
    // Taps on the picture reach onViewClicked, which reloads the image code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    viewsend_code = view;
    // Taps that arrive before the debouncing listener's posted re-enable has run are dropped, so a
    // fast double tap on send_code produces one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // next is required in the layout. A missing id throws here with the quoted description.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    viewnext = view;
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
    // Throws if unbind already ran, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.phone = null;
    target.etCode = null;
    target.codeImageview = null;
    target.sendCode = null;
    target.code = null;
    target.next = null;

    // Each saved view is detached before its reference is dropped, so the listeners no longer
    // reference the activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewcode_imageview.setOnClickListener(null);
    viewcode_imageview = null;
    viewsend_code.setOnClickListener(null);
    viewsend_code = null;
    viewnext.setOnClickListener(null);
    viewnext = null;

    this.target = null;
  }
}
