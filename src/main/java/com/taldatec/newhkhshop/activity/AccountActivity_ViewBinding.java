/*
 * Connects AccountActivity's annotated fields and its onViewClicked handler to the views of a
 * layout, and undoes that in unbind. The constructor looks up each view by id in the source view
 * and stores it in the matching target field; a missing or wrongly typed view throws with a
 * message built from the field description. Seven of the views also get a click listener that
 * forwards to target.onViewClicked, and those views are kept in fields so unbind can detach the
 * listeners. After unbind the target's fields are null, and a second unbind throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is cleared in unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the next six keep the seven views that receive click listeners, so unbind can
   * later remove those listeners.
   */
  private View view2131231110;

  private View view2131230825;

  private View view2131230822;

  private View view2131230819;

  private View view2131230881;

  private View view2131230882;

  private View view2131231497;

  /**
   * Must be constructed on the UI thread. Every one of the activity's eighteen bound fields is
   * assigned exactly once below.
   */
  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found untyped so the same reference can be cast into the field,
    // saved for unbind and given a listener; the description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the typed lookup, which finds and casts in one call and
    // attaches nothing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.bindWxState = Utils.findRequiredViewAsType(source, R.id.bind_wx_state, "field 'bindWxState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wx_layout, "field 'bindWxLayout' and method 'onViewClicked'");
    target.bindWxLayout = Utils.castView(view, R.id.bind_wx_layout, "field 'bindWxLayout'", RelativeLayout.class);
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindQqState = Utils.findRequiredViewAsType(source, R.id.bind_qq_state, "field 'bindQqState'", TextView.class);
    target.bindQqId = Utils.findRequiredViewAsType(source, R.id.bind_qq_id, "field 'bindQqId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_qq_layout, "field 'bindQqLayout' and method 'onViewClicked'");
    target.bindQqLayout = Utils.castView(view, R.id.bind_qq_layout, "field 'bindQqLayout'", RelativeLayout.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPhoneState = Utils.findRequiredViewAsType(source, R.id.bind_phone_state, "field 'bindPhoneState'", TextView.class);
    target.bindPhoneId = Utils.findRequiredViewAsType(source, R.id.bind_phone_id, "field 'bindPhoneId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_layout, "field 'bindPhoneLayout' and method 'onViewClicked'");
    target.bindPhoneLayout = Utils.castView(view, R.id.bind_phone_layout, "field 'bindPhoneLayout'", RelativeLayout.class);
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_login_pass_layout, "field 'changeLoginPassLayout' and method 'onViewClicked'");
    target.changeLoginPassLayout = Utils.castView(view, R.id.change_login_pass_layout, "field 'changeLoginPassLayout'", RelativeLayout.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_pass_layout, "field 'changePayPassLayout' and method 'onViewClicked'");
    target.changePayPassLayout = Utils.castView(view, R.id.change_pay_pass_layout, "field 'changePayPassLayout'", RelativeLayout.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_child_account, "field 'managerChildAccount' and method 'onViewClicked'");
    target.managerChildAccount = Utils.castView(view, R.id.manager_child_account, "field 'managerChildAccount'", RelativeLayout.class);
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindWxId = Utils.findRequiredViewAsType(source, R.id.bind_wx_id, "field 'bindWxId'", TextView.class);
    target.managerChildAccountLayout = Utils.findRequiredViewAsType(source, R.id.manager_child_account_layout, "field 'managerChildAccountLayout'", RelativeLayout.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call lands here and throws, so unbind may be
    // called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity stops holding its views once unbound.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.bindWxState = null;
    target.bindWxLayout = null;
    target.bindQqState = null;
    target.bindQqId = null;
    target.bindQqLayout = null;
    target.bindPhoneState = null;
    target.bindPhoneId = null;
    target.bindPhoneLayout = null;
    target.changeLoginPassLayout = null;
    target.changePayPassLayout = null;
    target.managerChildAccount = null;
    target.bindWxId = null;
    target.managerChildAccountLayout = null;
    target.tvLeftText = null;
    target.toolbar = null;

    // Listeners are removed from the saved views because each anonymous listener keeps a reference
    // to target through onViewClicked.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;

    // Cleared last so the null check at the top of unbind treats the binding as already used.
    this.target = null;
  }
}
