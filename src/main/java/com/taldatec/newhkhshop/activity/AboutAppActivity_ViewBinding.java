/*
 * Looks up each view AboutAppActivity declares with @BindView, checks its type and stores it in
 * the activity's field. It attaches a click listener to the three views named in @OnClick, so all
 * three feed the one onViewClicked. Those views are also kept here, so unbind can detach their
 * listeners. unbind clears the activity's fields, then the listeners, then target; a second call
 * throws.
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

import com.taldatec.newhkhshop.R;

/**
 * Binds AboutAppActivity's views by id and routes their clicks.
 */
public class AboutAppActivity_ViewBinding<T extends AboutAppActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a repeat unbind throw.
   */
  protected T target;

  private View viewibtn_back;

  private View viewll_check_version;

  private View viewtv_logout;

  @UiThread
  public AboutAppActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // castView throws when the view is not an ImageView, so a wrong type fails at bind time rather
    // than later at use.
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // DebouncingOnClickListener ignores clicks until its posted re-enable runs on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are fetched and type-checked in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_version, "field 'llCheckVersion' and method 'onViewClicked'");
    target.llCheckVersion = Utils.castView(view, R.id.ll_check_version, "field 'llCheckVersion'", LinearLayout.class);
    viewll_check_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewtv_logout = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvVersion = null;
    target.llCheckVersion = null;
    target.recyclerView = null;
    target.tvLogout = null;

    // Listeners are removed so that views outliving the binding no longer call into the activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewll_check_version.setOnClickListener(null);
    viewll_check_version = null;
    viewtv_logout.setOnClickListener(null);
    viewtv_logout = null;

    this.target = null;
  }
}
