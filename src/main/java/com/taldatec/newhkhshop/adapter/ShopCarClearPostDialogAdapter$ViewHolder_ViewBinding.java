/*
 * Connects the post row holder's text1 and itemContent fields to the inflated row's views, and
 * clears them again on unbind, which throws if called twice.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarClearPostDialogAdapter$ViewHolder_ViewBinding<T extends ShopCarClearPostDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarClearPostDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.itemContent = null;

    this.target = null;
  }
}
