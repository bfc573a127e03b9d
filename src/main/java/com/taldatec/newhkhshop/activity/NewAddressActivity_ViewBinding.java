/*
 * Connects NewAddressActivity to its layout. The constructor looks up each view in the source
 * hierarchy, checks its type and stores it in a field of the target. For six of those views it
 * also attaches a click listener that forwards to target.onViewClicked, and it keeps those six
 * views here so unbind can remove the listeners later. unbind clears every bound field on the
 * target and then the listeners, and a second call throws.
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

public class NewAddressActivity_ViewBinding<T extends NewAddressActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until unbind, and the
   * guard in unbind relies on it being cleared last.
   */
  protected T target;

  /**
   * Holds the view bound to ibtnBack so unbind can detach its listener. The five fields below do
   * the same, in order, for useraddress, defaultAddress, comfirm, defaultAddressText and
   * addressXx.
   */
  private View view2131231110;

  private View view2131232149;

  private View view2131230955;

  private View view2131230909;

  private View view2131230956;

  private View view2131230783;

  @UiThread
  public NewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the target
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches onViewClicked once. All six listeners pass the
    // clicked view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not remembered here,
    // because unbind only needs to null the target field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.useraddress, "field 'useraddress' and method 'onViewClicked'");
    target.useraddress = Utils.castView(view, R.id.useraddress, "field 'useraddress'", TextView.class);
    view2131232149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.default_address, "field 'defaultAddress' and method 'onViewClicked'");
    target.defaultAddress = Utils.castView(view, R.id.default_address, "field 'defaultAddress'", ImageView.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    // The views line1 to line4 are bound as plain View, with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    view = Utils.findRequiredView(source, R.id.default_address_text, "field 'defaultAddressText' and method 'onViewClicked'");
    target.defaultAddressText = Utils.castView(view, R.id.default_address_text, "field 'defaultAddressText'", TextView.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_xx, "field 'addressXx' and method 'onViewClicked'");
    target.addressXx = Utils.castView(view, R.id.address_xx, "field 'addressXx'", TextView.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.username = null;
    target.userphone = null;
    target.useraddress = null;
    target.addressDetail = null;
    target.defaultAddress = null;
    target.comfirm = null;
    target.tvLeftText = null;
    target.toolbar = null;
    target.text1 = null;
    target.line1 = null;
    target.text2 = null;
    target.line2 = null;
    target.text3 = null;
    target.line3 = null;
    target.text4 = null;
    target.line4 = null;
    target.defaultAddressText = null;
    target.addressXx = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable through them.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131232149.setOnClickListener(null);
    view2131232149 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
