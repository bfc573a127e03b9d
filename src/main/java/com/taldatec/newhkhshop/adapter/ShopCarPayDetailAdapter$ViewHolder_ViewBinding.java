/*
 * Connects a ShopCarPayDetailAdapter.ViewHolder to the eleven views of an order line. These are
 * the head image, the money, count, title, evaluate and type texts, the gift container, and the
 * include group with textJian, textCount and textJia. Each view is found by id under the source
 * view and cast to its field type. unbind clears all of them and the target.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopCarPayDetailAdapter$ViewHolder_ViewBinding<T extends ShopCarPayDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarPayDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    // include is only needed as a ViewGroup, so any container type in the layout satisfies this
    // cast.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", ViewGroup.class);
    target.textJian = Utils.findRequiredViewAsType(source, R.id.text_jian, "field 'textJian'", TextView.class);
    // The layout must declare text_count as an EditText, since the cast here is to EditText rather
    // than TextView.
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", EditText.class);
    target.textJia = Utils.findRequiredViewAsType(source, R.id.text_jia, "field 'textJia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.money = null;
    target.count = null;
    target.title = null;
    target.evaluate = null;
    target.type = null;
    target.giftLayout = null;
    target.include = null;
    target.textJian = null;
    target.textCount = null;
    target.textJia = null;

    this.target = null;
  }
}
