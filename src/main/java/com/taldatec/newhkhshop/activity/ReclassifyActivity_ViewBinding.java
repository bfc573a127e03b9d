/*
 * When constructed, looks up the required pager view and stores it in the activity's vp_fenlei
 * field. unbind clears that field and the kept target.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.MyViewPage;

/**
 * Binds ReclassifyActivity's views by id.
 */
public class ReclassifyActivity_ViewBinding<T extends ReclassifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReclassifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.vp_fenlei = Utils.findRequiredViewAsType(source, R.id.vp_fenlei, "field 'vp_fenlei'", MyViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null below, so this check turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp_fenlei = null;

    this.target = null;
  }
}
