/*
 * Binds the shopping-cart fragment's views to its fields and sends clicks on eight of them to its
 * onViewClicked. In the constructor, each clickable view is kept in its own field and given a
 * debouncing listener, and the remaining views are simply looked up and stored. unbind() nulls
 * every view field on the fragment, removes the eight listeners and releases both the kept views
 * and the fragment. It can run only once per binding.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class ShopCarFragment2_ViewBinding<T extends ShopCarFragment2> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view that got a click listener, so unbind() can detach that listener
   * after the fragment's own field is nulled.
   */
  private View bianjiClickView;
  private View lingquanClickView;
  private View xzShopClickView;
  private View payNowClickView;
  private View xuanzhongClickView;
  private View guanzhuClickView;
  private View deleteClickView;
  private View editLayoutClickView;

  /**
   * target is final so that the anonymous listeners below can capture it.
   */
  @UiThread
  public ShopCarFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first and then cast, so the same reference can be stored, cast into
    // the field and given the listener; the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    bianjiClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same onViewClicked, which has to tell them apart by
        // the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingquan, "field 'tvLingquan' and method 'onViewClicked'");
    target.tvLingquan = Utils.castView(view, R.id.tv_lingquan, "field 'tvLingquan'", TextView.class);
    lingquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only need the typed lookup; nothing about them is kept for
    // unbinding.
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_listview, "field 'contentListview'", RecyclerView.class);
    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xz_shop, "field 'ivXzShop' and method 'onViewClicked'");
    target.ivXzShop = Utils.castView(view, R.id.iv_xz_shop, "field 'ivXzShop'", ImageView.class);
    xzShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.hejiText = Utils.findRequiredViewAsType(source, R.id.heji_text, "field 'hejiText'", TextView.class);
    target.hejiMoney = Utils.findRequiredViewAsType(source, R.id.heji_money, "field 'hejiMoney'", TextView.class);
    target.tvDikou = Utils.findRequiredViewAsType(source, R.id.tv_dikou, "field 'tvDikou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    payNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiesuanLayout = Utils.findRequiredViewAsType(source, R.id.jiesuan_layout, "field 'jiesuanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xuanzhong, "field 'ivXuanzhong' and method 'onViewClicked'");
    target.ivXuanzhong = Utils.castView(view, R.id.iv_xuanzhong, "field 'ivXuanzhong'", ImageView.class);
    xuanzhongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onViewClicked'");
    target.editLayout = Utils.castView(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    editLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", FrameLayout.class);
    target.conentLayout = Utils.findRequiredViewAsType(source, R.id.conent_layout, "field 'conentLayout'", LinearLayout.class);
    target.tvNocart = Utils.findRequiredViewAsType(source, R.id.tv_nocart, "field 'tvNocart'", TextView.class);
    target.lvLove = Utils.findRequiredViewAsType(source, R.id.lv_love, "field 'lvLove'", RecyclerView.class);
    target.viewCartNodata = Utils.findRequiredViewAsType(source, R.id.view_cart_nodata, "field 'viewCartNodata'", LinearLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", NestedScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBianji = null;
    target.tvLingquan = null;
    target.rlTou = null;
    target.contentListview = null;
    target.refrushlaout = null;
    target.ivXzShop = null;
    target.tv = null;
    target.hejiText = null;
    target.hejiMoney = null;
    target.tvDikou = null;
    target.payNow = null;
    target.jiesuanLayout = null;
    target.ivXuanzhong = null;
    target.tvGuanzhu = null;
    target.tvDelete = null;
    target.editLayout = null;
    target.controlLayout = null;
    target.conentLayout = null;
    target.tvNocart = null;
    target.lvLove = null;
    target.viewCartNodata = null;
    target.nodataLayout = null;
    target.contentLayout = null;

    // Removing each listener stops the view from keeping the fragment reachable through the
    // listener's captured target.
    bianjiClickView.setOnClickListener(null);
    bianjiClickView = null;
    lingquanClickView.setOnClickListener(null);
    lingquanClickView = null;
    xzShopClickView.setOnClickListener(null);
    xzShopClickView = null;
    payNowClickView.setOnClickListener(null);
    payNowClickView = null;
    xuanzhongClickView.setOnClickListener(null);
    xuanzhongClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    editLayoutClickView.setOnClickListener(null);
    editLayoutClickView = null;

    // Released last, after the fields and listeners that depend on it have been cleared.
    this.target = null;
  }
}
