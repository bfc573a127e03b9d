/*
 * Connects the location-picking screen's layout to its fields. The constructor looks up each view
 * by id, stores it in the activity, and gives the back button and the search text one shared click
 * handler. unbind later undoes all of this. Construction must come before any use of the fields.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds ChooseLocationActivity's views by id and routes their clicks.
 */
public class ChooseLocationActivity_ViewBinding<T extends ChooseLocationActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View viewibtn_back;

  private View viewtv_search;

  @UiThread
  public ChooseLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, because the listener needs the raw
    // View after the cast.
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // Both clickable views call the same onViewClicked with the tapped view, so the activity must
    // tell them apart by id. The debouncing listener drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewtv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
    target.rvSuggest = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'rvSuggest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rvPoi = null;
    target.rvSuggest = null;

    // Removing the listeners drops their references to target, so a later click cannot reach an
    // unbound activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewtv_search.setOnClickListener(null);
    viewtv_search = null;

    this.target = null;
  }
}
