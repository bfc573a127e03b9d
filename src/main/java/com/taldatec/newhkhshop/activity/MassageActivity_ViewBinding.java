/*
 * Fills MassageActivity's fourteen view fields from the source view and clears them again on
 * unbind. No click listeners are attached here, so no views are kept, and unbind only nulls fields
 * and drops the target.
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
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

/**
 * Binds MassageActivity's views by id.
 */
public class MassageActivity_ViewBinding<T extends MassageActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which turns a second unbind into an
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public MassageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not the expected type, throws here
    // with the field named in the message.
    target.tvTongzhiCount = Utils.findRequiredViewAsType(source, R.id.tv_tongzhi_count, "field 'tvTongzhiCount'", TextView.class);
    target.tvWuliuCount = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_count, "field 'tvWuliuCount'", TextView.class);
    target.tvYouhuiCount = Utils.findRequiredViewAsType(source, R.id.tv_youhui_count, "field 'tvYouhuiCount'", TextView.class);
    target.tvKuaiboCount = Utils.findRequiredViewAsType(source, R.id.tv_kuaibo_count, "field 'tvKuaiboCount'", TextView.class);
    // ibtnBack is bound only as a field; this binding attaches no click to it.
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The four layouts are likewise bound only as fields, with no listener.
    target.llTongzhi = Utils.findRequiredViewAsType(source, R.id.ll_tongzhi, "field 'llTongzhi'", LinearLayout.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    target.llKuaibao = Utils.findRequiredViewAsType(source, R.id.ll_kuaibao, "field 'llKuaibao'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before it nulls anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTongzhiCount = null;
    target.tvWuliuCount = null;
    target.tvYouhuiCount = null;
    target.tvKuaiboCount = null;
    target.ibtnBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.toolbar = null;
    target.llTongzhi = null;
    target.llWuliu = null;
    target.llYouhui = null;
    target.llKuaibao = null;
    target.recyclerView = null;

    // Dropped last. From here on, unbind throws.
    this.target = null;
  }
}
