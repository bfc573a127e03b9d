/*
 * Fills EntityStoryCouponFragment's recycler view, refresh layout and empty layout from the
 * inflated view, and nulls them on unbind so the fragment stops holding those views.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

/**
 * Binds EntityStoryCouponFragment's views by id.
 */
public class EntityStoryCouponFragment_ViewBinding<T extends EntityStoryCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EntityStoryCouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception naming the field, so the layout
    // must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
