/*
 * Attaches the seven TextViews of an EvaluateChooseAdapter row to its ViewHolder fields by
 * resource id, and detaches them again. The constructor fills every field from the row view.
 * unbind() nulls those fields and drops the target, so each binding can be unbound only once.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class EvaluateChooseAdapter$ViewHolder_ViewBinding<T extends EvaluateChooseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateChooseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper. It fails, citing the quoted field name,
    // when the id is missing from the layout or the view found there is not a TextView.
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleTag = Utils.findRequiredViewAsType(source, R.id.title_tag, "field 'titleTag'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", TextView.class);
    target.yiban = Utils.findRequiredViewAsType(source, R.id.yiban, "field 'yiban'", TextView.class);
    target.manyi = Utils.findRequiredViewAsType(source, R.id.manyi, "field 'manyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws here rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeft = null;
    target.titleTag = null;
    target.titleRight = null;
    target.des = null;
    target.cha = null;
    target.yiban = null;
    target.manyi = null;

    this.target = null;
  }
}
