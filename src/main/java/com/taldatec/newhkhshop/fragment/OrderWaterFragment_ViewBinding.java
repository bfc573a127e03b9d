/*
 * Binds seven views of an OrderWaterFragment from the inflated view: the RecyclerView
 * contentRecycler, the empty-state image, text and container, the SmartRefreshLayout refrushlaout,
 * the tryAgain button and the llError container. unbind sets each of these fields back to null and
 * then drops the target, so one binding can be unbound only once.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class OrderWaterFragment_ViewBinding<T extends OrderWaterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderWaterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
    target.tryAgain = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'tryAgain'", Button.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRecycler = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.refrushlaout = null;
    target.tryAgain = null;
    target.llError = null;

    // Clearing target is what makes a repeated unbind detectable above.
    this.target = null;
  }
}
