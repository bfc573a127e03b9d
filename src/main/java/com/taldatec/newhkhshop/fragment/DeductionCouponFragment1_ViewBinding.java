/*
 * Assigns the five views of DeductionCouponFragment1 from a root view by id and clears them on
 * unbind. Each lookup fails with a message naming the field when the id is missing or the view has
 * a different type, so a layout change that drops one of these ids surfaces at bind time. unbind
 * works once; subclasses overriding it must call this version.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class DeductionCouponFragment1_ViewBinding<T extends DeductionCouponFragment1> implements Unbinder {
    protected T target;

    @UiThread
    public DeductionCouponFragment1_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null releases the fragment's references to views from the
        // destroyed layout.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLayout = null;
        target.emptyImage = null;
        target.emptyText = null;

        this.target = null;
    }
}
