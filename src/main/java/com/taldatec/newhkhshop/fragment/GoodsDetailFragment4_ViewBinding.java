/*
 * Binds the 18 annotated view fields of GoodsDetailFragment4 to views found by id in the inflated
 * layout, and clears them again in unbind. Each lookup is required, so the constructor fails when
 * a view with that id is missing or has a different type, and the quoted field name appears in the
 * error. The fragment calls the constructor through ButterKnife.bind and holds the returned
 * Unbinder until its view is destroyed. After unbind the fragment's view fields are null, and this
 * binding no longer refers to the fragment.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.widget.GiftView;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.widget.MyScrollView;
import com.taldatec.newhkhshop.widget.PullUpToLoadMore;
import com.taldatec.newhkhshop.widget.ScrollWebView;
import com.youth.banner.Banner;

public class GoodsDetailFragment4_ViewBinding<T extends GoodsDetailFragment4> implements Unbinder {
    protected T target;

    /**
     * Must run on the UI thread, and source must be the root of the inflated fragment layout.
     */
    @UiThread
    public GoodsDetailFragment4_ViewBinding(T target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        // line1 and line5 are fetched as plain View, so no type check applies to them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.layout1Text1 = Utils.findRequiredViewAsType(source, R.id.layout1_text1, "field 'layout1Text1'", TextView.class);
        target.tvDuihuanTime = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_time, "field 'tvDuihuanTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        target.tvJifei = Utils.findRequiredViewAsType(source, R.id.tv_jifei, "field 'tvJifei'", TextView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
        target.layout2Text1 = Utils.findRequiredViewAsType(source, R.id.layout2_text1, "field 'layout2Text1'", TextView.class);
        target.tvHuodongMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_huodong_miaoshu, "field 'tvHuodongMiaoshu'", TextView.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
        target.actionIcon = Utils.findRequiredViewAsType(source, R.id.action_icon, "field 'actionIcon'", GiftView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ScrollWebView.class);
        target.uptoloadview = Utils.findRequiredViewAsType(source, R.id.uptoloadview, "field 'uptoloadview'", PullUpToLoadMore.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;
        target.goodsName = null;
        target.line1 = null;
        target.layout1Text1 = null;
        target.tvDuihuanTime = null;
        target.tvMoney = null;
        target.textView5 = null;
        target.tvJifei = null;
        target.layout1 = null;
        target.layout2Text1 = null;
        target.tvHuodongMiaoshu = null;
        target.layout2 = null;
        target.line5 = null;
        target.text11 = null;
        target.actionIcon = null;
        target.scrollview = null;
        target.webview = null;
        target.uptoloadview = null;

        // Dropping the reference lets the fragment be collected and marks this binding as cleared.
        this.target = null;
    }
}
