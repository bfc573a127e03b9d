/*
 * Connects a ShopCarActivity's fields to its layout views and sends clicks on eight of them to the
 * activity's onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. For each clickable view it also keeps the view in a private field and installs a
 * debouncing listener. unbind nulls every activity field, detaches those listeners and drops the
 * stored views. Each instance can be unbound once; a second call throws.
 */
package com.taldatec.newhkhshop.activity;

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

public class ShopCarActivity_ViewBinding<T extends ShopCarActivity> implements Unbinder {
  protected T target;

  /**
   * These copies exist so that unbind can remove the click listeners. It nulls the activity's
   * fields first, so those fields can no longer reach the views by that point.
   */
  private View tvBianjiView;
  private View tvLingquanView;
  private View ivXzShopView;
  private View payNowView;
  private View ivXuanzhongView;
  private View tvGuanzhuView;
  private View tvDeleteView;
  private View editLayoutView;

  @UiThread
  public ShopCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    // Reused for each clickable view: found once as a plain View, then cast for the field, stored
    // in its private copy and given its listener.
    View view;
    // The failure message names both the field and the handler, so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick. All eight
    // listeners call the same onViewClicked, so the activity has to tell the clicked views apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lingquan, "field 'tvLingquan' and method 'onViewClicked'");
    target.tvLingquan = Utils.castView(view, R.id.tv_lingquan, "field 'tvLingquan'", TextView.class);
    tvLingquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and assigned; nothing needs to be kept for
    // unbind.
    target.rlTou = Utils.findRequiredViewAsType(source, R.id.rl_tou, "field 'rlTou'", RelativeLayout.class);
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_listview, "field 'contentListview'", RecyclerView.class);
    target.refrushlaout = Utils.findRequiredViewAsType(source, R.id.refrushlaout, "field 'refrushlaout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xz_shop, "field 'ivXzShop' and method 'onViewClicked'");
    target.ivXzShop = Utils.castView(view, R.id.iv_xz_shop, "field 'ivXzShop'", ImageView.class);
    ivXzShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels for the checkout bar only receive field references; any text on them is set by
    // the activity.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.hejiText = Utils.findRequiredViewAsType(source, R.id.heji_text, "field 'hejiText'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.hejiMoney = Utils.findRequiredViewAsType(source, R.id.heji_money, "field 'hejiMoney'", TextView.class);
    target.tvDikou = Utils.findRequiredViewAsType(source, R.id.tv_dikou, "field 'tvDikou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    payNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiesuanLayout = Utils.findRequiredViewAsType(source, R.id.jiesuan_layout, "field 'jiesuanLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xuanzhong, "field 'ivXuanzhong' and method 'onViewClicked'");
    target.ivXuanzhong = Utils.castView(view, R.id.iv_xuanzhong, "field 'ivXuanzhong'", ImageView.class);
    ivXuanzhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole edit container is clickable, so taps on its empty areas also reach onViewClicked
    // alongside the views inside it.
    view = Utils.findRequiredView(source, R.id.edit_layout, "field 'editLayout' and method 'onViewClicked'");
    target.editLayout = Utils.castView(view, R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    editLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers, including the empty-cart and recommendation views, are only
    // assigned. The activity decides which of them is visible.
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
    // Same single-use guard as in the other bindings: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the activity no longer holds any view
    // references after unbind.
    target.ibtnBack = null;
    target.tvBianji = null;
    target.tvLingquan = null;
    target.rlTou = null;
    target.contentListview = null;
    target.refrushlaout = null;
    target.ivXzShop = null;
    target.tv = null;
    target.hejiText = null;
    target.tv1 = null;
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

    // Each anonymous listener captures target. Removing the listeners keeps a view that outlives
    // the activity from holding the activity in memory.
    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    tvLingquanView.setOnClickListener(null);
    tvLingquanView = null;
    ivXzShopView.setOnClickListener(null);
    ivXzShopView = null;
    payNowView.setOnClickListener(null);
    payNowView = null;
    ivXuanzhongView.setOnClickListener(null);
    ivXuanzhongView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    editLayoutView.setOnClickListener(null);
    editLayoutView = null;

    // Cleared last, so any further unbind call fails at the guard above.
    this.target = null;
  }
}
