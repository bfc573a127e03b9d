/*
 * Assigns a HomeShopFragment's refresh layout and RecyclerView fields from the inflated view.
 * unbind nulls both fields and then the target, so a second call throws IllegalStateException.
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

public class HomeShopFragment_ViewBinding<T extends HomeShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
    // The field is named contentListview, but the layout id is content_recycler and the required
    // type is RecyclerView, so the field must be declared as a RecyclerView.
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.refrushlaout = null;
    target.contentListview = null;

    this.target = null;
  }
}
