/*
 * Hosts a two-page ViewPager of coupon list fragments with a pair of tab labels above it. viewInit
 * builds the page list, attaches a FragmentViewPagerAdapter backed by the child fragment manager,
 * and listens for page changes to restyle the labels. Clicking a label moves the pager, which
 * fires that same restyle when the page changes. onCreateView binds the views through ButterKnife
 * and onDestroyView releases them, so the bound fields are usable only between those two calls.
 */
package com.taldatec.newhkhshop.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.library.fragment.BaseFragment;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeConputFragment extends BaseFragment {
    @BindView(R.id.left_tag)
    View leftTag;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_tag)
    View rightTag;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;

    /**
     * Page order matters: index 0 belongs to the left label and index 1 to the right label,
     * matching both onPageSelected and onViewClicked.
     */
    private List<Fragment> fragments=new ArrayList<Fragment>();


    @Override
    public void viewInit() {
        // Cleared first so that a repeated viewInit on the same instance rebuilds exactly two
        // pages instead of appending to the old ones.
        fragments.clear();
        fragments.add(new EntityStoryCouponFragment());
        fragments.add(new StoryCouponFragment());
        FragmentViewPagerAdapter adapter=new FragmentViewPagerAdapter(fragments,getChildFragmentManager());
        // With only two pages, a limit of 2 keeps both fragments alive instead of letting the
        // pager destroy the one not shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 styles the right label as active. For example,
                // selecting 1 makes the right label bold and darker, shows rightTag and hides
                // leftTag; INVISIBLE keeps the hidden tag's space in the layout.
                if (position==0){
                    leftBtn.setTextColor(Color.parseColor("#222222"));
                    rightBtn.setTextColor(Color.parseColor("#999999"));
                    leftBtn.setTypeface(Typeface.DEFAULT_BOLD);
                    rightBtn.setTypeface(Typeface.DEFAULT);
                    leftTag.setVisibility(View.VISIBLE);
                    rightTag.setVisibility(View.INVISIBLE);
                }else{
                    rightBtn.setTextColor(Color.parseColor("#222222"));
                    leftBtn.setTextColor(Color.parseColor("#999999"));
                    rightBtn.setTypeface(Typeface.DEFAULT_BOLD);
                    leftBtn.setTypeface(Typeface.DEFAULT);
                    rightTag.setVisibility(View.VISIBLE);
                    leftTag.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });




    }

    @Override
    public void dataInit() {

    }

    @Override
    public void visibleDataInit() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_coupon;
    }

    @Override
    public void onRestart() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only switches the page; the label styling follows from the pager's onPageSelected callback.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                viewpager.setCurrentItem(0);
                break;
            case R.id.right_btn:
                viewpager.setCurrentItem(1);
                break;
        }
    }
}
