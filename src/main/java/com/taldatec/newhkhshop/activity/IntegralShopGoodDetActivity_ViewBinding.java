/*
 * Connects IntegralShopGoodDetActivity to its inflated layout. The constructor finds each required
 * view in source, casts it, and assigns it to the matching target field. The back button and the
 * redeem text each get a debouncing listener that forwards to target.onViewClicked, and those two
 * views are kept in fields. unbind nulls every field, detaches both listeners and throws if called
 * again.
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

import com.taldatec.newhkhshop.widget.UnSlideViewPager;
import com.taldatec.newhkhshop.R;

public class IntegralShopGoodDetActivity_ViewBinding<T extends IntegralShopGoodDetActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back button's listener; view2131231986 does the same for
   * tv_lijiduihuan.
   */
  private View view2131231110;

  private View view2131231986;

  @UiThread
  public IntegralShopGoodDetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description string names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", UnSlideViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_lijiduihuan, "field 'tvLijiduihuan' and method 'onViewClicked'");
    target.tvLijiduihuan = Utils.castView(view, R.id.tv_lijiduihuan, "field 'tvLijiduihuan'", TextView.class);
    view2131231986 = view;
    // Debouncing keeps a quick double tap on redeem from reaching onViewClicked twice, which would
    // otherwise open two quantity dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.viewpager = null;
    target.tvLijiduihuan = null;
    target.ll = null;

    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    // Detaching the listener releases the view's path back to the target through the anonymous
    // listener.
    view2131231986.setOnClickListener(null);
    view2131231986 = null;

    this.target = null;
  }
}
