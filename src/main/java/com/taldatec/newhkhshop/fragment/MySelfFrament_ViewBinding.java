/*
 * Wires a MySelfFrament instance to its inflated layout. The constructor looks up each required
 * view under the given root by id, checks its class and stores it in the matching target field.
 * Fourteen of those views also get a debouncing click listener that hands the tapped view to
 * target.onViewClicked, and they are kept in this binder's private view fields so unbind can
 * detach those listeners later. unbind reverses the constructor: it nulls every target field,
 * clears each stored listener and drops the target, so it can succeed only once per binding.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MySelfFrament_ViewBinding<T extends MySelfFrament> implements Unbinder {
  /**
   * The fragment whose fields are filled. It is kept so unbind can clear those same fields, and it
   * is set to null there to mark the binding as released.
   */
  protected T target;

  /**
   * Each of these untyped fields holds one clickable view from the constructor so that unbind can
   * remove its listener. What matters is the pairing between the assignment in the constructor and
   * the clearing in unbind: a clickable view added to only one of the two places either keeps its
   * listener or fails with a null reference in unbind.
   */
  private View view2131230895;

  private View view2131231339;

  private View view2131231512;

  private View view2131232213;

  private View view2131232205;

  private View view2131231290;

  private View view2131231706;

  private View view2131231363;

  private View view2131230986;

  private View view2131230982;

  private View view2131230981;

  private View view2131230983;

  private View view2131231633;

  private View view2131230990;

  @UiThread
  public MySelfFrament_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the type check in one call. The quoted
    // description is used only in the exception message, which names the field when the view is
    // absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // One local is reused for every clickable view. It holds the plain View long enough to cast it
    // into the target field and to keep it for listener bookkeeping.
    View view;
    // Views that also take a click handler are looked up and cast in two steps, so any error
    // message names both the field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.cir_avatar, "field 'cirAvatar' and method 'onViewClicked'");
    target.cirAvatar = Utils.castView(view, R.id.cir_avatar, "field 'cirAvatar'", CircleImageView.class);
    view2131230895 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // its reset has been posted back to the main thread, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so any behaviour that
        // differs per view has to be chosen inside onViewClicked from the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", CardView.class);
    target.menuList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'menuList'", RecyclerView.class);
    // login_btn is bound as a plain field with no listener; in this pair, only layout_login
    // forwards clicks.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'onViewClicked'");
    target.layoutLogin = Utils.castView(view, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    // The five icon and payText pairs are display-only fields. They are filled here so the
    // fragment can update them, and none of them gets a listener.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    target.payText1 = Utils.findRequiredViewAsType(source, R.id.pay_text_1, "field 'payText1'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
    target.payText2 = Utils.findRequiredViewAsType(source, R.id.pay_text_2, "field 'payText2'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    target.payText3 = Utils.findRequiredViewAsType(source, R.id.pay_text_3, "field 'payText3'", TextView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon4'", ImageView.class);
    target.payText4 = Utils.findRequiredViewAsType(source, R.id.pay_text_4, "field 'payText4'", TextView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon5'", ImageView.class);
    target.payText5 = Utils.findRequiredViewAsType(source, R.id.pay_text_5, "field 'payText5'", TextView.class);
    // message is both a bound ImageView and a click source, while messageCount below it is
    // display-only.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'messageCount'", TextView.class);
    // The zkq, yhq, jf, sc and lb layouts each forward clicks, while their zkCount, yhCount,
    // jfCount, scCount and lbCount text fields further down carry no listener.
    view = Utils.findRequiredView(source, R.id.zkq_layout, "field 'zkqLayout' and method 'onViewClicked'");
    target.zkqLayout = Utils.castView(view, R.id.zkq_layout, "field 'zkqLayout'", LinearLayout.class);
    view2131232213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhq_layout, "field 'yhqLayout' and method 'onViewClicked'");
    target.yhqLayout = Utils.castView(view, R.id.yhq_layout, "field 'yhqLayout'", LinearLayout.class);
    view2131232205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jf_layout, "field 'jfLayout' and method 'onViewClicked'");
    target.jfLayout = Utils.castView(view, R.id.jf_layout, "field 'jfLayout'", LinearLayout.class);
    view2131231290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_layout, "field 'scLayout' and method 'onViewClicked'");
    target.scLayout = Utils.castView(view, R.id.sc_layout, "field 'scLayout'", LinearLayout.class);
    view2131231706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lb_layout, "field 'lbLayout' and method 'onViewClicked'");
    target.lbLayout = Utils.castView(view, R.id.lb_layout, "field 'lbLayout'", LinearLayout.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", ImageView.class);
    // From here each count text is bound just before its clickable layout: zf with dzf, sh with
    // dsh, pj with dpj, th with dth and qbdd with qbdd. Only the layouts receive clicks.
    target.zfCount = Utils.findRequiredViewAsType(source, R.id.zf_count, "field 'zfCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dzf_layout, "field 'dzfLayout' and method 'onViewClicked'");
    target.dzfLayout = Utils.castView(view, R.id.dzf_layout, "field 'dzfLayout'", RelativeLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shCount = Utils.findRequiredViewAsType(source, R.id.sh_count, "field 'shCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dsh_layout, "field 'dshLayout' and method 'onViewClicked'");
    target.dshLayout = Utils.castView(view, R.id.dsh_layout, "field 'dshLayout'", RelativeLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pjCount = Utils.findRequiredViewAsType(source, R.id.pj_count, "field 'pjCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dpj_layout, "field 'dpjLayout' and method 'onViewClicked'");
    target.dpjLayout = Utils.castView(view, R.id.dpj_layout, "field 'dpjLayout'", RelativeLayout.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thCount = Utils.findRequiredViewAsType(source, R.id.th_count, "field 'thCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dth_layout, "field 'dthLayout' and method 'onViewClicked'");
    target.dthLayout = Utils.castView(view, R.id.dth_layout, "field 'dthLayout'", RelativeLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qbddCount = Utils.findRequiredViewAsType(source, R.id.qbdd_count, "field 'qbddCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qbdd_layout, "field 'qbddLayout' and method 'onViewClicked'");
    target.qbddLayout = Utils.castView(view, R.id.qbdd_layout, "field 'qbddLayout'", RelativeLayout.class);
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zkCount = Utils.findRequiredViewAsType(source, R.id.zk_count, "field 'zkCount'", TextView.class);
    target.yhCount = Utils.findRequiredViewAsType(source, R.id.yh_count, "field 'yhCount'", TextView.class);
    target.jfCount = Utils.findRequiredViewAsType(source, R.id.jf_count, "field 'jfCount'", TextView.class);
    target.scCount = Utils.findRequiredViewAsType(source, R.id.sc_count, "field 'scCount'", TextView.class);
    target.lbCount = Utils.findRequiredViewAsType(source, R.id.lb_count, "field 'lbCount'", TextView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.eventLayout = Utils.findRequiredViewAsType(source, R.id.event_layout, "field 'eventLayout'", LinearLayout.class);
    // e_img_4 is the only e_img id bound here, and it forwards clicks like the layouts. Its view
    // field is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.e_img_4, "field 'eImg4' and method 'onViewClicked'");
    target.eImg4 = Utils.castView(view, R.id.e_img_4, "field 'eImg4'", ImageView.class);
    view2131230990 = view;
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
    // target doubles as the released flag, so a second unbind fails here, before it can call
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the fragment from keeping the old layout alive after its view
    // is gone. Fragment code that reads these fields after unbind sees null.
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.cirAvatar = null;
    target.loginLayout = null;
    target.menuList = null;
    target.loginBtn = null;
    target.layoutLogin = null;
    target.contentLayout = null;
    target.icon1 = null;
    target.payText1 = null;
    target.icon2 = null;
    target.payText2 = null;
    target.icon3 = null;
    target.payText3 = null;
    target.icon4 = null;
    target.payText4 = null;
    target.icon5 = null;
    target.payText5 = null;
    target.message = null;
    target.messageCount = null;
    target.zkqLayout = null;
    target.yhqLayout = null;
    target.jfLayout = null;
    target.scLayout = null;
    target.lbLayout = null;
    target.advertising = null;
    target.zfCount = null;
    target.dzfLayout = null;
    target.shCount = null;
    target.dshLayout = null;
    target.pjCount = null;
    target.dpjLayout = null;
    target.thCount = null;
    target.dthLayout = null;
    target.qbddCount = null;
    target.qbddLayout = null;
    target.zkCount = null;
    target.yhCount = null;
    target.jfCount = null;
    target.scCount = null;
    target.lbCount = null;
    target.userNickname = null;
    target.userName = null;
    target.endDate = null;
    target.eventLayout = null;
    target.eImg4 = null;

    // Removing each listener breaks the link from the view to the anonymous listener and, through
    // it, to target. Each field is then nulled so the binder holds no view either.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131232213.setOnClickListener(null);
    view2131232213 = null;
    view2131232205.setOnClickListener(null);
    view2131232205 = null;
    view2131231290.setOnClickListener(null);
    view2131231290 = null;
    view2131231706.setOnClickListener(null);
    view2131231706 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231633.setOnClickListener(null);
    view2131231633 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;

    // Cleared last so that the check above rejects any later call.
    this.target = null;
  }
}
