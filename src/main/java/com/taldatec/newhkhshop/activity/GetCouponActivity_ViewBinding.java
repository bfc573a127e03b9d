/*
 * Binds GetCouponActivity's annotated view fields to views found under the given root, and clears
 * them on unbind. The constructor looks each id up with findRequiredViewAsType, which fails when a
 * view is missing or of the wrong class. unbind nulls the same fields and then the target.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.viewpagerindicator.TabPageIndicator;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.MyViewPage;

/**
 * The bound on T lets any subclass of GetCouponActivity reuse these bindings.
 */
public class GetCouponActivity_ViewBinding<T extends GetCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GetCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string goes into the error raised when the id is absent or the view is not
    // an ImageView.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.ivQuan = Utils.findRequiredViewAsType(source, R.id.iv_quan, "field 'ivQuan'", ImageView.class);
    target.ivFengxiang = Utils.findRequiredViewAsType(source, R.id.iv_fengxiang, "field 'ivFengxiang'", ImageView.class);
    target.tpiDaipa = Utils.findRequiredViewAsType(source, R.id.tpi_daipa, "field 'tpiDaipa'", TabPageIndicator.class);
    target.tvDapaiShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_dapai_shaixuan, "field 'tvDapaiShaixuan'", TextView.class);
    target.vpDapai = Utils.findRequiredViewAsType(source, R.id.vp_dapai, "field 'vpDapai'", MyViewPage.class);
    target.llTou = Utils.findRequiredViewAsType(source, R.id.ll_tou, "field 'llTou'", RelativeLayout.class);
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnBack = null;
    target.ivQuan = null;
    target.ivFengxiang = null;
    target.tpiDaipa = null;
    target.tvDapaiShaixuan = null;
    target.vpDapai = null;
    target.llTou = null;
    target.tl1 = null;

    // Dropping the reference lets the activity be collected after unbinding.
    this.target = null;
  }
}
