/*
 * Connects ChangePhoneBindNewActivity's annotated fields to views in its layout, and routes clicks
 * on back, send-code and confirm to its onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the three clickable views so that unbind can
 * remove their listeners, and unbind then clears every field. unbind may run only once.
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

public class ChangePhoneBindNewActivity_ViewBinding<T extends ChangePhoneBindNewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131230909;

  private View view2131231731;

  private View view2131231110;

  @UiThread
  public ChangePhoneBindNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed id
    // shows up when the screen opens rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id; the
    // debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131231731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorPhone = Utils.findRequiredViewAsType(source, R.id.error_phone, "field 'errorPhone'", TextView.class);
    target.errorCode = Utils.findRequiredViewAsType(source, R.id.error_code, "field 'errorCode'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.codeImageview = Utils.findRequiredViewAsType(source, R.id.code_imageview, "field 'codeImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.sendCode = null;
    target.comfirm = null;
    target.errorPhone = null;
    target.errorCode = null;
    target.phone = null;
    target.code = null;
    target.tvLeftText = null;
    target.toolbar = null;
    target.etCode = null;
    target.codeImageview = null;

    // Listeners are removed as well as fields nulled, so the views stop holding references back to
    // the activity.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231731.setOnClickListener(null);
    view2131231731 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;

    this.target = null;
  }
}
