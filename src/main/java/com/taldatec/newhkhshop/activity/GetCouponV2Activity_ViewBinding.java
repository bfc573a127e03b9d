/*
 * Binds GetCouponV2Activity's fields and its back-button click handler. The constructor finds
 * ibtn_back once, casts it into the field and attaches a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind nulls the fields, detaches that listener and clears target, and throws
 * if called again.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class GetCouponV2Activity_ViewBinding<T extends GetCouponV2Activity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still detach the listener after the target's field has been
   * nulled.
   */
  private View ibtnBackView;

  @UiThread
  public GetCouponV2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    ibtnBackView = view;
    // The debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, then forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llTou = Utils.findRequiredViewAsType(source, R.id.ll_tou, "field 'llTou'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.rightBtn = null;
    target.viewpager = null;
    target.llTou = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the activity reachable from the view.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;

    this.target = null;
  }
}
