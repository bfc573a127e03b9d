/*
 * Ties a GoodsDetailTagAdapter row's title text and TagFlowLayout to their views in the row
 * layout, then lets them go again. The constructor assigns each looked-up view to the holder's
 * field. unbind nulls both fields and the target, and throws if it is called a second time.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailTagAdapter$ViewHolder_ViewBinding<T extends GoodsDetailTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view with id taglist must be a TagFlowLayout, or the lookup fails.
    target.taglist = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'taglist'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.taglist = null;

    this.target = null;
  }
}
