/*
 * Assigns five views of CouponFragment, among them ivQuanGuanggao and llData, from a root view by
 * id, and releases them in unbind. Each lookup fails with a message naming the field if the id is
 * absent or the view has another type. unbind may run only once, and subclasses that override it
 * must call this version.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CouponFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.ivQuanGuanggao = Utils.findRequiredViewAsType(source, R.id.iv_quan_guanggao, "field 'ivQuanGuanggao'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target becomes null after the first unbind, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every bound field drops the fragment's references to the destroyed view
        // hierarchy.
        target.ivQuanGuanggao = null;
        target.recyclerView = null;
        target.llData = null;
        target.emptyLayout = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
