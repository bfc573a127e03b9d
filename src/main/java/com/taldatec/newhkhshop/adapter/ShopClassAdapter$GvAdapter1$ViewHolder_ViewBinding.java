/*
 * Fills the view fields of GvAdapter1's grid cell holder from an inflated cell, and clears them
 * again. The constructor runs when the holder's own ButterKnife.bind call is made, and it looks up
 * all eight views by id inside source. unbind drops the same fields and the held target. The two
 * steps must run in that order, and unbind works only once.
 */
package com.taldatec.newhkhshop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldatec.newhkhshop.R;

public class ShopClassAdapter$GvAdapter1$ViewHolder_ViewBinding<T extends ShopClassAdapter.GvAdapter1.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which is how a later unbind call knows the
     * bindings are gone.
     */
    protected T target;

    @UiThread
    public ShopClassAdapter$GvAdapter1$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the given
        // class, so a layout that drops one of these ids fails at bind time instead of later in
        // getView.
        target.ivShopTu1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu1, "field 'ivShopTu1'", ImageView.class);
        target.tvShopMiaosha1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaosha1, "field 'tvShopMiaosha1'", TextView.class);
        target.tvShopQuan1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_quan1, "field 'tvShopQuan1'", TextView.class);
        target.tvShopName1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_name1, "field 'tvShopName1'", TextView.class);
        target.tvShopMiaoshu1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu1, "field 'tvShopMiaoshu1'", TextView.class);
        target.tvShopMoneyXian1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian1, "field 'tvShopMoneyXian1'", TextView.class);
        target.tvShopPinglun1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun1, "field 'tvShopPinglun1'", TextView.class);
        target.llDibuShop1 = Utils.findRequiredViewAsType(source, R.id.ll_dibu_shop_1, "field 'llDibuShop1'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind finds target already null and throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivShopTu1 = null;
        target.tvShopMiaosha1 = null;
        target.tvShopQuan1 = null;
        target.tvShopName1 = null;
        target.tvShopMiaoshu1 = null;
        target.tvShopMoneyXian1 = null;
        target.tvShopPinglun1 = null;
        target.llDibuShop1 = null;

        this.target = null;
    }
}
