/*
 * Connects the already-reviewed screen's layout views to the activity's fields. It routes taps on
 * the back button to onViewClicked. The back view is the only one given a listener, so it is the
 * only view kept for unbind to detach. unbind clears every bound field, removes that listener and
 * drops the target. A second unbind throws IllegalStateException.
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

public class EvaluateAgainAlreayActivity_ViewBinding<T extends EvaluateAgainAlreayActivity> implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this to reject a second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener installed on the back button.
   */
  private View backView;

  @UiThread
  public EvaluateAgainAlreayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout without this id fails here with a message naming both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    backView = view;
    // Calls the no-argument onViewClicked, because that method takes no view parameter and only
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.text = null;
    target.tvLeftText = null;
    target.toolbar = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
