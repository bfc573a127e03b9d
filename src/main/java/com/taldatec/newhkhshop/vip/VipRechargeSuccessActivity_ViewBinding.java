/*
 * Binds eleven view fields of a VipRechargeSuccessActivity (or subclass) by resource id under
 * source. It routes debounced clicks on bindbtn to the activity's no-argument onViewClicked.
 * unbind nulls those fields, removes the listener and may run only once.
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

public class VipRechargeSuccessActivity_ViewBinding<T extends VipRechargeSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target.bindbtn has been nulled.
   */
  private View viewBindbtn;

  @UiThread
  public VipRechargeSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", ImageView.class);
    target.currentlayout = Utils.findRequiredViewAsType(source, R.id.currentlayout, "field 'currentlayout'", LinearLayout.class);
    target.balancelayout = Utils.findRequiredViewAsType(source, R.id.balancelayout, "field 'balancelayout'", LinearLayout.class);
    target.bindlayout = Utils.findRequiredViewAsType(source, R.id.bindlayout, "field 'bindlayout'", LinearLayout.class);
    // The description names both the field and the method, and it appears in the exception thrown
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.bindbtn, "field 'bindbtn' and method 'onViewClicked'");
    target.bindbtn = Utils.castView(view, R.id.bindbtn, "field 'bindbtn'", Button.class);
    viewBindbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Bound without a listener here, since the activity attaches its own click listener in
    // onCreate.
    target.codeimg = Utils.findRequiredViewAsType(source, R.id.codeimg, "field 'codeimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets a second unbind detect the cleared state and throw
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.useravatar = null;
    target.currentlayout = null;
    target.balancelayout = null;
    target.bindlayout = null;
    target.bindbtn = null;
    target.codeimg = null;

    // Removes the listener, which captures target, so the button no longer refers to the activity.
    viewBindbtn.setOnClickListener(null);
    viewBindbtn = null;
  }
}
