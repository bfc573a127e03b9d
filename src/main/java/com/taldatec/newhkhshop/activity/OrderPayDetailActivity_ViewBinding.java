/*
 * Connects the views of the order-payment detail layout to the matching fields of an
 * OrderPayDetailActivity and routes clicks on three of them to its onViewClicked methods. The
 * constructor must run on the UI thread once the layout exists under source, because every lookup
 * is required and a missing or wrongly typed view makes it throw. The back button, cancel and
 * pay-now views are also kept here so unbind can detach their listeners. unbind then nulls every
 * field the constructor set, so each constructor call pairs with exactly one unbind.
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

public class OrderPayDetailActivity_ViewBinding<T extends OrderPayDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back button's listener; the two fields below play the same
   * role for cancel and pay-now.
   */
  private View ibtnBackClickTarget;

  private View cancelClickTarget;

  private View payNowClickTarget;

  @UiThread
  public OrderPayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the raw View is needed again to attach the listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    ibtnBackClickTarget = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, so a fast double tap is delivered once. The anonymous listener captures target,
    // which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back calls the no-argument onViewClicked, while cancel and pay-now pass the clicked view
        // so one handler can tell them apart.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.store, "field 'store'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.youhuiquanLayout = Utils.findRequiredViewAsType(source, R.id.youhuiquan_layout, "field 'youhuiquanLayout'", LinearLayout.class);
    target.dizhiyouhuiLayout = Utils.findRequiredViewAsType(source, R.id.dizhiyouhui_layout, "field 'dizhiyouhuiLayout'", LinearLayout.class);
    target.postage = Utils.findRequiredViewAsType(source, R.id.postage, "field 'postage'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Cancel and pay-now follow the same pattern as back: one view serves as both the bound field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    payNowClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.integralDk = Utils.findRequiredViewAsType(source, R.id.integral_dk, "field 'integralDk'", TextView.class);
    target.kpDes = Utils.findRequiredViewAsType(source, R.id.kp_des, "field 'kpDes'", TextView.class);
    target.ticketYouhuiLayout = Utils.findRequiredViewAsType(source, R.id.ticket_youhui_layout, "field 'ticketYouhuiLayout'", LinearLayout.class);
    target.payYouhuiLayout = Utils.findRequiredViewAsType(source, R.id.pay_youhui_layout, "field 'payYouhuiLayout'", LinearLayout.class);
    target.dkqLayout = Utils.findRequiredViewAsType(source, R.id.dkq_layout, "field 'dkqLayout'", LinearLayout.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", LinearLayout.class);
    target.zfYouhui = Utils.findRequiredViewAsType(source, R.id.zf_youhui, "field 'zfYouhui'", TextView.class);
    target.yhqYouhui = Utils.findRequiredViewAsType(source, R.id.yhq_youhui, "field 'yhqYouhui'", TextView.class);
    target.dkqYouhui = Utils.findRequiredViewAsType(source, R.id.dkq_youhui, "field 'dkqYouhui'", TextView.class);
    target.dzYouhui = Utils.findRequiredViewAsType(source, R.id.dz_youhui, "field 'dzYouhui'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // view1 and view6 are bound as plain View with no cast, so a view of any type with these ids
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", LinearLayout.class);
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.controllLayout = Utils.findRequiredViewAsType(source, R.id.controll_layout, "field 'controllLayout'", LinearLayout.class);
    target.duihuanJifen = Utils.findRequiredViewAsType(source, R.id.duihuan_jifen, "field 'duihuanJifen'", TextView.class);
    target.jifenduihuanLayout = Utils.findRequiredViewAsType(source, R.id.jifenduihuan_layout, "field 'jifenduihuanLayout'", LinearLayout.class);
    target.useSuibiCount = Utils.findRequiredViewAsType(source, R.id.use_suibi_count, "field 'useSuibiCount'", TextView.class);
    target.shuibizhifuLayout = Utils.findRequiredViewAsType(source, R.id.shuibizhifu_layout, "field 'shuibizhifuLayout'", LinearLayout.class);
    target.useXianjinCount = Utils.findRequiredViewAsType(source, R.id.use_xianjin_count, "field 'useXianjinCount'", TextView.class);
    target.xianjinzhifuLayout = Utils.findRequiredViewAsType(source, R.id.xianjinzhifu_layout, "field 'xianjinzhifuLayout'", LinearLayout.class);
    target.paySuibiCount = Utils.findRequiredViewAsType(source, R.id.pay_suibi_count, "field 'paySuibiCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below act on the same reference.
    T target = this.target;
    // A second unbind fails here, before it reaches listener fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is cleared so the activity stops holding the views; a
    // field added to the constructor needs a matching line here.
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.store = null;
    target.recyclerView = null;
    target.youhuiquanLayout = null;
    target.dizhiyouhuiLayout = null;
    target.postage = null;
    target.money = null;
    target.cancel = null;
    target.payNow = null;
    target.integralDk = null;
    target.kpDes = null;
    target.ticketYouhuiLayout = null;
    target.payYouhuiLayout = null;
    target.dkqLayout = null;
    target.giftLayout = null;
    target.zfYouhui = null;
    target.yhqYouhui = null;
    target.dkqYouhui = null;
    target.dzYouhui = null;
    target.tvLeftText = null;
    target.toolbar = null;
    target.view1 = null;
    target.view5 = null;
    target.view6 = null;
    target.text1 = null;
    target.text2 = null;
    target.controllLayout = null;
    target.duihuanJifen = null;
    target.jifenduihuanLayout = null;
    target.useSuibiCount = null;
    target.shuibizhifuLayout = null;
    target.useXianjinCount = null;
    target.xianjinzhifuLayout = null;
    target.paySuibiCount = null;

    // Removing each listener drops the view's reference to target, which is held through the
    // anonymous listener; it must run before that view's field is nulled on the next line.
    ibtnBackClickTarget.setOnClickListener(null);
    ibtnBackClickTarget = null;
    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
    payNowClickTarget.setOnClickListener(null);
    payNowClickTarget = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
