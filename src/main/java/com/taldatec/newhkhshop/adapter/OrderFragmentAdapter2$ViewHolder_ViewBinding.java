/*
 * Connects the views of an OrderFragmentAdapter2 row to the holder's fields, and later lets them
 * go. The constructor finds each view by id under the root view and stores it on the target.
 * unbind then clears every field and the target. Construction must come first, and unbind can run
 * only once for each binding.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class OrderFragmentAdapter2$ViewHolder_ViewBinding<T extends OrderFragmentAdapter2.ViewHolder> implements Unbinder {
    /**
     * This is the holder being filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public OrderFragmentAdapter2$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type. The layout must therefore contain all ten ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.payJifei = Utils.findRequiredViewAsType(source, R.id.pay_jifei, "field 'payJifei'", TextView.class);
        target.llJifei = Utils.findRequiredViewAsType(source, R.id.ll_jifei, "field 'llJifei'", LinearLayout.class);
        target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.payNow = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'payNow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call finds the target already cleared and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.goodsCount = null;
        target.pay = null;
        target.llMoney = null;
        target.payJifei = null;
        target.llJifei = null;
        target.tvSb = null;
        target.llSb = null;
        target.cancel = null;
        target.payNow = null;

        // Clearing the target last keeps the holder from being reached through this binding after
        // unbind.
        this.target = null;
    }
}
