/*
 * Binds thirteen views of the RechargeVipActivity layout into the activity's fields and sends
 * clicks on three of them to the activity's onViewClicked. The constructor looks up each view by
 * id in source and casts it to the field's type. For the clickable views it also keeps the view in
 * a private field and attaches a debouncing listener. unbind must follow construction exactly
 * once: it nulls every bound field, detaches the three listeners and clears target, so a second
 * call throws.
 */
package com.taldatec.newhkhshop.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RechargeVipActivity_ViewBinding<T extends RechargeVipActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the codeimg view so unbind can remove the click listener set on it; the two fields below
   * do the same for onlyRecharge and rechargeandrebind.
   */
  private View view2131230907;

  private View view2131231548;

  private View view2131231650;

  @UiThread
  public RechargeVipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids stops binding here instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.codeimg, "field 'codeimg' and method 'onViewClicked'");
    target.codeimg = Utils.castView(view, R.id.codeimg, "field 'codeimg'", ImageView.class);
    view2131230907 = view;
    // All three listeners call the same onViewClicked, so the activity has to tell the views apart
    // by the View it receives; DebouncingOnClickListener drops a click that arrives too soon after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step for views that get no listener,
    // which is why these are not kept in private fields.
    target.waitcardlayout = Utils.findRequiredViewAsType(source, R.id.waitcardlayout, "field 'waitcardlayout'", LinearLayout.class);
    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.yetcardlayout = Utils.findRequiredViewAsType(source, R.id.yetcardlayout, "field 'yetcardlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.only_recharge, "field 'onlyRecharge' and method 'onViewClicked'");
    target.onlyRecharge = Utils.castView(view, R.id.only_recharge, "field 'onlyRecharge'", Button.class);
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rechargeandrebind, "field 'rechargeandrebind' and method 'onViewClicked'");
    target.rechargeandrebind = Utils.castView(view, R.id.rechargeandrebind, "field 'rechargeandrebind'", Button.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a repeated call is
    // rejected rather than dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeimg = null;
    target.waitcardlayout = null;
    target.useravatar = null;
    target.username = null;
    target.userid = null;
    target.yetcardlayout = null;
    target.onlyRecharge = null;
    target.rechargeandrebind = null;
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;

    // Listeners are detached before the view references are dropped, so views that outlive the
    // activity no longer hold the anonymous listeners and, through them, the target.
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;

    this.target = null;
  }
}
