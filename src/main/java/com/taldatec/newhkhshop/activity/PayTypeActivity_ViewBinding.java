/*
 * Finds PayTypeActivity's views in its layout and stores them in the activity's fields. Clicks on
 * the back button, the rl_zhifubao, rl_weixin and rl_lzf rows, and the tv_zhifu text all go to the
 * activity's onViewClicked(View). The three check images and tvPaymoney are bound without
 * listeners. unbind() clears all thirteen fields, then the five listeners, then target, and throws
 * if it is called again.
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

/**
 * Binds PayTypeActivity's views by id and routes their clicks.
 */
public class PayTypeActivity_ViewBinding<T extends PayTypeActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, so a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * The five clickable views are kept here as well as on the activity, so their listeners can be
   * removed after the activity's fields have been nulled.
   */
  private View viewibtn_back;

  private View viewrl_zhifubao;

  private View viewrl_weixin;

  private View viewtv_zhifu;

  private View viewrl_lzf;

  @UiThread
  public PayTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException quoting the description if the id is missing. castView
    // throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // The same handler is used for all five clickable views and passes the clicked view along, so
    // onViewClicked decides by the view's id. The debouncing base drops a second click that
    // arrives before it resets, so a double tap on tv_zhifu reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The row is stored on the activity and also saved in viewrl_zhifubao, and the two references
    // point to the same view.
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    viewrl_zhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    viewrl_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check images get no listener here; taps on the rows above are what reach the activity.
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onViewClicked'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    viewtv_zhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lzf, "field 'rlLzf' and method 'onViewClicked'");
    target.rlLzf = Utils.castView(view, R.id.rl_lzf, "field 'rlLzf'", RelativeLayout.class);
    viewrl_lzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener.
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.ivCheck3 = Utils.findRequiredViewAsType(source, R.id.iv_check3, "field 'ivCheck3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.rlZhifubao = null;
    target.rlWeixin = null;
    target.ivCheck1 = null;
    target.ivCheck2 = null;
    target.tvZhifu = null;
    target.rlLzf = null;
    target.tvPaymoney = null;
    target.ivCheck3 = null;

    // Each anonymous listener holds the activity through the captured target. Removing them keeps
    // the views from holding on to a finished activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewrl_zhifubao.setOnClickListener(null);
    viewrl_zhifubao = null;
    viewrl_weixin.setOnClickListener(null);
    viewrl_weixin = null;
    viewtv_zhifu.setOnClickListener(null);
    viewtv_zhifu = null;
    viewrl_lzf.setOnClickListener(null);
    viewrl_lzf = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
