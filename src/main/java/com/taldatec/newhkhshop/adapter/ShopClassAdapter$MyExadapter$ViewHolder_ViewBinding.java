/*
 * Fills the view fields of MyExadapter's category row holder from an inflated row, and clears them
 * again on unbind. The constructor runs from the holder's ButterKnife.bind call and looks up ten
 * views by id inside source: the title, the header product's image and texts, the header's
 * container layout, and the MyGridView that lists the category's other products. unbind nulls the
 * same fields and then the held target, and it can run only once per binding.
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
import com.taldatec.newhkhshop.widget.MyGridView;

public class ShopClassAdapter$MyExadapter$ViewHolder_ViewBinding<T extends ShopClassAdapter.MyExadapter.ViewHolder> implements Unbinder {
    /**
     * The holder whose fields are set; a null value means unbind has already run.
     */
    protected T target;

    @UiThread
    public ShopClassAdapter$MyExadapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every required lookup throws if the id is absent from source or the found view has
        // another class, so the row layout must keep all ten ids with these types.
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.ivShopTuClass = Utils.findRequiredViewAsType(source, R.id.iv_shop_tu_class, "field 'ivShopTuClass'", ImageView.class);
        target.tvShopMiaoshaClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaosha_class, "field 'tvShopMiaoshaClass'", TextView.class);
        target.tvShopQuanClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_quan_class, "field 'tvShopQuanClass'", TextView.class);
        target.tvShopNameClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_class, "field 'tvShopNameClass'", TextView.class);
        target.tvShopMiaoshuClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_miaoshu_class, "field 'tvShopMiaoshuClass'", TextView.class);
        target.tvShopMoneyXianClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_money_xian_class, "field 'tvShopMoneyXianClass'", TextView.class);
        target.tvShopPinglunClass = Utils.findRequiredViewAsType(source, R.id.tv_shop_pinglun_class, "field 'tvShopPinglunClass'", TextView.class);
        target.llClassLayout = Utils.findRequiredViewAsType(source, R.id.ll_class_layout, "field 'llClassLayout'", LinearLayout.class);
        // The grid is typed as MyGridView, so the layout's gv_class element must be that widget
        // and not a plain GridView.
        target.gvClass = Utils.findRequiredViewAsType(source, R.id.gv_class, "field 'gvClass'", MyGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice reaches this check and fails, because the first call cleared target
        // at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvClassName = null;
        target.ivShopTuClass = null;
        target.tvShopMiaoshaClass = null;
        target.tvShopQuanClass = null;
        target.tvShopNameClass = null;
        target.tvShopMiaoshuClass = null;
        target.tvShopMoneyXianClass = null;
        target.tvShopPinglunClass = null;
        target.llClassLayout = null;
        target.gvClass = null;

        this.target = null;
    }
}
