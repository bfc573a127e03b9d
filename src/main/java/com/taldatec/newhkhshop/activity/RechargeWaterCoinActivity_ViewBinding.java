/*
 * Wires the recharge screen's views onto the activity's fields and hooks its bind button to the
 * activity's onViewClicked. unbind undoes all of it. The constructor must run with the activity's
 * root view before any of those fields are read. unbind clears every field, removes the click
 * listener and drops the target, so it works once and a second call throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class RechargeWaterCoinActivity_ViewBinding<T extends RechargeWaterCoinActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the bind button; it is the same
     * object that is stored in target.bindbtn.
     */
    private View view2131230827;

    @UiThread
    public RechargeWaterCoinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or if the view is not of the stated
        // class. A layout change therefore fails here, at bind time, instead of surfacing later as
        // a null field.
        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.tvBangdingphone = Utils.findRequiredViewAsType(source, R.id.tv_bangdingphone, "field 'tvBangdingphone'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        target.cardlayout = Utils.findRequiredViewAsType(source, R.id.cardlayout, "field 'cardlayout'", LinearLayout.class);
        target.tvShuibicount = Utils.findRequiredViewAsType(source, R.id.tv_shuibicount, "field 'tvShuibicount'", EditText.class);
        target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'll6'", LinearLayout.class);
        // Looked up as a plain View first, so one reference serves the field, the click listener
        // and the later unbind.
        view = Utils.findRequiredView(source, R.id.bindbtn, "field 'bindbtn' and method 'onViewClicked'");
        target.bindbtn = Utils.castView(view, R.id.bindbtn, "field 'bindbtn'", Button.class);
        view2131230827 = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself shortly after a
        // click, so a quick double tap reaches onViewClicked once.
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
        // A null target means unbind already ran; the check stops a second pass over a cleared
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.tvZhanghao = null;
        target.ll1 = null;
        target.tvBangdingphone = null;
        target.ll2 = null;
        target.tvCardnum = null;
        target.ll3 = null;
        target.ll4 = null;
        target.cardlayout = null;
        target.tvShuibicount = null;
        target.ll5 = null;
        target.tvMoney = null;
        target.ll6 = null;
        target.bindbtn = null;

        // Detaching the listener drops its reference to the activity, so a view that outlives the
        // screen does not keep the activity reachable.
        view2131230827.setOnClickListener(null);
        view2131230827 = null;

        this.target = null;
    }
}
