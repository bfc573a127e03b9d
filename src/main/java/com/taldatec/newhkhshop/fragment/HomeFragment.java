/*
 * Shows the shop home screen: a city picker, a search box, a QR-scan button, a message badge, and
 * a tab strip over a pager with one page per product category. Categories are fetched for the
 * current city in getclassdata, and each successful load rebuilds the fragments list and a fresh
 * adapter from the list of categories. The inner adapter reads those two lists directly, so they
 * must stay index-aligned. A scanned code goes to checkIsCard, which branches into the
 * membership-card flow (isCard, getVipData) or into isNotCard, which may open a web page or place
 * an order via getAddressData and CommitOrder. Two MessageCenter ids registered in onCreate
 * refresh the badge or reload the screen.
 */
package com.taldatec.newhkhshop.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.example.library.net.RxUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.CityActivity;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
import com.taldatec.newhkhshop.activity.PayTypeActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.SearchActivity;
import com.taldatec.newhkhshop.activity.SweepCodeActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.Class;
import com.taldatec.newhkhshop.bean.PayOrderBean;
import com.taldatec.newhkhshop.bean.SaoMaBean;
import com.taldatec.newhkhshop.bean.VipUserCardInfoBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.vip.ComfrimCardInfoActivity;
import com.taldatec.newhkhshop.vip.RechargeVipActivity;
import com.taldatec.newhkhshop.vip.VipScanOptionsActivity;
import com.taldatec.newhkhshop.widget.MyViewPage;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 首页
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnActivityRestartCallFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutRes; ButterKnife then fills the @BindView fields, so
        // those fields stay null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_layout;
    }

    /**
     * Bound by ButterKnife rather than found in viewInit. The load callbacks null-check these
     * because a reply can arrive after onDestroyView has unbound them.
     */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.try_again)
    Button tryAgain;
    /**
     * 用户选择城市
     */
    private LinearLayout ll_cityname;
    private TextView tv_cityname;
    /**
     * Set from the city picker's result in onActivityResult.
     */
    private String id;
    /**
     * 首页的搜索按钮，和扫描二维码按钮，以及消息
     */
    private EditText tv_home_search;
    private ImageView iv_home_capture;
    private FrameLayout fl_massage;
    private TextView tv_massagecount;
    /**
     * Original pixel text size and minimum height of the badge, captured in viewInit before any
     * resizing, so a count below 99 can restore the normal look after a "99+" shrink.
     */
    private float badgeTextSize;
    private int badgeMinHeight;

    /**
     * 首页分类指示器
     */
    private SlidingTabLayout tl_1;
    /**
     * 首页viewPage
     */
    private MyViewPage vp_hoem;

    //相关的配置参数
    private ArrayList<Class> list = new ArrayList<>();// 分类标题
    /**
     * Pages for the pager, kept at the same indexes as list because the adapter takes titles from
     * list and pages from here.
     */
    private List<Fragment> fragments;// 分类标题对应的fragment
    private MyFragmentPagerAdapter pagerAdapter;

    private int REQUEST_CODE_ASK_PERMISSIONS = 10;
    /**
     * True while a category request is in flight; together with loadMissTime it stops overlapping
     * loads.
     */
    private boolean isLoadData = false;

    private List<AddressBean> addressBeans = new ArrayList<>();

    /**
     * Created and registered once in onCreate, and unregistered in onDestroy so MessageCenter does
     * not call into a destroyed fragment.
     */
    private MessageCenter.MessageListener messageListener;

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bound views are null
        // afterwards.
        unbinder.unbind();
        showLogE("home 销毁视图");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);//关闭Fragment自动存储
        // The null check ensures one listener per fragment instance, so the two ids are registered
        // only once.
        if (messageListener == null) {
            messageListener = new MessageCenter.MessageListener() {
                @Override
                public void onMessage(int id, Object obj) {
                    // Id 2457 redraws the badge from the application's message count, using the
                    // same rules as onResume. The message object is taken as a String and written
                    // into the search box.
                    if (id == 2457) {
                        int count = BaseApplication.getInstance().getMessageCount();
                        if (count == 0) {
                            tv_massagecount.setVisibility(View.GONE);
                        } else {
                            tv_massagecount.setVisibility(View.VISIBLE);
                            // Counts of 99 or more show "99+" at 8.5 sp. For example, 120 shows
                            // "99+" and 5 shows "5".
                            if (count >= 99) {
                                tv_massagecount.setTextSize(8.5f);
                                tv_massagecount.setText("99+");
                                int[] size = ViewUtils.unDisplayViewSize(tv_massagecount);
                                tv_massagecount.setHeight(size[0]);
                            } else {
                                tv_massagecount.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                                tv_massagecount.setMinHeight(badgeMinHeight);
                                tv_massagecount.setMaxHeight(Integer.MAX_VALUE);
                                tv_massagecount.setText("" + count);
                            }
                        }
                        String searchname=(String)obj;
                        tv_home_search.setText(searchname);
                    }else if(id==291){
                        if(!StringUtils.empty(BaseApplication.getInstance().getCityid())){
                            viewInit();
                            dataInit();
                        }

                    }
                }
            };
            MessageCenter.register(2457, messageListener);
            MessageCenter.register(291, messageListener);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkPermission() {
        // Both camera and storage access must be granted. Otherwise they are requested and false
        // is returned, so the scan does not start on this tap, and the result handler below does
        // not start it either.
        if (Build.VERSION.SDK_INT >= 21) {
            int permission1 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            int permission2 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission2 == PackageManager.PERMISSION_GRANTED && permission1 == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // The loop stops at the first denied permission and nothing else is done with the
            // result.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    break;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the badge each time the fragment resumes. This block matches the listener and
        // visibleDataInit and must be changed together with them.
        int count = BaseApplication.getInstance().getMessageCount();
        if (count == 0) {
            tv_massagecount.setVisibility(View.GONE);
        } else {
            tv_massagecount.setVisibility(View.VISIBLE);
            if (count >= 99) {
                tv_massagecount.setTextSize(8.5f);
                tv_massagecount.setText("99+");
                int[] size = ViewUtils.unDisplayViewSize(tv_massagecount);
                tv_massagecount.setHeight(size[0]);
            } else {
                tv_massagecount.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                tv_massagecount.setMinHeight(badgeMinHeight);
                tv_massagecount.setMaxHeight(Integer.MAX_VALUE);
                tv_massagecount.setText("" + count);
            }
        }
    }

    @Override
    public void viewInit() {
        showLogE("home 创建视图");
        ll_cityname = (LinearLayout) rootView.findViewById(R.id.ll_cityname);
        tv_cityname = (TextView) rootView.findViewById(R.id.tv_cityname);
        tv_home_search = (EditText) rootView.findViewById(R.id.tv_home_search);
        iv_home_capture = (ImageView) rootView.findViewById(R.id.iv_home_capture);
        fl_massage = (FrameLayout) rootView.findViewById(R.id.fl_home_system_message);
        tv_massagecount = (TextView) rootView.findViewById(R.id.tv_home_message_count);
        // The badge's size is read here, before anything resizes it, so later restores return to
        // the layout's own values.
        badgeTextSize = tv_massagecount.getTextSize();
        // Clamped at 0 so a negative value from getMinHeight is never passed back to setMinHeight.
        badgeMinHeight = Math.max(tv_massagecount.getMinHeight(), 0);
        tl_1 = (SlidingTabLayout) rootView.findViewById(R.id.tl_1);
        vp_hoem = (MyViewPage) rootView.findViewById(R.id.vp_shopclass);
        // A new empty list each time viewInit runs, for example when message 291 reruns it. The
        // adapter below therefore starts with zero pages until getclassdata succeeds.
        fragments = new ArrayList<>();

        ll_cityname.setOnClickListener(this);
        iv_home_capture.setOnClickListener(this);
        fl_massage.setOnClickListener(this);
        tv_home_search.setOnClickListener(this);
        tv_cityname.setOnClickListener(this);

        tv_cityname.setText(BaseApplication.getInstance().getCityname());

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        vp_hoem.setAdapter(pagerAdapter);

        // The retry button on the error layout reruns the whole data load.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataInit();
            }
        });

    }

    @Override
    public void dataInit() {
        getclassdata();//获取分类
        // Asks the application to refresh the message count, which is later shown by the badge
        // code.
        BaseApplication.UpdateMessageCount();
    }

    @Override
    public void visibleDataInit() {
        if (UserManager.getInstance().checkLogin()) {
            // This may be called before viewInit has found the badge view, so it returns early in
            // that case.
            if (tv_massagecount == null) return;
             int count = BaseApplication.getInstance().getMessageCount();
            if (count == 0) {
                tv_massagecount.setVisibility(View.GONE);
            } else {
                tv_massagecount.setVisibility(View.VISIBLE);
                if (count >= 99) {
                    tv_massagecount.setTextSize(8.5f);
                    tv_massagecount.setText("99+");
                    int[] size = ViewUtils.unDisplayViewSize(tv_massagecount);
                    tv_massagecount.setHeight(size[0]);
                } else {
                    tv_massagecount.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                    tv_massagecount.setMinHeight(badgeMinHeight);
                    tv_massagecount.setMaxHeight(Integer.MAX_VALUE);
                    tv_massagecount.setText("" + count);
                }
            }

        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the pages so the adapter reports zero pages once detached.
        fragments.clear();
    }

    @Override
    public void onDestroy() {
        if (messageListener != null) {
            MessageCenter.unRegister(2457, messageListener);
            MessageCenter.unRegister(291, messageListener);
        }
        messageListener = null;
        // A transaction is begun here but is not committed.
        getChildFragmentManager().beginTransaction().remove(this);
        super.onDestroy();
    }

    /**
     * 移除子FragmentManager中已有的fragment
     */
    private void clearFragment() {
        // Lists every fragment the pager has already attached to the child manager, so old
        // category pages are gone before new ones are added.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commit();
        // Runs the removal at once rather than later, so it is finished before the new adapter is
        // set.
        getChildFragmentManager().executePendingTransactions();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // 切换分类fragment
    public void setItem(String no) {
        // Finds the first category whose number equals no and shows that page. Because the "推荐"
        // entry has an empty number, setItem("") selects page 0. Nothing happens if no category
        // matches.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClassNo().equals(no)) {
                vp_hoem.setCurrentItem(i);
                if (BaseApplication.getInstance().getUser_2() != null) {
                    // When a match is found and the cached user's points balance parses above
                    // zero, a dialog reminds them that points can be used.
                    if (Double.valueOf(BaseApplication.getInstance().getUser_2().getJfBalance()) > 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("积分优惠");
                        builder.setMessage("您当前拥有" + BaseApplication.getInstance().getUser_2().getJfBalance() +
                                "积分，积分可用于购买非桶装水产品时抵扣现金，记得使用喔！");
                        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
                break;
            }
        }

    }

    // 分类数据加载的时间与状态
    private long loadMissTime = 0;
    /**
     * Set false when there is no city id and true after a successful load.
     */
    private boolean dataFlag = false;

    public void getclassdata() {
        // No city id means no request. The screen then waits for message 291 or another call.
        if (StringUtils.empty(BaseApplication.getInstance().getCityid())) {
            dataFlag = false;
            showLogE("无分站信息");
            return;
        }
        long current = System.currentTimeMillis();
        // Skips the call while a request is running or if the last one started under 700 ms ago.
        // For example, a second tap 300 ms after the first is dropped.
        if (isLoadData || current - loadMissTime < 700) {
            return;
        }
        isLoadData = true;
        loadMissTime = System.currentTimeMillis();
        showLogE("home 加载数据一次");
        Observable ob = Api.homeApi().getclass("getclass", BaseApplication.getInstance().getCityid());
        // The network is checked after the request object is built. On failure the in-flight flag
        // is reset so a later attempt is not blocked.
        if (!checkNetwork()) {
            isLoadData = false;
            showToast("网络不可用，请检查您的网络连接");
            return;
        }
        RxUtils.init(ob).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                Log.d("BaseActivity", "Complete");
            }
        }).subscribe(new BaseConsumer(new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                showLogE("home 加载成功");
                if (contentLayout != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                }
                if (llError != null) {
                    llError.setVisibility(View.GONE);
                }
                isLoadData = false;
                dataFlag = true;
                // Replaces list with the server's categories, then inserts the local "推荐" entry at
                // index 0.
                list = bean.getListData("msg", Class.class);
                Class com = new Class();
                com.setClassName("推荐");
                com.setClassNo("");
                com.setId("");
                list.add(0, com);
                // Page 0 is selected and the old child fragments are removed before the list is
                // rebuilt, so the pager never shows pages from the previous city.
                vp_hoem.setCurrentItem(0);
                clearFragment();
                fragments.clear();

                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {// 推荐fragment
                        // The recommended page is built only when the server returned at least one
                        // category, and it gets that first category as its argument. With 3 server
                        // categories A, B and C, list has 4 entries and the pages are
                        // recommended(A), shop(A), shop(B), shop(C). With none, list has 1 entry
                        // and no pages are made.
                        if (list.size() > 1) {
                            HomeCommendFragment fragment = new HomeCommendFragment();
                            Bundle args = new Bundle();
                            args.putSerializable("arg", list.get(1));
                            fragment.setArguments(args);
                            fragments.add(fragment);
                        }
                    } else {//商城分类fragment
                        HomeShopFragment fragment = new HomeShopFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("arg", list.get(i));
                        fragment.setArguments(args);
                        fragments.add(fragment);
                    }

                }
                // A new adapter is set on every load. Its getItemPosition answer makes the pager
                // drop any page it still holds.
                pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
                vp_hoem.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                // Keeps every category page alive off screen, so switching tabs does not recreate
                // them.
                vp_hoem.setOffscreenPageLimit(fragments.size());
                // The tab strip must be attached after the adapter is set, because it reads page
                // titles and counts from it.
                tl_1.setViewPager(vp_hoem);

                tl_1.setCurrentTab(0);
                tl_1.onPageSelected(0);

            }

            @Override
            public void onFail(int code, String error) {
                isLoadData = false;
                showLogE("home 加载出错");
                // The error layout replaces the content only when no pages exist yet. If a reload
                // fails after an earlier success, the old pages stay on screen.
                if (fragments == null || fragments.isEmpty()) {
                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.GONE);
                    }
                    if (llError != null) {
                        llError.setVisibility(View.VISIBLE);
                    }
                    showLogE("home 加载出错 , 显示 重试");
                }
            }
        }));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_search:
                Intent intent2 = new Intent(getActivity(), SearchActivity.class);
                intent2.putExtra("searchname", tv_home_search.getText().toString().trim());
                startActivity(intent2);
                break;
            // From API 23 the scan first needs the permission check. Below that it goes straight
            // to the login check. Either path starts a QR-only scan on camera 0 with request code
            // 1, no beep, and a saved barcode image.
            case R.id.iv_home_capture://进入扫码页面
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkPermission()) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity()).setCaptureActivity(SweepCodeActivity.class);
                            intentIntegrator.setRequestCode(1);
                            intentIntegrator.setPrompt("");
                            intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
                            intentIntegrator.setCameraId(0);
                            intentIntegrator.setBeepEnabled(false);
                            intentIntegrator.setBarcodeImageEnabled(true);
                            intentIntegrator.initiateScan();
                        }
                    }
                } else {
                    if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity()).setCaptureActivity(SweepCodeActivity.class);
                        intentIntegrator.setRequestCode(1);
                        intentIntegrator.setPrompt("");
                        intentIntegrator.setDesiredBarcodeFormats("QR_CODE");
                        intentIntegrator.setCameraId(0);
                        intentIntegrator.setBeepEnabled(false);
                        intentIntegrator.setBarcodeImageEnabled(true);
                        intentIntegrator.initiateScan();
                    }
                }
                break;
            case R.id.ll_cityname:
            case R.id.tv_cityname:
                Intent intent = new Intent(getActivity(), CityActivity.class);
                intent.putExtra("name", tv_cityname.getText().toString().trim());
                // Opens the city picker with request code 100. The reply is handled in
                // onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.fl_home_system_message:
                // When the user is not logged in, no break is reached here, so control falls into
                // default and nothing more happens.
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    Intent intent4 = new Intent(getActivity(), MassageDetActivity.class);
                    startActivity(intent4);
                    break;
                }

            default:
                break;
        }
    }

    /**
     * 接收返回的城市信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request whose result code is 200 is taken as a city pick, whatever the request code.
        // The returned id is kept, the name is shown, and the message count is refreshed.
        if (resultCode == 200) {
            id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            tv_cityname.setText(name);
            BaseApplication.UpdateMessageCount();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 扫到会员卡时的处理
     */
    private void isCard(final String result) {
        getVipData(result);
    }

    private void getVipData(final String result) {
        // Fetches card data for the logged-in user in the current city.
        Observable ob = Api.userApi().ShowCardQRCode("ShowCardQRCode", UserManager.getInstance().readUser().getMid(), BaseApplication
                .getInstance().getCityid(), UserManager.getInstance().readUser().getType());
        send(ob, true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                String msg = bean.getMsg();
                String msg1 = bean.getMsg1();
                ArrayList<VipUserCardInfoBean> listMap = bean.getListData("msg2", VipUserCardInfoBean.class);
                String water = bean.getMsg3();
                // If the card returned for the user equals the scanned one, the scan-options
                // screen opens; otherwise the recharge screen opens. Both get the same extras.
                if (result.equals(msg)) {
                    Intent intent = new Intent(context, VipScanOptionsActivity.class);
                    intent.putExtra("ccardId", msg);
                    intent.putExtra("cardId", result);
                    intent.putExtra("cardNum", msg1);
                    intent.putExtra("cardList", listMap);
                    intent.putExtra("water", water);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, RechargeVipActivity.class);
                    intent.putExtra("ccardId", msg);
                    intent.putExtra("cardId", result);
                    intent.putExtra("cardNum", msg1);
                    intent.putExtra("cardList", listMap);
                    intent.putExtra("water", water);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int code, String error) {
                // Any failure opens the card-confirmation screen with only the scanned id.
                Intent intent = new Intent(context, ComfrimCardInfoActivity.class);
                intent.putExtra("cardId", result);
                startActivity(intent);
            }
        });
    }

    private void isNotCard(String result) {
        // Empty text and the literal text "null" are rejected before any other test.
        if ("".equals(result) || "null".equals(result) || result == null) {
            ToolsUtils.showToast(getActivity(), "内容不存在1");
        } else if (result.contains("hkhsc")) {
            Intent intent = new Intent(getActivity(), SbWebActivity.class);
            intent.putExtra("activityid", result + "&mid=" + UserManager.getInstance().readUser().getMid()
                    + "&siteid=" + BaseApplication.getInstance().getCityid());
            getActivity().startActivity(intent);
        } else {
            JSONObject jsonObject = null;

            try {
                // Any other text must parse as a JSON object with a "type" field. Only type 1
                // continues, as a SaoMaBean order via getAddressData; other types do nothing. Text
                // that fails to parse, or lacks the field, ends in the third toast.
                jsonObject = new JSONObject(result);
                if (jsonObject.getString("type") != null) {
                    int type = jsonObject.getInt("type");
                    if (type == 1) {
                        SaoMaBean sb = GsonUtil.getInstance().getModel(result, SaoMaBean.class);
                        getAddressData(sb);
                    }
                } else {
                    ToolsUtils.showToast(getActivity(), "内容不存在2");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToolsUtils.showToast(getActivity(), "内容不存在3");
            }


        }
    }

    /**
     * Asks the server whether the scanned text is a card. Any failure, whatever its code, sends
     * the text down the non-card path.
     */
    public void checkIsCard(final String url) {
        Observable ob = Api.userApi().IsCard("IsCard", url);
        send(ob, false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                isCard(url);
            }

            @Override
            public void onFail(int code, String error) {
                isNotCard(url);

            }
        });
    }

    private void CommitOrder(String aid, final SaoMaBean sb) {
        // Places an order for the scanned products, using the given address, the current city and
        // the scan's uid. Most fields are sent empty.
        Observable ob = Api.shopcarApi().CreateOrder("createorder", BaseApplication.getInstance().getCityid(), sb.getPids(), sb.getUrls(), sb.getNums(),
                BaseApplication.getInstance().getUser_2().getMid(), aid, "", "", "", "", "", "", "", "", "", "", "5", sb.getUid());
        send(ob, true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // On success, the order's total, trade code, id, timeout info and the scanned urls
                // are passed on to payment selection.
                PayOrderBean pb = bean.getData("msg", PayOrderBean.class);
                Intent intent = new Intent(getActivity(), PayTypeActivity.class);
                intent.putExtra("money", pb.getTotalMoney());
                intent.putExtra("ordercode", pb.getTradCode());
                intent.putExtra("oid", pb.getId());
                intent.putExtra("type", "1");
                intent.putExtra("url", sb.getUrls());
                intent.putExtra("timeout", pb.getTradinfo());
                startActivity(intent);
            }

            @Override
            public void onFail(int code, String error) {
                showToast(error);
            }
        });
    }

    private void getAddressData(final SaoMaBean sb) {
        Observable observable = Api.userApi().GetMyAddress("GetMyAddress", BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid());
        send(observable, new BaseConsumer.ConsumerCallBack() {
            // Held on this callback instance, so each address request starts with no address
            // chosen.
            private String aid;

            @Override
            public void onSuccess(BaseModelBean bean) {
                // The cached address list is refilled from the reply, and the first address marked
                // default is used. With no default address, a dialog is shown and no order is
                // placed.
                addressBeans.clear();
                addressBeans.addAll(bean.getListData("msg", AddressBean.class));
                for (int i = 0; i < addressBeans.size(); i++) {
                    if (addressBeans.get(i).isIsDefault()) {
                        aid = addressBeans.get(i).getId();
                        break;
                    }
                }
                if (ToolsUtils.isNotNull(aid)) {
                    CommitOrder(aid, sb);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("您当前没有默认地址,请设置默认地址");
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

            }

            @Override
            public void onFail(int code, String error) {
                showToast(error);
            }
        });
    }


    @Override
    public void onRestart(Bundle extra) {
        // Passes the activity restart on to the first page only, and only if that page implements
        // this callback. Null is passed as the extra.
        if(fragments==null || fragments.isEmpty()){
            return;
        }
        if(fragments.get(0) instanceof OnActivityRestartCallFragment){
            ((OnActivityRestartCallFragment)fragments.get(0)).onRestart(null);
        }
    }

    @Override
    public void onRestart() {
    }

    // PagerAdapter
    class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Both counts come from the outer fields, so the pager reflects whatever getclassdata
            // last put in fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from list at the same index, which relies on list and fragments being
            // aligned.
            return list.get(position).getClassName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as removed makes each data change rebuild all pages instead of
            // reusing the old ones.
            return POSITION_NONE;
        }
    }

}
