/*
 * Attaches the six views of a GiftAdapter row (minus and plus buttons, editable count, count
 * label, title and the layout holding the count controls) to GiftViewHolder fields by resource id.
 * unbind() clears them again and throws if it is called twice.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class GiftAdapter$GiftViewHolder_ViewBinding<T extends GiftAdapter.GiftViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftAdapter$GiftViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textJian = Utils.findRequiredViewAsType(source, R.id.text_jian, "field 'textJian'", TextView.class);
    // textCount is the only field looked up as an EditText. The layout must hold an editable view
    // under that id, or the lookup fails with the quoted field name.
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", EditText.class);
    target.textJia = Utils.findRequiredViewAsType(source, R.id.text_jia, "field 'textJia'", TextView.class);
    target.layoutChangeCount = Utils.findRequiredViewAsType(source, R.id.layout_change_count, "field 'layoutChangeCount'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textJian = null;
    target.textCount = null;
    target.textJia = null;
    target.layoutChangeCount = null;
    target.count = null;
    target.title = null;

    // Dropping target is what makes a repeated unbind() throw.
    this.target = null;
  }
}
