/*
 * Binds the icon, the text, the clickable background layout and the gift marker of a
 * WaterBuyCoinTagAdapter row to their ViewHolder fields, and unbind sets them back to null. Each
 * lookup throws if its id is absent from the layout or the view has the wrong type.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class WaterBuyCoinTagAdapter$ViewHolder_ViewBinding<T extends WaterBuyCoinTagAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WaterBuyCoinTagAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tagIcon = Utils.findRequiredViewAsType(source, R.id.tag_icon, "field 'tagIcon'", ImageView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    // tag_layout must be a LinearLayout in the row layout, since the adapter sets its background
    // and click listener.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.tagGift = Utils.findRequiredViewAsType(source, R.id.tag_gift, "field 'tagGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagIcon = null;
    target.tagText = null;
    target.tagLayout = null;
    target.tagGift = null;

    this.target = null;
  }
}
