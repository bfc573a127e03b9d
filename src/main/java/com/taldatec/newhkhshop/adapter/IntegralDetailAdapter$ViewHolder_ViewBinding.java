/*
 * Ties the five text views of an IntegralDetailAdapter row to their views in the row layout, then
 * lets them go again. The constructor looks up each view by id and stores it in the holder's
 * field. unbind nulls every field and then the target, so the holder releases the row's views.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class IntegralDetailAdapter$ViewHolder_ViewBinding<T extends IntegralDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field name textFlag is matched to the view id text_flag. Each lookup fails if its id is
    // absent or the view is not a TextView.
    target.textFlag = Utils.findRequiredViewAsType(source, R.id.text_flag, "field 'textFlag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textFlag = null;
    target.title = null;
    target.money = null;
    target.date = null;
    target.balance = null;

    this.target = null;
  }
}
