/*
 * Runs the shop's account tab: login state, profile summary counters, a fixed menu list, an event
 * section, an advertisement image and an unread-message badge, with each tap routed to another
 * screen. The base-class hooks (viewInit, dataInit, visibleDataInit, onRestart) and a
 * message-center listener for login changes all lead into the same three requests. refrushData
 * loads the profile and counters, getUserAdver loads the ad, and refrushChildAccountInfo loads the
 * child-account flags. A successful profile load writes back into the cached User, can switch on
 * the event section by rebuilding the view, and starts a one-time property-guide lookup. Views are
 * bound by ButterKnife in onCreateView and released in onDestroyView, so code that touches bound
 * fields relies on the view still being bound.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AboutAppActivity;
import com.taldatec.newhkhshop.activity.AccountActivity;
import com.taldatec.newhkhshop.activity.AddressActivity;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.CollectActivity;
import com.taldatec.newhkhshop.activity.CouponActivity;
import com.taldatec.newhkhshop.activity.DeductionCouponActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
import com.taldatec.newhkhshop.activity.MyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.OrderActivity;
import com.taldatec.newhkhshop.activity.OrderAfterSaleActivity;
import com.taldatec.newhkhshop.activity.OrderEvaluateActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.UserInfoActivity;
import com.taldatec.newhkhshop.adapter.uiadapter.MeFragmentMenuAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ChildAccountDetailBean;
import com.taldatec.newhkhshop.bean.MySelfBean;
import com.taldatec.newhkhshop.bean.PropertyBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.bean.UserAdverBean;
import com.taldatec.newhkhshop.bean.uibean.MeMenuItemBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.PropertyGuide;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.vip.VipActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseFragment hooks viewInit, dataInit, visibleDataInit and onRestart; the base
 * class decides when each one runs.
 */
public class MySelfFrament extends BaseFragment {

    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.message_count)
    TextView messageCount;
    /**
     * Captured from the badge's layout text size in initView, so changeMessageCount can restore it
     * in pixels after the 99+ case has shrunk the text to 8.5sp.
     */
    private float badgeTextSize;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.icon_1)
    ImageView icon1;
    @BindView(R.id.pay_text_1)
    TextView payText1;
    @BindView(R.id.zf_count)
    TextView zfCount;
    @BindView(R.id.dzf_layout)
    RelativeLayout dzfLayout;
    @BindView(R.id.icon_2)
    ImageView icon2;
    @BindView(R.id.pay_text_2)
    TextView payText2;
    @BindView(R.id.sh_count)
    TextView shCount;
    @BindView(R.id.dsh_layout)
    RelativeLayout dshLayout;
    @BindView(R.id.icon_4)
    ImageView icon4;
    @BindView(R.id.pay_text_4)
    TextView payText4;
    @BindView(R.id.pj_count)
    TextView pjCount;
    @BindView(R.id.dpj_layout)
    RelativeLayout dpjLayout;
    @BindView(R.id.icon_3)
    ImageView icon3;
    @BindView(R.id.pay_text_3)
    TextView payText3;
    @BindView(R.id.th_count)
    TextView thCount;
    @BindView(R.id.dth_layout)
    RelativeLayout dthLayout;
    @BindView(R.id.icon_5)
    ImageView icon5;
    @BindView(R.id.pay_text_5)
    TextView payText5;
    @BindView(R.id.qbdd_count)
    TextView qbddCount;
    @BindView(R.id.qbdd_layout)
    RelativeLayout qbddLayout;
    @BindView(R.id.event_layout)
    LinearLayout eventLayout;
    @BindView(R.id.e_img_4)
    ImageView eImg4;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.cir_avatar)
    CircleImageView cirAvatar;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.login_layout)
    CardView loginLayout;
    @BindView(R.id.menu_list)
    RecyclerView menuList;
    @BindView(R.id.zk_count)
    TextView zkCount;
    @BindView(R.id.zkq_layout)
    LinearLayout zkqLayout;
    @BindView(R.id.yh_count)
    TextView yhCount;
    @BindView(R.id.yhq_layout)
    LinearLayout yhqLayout;
    @BindView(R.id.jf_count)
    TextView jfCount;
    @BindView(R.id.jf_layout)
    LinearLayout jfLayout;
    @BindView(R.id.sc_count)
    TextView scCount;
    @BindView(R.id.sc_layout)
    LinearLayout scLayout;
    @BindView(R.id.lb_count)
    TextView lbCount;
    @BindView(R.id.lb_layout)
    LinearLayout lbLayout;
    @BindView(R.id.advertising)
    ImageView advertising;
    /**
     * Last profile from GetMyInfo, or null until the first success; jf_layout falls back to "0"
     * when it is null, and lb_layout ignores the tap.
     */
    private MySelfBean mySelfBean;
    Unbinder unbinder;
    @BindView(R.id.end_date)
    TextView endDate;

    /**
     * True while a GetMyInfo request is pending; both onSuccess and onFail clear it, and
     * visibleDataInit skips another profile request while it is set.
     */
    private boolean isNet = false;
    private MessageCenter.MessageListener messageListener;
    /**
     * Stays "-1" until viewInit stores the logged-in user's mid; refrushData later overwrites it
     * with the user's type.
     */
    private String currentUserType = "-1";

    /**
     * Both the adapter and its item list are created anew on every refrushView call, so no item
     * state survives a rebuild.
     */
    private MeFragmentMenuAdapter adapter;
    private List<MeMenuItemBean> meMenuItemBeans;

    /**
     * Defaults to true, so showGuideOne does nothing until a loaded profile reports false; it is
     * also passed to DeductionCouponActivity as the "property" extra.
     */
    private boolean isSyncProperty = true;

    /**
     * Set by refrushData from the profile's extend field and the remaining time, and read by
     * refrushView to show or hide eventLayout.
     */
    private boolean isEventUser = false;

    /**
     * Whether the property guide lookup has already been done.
     */
    private boolean userHasLoadProperty = false;

    /**
     * Whether the event guide has already been shown.
     */
    private boolean showGuideThree = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only message type 288 is handled, and its payload is cast to int, so senders must post
        // an Integer. On login (0) the profile refresh waits for isInitView, because it writes to
        // bound views, while the ad and child-account requests run regardless. On logout (1) the
        // screen is reset only when a view exists.
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int msgType, Object object) {
                switch (msgType) {
                    // login state change: 0 = logged in, 1 = logged out
                    case 288:
                        switch ((int) object) {
                            case 0:
                                Log.d("ShopCarFragment", "login success");
                                if (isInitView) {
                                    refrushData();
                                }
                                getUserAdver();
                                refrushChildAccountInfo();
                                break;
                            case 1:
                                if (getView() != null) {
                                    clearLoginInfo();
                                }
                                break;
                        }
                        break;
                }
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so the listener outlives view
        // recreation and must check that the view exists before touching it.
        MessageCenter.register(288, messageListener);
        setVisibleLoadData(true);
    }

    @Override
    public void onDestroy() {
        if (messageListener != null) {
            MessageCenter.unRegister(288, messageListener);
        }
        super.onDestroy();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        // Read before any badge change, so the value stored is the size the layout gave the badge.
        badgeTextSize = messageCount.getTextSize();
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MySelfFrament.this.getContext(), LoginActivity.class);
                MySelfFrament.this.startActivity(intent);
            }
        });
        // Forces the logged-out look: login button shown, profile block and the five order count
        // badges hidden. No other code here makes those five badges visible again.
        layoutLogin.setVisibility(View.GONE);
        loginBtn.setVisibility(View.VISIBLE);
        zfCount.setVisibility(View.GONE);
        shCount.setVisibility(View.GONE);
        pjCount.setVisibility(View.GONE);
        thCount.setVisibility(View.GONE);
        qbddCount.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the menu and the event section. It runs from viewInit, after a profile success that
     * finds event time remaining, and after each child-account success.
     */
    private void refrushView() {
        tvTitle.setText("\u4e2a\u4eba");
        meMenuItemBeans = new ArrayList<>();
        if (isEventUser) {
            // The e_guide preference is read once, when the view is built. showGuideThree is
            // posted to eventLayout's queue so the guide is anchored on eImg4 only after the
            // now-visible layout has been laid out.
            final boolean showGuide = getActivity().getSharedPreferences("APP", Context.MODE_PRIVATE).getBoolean("e_guide", false);
            eventLayout.setVisibility(View.VISIBLE);
            eventLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (!showGuide) {
                        showGuideThree();
                    }

                }
            });
        } else {
            eventLayout.setVisibility(View.GONE);
        }
        // Four fixed entries in this order; the click handler below treats positions 0, 1 and 2 as
        // needing login.
        meMenuItemBeans.add(new MeMenuItemBean(R.mipmap.icon_dz, "\u6211\u7684\u5730\u5740", AddressActivity.class));
        meMenuItemBeans.add(new MeMenuItemBean(R.mipmap.icon_zh, "\u8d26\u6237\u5b89\u5168", AccountActivity.class));
        meMenuItemBeans.add(new MeMenuItemBean(R.mipmap.me_vip_icon, "\u6211\u7684\u8ba2\u6c34\u5361", VipActivity.class));
        meMenuItemBeans.add(new MeMenuItemBean(R.mipmap.icon_sz, "\u8bbe\u7f6e", AboutAppActivity.class));
        adapter = new MeFragmentMenuAdapter(MySelfFrament.this.getContext(), meMenuItemBeans, new RecyclerViewItemClickHelp<MeMenuItemBean>() {
            @Override
            public void onViewClick(int childViewID, MeMenuItemBean item) {
                if (item.getClass() != null) {
                    // childViewID is used as the item position. With the four entries built above,
                    // taps on positions 0–2 are dropped when checkLoginSkipLogin returns false.
                    // Position 3 (AboutAppActivity) opens in any login state; for example, a
                    // logged-out tap on index 3 still starts it.
                    if (meMenuItemBeans.size() == 4) {
                        if ((childViewID == 0 || childViewID == 1 || childViewID == 2) && !UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            return;
                        }
                    } else {
                        if (childViewID == 0 && !UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            return;
                        }
                    }
                    // The screen to open comes from the item's own intent class, so reordering the
                    // list above also moves which entries need login.
                    Intent intent = new Intent(MySelfFrament.this.getContext(), item.getIntentClass());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int childItemClickChildViewPosition, int childItemClickParentViewPosition, MeMenuItemBean item) {

            }

        });
        menuList.setScrollbarFadingEnabled(true);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        menuList.setAdapter(adapter);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * refrushView runs before initView, so the logged-out look that initView sets stays until a
     * profile request succeeds and switches the layout.
     */
    @Override
    public void viewInit() {
        refrushView();
        initView();
        // currentUserType gets the user's mid only when the user is logged in at view creation;
        // otherwise it stays "-1".
        if (UserManager.getInstance().checkLogin()) {
            currentUserType = BaseApplication.getInstance().getUser_2().getMid();
        }
    }

    /**
     * Logged in: all three requests run. Logged out: the screen is cleared and only the ad loads,
     * so the ad shows in both states.
     */
    @Override
    public void dataInit() {
        if (UserManager.getInstance().checkLogin()) {
            refrushData();
            getUserAdver();
            refrushChildAccountInfo();
        } else {
            clearLoginInfo();
            getUserAdver();
        }
    }

    @Override
    public void visibleDataInit() {
        // When the user is logged in but a profile request is still pending, this falls to the
        // else branch and only the ad is refreshed. This avoids stacking a second GetMyInfo.
        if (UserManager.getInstance().checkLogin() && !isNet) {
            refrushData();
            getUserAdver();
            refrushChildAccountInfo();
        } else {
            getUserAdver();
        }
    }

    /**
     * Resets to the logged-out state: badge hidden and emptied, default avatar, the five summary
     * counters set to "0", and the login button enabled again. eventLayout is not touched here;
     * onRestart hides it separately.
     */
    private void clearLoginInfo() {
        messageCount.setVisibility(View.INVISIBLE);
        loginBtn.setVisibility(View.VISIBLE);
        layoutLogin.setVisibility(View.GONE);
        cirAvatar.setImageResource(R.mipmap.icon_tx);
        loginBtn.setEnabled(true);
        messageCount.setText("");
        zkCount.setText("0");
        yhCount.setText("0");
        jfCount.setText("0");
        scCount.setText("0");
        lbCount.setText("0");
    }


    @OnClick({R.id.jf_layout, R.id.sc_layout, R.id.yhq_layout, R.id.qbdd_layout, R.id.dzf_layout,
            R.id.dsh_layout, R.id.dpj_layout, R.id.dth_layout, R.id.layout_login, R.id.cir_avatar, R.id.e_img_4, R.id.message, R.id.lb_layout,
            R.id.zkq_layout})
    public void onViewClicked(View view) {
        // Each case either sets a target class or returns early, so the shared startActivity at
        // the end only runs once a class has been set. Every bound id in the annotation has a
        // case.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.jf_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), IntegralActivity.class);
                    // The count is passed as a string, for example jfcn 120 gives "120". Before a
                    // profile has loaded it is "0".
                    intent.putExtra("count", mySelfBean != null ? mySelfBean.getJfcn() + "" : "0");
                } else {
                    return;
                }
                break;
            case R.id.sc_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), CollectActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.yhq_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), CouponActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.qbdd_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), OrderActivity.class);
                    // The all-orders, dzf and dsh entries share OrderActivity and differ only by
                    // the flag values 0, 1 and 2.
                    intent.putExtra("flag", 0);
                } else {
                    return;
                }
                break;
            case R.id.dzf_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), OrderActivity.class);
                    intent.putExtra("flag", 1);
                } else {
                    return;
                }
                break;
            case R.id.dsh_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), OrderActivity.class);
                    intent.putExtra("flag", 2);
                } else {
                    return;
                }
                break;
            case R.id.dpj_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), OrderEvaluateActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.dth_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), OrderAfterSaleActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.e_img_4:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(getContext(), SbWebActivity.class);
                    // The page address is built from the stored user's mid and the application's
                    // current city id.
                    intent.putExtra("activityid", "http://manage.example/SHOP/watercoin/memberWater.html?mid=" + UserManager.getInstance().readUser().getMid() + "&siteid=" + BaseApplication.getInstance().getCityid());
                } else {
                    return;
                }
                break;
            case R.id.lb_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {

                    // Even when logged in, the tap is ignored until a profile has loaded. A
                    // profile with a null sbcn sends "0" as sbcount.
                    if (mySelfBean == null) {
                        return;
                    }
                    if (mySelfBean != null && mySelfBean.getSbcn() != null) {
                        intent.putExtra("sbcount", mySelfBean.getSbcn());
                    } else {
                        intent.putExtra("sbcount", "0");
                    }
                    intent.setClass(this.getContext(), MyWaterCoinActivity.class);
                } else {
                    return;
                }
                break;
            // The avatar and the profile block both open UserInfoActivity, after the same login
            // check.
            case R.id.layout_login:
            case R.id.cir_avatar:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), UserInfoActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.message:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    intent.setClass(this.getContext(), MassageDetActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.zkq_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    // Sends isSyncProperty, which is still true if no profile has loaded yet.
                    intent.putExtra("property", isSyncProperty);
                    intent.setClass(this.getContext(), DeductionCouponActivity.class);
                } else {
                    return;
                }
                break;
        }
        startActivity(intent);
    }

    /**
     * Runs only when a cached user exists. The login button is disabled and isNet is set before
     * the request, so repeat taps and visibleDataInit cannot start another one.
     */
    private void refrushData() {
        if (BaseApplication.getInstance().getUser_2() != null) {
            loginBtn.setEnabled(false);
            isNet = true;
            send(Api.userApi().GetMyInfo("GetMyInfo", BaseApplication.getInstance().getUser_2().getMid(),
                    BaseApplication.getInstance().getCityid())
                    , false, new BaseConsumer.ConsumerCallBack() {
                        @Override
                        public void onSuccess(BaseModelBean bean) {
                            loginBtn.setVisibility(View.GONE);
                            layoutLogin.setVisibility(View.VISIBLE);
                            // The first element of the "msg" list is used as the profile.
                            mySelfBean = (MySelfBean) bean.<MySelfBean>getListData("msg", MySelfBean.class).get(0);
                            // The badge count comes from the application-wide message count, not
                            // from this response.
                            changeMessageCount(messageCount);
                            zkCount.setText(mySelfBean.getDkcn() + "");
                            yhCount.setText(mySelfBean.getYhcn() + "");
                            jfCount.setText(mySelfBean.getJfcn() + "");
                            scCount.setText(mySelfBean.getSccn() + "");
                            lbCount.setText(mySelfBean.getSbcn() + "");
                            GlideUtil.loadCirImageCenterCrop(MySelfFrament.this.getContext(), mySelfBean.getHeadUrl(), cirAvatar, R.mipmap.icon_tx, R.mipmap.icon_tx);
                            userNickname.setText(mySelfBean.getNickName());
                            userName.setText("\u7528\u6237\u540d: " + mySelfBean.getUserName());
                            isNet = false;
                            // store the refreshed profile in the cached user
                            User newUser = BaseApplication.getInstance().getUser_2();
                            // The points count is stored as a string. The username, nickname and
                            // avatar URL are copied as well, and the updated user is passed to
                            // UserManager.waitUser.
                            newUser.setJfBalance(mySelfBean.getJfcn() + "");

                            newUser.setUserName(mySelfBean.getUserName());
                            newUser.setNickName(mySelfBean.getNickName());
                            newUser.setHeadUrl(mySelfBean.getHeadUrl());
                            UserManager.getInstance().waitUser(newUser);
                            if (!newUser.getType().equals(currentUserType)) {
                                currentUserType = newUser.getType();
                            }
                            // When isSync is false, showGuideOne runs its lookup. After the first
                            // ShowAccountNum response has set userHasLoadProperty, later refreshes
                            // skip it.
                            isSyncProperty = mySelfBean.isSync();

                            showGuideOne(isSyncProperty);
                            // Three outcomes. An empty extend or "0" means no event and hides the
                            // section. Any other value shows msg1 as the end date and parses msg2
                            // as the remaining time. For example, msg2 "5" makes this an event
                            // user and calls refrushView to show the section, while "0" hides it.
                            // msg2 must be an integer string, or parseInt throws
                            // NumberFormatException.
                            if (StringUtils.empty(mySelfBean.getExtend())) {
                                isEventUser = false;
                                eventLayout.setVisibility(View.GONE);
                            } else if (!mySelfBean.getExtend().equals("0")) {
                                endDate.setText("\u622a\u6b62\u65e5\u671f\uff1a" + bean.getMsg1());
                                // remaining event time
                                String time = bean.getMsg2();
                                if (Integer.parseInt(time) > 0) {
                                    isEventUser = true;
                                    refrushView();
                                } else {
                                    isEventUser = false;
                                    eventLayout.setVisibility(View.GONE);
                                }
                                showLogD("\u5269\u4f59\u65f6\u95f4  " + time);
                            } else {
                                isEventUser = false;
                                eventLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFail(int code, String message) {
                            // Releases the in-flight guard. If a stored user with a mid exists,
                            // the stored avatar and names are shown with all counters at "0" and
                            // the profile block visible; otherwise the views stay as they were.
                            loginBtn.setEnabled(true);
                            isNet = false;
                            User user = UserManager.getInstance().readUser();
                            if (user != null && !StringUtils.empty(user.getMid())) {
                                GlideUtil.loadCirImageCenterCrop(MySelfFrament.this.getContext(), user.getHeadUrl(), cirAvatar, R.mipmap.icon_tx, R.mipmap.icon_tx);
                                userNickname.setText(user.getNickName());
                                userName.setText("\u7528\u6237\u540d: " + user.getUserName());
                                zkCount.setText("0");
                                yhCount.setText("0");
                                jfCount.setText("0");
                                scCount.setText("0");
                                lbCount.setText("0");
                                loginBtn.setVisibility(View.GONE);
                                layoutLogin.setVisibility(View.VISIBLE);
                            }
                        }
                    }
            );
        } else {
            // No cached user: show the logged-out layout and leave no request marked as pending.
            layoutLogin.setVisibility(View.GONE);
            loginBtn.setVisibility(View.VISIBLE);
            loginBtn.setEnabled(true);
            isNet = false;
        }
    }


    /**
     * Fetches four child-account flags and stores them on the cached user as the strings "true" or
     * "false", saves the user with setUser, and then rebuilds the menu. Failures are ignored. The
     * request uses the mid of the user read when the call is made.
     */
    private void refrushChildAccountInfo() {
        final User user = BaseApplication.getInstance().getUser_2();
        send(Api.userApi().GetSonUser("GetSonUser", user.getMid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                User user = BaseApplication.getInstance().getUser_2();
                // The "msg" payload is read as one object here, unlike the list that GetMyInfo
                // returns.
                ChildAccountDetailBean result = bean.getData("msg", ChildAccountDetailBean.class);
                user.setHaveAddress(result.isHaveAddress() ? "true" : "false");
                user.setHaveCreate(result.isHaveCreate() ? "true" : "false");
                user.setHaveUseMoney1(result.isHaveMoney1() ? "true" : "false");
                user.setHaveUseMoney2(result.isHaveMoney2() ? "true" : "false");
                BaseApplication.getInstance().setUser(user);
                refrushView();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * Loads the city's ads and shows only the first. An empty or null list, or a failure, leaves
     * the image and any earlier click listener unchanged. Each success replaces the listener.
     */
    private void getUserAdver() {
        send(Api.userApi().GetUserWaterAd("getadvert", BaseApplication.getInstance().getCityid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                List<UserAdverBean> datas = bean.getListData("msg", UserAdverBean.class);
                if (datas != null && !datas.isEmpty()) {
                    UserAdverBean userAdverBean = datas.get(0);
                    GlideUtil.loadImageBanner(getContext(), userAdverBean.getImg(), advertising, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                    advertising.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The url field picks the target. "0" opens a web page with urlID, "1"
                            // opens goods detail with pid and cid, "2" opens the brand list with a
                            // fixed name and empty id, "4" opens the reclassify screen with
                            // classNo, "6" opens a web page built from urlID, and "7" opens the
                            // points exchange only after login. Any other value, including null,
                            // does nothing, because each comparison calls equals on the literal.
                            if ("0".equals(userAdverBean.getUrl())) {
                                Intent intent = new Intent(getActivity(), SbWebActivity.class);
                                intent.putExtra("activityid", userAdverBean.getUrlID());
                                startActivity(intent);
                            } else if ("1".equals(userAdverBean.getUrl())) {
                                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                                intent.putExtra("pid", userAdverBean.getUrlID());
                                intent.putExtra("cid", userAdverBean.getCid() + "");
                                startActivity(intent);
                            } else if ("2".equals(userAdverBean.getUrl())) {
                                Intent intent = new Intent(getActivity(), BigBrandActivity.class);
                                intent.putExtra("name", "\u5168\u90e8");
                                intent.putExtra("id", "");
                                intent.putExtra("pid", userAdverBean.getUrlID());
                                startActivity(intent);
                            } else if ("4".equals(userAdverBean.getUrl())) {
                                Intent intent = new Intent(getActivity(), ReclassifyActivity.class);
                                intent.putExtra("id", userAdverBean.getClassNo());
                                startActivity(intent);
                            } else if ("6".equals(userAdverBean.getUrl())) {
                                Intent intent = new Intent(context, SbWebActivity.class);
                                intent.putExtra("activityid", "http://manage.example/SHOP/watercoin/ExpressNews.html?id=" + userAdverBean.getUrlID());
                                startActivity(intent);
                            } else if ("7".equals(userAdverBean.getUrl())) {
                                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                                    Intent intent = new Intent(getActivity(), IntegralConvertActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    // shows the unread message badge
    private void changeMessageCount(TextView tv) {
        // For example, 0 hides the badge; 5 shows "5" in a 13dp square at the original text size;
        // 99 or more (even exactly 99) shows "99+" at 8.5sp in a 15dp square.
        int tempCount = BaseApplication.getInstance().getMessageCount();
        if (tempCount <= 0) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            if (tempCount >= 99) {
                tv.setTextSize(8.5f);
                tv.setText("99+");
                int tempHight = ViewUtils.dip2px(getContext(), 15);
                tv.setHeight(tempHight);
                tv.setWidth(tempHight);
            } else {
                int t = ViewUtils.dip2px(getContext(), 13);
                tv.setHeight(t);
                tv.setWidth(t);
                // Pixel units are needed because badgeTextSize came from getTextSize, which
                // returns pixels; this undoes the 8.5sp set in the branch above.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                tv.setText(tempCount + "");
            }
        }
    }

    /**
     * Same split as dataInit, except that a logged-out restart also hides eventLayout, which
     * clearLoginInfo leaves alone.
     */
    @Override
    public void onRestart() {
        if (UserManager.getInstance().checkLogin()) {
            refrushData();
            getUserAdver();
            refrushChildAccountInfo();
        } else {
            clearLoginInfo();
            getUserAdver();
            eventLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns at once when the property is synced or a lookup has already completed. Otherwise it
     * asks ShowAccountNum with the stored user's phone and mid whether any deduction ("msg") or
     * coupon ("msg1") items exist.
     */
    private void showGuideOne(boolean syncProperty) {
        if (syncProperty) return;
        if (userHasLoadProperty) return;
        User user = UserManager.getInstance().readUser();
        send(Api.userApi().ShowAccountNum("ShowAccountNum", user.getTel(), user.getMid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Set on both success and failure, so an empty result or an error is never retried
                // on later profile refreshes.
                userHasLoadProperty = true;
                List<PropertyBean> dkq = bean.getListData("msg", PropertyBean.class);
                List<PropertyBean> yhq = bean.getListData("msg1", PropertyBean.class);
                // The guide shows only when at least one list has items and the p_guide preference
                // is still false; this method reads that flag but never writes it.
                if (dkq.isEmpty() && yhq.isEmpty()) return;
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("APP", Context.MODE_PRIVATE);
                boolean guide = sharedPreferences.getBoolean("p_guide", false);
                if (guide) {
                    return;
                } else {
                    PropertyGuide.showOneGuide(getContext(), zkCount, getView());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                userHasLoadProperty = true;
                showLogD(msg);
            }
        });
    }

    /**
     * Guarded twice: the in-memory flag stops repeat calls within this fragment, and the e_guide
     * preference, written with a synchronous commit before the guide is shown, stops refrushView
     * from scheduling it again on later view builds.
     */
    private void showGuideThree() {
        if (showGuideThree) return;
        showGuideThree = true;
        context.getSharedPreferences("APP", Context.MODE_PRIVATE).edit().putBoolean("e_guide", true).commit();
        PropertyGuide.showThreeGuide(getContext(), eImg4);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the fields to the view the base class returns; bound fields stay null
        // until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the bound view references, so later callbacks that touch
        // bound fields run without them.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment;
    }
}
