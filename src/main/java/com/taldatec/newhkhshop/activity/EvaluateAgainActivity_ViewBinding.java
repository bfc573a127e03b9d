/*
 * Connects the follow-up review screen's layout views to the activity's fields and sends taps on
 * back and confirm to onViewClicked. The constructor looks up each required id under the source
 * view and casts it to the field's type. It keeps the back and confirm views so their listeners
 * can be detached later. unbind reverses this by clearing the fields, removing both listeners and
 * dropping the target. A second unbind throws IllegalStateException, because the target is already
 * null.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class EvaluateAgainActivity_ViewBinding<T extends EvaluateAgainActivity> implements Unbinder {
  /**
   * The activity being filled in; it is set to null at the end of unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that this constructor installs.
   */
  private View backView;

  /**
   * Same role as backView, for the confirm button.
   */
  private View comfirmView;

  @UiThread
  public EvaluateAgainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, so a layout without it
    // fails with a message that says what is missing.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    backView = view;
    // Both views route to the same onViewClicked, which tells them apart by view id; the
    // debouncing listener ignores a repeat click until the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    comfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is the only state that records whether unbind has
    // already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.content = null;
    target.comfirm = null;
    target.tvLeftText = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes after unbind.
    backView.setOnClickListener(null);
    backView = null;
    comfirmView.setOnClickListener(null);
    comfirmView = null;

    this.target = null;
  }
}
