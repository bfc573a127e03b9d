/*
 * Reads name, id and pid from the intent and asks the server for the brands of class id in the
 * current city. The reply becomes one tab per brand, after an all-brands tab, and each tab is
 * paired with an ItemFragment2 at the same pager index. Tab taps move the pager, and both start on
 * the tab whose brand equals pid. Fragments and tab entries are built only in the success
 * callback, so the pager stays empty until a reply arrives, and stays empty on failure.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.DaPaiTou;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.fragment.ItemFragment2;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.UnSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌: the brands of class id (every class when id is empty) as tabs, each an ItemFragment2 with
 * that brand's goods. The first tab, titled name ("全部" or the class name), shows the goods of
 * every brand; pid names the brand whose tab opens first.
 */
public class BigBrandActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.viewpager)
    UnSlideViewPager viewpager;

    /**
     * Title of the first tab, taken from the intent.
     */
    private String name;
    private String id;
    /**
     * Brand name to preselect; null or no match leaves the first tab selected.
     */
    private String pid;
    /**
     * fragments and setTabData grow in step, so index i in one matches index i in the other and in
     * the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_brand);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("品牌");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        pid = getIntent().getStringExtra("pid");
        getdata();
    }

    private void getdata() {
        send(Api.storeGoodsApi().getbrand("getbrand", BaseApplication.getInstance().getCityid(), id), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                List<DaPaiTou> list = new ArrayList<>();
                // A DaPaiTou without a brand asks getgoodsbybrand for every brand.
                list.add(new DaPaiTou());
                list.addAll(baseModelBean.getListData("msg", DaPaiTou.class));
                int current = 0;
                for (int i = 0; i < list.size(); i++) {
                    ItemFragment2 fragment = new ItemFragment2();
                    Bundle bundle = new Bundle();
                    // putSerializable requires DaPaiTou to be Serializable, including the empty
                    // placeholder at index 0.
                    bundle.putSerializable("arg", list.get(i));
                    bundle.putString("id", id);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    setTabData.add(new TabEntity(i == 0 ? name : list.get(i).getBrand()));
                    // Index 0 is skipped because the placeholder has no brand. If brand names
                    // repeat, the last match wins. Example: brands A, B and C with pid "B" give
                    // tabs [name, A, B, C] and current 2.
                    if (i > 0 && list.get(i).getBrand().equals(pid)) {
                        current = i;
                    }
                }
                tl1.setTabData(setTabData);
                viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
                // A limit equal to the page count keeps every page's fragment alive while tabs are
                // switched.
                viewpager.setOffscreenPageLimit(fragments.size());
                // Only tab taps drive the pager; nothing here moves the tab bar when the page
                // changes.
                tl1.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        viewpager.setCurrentItem(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
                // The pager and the tab bar are both set so that they start on the same index.
                viewpager.setCurrentItem(current);
                tl1.setCurrentTab(current);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only a toast is shown, and the screen keeps no tabs.
                showToast(msg);
            }
        });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
