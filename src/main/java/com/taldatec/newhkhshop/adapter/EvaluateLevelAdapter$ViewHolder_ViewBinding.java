/*
 * Connects the one tag TextView of an EvaluateLevelAdapter row to the holder's levelText field,
 * and nulls it on a single unbind.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class EvaluateLevelAdapter$ViewHolder_ViewBinding<T extends EvaluateLevelAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateLevelAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is not
    // a TextView.
    target.levelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.levelText = null;

    this.target = null;
  }
}
