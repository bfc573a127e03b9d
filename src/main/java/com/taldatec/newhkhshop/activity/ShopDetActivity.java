/*
 * Declares a class that only holds state, namely three tab labels, a pager with a tab indicator,
 * image, button and layout widgets, a count label and four id strings, with no constructor or
 * methods, so every field except the label array starts null.
 */
package com.taldatec.newhkhshop.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;

public class ShopDetActivity {
    /**
     * The three labels read goods, details and reviews, in that order; the array is built anew for
     * each instance.
     */
    private String[] item = new String[]{ "商品","详情","评论" };
    private ImageView iv_back_det;
    private TabPageIndicator tpi_shopdet;
    private ImageView iv_det_fanhui;
    private ImageView iv_det_fenxiang;
    private ViewPager vp_shopdet;

    private TextView tv_shopcar_count;
    private LinearLayout ll_linearLayoutdet_you;
    private LinearLayout ll_one;
    private ImageView iv_kefu;
    private ImageView iv_shoucang;
    private ImageView iv_fenxiang;
    private Button btn_addcar;
    private FrameLayout fl_car;
    private String pid;
    private String num;
    private String pids;
    private String cid;
}
