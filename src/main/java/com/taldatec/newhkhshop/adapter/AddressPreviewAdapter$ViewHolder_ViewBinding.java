/*
 * Looks up each view of a read-only address-preview row by id and stores it in the matching field
 * of an AddressPreviewAdapter.ViewHolder. unbind later clears those fields and the holder
 * reference, and calling it twice throws. This holder has no edit, delete, or edit-layout views.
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

public class AddressPreviewAdapter$ViewHolder_ViewBinding<T extends AddressPreviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressPreviewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.imageDefult = Utils.findRequiredViewAsType(source, R.id.image_defult, "field 'imageDefult'", ImageView.class);
    target.textDefault = Utils.findRequiredViewAsType(source, R.id.text_default, "field 'textDefault'", TextView.class);
    // The quoted description names the field in the error raised if the preview layout lacks this
    // id or holds another view class there.
    target.event = Utils.findRequiredViewAsType(source, R.id.event, "field 'event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.username = null;
    target.phone = null;
    target.address = null;
    target.imageDefult = null;
    target.textDefault = null;
    target.event = null;

    this.target = null;
  }
}
