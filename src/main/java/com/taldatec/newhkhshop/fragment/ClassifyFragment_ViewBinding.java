/*
 * Binds each annotated view field of a ClassifyFragment to the view with the matching id under the
 * layout root, and clears them again in unbind. Utils.findRequiredViewAsType fails if an id is
 * missing or has the wrong type.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  protected T target;

  /**
   * The string passed with each lookup names the field in the error raised when that lookup fails.
   */
  @UiThread
  public ClassifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_cityname = Utils.findRequiredViewAsType(source, R.id.tv_class_cityname, "field 'tv_cityname'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_class_search, "field 'tv_search'", EditText.class);
    target.tv_massage_count = Utils.findRequiredViewAsType(source, R.id.tv_class_message_count, "field 'tv_massage_count'", TextView.class);
    target.fl_massage = Utils.findRequiredViewAsType(source, R.id.fl_class_message, "field 'fl_massage'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_class_left, "field 'lv'", ListView.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv_class_right, "field 'elv'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so each binding can be released just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cityname = null;
    target.tv_search = null;
    target.tv_massage_count = null;
    target.fl_massage = null;
    target.lv = null;
    target.elv = null;

    // Dropping the reference lets the fragment be released and makes any second call fail.
    this.target = null;
  }
}
