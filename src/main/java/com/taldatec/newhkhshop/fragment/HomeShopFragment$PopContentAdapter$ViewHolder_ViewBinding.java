/*
 * Binds the class-name TextView and TagFlowLayout of a pop-up list row onto a
 * PopContentAdapter.ViewHolder, and clears both fields again when unbind is called.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeShopFragment$PopContentAdapter$ViewHolder_ViewBinding<T extends HomeShopFragment.PopContentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeShopFragment$PopContentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.classname = Utils.findRequiredViewAsType(source, R.id.classname, "field 'classname'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classname = null;
    target.flowlayout = null;

    this.target = null;
  }
}
