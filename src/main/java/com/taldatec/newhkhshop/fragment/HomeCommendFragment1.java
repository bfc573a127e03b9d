/*
 * Shows a home screen with a header (city name, search text, unread-message badge), an
 * auto-playing banner and a two-column product grid, all inside one scroll view. getData sends two
 * independent requests keyed by the current city id. One fills list1 and rebuilds the banner; the
 * other fills waterList and rebuilds the grid adapter, and each success replaces its list
 * wholesale. A MessageCenter listener registered in onViewCreated lets other code update the badge
 * and search text or trigger a reload, and onDestroyView unregisters it before the views are
 * unbound. Scroll offsets are forwarded to onChildScroll, and top clicks scroll back to the
 * origin.
 */
package com.taldatec.newhkhshop.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.fragment.ToTopFragment;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.CityActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.adapter.homeadapter.WarterAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.GridDividerItemDecoration;
import com.taldatec.newhkhshop.widget.ObservableScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class HomeCommendFragment1 extends ToTopFragment {

    /**
     * Created in onViewCreated and registered for codes 2457 and 291. Null means not registered,
     * and onDestroyView restores null so a recreated view registers a fresh listener.
     */
    private MessageCenter.MessageListener messageListener;
    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.ll_cityname)
    LinearLayout llCityname;
    @BindView(R.id.tv_home_search)
    EditText tvHomeSearch;
    @BindView(R.id.iv_home_capture)
    ImageView ivHomeCapture;
    @BindView(R.id.tv_home_message_count)
    TextView tvHomeMessageCount;
    @BindView(R.id.fl_home_system_message)
    FrameLayout flHomeSystemMessage;
    @BindView(R.id.ll_title_home1)
    LinearLayout llTitleHome1;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.water_listview)
    RecyclerView waterListview;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.uptotoplayout)
    LinearLayout uptotoplayout;
    private CustomAlertDialog alertDialog;
    /**
     * Banner entries from the advert request. Banner click positions index straight into this
     * list, so it must stay in the same order as the images handed to the banner.
     */
    private ArrayList<ClassDet> list1=new ArrayList<>();
    /**
     * Products for the grid. The same list instance is passed to each new WarterAdapter and is
     * cleared and refilled on every successful load.
     */
    private ArrayList<Water>waterList=new ArrayList<>();
    private WarterAdapter warterAdapter;
    /**
     * Kept so a reload can remove the previous divider before adding a new one; otherwise each
     * getData would stack another spacing decoration.
     */
    private GridDividerItemDecoration waterDivider;
    private BaseApplication app;
    /**
     * Member id sent with the product request; it is an empty string when nobody is logged in.
     */
    private String mid;
    Unbinder unbinder;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns true when the camera permission is already held. Otherwise it starts the system
     * request and returns false, so the caller must wait for onRequestPermissionsResult before
     * using the camera.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= 21) {
            int permission1 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);

            if (permission1 != PackageManager.PERMISSION_GRANTED) { // 没有相机权限，申请相机权限
                this.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            for (int index = 0; index < grantResults.length && grantResults[index] != PackageManager.PERMISSION_DENIED; index++) {
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // The dialog and the listener are released before super and unbind run, while the bound
        // views still exist. This means no message can reach a nulled view field.
        alertDialog.close();
        if (messageListener != null) {
            MessageCenter.unRegister(2457, messageListener);
            MessageCenter.unRegister(291, messageListener);
        }
        messageListener = null;
        super.onDestroyView();
        // Nulls every @BindView field; anything touching them after this point would fail.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps a single registration per view lifetime, since onDestroyView clears
        // the field.
        if (messageListener == null){
            messageListener = new MessageCenter.MessageListener() {
                @Override
                public void onMessage(int whatMsg, Object contentObj) {
                    // Code 2457 redraws the badge from the application's message count (0 hides
                    // it, 3 shows "3") and puts contentObj into the search box. Code 291 reloads
                    // both the banner and the grid.
                    if (whatMsg== 2457){
                        int count = BaseApplication.getInstance().getMessageCount();
                        if (count==0){
                            tvHomeMessageCount.setVisibility(View.GONE);
                        }else {
                            tvHomeMessageCount.setVisibility(View.VISIBLE);
                            tvHomeMessageCount.setText(""+count);
                        }
                        // Senders of 2457 must pass a String; any other type throws
                        // ClassCastException here.
                        String skey = (String) contentObj;
                        tvHomeSearch.setText(skey);
                    }else if (whatMsg==291){
                        getData();
                    }
                }
            };
            MessageCenter.register(2457,messageListener);
            MessageCenter.register(291,messageListener);
        }
    }

    @Override
    public void viewInit() {
        super.viewInit();
        app = BaseApplication.getInstance();
        alertDialog = new CustomAlertDialog(getContext());
        // The dialog is shown and scheduled to close after 500 ms, so it only covers the first
        // moment of loading.
        alertDialog.show();
        alertDialog.closeByDelay(500);
       scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // flag is 1 while the content moves down (y grows, e.g. oldy 200 to y 260) and 0
                // otherwise, including when only x changed.
                int flag = 0;
                if (y>oldy){
                    flag = 1;
                }
                onChildScroll(y, flag);
            }
        });
        // The cast assumes uptotoplayout sits inside a LinearLayout. 110dp is converted to pixels
        // by screen density, about 330px at density 3.
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) uptotoplayout.getLayoutParams();
        lp.height=ToolsUtils.dip2px(getContext(),110);
        uptotoplayout.setLayoutParams(lp);
    }

    @Override
    public void onTopViewClick() {
        // fling(0) replaces any running fling before the smooth scroll to the top, so leftover
        // momentum does not fight it.
        scrollview.fling(0);
        scrollview.smoothScrollTo(0, 0);
    }

    @Override
    public void dataInit() {
        // First load when the fragment initialises its data.
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Same header refresh as onResume, run when the fragment becomes visible.
        tvCityname.setText(BaseApplication.getInstance().getCityname());
        int count = BaseApplication.getInstance().getMessageCount();
        if (count==0){
            tvHomeMessageCount.setVisibility(View.GONE);
        }else {
            tvHomeMessageCount.setVisibility(View.VISIBLE);
            tvHomeMessageCount.setText(""+count);
        }
    }

    @Override
    public void onResume() {
        // Re-reads the city name and count on every resume, so a city picked in CityActivity or a
        // changed count shows on return.
        tvCityname.setText(BaseApplication.getInstance().getCityname());
        int count = BaseApplication.getInstance().getMessageCount();
        if (count==0){
            tvHomeMessageCount.setVisibility(View.GONE);
        }else {
            tvHomeMessageCount.setVisibility(View.VISIBLE);
            tvHomeMessageCount.setText(""+count);
        }
        super.onResume();
    }

    /**
     * The two requests run independently and neither waits for the other. A failed request is
     * ignored, leaving that section with its previous content.
     */
    public void getData(){
        getOtherData();
        getWarterData();//瀑布流
    }

    /**
     * 横幅广告数据
     */
    private void getOtherData() {
        send(Api.homeApi().getadvert("getadvert",app.getCityid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean result) {
                // Clearing first makes repeated loads replace the list rather than append to it.
                // list1 must be filled before initBanner builds both the images and the click
                // mapping.
                list1.clear();
                list1.addAll(result.getListData("msg",ClassDet.class));
                initBanner();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * 横幅广告
     */
    private void initBanner() {
        // Images are collected in list1 order, so banner position i matches list1.get(i) in the
        // click handler.
        java.util.List<String> images = new java.util.ArrayList<>();
        for (int i=0;i<list1.size();i++){
            images.add(list1.get(i).getImg());
        }
        //设置banner样式
        homeBanner.setBannerStyle(1);
        //设置图片加载器
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The same landscape placeholder is passed twice, covering both loading and failed
                // images.
                GlideUtil.loadImageBanner(context, path, imageView,R.mipmap.image_holder_landscape,R.mipmap.image_holder_landscape);
            }
        });
        //设置图片集合
        homeBanner.setImages(images);
        //设置自动轮播
        homeBanner.isAutoPlay(true);
        //设置轮播时间
        homeBanner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(6);
        // getUrl picks the target. "0" opens a web page with urlID, and "1" opens goods detail
        // with pid and cid. "2" opens the brand list with name 全部 and an empty id. "4" opens a
        // category by classNo, "6" opens a news web page built from urlID, and "7" opens points
        // exchange after a login check. Any other value, null included, does nothing.
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if ("0".equals(list1.get(position).getUrl())){
                    Intent intent = new Intent(getContext(), SbWebActivity.class);
                    intent.putExtra("activityid", list1.get(position).getUrlID());
                    startActivity(intent);
                }else if ("1".equals(list1.get(position).getUrl())){
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("pid",list1.get(position).getUrlID());
                    intent.putExtra("cid", list1.get(position).getCid());
                    startActivity(intent);
                }else if ("2".equals(list1.get(position).getUrl())){
                    Intent intent = new Intent(getContext(), BigBrandActivity.class);
                    intent.putExtra("name","全部");
                    intent.putExtra("id","");
                    intent.putExtra("pid", list1.get(position).getUrlID());
                    startActivity(intent);
                }else if("4".equals(list1.get(position).getUrl())){
                    Intent intent = new Intent(getContext(),ReclassifyActivity.class);
                    intent.putExtra("id",list1.get(position).getClassNo());
                    startActivity(intent);

                }else if("6".equals(list1.get(position).getUrl())){
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://shop.example/SHOP/watercoin/ExpressNews.html?id="+list1.get(position).getUrlID());
                    startActivity(intent);
                }else if("7".equals(list1.get(position).getUrl())){
                    // IntegralConvertActivity is opened only when checkLoginSkipLogin returns
                    // true.
                    if (UserManager.getInstance().checkLoginSkipLogin(getActivity())){
                        Intent intent=new Intent(getContext(),IntegralConvertActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        //start
        homeBanner.start();

    }

    /**
     * 推送商品数据
     */
    private void getWarterData() {
        // The request is sent whether or not someone is logged in; only the mid argument differs.
        if (UserManager.getInstance().checkLogin()){
            this.mid= BaseApplication.getInstance().getUser_2().getMid();
        }else {
            this.mid="";
        }
        send(Api.homeApi().getwater("getwater",app.getCityid(),this.mid), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean result) {
                waterList.clear();
                waterList.addAll(result.getListData("msg", Water.class));
                // Each success builds a new adapter around the same waterList. ll_dibu_1 opens
                // goods detail with pid and the model's id as cid. tv_goumai1 adds to the cart and
                // then opens it (type 1), while iv_gouwuche_shui1 only adds (type 0). Both cart
                // actions need a login.
                warterAdapter = new WarterAdapter(getContext(), waterList, new RecyclerViewItemClickHelp<Water>() {
                    @Override
                    public void onItemClick(final int viewid, int position, Water model) {
                        switch (viewid){
                            case R.id.ll_dibu_1:
                                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                intent.putExtra("pid", model.getPid());
                                intent.putExtra("cid", model.getId());
                                startActivity(intent);
                                break;
                            case R.id.tv_goumai1:
                                if (UserManager.getInstance().checkLoginSkipLogin(getActivity()))
                                    updatacarnum(model.getPid(),1);
                                break;
                            case R.id.iv_gouwuche_shui1:
                                if (UserManager.getInstance().checkLoginSkipLogin(getActivity()))
                                    updatacarnum(model.getPid(),0);
                                break;
                        }
                    }
                    @Override
                    public void onViewClick(int viewid, Water model) {
                    }
                });
                GridLayoutManager  manager=new GridLayoutManager(getContext(),2);
                waterListview.setLayoutManager(manager);
                // 禁用嵌套滚动，由外层ScrollView负责滚动
                waterListview.setNestedScrollingEnabled(false);
                // Without this removal, every reload would add one more 5dp divider to the grid.
                if (waterDivider != null) {
                    waterListview.removeItemDecoration(waterDivider);
                }
                waterDivider = new GridDividerItemDecoration(ViewUtils.dip2px(getActivity(), 5), getResources().getColor(R.color.color_no_006));
                waterListview.addItemDecoration(waterDivider);
                waterListview.setAdapter(warterAdapter);
                GlideUtil.configScroollState(getContext(),waterListview);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    //加入购物车
    private void updatacarnum(final String pid, final int type) {
        // The request is the same for both types: fixed "1" and "0" arguments plus pid and the
        // user's mid. Callers check login first so getUser_2 has a user. type only decides what
        // happens after success.
        send(Api.storeGoodsApi().addshopcar("addshopcar",
                "1", pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean result) {
                Toast.makeText(getContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                // type 1 opens the cart with the pid; type 0 stops after the toast.
                if (1== type){
                    Intent intent = new Intent(getContext(), ShopCarActivity.class);
                    intent.putExtra("pid",pid);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the server's msg is shown and no screen opens.
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @OnClick({R.id.tv_cityname, R.id.ll_cityname,R.id.tv_fanhui_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cityname:
                break;
            case R.id.ll_cityname:
                // Opens the city picker with the current trimmed city name and request code 100.
                // The label is re-read from BaseApplication in onResume when the user returns.
                Intent intent = new Intent(getActivity(), CityActivity.class);
                intent.putExtra("name", tvCityname.getText().toString().trim());
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_fanhui_top:
                // Same scroll-to-top sequence as onTopViewClick.
                scrollview.fling(0);
                scrollview.smoothScrollTo(0, 0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class; binding it here fills the @BindView fields before
        // viewInit and onViewCreated use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_commend1;
    }

    @Override
    public void onRestart() {
    }


}
