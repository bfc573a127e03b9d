/*
 * Links the views of an OrderFragmentAdapter3 row to its holder and later releases them. The
 * constructor resolves ten ids under the root view and assigns them to the target. unbind nulls
 * those same fields, then drops the target. A second unbind is refused.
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

public class OrderFragmentAdapter3$ViewHolder_ViewBinding<T extends OrderFragmentAdapter3.ViewHolder> implements Unbinder {
    /**
     * This reference is null after unbind, and that null is what the guard in unbind checks.
     */
    protected T target;

    @UiThread
    public OrderFragmentAdapter3$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws an exception naming the field. The item
        // layout must hold every id listed here, including urgent and logistics.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.payJifei = Utils.findRequiredViewAsType(source, R.id.pay_jifei, "field 'payJifei'", TextView.class);
        target.llJifei = Utils.findRequiredViewAsType(source, R.id.ll_jifei, "field 'llJifei'", LinearLayout.class);
        target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        target.urgent = Utils.findRequiredViewAsType(source, R.id.urgent, "field 'urgent'", TextView.class);
        target.logistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'logistics'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.goodsCount = null;
        target.pay = null;
        target.llMoney = null;
        target.payJifei = null;
        target.llJifei = null;
        target.tvSb = null;
        target.llSb = null;
        target.urgent = null;
        target.logistics = null;

        // Dropped last, so the holder can no longer be reached through this binding.
        this.target = null;
    }
}
