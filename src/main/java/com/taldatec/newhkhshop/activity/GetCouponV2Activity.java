/*
 * Second coupon screen that hosts a ViewPager holding a single StoryCouponFragment through
 * FragmentViewPagerAdapter, under a header adjusted by ViewUtils.setStateBar. A page-change
 * listener restyles the right header text when page 0 is selected. The back button is wired via
 * ButterKnife's @OnClick and delegates to onBackPressed.
 */
package com.taldatec.newhkhshop.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;
import com.taldatec.newhkhshop.fragment.StoryCouponFragment;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GetCouponV2Activity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_tou)
    RelativeLayout llTou;

    /**
     * Holds exactly one fragment, so the pager has a single page at index 0.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_get_coupon_v2);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, llTou);
        // The fragment must be added before the adapter is built, because the adapter receives
        // this list.
        fragments.add(new StoryCouponFragment());

        FragmentViewPagerAdapter couponViewPagerAdapter = new FragmentViewPagerAdapter(fragments, getSupportFragmentManager());
        // With only one page, a limit of 1 keeps that page held at all times.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(couponViewPagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only position 0 is handled; any other position leaves the text style unchanged.
                if (position == 0) {
                    rightBtn.setTextColor(Color.parseColor("#222222"));
                    rightBtn.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The binding class calls this only for ibtn_back; the switch checks the id again before
     * navigating back.
     */
    @OnClick({R.id.ibtn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                onBackPressed();
                break;
        }
    }
}
