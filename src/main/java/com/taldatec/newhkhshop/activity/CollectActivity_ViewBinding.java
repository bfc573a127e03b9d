/*
 * Connects CollectActivity's layout to its fields. Each view is found by id and cast to the type
 * its field expects. The back button, the title's right-hand text and comfirm get click listeners
 * that call onViewClicked with the tapped view. A missing or mistyped view fails during
 * construction, before the activity can use any field. unbind nulls every field, detaches the
 * three listeners and clears target, so it can run only once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

/**
 * Binds CollectActivity's views by id and routes their clicks.
 */
public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws IllegalStateException instead of touching
   * cleared views.
   */
  protected T target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners. The
   * matching fields on target are nulled separately.
   */
  private View viewibtn_back;

  private View viewtv_title_right;

  private View viewcomfirm;

  @UiThread
  public CollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each clickable view is looked up once, cast for its field, and kept raw for its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // All three listeners share one target method that receives the view, so the activity switches
    // on its id to know which of the three was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewtv_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    viewcomfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.removeLayout = Utils.findRequiredViewAsType(source, R.id.remove_layout, "field 'removeLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.comfirm = null;
    target.removeLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvLeftText = null;

    // Detaching the listeners drops the anonymous classes' references to target, so taps after
    // unbind cannot reach the activity.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewtv_title_right.setOnClickListener(null);
    viewtv_title_right = null;
    viewcomfirm.setOnClickListener(null);
    viewcomfirm = null;

    // Clearing target last makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
