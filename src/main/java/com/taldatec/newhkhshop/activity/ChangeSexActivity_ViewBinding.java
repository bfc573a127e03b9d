/*
 * Binds ChangeSexActivity's ten fields and attaches four click listeners. The back button calls
 * the activity's no-argument onViewClicked(). The boy row, the girl row and the complete button
 * call onViewClicked(View), so the activity provides both overloads. unbind may run only once; it
 * nulls the fields and removes all four listeners.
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
 * Binds ChangeSexActivity's views by id and routes their clicks.
 */
public class ChangeSexActivity_ViewBinding<T extends ChangeSexActivity> implements Unbinder {
  /**
   * Set to null by unbind, and the guard at its top checks for that null.
   */
  protected T target;

  /**
   * This view and the three below are kept so their listeners can be removed after the activity's
   * fields are nulled.
   */
  private View viewibtn_back;

  private View viewlayout_boy;

  private View viewlayout_girl;

  private View viewcomplete;

  @UiThread
  public ChangeSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back uses the overload that takes no View, so p0 is not passed.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The flag images get no listener. In this class, choosing a sex is wired only through
    // layoutBoy and layoutGirl.
    target.boyFlag = Utils.findRequiredViewAsType(source, R.id.boy_flag, "field 'boyFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_boy, "field 'layoutBoy' and method 'onViewClicked'");
    target.layoutBoy = Utils.castView(view, R.id.layout_boy, "field 'layoutBoy'", LinearLayout.class);
    viewlayout_boy = view;
    // The debouncing listener drops repeat taps that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The boy row, the girl row and complete share one handler. Which one was tapped is known
        // only from p0.
        target.onViewClicked(p0);
      }
    });
    target.girlFlag = Utils.findRequiredViewAsType(source, R.id.girl_flag, "field 'girlFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_girl, "field 'layoutGirl' and method 'onViewClicked'");
    target.layoutGirl = Utils.castView(view, R.id.layout_girl, "field 'layoutGirl'", LinearLayout.class);
    viewlayout_girl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup finds its view by id in the same source view, so the order of these lookups has
    // no effect.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    viewcomplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLeftText is bound without a listener, so taps on it trigger nothing from this class.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.boyFlag = null;
    target.layoutBoy = null;
    target.girlFlag = null;
    target.layoutGirl = null;
    target.toolbar = null;
    target.complete = null;
    target.tvLeftText = null;

    // All four saved views were set by the constructor, so each can be detached here before its
    // reference is dropped.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewlayout_boy.setOnClickListener(null);
    viewlayout_boy = null;
    viewlayout_girl.setOnClickListener(null);
    viewlayout_girl = null;
    viewcomplete.setOnClickListener(null);
    viewcomplete = null;

    this.target = null;
  }
}
