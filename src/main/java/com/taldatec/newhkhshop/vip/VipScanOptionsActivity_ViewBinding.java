/*
 * Binds VipScanOptionsActivity's layout views to its fields through ButterKnife, and routes clicks
 * on five of those views to its single onViewClicked method. The constructor finds each required
 * view in source and stores the typed view on the target. It also keeps its own reference to every
 * clickable view, so that unbind can detach the listener later. unbind reverses this once: it
 * nulls the target's fields, clears each listener and drops the target, so any second call fails.
 */
package com.taldatec.newhkhshop.vip;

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

/**
 * T lets the same binder serve VipScanOptionsActivity or a subclass of it; target stays set from
 * construction until unbind clears it.
 */
public class VipScanOptionsActivity_ViewBinding<T extends VipScanOptionsActivity> implements Unbinder {
  protected T target;

  private View tohomeView;

  private View tobuyticketView;

  private View tobuywaterView;

  private View waterCoinLayoutView;

  private View deductionLayoutView;

  /**
   * Must run on the main thread because it touches views and sets listeners; findRequiredView
   * throws at bind time if an id is missing from source, so a layout mismatch shows up here rather
   * than on the first click.
   */
  @UiThread
  public VipScanOptionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tohome, tobuyticket and tobuywater are each stored as a RelativeLayout field and made
    // clickable, and castView throws if the view has another type; every click passes the clicked
    // view p0, so onViewClicked must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.tohome, "field 'tohome' and method 'onViewClicked'");
    target.tohome = Utils.castView(view, R.id.tohome, "field 'tohome'", RelativeLayout.class);
    tohomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tobuyticket, "field 'tobuyticket' and method 'onViewClicked'");
    target.tobuyticket = Utils.castView(view, R.id.tobuyticket, "field 'tobuyticket'", RelativeLayout.class);
    tobuyticketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tobuywater, "field 'tobuywater' and method 'onViewClicked'");
    target.tobuywater = Utils.castView(view, R.id.tobuywater, "field 'tobuywater'", RelativeLayout.class);
    tobuywaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These seven views are only assigned to fields and get no listener, so unbind does not track
    // them.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.waterCoinCount = Utils.findRequiredViewAsType(source, R.id.water_coin_count, "field 'waterCoinCount'", TextView.class);
    target.deductionCount = Utils.findRequiredViewAsType(source, R.id.deduction_count, "field 'deductionCount'", TextView.class);
    // water_coin_layout and deduction_layout have no field on the target; the binder's reference
    // is the only one kept, and it is used just to clear the listener.
    view = Utils.findRequiredView(source, R.id.water_coin_layout, "method 'onViewClicked'");
    waterCoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_layout, "method 'onViewClicked'");
    deductionLayoutView = view;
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
    // A second call finds target null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tohome = null;
    target.tobuyticket = null;
    target.tobuywater = null;
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.waterCoinCount = null;
    target.deductionCount = null;

    // Each listener is set to null before the reference drops, so the view no longer holds a
    // listener that refers to target.
    tohomeView.setOnClickListener(null);
    tohomeView = null;
    tobuyticketView.setOnClickListener(null);
    tobuyticketView = null;
    tobuywaterView.setOnClickListener(null);
    tobuywaterView = null;
    waterCoinLayoutView.setOnClickListener(null);
    waterCoinLayoutView = null;
    deductionLayoutView.setOnClickListener(null);
    deductionLayoutView = null;

    this.target = null;
  }
}
