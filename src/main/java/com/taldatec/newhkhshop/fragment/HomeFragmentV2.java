/*
 * Builds and refreshes a shop home screen: a pull-to-refresh RecyclerView whose content is a stack
 * of virtual-layout sub-adapters, including a banner, an image advert, a four-tile grid with a
 * centre icon, store discounts, zone sections, a back-to-top footer and a floating advert. getData
 * zips two home API calls, parses both replies off the main thread into one map, then on the main
 * thread refills the field lists and rebuilds every sub-adapter through initView.
 * getIndexAdverInfo separately loads the splash-advert list that drives a one-time pop-up dialog
 * and the floating button. Advert taps dispatch on the ClassDet getUrl code. A MessageCenter
 * listener registered in onCreate updates the unread badge and search hint, and a small permission
 * helper gates the QR scanner.
 */
package com.taldatec.newhkhshop.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FloatLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.BaseModelBean;
import com.example.library.fragment.ToTopFragment;
import com.example.library.net.BaseConsumer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GetStoreCouponActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.SearchActivity;
import com.taldatec.newhkhshop.activity.SweepCodeActivity;
import com.taldatec.newhkhshop.activity.WaterActivity;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.adapter.homeV2adapter.HomeStoreDiscountsAdapter;
import com.taldatec.newhkhshop.adapter.homeV2adapter.HomeV2BannerAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeLoveAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeZhuanQuListAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.bean.HomeZhuanQuDet;
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.bean.MiaoSha;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.bean.YiDongBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.DateUtil;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.CustomLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The list fields hold the last parsed server data, and the adapters built in initView read them
 * at bind time, so they are refilled in place before each rebuild rather than replaced.
 */
public class HomeFragmentV2 extends ToTopFragment
{
    /**
     * Passed by reference to HomeV2BannerAdapter, which is why getData refills it with clear and
     * addAll instead of assigning a new list.
     */
    private List<ClassDet> bannerList = new ArrayList<>();// 轮播图
    /**
     * Only element 0 is shown, through initMiaosha; when the list is empty initView leaves the
     * image-advert section out entirely.
     */
    private List<ClassDet> adverList = new ArrayList<>();// 首页多图（倒计时广告）
    /**
     * The grid adapter needs at least four entries, one per tile; with fewer it binds no images
     * and no click handlers.
     */
    private List<ClassDet> waterCenterAdverList = new ArrayList<>(); // 龙珠广告
    /**
     * Only element 0 is used, as the grid's centre image.
     */
    private List<ClassDet> waterCenterIconList = new ArrayList<>(); // 龙珠图标
    /**
     * Drives both the optional subtitle row and the discount list adapter in initView.
     */
    private List<ClassDet> storeYouHuiList = new ArrayList<>(); // 商家优惠

    private List<ClassDet> zhuanquImgList = new ArrayList<>();// 爆款图片
    private List<ClassDet> adverImgList = new ArrayList<>();// 广告位图片
    /**
     * Replaced wholesale by each getIndexAdverInfo reply; element 0 feeds the pop-up dialog, the
     * floating button's visibility and adverClick.
     */
    private List<ClassDet> screenAdver = new ArrayList<>();// 启动页广告

    private List<Water> waterList = new ArrayList<>();//龙珠管理
    private List<Water> waterListnew = new ArrayList<>();//龙珠管理
    private List<com.taldatec.newhkhshop.bean.Class> classList = new ArrayList<>();//分类
    private List<HomeZhuanQu> zhuanquList = new ArrayList<>();//专区管理和下方列表
    /**
     * Its size caps the recycled-view pool for view type 6 in initView.
     */
    private List<HomeLoveShop> loveList = new ArrayList<>();//猜你喜欢
    private List<MiaoSha> miaoList = new ArrayList<>();//秒杀列表
    private List<IntegralDetBean.JfentityBean> integralDetBeans = new ArrayList<>();

    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;

    private CustomLinearLayoutManager layoutManager;
    private BaseApplication app;

    @BindView(R.id.iv_home_capture)
    ImageView ivHomeCapture;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.tv_home_message_count)
    TextView tvHomeMessageCount;
    /**
     * Captured from the layout in viewInit so the badge can be restored after a "99+" update has
     * shrunk its text and fixed its height.
     */
    private float badgeTextSize;
    private int badgeMinHeight;
    Unbinder unbinder;
    private MyVlatoutAdapter singleMiaoShaTimeAdapter;
    private int visibleScrollOffset;
    private String waterImg;
    private int count;
    /**
     * Set true once the splash dialog is shown and reset to false only when a splash advert with a
     * different id arrives, so each distinct advert pops up at most once per fragment instance.
     */
    private boolean isshow;
    private String mid;
    private String storeSrcUrl;
    private String islogin;
    private String flag;
    private String time;
    Dialog dialog;
    View dialogView;
    /**
     * Id of splash advert element 0 from the previous load; null until the first load, so the
     * first advert never resets isshow.
     */
    private String currentAdverId;
    private long downTime = 0;

    /**
     * Used both as the permission request code and as the scanner's activity request code, so one
     * switch case covers both steps.
     */
    public static final int SCAN_REQUEST_CODE = 666;
    /**
     * Updated by setUserVisibleHint only once both init flags are set.
     */
    private boolean isContentCanVScroll = true;

    /**
     * Running sum of every vertical scroll delta, handed to onChildScroll as the current scroll
     * position.
     */
    int mScrollThreshold = 0;
    private DelegateAdapter delegateAdapter;
    // 消息监听
    private MessageCenter.MessageListener messageListener;

    /**
     * List order is the on-screen section order; getIndexAdverInfo relies on the floating advert
     * adapter being the last element.
     */
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    private long refrushTimeMinn = 0;

    /**
     * Overwritten by checkPremission with the latest request code, so onRequestPermissionsResult
     * only handles the most recent request.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is created and registered only while the field is null; onDestroy
        // unregisters it and nulls the field, so a later onCreate registers a fresh one without
        // duplicates.
        if (messageListener == null) {
            messageListener = new MessageCenter.MessageListener() {
                @Override
                public void onMessage(int what, Object data) {
                    // The same code is used to register and unregister, so only this message kind
                    // ever reaches the listener.
                    if (what == 2457) {
                        // The listener can fire before ButterKnife binds the views or after
                        // onDestroyView unbinds them; returning early avoids touching null views.
                        if (tvHomeMessageCount == null || tvHomeSearch == null) return;
                        int messageCount = BaseApplication.getInstance().getMessageCount();
                        if (messageCount == 0) {
                            tvHomeMessageCount.setVisibility(View.GONE);
                        } else {
                            tvHomeMessageCount.setVisibility(View.VISIBLE);
                            // Counts of 99 or more show "99+" at 8.5sp, and the height is forced
                            // to the first value ViewUtils.unDisplayViewSize returns for the
                            // badge; for example 150 unread shows "99+", while 42 shows "42" at
                            // the original size.
                            if (messageCount >= 99) {
                                tvHomeMessageCount.setTextSize(8.5f);
                                tvHomeMessageCount.setText("99+");
                                int[] width = ViewUtils.unDisplayViewSize(tvHomeMessageCount);
                                tvHomeMessageCount.setHeight(width[0]);
                            } else {
                                // Restores the size captured in viewInit; setHeight fixed both the
                                // minimum and the maximum, so both are reset here or a previous
                                // "99+" height would stick.
                                tvHomeMessageCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
                                tvHomeMessageCount.setMinHeight(badgeMinHeight);
                                tvHomeMessageCount.setMaxHeight(Integer.MAX_VALUE);
                                tvHomeMessageCount.setText(messageCount + "");
                            }
                        }
                        // The message payload must be a String (or null, which TextView shows as
                        // empty); any other type throws ClassCastException here.
                        String searchText = (String) data;
                        tvHomeSearch.setText(searchText);
                    }
                }
            };
            MessageCenter.register(2457, messageListener);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps MessageCenter from calling into a destroyed fragment.
        if (messageListener != null) {
            MessageCenter.unRegister(2457, messageListener);
        }
        messageListener = null;
        super.onDestroy();
    }

    @Override
    public void viewInit() {
        super.viewInit();
        // Read once, before any message changes the badge; getMinHeight returns -1 when the
        // minimum is set in lines, so it is clamped to 0.
        badgeTextSize = tvHomeMessageCount.getTextSize();
        badgeMinHeight = Math.max(tvHomeMessageCount.getMinHeight(), 0);
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The direction flag comes from the sign of this delta only: positive dy passes 1,
                // zero or negative passes 0, e.g. deltas 30 then -10 give positions 30 and 20 with
                // flags 1 then 0.
                mScrollThreshold += dy;

                int scrollY = mScrollThreshold;
                if (dy > 0) {
                    onChildScroll(scrollY, 1);
                } else {
                    onChildScroll(scrollY, 0);
                }
            }
        });

        // A pull runs refrushData; getData's success, error and missing-city paths all call
        // finishRefresh, so the spinner always stops.
        refrushlaout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refrushData();
            }
        });
        // Only pull-to-refresh is used; the content has no paged loading.
        refrushlaout.setEnableAutoLoadMore(false);
        refrushlaout.setEnableLoadMore(false);
    }

    @Override
    public void onTopViewClick() {
        contentRecycler.smoothScrollToPosition(0);
    }

    /**
     * getData must run before getIndexAdverInfo because getData assigns app, which
     * getIndexAdverInfo dereferences.
     */
    @Override
    public void dataInit() {
        showDialog();
        getData(); //获取首页数据
        getIndexAdverInfo();
        BaseApplication.UpdateMessageCount();
    }

    /**
     * Same four steps as dataInit.
     */
    @Override
    public void visibleDataInit() {
        showDialog();
        getData(); //获取首页数据
        getIndexAdverInfo();
        BaseApplication.UpdateMessageCount();
    }


    /**
     * Fetches the home advert lists and the zone list in parallel and rebuilds the screen only
     * when both replies parse.
     */
    private void getData() {
        // app is lazily taken from the application singleton here; the other request methods rely
        // on this having run.
        if (app == null) {
            app = BaseApplication.getInstance();
        }

        // Without a city id no request is made; the refresh spinner and loading dialog are closed
        // so the screen does not hang.
        if (app.getCityid() == null) {
            refrushlaout.finishRefresh();
            closeDialog();
            return;
        }

        // mid becomes the logged-in member id, or an empty string when logged out.
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        String cityid=app.getCityid();
        // zip waits for both replies and calls the combiner once with both bodies; an error from
        // either source skips the combiner and reaches onErrorReturn.
        Observable.zip(Api.homeApi().getHomeDataV2("getindexadvert", app.getCityid(), "2"), Api.homeApi().getzq("getzq","1",cityid),
                new BiFunction<String, String, HashMap<String, Object>>() {
                    @Override
                    public HashMap<String, Object> apply(String s, String s2) throws Exception {
                        // Each reply is parsed in its own try block; all puts for the first reply
                        // follow all of its parsing, so "msg" is present only if "msg1" to "msg5"
                        // were put too.
                        HashMap<String, Object> result = new HashMap<>(7);
                        try {
                            BaseModelBean base = transationModelToBase(s);
                            List<ClassDet> banner = base.getListData("msg", ClassDet.class);
                            List<ClassDet> adver = base.getListData("msg1", ClassDet.class);
                            List<ClassDet> waterCenterAdverList = base.getListData("msg2", ClassDet.class);
                            List<ClassDet> waterCenterIconList = base.getListData("msg3", ClassDet.class);
                            List<ClassDet> classDetList = base.getListData("msg4", ClassDet.class);
                            // "msg5" is put in the map but the subscriber never reads it.
                            String imgUrl = (String) base.getData().get("msg5");
                            String storeSrcUrlText = (String) base.getData().get("msg6"); // 商家优惠标题图片链接地址
                            String isLoginText = (String) base.getData().get("msg7"); // 是否登录标志
                            result.put("msg", banner);
                            result.put("msg1", adver);
                            result.put("msg2", waterCenterAdverList);
                            result.put("msg3", waterCenterIconList);
                            result.put("msg4", classDetList);
                            result.put("msg5", imgUrl);
                            // These two fields are written here, off the main thread, and read
                            // later by createSubTitle's bind and nowhere else in this class.
                            storeSrcUrl = storeSrcUrlText;
                            islogin = isLoginText;
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }
                        try {
                            BaseModelBean base= transationModelToBase(s2);
                            List<HomeZhuanQu> homezq=GsonUtil.getInstance().getList(base.getMsg(),HomeZhuanQu.class);
                            result.put("homezq",homezq);
                        } catch (Exception e) {
                            System.out.print(e.getMessage());
                        }
                        return result;
                    }
                }).compose(this.<HashMap<String, Object>>bindToLifecycle()).subscribeOn(Schedulers.io()).onErrorReturn(new Function<Throwable, HashMap<String, Object>>() {
            @Override
            public HashMap<String, Object> apply(Throwable throwable) throws Exception {
                return new HashMap<>();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Object>>() {
            @Override
            public void accept(HashMap<String, Object> stringObjectHashMap) throws Exception {
                // The spinner and dialog close before the data check so that partial or failed
                // replies also end the loading state.
                refrushlaout.finishRefresh();
                closeDialog();
                // Both keys are required, so if either reply failed to parse the previous content
                // stays on screen untouched.
                if (stringObjectHashMap.containsKey("msg") && stringObjectHashMap.containsKey("homezq")) {
                    // Each list is cleared and refilled rather than reassigned so the adapter
                    // instances holding it see the new data.
                    bannerList.clear();
                    bannerList.addAll((Collection<? extends ClassDet>) stringObjectHashMap.get("msg"));
                    adverList.clear();
                    adverList.addAll((Collection<? extends ClassDet>) stringObjectHashMap.get("msg1"));
                    waterCenterAdverList.clear();
                    waterCenterAdverList.addAll((Collection<? extends ClassDet>) stringObjectHashMap.get("msg2"));
                    waterCenterIconList.clear();
                    waterCenterIconList.addAll((Collection<? extends ClassDet>) stringObjectHashMap.get("msg3"));
                    storeYouHuiList.clear();
                    storeYouHuiList.addAll((Collection<? extends ClassDet>) stringObjectHashMap.get("msg4"));
                    zhuanquList.clear();
                    zhuanquList.addAll((Collection<? extends HomeZhuanQu>) stringObjectHashMap.get("homezq"));
                    // Rebuilds the whole adapter stack from the refreshed lists.
                    initView();
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before both initialisation flags are set leave isContentCanVScroll at
        // its current value.
        if (isInitData && isInitView) {
            if (isVisibleToUser) {
                isContentCanVScroll = true;
            } else {
                isContentCanVScroll = false;
            }
        }
    }

    //刷新
    public void refrushData() {
        // Unlike dataInit, this path does not refresh the unread message count.
        showDialog();
        getData();
        getIndexAdverInfo();
    }

    /**
     * 获取启动页多图
     */
    private void getIndexAdverInfo() {
        // Loads the splash advert list, updates the pop-up state and schedules a rebind of the
        // floating advert.
        send(Api.adverApi().getAdddata("GetIndexAdvetInfo", app.getCityid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                screenAdver = baseModel.getListData("msg", ClassDet.class);

                if (screenAdver != null && !screenAdver.isEmpty()) {
                    // A different first-advert id than last time resets isshow, letting the new
                    // advert pop up even if an earlier one was shown.
                    if (currentAdverId != null && !currentAdverId.equals(screenAdver.get(0).getId())) {
                        isshow = false;
                    }
                    currentAdverId = screenAdver.get(0).getId();

                    // The pop-up is only reached through getIsread, which does nothing for
                    // logged-out users.
                    getIsread(screenAdver.get(0).getId());
                }
                // One second after the reply, the last adapter, the floating advert, is rebound so
                // its visibility follows the new screenAdver; if initView has not run yet the list
                // is empty and nothing happens.
                Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 一秒后刷新最后的浮动广告
                        if (screenAdver != null && !screenAdver.isEmpty() && !adapters.isEmpty()) {
                            adapters.get(adapters.size() - 1).notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("HomeCommendFragment", msg);
            }
        });
    }

    /**
     * 获取开屏广告是否已读
     */
    private void getIsread(String id) {
        // Logged-out users never get the pop-up.
        if (!UserManager.getInstance().checkLogin()) return;
        send(Api.adverApi().GetMemberIsSeeAdvert("GetMemberIsSeeAdvert", id, app.getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {
                // Any successful reply shows the dialog when it has not yet been shown; the reply
                // content is not inspected.
                if (!isshow) showAdverDialog();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("HomeCommendFragment", msg);
            }
        });
    }

    /**
     * 开屏广告
     */
    private void showAdverDialog() {
        // The dialog and its view are created once and reused for every later advert.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialog1);
            dialogView = getActivity().getLayoutInflater().inflate(R.layout.pop_ad_layout, null);
        }

        // Returning while showing prevents stacking a second pop-up over the first.
        if (dialog.isShowing()) {
            return;
        }

        // Set before showing so that later getIsread replies do not reopen the dialog.
        isshow = true;
        dialog.setContentView(dialogView);

        dialog.show();
        ImageView close, adverimg;
        close = (ImageView) dialogView.findViewById(R.id.iv_delete_ad);
        adverimg = (ImageView) dialogView.findViewById(R.id.iv_ad_tu);

        // The image always comes from splash advert element 0.
        GlideUtil.loadImageBanner(getActivity(), screenAdver.get(0).getImg(), adverimg, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Tapping the image runs the advert's action, which also marks it read, then closes the
        // dialog.
        adverimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adverClick();


                dialog.cancel();

            }
        });
    }

    /**
     * Dispatches on the getUrl code of splash advert element 0: "0" opens SbWebActivity with the
     * url id, "1" goods detail with pid and cid, "2" the brand page, "4" a category by class
     * number, "6" a fixed web page with the url id appended, "7" the points page after a login
     * check; other codes open nothing. For code "1" with url id "123" and cid "9",
     * GoodsDetailActivity gets pid "123" and cid "9".
     */
    private void adverClick() {
        if (screenAdver == null || screenAdver.isEmpty()) return;
        if ("0".equals(screenAdver.get(0).getUrl())) {
            Intent intent = new Intent(getContext(), SbWebActivity.class);
            intent.putExtra("activityid", screenAdver.get(0).getUrlID());
            getContext().startActivity(intent);
        } else if ("1".equals(screenAdver.get(0).getUrl())) {
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
            intent.putExtra("pid", screenAdver.get(0).getUrlID());
            intent.putExtra("cid", screenAdver.get(0).getCid());
            getContext().startActivity(intent);
        } else if ("2".equals(screenAdver.get(0).getUrl())) {
            Intent intent = new Intent(getContext(), BigBrandActivity.class);
            intent.putExtra("name", "全部");
            intent.putExtra("id", "");
            intent.putExtra("pid", screenAdver.get(0).getUrlID());
            getContext().startActivity(intent);
        } else if ("4".equals(screenAdver.get(0).getUrl())) {
            Intent intent = new Intent(getContext(), ReclassifyActivity.class);
            intent.putExtra("id", screenAdver.get(0).getClassNo());
            getContext().startActivity(intent);
        } else if ("6".equals(screenAdver.get(0).getUrl())) {
            Intent intent = new Intent(context, SbWebActivity.class);
            intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + screenAdver.get(0).getUrlID());
            startActivity(intent);
        } else if ("7".equals(screenAdver.get(0).getUrl())) {
            if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                Intent intent = new Intent(getContext(), IntegralConvertActivity.class);
                getContext().startActivity(intent);
            }
        }

        // Runs after every matched or unmatched code, so any tap on the advert marks it read.
        commitdata(screenAdver.get(0).getId());

    }

    /**
     * 提交广告已读
     */
    private void commitdata(String id) {
        // A logged-out user reports an empty member id.
        if (UserManager.getInstance().checkLogin()) {
            mid = app.getUser_2().getMid();
        } else {
            mid = "";
        }
        // The outcome is ignored; both callbacks are empty.
        send(Api.adverApi().SetMemberAdvert("SetMemberAdvert", id, mid), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModel) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, which the message listener checks before use.
        unbinder.unbind();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initView() {
        // Cleared so a refresh does not append a second copy of every section.
        adapters.clear(); // 清空布局 adapter

        // A new layout manager is created on every rebuild, and the DelegateAdapter below is built
        // over this same instance.
        layoutManager = new CustomLinearLayoutManager(getActivity());
        contentRecycler.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置子View 最大缓存数
        viewPool.setMaxRecycledViews(6, loveList.size());
        //设置子View 共享的缓存池
        contentRecycler.setRecycledViewPool(viewPool);

        //轮播图
        HomeV2BannerAdapter homeV2BannerAdapter = new HomeV2BannerAdapter(context, bannerList, 0);
        LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
        // Each single-row section uses its own helper with one item.
        singleLayoutHelper.setItemCount(1);

        //多图库
        MyVlatoutAdapter singleMiaoShaAdapter = new MyVlatoutAdapter(getActivity(), singleLayoutHelper, R.layout.home_v2_image_adver_view, 1, 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = holder.getView(R.id.advertising_1);
                // Image loading and the click handler for this section both live in initMiaosha.
                initMiaosha(imageView);
            }
        };
        int margin = ToolsUtils.dip2px(context, 15);

        //龍珠管理
        LinearLayoutHelper linearLayoutHelperWater = new LinearLayoutHelper();
        linearLayoutHelperWater.setItemCount(1);

        MyVlatoutAdapter waterAdapter = new MyVlatoutAdapter(getActivity(), linearLayoutHelperWater, R.layout.home_v2_water_grid, 1, 2) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                super.onBindViewHolder(holder, position);
                ImageView img1, img2, img3, img4, center;
                img1 = holder.itemView.findViewById(R.id.iv1);
                img2 = holder.itemView.findViewById(R.id.iv2);
                img3 = holder.itemView.findViewById(R.id.iv3);
                img4 = holder.itemView.findViewById(R.id.iv4);
                center = holder.itemView.findViewById(R.id.center);

                // With fewer than four entries, the tiles stay inflated but blank and without
                // click handlers.
                if (waterCenterAdverList.size() < 4) return;

                GlideUtil.loadImageBanner(getContext(), waterCenterAdverList.get(0).getImg(), img1, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                GlideUtil.loadImageBanner(getContext(), waterCenterAdverList.get(1).getImg(), img2, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                GlideUtil.loadImageBanner(getContext(), waterCenterAdverList.get(2).getImg(), img3, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                GlideUtil.loadImageBanner(getContext(), waterCenterAdverList.get(3).getImg(), img4, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);

                // Returning here also skips every click listener below, so without a centre icon
                // none of the tiles respond to taps.
                if (waterCenterIconList.isEmpty()) return;

                GlideUtil.loadImageCenterCrop(getContext(), waterCenterIconList.get(0).getImg(), center);

                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tile passes its matching list entry to the shared advert dispatch.
                        initAdverClick(waterCenterAdverList.get(0));
                    }
                });
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initAdverClick(waterCenterAdverList.get(1));
                    }
                });
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initAdverClick(waterCenterAdverList.get(2));
                    }
                });
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initAdverClick(waterCenterAdverList.get(3));
                    }
                });
                center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The centre icon opens WaterActivity and sends a "HomeWaterOne" custom
                        // event to the analytics tracker.
                        Intent intent = new Intent(getActivity(), WaterActivity.class);
                        startActivity(intent);
                        MANHitBuilders.MANCustomHitBuilder customBuilder = new MANHitBuilders.MANCustomHitBuilder(
                                "HomeWaterOne");
                        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(customBuilder.build());
                    }
                });

            }
        };

        // Each discount item shows its image and, once login is confirmed, opens the coupon page
        // for that item's id.
        HomeStoreDiscountsAdapter homeStoreDiscountsAdapter = new HomeStoreDiscountsAdapter(getActivity(), storeYouHuiList, 3) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ImageView content = holder.itemView.findViewById(R.id.content);
                // position indexes storeYouHuiList directly, and the final copy is what the click
                // listener later reads.
                GlideUtil.loadImageBanner(context, storeYouHuiList.get(position).getImg(), content, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            Intent intent = new Intent(context, GetStoreCouponActivity.class);
                            intent.putExtra("wid", storeYouHuiList.get(position).getId());
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        new HomeLoveAdapter(getActivity(), 6, loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
            @Override
            public void onItemClick(int position, int viewType, HomeLoveShop shop) {

            }

            @Override
            public void onViewClick(int position, HomeLoveShop shop) {

            }
        });

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setItemCount(1);
        // Leaves a one-pixel gap under the footer row.
        linearLayoutHelper.setMarginBottom(1);

        // 底部返回顶部
        final MyVlatoutAdapter lastAdapter = new MyVlatoutAdapter(getActivity(), linearLayoutHelper, R.layout.home_last_layout, 1, 7) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView returnView = holder.getView(R.id.tv_fanhui_top);
                returnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contentRecycler.smoothScrollToPosition(0);
                    }
                });
                // The params are cast to VirtualLayoutManager's type and forced to 50dp high on
                // every bind.
                VirtualLayoutManager.InflateLayoutParams layoutParams = (VirtualLayoutManager.InflateLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.height = ToolsUtils.dip2px(getContext(), 50);
                holder.itemView.setLayoutParams(layoutParams);
            }
        };

        FloatLayoutHelper floatHelper = new FloatLayoutHelper();
        floatHelper.setAlignType(3);
        // The floating item starts at the default location (0, 250).
        floatHelper.setDefaultLocation(0, 250);

        MyVlatoutAdapter floatAdapter = new MyVlatoutAdapter(context, floatHelper, R.layout.home_float_adver, 1, 8) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView itemView = (ImageView) holder.itemView;
                // Visibility follows screenAdver on every bind; the item shows a fixed local
                // animation, not the advert image.
                if (screenAdver.isEmpty()) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                }
                GlideUtil.loadImageFitCenter(context, R.drawable.anmation1, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the floating item runs the same action as tapping the pop-up
                        // image.
                        adverClick();
                    }
                });
            }
        };

        // Section order: banner, optional image advert, tile grid, optional discount subtitle,
        // discount list, zone sections, footer, floating advert.
        adapters.add(homeV2BannerAdapter);
        if (!adverList.isEmpty()) {
            adapters.add(singleMiaoShaAdapter);
        }
        adapters.add(waterAdapter);
        if (!storeYouHuiList.isEmpty()) {
            // The subtitle is added only when discounts exist, while the discount list adapter
            // itself is always added.
            adapters.add(createSubTitle("商家优惠", Color.parseColor("#faf7fa"), R.mipmap.ellipse_dark, R.mipmap.elipse_light, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }));
        }
        adapters.add(homeStoreDiscountsAdapter);
        // initXinPinView contributes a variable number of adapters, zero to two per zone.
        adapters.addAll(initXinPinView());
        adapters.add(lastAdapter);
        adapters.add(floatAdapter);
        // setAdapters joins the sub-adapters in list order into one adapter for the RecyclerView.
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        contentRecycler.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();

    }

    /**
     * The row binds the storeSrcUrl image, read at bind time, so a later getData shows the new
     * image on the next bind.
     */
    private MyVlatoutAdapter createSubTitle(String title, int bgColor, int leftIcon, int rightIcon, View.OnClickListener listener) {
        LinearLayoutHelper singleHelper = new LinearLayoutHelper();
        singleHelper.setItemCount(1);
        singleHelper.setMarginTop(15);
        return new MyVlatoutAdapter(getActivity(), singleHelper, R.layout.home_v2_sub_title, 1, 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView contentView = holder.getView(R.id.content);
                GlideUtil.loadImageBanner(context,storeSrcUrl,contentView);
            }
        };
    }

    /**
     * Loads adverList element 0 into the view and always attaches a click listener, which returns
     * early when the list is empty.
     */
    private void initMiaosha(ImageView view) {
        if (adverList == null || adverList.size() == 0) {
        } else {
            GlideUtil.loadImageBanner(getContext(), adverList.get(0).getImg(), view, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                if (adverList == null || adverList.isEmpty()) return;
                // An entry with id "284" fetches a web address through getHtmlData after a login
                // check instead of using the code table.
                if ("284".equals(adverList.get(0).getId())) {
                    if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        getHtmlData();
                    }
                } else {
                    ClassDet classDet=adverList.get(0);
                    // Other entries follow the same code table as initAdverClick, e.g. code "4"
                    // opens ReclassifyActivity with the entry's class number.
                    if ("0".equals(classDet.getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", classDet.getUrlID());
                        context.startActivity(intent);
                    } else if ("1".equals(classDet.getUrl())) {
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("pid", classDet.getUrlID());
                        intent.putExtra("cid", classDet.getCid());
                        context.startActivity(intent);
                    } else if ("2".equals(classDet.getUrl())) {
                        Intent intent = new Intent(context, BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", classDet.getUrlID());
                        context.startActivity(intent);
                    } else if ("4".equals(classDet.getUrl())) {
                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("id", classDet.getClassNo());
                        context.startActivity(intent);
                    } else if ("6".equals(classDet.getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + classDet.getUrlID());
                        context.startActivity(intent);
                    } else if ("7".equals(classDet.getUrl())) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            Intent intent = new Intent(context, IntegralConvertActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void getHtmlData() {
        YiDongBean yiDongBean = new YiDongBean();
        yiDongBean.setuPhone(BaseApplication.getInstance().getUser_2().getTel());
        yiDongBean.setStoreId("YOUR_STORE_ID");
        // The same timestamp string goes into both the body and the signature so the two agree.
        String requestTime = DateUtil.getSecondTimestampTwo() + "";
        yiDongBean.setRequestTime(requestTime);
        // The signature is the MD5 of phone, then timestamp, then the Base64 of the store id: for
        // phone p and time t it hashes p + t + base64(storeId).
        yiDongBean.setSign(ToolsUtils.getMD5Str(BaseApplication.getInstance().getUser_2().getTel() + requestTime + StringUtils.strToBase64("YOUR_STORE_ID")));
        String json = GsonUtil.getInstance().toString(yiDongBean);
        RequestParams params = new RequestParams("https://partner.example/api/output/cyurl");
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A reply without a "data" key throws JSONException and shows the retry toast.
                    String url = (String) jsonObject.get("data");
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", url);
                    context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请求失败，请稍后重试");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors show the same retry toast as an unreadable reply.
                showToast("请求失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds the adapters for each zone in list order: a title-image row, then a product list only
     * when the zone's msg1 list is non-empty; two zones where the second has an empty msg1 give
     * three adapters.
     */
    private List<DelegateAdapter.Adapter> initXinPinView() {
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        for (final HomeZhuanQu qu : zhuanquList) {
            if (qu != null) {
                LinearLayoutHelper singleLayoutHelper = new LinearLayoutHelper();
                singleLayoutHelper.setItemCount(1);
                singleLayoutHelper.setMarginTop(15);

                //专区标题图片
                MyVlatoutAdapter actionAdverTitleAdapter = new MyVlatoutAdapter(getActivity(), singleLayoutHelper, R.layout.home_v2_sub_title_image, 1, 3) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        ImageView imageView = (ImageView) holder.itemView;
                        // The zone's title is loaded as an image address.
                        GlideUtil.loadImageBanner(getContext(), qu.getTitle(), imageView, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                    }
                };
                adapters.add(actionAdverTitleAdapter);
            }
            if (qu.getMsg1() != null && !qu.getMsg1().isEmpty()) {
                ArrayList<HomeZhuanQuDet> homeZhuanQuDetList = qu.getMsg1();
                // The list adapter receives the zone's own items and no click helper.
                HomeZhuanQuListAdapter adapter1 = new HomeZhuanQuListAdapter(getContext(), 4, homeZhuanQuDetList, null);
                adapters.add(adapter1);
            }
        }
        return adapters;

    }

    /**
     * Builds a one-row adapter that shows adverImgList element 0, binding only when the list holds
     * at least two entries.
     */
    private MyVlatoutAdapter initActionAdverTitleImg() {

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setItemCount(1);
        MyVlatoutAdapter actionAdverAdapter = new MyVlatoutAdapter(context, linearLayoutHelper, R.layout.home_commend_action_adver_layout, 1, 10) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (adverImgList == null || adverImgList.isEmpty() || adverImgList.size() <= 1) return;
                final ClassDet classDet = adverImgList.get(0);
                ImageView iv = holder.getView(R.id.top_image);
                GlideUtil.loadImageBanner(context, classDet.getImg(), iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initAdverClick(classDet);
                    }
                });
            }
        };
        return actionAdverAdapter;
    }


    /**
     * Same code table as adverClick but for any entry and without marking it read; unknown codes
     * do nothing.
     */
    private void initAdverClick(ClassDet classDet) {
        if ("0".equals(classDet.getUrl())) {
            Intent intent = new Intent(context, SbWebActivity.class);
            intent.putExtra("activityid", classDet.getUrlID());
            context.startActivity(intent);
        } else if ("1".equals(classDet.getUrl())) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("pid", classDet.getUrlID());
            intent.putExtra("cid", classDet.getCid());
            context.startActivity(intent);
        } else if ("2".equals(classDet.getUrl())) {
            Intent intent = new Intent(context, BigBrandActivity.class);
            intent.putExtra("name", "全部");
            intent.putExtra("id", "");
            intent.putExtra("pid", classDet.getUrlID());
            context.startActivity(intent);
        } else if ("4".equals(classDet.getUrl())) {
            Intent intent = new Intent(context, ReclassifyActivity.class);
            intent.putExtra("id", classDet.getClassNo());
            context.startActivity(intent);
        } else if ("6".equals(classDet.getUrl())) {
            Intent intent = new Intent(context, SbWebActivity.class);
            intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + classDet.getUrlID());
            context.startActivity(intent);
        } else if ("7".equals(classDet.getUrl())) {
            if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                Intent intent = new Intent(context, IntegralConvertActivity.class);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.fl_home_system_message, R.id.iv_home_capture, R.id.tv_home_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_home_system_message:
                // 系统消息
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MassageDetActivity.class));
                }
                break;
            // 扫描购物
            case R.id.iv_home_capture:
                // 登录判断
                if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    // Scanning requires login and then camera plus storage permissions; the scan
                    // starts from onPremissionSuccess.
                    checkPremission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, SCAN_REQUEST_CODE);
                }
                break;
            case R.id.tv_home_search:
                Intent intent = new Intent(context, SearchActivity.class);
                // The search page opens with the current hint text, trimmed.
                intent.putExtra("searchname", tvHomeSearch.getText().toString().trim());
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    protected final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    protected final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    protected final String CAMERA = Manifest.permission.CAMERA;
    protected final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    @Override
    public void onRestart() {
    }

    /**
     * On API 23 and above, checks each permission and stops at the first one not granted; if all
     * are granted it succeeds at once, otherwise it requests the whole set. Below 23 it succeeds
     * directly. For camera granted and read storage denied, the loop stops at index 1 and all
     * three are requested.
     */
    public void checkPremission(String[] permissions, int request_code) {


        // Stored so the result callback can match this request.
        REQUEST_CODE_ASK_PERMISSIONS = request_code;
        if (Build.VERSION.SDK_INT >= 23) {

            int[] grantResults = new int[permissions.length];
            boolean isAll = true;
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = ContextCompat.checkSelfPermission(context, permissions[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                onPremissionSuccess(request_code);
            } else {
                requestPermissions(permissions, request_code);
            }
        } else {
            onPremissionSuccess(request_code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // An empty result, as when the request is interrupted, counts as a failure.
            boolean isAll = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                onPremissionSuccess(requestCode);
            } else {
                onPremissionFail(requestCode);
            }
        }
        // The base class still receives every result, including ones not matched here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the scan code is handled: the scanner accepts QR codes only, uses camera 0 without a
     * beep, saves the barcode image and shows an empty prompt; the result returns to the host
     * activity under SCAN_REQUEST_CODE.
     */
    public void onPremissionSuccess(int request_code) {
        switch (request_code) {
            case SCAN_REQUEST_CODE:
                new IntentIntegrator(this.getActivity())
                        .setCaptureActivity(SweepCodeActivity.class)
                        .setRequestCode(SCAN_REQUEST_CODE)
                        .setPrompt("")
                        .setDesiredBarcodeFormats("QR_CODE")
                        .setCameraId(0)
                        .setBeepEnabled(false)
                        .setBarcodeImageEnabled(true)
                        .initiateScan();
                break;
        }
    }

    public void onPremissionFail(int request_code) {
        switch (request_code) {
            case SCAN_REQUEST_CODE:
                // The same camera message is shown even when only a storage permission was denied.
                showToast("请您开启相机权限");
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; ButterKnife then binds the annotated fields, and the
        // Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
