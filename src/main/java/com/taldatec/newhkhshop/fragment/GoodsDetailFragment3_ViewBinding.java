/*
 * Binds GoodsDetailFragment3's four view fields to views found by id under the given root, and
 * throws if any view is missing or of the wrong type. unbind nulls those fields and its reference
 * to the fragment, so the fragment no longer holds the views.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class GoodsDetailFragment3_ViewBinding<T extends GoodsDetailFragment3> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailFragment3_ViewBinding(T target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl1 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNull = null;

    this.target = null;
  }
}
