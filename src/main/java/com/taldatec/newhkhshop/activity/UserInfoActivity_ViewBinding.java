/*
 * Wired at bind time for UserInfoActivity. Nine required views are looked up by id and cast into
 * the activity's fields. Three of them, the back button and the sex and birthday rows, get
 * debouncing listeners that all call onViewClicked, which chooses the action by view id. unbind
 * nulls every field, detaches the three listeners and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds UserInfoActivity's views by id and routes their clicks.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views are kept apart from the activity's fields, so unbind
   * can still reach them after those fields are nulled.
   */
  private View viewibtn_back;

  private View viewll_sex;

  private View viewll_birthday;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and reused for the cast, the kept reference and the
    // listener. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    viewibtn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go straight through findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // The sex row follows the same steps as the back button: find it, cast it into llSex, keep it,
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewll_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birthday row follows the same steps again; onViewClicked tells it apart by its
    // ll_birthday id.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    viewll_birthday = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared before listeners, which works because the kept view references are
    // separate.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.llSex = null;
    target.llBirthday = null;

    // Detaching each listener releases the target it captured.
    viewibtn_back.setOnClickListener(null);
    viewibtn_back = null;
    viewll_sex.setOnClickListener(null);
    viewll_sex = null;
    viewll_birthday.setOnClickListener(null);
    viewll_birthday = null;

    this.target = null;
  }
}
