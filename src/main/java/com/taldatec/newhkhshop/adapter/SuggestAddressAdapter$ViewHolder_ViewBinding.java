/*
 * Fills a SuggestAddressAdapter.ViewHolder's two text fields from its row view. On unbind it nulls
 * them again and clears the target, so a second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class SuggestAddressAdapter$ViewHolder_ViewBinding<T extends SuggestAddressAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public SuggestAddressAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // findRequiredViewAsType throws, naming the quoted field, if the row has no view with this id
    // or that view is not a TextView.
    target.poiName = Utils.findRequiredViewAsType(view, R.id.poiName, "field 'poiName'", TextView.class);
    target.poiAddress = Utils.findRequiredViewAsType(view, R.id.poiAddress, "field 'poiAddress'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.poiName = null;
    target.poiAddress = null;
    this.target = null;
  }
}
