/*
 * Fills BulletinActivity's back button, title, toolbar and bulletin list fields from the source
 * view. Back-button taps go to onViewClicked(View). unbind clears all of this once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds BulletinActivity's views by id and routes their clicks.
 */
public class BulletinActivity_ViewBinding<T extends BulletinActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is the only clickable view, so it is the only view kept for listener removal
   * in unbind.
   */
  private View viewibtn_back;

  @UiThread
  public BulletinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, with this description, if the layout has no ibtn_back view.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The ListView gets no listener here. BulletinActivity sets its item click listener itself in
    // onCreate.
    target.lvBulletin = Utils.findRequiredViewAsType(source, R.id.lv_bulletin, "field 'lvBulletin'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.lvBulletin = null;

    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;

    this.target = null;
  }
}
