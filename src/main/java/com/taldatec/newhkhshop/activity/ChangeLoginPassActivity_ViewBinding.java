/*
 * Binds ChangeLoginPassActivity's toolbar parts, its three password EditTexts and the confirm
 * button. Taps on back and confirm go to onViewClicked(View), whose switch on the view id tells
 * them apart. unbind may run only once; it nulls all seven fields and removes both listeners.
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
 * Binds ChangeLoginPassActivity's views by id and routes their clicks.
 */
public class ChangeLoginPassActivity_ViewBinding<T extends ChangeLoginPassActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and the guard at the top of unbind checks for that null.
   */
  protected T target;

  private View viewibtn_back;

  /**
   * Held so the confirm listener can still be removed after target.comfirm has been nulled.
   */
  private View viewcomfirm;

  @UiThread
  public ChangeLoginPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // Taps that arrive before the debouncing listener's posted re-enable has run are dropped, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPass'", EditText.class);
    // All three password fields must exist as EditTexts. A missing id or a different view type
    // throws here, at bind time.
    target.newPassAgain = Utils.findRequiredViewAsType(source, R.id.new_pass_again, "field 'newPassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    viewcomfirm = view;
    // Confirm is routed to the same handler as back, and the handler's switch sends it on to
    // alterPass.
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
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.oldPass = null;
    target.newPass = null;
    target.newPassAgain = null;
    target.comfirm = null;

    // Only the two views that got listeners are detached. The other fields just lose their
    // references.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewcomfirm.setOnClickListener(null);
    viewcomfirm = null;

    this.target = null;
  }
}
