/*
 * Shows after-sale service as two swipeable pages under a tab strip: first the goods an after-sale
 * can be asked for, then the requests already made. onCreate inflates and binds the layout, sets
 * up the status bar, and calls initView to build the pages and tabs and keep tab taps and swipes
 * in step. The screen always opens on the first page. On restart, it refreshes only the page
 * shown, and only if that page implements OnActivityRestartCallFragment.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.fragment.OrderAfterSaleApplyFragment;
import com.taldatec.newhkhshop.fragment.OrderAfterSaleApplyRecodeFragment;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 功能:   退换/售后
 */
public class OrderAfterSaleActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled by initView in the order of mTitles. onRestart indexes it with the pager's current
     * item, so the two orders must agree.
     */
    private ArrayList<Fragment> fragments;
    /**
     * In the order of the fragments: the goods an after-sale can be asked for, then the requests made.
     */
    private final String[] mTitles = {"售后申请", "申请记录"};
    /**
     * Receives one tab per title. The tab count therefore follows mTitles, while the page count
     * follows fragments.
     */
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_order_after_sale);
        // Must run after setContentView and before setStateBar and initView, which read the bound
        // toolbar, title, pager and tabs.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        initView();
    }

    private void initView() {
        tvTitle.setText("退换/售后");
        fragments = new ArrayList<>();
        fragments.add(new OrderAfterSaleApplyFragment());
        fragments.add(new OrderAfterSaleApplyRecodeFragment());

        viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
        // With only two pages, a limit of one keeps both alive, so swiping between them does not
        // rebuild either page's views.
        viewpager.setOffscreenPageLimit(1);

        for (String title : mTitles) {
            setTabData.add(new TabEntity(title));
        }
        tablayout.setTabData(setTabData);

        // Tab taps drive the pager and the page listener drives the tab, so a tap or a swipe
        // leaves both on the same index. No start page is set, so the pager begins on page 0.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only the page on screen is told about the restart, as in OrderEvaluateActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Fragment fragment = fragments.get(viewpager.getCurrentItem());
        if (fragment instanceof OnActivityRestartCallFragment) {
            ((OnActivityRestartCallFragment) fragment).onRestart(null);
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        // Back closes this screen and returns to the one beneath it.
        finish();
    }
}
