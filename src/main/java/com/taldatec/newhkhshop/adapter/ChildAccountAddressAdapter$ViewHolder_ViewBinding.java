/*
 * Looks up the views of a sub-account address row by id and stores them in the matching fields of
 * a ChildAccountAddressAdapter.ViewHolder. unbind clears those fields and the holder reference,
 * and refuses a second call.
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

public class ChildAccountAddressAdapter$ViewHolder_ViewBinding<T extends ChildAccountAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChildAccountAddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Here image_defult is requested as a TextView, unlike the address adapters that load it as an
    // ImageView. The view at this id in this row layout must therefore be a TextView, or the
    // lookup fails.
    target.imageDefult = Utils.findRequiredViewAsType(source, R.id.image_defult, "field 'imageDefult'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.event = Utils.findRequiredViewAsType(source, R.id.event, "field 'event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the repeat call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.phone = null;
    target.address = null;
    target.imageDefult = null;
    target.edit = null;
    target.editLayout = null;
    target.event = null;

    this.target = null;
  }
}
