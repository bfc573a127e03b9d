/*
 * Binds the POI name and address text views of a location row holder and clears them in unbind. A
 * missing id throws IllegalStateException when the holder is built, and unbind throws if it is
 * called after the bindings are already cleared.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class PoiAddressAdapter$ViewHolder_ViewBinding<T extends PoiAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PoiAddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.poiName = Utils.findRequiredViewAsType(source, R.id.poiName, "field 'poiName'", TextView.class);
    target.poiAddress = Utils.findRequiredViewAsType(source, R.id.poiAddress, "field 'poiAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.poiName = null;
    target.poiAddress = null;

    // Nulling target makes any later unbind fail the check above.
    this.target = null;
  }
}
