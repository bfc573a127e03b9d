/*
 * Binds HomeCommendFragment1's view fields to views found by id under a root view, and routes
 * clicks on tv_cityname, ll_cityname and tv_fanhui_top to its onViewClicked. The constructor fills
 * the fields and attaches the listeners. unbind nulls the fields, detaches the three listeners and
 * clears target, so a second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class HomeCommendFragment1_ViewBinding<T extends HomeCommendFragment1> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each clicked view is held in one of these three fields so unbind can remove its listener.
   */
  private View view2131231394;

  private View view2131231896;

  private View view2131231935;

  @UiThread
  public HomeCommendFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using this description in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_cityname, "field 'tvCityname' and method 'onViewClicked'");
    target.tvCityname = Utils.castView(view, R.id.tv_cityname, "field 'tvCityname'", TextView.class);
    view2131231896 = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cityname, "field 'llCityname' and method 'onViewClicked'");
    target.llCityname = Utils.castView(view, R.id.ll_cityname, "field 'llCityname'", LinearLayout.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combines the lookup and the type check, failing if the view is missing or of another class.
    target.tvHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tvHomeSearch'", EditText.class);
    target.ivHomeCapture = Utils.findRequiredViewAsType(source, R.id.iv_home_capture, "field 'ivHomeCapture'", ImageView.class);
    target.tvHomeMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_home_message_count, "field 'tvHomeMessageCount'", TextView.class);
    target.flHomeSystemMessage = Utils.findRequiredViewAsType(source, R.id.fl_home_system_message, "field 'flHomeSystemMessage'", FrameLayout.class);
    target.llTitleHome1 = Utils.findRequiredViewAsType(source, R.id.ll_title_home1, "field 'llTitleHome1'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.waterListview = Utils.findRequiredViewAsType(source, R.id.water_listview, "field 'waterListview'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.uptotoplayout = Utils.findRequiredViewAsType(source, R.id.uptotoplayout, "field 'uptotoplayout'", LinearLayout.class);
    // tv_fanhui_top gets no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_fanhui_top, "method 'onViewClicked'");
    view2131231935 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCityname = null;
    target.llCityname = null;
    target.tvHomeSearch = null;
    target.ivHomeCapture = null;
    target.tvHomeMessageCount = null;
    target.flHomeSystemMessage = null;
    target.llTitleHome1 = null;
    target.homeBanner = null;
    target.waterListview = null;
    target.scrollview = null;
    target.uptotoplayout = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous click handlers.
    view2131231896.setOnClickListener(null);
    view2131231896 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131231935.setOnClickListener(null);
    view2131231935 = null;

    this.target = null;
  }
}
