/*
 * Connects the ImageView with id content to PhotoSelecteAdapter.ViewHolder's public content field,
 * and nulls it on unbind, which may run once.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class PhotoSelecteAdapter$ViewHolder_ViewBinding<T extends PhotoSelecteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoSelecteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The caller's layout must hold an ImageView with this id, or the lookup throws
    // IllegalStateException naming the quoted field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;

    this.target = null;
  }
}
