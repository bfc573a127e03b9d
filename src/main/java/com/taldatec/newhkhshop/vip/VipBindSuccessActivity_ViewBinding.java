/*
 * Binds each `@BindView` field of `VipBindSuccessActivity` to its view under the given source, and
 * routes clicks on the bind button to `onViewClicked`. `unbind` nulls the fields and removes that
 * click listener. A missing id or the wrong view type throws while binding.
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

public class VipBindSuccessActivity_ViewBinding<T extends VipBindSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept separately because `unbind` must detach its listener, and by then
   * `target.bindbtn` has already been set to null.
   */
  private View bindbtnView;

  @UiThread
  public VipBindSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", ImageView.class);
    target.cardlayout = Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardlayout'", LinearLayout.class);
    target.bindlayout = Utils.findRequiredViewAsType(source, R.id.bindlayout, "field 'bindlayout'", LinearLayout.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener. The message
    // names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.bindbtn, "field 'bindbtn' and method 'onViewClicked'");
    target.bindbtn = Utils.castView(view, R.id.bindbtn, "field 'bindbtn'", Button.class);
    bindbtnView = view;
    // The debouncing listener drops further clicks until the current one has been handled. A fast
    // double tap therefore does not post the event or start `MainActivity2` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.codeimg = Utils.findRequiredViewAsType(source, R.id.codeimg, "field 'codeimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because `target` is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.useravatar = null;
    target.cardlayout = null;
    target.bindlayout = null;
    target.bindbtn = null;
    target.codeimg = null;

    // Removing the listener stops the button from holding a listener that calls back into an
    // activity that has already been released.
    bindbtnView.setOnClickListener(null);
    bindbtnView = null;

    this.target = null;
  }
}
