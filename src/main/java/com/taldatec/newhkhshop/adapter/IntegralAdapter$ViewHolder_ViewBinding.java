/*
 * Ties an IntegralAdapter row's title text and inner RecyclerView to their views in the row
 * layout, then lets them go again. The constructor assigns each looked-up view to the holder's
 * field. unbind nulls both fields and the target, and throws if it is called a second time.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class IntegralAdapter$ViewHolder_ViewBinding<T extends IntegralAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name contentList is matched to the view id content_list. The view must be a
    // RecyclerView.
    target.contentList = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.contentList = null;

    this.target = null;
  }
}
