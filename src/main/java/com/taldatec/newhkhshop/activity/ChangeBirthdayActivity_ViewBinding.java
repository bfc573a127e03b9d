/*
 * Binds ChangeBirthdayActivity's toolbar views, the complete button and the wheel container from
 * the source view. Taps on back and on complete both go to the same onViewClicked(View). unbind
 * may run only once; it nulls all six fields and removes both listeners.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds ChangeBirthdayActivity's views by id and routes their clicks.
 */
public class ChangeBirthdayActivity_ViewBinding<T extends ChangeBirthdayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after it has nulled the activity's ibtnBack field.
   */
  private View viewibtn_back;

  private View viewcomplete;

  @UiThread
  public ChangeBirthdayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // The debouncing listener drops repeat taps that arrive before its posted re-enable runs, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvTitleRight is only bound and gets no listener, so taps on it trigger nothing from this
    // class.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // complete and the back button share one handler method, so onViewClicked can tell them apart
    // only by the view it receives.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    viewcomplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView inside findRequiredViewAsType throws if wheel_content is declared as anything other
    // than a LinearLayout.
    target.wheelContent = Utils.findRequiredViewAsType(source, R.id.wheel_content, "field 'wheelContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.complete = null;
    target.wheelContent = null;

    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewcomplete.setOnClickListener(null);
    viewcomplete = null;

    this.target = null;
  }
}
