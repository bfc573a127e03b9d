/*
 * Looks up GoodsDetailActivity's views in the source view, stores them in the activity's fields,
 * and sends clicks on five of those views to the activity's onViewClicked(View). The constructor
 * does every lookup at once, so a missing id or a view of the wrong type fails while binding and
 * not on first use. unbind reverses that work: it nulls the activity's fields, detaches the five
 * click listeners and drops the target, so a second unbind throws.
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
 * Binds GoodsDetailActivity's views by id and routes their clicks.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and unbind uses that null to detect that it
   * has already run.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. fl_car has no activity
   * field, so viewfl_car is the only reference to it.
   */
  private View viewibtn_back;

  private View viewtv_guanzhu;

  private View viewtv_add_car;

  private View viewtv_buy_now;

  private View viewfl_car;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the message names
    // this field and method. castView throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one activity method receives all five clicks and
        // can tell them apart by the view.
        target.onViewClicked(p0);
      }
    });
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", UnSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    viewtv_guanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    viewtv_add_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewtv_buy_now = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is bound for fl_car. No activity field is set, and unbind only clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_car, "method 'onViewClicked'");
    viewfl_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here with a clear message, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tl1 = null;
    target.toolbar = null;
    target.viewpager = null;
    target.tvGuanzhu = null;
    target.tvCount = null;
    target.tvAddCar = null;
    target.tvBuyNow = null;

    // Each listener captures target. Clearing the listener removes the view's hold on the
    // activity, which nulling the fields alone would not do.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewtv_guanzhu.setOnClickListener(null);
    viewtv_guanzhu = null;
    viewtv_add_car.setOnClickListener(null);
    viewtv_add_car = null;
    viewtv_buy_now.setOnClickListener(null);
    viewtv_buy_now = null;
    viewfl_car.setOnClickListener(null);
    viewfl_car = null;

    // The target is cleared last. From here on, any unbind call throws.
    this.target = null;
  }
}
