/*
 * Attaches the views of an OrderFragmentAdapter4 row to its holder and detaches them again. The
 * constructor looks up eleven ids under the root view and assigns each to the matching target
 * field. Those fields cover the shared price, points and count views plus the delete, again-buy
 * and evaluate buttons. unbind nulls the same fields and then the target, and it can succeed only
 * once.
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

public class OrderFragmentAdapter4$ViewHolder_ViewBinding<T extends OrderFragmentAdapter4.ViewHolder> implements Unbinder {
    /**
     * Set from the constructor and cleared by unbind; a null value means this binding is already
     * released.
     */
    protected T target;

    @UiThread
    public OrderFragmentAdapter4$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent or the view is not
        // of the stated class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.payJifei = Utils.findRequiredViewAsType(source, R.id.pay_jifei, "field 'payJifei'", TextView.class);
        target.llJifei = Utils.findRequiredViewAsType(source, R.id.ll_jifei, "field 'llJifei'", LinearLayout.class);
        target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
        target.llSb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llSb'", LinearLayout.class);
        // The three action buttons must exist in this row's layout, or construction fails on the
        // first one missing.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.againBuy = Utils.findRequiredViewAsType(source, R.id.again_buy, "field 'againBuy'", TextView.class);
        target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.goodsCount = null;
        target.pay = null;
        target.llMoney = null;
        target.payJifei = null;
        target.llJifei = null;
        target.tvSb = null;
        target.llSb = null;
        target.delete = null;
        target.againBuy = null;
        target.evaluate = null;

        // Cleared last, after every view field has been nulled.
        this.target = null;
    }
}
