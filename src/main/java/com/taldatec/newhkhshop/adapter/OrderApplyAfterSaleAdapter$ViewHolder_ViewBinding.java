/*
 * Fills and clears the view fields of the after-sale application row holder. The constructor finds
 * each of the eight views by id in the row root, including the editable count field and the nested
 * gift list, and assigns it to the holder. unbind sets all eight back to null and then drops the
 * holder, so calling unbind again throws.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderApplyAfterSaleAdapter$ViewHolder_ViewBinding<T extends OrderApplyAfterSaleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderApplyAfterSaleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.textJian = Utils.findRequiredViewAsType(source, R.id.text_jian, "field 'textJian'", TextView.class);
    // text_count must be an EditText in the layout, because the adapter edits its text and sets
    // input filters on it.
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", EditText.class);
    target.textJia = Utils.findRequiredViewAsType(source, R.id.text_jia, "field 'textJia'", TextView.class);
    target.layoutChangeCount = Utils.findRequiredViewAsType(source, R.id.layout_change_count, "field 'layoutChangeCount'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // gift_layout must be a RecyclerView, because the adapter gives it a layout manager and a gift
    // adapter on each bind.
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.textJian = null;
    target.textCount = null;
    target.textJia = null;
    target.layoutChangeCount = null;
    target.count = null;
    target.title = null;
    target.giftLayout = null;

    this.target = null;
  }
}
