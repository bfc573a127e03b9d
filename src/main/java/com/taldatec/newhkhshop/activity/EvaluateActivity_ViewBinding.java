/*
 * Connects EvaluateActivity's annotated fields to views found under the given root, wires its two
 * click handlers, and undoes both in unbind. Each required lookup names the field it fills, so a
 * missing or mistyped view fails at bind time with that name. The back button calls
 * onViewClicked(View) and the submit button calls the no-argument onViewClicked, both through a
 * debouncing listener. Both button views are also kept in fields so unbind can clear their
 * listeners.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.taldatec.newhkhshop.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131231110;

  /**
   * Submit button view, kept for the same reason.
   */
  private View view2131230836;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // Debounced, so repeat taps in quick succession lead to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.evaluateContent = Utils.findRequiredViewAsType(source, R.id.evaluate_content, "field 'evaluateContent'", EditText.class);
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.estimateArriveTime = Utils.findRequiredViewAsType(source, R.id.estimate_arrive_time, "field 'estimateArriveTime'", TextView.class);
    target.levelList = Utils.findRequiredViewAsType(source, R.id.level_list, "field 'levelList'", RecyclerView.class);
    target.starScore = Utils.findRequiredViewAsType(source, R.id.star_score, "field 'starScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    view2131230836 = view;
    // Submit goes to the parameterless onViewClicked, which checks the text before anything is
    // shown or sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.getJfCount = Utils.findRequiredViewAsType(source, R.id.get_jf_count, "field 'getJfCount'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", RelativeLayout.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.chooseList = Utils.findRequiredViewAsType(source, R.id.choose_list, "field 'chooseList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.head = null;
    target.goodsName = null;
    target.goodsType = null;
    target.ratingbar = null;
    target.evaluateContent = null;
    target.photoList = null;
    target.avatar = null;
    target.username = null;
    target.arriveTime = null;
    target.estimateArriveTime = null;
    target.levelList = null;
    target.starScore = null;
    target.btnSubmit = null;
    target.getJfCount = null;
    target.toolbar = null;
    target.goodsLayout = null;
    target.text3 = null;
    target.chooseList = null;

    // Removes the click listeners so the views no longer call back into the activity.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;

    this.target = null;
  }
}
