/*
 * Connects ChildAccountNewAddressActivity's fields to its layout by id and sends clicks on the
 * back icon, address text and confirm button to its onViewClicked(View). The three clickable views
 * are kept so unbind can detach their listeners before clearing every field; unbind can run only
 * once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds ChildAccountNewAddressActivity's views by id and routes their clicks.
 */
public class ChildAccountNewAddressActivity_ViewBinding<T extends ChildAccountNewAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the address and confirm views
   * below.
   */
  private View viewibtn_back;

  private View viewuseraddress;

  private View viewcomfirm;

  @UiThread
  public ChildAccountNewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    // The debounced listener drops rapid repeat clicks and passes the view, so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", EditText.class);
    // The address field is a TextView with a click listener rather than an EditText; tapping it
    // opens the location picker through onViewClicked.
    view = Utils.findRequiredView(source, R.id.useraddress, "field 'useraddress' and method 'onViewClicked'");
    target.useraddress = Utils.castView(view, R.id.useraddress, "field 'useraddress'", TextView.class);
    viewuseraddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.placeDetail = Utils.findRequiredViewAsType(source, R.id.place_detail, "field 'placeDetail'", EditText.class);
    // The confirm view routes to the same handler; repeat taps are filtered by the debounce, not
    // by any state in this class.
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    viewcomfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.username = null;
    target.userphone = null;
    target.useraddress = null;
    target.placeDetail = null;
    target.comfirm = null;

    // Detaching all three listeners drops their hold on target, so the activity can be released.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewuseraddress.setOnClickListener(null);
    viewuseraddress = null;
    viewcomfirm.setOnClickListener(null);
    viewcomfirm = null;

    this.target = null;
  }
}
