/*
 * Shows the user's deduction coupons on three swipeable pages (unused, used, expired) under a tab
 * strip that stays in step with the pager. It also opens the exchange screen and offers an account
 * property sync. onCreate builds the pages and tabs, registers a MessageCenter listener for id
 * 0x125 and calls getData, which puts counts into the tab titles; each later 0x125 message repeats
 * that. When the intent's "property" extra is false, every onResume calls getProperty, which
 * groups property records by sale name and shows the sync button. The sync popup lists those
 * groups and, on confirm, calls syncProperty.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.bolt.FragmentRestart;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.PropertyAdapter;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.DiscountCoupon;
import com.taldatec.newhkhshop.bean.PropertyBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.bean.uibean.TabEntity;
import com.taldatec.newhkhshop.dialog.PropertyGuide;
import com.taldatec.newhkhshop.fragment.DeductionCouponFragment1;
import com.taldatec.newhkhshop.fragment.DeductionCouponFragment2;
import com.taldatec.newhkhshop.fragment.DeductionCouponFragment3;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的--抵扣卷
 */
public class DeductionCouponActivity extends BaseActivity {

    /**
     * DeductionCouponActivity_ViewBinding assigns the views below when ButterKnife.bind runs in
     * onCreate and sets them back to null in its unbind, so they are null before that bind.
     */
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.sync)
    TextView sync;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Pages in tab order; index 0 is the unused-coupons page that syncProperty restarts.
     */
    private List<Fragment> fragments;
    private MessageCenter.MessageListener messageListener;
    /**
     * Base tab titles; getData appends counts to them by position, so their order must match
     * fragments and the server's list.
     */
    private final String[] mTitles = {"未使用", "已使用", "已过期"};
    private ArrayList<CustomTabEntity> setTabData = new ArrayList<>();
    /**
     * Property records grouped by sale name, filled by getProperty and read by the sync popup's
     * adapter; keys holds the same names in first-seen order.
     */
    private Map<String, List<PropertyBean>> re_map = new HashMap<>();
    private List<String> keys = new ArrayList<>();
    private boolean guideShow = false;
    /**
     * Taken from the "property" intent extra, defaulting to true; only when it is false does
     * onResume call getProperty, so otherwise getProperty never changes the sync button's
     * visibility.
     */
    private boolean isSyncProperty = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.me_activity_deduction_coupon);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("抵扣券");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("兑换");
        isSyncProperty = getIntent().getBooleanExtra("property", true);
        fragments = new ArrayList<>();
        fragments.add(new DeductionCouponFragment1());
        fragments.add(new DeductionCouponFragment2());
        fragments.add(new DeductionCouponFragment3());
        viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
        // The limit equals the page count (3), so all pages stay alive and are not recreated when
        // moving between tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        setTabData.add(new TabEntity(mTitles[0]));
        setTabData.add(new TabEntity(mTitles[1]));
        setTabData.add(new TabEntity(mTitles[2]));
        tl1.setTabData(setTabData);
        // Tab taps move the pager and page swipes move the tab, so the two stay in step in either
        // direction.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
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
                tl1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Any post of message 0x125 re-runs getData while this listener is registered, so other
        // screens can ask for fresh counts.
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int messageId, Object message) {
                switch (messageId) {
                    case 0x125:
                        getData();
                        break;
                }
            }
        };
        // Paired with the unRegister in onDestroy, which removes this same listener instance.
        MessageCenter.register(0x125, messageListener);
        getData();
        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsyncPropertyDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the exchange screen, so the property
        // list and sync button follow the latest server reply.
        if (!isSyncProperty){
            getProperty();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageListener != null) {
            MessageCenter.unRegister(0x125, messageListener);
        }
    }

    private void getProperty() {
        SharedPreferences sharedPreferences = getSharedPreferences("APP", MODE_PRIVATE);
        // The guide is shown only while this stored flag is false; nothing in this class writes
        // it.
        final boolean showGuide = sharedPreferences.getBoolean("p_guide", false);
        User user = UserManager.getInstance().readUser();
        send(Api.userApi().ShowAccountNum("ShowAccountNum", user.getTel(), user.getMid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean data) {
                List<PropertyBean> propertyGuideList = data.getListData("msg", PropertyBean.class);
                List<PropertyBean> propertyGuideList1 = data.getListData("msg1", PropertyBean.class);
                // Both reply lists ("msg" and "msg1") replace the previous result in propertyBeans
                // before grouping, and re_map and keys are cleared to match.
                propertyBeans.clear();
                propertyBeans.addAll(propertyGuideList);
                propertyBeans.addAll(propertyGuideList1);
                re_map.clear();
                keys.clear();
                // Groups by sale name; for example, beans A1, B1, A2 give keys [A, B] and re_map A
                // -> [A1, A2], B -> [B1].
                for (PropertyBean propertyBean : propertyBeans) {
                    if (!re_map.containsKey(propertyBean.getSalename())) {
                        List<PropertyBean> propers = new ArrayList<>();
                        propers.add(propertyBean);
                        re_map.put(propertyBean.getSalename(), propers);
                        keys.add(propertyBean.getSalename());
                    } else {
                        re_map.get(propertyBean.getSalename()).add(propertyBean);
                    }
                }
                // The sync button is shown only when either list returned at least one record.
                if (propertyGuideList.isEmpty() && propertyGuideList1.isEmpty()) {
                    sync.setVisibility(View.GONE);
                } else {
                    sync.setVisibility(View.VISIBLE);
                    if (!showGuide) {
                        PropertyGuide.showTwoGuide(context, getWindow().getDecorView());
                    }
                }
            }

            @Override
            public void onFail(int errcode, String msg) {

            }
        });
    }

    private List<PropertyBean> propertyBeans = new ArrayList<>();

    @OnClick({R.id.ibtn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, ConversionDeductionActivity.class));
                break;
        }
    }


    /**
     * Fetches coupon counts for the current member and city and writes them into the three tab
     * titles; for example, a count of 2 in the first entry gives "未使用(2)".
     */
    public void getData() {
        String mid = BaseApplication.getInstance().getUser_2().getMid();
        String cityid = BaseApplication.getInstance().getCityid();
        send(Api.couponApi().MyTicket("MyTicket", mid, cityid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean data) {
                List<DiscountCoupon> list = data.getListData("msg", DiscountCoupon.class);
                // Entries are read by position: entries 0, 1 and 2 feed tabs 0, 1 and 2.
                tl1.getTitleView(0).setText(mTitles[0] + "(" + list.get(0).getCount() + ")");
                tl1.getTitleView(1).setText(mTitles[1] + "(" + list.get(1).getCount() + ")");
                tl1.getTitleView(2).setText(mTitles[2] + "(" + list.get(2).getCount() + ")");
            }

            @Override
            public void onFail(int errcode, String msg) {

            }
        });
    }

    //弹出属性同步的dialog
    private void showsyncPropertyDialog() {
        View contentView = View.inflate(context, R.layout.gudie_property_sync, null);
        RecyclerView propertyRe = (RecyclerView) contentView.findViewById(R.id.property_list);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView comfirm = (TextView) contentView.findViewById(R.id.comfirm);
        // Full-screen popup. Being focusable and outside-touchable lets a back press or an outside
        // tap dismiss it, and the semi-transparent background dims the screen behind.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The adapter reads re_map and keys as the last getProperty left them; both hold nothing
        // if getProperty never ran.
        PropertyAdapter propertyAdapter = new PropertyAdapter(context, keys, 0, re_map);
        propertyRe.setLayoutManager(new LinearLayoutManager(context));
        propertyRe.setAdapter(propertyAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the network call starts, so the result toast appears over the
                // normal screen.
                popupWindow.dismiss();
                syncProperty();
            }
        });
    }

    /**
     * Asks the server to sync account info for the current user and city. On success it hides the
     * sync button, shows the server message and restarts page 0 if that page implements
     * FragmentRestart. On failure it shows the error message.
     */
    private void syncProperty() {
        User user = UserManager.getInstance().readUser();
        send(Api.userApi().SyncAccountInfo("SyncAccountInfo",user.getMid(), user.getTel(), BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean data) {
                sync.setVisibility(View.GONE);
                showToast(data.getMsg());
                // Only page 0 is restarted; the used and expired pages keep their current content.
                Fragment item = fragments.get(0);
                if (item instanceof FragmentRestart){
                    ((FragmentRestart) item).onRestart();
                }
            }

            @Override
            public void onFail(int errcode, String msg) {
                showToast(msg);
            }
        });
    }
}
