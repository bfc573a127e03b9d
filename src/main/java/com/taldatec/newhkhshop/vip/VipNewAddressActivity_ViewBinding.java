/*
 * Binds the views of a VipNewAddressActivity (or subclass) found under source to its fields, and
 * sends clicks on clear, bind and intoAddress to the activity's onViewClicked(View). Each view is
 * looked up by resource id, and the quoted description is used in the exception Utils throws when
 * a required view is missing or has the wrong type. The three clickable views are also kept in
 * private fields so that unbind can detach their listeners after the activity's fields are nulled.
 * unbind works only once, and a second call throws IllegalStateException.
 */
package com.taldatec.newhkhshop.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class VipNewAddressActivity_ViewBinding<T extends VipNewAddressActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, where null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.clear because unbind nulls the activity field first and still needs the
   * view to remove its listener.
   */
  private View viewClear;

  private View viewBind;

  private View viewIntoAddress;

  @UiThread
  public VipNewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the same instance is
    // cast, stored and wired.
    View view;
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    // The description names both the field and the method because this view serves both, and a
    // failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    // The debouncing listener filters rapid repeat clicks and then calls doClick, which forwards
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners pass the clicked view, so the activity's single handler must tell
        // clear, bind and intoAddress apart by view id.
        target.onViewClicked(clickedView);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClicked'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", TextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.into_address, "field 'intoAddress' and method 'onViewClicked'");
    target.intoAddress = Utils.castView(view, R.id.into_address, "field 'intoAddress'", TextView.class);
    viewIntoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.intoLayout = Utils.findRequiredViewAsType(source, R.id.into_layout, "field 'intoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so a repeated unbind sees null and throws
    // instead of nulling fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.input = null;
    target.clear = null;
    target.search = null;
    target.recyclerView = null;
    target.bind = null;
    target.root = null;
    target.iv1 = null;
    target.intoAddress = null;
    target.intoLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbind.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewIntoAddress.setOnClickListener(null);
    viewIntoAddress = null;
  }
}
