/*
 * Shows a two-tab screen for order reviews, with one fragment per tab inside a ViewPager. initView
 * builds the fragment list, the adapter and the tab entries, then adds listeners in both
 * directions so the tab strip and the pager always point at the same index. onRestart reads the
 * pager's current index back into the same fragment list and notifies only the visible fragment
 * when it implements OnActivityRestartCallFragment. The back button closes the activity.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.taldatec.newhkhshop.fragment.OrderAlreadyEvaluateFragment;
import com.taldatec.newhkhshop.fragment.OrderWaitEvaluateFragment;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;

/**
 * 功能:   评价
 */
public class OrderEvaluateActivity extends BaseActivity {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    /**
     * Index i here is also page i and tab i, so the order of fragments must match mTitles;
     * onRestart depends on this mapping.
     */
    private ArrayList<Fragment> fragments;
    private final String[] mTitles = {"待评价","已评价"};
    /**
     * Filled once in initView from mTitles, giving two entries, one per fragment.
     */
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.me_activity_order_evaluate);
        // Binding must follow setContentView so every annotated field resolves;
        // ViewUtils.setStateBar and initView both read bound views.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        initView();
    }

    private void initView() {
        tvTitle.setText("评价");
        fragments = new ArrayList<>();
        fragments.add(new OrderWaitEvaluateFragment());
        fragments.add(new OrderAlreadyEvaluateFragment());

        // The same list instance is handed to the adapter, so the pager pages and onRestart's
        // lookup refer to identical fragment objects.
        viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
        // With only two pages, a limit of one keeps the neighbouring page in memory, so switching
        // tabs does not recreate either fragment.
        viewpager.setOffscreenPageLimit(1);

        setTabData.add(new TabEntity(mTitles[0]));
        setTabData.add(new TabEntity(mTitles[1]));
        tablayout.setTabData(setTabData);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; the page listener below does the reverse for swipes,
                // keeping the two views on the same index.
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
                // Swiping updates the highlighted tab to the page the pager has settled on.
                tablayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The current page index also indexes fragments, so only the visible fragment receives the
        // restart call, with a null argument.
        int i1 = viewpager.getCurrentItem();
        Fragment fragment = fragments.get(i1);
        if(fragment instanceof OnActivityRestartCallFragment){
            ((OnActivityRestartCallFragment)fragment).onRestart(null);
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
