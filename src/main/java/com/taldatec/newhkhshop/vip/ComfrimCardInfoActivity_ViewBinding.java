/*
 * Connects ComfrimCardInfoActivity's @BindView fields and its @OnClick method to the views under a
 * given root view, and undoes the connection in unbind(). The constructor looks up each id in
 * source, requires it to exist with the declared type, and keeps the bind button so its listener
 * can be removed later. unbind() works once: it clears target at the end, so a second call throws.
 */
package com.taldatec.newhkhshop.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ComfrimCardInfoActivity_ViewBinding<T extends ComfrimCardInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bind button so that unbind() can clear its click listener; it is null after unbind.
   */
  private View view2131230827;

  @UiThread
  public ComfrimCardInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has a different type.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.useravatar = Utils.findRequiredViewAsType(source, R.id.useravatar, "field 'useravatar'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.userid, "field 'userid'", TextView.class);
    target.cardlayout = Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardlayout'", LinearLayout.class);
    target.bindlayout = Utils.findRequiredViewAsType(source, R.id.bindlayout, "field 'bindlayout'", LinearLayout.class);
    // The bind button is looked up once and serves as both the field and the click source, so the
    // failure description names both.
    view = Utils.findRequiredView(source, R.id.bindbtn, "field 'bindbtn' and method 'onViewClicked'");
    target.bindbtn = Utils.castView(view, R.id.bindbtn, "field 'bindbtn'", Button.class);
    view2131230827 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked, so
    // a double tap does not send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is set to null at the end of this method, a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so that the activity no longer holds views after unbinding.
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.useravatar = null;
    target.username = null;
    target.userid = null;
    target.cardlayout = null;
    target.bindlayout = null;
    target.bindbtn = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    this.target = null;
  }
}
