/*
 * Fills one popup row's title and tag-layout fields from its inflated view, and clears them again
 * on unbind. Both views are required, so a row layout missing either id fails when the holder is
 * created; a second unbind call throws.
 */
package com.taldatec.newhkhshop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReclassifyActivity$MyAdapter$ViewHolder_ViewBinding<T extends ReclassifyActivity.MyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReclassifyActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.taglist = Utils.findRequiredViewAsType(source, R.id.taglist, "field 'taglist'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.taglist = null;

        this.target = null;
    }
}
