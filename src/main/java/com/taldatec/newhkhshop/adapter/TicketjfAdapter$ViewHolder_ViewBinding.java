/*
 * Looks up the eight TextViews of a TicketjfAdapter.ViewHolder in its row view by id and stores
 * them in the holder's fields. unbind sets them all back to null and then drops the target. After
 * one unbind the target is null, so a second call throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class TicketjfAdapter$ViewHolder_ViewBinding<T extends TicketjfAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public TicketjfAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // Each lookup throws, with the quoted field name in the message, if the id is missing from the
    // row or belongs to a view that is not a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(view, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvQuandes = Utils.findRequiredViewAsType(view, R.id.tv_quandes, "field 'tvQuandes'", TextView.class);
    target.tvQuantiaojian = Utils.findRequiredViewAsType(view, R.id.tv_quantiaojian, "field 'tvQuantiaojian'", TextView.class);
    target.tvTian = Utils.findRequiredViewAsType(view, R.id.tv_tian, "field 'tvTian'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(view, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(view, R.id.tv_fen, "field 'tvFen'", TextView.class);
    target.tvMiao = Utils.findRequiredViewAsType(view, R.id.tv_miao, "field 'tvMiao'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvPrice = null;
    target.tvDanwei = null;
    target.tvQuandes = null;
    target.tvQuantiaojian = null;
    target.tvTian = null;
    target.tvShi = null;
    target.tvFen = null;
    target.tvMiao = null;
    // Clearing target last is what lets the null check above detect a repeated call.
    this.target = null;
  }
}
