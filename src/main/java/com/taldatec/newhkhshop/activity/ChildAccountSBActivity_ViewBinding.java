/*
 * Connects ChildAccountSBActivity's annotated fields to views found in a source view and routes
 * clicks on the back button and the filter area to onViewClicked. The constructor looks up each
 * id, fails if one is missing or of the wrong type, and keeps the two clickable views so that
 * unbind can later detach their listeners. unbind may run only once; it nulls every bound field,
 * removes both listeners and then drops the target.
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

public class ChildAccountSBActivity_ViewBinding<T extends ChildAccountSBActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the same holds for
   * filtrateLayoutView.
   */
  private View ibtnBackView;

  private View filtrateLayoutView;

  @UiThread
  public ChildAccountSBActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method bound to that view.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    ibtnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding are found and cast in a single step.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filtrate_layout, "field 'filtrateLayout' and method 'onViewClicked'");
    target.filtrateLayout = Utils.castView(view, R.id.filtrate_layout, "field 'filtrateLayout'", LinearLayout.class);
    filtrateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.expenditure = Utils.findRequiredViewAsType(source, R.id.expenditure, "field 'expenditure'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.filtrateLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.currentTime = null;
    target.expenditure = null;
    target.toolbar = null;

    // Listeners are removed from the stored views, and the references are then cleared so these
    // views are no longer held.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    filtrateLayoutView.setOnClickListener(null);
    filtrateLayoutView = null;

    this.target = null;
  }
}
