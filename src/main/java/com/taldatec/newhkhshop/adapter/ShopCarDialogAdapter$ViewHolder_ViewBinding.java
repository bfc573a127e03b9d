/*
 * Connects a ShopCarDialogAdapter.ViewHolder to the seven views of its coupon row: a check box, a
 * linear layout, an image and four text views. Each view is looked up by id under the source view
 * and cast to the declared type. unbind nulls every field and the target, and throws if it is
 * called again.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarDialogAdapter$ViewHolder_ViewBinding<T extends ShopCarDialogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarDialogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout, so a layout that lacks one of these views fails as soon as a holder is created.
    target.ivXuanzhong = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhong, "field 'ivXuanzhong'", CheckBox.class);
    target.llShiyong = Utils.findRequiredViewAsType(source, R.id.ll_shiyong, "field 'llShiyong'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.useFloor = Utils.findRequiredViewAsType(source, R.id.use_floor, "field 'useFloor'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivXuanzhong = null;
    target.llShiyong = null;
    target.head = null;
    target.useFloor = null;
    target.title = null;
    target.date = null;
    target.date1 = null;

    // The later null check relies on target being cleared here.
    this.target = null;
  }
}
