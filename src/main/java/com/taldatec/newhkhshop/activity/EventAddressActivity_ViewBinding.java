/*
 * Connects the EventAddressActivity layout to its fields and its click handler. The constructor
 * finds seven required views and assigns them to the target. For the back button and the
 * new-address text it also keeps the view and installs a listener that forwards clicks to
 * target.onViewClicked. unbind nulls the fields, removes both listeners and clears the target, so
 * it may run only once, after the constructor.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class EventAddressActivity_ViewBinding<T extends EventAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can take this view's listener off again.
   */
  private View ibtnBackView;

  private View newAddressView;

  @UiThread
  public EventAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first, so that the same View can be cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    ibtnBackView = view;
    // DebouncingOnClickListener drops any click that comes in before it re-enables itself on the
    // main thread. This keeps a double tap from finishing the screen or opening it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_address, "field 'newAddress' and method 'onViewClicked'");
    target.newAddress = Utils.castView(view, R.id.new_address, "field 'newAddress'", TextView.class);
    newAddressView = view;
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
    // Guards against a second unbind, when the kept views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.newAddress = null;
    target.tvLeftText = null;
    target.toolbar = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    newAddressView.setOnClickListener(null);
    newAddressView = null;

    // Cleared last, so that the null check above catches any later call.
    this.target = null;
  }
}
