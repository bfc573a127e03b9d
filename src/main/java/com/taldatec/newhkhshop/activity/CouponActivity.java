/*
 * Shows the member's coupons on three pages of a view pager, with a matching tab bar that stays in
 * step with the pager in both directions. The pages report through a message when they have
 * loaded, and the activity then writes each page's count into its tab title. The message listener
 * is registered in onCreate and removed in onDestroy. onRestart lets the visible page reload.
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
import com.taldatec.newhkhshop.fragment.CouponFragment1;
import com.taldatec.newhkhshop.fragment.CouponFragment2;
import com.taldatec.newhkhshop.fragment.CouponFragment3;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的--优惠券
 */
public class CouponActivity extends BaseActivity {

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
     * Filled in onCreate in tab order. The casts in the message handler and the index used by
     * onRestart depend on that order.
     */
    private List<Fragment> fragments;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private MessageCenter.MessageListener messageListener;
    /**
     * In the order of the pages, whose GetMyCouponList types are "0", "1" and "2".
     */
    private final String[] mTitles = {"未使用", "已使用", "已过期"};
    /**
     * Tab entries built from mTitles in onCreate, shown by the tab bar in list order.
     */
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("优惠券");
        fragments = new ArrayList<>();
        fragments.add(new CouponFragment1());
        fragments.add(new CouponFragment2());
        fragments.add(new CouponFragment3());
        viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
        // All three pages stay alive, so each loads once and its count stays in its tab title.
        viewpager.setOffscreenPageLimit(fragments.size());
        for (String title : mTitles) {
            setTabData.add(new TabEntity(title));
        }
        tablayout.setTabData(setTabData);
        // A tab tap moves the pager, and the page listener below moves the tab on a swipe, so the
        // two stay in agreement.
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

            // Swipes arrive here too; setting the tab keeps the highlighted title on the page
            // shown.
            @Override
            public void onPageSelected(int i) {
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Each page pushes 293 after it has loaded; the titles then show the pages' counts, e.g. "未使用(3)".
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int messageId, Object message) {
                switch (messageId) {
                    case 293:
                        // Each title is rebuilt from mTitles, so repeated 293 messages replace the
                        // count instead of appending to it. For example, a reload that finds 2
                        // used coupons shows "已使用(2)".
                        tablayout.getTitleView(0).setText(mTitles[0] + "(" + ((CouponFragment1) fragments.get(0)).getCount() + ")");
                        tablayout.getTitleView(1).setText(mTitles[1] + "(" + ((CouponFragment2) fragments.get(1)).getCount() + ")");
                        tablayout.getTitleView(2).setText(mTitles[2] + "(" + ((CouponFragment3) fragments.get(2)).getCount() + ")");
                        break;
                }
            }
        };
        // Registered after the pages exist, because the handler reads them.
        MessageCenter.register(293, messageListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when onCreate never set the listener.
        if (messageListener != null) {
            MessageCenter.unRegister(293, messageListener);
        }
    }

    /**
     * Only the page on screen reloads, as in OrderEvaluateActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Pages that do not implement OnActivityRestartCallFragment are left alone. The callback
        // gets null because no data comes with a restart.
        Fragment fragment = fragments.get(viewpager.getCurrentItem());
        if (fragment instanceof OnActivityRestartCallFragment) {
            ((OnActivityRestartCallFragment) fragment).onRestart(null);
        }
    }

    /**
     * The back button is the only view with a click binding here.
     */
    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
