/*
 * Binds fourteen of VipScanOwneActivity's layout views to its fields through ButterKnife, and
 * clears them again on unbind. No click listeners are attached here: the activity sets its own
 * listeners on ibtnBack and payNow after binding, so those fields must already be filled by then.
 */
package com.taldatec.newhkhshop.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

/**
 * target stays set from construction until unbind clears it.
 */
public class VipScanOwneActivity_ViewBinding<T extends VipScanOwneActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the main thread; each lookup throws at bind time if the id is missing from source or
   * the view has another type, so a layout change shows up here.
   */
  @UiThread
  public VipScanOwneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_listview, "field 'contentListview'", RecyclerView.class);
    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
    target.hejiText = Utils.findRequiredViewAsType(source, R.id.heji_text, "field 'hejiText'", TextView.class);
    target.hejiMoney = Utils.findRequiredViewAsType(source, R.id.heji_money, "field 'hejiMoney'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.payNow = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'payNow'", TextView.class);
    target.jiesuanLayout = Utils.findRequiredViewAsType(source, R.id.jiesuan_layout, "field 'jiesuanLayout'", LinearLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", FrameLayout.class);
    target.conentLayout = Utils.findRequiredViewAsType(source, R.id.conent_layout, "field 'conentLayout'", LinearLayout.class);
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
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentListview = null;
    target.refrushlaout = null;
    target.hejiText = null;
    target.hejiMoney = null;
    target.tv1 = null;
    target.payNow = null;
    target.jiesuanLayout = null;
    target.controlLayout = null;
    target.conentLayout = null;
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;

    // Clearing target last makes the null check above reject any later call.
    this.target = null;
  }
}
