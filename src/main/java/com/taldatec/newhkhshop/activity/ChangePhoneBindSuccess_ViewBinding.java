/*
 * Binds ChangePhoneBindSuccess's fields to its layout views and sends clicks on the left text view
 * to the activity's no-argument onViewClicked. The constructor casts each view to its field's
 * type. unbind nulls every field, removes the single listener, and fails if it is called twice.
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

public class ChangePhoneBindSuccess_ViewBinding<T extends ChangePhoneBindSuccess> implements Unbinder {
  protected T target;

  /**
   * The left text view is kept so unbind can remove the click listener it set.
   */
  private View view2131231985;

  @UiThread
  public ChangePhoneBindSuccess_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    // The left text is both a bound field and the close button, so it is looked up once and then
    // cast, rather than looked up by type.
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
    target.tvLeftText = Utils.castView(view, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    view2131231985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.tvPhone = null;

    // Removing the listener drops the reference the view holds to the activity.
    view2131231985.setOnClickListener(null);
    view2131231985 = null;

    this.target = null;
  }
}
