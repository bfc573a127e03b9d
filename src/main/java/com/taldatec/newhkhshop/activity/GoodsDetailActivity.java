/*
 * Shows one goods item on four tab pages; the first page holds the product itself and reports back
 * to this activity. pid and cid from the intent reach the first and fourth pages as arguments, and
 * cid is also what follow requests use. The cart count refreshes on every resume and after each
 * successful add. Following flips a local flag once the server accepts. Buying and adding are
 * delegated to the first page, whose spec dialog answers through pidBack. onDestroy tells the
 * first page before the activity itself is torn down.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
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
import com.taldatec.newhkhshop.bean.CarCountBean;
import com.taldatec.newhkhshop.bean.ShopDet;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.fragment.GoodsDetailFragment1;
import com.taldatec.newhkhshop.fragment.GoodsDetailFragment3;
import com.taldatec.newhkhshop.fragment.GoodsParameterFragment;
import com.taldatec.newhkhshop.fragment.GoodsParticularsFragment;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.UnSlideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情: tabs 商品/详情/参数/评价 over GoodsDetailFragment1, GoodsParticularsFragment,
 * GoodsParameterFragment and GoodsDetailFragment3 (extras pid and cid go to the fragments). The
 * bottom bar follows the goods, shows the cart count and adds to the cart; the goods page reports
 * the follow flag (getguanzgudata), the chosen product (OnPidCallBack) and "more reviews"
 * (getGoodsComment) back to it.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailFragment1.OnPidCallBack,
        GoodsDetailFragment1.getguanzgudata, GoodsDetailFragment1.getGoodsComment {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.viewpager)
    UnSlideViewPager viewpager;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;

    /**
     * Titles in page order; GoodsComment relies on 评价 being index 3.
     */
    private final String[] mTitles = {"商品", "详情", "参数", "评价"};
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();
    private List<Fragment> fragments;
    /**
     * Kept in its own field because the activity calls it directly for moveToTop, adding, buying
     * and destroy.
     */
    private GoodsDetailFragment1 goodDetailFragment1;
    private String pid;
    private String cid;
    /**
     * Whether the member follows this goods; set by the goods page's msg3 ("1") and flipped by
     * each successful collectgood.
     */
    private boolean guanzhu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        pid = getIntent().getStringExtra("pid");
        cid = getIntent().getStringExtra("cid");

        // The same Bundle object goes to both the goods page and the reviews page; the two middle
        // pages get no arguments.
        Bundle b1 = new Bundle();
        b1.putString("pid", pid);
        b1.putString("cid", cid);
        goodDetailFragment1 = new GoodsDetailFragment1();
        goodDetailFragment1.setArguments(b1);
        // The callbacks are registered before the pager is set up.
        goodDetailFragment1.setPidCallBack(this);
        goodDetailFragment1.setGuanzgudata(this);
        goodDetailFragment1.setGoodsComment(this);
        GoodsDetailFragment3 goodDetailFragment3 = new GoodsDetailFragment3();
        goodDetailFragment3.setArguments(b1);

        fragments = new ArrayList<>();
        fragments.add(goodDetailFragment1);
        fragments.add(new GoodsParticularsFragment());
        fragments.add(new GoodsParameterFragment());
        fragments.add(goodDetailFragment3);
        viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
        // All four pages stay alive, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(fragments.size());

        for (String title : mTitles) {
            setTabData.add(new TabEntity(title));
        }
        tl1.setTabData(setTabData);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // 商品 again: back from the pulled-up detail page to the top of the goods page.
                if (position == 0) {
                    goodDetailFragment1.moveToTop();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after a login or a visit to the cart.
        getCarCount();
    }

    /**
     * Without a login the badge is hidden and no request is made.
     */
    private void getCarCount() {
        if (!UserManager.getInstance().checkLogin()) {
            tvCount.setVisibility(View.INVISIBLE);
            return;
        }
        send(Api.storeGoodsApi().getCarCount("getshopcarcount", BaseApplication.getInstance().getCityid(),
                BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // The badge counts entries in msg, not their quantities.
                List<CarCountBean> list = bean.getListData("msg", CarCountBean.class);
                if (list.isEmpty()) {
                    tvCount.setVisibility(View.INVISIBLE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    // Capped at two digits: 150 entries show "99" and 7 show "7", while an empty
                    // list hides the badge.
                    if (list.size() > 99) {
                        tvCount.setText("99");
                    } else
                        tvCount.setText(String.valueOf(list.size()));
                }
            }

            // A failure leaves the badge as it was.
            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @OnClick({R.id.ibtn_back, R.id.tv_guanzhu, R.id.fl_car, R.id.tv_add_car, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_guanzhu:
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    collect();
                }
                break;
            case R.id.fl_car:
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    startActivity(new Intent(this, ShopCarActivity.class));
                }
                break;
            // There is no login check here; pidBack checks it when the dialog answers.
            case R.id.tv_add_car:
                // The spec dialog answers through pidBack.
                goodDetailFragment1.onAddCarClick();
                break;
            case R.id.tv_buy_now:
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    goodDetailFragment1.onBuyNowClick();
                }
                break;
        }
    }

    private void collect() {
        // Follows by cid, not by the chosen product's pid.
        send(Api.storeGoodsApi().collectgood("collectgood", BaseApplication.getInstance().getUser_2().getMid(), cid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                showToast(baseModelBean.getMsg());
                // Flipped only after the server accepts, so a failed request leaves the label as
                // it was. The request does not say which way to switch, so the flag tracks the
                // server only from the value msg3 reported.
                guanzhu = !guanzhu;
                showGuanzhu();
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    private void showGuanzhu() {
        tvGuanzhu.setText(guanzhu ? "已关注" : "关注");
    }

    @Override
    public void guanzhu(String guanzhu) {
        // Any value other than "1", including null, counts as not followed.
        this.guanzhu = "1".equals(guanzhu);
        showGuanzhu();
    }

    /**
     * The spec dialog's "加入购物车": adds count of the chosen product pid.
     */
    @Override
    public void pidBack(String pid, int count, String isOnShelves, String path) {
        // Login is checked here rather than on the tap, because the add button opens the dialog
        // without a check.
        if (!UserManager.getInstance().checkLoginSkipLogin(this)) {
            return;
        }
        // isOnShelves is a string, and only exactly "true" passes, so null or "TRUE" reports the
        // goods as off the shelves.
        if (!"true".equals(isOnShelves)) {
            showToast("该商品已下架");
            return;
        }
        // count is sent as text, so 2 becomes "2". The cart count is fetched again on success so
        // the badge includes the new entry.
        send(Api.storeGoodsApi().addshopcar("addshopcar", count + "", pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                showToast(baseModelBean.getMsg());
                getCarCount();
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * The goods page reports each product it shows; the cart request takes its product from
     * pidBack, so nothing is kept here.
     */
    @Override
    public void pidBack1(String pid, int count, ShopDet det, String path) {
    }

    @Override
    public void GoodsComment() {
        // This activity has no page listener to move the tab, so the pager and the tab are both
        // set here.
        viewpager.setCurrentItem(3);
        tl1.setCurrentTab(3);
    }

    @Override
    protected void onDestroy() {
        // The goods page is told first, while the activity is still alive. The null check covers a
        // destroy before onCreate created the page.
        if (goodDetailFragment1 != null) {
            goodDetailFragment1.onActivityDestroy();
        }
        super.onDestroy();
    }
}
