/*
 * Connects DeductionCouponActivity's bound fields to views found in the given source view and
 * sends clicks on the back and exchange views to its onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind nulls every field and may run only once.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.taldatec.newhkhshop.R;

public class DeductionCouponActivity_ViewBinding<T extends DeductionCouponActivity> implements Unbinder {
    protected T target;

    private View ibtnBackView;
    private View tvTitleRightView;

    @UiThread
    public DeductionCouponActivity_ViewBinding(final T target, View source) {

        this.target = target;

        // findRequiredView fails with this description if the id is missing from the layout,
        // naming both the field and the click method that depend on it.
        View ibtnBack = Utils.findRequiredView(source,R.id.ibtn_back,"field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = Utils.castView(ibtnBack,R.id.ibtn_back,"field 'ibtnBack'",ImageView.class);
        this.ibtnBackView = ibtnBack;
        // DebouncingOnClickListener ignores a click that follows another before the main thread's
        // next frame, so a fast double tap does not finish or open a screen twice.
        ibtnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'", TextView.class);

        View tvTitleRight = Utils.findRequiredView(source,R.id.tv_title_right,"field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(tvTitleRight,R.id.tv_title_right,"field 'tvTitleRight'",TextView.class);
        this.tvTitleRightView = tvTitleRight;
        tvTitleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.viewpager = Utils.findRequiredViewAsType(source,R.id.viewpager,"field 'viewpager'", ViewPager.class);

        target.tl1 = Utils.findRequiredViewAsType(source,R.id.tl_1,"field 'tl1'", CommonTabLayout.class);

        target.tvLeftText = Utils.findRequiredViewAsType(source,R.id.tv_left_text,"field 'tvLeftText'", TextView.class);

        target.toolbar = Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'", RelativeLayout.class);

        target.sync = Utils.findRequiredViewAsType(source,R.id.sync,"field 'sync'", TextView.class);

        target.contentLayout = Utils.findRequiredViewAsType(source,R.id.content_layout,"field 'contentLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ibtnBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.viewpager = null;
        target.tl1 = null;
        target.tvLeftText = null;
        target.toolbar = null;
        target.sync = null;
        target.contentLayout = null;

        // Listeners are removed through the stored views because the target's fields were nulled
        // just above.
        this.ibtnBackView.setOnClickListener(null);
        this.ibtnBackView = null;
        this.tvTitleRightView.setOnClickListener(null);
        this.tvTitleRightView = null;

        this.target = null;
    }
}
