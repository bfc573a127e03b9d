/*
 * Assigns BigBrandActivity's five bound views from source, with a type check on each. Only the
 * back button gets a debounced click listener; it calls onViewClicked, which ignores its argument
 * and finishes. unbind nulls those fields, removes that listener and clears target; a second call
 * throws IllegalStateException.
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

import com.flyco.tablayout.CommonTabLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.UnSlideViewPager;

/**
 * Binds BigBrandActivity's views by id and routes their clicks.
 */
public class BigBrandActivity_ViewBinding<T extends BigBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View viewibtn_back;

  @UiThread
  public BigBrandActivity_ViewBinding(final T target, View source) {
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
    // The tab bar must be a CommonTabLayout and the pager an UnSlideViewPager, or binding throws
    // here.
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", UnSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tl1 = null;
    target.viewpager = null;

    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;

    this.target = null;
  }
}
