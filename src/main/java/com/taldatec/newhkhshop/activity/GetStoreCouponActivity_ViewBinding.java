/*
 * Binds GetStoreCouponActivity's view fields to views in a given root view and clears them again.
 * The constructor looks up each id and assigns the view to the matching field, failing if a view
 * is missing or of another type; unbind sets every field back to null and drops the activity
 * reference.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class GetStoreCouponActivity_ViewBinding<T extends GetStoreCouponActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GetStoreCouponActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibtnBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.toolbar = null;
        target.recyclerview = null;

        // Clearing target last is what makes the check above fire on a repeated call.
        this.target = null;
    }
}
