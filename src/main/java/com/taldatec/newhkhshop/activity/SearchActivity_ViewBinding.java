/*
 * Runs at bind time for SearchActivity. It looks up four required views, stores them in the
 * activity's fields, and gives the back button and the 搜索 text debouncing listeners. Both
 * listeners call onViewClicked, which tells them apart by view id. unbind nulls the fields,
 * detaches both listeners and clears target, so a second unbind throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds SearchActivity's views by id and routes their clicks.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here because unbind must detach their listeners after the fields
   * are cleared.
   */
  private View viewibtn_back;

  private View viewtv_search;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewtv_search = view;
    // A debouncing listener drops clicks that follow too closely on one already handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    // Views without a click handler need only their field cleared.
    target.etSearch = null;
    target.tvSearch = null;
    target.toolbar = null;

    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewtv_search.setOnClickListener(null);
    viewtv_search = null;

    this.target = null;
  }
}
