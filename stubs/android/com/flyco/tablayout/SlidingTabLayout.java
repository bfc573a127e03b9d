// Stand-in for FlycoTabLayout's SlidingTabLayout, written from this app's calls: a scrollable row
// of tabs tied to a ViewPager, titled from its adapter's getPageTitle. A tap on a tab shows that
// page; a page change (onPageSelected) marks its tab bold, dark and underlined and scrolls it into
// view.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout tabsContainer;
    private final ArrayList<TextView> titleViews = new ArrayList<>();
    private final ArrayList<View> underlines = new ArrayList<>();
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to HorizontalScrollView, so no tab attributes are read from XML;
     * FlycoTabLayout takes colours, indicator and padding from them.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        titleViews.clear();
        underlines.clear();
        PagerAdapter adapter = vp.getAdapter();
        // A ViewPager without an adapter gives an empty row here; FlycoTabLayout's setViewPager
        // throws IllegalStateException when the ViewPager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            tab.setPadding(padding, 0, padding, 0);
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            CharSequence pageTitle = adapter.getPageTitle(i);
            title.setText(pageTitle == null ? "" : pageTitle);
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
            View underline = new View(getContext());
            tab.addView(underline, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * density)));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            titleViews.add(title);
            underlines.add(underline);
        }
        currentTab = vp.getCurrentItem();
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabs();
    }

    /**
     * This body is empty, so the underline jumps only when onPageSelected runs; FlycoTabLayout
     * moves its indicator with the page offset during the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabs() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == currentTab;
            titleViews.get(i).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            titleViews.get(i).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            underlines.get(i).setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        }
        if (currentTab >= 0 && currentTab < tabsContainer.getChildCount()) {
            final View tab = tabsContainer.getChildAt(currentTab);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
