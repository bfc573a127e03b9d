/*
 * Binds the section holder of the nested product-area list to its header image, advert image and
 * grid. It uses the same scheme as the grid-cell binding: views are found by id on construction
 * and set back to null on unbind.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.MyGridView;

public class RecyclerviewAdapter$MyExadapter$ViewHolder_ViewBinding<T extends RecyclerviewAdapter.MyExadapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecyclerviewAdapter$MyExadapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivShopXinpinToutu = Utils.findRequiredViewAsType(source, R.id.iv_shop_xinpin_toutu, "field 'ivShopXinpinToutu'", ImageView.class);
    target.ivShopXinpinGuanggao = Utils.findRequiredViewAsType(source, R.id.iv_shop_xinpin_guanggao, "field 'ivShopXinpinGuanggao'", ImageView.class);
    target.gvXinpin = Utils.findRequiredViewAsType(source, R.id.gv_xinpin, "field 'gvXinpin'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag. unbind nulls it last, so a repeated call is rejected at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopXinpinToutu = null;
    target.ivShopXinpinGuanggao = null;
    target.gvXinpin = null;

    this.target = null;
  }
}
