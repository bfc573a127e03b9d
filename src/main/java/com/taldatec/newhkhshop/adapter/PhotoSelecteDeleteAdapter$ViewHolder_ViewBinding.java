/*
 * Binds the content and close image views of a photo row holder and releases them in unbind. A
 * missing id throws IllegalStateException at construction, and a second unbind throws because
 * target is already null.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class PhotoSelecteDeleteAdapter$ViewHolder_ViewBinding<T extends PhotoSelecteDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoSelecteDeleteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.close = null;

    // Clearing target is what makes the check above fail on a repeat call.
    this.target = null;
  }
}
