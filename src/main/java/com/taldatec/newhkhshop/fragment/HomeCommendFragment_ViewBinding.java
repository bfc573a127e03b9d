/*
 * Binds HomeCommendFragment's list and refresh layout to views found by id under a root view.
 * unbind nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class HomeCommendFragment_ViewBinding<T extends HomeCommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw when their id is missing from source or the view has another type.
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentListview'", RecyclerView.class);
    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contentListview = null;
    target.refrushlaout = null;

    this.target = null;
  }
}
