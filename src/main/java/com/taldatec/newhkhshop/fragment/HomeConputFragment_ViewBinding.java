/*
 * Connects a HomeConputFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's matching field, and routes clicks on both labels to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields, the
 * listeners and then the target, so it can run once only; a second call throws
 * IllegalStateException.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class HomeConputFragment_ViewBinding<T extends HomeConputFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still detach the click listener after
   * those fields are nulled.
   */
  private View viewLeftBtn;

  private View viewRightBtn;

  @UiThread
  public HomeConputFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The same view object serves as both the leftBtn field and the click source, so a missing
    // left_btn, or one that is not a TextView, fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leftTag = Utils.findRequiredView(source, R.id.left_tag, "field 'leftTag'");
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rightTag = Utils.findRequiredView(source, R.id.right_tag, "field 'rightTag'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.leftBtn = null;
    target.leftTag = null;
    target.rightBtn = null;
    target.rightTag = null;
    target.viewpager = null;

    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;

    this.target = null;
  }
}
