/*
 * Attaches a HomeFragmentV2 to its layout by finding each required view by id and filling the
 * list, refresh layout, search label, capture icon and message count fields. Clicks from three
 * views all go to the fragment's single onViewClicked, which must tell them apart by view id.
 * unbind clears the fields, removes the three click listeners and drops the target; calling it
 * again throws IllegalStateException.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class HomeFragmentV2_ViewBinding<T extends HomeFragmentV2> implements Unbinder {
  protected T target;

  private View viewTvHomeSearch;

  private View viewIvHomeCapture;

  /**
   * fl_home_system_message has no matching field on the fragment, so this reference is the only
   * handle unbind has for removing its listener.
   */
  private View viewFlHomeSystemMessage;

  @UiThread
  public HomeFragmentV2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both presence and class, so the layout's content_recycler must
    // be a RecyclerView.
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
    target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    viewTvHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_capture, "field 'ivHomeCapture' and method 'onViewClicked'");
    target.ivHomeCapture = Utils.castView(view, R.id.iv_home_capture, "field 'ivHomeCapture'", ImageView.class);
    viewIvHomeCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHomeMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_home_message_count, "field 'tvHomeMessageCount'", TextView.class);
    // Looked up only for its click; the description names just the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.fl_home_system_message, "method 'onViewClicked'");
    viewFlHomeSystemMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contentRecycler = null;
    target.refrushlaout = null;
    target.tvHomeSearch = null;
    target.ivHomeCapture = null;
    target.tvHomeMessageCount = null;

    // Listeners are removed after the target fields are cleared, which works because these private
    // references still point at the views.
    viewTvHomeSearch.setOnClickListener(null);
    viewTvHomeSearch = null;
    viewIvHomeCapture.setOnClickListener(null);
    viewIvHomeCapture = null;
    viewFlHomeSystemMessage.setOnClickListener(null);
    viewFlHomeSystemMessage = null;

    this.target = null;
  }
}
