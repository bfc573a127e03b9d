/*
 * Connects the views of a MeFragment layout to that fragment's fields and routes their clicks to
 * its onViewClicked method, using ButterKnife. The constructor looks up each view by id in the
 * given source view and checks its type. It stores each view in the target, and for seventeen of
 * them it also installs a debouncing click listener and keeps the view in a private field. unbind
 * later undoes this: it nulls all thirty-two target fields, detaches the seventeen listeners and
 * drops the target. It must therefore run once, after construction, and a second call throws.
 */
package com.taldatec.newhkhshop.fragment;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can hold this object and call unbind when its views go away;
 * the type parameter lets a subclass of MeFragment reuse the same bindings.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind; unbind relies on a null value
   * here to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these seventeen private fields keeps one view that got a click listener, only so
   * unbind can remove that listener later; views bound without a listener are not kept here.
   */
  private View view2131230895;

  private View view2131231474;

  private View view2131231470;

  private View view2131232148;

  private View view2131232147;

  private View view2131231439;

  private View view2131231241;

  private View view2131231447;

  private View view2131231438;

  private View view2131231418;

  private View view2131231458;

  private View view2131231446;

  private View view2131230986;

  private View view2131230982;

  private View view2131230981;

  private View view2131230983;

  private View view2131231633;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so one lookup result can be cast into the target field, saved
    // for unbind and given a listener.
    View view;
    // findRequiredView fails if the id is absent under source; the description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.cir_avatar, "field 'cirAvatar' and method 'onViewClicked'");
    // castView checks that the found view really is a CircleImageView before assigning it, so a
    // layout using another view type fails here rather than at first use.
    target.cirAvatar = Utils.castView(view, R.id.cir_avatar, "field 'cirAvatar'", CircleImageView.class);
    // Saved so unbind can find this exact view again and remove its listener.
    view2131230895 = view;
    // The debouncing listener calls doClick for a click and ignores quick repeats, which keeps one
    // tap from firing the handler twice. The anonymous class captures target, which is why unbind
    // must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method and passes the clicked view, so the
        // fragment can tell the sources apart only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_status, "field 'loginStatus' and method 'onViewClicked'");
    target.loginStatus = Utils.castView(view, R.id.login_status, "field 'loginStatus'", TextView.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nickname, "field 'userNickname' and method 'onViewClicked'");
    target.userNickname = Utils.castView(view, R.id.user_nickname, "field 'userNickname'", TextView.class);
    view2131232148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    view2131232147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call; views bound this way
    // get no listener and no private field here.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlYou = Utils.findRequiredViewAsType(source, R.id.rl_you, "field 'rlYou'", RelativeLayout.class);
    // The count view is bound without a listener; only the container bound just after it gets one.
    target.tvSpcount = Utils.findRequiredViewAsType(source, R.id.tv_spcount, "field 'tvSpcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sp, "field 'llSp' and method 'onViewClicked'");
    target.llSp = Utils.castView(view, R.id.ll_sp, "field 'llSp'", LinearLayout.class);
    view2131231447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSbcount = Utils.findRequiredViewAsType(source, R.id.tv_sbcount, "field 'tvSbcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sb, "field 'llSb' and method 'onViewClicked'");
    target.llSb = Utils.castView(view, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJfcount = Utils.findRequiredViewAsType(source, R.id.tv_jfcount, "field 'tvJfcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jf, "field 'llJf' and method 'onViewClicked'");
    target.llJf = Utils.castView(view, R.id.ll_jf, "field 'llJf'", LinearLayout.class);
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYhqcount = Utils.findRequiredViewAsType(source, R.id.tv_yhqcount, "field 'tvYhqcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yhq, "field 'llYhq' and method 'onViewClicked'");
    target.llYhq = Utils.castView(view, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSccount = Utils.findRequiredViewAsType(source, R.id.tv_sccount, "field 'tvSccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only, like the icon views below, with no listener attached.
    target.llZican = Utils.findRequiredViewAsType(source, R.id.ll_zican, "field 'llZican'", LinearLayout.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dzf_layout, "field 'dzfLayout' and method 'onViewClicked'");
    target.dzfLayout = Utils.castView(view, R.id.dzf_layout, "field 'dzfLayout'", RelativeLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dsh_layout, "field 'dshLayout' and method 'onViewClicked'");
    target.dshLayout = Utils.castView(view, R.id.dsh_layout, "field 'dshLayout'", RelativeLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dpj_layout, "field 'dpjLayout' and method 'onViewClicked'");
    target.dpjLayout = Utils.castView(view, R.id.dpj_layout, "field 'dpjLayout'", RelativeLayout.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icon5 is bound before dthLayout and icon4 before qbddLayout; each binding is independent, so
    // this order does not change the result.
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dth_layout, "field 'dthLayout' and method 'onViewClicked'");
    target.dthLayout = Utils.castView(view, R.id.dth_layout, "field 'dthLayout'", RelativeLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qbdd_layout, "field 'qbddLayout' and method 'onViewClicked'");
    target.qbddLayout = Utils.castView(view, R.id.qbdd_layout, "field 'qbddLayout'", RelativeLayout.class);
    view2131231633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // Being the last binding, a failure here leaves every earlier field and listener already in
    // place.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once into a local; the null check makes a second unbind throw a clear
    // IllegalStateException instead of a NullPointerException on the first field write.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all thirty-two view fields stops the fragment from holding its views after unbind;
    // code reading them afterward sees null.
    target.cirAvatar = null;
    target.loginStatus = null;
    target.loginBtn = null;
    target.userNickname = null;
    target.userName = null;
    target.layoutLogin = null;
    target.llSetting = null;
    target.ivMore = null;
    target.rlYou = null;
    target.tvSpcount = null;
    target.llSp = null;
    target.tvSbcount = null;
    target.llSb = null;
    target.tvJfcount = null;
    target.llJf = null;
    target.tvYhqcount = null;
    target.llYhq = null;
    target.tvSccount = null;
    target.llShoucang = null;
    target.llZican = null;
    target.icon1 = null;
    target.dzfLayout = null;
    target.icon2 = null;
    target.dshLayout = null;
    target.icon3 = null;
    target.dpjLayout = null;
    target.icon5 = null;
    target.dthLayout = null;
    target.icon4 = null;
    target.qbddLayout = null;
    target.llOrder = null;
    target.recyclerview = null;

    // Removing each listener breaks the link from a view to the captured target, and nulling the
    // private field drops this object's own reference. The seventeen pairs match the views given
    // listeners in the constructor.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
    view2131232148.setOnClickListener(null);
    view2131232148 = null;
    view2131232147.setOnClickListener(null);
    view2131232147 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231447.setOnClickListener(null);
    view2131231447 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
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

    // Cleared last, so any later unbind call hits the IllegalStateException check above.
    this.target = null;
  }
}
