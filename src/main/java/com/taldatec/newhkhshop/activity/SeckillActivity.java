/*
 * Shows a tabbed screen in which each tab is a SeckillFragment built from one title entry that the
 * server returns for the app's current city. onCreate binds the views, reads the optional "aid"
 * extra and starts the title request. When the request succeeds, bindData fills the fragment list
 * and the tab entries, attaches the pager adapter, and links tab clicks and page swipes in both
 * directions; then the pager moves to the tab whose id matches aid. The adapter reads the shared
 * fragments list directly, so that list must be filled before the adapter is set on the pager.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.bolt.FragmentRestart;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ActicityTitle;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.fragment.SeckillFragment;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.MyViewPage;

import java.util.ArrayList;
import java.util.List;

public class SeckillActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.vp)
    MyViewPage vp;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private BaseApplication app;
    /**
     * Filled only in bindData. The adapter takes its count and items straight from this list, and
     * onRestart forwards to each entry.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Read with a default of -1, which means the caller chose no tab to preselect.
     */
    private int aid;//上个页面传递过来的活动id，用于选中对应tab


    /**
     * Replaced whole by the server response. Index i here matches fragment i and tab i, because
     * bindData builds all three in one pass over this list.
     */
    private ArrayList<ActicityTitle> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_seckill);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        fragments = new ArrayList<>();
        app = (BaseApplication) getApplicationContext();
        aid = getIntent().getIntExtra("aid", -1);
        getdata();
        tvTitle.setText("秒杀");
        ibtnBack.setOnClickListener(this);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
    }

    /**
     * Tab labels in the same order as list; the tab layout shows one tab per entry.
     */
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();

    /**
     * 获取tab数据接口
     */
    private void getdata() {
        send(Api.eventApi().GetSeckillTitle("getmsmenu", app.getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                list = baseModelBean.getListData("msg", ActicityTitle.class);
                bindData();
                // Ids come back as strings, so aid is turned into text before comparing. For
                // example, aid 12 matches an entry whose getId() is "12", and the pager jumps to
                // that index. Its page listener then moves the tab indicator too. This runs after
                // bindData, so the pager already has pages to select.
                if (aid != -1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (String.valueOf(aid).equals(list.get(i).getId())) {
                            vp.setCurrentItem(i);
                            break;
                        }
                    }
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Lets every fragment that implements FragmentRestart refresh itself when the user comes
        // back to this activity.
        for (Fragment fragment : fragments) {
            if (fragment instanceof FragmentRestart) {
                ((FragmentRestart) fragment).onRestart();
            }
        }
    }

    public void bindData() {
        for (int i = 0; i < list.size(); i++) {
            SeckillFragment fragment = new SeckillFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its whole ActicityTitle entry under the "arg" key.
            bundle.putSerializable("arg", list.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            //设置tab数据
            setTabData.add(new TabEntity(list.get(i).getName()));
        }
        tl1.setTabData(setTabData);
        // The adapter is attached only when at least one title came back. On an empty response the
        // pager stays without an adapter and the tab bar is empty.
        if (!list.isEmpty()) {
            // The limit equals the page count, so no page is destroyed while swiping; every
            // fragment is created up front instead of on demand.
            vp.setOffscreenPageLimit(list.size());
            vp.setAdapter(pagerAdapter);
        }

        //tab点击事件
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //viewpager滑动事件
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * Serves pages straight from fragments. Page titles come from list, which holds one entry per
     * fragment in the same order.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getName();
        }
    }

}
