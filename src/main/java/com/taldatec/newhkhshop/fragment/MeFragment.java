/*
 * Shows the signed-in user's account page: a header with avatar, names and five counters, order
 * shortcut rows, and a four-column grid of menu entries. Each onResume checks login. When logged
 * in it shows a progress dialog and calls refrushData, whose GetMyInfo response fills the header
 * and counters, caches the profile and may rebuild the grid. When logged out it resets the header
 * to zeros. Taps on fixed views go through onViewClicked and grid taps through the adapter
 * callback built in initData; most open a screen only after checkLoginSkipLogin returns true.
 * Whether msg3 holds a value decides if the grid has eight or seven entries.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AboutAppActivity;
import com.taldatec.newhkhshop.activity.AccountActivity;
import com.taldatec.newhkhshop.activity.AddressActivity;
import com.taldatec.newhkhshop.activity.ChildAccountActivity;
import com.taldatec.newhkhshop.activity.CollectActivity;
import com.taldatec.newhkhshop.activity.CouponActivity;
import com.taldatec.newhkhshop.activity.DeductionCouponActivity;
import com.taldatec.newhkhshop.activity.EvaluateActivity;
import com.taldatec.newhkhshop.activity.IntegralActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.OrderActivity;
import com.taldatec.newhkhshop.activity.OrderAfterSaleActivity;
import com.taldatec.newhkhshop.activity.OrderEvaluateActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.UserInfoActivity;
import com.taldatec.newhkhshop.adapter.MeItemAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.MeItemBean;
import com.taldatec.newhkhshop.bean.MySelfBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.vip.VipActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Grid entries are built from four parallel sequences (names, icons, login, listclass), and the
 * click handler's index checks must stay in step with the order used to build them.
 */
public class MeFragment extends BaseFragment {

    /**
     * Entries handed to the adapter; initData replaces this with a new list each time it runs.
     */
    private ArrayList<MeItemBean> meItemBeans;

    /**
     * names, icons and login are indexed together with listclass; login[i] becomes entry i's
     * checkLogin flag.
     */
    private String[] names;
    private int[] icons;
    private boolean[] login;
    @BindView(R.id.dzf_layout)
    RelativeLayout dzfLayout;
    @BindView(R.id.dsh_layout)
    RelativeLayout dshLayout;
    @BindView(R.id.dth_layout)
    RelativeLayout dthLayout;

    @BindView(R.id.icon_1)
    ImageView icon1;
    @BindView(R.id.icon_2)
    ImageView icon2;
    @BindView(R.id.icon_3)
    ImageView icon3;
    @BindView(R.id.icon_4)
    ImageView icon4;
    @BindView(R.id.icon_5)
    ImageView icon5;
    /**
     * initData appends to this list and then reads it from index 0, so it must be empty when
     * initData starts; refrushData clears it before rebuilding.
     */
    private ArrayList<Class> listclass = new ArrayList<>();//将class放在一个集合用时候方便取出。
    private MeItemAdapter meItemAdapter;
    @BindView(R.id.dpj_layout)
    RelativeLayout dpjLayout;
    @BindView(R.id.qbdd_layout)
    RelativeLayout qbddLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.cir_avatar)
    CircleImageView cirAvatar;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.login_status)
    TextView loginStatus;
    @BindView(R.id.tv_spcount)
    TextView tvSpcount;
    @BindView(R.id.tv_yhqcount)
    TextView tvYhqcount;
    @BindView(R.id.tv_jfcount)
    TextView tvJfcount;
    @BindView(R.id.tv_sbcount)
    TextView tvSbcount;
    @BindView(R.id.tv_sccount)
    TextView tvSccount;
    @BindView(R.id.rl_you)
    RelativeLayout rlYou;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ll_sp)
    LinearLayout llSp;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.ll_jf)
    LinearLayout llJf;
    @BindView(R.id.ll_sb)
    LinearLayout llSb;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_zican)
    LinearLayout llZican;
    /**
     * Null until the first successful GetMyInfo response; later failures keep the last value.
     */
    private MySelfBean mySelfBean;
    /**
     * Null until a successful response. Its presence selects the eight-entry grid, and its text is
     * the base address opened by grid index 3.
     */
    private String msg3;

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_layout_new;
    }

    /**
     * ll_order and ll_zican are bound but not listed here, so taps on them are not handled by this
     * method.
     */
    @OnClick({R.id.cir_avatar, R.id.iv_more, R.id.ll_sp, R.id.ll_yhq, R.id.ll_jf, R.id.ll_setting, R.id.ll_shoucang, R.id.login_btn, R.id.login_status,
            R.id.dzf_layout, R.id.dsh_layout, R.id.dth_layout, R.id.dpj_layout, R.id.qbdd_layout, R.id.user_nickname, R.id.ll_sb, R.id.user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cir_avatar:
            case R.id.user_nickname:
            case R.id.user_name:
            case R.id.iv_more:
                // Each guarded branch starts its screen only when checkLoginSkipLogin returns
                // true; when it returns false nothing is started here.
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
            case R.id.ll_sp:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), DeductionCouponActivity.class));
                }
                break;
            case R.id.ll_yhq:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                }
                break;
            case R.id.ll_jf:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    // profile may not have loaded if the info request failed
                    if (mySelfBean != null) {
                        intent.putExtra("count", mySelfBean.getJfcn());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_sb:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyWaterCoinActivity.class);
                    // Sends the text currently shown rather than a profile field: "0" while logged
                    // out or after a failed request, otherwise the last sbcn drawn.
                    intent.putExtra("sbcount", ViewUtils.getText(tvSbcount));
                    startActivity(intent);
                }
                break;
            case R.id.ll_shoucang:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                }
                break;
            // The settings row is the one account entry opened without a login check.
            case R.id.ll_setting:

                startActivity(new Intent(getActivity(), AboutAppActivity.class));
                break;
            case R.id.dzf_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    // The three order rows share OrderActivity and differ only by the int extra
                    // "flag": 1 here, 2 for dsh_layout, 0 for the all-orders row.
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }
                break;
            case R.id.dsh_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                }
                break;
            case R.id.dth_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), OrderAfterSaleActivity.class));
                }
                break;
            case R.id.dpj_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), OrderEvaluateActivity.class));
                }
                break;
            case R.id.qbdd_layout:
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    intent.putExtra("flag", 0);
                    startActivity(intent);
                }
                break;
            case R.id.login_btn:
            case R.id.login_status:
                // Both login views open LoginActivity directly, without checking the current login
                // state.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the profile is requested again each time the fragment comes
        // back.
        if (UserManager.getInstance().checkLogin()) {
            // The dialog is closed in both the success and the failure callback of the request in
            // refrushData.
            showDialog();
            refrushData();
            layoutLogin.setVisibility(View.VISIBLE);
            loginBtn.setVisibility(View.GONE);
            loginStatus.setVisibility(View.GONE);

        } else {
            layoutLogin.setVisibility(View.GONE);
            loginBtn.setVisibility(View.VISIBLE);
            loginStatus.setVisibility(View.VISIBLE);
            // Resets the avatar and all five counters so values from an earlier session do not
            // stay on screen after logout.
            cirAvatar.setImageResource(R.mipmap.me_unlogged_pic);
            tvSpcount.setText("0");
            tvSbcount.setText("0");
            tvJfcount.setText("0");
            tvYhqcount.setText("0");
            tvSccount.setText("0");
        }
    }

    protected void initData() {
        // msg3 is assigned only by a successful GetMyInfo response, so the menu shape depends on
        // whether that happened before initData ran; the list is rebuilt when that response
        // changes msg3 between set and unset.
        if (ToolsUtils.isNotNull(msg3)) {
            // Eight-entry layout. The extra entry sits at index 3. The click handler never uses
            // the stored classes for indices 0 to 3: those indices have their own branches.
            names = new String[]{"体验活动", "社区活动", "我的推广", "抽奖", "订水卡", "子账户", "我的地址", "账户安全"
            };
            icons = new int[]{
                    R.mipmap.user_ic_hd, R.mipmap.user_ic_community, R.mipmap.user_ic_promote, R.mipmap.user_ic_draw, R.mipmap.user_ic_card, R.mipmap.user_ic_account, R.mipmap.user_ic_address, R.mipmap.user_ic_safe
            };
            listclass.add(SbWebActivity.class);
            listclass.add(EvaluateActivity.class);
            listclass.add(EvaluateActivity.class);
            listclass.add(SbWebActivity.class);
            listclass.add(VipActivity.class);
            listclass.add(ChildAccountActivity.class);
            listclass.add(AddressActivity.class);
            listclass.add(AccountActivity.class);
            meItemBeans = new ArrayList<>();
            // The first three flags are false and the rest true. The handler reads the flag only
            // in its last branch, which here covers indices 4 to 7, all true.
            login = new boolean[]{false, false, false, true, true, true, true, true};
            // names.length drives the loop, so icons, login and listclass must each hold at least
            // as many items or the loop throws.
            for (int i = 0; i < names.length; i++) {
                MeItemBean mei = new MeItemBean();
                mei.setName(names[i]);
                mei.setIcon(icons[i]);
                mei.setCheckLogin(login[i]);
                mei.setaClass(listclass.get(i));
                meItemBeans.add(mei);

            }

        } else {
            // Seven-entry layout: the eight-entry layout without index 3, so later entries shift
            // down by one. This is why the two click branches test different indices.
            names = new String[]{"体验活动", "社区活动", "我的推广", "订水卡", "子账户", "我的地址", "账户安全"
            };
            icons = new int[]{
                    R.mipmap.user_ic_hd, R.mipmap.user_ic_community, R.mipmap.user_ic_promote, R.mipmap.user_ic_card, R.mipmap.user_ic_account, R.mipmap.user_ic_address, R.mipmap.user_ic_safe
            };

            listclass.add(SbWebActivity.class);
            listclass.add(EvaluateActivity.class);
            listclass.add(EvaluateActivity.class);
            listclass.add(VipActivity.class);
            listclass.add(ChildAccountActivity.class);
            listclass.add(AddressActivity.class);
            listclass.add(AccountActivity.class);
            meItemBeans = new ArrayList<>();
            login = new boolean[]{false, false, false, true, true, true, true};
            for (int i = 0; i < names.length; i++) {
                MeItemBean mei = new MeItemBean();
                mei.setName(names[i]);
                mei.setIcon(icons[i]);
                mei.setCheckLogin(login[i]);
                mei.setaClass(listclass.get(i));
                meItemBeans.add(mei);

            }

        }


        // A new adapter is built on each call and replaces the previous one on the RecyclerView
        // below.
        meItemAdapter = new MeItemAdapter(getActivity(), meItemBeans, new RecyclerViewItemClickHelp<MeItemBean>() {
            @Override
            public void onItemClick(int i, int position, MeItemBean meItemBean) {

            }

            @Override
            public void onViewClick(int i, MeItemBean meItemBean) {
                // msg3 is tested again at tap time. It matches the current grid because
                // refrushData rebuilds the grid whenever msg3 changes between set and unset.
                if (ToolsUtils.isNotNull(msg3)) {
                    if (i == 0) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            // Index 0 opens a fixed web page with the city id appended, but only
                            // when logged in and the profile's extend is non-null and not "0".
                            // Otherwise the tap does nothing.
                            if (mySelfBean != null && mySelfBean.getExtend() != null && !"0".equals(mySelfBean.getExtend())) {
                                Intent intent = new Intent(getContext(), SbWebActivity.class);
                                intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/memberWater.html?siteid=" + BaseApplication.getInstance().getCityid());
                                startActivity(intent);
                            }
                        }
                    } else if (i == 1) {
                        showToast("暂未开放");
                    } else if (i == 2) {
                        showToast("暂未开放");
                    } else if (i == 3) {
                        Intent intent = new Intent(getContext(), SbWebActivity.class);
                        // With msg3 equal to m and city id c, the extra is "m?siteid=c". This
                        // index opens without a login check, even though its stored flag is true.
                        intent.putExtra("activityid", msg3 + "?siteid=" + BaseApplication.getInstance().getCityid());
                        startActivity(intent);
                    } else {
                        // Covers indices 4 to 7 here: VipActivity, ChildAccountActivity,
                        // AddressActivity and AccountActivity, each started through its stored
                        // class.
                        if (meItemBean.isCheckLogin()) {
                            if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), meItemBean.getaClass());
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), meItemBean.getaClass());
                            startActivity(intent);
                        }
                    }
                } else {
                    // Without msg3 there is no special index 3. Index 3 falls to the last branch
                    // and opens VipActivity after the login check.
                    if (i == 0) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            if (mySelfBean != null && mySelfBean.getExtend() != null && !"0".equals(mySelfBean.getExtend())) {
                                Intent intent = new Intent(getContext(), SbWebActivity.class);
                                intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/memberWater.html?siteid=" + BaseApplication.getInstance().getCityid());
                                startActivity(intent);
                            }
                        }
                    } else if (i == 1) {
                        showToast("暂未开放");
                    } else if (i == 2) {
                        showToast("暂未开放");
                    } else {
                        if (meItemBean.isCheckLogin()) {
                            if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                                Intent intent = new Intent(getActivity(), meItemBean.getaClass());
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), meItemBean.getaClass());
                            startActivity(intent);
                        }
                    }

                }


            }
        });
        // Four columns: eight entries fill two rows, and seven entries leave three in the second
        // row.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerview.setAdapter(meItemAdapter);


    }

    private void refrushData() {
        // A null cached user means no profile can be requested, so the login button is shown
        // instead.
        if (BaseApplication.getInstance().getUser_2() != null) {
            // Disabled while the request runs. It is re-enabled when the request finishes or when
            // no user is cached.
            loginBtn.setEnabled(false);

            // The request is keyed by the cached user's mid and the current city id.
            send(Api.userApi().GetMyInfo("GetMyInfo", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid()), false, new BaseConsumer.ConsumerCallBack() {
                @Override
                public void onSuccess(BaseModelBean baseModelBean) {
                    closeDialog();
                    loginBtn.setEnabled(true);
                    loginBtn.setVisibility(View.GONE);
                    layoutLogin.setVisibility(View.VISIBLE);
                    // Only the first element of the list under "msg" is used.
                    mySelfBean = baseModelBean.getListData("msg", MySelfBean.class).get(0);
                    // Appending "" turns each count into a String for setText, whatever type the
                    // getter returns.
                    tvSpcount.setText(mySelfBean.getDkcn() + "");
                    tvYhqcount.setText(mySelfBean.getYhcn() + "");
                    tvJfcount.setText(mySelfBean.getJfcn() + "");
                    tvSbcount.setText(mySelfBean.getSbcn() + "");
                    tvSccount.setText(mySelfBean.getSccn() + "");
                    GlideUtil.loadCirImageCenterCrop(getContext(), mySelfBean.getHeadUrl(), cirAvatar, R.mipmap.icon_tx, R.mipmap.icon_tx);
                    userNickname.setText(mySelfBean.getNickName());
                    userName.setText("用户名: " + mySelfBean.getUserName());
                    // Whether msg3 held a value is captured before it is overwritten. For example,
                    // the first grid is built with msg3 null (seven entries); if this response
                    // brings a non-empty msg3, false differs from true, so the list is cleared and
                    // eight entries are built. If both values are present or both are absent, the
                    // grid is kept, and index 3 reads the new msg3 at tap time.
                    boolean hadMsg3 = ToolsUtils.isNotNull(msg3);
                    msg3 = baseModelBean.getMsg3();
                    if (hadMsg3 != ToolsUtils.isNotNull(msg3)) {
                        // Needed because initData appends to listclass and then reads it from
                        // index 0.
                        listclass.clear();
                        initData();
                    }
                    // getUser_2 was non-null when the request began. Profile fields are copied
                    // into it and handed to waitUser.
                    User user_2 = BaseApplication.getInstance().getUser_2();
                    user_2.setJfBalance(mySelfBean.getJfcn() + "");
                    user_2.setUserName(mySelfBean.getUserName());
                    user_2.setNickName(mySelfBean.getNickName());
                    user_2.setHeadUrl(mySelfBean.getHeadUrl());
                    UserManager.getInstance().waitUser(user_2);
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    closeDialog();
                    loginBtn.setEnabled(true);

                    // Falls back to the stored user, but only when its mid is non-empty. Counters
                    // show zero because the live values are unknown.
                    User user = UserManager.getInstance().readUser();
                    if (user != null) {
                        if (!StringUtils.empty((user.getMid()))) {
                            GlideUtil.loadCirImageCenterCrop(getContext(), user.getHeadUrl(), cirAvatar, R.mipmap.icon_tx, R.mipmap.icon_tx);
                            userNickname.setText(user.getNickName());
                            userName.setText("用户名: " + user.getUserName());
                            tvSpcount.setText("0");
                            tvYhqcount.setText("0");
                            tvJfcount.setText("0");
                            tvSbcount.setText("0");
                            tvSccount.setText("0");
                            loginBtn.setVisibility(View.GONE);
                            layoutLogin.setVisibility(View.VISIBLE);
                        }
                    }

                }
            });
        } else {
            // No cached user: the logged-in header is hidden and the login button is shown and
            // enabled.
            layoutLogin.setVisibility(View.GONE);
            loginBtn.setVisibility(View.VISIBLE);
            loginBtn.setEnabled(true);
        }
    }


    @Override
    public void viewInit() {
        // On the first call in an instance msg3 is still null, so the seven-entry grid is shown
        // until a response with msg3 arrives.
        initData();
    }

    @Override
    public void dataInit() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void visibleDataInit() {

    }
}
