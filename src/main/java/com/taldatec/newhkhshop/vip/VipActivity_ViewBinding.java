/*
 * Wires VipActivity's annotated fields to views found in the given source view, failing if a
 * required id is absent or has the wrong type. The code image and bind button also get debouncing
 * click listeners that forward to onViewClicked. unbind nulls every bound field, removes both
 * listeners and rejects a second call.
 */
package com.taldatec.newhkhshop.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View codeimgView;

  private View bindbtnView;

  @UiThread
  public VipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    View view;
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.codeimg, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.codeimg, "field 'codeimg'", ImageView.class);
    codeimgView = view;
    // Filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindbtn, "field 'bindbtn' and method 'onViewClicked'");
    target.bindbtn = Utils.castView(view, R.id.bindbtn, "field 'bindbtn'", Button.class);
    bindbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardlayout = Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardlayout'", LinearLayout.class);
    target.bindlayout = Utils.findRequiredViewAsType(source, R.id.bindlayout, "field 'bindlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.codeimg = null;
    target.bindbtn = null;
    target.cardlayout = null;
    target.bindlayout = null;

    // Removing the listeners drops their references to the activity.
    codeimgView.setOnClickListener(null);
    codeimgView = null;
    bindbtnView.setOnClickListener(null);
    bindbtnView = null;

    this.target = null;
  }
}
