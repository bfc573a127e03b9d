/*
 * Binds a VipAddressAdapter.ViewHolder to its row, finding four TextViews and a nested
 * RecyclerView by id and storing them in the holder. unbind nulls them and clears the target, so a
 * repeated call throws IllegalStateException.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class VipAddressAdapter$ViewHolder_ViewBinding<T extends VipAddressAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  @UiThread
  public VipAddressAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
    target.account = Utils.findRequiredViewAsType(view, R.id.account, "field 'account'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
    // This lookup checks for RecyclerView, so the view with this id must be a RecyclerView or a
    // subclass, or construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tv1 = null;
    target.account = null;
    target.phone = null;
    target.tv2 = null;
    target.recyclerView = null;
    this.target = null;
  }
}
