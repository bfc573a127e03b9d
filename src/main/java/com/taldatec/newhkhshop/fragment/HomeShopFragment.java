/*
 * Shows the shop page for one product class as a single RecyclerView made of stacked vlayout
 * sections: banner, a class menu, four ad images, goods sections, one single ad, a text header, a
 * liked-goods list and a back-to-top footer. getData (first load) and refrushData
 * (pull-to-refresh) chain six API requests with RxJava, and each step parses its response into
 * fields before it returns the next request. After each step an onErrorResumeNext issues the next
 * request anyway, so one failed call leaves only its own fields unchanged. When the chain
 * completes on the main thread, initContextView builds every section from those fields, so it has
 * to run after they are filled. The class menu's more button opens a popup of subclasses from
 * popClassList, and tapping a tag there opens ReclassifyActivity.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.BaseModelBean;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.fragment.ToTopFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.HomeOtherShopAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.HomeShopClassAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.LoveAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.BannerAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeLoveAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeShopGoodsTopAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeShopZhuanQuListAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.base.RecylerViewBaseAdapter;
import com.taldatec.newhkhshop.bean.CalssShop;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HomeShopClass;
import com.taldatec.newhkhshop.bean.HomeShopClassDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.CustomLinearLayoutManager;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeShopFragment extends ToTopFragment {
    /**
     * Created in onCreate and shown briefly when each load starts; the completion and error
     * handlers close it and set it to null, which lets doOnSubscribe create a fresh "loading"
     * dialog on the next load.
     */
    private CustomAlertDialog alertDialog;

    @BindView(R.id.content_recycler)
    RecyclerView contentListview;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;

    Unbinder unbinder;

    private HomeShopClassAdapter classAdapter;
    private HomeOtherShopAdapter shopAdapter;
    private RecyclerView gv;

    private CustomLinearLayoutManager layoutManager;
    private List<DelegateAdapter.Adapter> adapters;

    private DelegateAdapter delegateAdapter;

    /**
     * Class taken from the "arg" fragment argument; its id keys the ad request and its classNo
     * keys every other request, and a null value stops both loaders before any request.
     */
    private com.taldatec.newhkhshop.bean.Class cl;
    /**
     * Third list (key "msg2") of the getclassadvert response; only its first entry is used, by
     * singleAdverImage.
     */
    private ArrayList<ClassDet> adverList;
    /**
     * First list (key "msg") of the getclassadvert response, handed to BannerAdapter when the
     * sections are built.
     */
    private ArrayList<ClassDet> bannerList;
    /**
     * Parsed from the gettjclass response; the class menu shows at most its first four entries.
     */
    private ArrayList<com.taldatec.newhkhshop.bean.Class> buttonClassList;

    /**
     * Second list (key "msg1") of the getclassadvert response; entries 0 to 3 feed the four ad
     * images and their click targets.
     */
    private ArrayList<ClassDet> classTypeList;

    /**
     * Goods groups from getclassgoods with flag "0"; starts as an empty list so initXinPinView can
     * iterate it even when no response has set it.
     */
    private ArrayList<CalssShop> shopList_ = new ArrayList<>();
    /**
     * Goods groups from getclassgoods with flag "1"; these sections are placed after those of
     * shopList_.
     */
    private ArrayList<CalssShop> shopList_1 = new ArrayList<>();
    private LinearLayout ll_title_home1;
    /**
     * Parsed from the getenjoy response and given to HomeLoveAdapter for the liked-goods section.
     */
    private ArrayList<HomeLoveShop> loveList;
    /**
     * Subclass groups from getsonclass, read each time the popup opens.
     */
    private ArrayList<HomeShopClass> popClassList;
    private PopupWindow popWindow;

    private LoveAdapter loveAdapter;

    /**
     * Set to true once a load passes its precondition checks.
     */
    private boolean isInitData;
    private boolean isVisible;

    /**
     * Member id sent with getenjoy: the logged-in user's mid, or an empty string when nobody is
     * logged in.
     */
    private String mid;
    private BaseApplication app;

    /**
     * Running sum of every dy the list reports, used as the vertical scroll offset; scrolling 30
     * px down and then 10 px up leaves it at 20.
     */
    int mScrollThreshold = 0;

    /**
     * getArguments() must be non-null here; a missing "arg" leaves cl null, and the loaders then
     * do nothing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertDialog = new CustomAlertDialog(getContext());
        cl = (com.taldatec.newhkhshop.bean.Class) getArguments().getSerializable("arg");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog so it does not outlive the fragment.
        if (alertDialog != null) {
            alertDialog.close();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void viewInit() {
        super.viewInit();
        app = BaseApplication.getInstance();
        // The title bar is looked up in the host activity's layout, not the fragment's;
        // showPopType anchors the popup below it.
        ll_title_home1 = (LinearLayout) getActivity().findViewById(R.id.ll_title_home1);
        contentListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The sum is never reset, so it drifts from the true offset if the list is rebuilt
                // without scrolling back to the top; a dy of 0 takes the direction-0 branch.
                mScrollThreshold += dy;
                int computeVerticalScrollOffset = mScrollThreshold;
                if (dy > 0){
                    //向下滑动
                    onChildScroll(computeVerticalScrollOffset,1);
                }else{
                    //向上滑动
                    onChildScroll(computeVerticalScrollOffset,0);
                }
            }
        });
        // Each pull re-runs the whole request chain through refrushData.
        refrushlaout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refrushData();
            }
        });
        // Load-more is turned off because the chain loads every section in one pass and has no
        // further pages.
        refrushlaout.setEnableAutoLoadMore(false);
        refrushlaout.setEnableLoadMore(false);
    }

    /**
     * Builds a new layout manager, view pool and DelegateAdapter on each call, replacing the
     * previous ones, so the sections always reflect the field values at the time of the call.
     */
    private void initContextView() {
        layoutManager = new CustomLinearLayoutManager(getActivity());
        contentListview.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        contentListview.setRecycledViewPool(recycledViewPool);
        // Keeps up to 20 recycled holders of view type 0 in the new pool.
        recycledViewPool.setMaxRecycledViews(0, 20);

        // This one-item helper goes to the four-ad section below; BannerAdapter does not take a
        // helper.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setItemCount(1);
        // The banner gets bannerList as it stands when the sections are built.
        BannerAdapter adapter = new BannerAdapter(getContext(), 1, bannerList);


        LinearLayoutHelper helper1 = new LinearLayoutHelper();
        helper1.setItemCount(1);
        MyVlatoutAdapter classMenuAdapter = new MyVlatoutAdapter(getActivity(), helper1,
                R.layout.home_shop_class_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LinearLayout moreType = holder.getView(R.id.layout_more_type);
                RecyclerView recyclerView = holder.getView(R.id.type_list);
                // 最多显示前四个分类
                List<com.taldatec.newhkhshop.bean.Class> shownClassList =
                        buttonClassList != null && buttonClassList.size() > 4
                        ? buttonClassList.subList(0, 4) : buttonClassList;
                HomeShopClassAdapter typeAdapter = new HomeShopClassAdapter(getContext(), shownClassList, null);
                //  设置布局管理器
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                recyclerView.setLayoutManager(layoutManager);
                // Nested scrolling is turned off so the inner grid does not take scroll gestures
                // from the outer list.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(typeAdapter);

                moreType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopType();
                    }
                });
            }
        };
        //  四个广告位条目

        MyVlatoutAdapter adertType1Adapter = new MyVlatoutAdapter(getActivity(), helper,
                R.layout.home_shop_four_adver_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ImageView img1 = holder.getView(R.id.guanggao_1);
                ImageView img2 = holder.getView(R.id.guanggao_2);
                ImageView img3 = holder.getView(R.id.guanggao_3);
                ImageView img4 = holder.getView(R.id.guanggao_4);


                // Loads the four images and also attaches their click handlers.
                imageAdver(img1, img2, img3, img4);
            }
        };

        // Adds a variable number of goods sections, depending on shopList_ and shopList_1 at this
        // moment.
        List<DelegateAdapter.Adapter> xinPinAdapters = initXinPinView();

        //  广告位单个条目
        MyVlatoutAdapter singleArterAdapter = new MyVlatoutAdapter(getActivity(), new LinearLayoutHelper(),
                R.layout.home_image_adver_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView im = holder.getView(R.id.advertising_1);
                // Leaves the image untouched when adverList is null or empty.
                singleAdverImage(im);
            }
        };
        MyVlatoutAdapter adertText1Adapter = new MyVlatoutAdapter(getActivity(), new LinearLayoutHelper(),
                R.layout.home_center_text_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView textView = (TextView) holder.itemView;
                textView.setText("猜您喜欢");
            }
        };


        // Both click callbacks are empty, so taps are handled, if at all, only inside
        // HomeLoveAdapter.
        HomeLoveAdapter homeLoveAdapter = new HomeLoveAdapter(getActivity(), 1, loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
            @Override
            public void onItemClick(int packetid, int page, HomeLoveShop msg2) {

            }

            @Override
            public void onViewClick(int packetid, HomeLoveShop type_id) {

            }
        });


        LinearLayoutHelper helper2 = new LinearLayoutHelper();
        helper2.setItemCount(1);
        // Adds a 1 px bottom margin below the footer.
        helper2.setMarginBottom(1);
        MyVlatoutAdapter lastAdapter = new MyVlatoutAdapter(getActivity(), helper2,
                R.layout.home_last_layout, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView im = holder.getView(R.id.tv_fanhui_top);
                im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contentListview.smoothScrollToPosition(0);
                    }
                });
                // The cast relies on the item having been laid out by VirtualLayoutManager; the
                // height is fixed at 110 dp, converted to pixels for the screen density.
                VirtualLayoutManager.InflateLayoutParams layoutParams = (VirtualLayoutManager.InflateLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.height = ToolsUtils.dip2px(getContext(), 110);
                holder.itemView.setLayoutParams(layoutParams);
            }
        };

        // The order of these adds is the top-to-bottom order of the sections on screen.
        adapters = new LinkedList<>();
        adapters.add(adapter);
        adapters.add(classMenuAdapter);
        adapters.add(adertType1Adapter);

        adapters.addAll(xinPinAdapters);
        adapters.add(singleArterAdapter);
        adapters.add(adertText1Adapter);
        adapters.add(homeLoveAdapter);
        adapters.add(lastAdapter);

        // The DelegateAdapter must be built on the same layout manager that was set on
        // contentListview, or the sections cannot be placed.
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);

        contentListview.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();
    }


    /**
     * Builds two adapters for each goods group whose msg1 is non-empty: HomeShopGoodsTopAdapter
     * for the whole group, then HomeShopZhuanQuListAdapter for msg1 from index 1 onward. All
     * groups of shopList_ come before those of shopList_1.
     */
    private List<DelegateAdapter.Adapter> initXinPinView() {
        List<DelegateAdapter.Adapter> xinpinAdapters = new LinkedList<>();

        for (final CalssShop closeRemindShops : shopList_) {
            if (closeRemindShops != null && closeRemindShops.getMsg1() != null && !closeRemindShops.getMsg1().isEmpty()) {
                HomeShopGoodsTopAdapter xinpinAdapter = new HomeShopGoodsTopAdapter(getContext(), 1, closeRemindShops, null);
                xinpinAdapters.add(xinpinAdapter);
            }
            if (closeRemindShops.getMsg1() != null && !closeRemindShops.getMsg1().isEmpty()) {
                // For a group whose msg1 has 5 items, subList(1, 5) gives the 4 items after the
                // first; with a single item it gives an empty list, and the list section is still
                // added.
                List<ClassShopDet> subList = closeRemindShops.getMsg1().subList(1, closeRemindShops.getMsg1().size());
                HomeShopZhuanQuListAdapter adapter = new HomeShopZhuanQuListAdapter(getContext(), 1, subList, null);
                xinpinAdapters.add(adapter);
            }
        }
        for (final CalssShop closeRemindShops : shopList_1) {
            if (closeRemindShops != null && closeRemindShops.getMsg1() != null && !closeRemindShops.getMsg1().isEmpty()) {
                HomeShopGoodsTopAdapter xinpinAdapter = new HomeShopGoodsTopAdapter(getContext(), 1, closeRemindShops, null);
                xinpinAdapters.add(xinpinAdapter);
            }
            if (closeRemindShops.getMsg1() != null && !closeRemindShops.getMsg1().isEmpty()) {
                List<ClassShopDet> subList = closeRemindShops.getMsg1().subList(1, closeRemindShops.getMsg1().size());
                HomeShopZhuanQuListAdapter adapter = new HomeShopZhuanQuListAdapter(getContext(), 1, subList, null);
                xinpinAdapters.add(adapter);
            }

        }

        return xinpinAdapters;

    }

    @Override
    public void onTopViewClick() {
        // Same scroll-to-top action as the footer's button.
        contentListview.smoothScrollToPosition(0);
    }

    @Override
    public void visibleDataInit() {

    }

    @Override
    public void dataInit() {
        // First load; unlike refrushData, it does not clear adapters or finish a refresh.
        getData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_commend_single_recyclerview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRestart() {

    }

    /**
     * Pull-to-refresh version of getData: same request chain, but it ends the refresh animation on
     * every exit path and rebuilds the sections from scratch.
     */
    private void refrushData(){

        if (alertDialog != null) {
            // Shows the dialog and schedules it to close 500 ms later, before any request starts.
            alertDialog.show();
            alertDialog.closeByDelay(500);
        }
        // Unlike getData, a failed precondition still calls finishRefresh, so the pull spinner
        // stops.
        if (app == null || app.getCityid() == null || cl == null) {
            refrushlaout.finishRefresh();
            return;
        }
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        isInitData = true;
        // Empties the current section list before reloading; initContextView assigns a new list
        // when the chain completes.
        if (adapters != null) adapters.clear();
        // Step 1 requests this class's ads for the current city, keyed by cl.getId().
        Observable<String> getclassadvert = Api.homeApi().getclassadvert("getclassadvert", app.getCityid(), cl.getId());
        getclassadvert.compose(bindToLifecycle());
        getclassadvert.subscribeOn(Schedulers.io());


        getclassadvert.flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                // Runs on the thread the request emits on, so these field writes happen off the
                // main thread, before doOnComplete reads them on the main thread.
                BaseModelBean modelBean = transationModelToBase(s);
                bannerList = modelBean.getListData("msg", ClassDet.class);
                classTypeList = modelBean.getListData("msg1", ClassDet.class);
                adverList = modelBean.getListData("msg2", ClassDet.class);
                Observable<String> getsonclass = Api.homeApi().getsonclass("getsonclass", app.getCityid(), cl.getClassNo());
                return getsonclass;
            }
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getsonclass("getsonclass", app.getCityid(), cl.getClassNo());
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        // Step 2 stores the popup subclasses, then asks for the menu classes with
                        // gettjclass.
                        popClassList = modelBean.getListData("msg",HomeShopClass.class);

                        Observable<String> getclass = Api.homeApi().getClassData("gettjclass", app.getCityid(), cl.getClassNo());
                        return getclass;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getClassData("gettjclass", app.getCityid(), cl.getClassNo());
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        // Step 3 stores the menu classes, then asks for goods with flag "0".
                        buttonClassList = modelBean.getListData("msg", com.taldatec.newhkhshop.bean.Class.class);

                        Observable<String> getclassgoods = Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "0");
                        return getclassgoods;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "0");
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        // Step 4 stores the flag "0" goods groups, then asks for goods with flag
                        // "1".
                        shopList_ = modelBean.getListData("msg", CalssShop.class);
                        Observable<String> getclassgoods1 = Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "1");
                        return getclassgoods1;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "1");
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        // Step 5 stores the flag "1" goods groups, then asks for liked goods; mid
                        // must already be set for this request.
                        shopList_1 = modelBean.getListData("msg",CalssShop.class);

                        Observable<String> getenjoy = Api.homeApi().getenjoy("getenjoy", app.getCityid(), mid, cl.getClassNo());
                        return getenjoy;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getenjoy("getenjoy", app.getCityid(), mid, cl.getClassNo());
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        // The last step ends the chain with "success", so the subscriber sees
                        // exactly one item when the chain succeeds.
                        loveList = modelBean.getListData("msg", HomeLoveShop.class);


                        return "success";
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLogD(throwable.getMessage());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (alertDialog == null) {
                            alertDialog = new CustomAlertDialog(context, "加载中..");
                            alertDialog.show();
                        }
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (alertDialog != null) {
                            alertDialog.close();
                            alertDialog = null;
                        }
                        refrushlaout.finishRefresh();
                        initContextView();
                    }
                })
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (s.equals("success")) {
                            showLogE("首页shop数据请求完成");
                        } else {
                            showLogE("首页shop数据请求出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (alertDialog != null) {
                            alertDialog.close();
                            alertDialog = null;
                        }
                        refrushlaout.finishRefresh();
                    }
                });
    }

    /**
     * Runs the same six-step chain as refrushData for the initial load; when the chain completes
     * it builds the sections once through initContextView.
     */
    private void getData() {
        if (alertDialog != null) {
            alertDialog.show();
            alertDialog.closeByDelay(500);
        }
        // Returns silently when the application, city or class is missing, so the list stays empty
        // until a later load succeeds.
        if (app == null) return;
        if (app.getCityid() == null) return;
        if (cl == null) return;
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        // Marks that a load has started.
        isInitData = true;
        // Step 1 requests ad data keyed by cl.getId(); the later steps use cl.getClassNo().
        Observable<String> getclassadvert = Api.homeApi().getclassadvert("getclassadvert", app.getCityid(), cl.getId());
        getclassadvert.compose(bindToLifecycle());
        getclassadvert.subscribeOn(Schedulers.io());


        getclassadvert.flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                // These steps mirror refrushData's: each parses one response into fields, then
                // returns the next request.
                BaseModelBean modelBean = transationModelToBase(s);
                bannerList = modelBean.getListData("msg", ClassDet.class);
                classTypeList = modelBean.getListData("msg1", ClassDet.class);
                adverList = modelBean.getListData("msg2", ClassDet.class);
                Observable<String> getsonclass = Api.homeApi().getsonclass("getsonclass", app.getCityid(), cl.getClassNo());
                return getsonclass;
            }
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getsonclass("getsonclass", app.getCityid(), cl.getClassNo());
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        popClassList = modelBean.getListData("msg",HomeShopClass.class);

                        Observable<String> getclass = Api.homeApi().getClassData("gettjclass", app.getCityid(), cl.getClassNo());
                        return getclass;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getClassData("gettjclass", app.getCityid(), cl.getClassNo());
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        buttonClassList = modelBean.getListData("msg", com.taldatec.newhkhshop.bean.Class.class);

                        Observable<String> getclassgoods = Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "0");
                        return getclassgoods;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "0");
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        shopList_ = modelBean.getListData("msg", CalssShop.class);
                        Observable<String> getclassgoods1 = Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "1");
                        return getclassgoods1;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "1");
                    }
                })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        shopList_1 = modelBean.getListData("msg",CalssShop.class);

                        Observable<String> getenjoy = Api.homeApi().getenjoy("getenjoy", app.getCityid(), mid, cl.getClassNo());
                        return getenjoy;
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                        return Api.homeApi().getenjoy("getenjoy", app.getCityid(), mid, cl.getClassNo());
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        BaseModelBean modelBean = transationModelToBase(s);
                        loveList = modelBean.getListData("msg", HomeLoveShop.class);


                        return "success";
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLogD(throwable.getMessage());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (alertDialog == null) {
                            alertDialog = new CustomAlertDialog(context, "加载中..");
                            alertDialog.show();
                        }
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (alertDialog != null) {
                            alertDialog.close();
                            alertDialog = null;
                        }
                        // Builds all sections, including the goods sections from shopList_ and
                        // shopList_1.
                        initContextView();
                    }
                })
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (s.equals("success")) {
                            showLogE("首页shop数据请求完成");
                        } else {
                            showLogE("首页shop数据请求出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On error the dialog is cleared, but no sections are built.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (alertDialog != null) {
                            alertDialog.close();
                            alertDialog = null;
                        }
                    }
                });
    }


    /**
     * One-request form of the chain's gettjclass step; a failure is ignored, and buttonClassList
     * keeps its value.
     */
    private void getClassData() {
        send(Api.homeApi().getClassData("gettjclass", app.getCityid(), cl.getClassNo()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                buttonClassList = modelBean.getListData("msg", com.taldatec.newhkhshop.bean.Class.class);
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }


    /**
     * One-request form of the getenjoy step; it recomputes mid first, so the result matches the
     * current login state.
     */
    private void getenjoy() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        send(Api.homeApi().getenjoy("getenjoy", app.getCityid(), mid, cl.getClassNo()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                loveList = modelBean.getListData("msg", HomeLoveShop.class);

            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    /**
     * One-request form of step 4: goods with flag "0" into shopList_.
     */
    private void getclassgoods() {
        send(Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "0"), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                shopList_ = modelBean.getListData("msg", CalssShop.class);
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    /**
     * One-request form of step 5: goods with flag "1" into shopList_1.
     */
    private void getclassgoods1() {
        send(Api.homeApi().getclassgoods("getclassgoods", app.getCityid(), cl.getClassNo(), "1"), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                shopList_1 = modelBean.getListData("msg", CalssShop.class);
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    /**
     * One-request form of step 2: popup subclasses into popClassList.
     */
    private void getsonclass() {
        send(Api.homeApi().getsonclass("getsonclass", app.getCityid(), cl.getClassNo()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                popClassList = modelBean.getListData("msg",HomeShopClass.class);

            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }


    /**
     * Only this helper repeats the app, city and class checks; the other one-request helpers
     * assume app and cl are non-null.
     */
    private void getclassadvert() {
        if (app == null) return;
        if (app.getCityid() == null) return;
        if (cl == null) return;
        send(Api.homeApi().getclassadvert("getclassadvert", app.getCityid(), cl.getId()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                bannerList = modelBean.getListData("msg", ClassDet.class);
                classTypeList = modelBean.getListData("msg1", ClassDet.class);
                adverList = modelBean.getListData("msg2", ClassDet.class);
            }

            @Override
            public void onFail(int errorCode, String message) {

            }
        });
    }

    //   四个广告静态图片
    private void imageAdver(ImageView img1, ImageView img2, ImageView img3, ImageView img4) {
        // Loads as many of the four images as classTypeList has entries; with 2 entries, only img1
        // and img2 are loaded, and img3 and img4 keep whatever they showed before.
        if (classTypeList != null && classTypeList.size() > 0) {

            if (classTypeList.size() >= 1)
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classTypeList.get(0).getImg()),
                        img1, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
            if (classTypeList.size() >= 2)
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classTypeList.get(1).getImg()),
                        img2, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
            if (classTypeList.size() >= 3)
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classTypeList.get(2).getImg()),
                        img3, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
            if (classTypeList.size() >= 4)
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classTypeList.get(3).getImg()),
                        img4, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
        }

        // Each handler reads classTypeList when it is tapped, not when it is bound, so a reload
        // changes where the tap goes without rebinding.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (classTypeList == null || classTypeList.isEmpty()) return;
                // getUrl holds a target code: besides the codes listed below, "7" opens points
                // exchange after a login check, and any other code does nothing.
                if ("0".equals(classTypeList.get(0).getUrl())) {
                    //           1-》详情
//          0-》网页链接
//          2-》品牌列表
//          4-推荐分类
//          6-商城快讯
                    Intent intent = new Intent(getContext(), SbWebActivity.class);
                    intent.putExtra("activityid", classTypeList.get(0).getUrlID());
                    getContext().startActivity(intent);
                } else if ("1".equals(classTypeList.get(0).getUrl())) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("pid", classTypeList.get(0).getUrlID());
                    intent.putExtra("cid", classTypeList.get(0).getCid());
                    getContext().startActivity(intent);
                } else if ("2".equals(classTypeList.get(0).getUrl())) {
                    Intent intent = new Intent(getContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    intent.putExtra("id", "");
                    intent.putExtra("pid", classTypeList.get(0).getUrlID());
                    getContext().startActivity(intent);
                } else if ("4".equals(classTypeList.get(0).getUrl())) {
                    Intent intent = new Intent(getContext(), ReclassifyActivity.class);
                    intent.putExtra("id", classTypeList.get(0).getClassNo());
                    getContext().startActivity(intent);
                } else if ("6".equals(classTypeList.get(0).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    // Code 6 builds a news page address by appending getUrlID as the id query
                    // parameter, then opens it in SbWebActivity.
                    intent.putExtra("activityid", "http://manage.shop-portal.example/SHOP/watercoin/ExpressNews.html?id=" + classTypeList.get(0).getUrlID());
                    getContext().startActivity(intent);
                } else if ("7".equals(classTypeList.get(0).getUrl())) {
                    // When checkLoginSkipLogin returns false, the tap stops here and
                    // IntegralConvertActivity is not opened.
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(intent);
                }

            }
        });
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (classTypeList == null || classTypeList.isEmpty()) return;
                // Guards the get(1) below; with only one entry, a tap on the second image does
                // nothing.
                if (classTypeList.size() < 2) return;
                //           1-》详情
//          0-》网页链接
//          2-》品牌列表
//          4-推荐分类
//          6-商城快讯
                if ("0".equals(classTypeList.get(1).getUrl())) {
                    Intent intent = new Intent(getContext(), SbWebActivity.class);
                    intent.putExtra("activityid", classTypeList.get(1).getUrlID());
                    getContext().startActivity(intent);
                } else if ("1".equals(classTypeList.get(1).getUrl())) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("pid", classTypeList.get(1).getUrlID());
                    intent.putExtra("cid", classTypeList.get(1).getCid());
                    getContext().startActivity(intent);
                } else if ("2".equals(classTypeList.get(1).getUrl())) {
                    Intent intent = new Intent(getContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    intent.putExtra("id", "");
                    intent.putExtra("pid", classTypeList.get(1).getUrlID());
                    getContext().startActivity(intent);
                } else if ("4".equals(classTypeList.get(1).getUrl())) {
                    Intent intent = new Intent(getContext(), ReclassifyActivity.class);
                    intent.putExtra("id", classTypeList.get(1).getClassNo());
                    getContext().startActivity(intent);
                } else if ("6".equals(classTypeList.get(1).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop-portal.example/SHOP/watercoin/ExpressNews.html?id=" + classTypeList.get(1).getUrlID());
                    getContext().startActivity(intent);
                } else if ("7".equals(classTypeList.get(1).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(intent);
                }


            }
        });
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (classTypeList == null || classTypeList.isEmpty()) return;
                // Guards the get(2) below; fewer than three entries make the third image inert.
                if (classTypeList.size() < 3) return;

                if ("0".equals(classTypeList.get(2).getUrl())) {
                    Intent intent = new Intent(getContext(), SbWebActivity.class);
                    intent.putExtra("activityid", classTypeList.get(2).getUrlID());
                    getContext().startActivity(intent);
                } else if ("1".equals(classTypeList.get(2).getUrl())) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("pid", classTypeList.get(2).getUrlID());
                    intent.putExtra("cid", classTypeList.get(2).getCid());
                    getContext().startActivity(intent);
                } else if ("2".equals(classTypeList.get(2).getUrl())) {
                    Intent intent = new Intent(getContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    intent.putExtra("id", "");
                    intent.putExtra("pid", classTypeList.get(2).getUrlID());
                    getContext().startActivity(intent);
                } else if ("4".equals(classTypeList.get(2).getUrl())) {
                    Intent intent = new Intent(getContext(), ReclassifyActivity.class);
                    intent.putExtra("id", classTypeList.get(2).getClassNo());
                    getContext().startActivity(intent);
                } else if ("6".equals(classTypeList.get(2).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop-portal.example/SHOP/watercoin/ExpressNews.html?id=" + classTypeList.get(2).getUrlID());
                    getContext().startActivity(intent);
                } else if ("7".equals(classTypeList.get(2).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (classTypeList == null || classTypeList.isEmpty()) return;
                // Guards the get(3) below; the fourth image reacts only when there are at least
                // four entries.
                if (classTypeList.size() < 4) return;


                if ("0".equals(classTypeList.get(3).getUrl())) {
                    Intent intent = new Intent(getContext(), SbWebActivity.class);
                    intent.putExtra("activityid", classTypeList.get(3).getUrlID());
                    getContext().startActivity(intent);
                } else if ("1".equals(classTypeList.get(3).getUrl())) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("pid", classTypeList.get(3).getUrlID());
                    intent.putExtra("cid", classTypeList.get(3).getCid());
                    getContext().startActivity(intent);
                } else if ("2".equals(classTypeList.get(3).getUrl())) {
                    Intent intent = new Intent(getContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    intent.putExtra("id", "");
                    intent.putExtra("pid", classTypeList.get(3).getUrlID());
                    getContext().startActivity(intent);
                } else if ("4".equals(classTypeList.get(3).getUrl())) {
                    Intent intent = new Intent(getContext(), ReclassifyActivity.class);
                    intent.putExtra("id", classTypeList.get(3).getClassNo());
                    getContext().startActivity(intent);
                } else if ("6".equals(classTypeList.get(3).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop-portal.example/SHOP/watercoin/ExpressNews.html?id=" + classTypeList.get(3).getUrlID());
                    getContext().startActivity(intent);
                } else if ("7".equals(classTypeList.get(3).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
    }


    /**
     * Uses only the first adverList entry; when the list is null or empty, the image gets neither
     * a load nor a click listener.
     */
    private void singleAdverImage(ImageView img1) {
        if (adverList != null && adverList.size() > 0) {
            // The image address is passed as stored, without the Constants.getUrlStr wrapping that
            // imageAdver applies.
            GlideUtil.loadImageBanner(getContext(), adverList.get(0).getImg(), img1, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adverList == null || adverList.isEmpty()) return;
                    // Same target codes as the four ad images, read from adverList's first entry
                    // at tap time.
                    if ("0".equals(adverList.get(0).getUrl())) {
                        //           1-》详情
//          0-》网页链接
//          2-》品牌列表
//          4-推荐分类
//          6-商城快讯
                        Intent intent = new Intent(getContext(), SbWebActivity.class);
                        intent.putExtra("activityid", adverList.get(0).getUrlID());
                        getContext().startActivity(intent);
                    } else if ("1".equals(adverList.get(0).getUrl())) {
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("pid", adverList.get(0).getUrlID());
                        intent.putExtra("cid", adverList.get(0).getCid());
                        getContext().startActivity(intent);
                    } else if ("2".equals(adverList.get(0).getUrl())) {
                        Intent intent = new Intent(getContext(), BigBrandActivity.class);
                        intent.putExtra("name", "全部");
                        intent.putExtra("id", "");
                        intent.putExtra("pid", adverList.get(0).getUrlID());
                        getContext().startActivity(intent);
                    } else if ("4".equals(adverList.get(0).getUrl())) {
                        Intent intent = new Intent(getContext(), ReclassifyActivity.class);
                        intent.putExtra("id", adverList.get(0).getClassNo());
                        getContext().startActivity(intent);
                    } else if ("6".equals(adverList.get(0).getUrl())) {
                        Intent intent = new Intent(context, SbWebActivity.class);
                        intent.putExtra("activityid", "http://manage.shop-portal.example/SHOP/watercoin/ExpressNews.html?id=" + adverList.get(0).getUrlID());
                        getContext().startActivity(intent);
                    } else if ("7".equals(adverList.get(0).getUrl())) {
                        // Code 7 requires a login; a false result leaves the tap without effect.
                        if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), IntegralConvertActivity.class);
                        getContext().startActivity(intent);
                    }


                }
            });
        }
    }

    /**
     * Builds a new popup each time it is called, fills it from popClassList as it stands then, and
     * anchors it under the activity's title bar.
     */
    private void showPopType() {
        View view = getLayoutInflater().inflate(R.layout.home_other_pop_all_class, null);

        // Full width and content height; focusable, with a background set, so the back key and
        // taps outside dismiss it.
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.qianhuise));
        popWindow.setFocusable(true);
        // Dims the host window from full to 0.4 alpha over 300 ms; the dismiss listener reverses
        // this.
        ViewUtils.setWindowAlpha(getContext(), 1.0f, 0.4f, 300);

        TextView currentClass = view.findViewById(R.id.current_class);
        // The header shows the name of the class whose page this is.
        currentClass.setText(cl.getClassName());
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing fires the listener below, which restores the window alpha.
                popWindow.dismiss();

            }
        });
        gv = (RecyclerView) view.findViewById(R.id.contentlist);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setWindowAlpha(getContext(), 0.4f, 1.0f, 300);
            }
        });
        // No item-click helper is passed; taps are handled by each row's tag listener.
        PopContentAdapter adapter = new PopContentAdapter(getContext(), popClassList, null);
        gv.setLayoutManager(new LinearLayoutManager(getContext()));
        gv.setAdapter(adapter);
        popWindow.showAsDropDown(ll_title_home1, 0, 0);

    }

    /**
     * Each row shows a subclass group name and a flow of tags, one per entry in that group's msg1,
     * and tapping a tag opens that subclass.
     */
    class PopContentAdapter extends RecylerViewBaseAdapter<HomeShopClass> {


        public PopContentAdapter(Context context, List<HomeShopClass> list, RecyclerViewItemClickHelp<HomeShopClass> itemClickHelp) {
            super(context, list, itemClickHelp);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is not needed.
            View view = getView(R.layout.home_other_pop_list_item, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            final HomeShopClass mshop = getItem(i);
            // Rows bind only when the holder is this adapter's own ViewHolder type.
            if (viewHolder instanceof ViewHolder) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.classname.setText(mshop.getClassname());
                // A new TagAdapter is built on every bind, over the group's msg1 list.
                TagAdapter adapter = new TagAdapter<HomeShopClassDet>(mshop.getMsg1()) {

                    @Override
                    public View getView(FlowLayout parent, int position, HomeShopClassDet item) {
                        // The inflated root is cast to TextView, so home_other_pop_type_item must
                        // have a TextView as its root.
                        View v = LayoutInflater.from(context).inflate(R.layout.home_other_pop_type_item, null, false);
                        TextView textView = (TextView) v;
                        textView.setText(item.getClassname());
                        return textView;
                    }
                };
                holder.flowlayout.setAdapter(adapter);

                holder.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // position indexes the same msg1 list given to the TagAdapter, so it maps
                        // to the tapped tag.
                        HomeShopClassDet mdet = mshop.getMsg1().get(position);


                        Intent intent = new Intent(context, ReclassifyActivity.class);
                        intent.putExtra("name", mdet.getClassname());
                        intent.putExtra("id", mdet.getClassno());
                        context.startActivity(intent);
                        // Closes the popup after starting the activity, which also restores the
                        // window alpha; returning false reports the tap as not consumed.
                        popWindow.dismiss();
                        return false;
                    }
                });
            }

        }

        /**
         * Its two views are filled by the generated ViewBinding when ButterKnife.bind runs in the
         * constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.classname)
            TextView classname;
            @BindView(R.id.flowlayout)
            TagFlowLayout flowlayout;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
