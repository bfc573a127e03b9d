/*
 * Connects a VipAddressItemAdapter.ViewHolder to the name, phone, unlock and address TextViews of
 * its row by id. unbind nulls those four fields and the target, so calling unbind twice throws
 * IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class VipAddressItemAdapter$ViewHolder_ViewBinding<T extends VipAddressItemAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public VipAddressItemAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
    // unlock is looked up as a TextView, so the view with that id must be a TextView or subclass,
    // or the binding throws with the field name in the message.
    target.unlock = Utils.findRequiredViewAsType(view, R.id.unlock, "field 'unlock'", TextView.class);
    target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.name = null;
    target.phone = null;
    target.unlock = null;
    target.address = null;
    this.target = null;
  }
}
