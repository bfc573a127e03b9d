/*
 * Fills a VipNewAddressAdapter.ViewHolder's select ImageView and its name, phone and address
 * TextViews from the row view by id. unbind sets those four fields and the target to null, so a
 * second unbind throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class VipNewAddressAdapter$ViewHolder_ViewBinding<T extends VipNewAddressAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public VipNewAddressAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    // select must be an ImageView; any other view type with that id makes the lookup throw.
    target.select = Utils.findRequiredViewAsType(view, R.id.select, "field 'select'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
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
    target.select = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    this.target = null;
  }
}
