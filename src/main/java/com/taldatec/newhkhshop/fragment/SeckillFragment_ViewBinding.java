/*
 * Connects a SeckillFragment to the six views in its layout. The constructor finds each one by id
 * in the source view and stores it in the fragment's fields. unbind() nulls those fields and drops
 * the fragment reference. A second call to unbind() throws, because the first one clears that
 * reference.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.CountdownTextView;

public class SeckillFragment_ViewBinding<T extends SeckillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SeckillFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at bind time, and the quoted string names the
    // field in the error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvNameTime = Utils.findRequiredViewAsType(source, R.id.tv_name_time, "field 'tvNameTime'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard detects a repeated unbind, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.recyclerView = null;
    target.llData = null;
    target.llNull = null;
    target.tvNameTime = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
