/*
 * Looks up BigRecommendedActivity's toolbar, back button, three title texts and RecyclerView,
 * checks each one's type, and stores them in its fields. No listeners are attached, so unbind only
 * nulls those fields and target. A second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds BigRecommendedActivity's views by id.
 */
public class BigRecommendedActivity_ViewBinding<T extends BigRecommendedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigRecommendedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // ibtnBack is bound as a plain field with no click listener, so any back handling has to be
    // set by the activity itself.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.recyclerView = null;

    this.target = null;
  }
}
