/*
 * Binds the views of the water coin screen to MyWaterCoinActivity's fields and routes clicks on
 * three of them to its onViewClicked method. The constructor looks up each view by id in source. A
 * missing view or one of the wrong type fails with the quoted field description. The three
 * clickable views are also kept in this object's view fields so that unbind can detach their
 * listeners. unbind nulls every field it set and then clears target, so a second call throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class MyWaterCoinActivity_ViewBinding<T extends MyWaterCoinActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null here is the only sign that the bindings were cleared.
   */
  protected T target;

  private View view2131231059;

  private View view2131230892;

  private View view2131231847;

  @UiThread
  public MyWaterCoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    // The lookup and the cast are split so the same raw view can be stored in the activity field
    // and kept here for removing its listener later.
    view = Utils.findRequiredView(source, R.id.go_buy, "field 'goBuy' and method 'onViewClicked'");
    target.goBuy = Utils.castView(view, R.id.go_buy, "field 'goBuy'", TextView.class);
    view2131231059 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. All three views share
    // onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_date, "field 'chooseDate' and method 'onViewClicked'");
    target.chooseDate = Utils.castView(view, R.id.choose_date, "field 'chooseDate'", TextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.to_buy_water, "field 'toBuyWater' and method 'onViewClicked'");
    target.toBuyWater = Utils.castView(view, R.id.to_buy_water, "field 'toBuyWater'", LinearLayout.class);
    view2131231847 = view;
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
    // Guards against a double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.icon1 = null;
    target.balance = null;
    target.detailList = null;
    target.goBuy = null;
    target.chooseDate = null;
    target.date = null;
    target.refreshLayout = null;
    target.toBuyWater = null;

    // Each listener is detached before its reference is dropped, so the view stops holding the
    // anonymous listener, which captures target.
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231847.setOnClickListener(null);
    view2131231847 = null;

    this.target = null;
  }
}
