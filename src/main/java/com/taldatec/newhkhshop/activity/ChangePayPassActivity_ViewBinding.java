/*
 * Binds ChangePayPassActivity's back button, title, toolbar and tip text. Back-button taps go to
 * the activity's onViewClicked(), which takes no arguments. unbind releases all of this once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds ChangePayPassActivity's views by id and routes their clicks.
 */
public class ChangePayPassActivity_ViewBinding<T extends ChangePayPassActivity> implements Unbinder {
  /**
   * Set to null by unbind, and the null check there uses that.
   */
  protected T target;

  /**
   * The only clickable view, kept so its listener can be removed in unbind.
   */
  private View viewibtn_back;

  @UiThread
  public ChangePayPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no View, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // tvTip is bound only so the activity can set its text. It gets no listener.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvTip = null;

    // Detaching the listener drops the anonymous class that still references the activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;

    this.target = null;
  }
}
