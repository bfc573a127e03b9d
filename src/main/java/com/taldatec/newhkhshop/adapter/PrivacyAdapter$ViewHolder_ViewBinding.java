/*
 * Binds the four views of a permission row holder: the name, info and flag text views and the iv1
 * image view. Each lookup throws IllegalStateException naming the field when its id is absent from
 * the row. unbind nulls all four fields and then target, so calling it twice throws.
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

public class PrivacyAdapter$ViewHolder_ViewBinding<T extends PrivacyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrivacyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The description strings appear only in the exception message for a missing view.
    target.privacyName = Utils.findRequiredViewAsType(source, R.id.privacy_name, "field 'privacyName'", TextView.class);
    target.privacyInfo = Utils.findRequiredViewAsType(source, R.id.privacy_info, "field 'privacyInfo'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.privacyFlag = Utils.findRequiredViewAsType(source, R.id.privacy_flag, "field 'privacyFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.privacyName = null;
    target.privacyInfo = null;
    target.iv1 = null;
    target.privacyFlag = null;

    this.target = null;
  }
}
