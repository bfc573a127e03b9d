/*
 * Links CreateChildAccountActivity's annotated fields to views found in a source view. It routes
 * clicks on the back, name, password and confirm views to the activity's onViewClicked. Each
 * lookup goes through ButterKnife's Utils, which fails with the given description when an id is
 * missing or the view has the wrong type. The four clickable views are kept in fields so unbind()
 * can later detach their listeners. unbind() clears every bound field and works only once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class CreateChildAccountActivity_ViewBinding<T extends CreateChildAccountActivity> implements Unbinder {
  /**
   * Held until unbind(), which nulls it; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The four view fields keep the clickable views so unbind() can remove their listeners.
   */
  private View view2131230909;

  private View view2131231110;

  private View view2131231472;

  private View view2131231473;

  @UiThread
  public CreateChildAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView because the untyped view is also
    // needed for the listener; the other views use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before calling
    // doClick, which forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_name, "field 'loginName' and method 'onViewClicked'");
    target.loginName = Utils.castView(view, R.id.login_name, "field 'loginName'", TextView.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_pass, "field 'loginPass' and method 'onViewClicked'");
    target.loginPass = Utils.castView(view, R.id.login_pass, "field 'loginPass'", TextView.class);
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "field 'comfirm' and method 'onViewClicked'");
    target.comfirm = Utils.castView(view, R.id.comfirm, "field 'comfirm'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swCreate = Utils.findRequiredViewAsType(source, R.id.sw_create, "field 'swCreate'", Switch.class);
    target.swMoney = Utils.findRequiredViewAsType(source, R.id.sw_money, "field 'swMoney'", Switch.class);
    target.swAddress = Utils.findRequiredViewAsType(source, R.id.sw_address, "field 'swAddress'", Switch.class);
    target.layoutCreate = Utils.findRequiredViewAsType(source, R.id.layout_create, "field 'layoutCreate'", RelativeLayout.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.textPrivilege = Utils.findRequiredViewAsType(source, R.id.text_privilege, "field 'textPrivilege'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the last step of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.text1 = null;
    target.loginName = null;
    target.text2 = null;
    target.loginPass = null;
    target.comfirm = null;
    target.swCreate = null;
    target.swMoney = null;
    target.swAddress = null;
    target.layoutCreate = null;
    target.layoutMoney = null;
    target.layoutAddress = null;
    target.textPrivilege = null;
    target.toolbar = null;

    // The listeners reference target, so they are detached to stop the views from keeping the
    // activity reachable after unbinding.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;

    // Done last so the already-cleared check at the top of unbind() rejects any later call.
    this.target = null;
  }
}
