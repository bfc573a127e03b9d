/*
 * Runs the app's four-tab main screen: a pager holds the home, category, cart and personal-center
 * fragments, and the bottom tab views switch pages and are restyled on each selection, either from
 * local drawables or from tab images and colors fetched from the server. onCreate starts several
 * asynchronous loads (tab images, cart count, a popup advert, and a version check after two
 * seconds), then registers a MessageCenter listener and a local broadcast receiver that onDestroy
 * removes again. Later intents and scan results are routed either to a tab with its matching popup
 * advert, or through a chain of network calls (card check, card data or address lookup, order
 * creation) that ends by starting another activity. The listimg, list, listad and addressBeans
 * fields are replaced or refilled whenever their requests succeed, so what they hold depends on
 * which responses have already arrived.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.bolt.FragmentRestart;
import com.example.library.manager.ActivityManager;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.api.GlobalApi;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.CarCountBean;
import com.taldatec.newhkhshop.bean.HomeImgBean;
import com.taldatec.newhkhshop.bean.PayOrderBean;
import com.taldatec.newhkhshop.bean.SaoMaBean;
import com.taldatec.newhkhshop.bean.SplashBean;
import com.taldatec.newhkhshop.bean.TanAdBean;
import com.taldatec.newhkhshop.bean.VipUserCardInfoBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.dialog.ShopCarClearDialog;
import com.taldatec.newhkhshop.fragment.HomeCommendFragment1;
import com.taldatec.newhkhshop.fragment.HomeConputFragment;
import com.taldatec.newhkhshop.fragment.HomeFragmentV2;
import com.taldatec.newhkhshop.fragment.MeFragment;
import com.taldatec.newhkhshop.fragment.OrderWaterFragment;
import com.taldatec.newhkhshop.fragment.ShopCarFragment2;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ExampleUtil;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.vip.ComfrimCardInfoActivity;
import com.taldatec.newhkhshop.vip.RechargeVipActivity;
import com.taldatec.newhkhshop.vip.VipScanOptionsActivity;
import com.taldatec.newhkhshop.widget.UnSlideViewPager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab order is fixed by the fragments list as 0 home, 1 category, 2 cart, 3 me; onRestart,
 * setitem, onNewIntent, exit, onPageChange and onViewClicked all rely on these indices.
 */
public class MainActivity2 extends BaseActivity {

    @BindView(R.id.iamge_home)
    ImageView iamgeHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.iamge_fenlei)
    ImageView iamgeFenlei;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.layout_fenlei)
    LinearLayout layoutFenlei;
    @BindView(R.id.iamge_car)
    ImageView iamgeCar;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.layout_car)
    LinearLayout layoutCar;
    @BindView(R.id.iamge_user)
    ImageView iamgeUser;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Pager that shows the four tab fragments; only tab clicks, intents, the back key and
     * onRestart set its current item in this class.
     */
    @BindView(R.id.viewpager)
    UnSlideViewPager viewpager;

    /**
     * 首页fragment
     */
    private HomeFragmentV2 homeFragment;
    /**
     * 新版本首页推荐fragment
     */
    private HomeCommendFragment1 homeCommendFragment1;
    /**
     * 分类fragment
     */
    private HomeConputFragment classifyFragment;
    /**
     * 购物车fragment
     */
    private ShopCarFragment2 shopCarFragment;
    /**
     * 个人中心fragment
     */
    private MeFragment meFragment;

    /**
     * Backing list handed to FragmentViewPagerAdapter; onRestart clears and refills it in the same
     * order and then notifies the adapter, so the list must always hold the four fragments at
     * their tab indices.
     */
    private List<Fragment> fragments;

    private OrderWaterFragment orderWaterFragment;

    /**
     * City id captured in onCreate; onRestart compares it with the application's current city and
     * rebuilds the pages only when the two differ.
     */
    private String cityid;
    //购物车数量
    private ArrayList<CarCountBean> list = new ArrayList<>();
    /**
     * True between onResume and onPause; it is public and static so it can be read without a
     * reference to this activity.
     */
    public static boolean isForeground = false;
    /**
     * Static double-press flag for exit(): the first back press on the home tab sets it and a
     * Timer clears it 2000 ms later, so a second press inside that window ends the app.
     */
    private static boolean isExit = false;
    private MessageReceiver mMessageReceiver;
    /**
     * Server tab styling; while empty, tabs use local drawables, and once filled, entries 0 to 3
     * supply each tab's normal and selected image, normal and selected color, and label.
     */
    private ArrayList<HomeImgBean> listimg = new ArrayList<>();
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Request code that links the permission request in checkPermission to the branch in
     * onRequestPermissionsResult that fetches the launch advert.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;
    /**
     * Intent extra keys read by MessageReceiver.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    private static final int MSG_SET_ID = 1003;
    private String mid;
    private MessageCenter.MessageListener messageListener;
    /**
     * Popup adverts from isshowdialog; an entry is shown when its order index string equals the
     * trigger passed in.
     */
    private ArrayList<TanAdBean> listad = new ArrayList<>();
    /**
     * Set while an advert dialog is on screen and cleared by the dialog's dismiss listener, so
     * repeated isshowdialog calls cannot stack dialogs.
     */
    private boolean isShowAdDialog = false;
    /**
     * Refilled by each getAddressData response and scanned there for the default address.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();

    public MainActivity2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind so the bound views exist, and every
        // view access below depends on that binding.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
        setImmerseLayout();
        setContentView(R.layout.activity_main_2);
        ButterKnife.bind(this);
        // The tab image request starts before the pager is built; its result is only read later,
        // by the check just after pager setup and by onPageChange.
        getimgdata();
        homeFragment = new HomeFragmentV2();
        homeCommendFragment1 = new HomeCommendFragment1();
        classifyFragment = new HomeConputFragment();
        shopCarFragment = new ShopCarFragment2();
        meFragment = new MeFragment();
        fragments = new ArrayList<Fragment>();
        fragments.add(homeFragment);
        fragments.add(classifyFragment);
        fragments.add(shopCarFragment);
        fragments.add(meFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(fragments, getSupportFragmentManager());
        // A limit of 4 covers all four pages, so every fragment stays attached and switching tabs
        // does not rebuild any of them.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(viewPagerAdapter);
        // Every page selection restyles all tabs and broadcasts the new index, whether it came
        // from a tab click, an intent or code.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int id, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                onPageChange(index);

                // Sends the selected index as the data of MessageCenter code 272 to whatever
                // listeners are registered for that code.
                MessageCenter.pushMessage(272, index);


            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The home tab is styled here by hand because the pager starts on item 0 and the page
        // listener fires only on a change, so onPageChange does not run for the first page.
        if (listimg.isEmpty()) {
            iamgeHome.setImageResource(R.mipmap.icon_bql_shouye_pass);
            tvHome.setTextColor(getResources().getColor(R.color.color_no_007));
        } else {
            // Uses the selected image and color of entry 0 when the tab list has already arrived
            // by this point.
            GlideUtil.loadImage(this, listimg.get(0).getOnimg(), iamgeHome);
            tvHome.setTextColor(Color.parseColor(listimg.get(0).getOncolor()));

            tvHome.setText(listimg.get(0).getName());

        }

        setAlias();
        setTag();
        // Snapshot for the city comparison in onRestart.
        cityid = BaseApplication.getInstance().getCityid();


        registerMessageReceiver();
        viewpager.setCurrentItem(0);
        // The version check is delayed two seconds; the timer runs on the io scheduler and the
        // callback is moved to the main thread before GlobalApi is called.
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        GlobalApi.getAppVersion(MainActivity2.this, false);
                    }
                });
        //获取购物车的数据
        getcarcount();
        // Order index "1" is the advert shown on the home tab, here at startup and again when a
        // type "2" intent returns to home.
        isshowdialog("1");
        //监听购物车数量变化
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int what, Object data) {
                int count = (int) data;

                if (count > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(String.valueOf(count));
                } else {
                    tvCount.setVisibility(View.INVISIBLE);
                }
            }
        };
        // The same listener instance is kept in a field so onDestroy can unregister exactly this
        // registration.
        MessageCenter.register(4097, messageListener);
    }

    /**
     * 获取首页底部图片得数据
     */
    private void getimgdata() {
        // On failure listimg keeps its previous value, so the tabs go on using whichever styling
        // they had.
        send(Api.homeApi().gettabbarlist("gettabbarlist", "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Replaces the list reference instead of filling it; the cast needs getListData to
                // return an ArrayList, or a ClassCastException is thrown.
                listimg = (ArrayList<HomeImgBean>) bean.getListData("msg", HomeImgBean.class);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * Returns true when both storage permissions are already held or the device is below Lollipop;
     * otherwise it requests both and returns false, and the user's answer arrives in
     * onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int write = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int read = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this activity's storage request is examined; results for every request code are
        // still passed to the superclass afterwards.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            boolean readPermission = grantResults.length > 0;
            // Any single denial blocks the advert fetch. An empty grantResults array (request
            // interrupted) counts as not granted.
            for (int permission : grantResults) {
                //有权限被拒绝
                if (permission == PackageManager.PERMISSION_DENIED) {
                    readPermission = false;
                    break;
                }
            }
            if (readPermission) {
                //全部授权后获取App启动画面广告
                getNextLaunchAdverMode();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Without a login the member id is sent as an empty string, so the count request still goes
     * out for the current city.
     */
    private void getcarcount() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else mid = "";
        send(Api.storeGoodsApi().getCarCount("getshopcarcount", BaseApplication.getInstance().getCityid(), mid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                list.clear();
                // The cleared list is replaced by the parsed one, so the badge reflects only the
                // latest response; a failed request leaves the badge as it was.
                list = (ArrayList<CarCountBean>) bean.getListData("msg", CarCountBean.class);
                if (list.isEmpty()) {
                    tvCount.setVisibility(View.INVISIBLE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                    // For example 150 entries show "99", 12 show "12", and an empty list hides the
                    // badge above.
                    if (list.size() > 99) {
                        tvCount.setText("99");
                    } else
                        tvCount.setText(String.valueOf(list.size()));

                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        if (viewpager.getCurrentItem() == 2) {
            if (shopCarFragment != null && shopCarFragment instanceof OnActivityRestartCallFragment)
                shopCarFragment.onRestart(null);
        } else if (viewpager.getCurrentItem() == 3) {
            if (meFragment != null && meFragment instanceof FragmentRestart) {
                meFragment.onRestart();
            }
        }
        Fragment oldHome = fragments.get(0);
        // An unchanged city ends the method here, so the rebuild, the code 291 message and the
        // message count update below run only after a city switch.
        if (cityid.equals(BaseApplication.getInstance().getCityid())) return;
        cityid = BaseApplication.getInstance().getCityid();
        // The pager is moved to home first, then the list is refilled with the same fragment
        // instances in tab order; only a null home fragment is recreated.
        viewpager.setCurrentItem(0);
        fragments.clear();
        if (homeFragment == null) homeFragment = new HomeFragmentV2();
        fragments.add(0, homeFragment);
        fragments.add(classifyFragment);
        fragments.add(shopCarFragment);
        fragments.add(meFragment);
        // The adapter is told the list changed so it reads the rebuilt list again, and the
        // offscreen limit is reset to the list size, which is 4 here.
        viewPagerAdapter.notifyDataSetChanged();
        viewpager.setOffscreenPageLimit(fragments.size());
        // Code 291 is pushed without data, followed by the application's message count update.
        MessageCenter.pushMessage(291);
        BaseApplication.UpdateMessageCount();

    }

    @Override
    protected void onPause() {
        isForeground = false;
        // Setting the transition here applies the same enter and exit animations used in onCreate
        // when this screen is left.
        overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
        super.onPause();
    }

    /**
     * Public entry point that jumps to the cart tab and offers the popup advert with order index
     * "3".
     */
    public void setitem() {
        viewpager.setCurrentItem(2);
        isshowdialog("3");
    }

    /**
     * 是否需要弹窗
     *
     * @param str
     */
    public void isshowdialog(String str) {
        send(Api.adverApi().getmenuadvert("getmenuadvert", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                listad.clear();
                listad = (ArrayList<TanAdBean>) bean.getListData("msg", TanAdBean.class);

                if (!listad.isEmpty()) {
                    for (int i = 0; i < listad.size(); i++) {
                        // The order index is compared as a string, so "03" would not match "3".
                        if (listad.get(i).getOrderIndex().equals(str)) {
                            if (isShowAdDialog) return;
                            isShowAdDialog = true;
                            ShopCarClearDialog.ShowAdDialog(MainActivity2.this, listad.get(i), new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    isShowAdDialog = false;
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without extras are ignored; those with a "type" extra choose the tab and the
        // advert trigger.
        if (intent == null) return;
        if (intent.getExtras() == null) return;
        showLogE("onNewIntent");
        try {
            String type = intent.getStringExtra("type");
            // Type "1" opens the cart with advert "4", but only when checkLoginSkipLogin returns
            // true; type "2" opens home with advert "1"; type "4" opens the personal center with
            // advert "5"; type "3" and any other value change nothing.
            if ("1".equals(type)) {
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    isshowdialog("4");
                    viewpager.setCurrentItem(2);
                }
            } else if ("2".equals(type)) {
                isshowdialog("1");
                viewpager.setCurrentItem(0);
            } else if ("4".equals(type)) {
                isshowdialog("5");
                viewpager.setCurrentItem(3);
            } else if ("3".equals(type)) {

            }
        }catch (Exception e){
            // Any exception while routing is logged with its message, and the intent is otherwise
            // dropped.
            showLogE("main2  new intent  错误 "+e.getMessage());
        }

    }

    private class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;//如果Fragment没有改变,条目总数也没有改变,复写此方法会导致重新加载
        }
    }

    /**
     * Restyles all four tabs: every tab is first reset to its unselected look, then the tab at
     * position is given its selected look. A position outside 0 to 3 leaves every tab unselected.
     */
    private void onPageChange(int position) {


        if (listimg.isEmpty()) {
            iamgeHome.setImageResource(R.drawable.tab_icon_home_nor);
            iamgeFenlei.setImageResource(R.drawable.tab_icon_quan_nor);
            iamgeCar.setImageResource(R.drawable.tab_icon_car_nor);
            iamgeUser.setImageResource(R.drawable.tab_icon_me_nor);
            tvHome.setTextColor(getResources().getColor(R.color.new_color_no_002));
            tvFenlei.setTextColor(getResources().getColor(R.color.new_color_no_002));
            tvCar.setTextColor(getResources().getColor(R.color.new_color_no_002));
            tvUser.setTextColor(getResources().getColor(R.color.new_color_no_002));
            switch (position) {
                case 0:
                    iamgeHome.setImageResource(R.drawable.tab_icon_home_sel);
                    tvHome.setTextColor(getResources().getColor(R.color.new_color_no_003));
                    break;
                case 1:
                    iamgeFenlei.setImageResource(R.drawable.tab_icon_quan_sel);
                    tvFenlei.setTextColor(getResources().getColor(R.color.new_color_no_003));
                    break;
                case 2:
                    iamgeCar.setImageResource(R.drawable.tab_icon_car_sel);
                    tvCar.setTextColor(getResources().getColor(R.color.new_color_no_003));
                    break;

                case 3:
                    iamgeUser.setImageResource(R.drawable.tab_icon_me_sel);
                    tvUser.setTextColor(getResources().getColor(R.color.new_color_no_003));
                    break;
            }
        } else {
            // The server branch needs at least four entries in listimg and color strings that
            // Color.parseColor accepts (such as "#RRGGBB"); otherwise an exception is thrown. It
            // also rewrites each tab label from the entry names.
            GlideUtil.loadImage(this, listimg.get(0).getImg(), iamgeHome);
            GlideUtil.loadImage(this, listimg.get(1).getImg(), iamgeFenlei);
            GlideUtil.loadImage(this, listimg.get(2).getImg(), iamgeCar);
            GlideUtil.loadImage(this, listimg.get(3).getImg(), iamgeUser);
            tvHome.setTextColor(Color.parseColor(listimg.get(0).getColor()));
            tvFenlei.setTextColor(Color.parseColor(listimg.get(1).getColor()));
            tvCar.setTextColor(Color.parseColor(listimg.get(2).getColor()));
            tvUser.setTextColor(Color.parseColor(listimg.get(3).getColor()));

            tvHome.setText(listimg.get(0).getName());
            tvFenlei.setText(listimg.get(1).getName());
            tvCar.setText(listimg.get(2).getName());
            tvUser.setText(listimg.get(3).getName());
            switch (position) {
                // For example position 2 loads entry 2's selected image into the cart icon and
                // sets the cart label to entry 2's selected color.
                case 0:
                    GlideUtil.loadImage(this, listimg.get(0).getOnimg(), iamgeHome);
                    tvHome.setTextColor(Color.parseColor(listimg.get(0).getOncolor()));
                    break;
                case 1:
                    GlideUtil.loadImage(this, listimg.get(1).getOnimg(), iamgeFenlei);
                    tvFenlei.setTextColor(Color.parseColor(listimg.get(1).getOncolor()));
                    break;
                case 2:
                    GlideUtil.loadImage(this, listimg.get(2).getOnimg(), iamgeCar);
                    tvCar.setTextColor(Color.parseColor(listimg.get(2).getOncolor()));
                    break;

                case 3:
                    GlideUtil.loadImage(this, listimg.get(3).getOnimg(), iamgeUser);
                    tvUser.setTextColor(Color.parseColor(listimg.get(3).getOncolor()));
                    break;
            }
        }

    }


    /**
     * The back key is handed to exit() only on its first down event, so held repeats are ignored;
     * the superclass is not called and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
        }
        return false;
    }

    /**
     * On any tab other than home, back returns to home. On home, the first press shows a toast and
     * opens a 2000 ms window, and a second press inside it calls ActivityManager.AppExit(); for
     * example presses at 0 s and 1.5 s exit the app, while presses at 0 s and 2.5 s show the toast
     * twice.
     */
    private void exit() {
        if (viewpager.getCurrentItem() != 0) {
            viewpager.setCurrentItem(0);
            return;
        }
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // 2秒后重置退出状态
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {
            ActivityManager.AppExit();
        }
    }


    @Override
    protected void onResume() {
        isForeground = true;

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, the local broadcast receiver and the code
        // 4097 listener, before the superclass is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        MessageCenter.unRegister(4097, messageListener);
        super.onDestroy();
    }

    //for receive customer msg from jpush server
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent through that manager inside
     * this app process reach the receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Home and personal center switch pages directly; category and cart switch only when
     * checkLoginSkipLogin returns true. Each switch that changes the page fires onPageSelected,
     * which restyles the tabs.
     */
    @OnClick({R.id.layout_home, R.id.layout_fenlei, R.id.layout_car, R.id.layout_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_home:
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_fenlei:
                if (UserManager.getInstance().checkLoginSkipLogin(this))
                    viewpager.setCurrentItem(1);
                break;
            case R.id.layout_car:
                if (UserManager.getInstance().checkLoginSkipLogin(this))
                    viewpager.setCurrentItem(2);
                break;
            case R.id.layout_user:
                viewpager.setCurrentItem(3);
                break;
        }
    }

    private void setTag() {
        if (UserManager.getInstance().checkLogin()) {
            String tag = BaseApplication.getInstance().getUser_2().getMid();
            if (TextUtils.isEmpty(tag)) return;
            String[] sArray = tag.split(",");
            Set<String> tagSet = new LinkedHashSet<String>();
            for (String sTagItme : sArray) {

                if (!ExampleUtil.isValidTagAndAlias(sTagItme)) return;
                tagSet.add(sTagItme);
            }
        }


    }

    private void setAlias() {
        if (UserManager.getInstance().checkLogin()) {
            String alias = BaseApplication.getInstance().getUser_2().getMid();
            if(TextUtils.isEmpty(alias)) return;

            if(!ExampleUtil.isValidTagAndAlias(alias)) return;
        }

    }

    /**
     * Caches the next launch advert in the "APP" preferences. "splash" becomes "video" when the
     * first item's image path ends in ".mp4", which also starts the download, "picture" for any
     * other path, and "NULL" when the list is empty or the request fails. "splash_value" holds the
     * whole list as JSON.
     */
    private void getNextLaunchAdverMode() {
        send(Api.adverApi().getLbAdvert("getLbAdvert", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                List<SplashBean> listData = bean.getListData("msg", SplashBean.class);
                SharedPreferences.Editor edit = getSharedPreferences("APP", 0).edit();
                if (!listData.isEmpty()) {
                    SplashBean mSplashBean = listData.get(0);
                    if (mSplashBean.getImg().endsWith(".mp4")) {
                        edit.putString("splash", "video");
                        dolowndPicVideo(mSplashBean.getImg());
                    } else {
                        edit.putString("splash", "picture");
                    }
                    //splash_value 启动页面的值
                    edit.putString("splash_value", GsonUtil.getInstance().toString(listData));
                } else {
                    //没有启动页广告
                    edit.putString("splash", "NULL");
                }
                // The display time from msg1 is stored even when there is no advert, and commit
                // writes all keys synchronously in one step.
                edit.putString("splash_time", bean.getMsg1());
                //启动页显示时间存储，表中msg1字段的值
                edit.commit();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                SharedPreferences.Editor edit = getSharedPreferences("APP", 0).edit();
                edit.putString("splash", "NULL");
                edit.commit();
            }
        });
    }

    /**
     * Downloads the video into Constants.HEAD_DOWNLOAD_PATH under the last path segment of
     * imgPath; for example "a/b/c.mp4" is saved as "c.mp4".
     */
    private void dolowndPicVideo(final String imgPath) {
        // 1-1. 创建下载的目标文件夹路径
        String downloadPatch = Constants.HEAD_DOWNLOAD_PATH;
        File filesDir = new File(downloadPatch);
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        // 1-2. 创建下载的文件
        final String[] videoNameMp4 = imgPath.split("/");
        String fileName = videoNameMp4[videoNameMp4.length - 1];

        // A path without any "/" splits into itself, so the name equals the whole path and nothing
        // is downloaded.
        if (imgPath.equals(fileName)) return;

        final File mp4url = new File(filesDir, fileName);
        // A file left from an earlier download is deleted; FileOutputStream below creates it again
        // before writing.
        if (mp4url.exists()) {
            mp4url.delete();
        } else {
            try {
                mp4url.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 2-1. 发送请求 获取InputStream 读写下载
        Api.homeApi().apiGET(imgPath).subscribeOn(Schedulers.newThread()) // 子线程进行网络请求
                .unsubscribeOn(Schedulers.io()) // 在io线程取消订阅
                // 2-2. 通过接口能获得InputStream和二进制流，服务器开启文件下载流
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // 切回主线程
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
                .subscribe(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputstream) throws Exception {
                        // 3. 读写文件，具体file写入逻辑可根据具体需求做变更
                        byte[] fs = null;
                        int byteread = 0;
                        inputstream.available();
                        FileOutputStream fileOutputStream = new FileOutputStream(mp4url);
                        // 每次读取的最大字节1Mb
                        fs = new byte[1024 * 1024];
                        int bytes = fs.length;

                        try {
                            // Copies in chunks of up to 1 MiB until read returns -1 (or 0); the
                            // finally block closes both streams whether or not the copy finished.
                            while ((byteread = inputstream.read(fs, 0, bytes)) > 0) {
                                fileOutputStream.write(fs, 0, byteread);
                            }

                        } catch (Exception e) {

                        } finally {
                            inputstream.close();
                            fileOutputStream.close();
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with RESULT_OK is treated as a QR scan: its "SCAN_RESULT" extra is checked as
        // a card, and a result without extras shows a toast instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = "";
            if (bundle != null) {
                scanResult = bundle.getString("SCAN_RESULT");
                checkIsCard(scanResult);
            } else {
                showToast("不正确的二维码");
            }

        }
    }

    /**
     * The IsCard call decides the branch: success goes to the card flow in getVipData, and
     * failure, whatever its error code, treats the scanned text as an activity link or an order
     * code in isNotCard.
     */
    public void checkIsCard(final String result) {
        send(Api.userApi().IsCard("IsCard", result), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                isCard(result);
            }
            @Override
            public void onFail(int errorCode, String msg) {
                isNotCard(result);

            }
        });
    }
    private void isCard(String result){
        getVipData(result);
    }


    /**
     * Loads the logged-in user's card data: msg is the card id, msg1 the amount, msg2 the card
     * list and msg3 the value passed as "water". If the scanned text equals that card id,
     * VipScanOptionsActivity opens; otherwise RechargeVipActivity opens with the same extras. A
     * failed request opens ComfrimCardInfoActivity with only the scanned id.
     */
    private void getVipData(final String result){
        send(Api.userApi().ShowCardQRCode("ShowCardQRCode",UserManager.getInstance().readUser().getMid(),
                BaseApplication.getInstance().getCityid(), UserManager.getInstance().readUser().getType()), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                String ccardId = bean.getMsg();
                String money = bean.getMsg1();
                List<VipUserCardInfoBean> cardList = bean.getListData("msg2",VipUserCardInfoBean.class);
                String water = bean.getMsg3();
                if(result.equals(ccardId)){
                    //不需要激活 直接扫码
                    Intent intent = new Intent(context,VipScanOptionsActivity.class);
                    intent.putExtra("ccardId",ccardId);
                    intent.putExtra("cardId",result);
                    intent.putExtra("cardNum",money);//余额
                    // The cast to Serializable needs the list returned by getListData to implement
                    // it, or a ClassCastException is thrown here.
                    intent.putExtra("cardList", (Serializable) cardList);
                    intent.putExtra("water", water);
                    startActivity(intent);
                }else {
                    //需要激活
                    Intent intent = new Intent(context,RechargeVipActivity.class);
                    intent.putExtra("ccardId",ccardId);
                    intent.putExtra("cardId",result);
                    intent.putExtra("cardNum",money);//金额
                    intent.putExtra("cardList", (Serializable) cardList);
                    intent.putExtra("water", water);
                    startActivity(intent);
                }
            }
            @Override
            public void onFail(int errorCode, String msg) {
                Intent intent = new Intent(context, ComfrimCardInfoActivity.class);
                intent.putExtra("cardId",result);
                startActivity(intent);

            }
        });
    }

    private void isNotCard(String result) {
        // Null, empty and the literal text "null" all end in the "内容不存在1" toast.
        if(!"".equals(result)&&!"null".equals(result)&&null!=result){
            // Text containing "hkhsc" opens SbWebActivity with the member id and city appended;
            // for example "x?id=7" becomes "x?id=7&mid=<member id>&siteid=<city id>".
            if(result.contains("hkhsc")){
                // 直接跳转活动
                Intent intent1 = new Intent(this, SbWebActivity.class);
                intent1.putExtra("activityid", result+"&mid="+ UserManager.getInstance().readUser().getMid() +"&siteid="+ BaseApplication.getInstance().getCityid());
                startActivity(intent1);
            }else {
                try {
                    // Any other text must be a JSON object; invalid JSON, a missing "type" key or
                    // a non-numeric type throw JSONException and show "内容不存在3", while a type other
                    // than 1 does nothing.
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getString("type")!=null) {
                        if (jsonObject.getInt("type") == 1) {
                            SaoMaBean saoma = GsonUtil.getInstance().getModel(result, SaoMaBean.class);
                            getAddressData(saoma);
                        }
                    } else {
                        ToolsUtils.showToast(this,"内容不存在2");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToolsUtils.showToast(this,"内容不存在3");
                }
            }
        }else {
            ToolsUtils.showToast(this,"内容不存在1");
        }
    }
    /**
     * Loads the user's addresses and uses the first one marked as default to place the order; with
     * no default address a dialog asks the user to set one, and a failed request shows nothing.
     */
    private void getAddressData(final SaoMaBean sb ){
        send(Api.userApi().GetMyAddress("GetMyAddress", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            // Field of this callback object, so every getAddressData call starts with no address
            // id.
            private String aid;

            @Override
            public void onSuccess(BaseModelBean bean) {
                addressBeans.clear();
                addressBeans.addAll(bean.getListData("msg", AddressBean.class));
                for(int i = 0; i< addressBeans.size(); i++){
                    if(addressBeans.get(i).isIsDefault()){
                        aid = addressBeans.get(i).getId();
                        break;
                    }
                }
                if(ToolsUtils.isNotNull(aid)) CommitOrder(aid,sb);
                else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this.context);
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
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Creates the order from the scanned product ids, urls and quantities plus the chosen address
     * and the fixed "5" argument. On success PayTypeActivity opens with the order total, trade
     * code, order id, type "1", the scanned urls and the trade info passed as "timeout"; on
     * failure the server message is shown as a toast.
     */
    private void CommitOrder(String aid, final SaoMaBean sb ) {
        send(Api.shopcarApi().CreateOrder("createorder", BaseApplication.getInstance().getCityid(),
                sb.getPids(), sb.getUrls(), sb.getNums(), BaseApplication.getInstance().getUser_2().getMid(), aid,
                "", "", "", "", "", "", "", "", "", "", "5", sb.getUid()), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                PayOrderBean poBean = bean.getData("msg",PayOrderBean.class);
                Intent intent1 = new Intent(MainActivity2.this, PayTypeActivity.class);
                intent1.putExtra("money", poBean.getTotalMoney());
                intent1.putExtra("ordercode", poBean.getTradCode());
                intent1.putExtra("oid", poBean.getId());
                intent1.putExtra("type", "1");
                intent1.putExtra("url", sb.getUrls());
                intent1.putExtra("timeout", poBean.getTradinfo());
                startActivity(intent1);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }
}
