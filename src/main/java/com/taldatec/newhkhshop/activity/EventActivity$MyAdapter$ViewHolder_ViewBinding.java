/*
 * Fills the event list row holder's fields from the row view passed in. All six fields are looked
 * up by id and cast to their declared types. No click listeners are installed here, so unbind only
 * has to null the fields and the target. A second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class EventActivity$MyAdapter$ViewHolder_ViewBinding<T extends EventActivity.MyAdapter.ViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public EventActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the row layout lacks the id, so every
    // id here must exist in the item layout.
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
    target.ivEventTu = Utils.findRequiredViewAsType(source, R.id.iv_event_tu, "field 'ivEventTu'", ImageView.class);
    target.tvTixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
    target.tvTxTime = Utils.findRequiredViewAsType(source, R.id.tv_tx_time, "field 'tvTxTime'", TextView.class);
    target.llTixing = Utils.findRequiredViewAsType(source, R.id.ll_tixing, "field 'llTixing'", LinearLayout.class);
    target.tvEventMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_event_miaoshu, "field 'tvEventMiaoshu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvEventName = null;
    target.ivEventTu = null;
    target.tvTixing = null;
    target.tvTxTime = null;
    target.llTixing = null;
    target.tvEventMiaoshu = null;

    this.target = null;
  }
}
