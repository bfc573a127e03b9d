/*
 * Connects an EntityStoreConponAdapter.ViewHolder to the six views in its row. The constructor
 * finds each view by id inside the row and assigns it to the holder's matching field. unbind
 * clears those fields and the held target. Binding runs on the UI thread, and unbind may run once.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class EntityStoreConponAdapter$ViewHolder_ViewBinding<T extends EntityStoreConponAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EntityStoreConponAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the row or the view is of another class.
    target.storeIcon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'storeIcon'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.instance = Utils.findRequiredViewAsType(source, R.id.instance, "field 'instance'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    target.lingquCount = Utils.findRequiredViewAsType(source, R.id.lingqu_count, "field 'lingquCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeIcon = null;
    target.storeName = null;
    target.instance = null;
    target.layout1 = null;
    target.contentImg = null;
    target.lingquCount = null;

    this.target = null;
  }
}
