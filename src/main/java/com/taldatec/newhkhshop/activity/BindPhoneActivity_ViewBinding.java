/*
 * Looks up BindPhoneActivity's views in the source view by id and stores each one in the
 * activity's fields. It also sends taps on the back button, the image-code picture, the send-code
 * button and the confirm button to the one onViewClicked(View). The constructor runs on the UI
 * thread. unbind undoes the binding once: it clears the fields and removes the four listeners it
 * kept references to.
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
 * Binds BindPhoneActivity's views by id and routes their clicks.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and the guard in unbind uses
   * that null to detect a second call.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as in the activity's fields. This lets unbind remove
   * their listeners after it has nulled those fields.
   */
  private View viewibtn_back;

  private View viewcode_imageview;

  private View viewsend_code;

  private View viewcomfirm;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws with the quoted field and method in its
    // message. The binding fails here instead of causing a null pointer later.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // ButterKnife's debouncing listener drops taps that come before the re-enable it posts to the
    // UI thread has run. A very fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // Here phone must be an EditText, so the user can type the number.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_imageview, "field 'codeImageview' and method 'onViewClicked'");
    target.codeImageview = Utils.castView(view, R.id.code_imageview, "field 'codeImageview'", ImageView.class);
    viewcode_imageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    viewsend_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    viewcomfirm = view;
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
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.phone = null;
    target.etCode = null;
    target.codeImageview = null;
    target.sendCode = null;
    target.code = null;
    target.comfirm = null;

    // The listener is detached so the view no longer holds the anonymous class that references the
    // activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewcode_imageview.setOnClickListener(null);
    viewcode_imageview = null;
    viewsend_code.setOnClickListener(null);
    viewsend_code = null;
    viewcomfirm.setOnClickListener(null);
    viewcomfirm = null;

    this.target = null;
  }
}
