/*
 * Assigns the ItemFragment2 list, empty-state image, text and layout, and refresh layout fields
 * from the inflated view by id, checking each one for presence and type; no click handling is
 * wired. unbind nulls those five fields and then the target, so it can succeed once; a second call
 * throws IllegalStateException.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class ItemFragment2_ViewBinding<T extends ItemFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public ItemFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.lvDapaiList = Utils.findRequiredViewAsType(source, R.id.lv_dapai_list, "field 'lvDapaiList'", ListView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // The refreshLayout id must be a SmartRefreshLayout, since ItemFragment2.viewInit registers
    // refresh and load-more listeners on this field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvDapaiList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.emptyLayout = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
