/*
 * Finds OrderCancelDetailActivity's views in its layout and fills its fields, then attaches one
 * shared click handler to eight further views looked up by numeric id. Every click reaches the
 * activity's onViewClicked(View), which has to branch on the clicked view's id. unbind() nulls
 * every bound field, removes the eight listeners and clears target, in that order. It can run only
 * once per binding.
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
 * Binds OrderCancelDetailActivity's views by id and routes their clicks.
 */
public class OrderCancelDetailActivity_ViewBinding<T extends OrderCancelDetailActivity> implements Unbinder {
  /**
   * Cleared last in unbind; once it is null, a further unbind throws.
   */
  protected T target;

  /**
   * One field per click-only view, named after its id. Each is kept only so unbind() can remove
   * that view's listener, since none of these views is stored on the activity.
   */
  private View view2131231836;

  private View view2131231584;

  private View view2131232208;

  private View view2131230978;

  private View view2131230977;

  private View view2131231110;

  private View view2131230957;

  private View view2131230787;

  @UiThread
  public OrderCancelDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Used only by the click-only views below. The plain fields are fetched and cast in one call
    // each.
    View view;
    // The back button is bound here as a plain field with no listener attached by this class.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each findRequiredViewAsType throws an IllegalStateException naming the field if the id is
    // missing or the view has another type. So every layout variant for this screen must include
    // all 39 of these views.
    target.xianjinzhifuLayout = Utils.findRequiredViewAsType(source, R.id.xianjinzhifu_layout, "field 'xianjinzhifuLayout'", LinearLayout.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    target.useXianjinCount = Utils.findRequiredViewAsType(source, R.id.use_xianjin_count, "field 'useXianjinCount'", TextView.class);
    target.shuibizhifuLayout = Utils.findRequiredViewAsType(source, R.id.shuibizhifu_layout, "field 'shuibizhifuLayout'", LinearLayout.class);
    target.useSuibiCount = Utils.findRequiredViewAsType(source, R.id.use_suibi_count, "field 'useSuibiCount'", TextView.class);
    target.paySuibiCount = Utils.findRequiredViewAsType(source, R.id.pay_suibi_count, "field 'paySuibiCount'", TextView.class);
    target.zfYouhui = Utils.findRequiredViewAsType(source, R.id.zf_youhui, "field 'zfYouhui'", TextView.class);
    target.payYouhuiLayout = Utils.findRequiredViewAsType(source, R.id.pay_youhui_layout, "field 'payYouhuiLayout'", LinearLayout.class);
    target.youhuiquanLayout = Utils.findRequiredViewAsType(source, R.id.youhuiquan_layout, "field 'youhuiquanLayout'", LinearLayout.class);
    target.yhqYouhui = Utils.findRequiredViewAsType(source, R.id.yhq_youhui, "field 'yhqYouhui'", TextView.class);
    target.dizhiyouhuiLayout = Utils.findRequiredViewAsType(source, R.id.dizhiyouhui_layout, "field 'dizhiyouhuiLayout'", LinearLayout.class);
    target.dzYouhui = Utils.findRequiredViewAsType(source, R.id.dz_youhui, "field 'dzYouhui'", TextView.class);
    target.integralDk = Utils.findRequiredViewAsType(source, R.id.integral_dk, "field 'integralDk'", TextView.class);
    target.duihuanJifen = Utils.findRequiredViewAsType(source, R.id.duihuan_jifen, "field 'duihuanJifen'", TextView.class);
    target.jifenduihuanLayout = Utils.findRequiredViewAsType(source, R.id.jifenduihuan_layout, "field 'jifenduihuanLayout'", LinearLayout.class);
    target.dkqLayout = Utils.findRequiredViewAsType(source, R.id.dkq_layout, "field 'dkqLayout'", LinearLayout.class);
    target.dkqYouhui = Utils.findRequiredViewAsType(source, R.id.dkq_youhui, "field 'dkqYouhui'", TextView.class);
    target.ticketYouhuiLayout = Utils.findRequiredViewAsType(source, R.id.ticket_youhui_layout, "field 'ticketYouhuiLayout'", LinearLayout.class);
    // view6 and view1 are bound as plain View, so any view type in the layout satisfies them.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", View.class);
    target.controllLayout = Utils.findRequiredViewAsType(source, R.id.controll_layout, "field 'controllLayout'", LinearLayout.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.kpDes = Utils.findRequiredViewAsType(source, R.id.kp_des, "field 'kpDes'", TextView.class);
    // delete and againBuy are bound as fields only; a click on either reaches the activity only if
    // one of the numeric-id views below is the same view.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.againBuy = Utils.findRequiredViewAsType(source, R.id.again_buy, "field 'againBuy'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // These eight views are found by literal numbers rather than R.id constants, and none is
    // stored on the activity. Android can give resources different ids when resources are added or
    // removed, so these literals must be kept in step with R, or the lookup throws or lands on
    // another view.
    view = Utils.findRequiredView(source, 2131231836, "method 'onViewClicked'");
    view2131231836 = view;
    // Each listener captures the final target parameter and hands over the clicked view. The
    // debouncing base drops a second click that arrives before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231584, "method 'onViewClicked'");
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131232208, "method 'onViewClicked'");
    view2131232208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230978, "method 'onViewClicked'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230977, "method 'onViewClicked'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231110, "method 'onViewClicked'");
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230957, "method 'onViewClicked'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the eight click views; all of them share the same handler method, so the
    // activity must compare p0's id with these same numbers.
    view = Utils.findRequiredView(source, 2131230787, "method 'onViewClicked'");
    view2131230787 = view;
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
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields first stops the activity from reaching views of a layout it no longer
    // uses.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvLeftText = null;
    target.text1 = null;
    target.address = null;
    target.view5 = null;
    target.phone = null;
    target.view1 = null;
    target.store = null;
    target.name = null;
    target.text2 = null;
    target.recyclerView = null;
    target.xianjinzhifuLayout = null;
    target.postage = null;
    target.useXianjinCount = null;
    target.shuibizhifuLayout = null;
    target.useSuibiCount = null;
    target.paySuibiCount = null;
    target.zfYouhui = null;
    target.payYouhuiLayout = null;
    target.youhuiquanLayout = null;
    target.yhqYouhui = null;
    target.dizhiyouhuiLayout = null;
    target.dzYouhui = null;
    target.integralDk = null;
    target.duihuanJifen = null;
    target.jifenduihuanLayout = null;
    target.dkqLayout = null;
    target.dkqYouhui = null;
    target.ticketYouhuiLayout = null;
    target.money = null;
    target.view6 = null;
    target.controllLayout = null;
    target.giftLayout = null;
    target.kpDes = null;
    target.delete = null;
    target.againBuy = null;
    target.toolbar = null;
    target.tvTitleRight = null;

    // The listeners are removed through the fields saved in the constructor, because these views
    // have no activity field. Each anonymous listener holds the activity, so a leftover listener
    // would keep it reachable.
    view2131231836.setOnClickListener(null);
    view2131231836 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131232208.setOnClickListener(null);
    view2131232208 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131231110.setOnClickListener(null);
    view2131231110 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;

    // Clearing target last marks this binding as used up for any later unbind call.
    this.target = null;
  }
}
