/*
 * Connects a checkout screen's activity to its inflated layout: the constructor looks up each
 * required child of source by resource id, checks its widget class, stores it in the matching
 * field of target, and for fourteen of those views also installs a debounced click listener that
 * forwards to target.onViewClicked. unbind undoes this in a fixed order: it nulls all 46 target
 * fields, detaches the fourteen listeners and drops the view references kept for them, then clears
 * target. The expected order is one constructor call on the UI thread followed by at most one
 * unbind, since a second unbind throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Generic in T so the same binding works when the target is ShopCarClearingActivity or any
 * subclass of it, with the bound fields reached through that subtype.
 */
public class ShopCarClearingActivity_ViewBinding<T extends ShopCarClearingActivity> implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each ...ClickView field keeps the raw View that received a listener, apart from the typed
   * field on target, so unbind can still reach it to remove the listener after the target fields
   * have been nulled.
   */
  private View ibtnBackClickView;

  private View payYouhuiLayoutClickView;

  private View youhuiquanLayoutClickView;

  private View dizhiyouhuiLayoutClickView;

  private View rlAddressClickView;

  private View postLayoutClickView;

  private View ticketYouhuiLayoutClickView;

  private View layoutPostMoneyClickView;

  private View tvXuanzenAddressClickView;

  private View llAddressClickView;

  private View dikoujuanLayoutClickView;

  private View rlJifeiClickView;

  private View tvPayClickView;

  private View tvWaterPayClickView;

  /**
   * Every lookup is required: if source has no child with the id, or the child has a different
   * widget class, ButterKnife throws IllegalStateException whose message includes the quoted
   * description, so a layout change that removes or retypes any of these ids fails here on first
   * bind rather than later as a null field.
   */
  @UiThread
  public ShopCarClearingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result long enough to cast it,
    // save it for unbind and attach a listener.
    View view;
    // Clickable views take two steps, findRequiredView then castView, because the untyped View is
    // needed for the listener and the click-view field; views with no handler use the single
    // findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    ibtnBackClickView = view;
    // ButterKnife's debouncing listener drops any click, on this or any other debounced view, that
    // arrives before the runnable posted by the previously accepted click has re-enabled clicks,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why the constructor parameter is final; all
        // fourteen listeners call this same method, so onViewClicked has to tell them apart by the
        // view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: found and type-checked in one call, with no listener and no click-view
    // field to clear later.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_youhui_layout, "field 'payYouhuiLayout' and method 'onViewClicked'");
    target.payYouhuiLayout = Utils.castView(view, R.id.pay_youhui_layout, "field 'payYouhuiLayout'", LinearLayout.class);
    payYouhuiLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhuiquan_layout, "field 'youhuiquanLayout' and method 'onViewClicked'");
    target.youhuiquanLayout = Utils.castView(view, R.id.youhuiquan_layout, "field 'youhuiquanLayout'", LinearLayout.class);
    youhuiquanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dizhiyouhui_layout, "field 'dizhiyouhuiLayout' and method 'onViewClicked'");
    target.dizhiyouhuiLayout = Utils.castView(view, R.id.dizhiyouhui_layout, "field 'dizhiyouhuiLayout'", LinearLayout.class);
    dizhiyouhuiLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_layout, "field 'postLayout' and method 'onViewClicked'");
    target.postLayout = Utils.castView(view, R.id.post_layout, "field 'postLayout'", RelativeLayout.class);
    postLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_youhui_layout, "field 'ticketYouhuiLayout' and method 'onViewClicked'");
    target.ticketYouhuiLayout = Utils.castView(view, R.id.ticket_youhui_layout, "field 'ticketYouhuiLayout'", LinearLayout.class);
    ticketYouhuiLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_post_money, "field 'layoutPostMoney' and method 'onViewClicked'");
    target.layoutPostMoney = Utils.castView(view, R.id.layout_post_money, "field 'layoutPostMoney'", RelativeLayout.class);
    layoutPostMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressDet = Utils.findRequiredViewAsType(source, R.id.tv_address_det, "field 'tvAddressDet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xuanzen_address, "field 'tvXuanzenAddress' and method 'onViewClicked'");
    // castView checks the element's class, so the view with this id must be a RelativeLayout in
    // the layout; any other class throws IllegalStateException during binding.
    target.tvXuanzenAddress = Utils.castView(view, R.id.tv_xuanzen_address, "field 'tvXuanzenAddress'", RelativeLayout.class);
    tvXuanzenAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.tvZhifuyouhui = Utils.findRequiredViewAsType(source, R.id.tv_zhifuyouhui, "field 'tvZhifuyouhui'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvDikouquan = Utils.findRequiredViewAsType(source, R.id.tv_dikouquan, "field 'tvDikouquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dikoujuan_layout, "field 'dikoujuanLayout' and method 'onViewClicked'");
    target.dikoujuanLayout = Utils.castView(view, R.id.dikoujuan_layout, "field 'dikoujuanLayout'", LinearLayout.class);
    dikoujuanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressyouhui = Utils.findRequiredViewAsType(source, R.id.tv_addressyouhui, "field 'tvAddressyouhui'", TextView.class);
    target.tvJifei = Utils.findRequiredViewAsType(source, R.id.tv_jifei, "field 'tvJifei'", TextView.class);
    target.tvPeisongfei = Utils.findRequiredViewAsType(source, R.id.tv_peisongfei, "field 'tvPeisongfei'", TextView.class);
    target.tvShifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tvShifukuan'", TextView.class);
    target.ivCheckjifei = Utils.findRequiredViewAsType(source, R.id.iv_checkjifei, "field 'ivCheckjifei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jifei, "field 'rlJifei' and method 'onViewClicked'");
    target.rlJifei = Utils.castView(view, R.id.rl_jifei, "field 'rlJifei'", RelativeLayout.class);
    rlJifeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on there are three RecyclerViews, six LinearLayouts and one more clickable view;
    // each must exist under source with exactly the stated class or a subclass.
    target.goodsListzp = Utils.findRequiredViewAsType(source, R.id.goods_listzp, "field 'goodsListzp'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.integralGoodsList = Utils.findRequiredViewAsType(source, R.id.integral_goods_list, "field 'integralGoodsList'", RecyclerView.class);
    target.tvXiaofeijifen = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeijifen, "field 'tvXiaofeijifen'", TextView.class);
    target.integralListLayout = Utils.findRequiredViewAsType(source, R.id.integral_list_layout, "field 'integralListLayout'", LinearLayout.class);
    target.waterPayMoney = Utils.findRequiredViewAsType(source, R.id.water_pay_money, "field 'waterPayMoney'", TextView.class);
    target.waterPayLayout = Utils.findRequiredViewAsType(source, R.id.water_pay_layout, "field 'waterPayLayout'", LinearLayout.class);
    target.nomalGoodsLayout = Utils.findRequiredViewAsType(source, R.id.nomal_goods_layout, "field 'nomalGoodsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_water_pay, "field 'tvWaterPay' and method 'onViewClicked'");
    target.tvWaterPay = Utils.castView(view, R.id.tv_water_pay, "field 'tvWaterPay'", TextView.class);
    tvWaterPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nomalZpLayout = Utils.findRequiredViewAsType(source, R.id.nomal_zp_layout, "field 'nomalZpLayout'", LinearLayout.class);
    target.goodsMzList = Utils.findRequiredViewAsType(source, R.id.goods_mz_list, "field 'goodsMzList'", RecyclerView.class);
    target.nomalMzpLayout = Utils.findRequiredViewAsType(source, R.id.nomal_mzp_layout, "field 'nomalMzpLayout'", LinearLayout.class);
    target.tvJifeiname = Utils.findRequiredViewAsType(source, R.id.tv_jifeiname, "field 'tvJifeiname'", TextView.class);
    target.contenLayoutt = Utils.findRequiredViewAsType(source, R.id.conten_layoutt, "field 'contenLayoutt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the guard and all field writes use one reference, while this.target
    // itself is only nulled at the very end.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing; the
    // click-view fields would be null by then as well, so continuing would fail anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the activity from holding the view tree after unbind;
    // reading any of these fields afterwards yields null.
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.username = null;
    target.goodsList = null;
    target.payYouhuiLayout = null;
    target.youhuiquanLayout = null;
    target.dizhiyouhuiLayout = null;
    target.rlAddress = null;
    target.tvName = null;
    target.postLayout = null;
    target.ticketYouhuiLayout = null;
    target.layoutPostMoney = null;
    target.tvPhone = null;
    target.tvAddressDet = null;
    target.tvXuanzenAddress = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.postTime = null;
    target.tvZhifuyouhui = null;
    target.tvYouhuiquan = null;
    target.tvDikouquan = null;
    target.dikoujuanLayout = null;
    target.tvAddressyouhui = null;
    target.tvJifei = null;
    target.tvPeisongfei = null;
    target.tvShifukuan = null;
    target.ivCheckjifei = null;
    target.rlJifei = null;
    target.tvPay = null;
    target.goodsListzp = null;
    target.toolbar = null;
    target.tv = null;
    target.integralGoodsList = null;
    target.tvXiaofeijifen = null;
    target.integralListLayout = null;
    target.waterPayMoney = null;
    target.waterPayLayout = null;
    target.nomalGoodsLayout = null;
    target.tvWaterPay = null;
    target.nomalZpLayout = null;
    target.goodsMzList = null;
    target.nomalMzpLayout = null;
    target.tvJifeiname = null;
    target.contenLayoutt = null;

    // Removing each listener matters because every listener captures target: a view that outlives
    // the binding would otherwise keep the activity reachable and could still call onViewClicked
    // on it. Each field is nulled only after its listener is removed.
    ibtnBackClickView.setOnClickListener(null);
    ibtnBackClickView = null;
    payYouhuiLayoutClickView.setOnClickListener(null);
    payYouhuiLayoutClickView = null;
    youhuiquanLayoutClickView.setOnClickListener(null);
    youhuiquanLayoutClickView = null;
    dizhiyouhuiLayoutClickView.setOnClickListener(null);
    dizhiyouhuiLayoutClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    postLayoutClickView.setOnClickListener(null);
    postLayoutClickView = null;
    ticketYouhuiLayoutClickView.setOnClickListener(null);
    ticketYouhuiLayoutClickView = null;
    layoutPostMoneyClickView.setOnClickListener(null);
    layoutPostMoneyClickView = null;
    tvXuanzenAddressClickView.setOnClickListener(null);
    tvXuanzenAddressClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    dikoujuanLayoutClickView.setOnClickListener(null);
    dikoujuanLayoutClickView = null;
    rlJifeiClickView.setOnClickListener(null);
    rlJifeiClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvWaterPayClickView.setOnClickListener(null);
    tvWaterPayClickView = null;
    // Marks the binding as cleared; from now on unbind throws at the guard above.
    this.target = null;
  }
}
