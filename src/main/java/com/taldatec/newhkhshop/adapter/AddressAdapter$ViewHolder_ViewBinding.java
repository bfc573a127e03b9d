/*
 * Looks up each view of an address-list row by id and stores it in the matching field of an
 * AddressAdapter.ViewHolder, then clears those fields on unbind. The constructor fills every field
 * from the row view, and unbind nulls the same fields and drops the holder reference. The two
 * calls must come in that order, and a second unbind throws.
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

public class AddressAdapter$ViewHolder_ViewBinding<T extends AddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the row has no view with this
    // id, or the view is not of the requested class. So a layout change that drops or retypes a
    // view fails here, not later on use.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.imageDefult = Utils.findRequiredViewAsType(source, R.id.image_defult, "field 'imageDefult'", ImageView.class);
    target.textDefault = Utils.findRequiredViewAsType(source, R.id.text_default, "field 'textDefault'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    target.event = Utils.findRequiredViewAsType(source, R.id.event, "field 'event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here makes a repeated unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.phone = null;
    target.address = null;
    target.imageDefult = null;
    target.textDefault = null;
    target.delete = null;
    target.edit = null;
    target.editLayout = null;
    target.event = null;

    // Dropping the reference lets the holder be collected and marks this binder as spent for the
    // check above.
    this.target = null;
  }
}
