/*
 * Binds the fragment's five annotated view fields by id from the source view, failing at
 * construction if any view is missing or of the wrong type. unbind nulls those fields and drops
 * the fragment reference.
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

public class ItemFragment3_ViewBinding<T extends ItemFragment3> implements Unbinder {
  protected T target;

  @UiThread
  public ItemFragment3_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.lvDapaiList = Utils.findRequiredViewAsType(source, R.id.lv_dapai_list, "field 'lvDapaiList'", ListView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyLayout = null;
    target.lvDapaiList = null;
    target.emptyImage = null;
    target.emptyText = null;
    target.refreshLayout = null;

    // Marks the bindings cleared and releases the fragment.
    this.target = null;
  }
}
