/*
 * Builds and drives a recommendation home page: one RecyclerView laid out by vlayout, whose
 * sections are delegate adapters reading lists owned by this fragment. getData (from dataInit) and
 * refrushData (from pull to refresh) run six HTTP requests one after another. Each step parses its
 * response into those lists and starts the next request, and on completion initContextView
 * rebuilds the adapter list, leaving out optional sections whose data is empty. Alongside that,
 * getaddata fetches an index advert that can appear as a dialog gated by isshow and as a draggable
 * floating icon shown one second later. A message listener registered between onViewCreated and
 * onDestroyView lets other code show or hide that floater, and a Handler counts the flash-sale
 * countdown down by one each second.
 */
package com.taldatec.newhkhshop.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutViewFactory;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;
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
import com.taldatec.newhkhshop.activity.BulletinActivity;
import com.taldatec.newhkhshop.activity.EventActivity;
import com.taldatec.newhkhshop.activity.GetCouponV2Activity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.MainActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.LoveAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.MiaoShaAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.ShopAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.WarterAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.BannerAdapter2;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeActionAdverAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeActionAdverItemAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeClassAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeClassAdapter1;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeGrideAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeJiFenClassifyAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeJiFenListAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeLoveAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeMiaoShaListAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeWaterAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeWaterListAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeXinPinTopAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.HomeZhuanQuListAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.JifeiTitleTextAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter1.TitleTextAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HomeZhuanQu;
import com.taldatec.newhkhshop.bean.HomeZhuanQuDet;
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.bean.MiaoSha;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.confing.Constants;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.CountdownTextView;
import com.taldatec.newhkhshop.widget.CustomLinearLayoutManager;
import com.taldatec.newhkhshop.widget.HomeGrideFramelayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述:首页推荐
 */
public class HomeCommendFragment extends ToTopFragment implements OnActivityRestartCallFragment {


    /**
     * The single list that hosts every home section; initContextView sets its layout manager, view
     * pool and DelegateAdapter, and onScrollListener forwards its scrolling to the base class.
     */
    @BindView(R.id.content_recycler)
    RecyclerView contentListview;
    /**
     * Pull-to-refresh container: pulling calls refrushData, load-more is switched off in viewInit,
     * and finishRefresh is called when a load chain completes or fails while the view still
     * exists.
     */
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;
    /**
     * Application singleton that supplies the city id and the logged-in user. It is set in
     * viewInit and lazily in getData and refrushData; getaddata, getOtherData, getWarterData,
     * getZhuanquData, getLoveData and getMiaoData return early while it is still null.
     */
    private BaseApplication app;
    /**
     * Banner entries from the msg key of the getadvert response, handed to BannerAdapter2. This
     * list and the ones below are cleared and refilled in place, so an adapter holding the list
     * object sees the new content on its next bind or notify.
     */
    private ArrayList<ClassDet> list1 = new ArrayList<>();
    /**
     * Image advert entries from getadvert msg1; initMiaosha shows and dispatches element 0 only.
     */
    private ArrayList<ClassDet> list2 = new ArrayList<>();
    /**
     * Bulletin entries from getadvert msg2. Their titles fill the flipper, and the whole list is
     * sent as JSON to BulletinActivity. The bulletin section is added only when this list is
     * non-empty.
     */
    private ArrayList<ClassDet> list3 = new ArrayList<>();
    private ArrayList<ClassDet> list4 = new ArrayList<>();
    /**
     * Grid adverts from getadvert msg4, rendered by the eight-slot grid section and by the five
     * images of initZhuanqu.
     */
    private ArrayList<ClassDet> list5 = new ArrayList<>();
    /**
     * Raw getadvert msg5 entries, split into listgg1 and listgg2 only when there are exactly two
     * of them.
     */
    private ArrayList<ClassDet> listgg = new ArrayList<>();
    /**
     * First msg5 entry, feeding the action advert section, which is added only when this list is
     * non-empty.
     */
    private ArrayList<ClassDet> listgg1 = new ArrayList<>();
    /**
     * Second msg5 entry, feeding the bottom image section, which reads element 0 and is added only
     * when this list is non-empty.
     */
    private ArrayList<ClassDet> listgg2 = new ArrayList<>();
    /**
     * Index advert list from GetIndexAdvetInfo. Each response replaces it rather than refilling
     * it, and its element 0 drives the dialog, the floater and adverClick.
     */
    private ArrayList<ClassDet> list6 = new ArrayList<>();
    /**
     * Category object read from the "arg" argument in onCreate; its name and number go to
     * BigBrandActivity, and getLoveData returns early while it is null.
     */
    private com.taldatec.newhkhshop.bean.Class cl;
    /**
     * Products for HomeWaterAdapter, refilled by getWarterData from the getwater request.
     */
    private ArrayList<Water> waterList = new ArrayList<>();
    /**
     * Products from getproductlist, the fifth request of the load chain, shown by
     * HomeWaterListAdapter.
     */
    private ArrayList<Water> waterListnew = new ArrayList<>();
    /**
     * Recommended categories from getrecommendclass. The grid section passes this list to
     * HomeGrideFramelayout, and HomeClassAdapter1 reads entries 0 to 5 from it.
     */
    private ArrayList<com.taldatec.newhkhshop.bean.Class> classList = new ArrayList<>();
    /**
     * Zones from getzq. When it is non-empty the zone title and classify sections are added, and a
     * tap on a zone item reads msg1 entries 0 to 2 of that zone.
     */
    private ArrayList<HomeZhuanQu> zhuanquList = new ArrayList<>();
    /**
     * Items for the guess-you-like section, from getenjoy with the member id, which is empty when
     * logged out.
     */
    private ArrayList<HomeLoveShop> loveList = new ArrayList<>();
    /**
     * Flash-sale items from getmslist. Whether it is empty decides if the countdown row collapses
     * to zero height, and onRestart refetches only when it has items.
     */
    private ArrayList<MiaoSha> miaoList = new ArrayList<>();
    /**
     * Points goods from the last request of the chain. When non-empty, the points title row is
     * added above homeJiFenListAdapter, which is added whether or not this list has items.
     */
    private ArrayList<IntegralDetBean.JfentityBean> listjf = new ArrayList<>();
    /**
     * Member id sent with member-dependent requests, or an empty string when logged out. Several
     * methods overwrite it before sending, and the chain steps read the field when each request is
     * built.
     */
    private String mid;
    /**
     * Centre image path from the getrecommendclass response. The grid section shows it, and
     * HomeClassAdapter1 uses it only when ToolsUtils.isNotNull accepts it.
     */
    private String msg1;
    private String color;
    private int count;
    private HomeWaterAdapter homeWaterAdapter;
    private MiaoShaAdapter miaoShaAdapter;
    private LoveAdapter loveAdapter;
    private WarterAdapter warterAdapter;
    private ShopAdapter shopAdapter;
    private HomeJiFenListAdapter homeJiFenListAdapter;
    private HomeMiaoShaListAdapter miaoShaListAdapter;
    private HomeWaterListAdapter homeWaterListAdapter;
    private JifeiTitleTextAdapter jifeiTitleTextAdapter;
    /**
     * Kept in a field so getMiaoData can notify it once new flash-sale data and a countdown
     * arrive; it is null until initContextView has run.
     */
    private MyVlatoutAdapter singleMiaoShaTimeAdapter;
    /**
     * Loading dialog for the chained loads. doOnSubscribe creates it only when null, and
     * completion or error closes and nulls it, so overlapping loads share one dialog and the first
     * of them to end closes it.
     */
    private CustomAlertDialog alertDialog;
    /**
     * Seconds left in the flash-sale countdown. startDownTime sets it, timeHandler lowers it by
     * one each second, and the countdown row restarts its view from this value whenever it is
     * bound.
     */
    private long downTime = 0;
    /**
     * Raw countdown value from getmslist msg2, parsed with Long.valueOf, so it must be a decimal
     * integer string.
     */
    private String time;
    /**
     * Flash-sale state from getmslist msg1: "1" labels the countdown as time until start, and any
     * other value labels it as time until end.
     */
    private String flag;
    /**
     * Whether the advert dialog has already been shown for the current advert id. showdialog sets
     * it and getaddata clears it only when the id changes, so while this instance lives the dialog
     * opens at most once per id.
     */
    private boolean isshow = false;
    /**
     * Floating advert window, created once by createFloater and then reused; closeFloater
     * dismisses it but keeps the object.
     */
    private PopupWindow floatPop;
    private ImageView floagView;
    /**
     * Id of the last index advert seen. The next response's id is compared with it to decide
     * whether isshow is reset.
     */
    private String currentAdverId;
    private boolean isLoadBG = false;
    /**
     * vlayout manager, replaced on each initContextView and passed to the new DelegateAdapter.
     */
    private CustomLinearLayoutManager layoutManager;
    private MessageCenter.MessageListener messageListener;

    public HomeCommendFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registration is tied to the view, pairing with the unregister in onDestroyView, so a
        // recreated view registers the same listener again after it was removed.
        super.onViewCreated(view, savedInstanceState);
        if (messageListener != null) {
            MessageCenter.register(272, messageListener);
            MessageCenter.register(291, messageListener);
        }
    }


    @Override
    public void onDestroy() {
        // onDestroyView already unregistered both ids (unRegister throws for a listener that is
        // not registered), so this only drops the listener with the fragment.
        messageListener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The floater is a PopupWindow anchored to this fragment's view, so it is dismissed before
        // the view goes away.
        closeFloater();
        if (messageListener !=null){
            MessageCenter.unRegister(272, messageListener);
            MessageCenter.unRegister(291, messageListener);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hiding the page hides the floater. Becoming visible does not show it again here; that
        // happens through getaddata's timer and showFloater.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            closeFloater();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public int getLayoutRes() {
        // Layout holding the single RecyclerView and the SmartRefreshLayout bound above.
        return R.layout.fragment_home_commend_single_recyclerview;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments that carry a Serializable under "arg"; with no arguments this line
        // throws.
        cl = (com.taldatec.newhkhshop.bean.Class) getArguments().getSerializable("arg");
        // Created once per instance. onViewCreated registers it for both ids, onDestroyView
        // unregisters it, and onDestroy nulls the field.
        if (messageListener == null) {
            messageListener = new MessageCenter.MessageListener() {
                @Override
                public void onMessage(int msgId, Object data) {
                    // Id 291 is received but ignored. For any other registered id (272 here) data
                    // is unboxed as an Integer, so it must be a non-null Integer. A 0 refetches
                    // the index advert when the page is visible, which can show the floater again;
                    // any other value hides the floater.
                    switch (msgId) {
                        case 291:
                            break;
                        default:
                            if ((Integer) data == 0) {
                                if (HomeCommendFragment.this.getUserVisibleHint()) {
                                    getaddata();
                                }
                            } else {
                                closeFloater();
                            }
                            break;

                    }
                }
            };
        }
        setVisibleLoadData(true);
    }

    @Override
    public void viewInit() {
        super.viewInit();
        app = BaseApplication.getInstance();
        // Scroll deltas are summed and forwarded through the base class's onChildScroll.
        contentListview.addOnScrollListener(onScrollListener);
        refrushlaout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refrushData();
            }
        });
        // Only pull-to-refresh is used; the page loads all of its content in one go and has no
        // paging.
        refrushlaout.setEnableAutoLoadMore(false);
        refrushlaout.setEnableLoadMore(false);
    }

    /**
     * Keeps a running vertical offset in mScrollThreshold by adding each dy, then passes that
     * total to onChildScroll with a direction flag: 1 when dy > 0, else 0, which includes dy == 0.
     * Example: scrolls of +40, +60 and -30 report 40 with 1, 100 with 1 and 70 with 0.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollThreshold += dy;
            int scrollRatio = mScrollThreshold;
            if (dy > 0) {

                onChildScroll(scrollRatio, 1);
            } else {
                onChildScroll(scrollRatio, 0);
            }

        }
    };

    /**
     * Rebuilds the whole page from the current lists. It creates a fresh layout manager and view
     * pool and a new adapter for each section, appends the sections to the shared adapters list in
     * display order, and installs a new DelegateAdapter. The chain's doOnComplete calls it on the
     * main thread after all six requests. refrushData clears the adapters list before its chain
     * starts.
     */
    private void initContextView() {
        layoutManager = new CustomLinearLayoutManager(getActivity());
        contentListview.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        contentListview.setRecycledViewPool(viewPool);
        // Raises the recycled-view caps for view types 0 and 5 to 20 and 10 holders, so many rows
        // of those types can be reused instead of inflated again.
        viewPool.setMaxRecycledViews(0, 20);
        viewPool.setMaxRecycledViews(5, 10);
        // vlayout asks this factory for the views that paint layout-helper backgrounds, such as
        // the bgColor set on the grid and classify helpers; here each such view is a plain
        // ImageView with MATRIX scaling.
        layoutManager.setLayoutViewFactory(new LayoutViewFactory() {
            @NonNull
            @Override
            public View generateLayoutView(@NonNull Context context) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                return imageView;
            }
        });

        // Banner section over list1. The list object is shared, so later clears and refills in the
        // load chain reach this adapter.
        BannerAdapter2 bannerAdapter2 = new BannerAdapter2(getContext(), 1, list1);
        /*分类Grid*/
        HomeGrideAdapter gridAdapter = new HomeGrideAdapter(getContext(), 1) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The item view must be a HomeGrideFramelayout from the adapter's layout. It is
                // cleared before the new centre image and categories are set on it.
                HomeGrideFramelayout homeGrideFramelayout = (HomeGrideFramelayout) holder.itemView;
                homeGrideFramelayout.clear();
                homeGrideFramelayout.setCenterImageUrl(msg1);
                homeGrideFramelayout.setClassList(classList);
                homeGrideFramelayout.setOnItemClick(new HomeGrideFramelayout.OnItemClick() {
                    @Override
                    public void onItemClick(boolean isMain, String classNo) {
                        // The main tile calls the host activity, the older tab host MainActivity.
                        // Other tiles call the parent fragment, which must be a HomeFragment.
                        // Anything else throws ClassCastException on the cast.
                        if (isMain) {

                            ((MainActivity) getActivity()).setitem();
                            MANHitBuilders.MANCustomHitBuilder customHitBuilder = new MANHitBuilders.MANCustomHitBuilder("HomeWaterOne");
                            MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(customHitBuilder.build());
                        } else {
                            ((HomeFragment) getParentFragment()).setItem(classNo);
                        }
                    }
                });
                // onLayoutView is posted to the list's message queue, so it runs after the current
                // bind has finished instead of inside it.
                contentListview.post(new Runnable() {
                    @Override
                    public void run() {
                        homeGrideFramelayout.onLayoutView();
                    }
                });
            }
        };


        // Alternative category row: a centre tile taken from msg1 and six side tiles taken from
        // classList.
        HomeClassAdapter1 homeClassAdapter1 = new HomeClassAdapter1(getContext(), 1) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (ToolsUtils.isNotNull(msg1)) {
                    holder.getView(R.id.ll_class2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity) getActivity()).setitem();

                            MANHitBuilders.MANCustomHitBuilder customHitBuilder = new MANHitBuilders.MANCustomHitBuilder("HomeWaterOne");
                            MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(customHitBuilder.build());

                        }
                    });
                    ImageView IV = (ImageView) holder.getView(R.id.iv_class2);
                    GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(msg1), IV, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                }

                // With no categories the six side tiles are left unbound. Once the list is
                // non-empty, entries 0 to 5 are read directly, so the response is expected to hold
                // at least six categories. The tiles ll_class1, 3, 4, 5, 6 and 7 map to entries 0
                // to 5 in that order.
                if (classList == null || classList.isEmpty()) {
                    return;
                }
                // These click handlers read classList when tapped, not when bound, so a refill
                // between bind and tap changes which category opens.
                holder.getView(R.id.ll_class1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getParentFragment()).setItem(classList.get(0).getClassNo());
                    }
                });
                ImageView IV1 = (ImageView) holder.getView(R.id.iv_class1);
                TextView tv1 = (TextView) holder.getView(R.id.tv_class1);
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(0).getIcon()), IV1, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                tv1.setText(classList.get(0).getClassName());

                holder.getView(R.id.ll_class3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getParentFragment()).setItem(classList.get(1).getClassNo());
                    }
                });
                ImageView IV2 = (ImageView) holder.getView(R.id.iv_class3);
                TextView tv2 = (TextView) holder.getView(R.id.tv_class3);
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(1).getIcon()), IV2, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                tv2.setText(classList.get(1).getClassName());


                holder.getView(R.id.ll_class4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getParentFragment()).setItem(classList.get(2).getClassNo());
                    }
                });
                ImageView IV3 = (ImageView) holder.getView(R.id.iv_class4);
                TextView tv3 = (TextView) holder.getView(R.id.tv_class4);
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(2).getIcon()), IV3, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                tv3.setText(classList.get(2).getClassName());


                holder.getView(R.id.ll_class5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getParentFragment()).setItem(classList.get(3).getClassNo());
                    }
                });
                ImageView IV4 = (ImageView) holder.getView(R.id.iv_class5);
                TextView tv4 = (TextView) holder.getView(R.id.tv_class5);
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(3).getIcon()), IV4, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                tv4.setText(classList.get(3).getClassName());

                holder.getView(R.id.ll_class6).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getParentFragment()).setItem(classList.get(4).getClassNo());
                    }
                });
                ImageView IV5 = (ImageView) holder.getView(R.id.iv_class6);
                TextView tv5 = (TextView) holder.getView(R.id.tv_class6);
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(4).getIcon()), IV5, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                tv5.setText(classList.get(4).getClassName());

                holder.getView(R.id.ll_class7).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HomeFragment) getParentFragment()).setItem(classList.get(5).getClassNo());
                    }
                });
                ImageView IV6 = (ImageView) holder.getView(R.id.iv_class7);
                TextView tv6 = (TextView) holder.getView(R.id.tv_class7);
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(classList.get(5).getIcon()), IV6, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
                tv6.setText(classList.get(5).getClassName());


            }
        };

        HomeClassAdapter homeClassAdapter = new HomeClassAdapter(getContext(), 1) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Four shortcuts: coupons, events, big brands for this page's category cl, and the
                // bulletin list.
                holder.getView(R.id.tv_lingquan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getContext(), GetCouponV2Activity.class);
                        startActivity(i);
                    }
                });
                holder.getView(R.id.tv_huodong).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getContext(), EventActivity.class);
                        startActivity(i);
                    }
                });
                holder.getView(R.id.tv_dapai).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getContext(), BigBrandActivity.class);
                        // The brand screen receives this page's category name and number from cl,
                        // with an empty pid.
                        i.putExtra("name", cl.getClassName());
                        i.putExtra("id", cl.getClassNo());
                        i.putExtra("pid", "");
                        startActivity(i);
                    }
                });

                holder.getView(R.id.tv_kuaibao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getContext(), BulletinActivity.class);
                        Bundle bundle = new Bundle();
                        // The bulletin list travels as a JSON string under "list". The same Bundle
                        // is passed both as the intent extras and as the startActivity options
                        // argument.
                        String s = GsonUtil.getInstance().toString(list3);
                        bundle.putString("list", s);
                        i.putExtras(bundle);
                        startActivity(i, bundle);
                    }
                });
            }
        };
        TitleTextAdapter titleTextAdapter = new TitleTextAdapter("健康饮水", 1, getContext());
        // The cart icon and the buy button need checkLoginSkipLogin to return true. Both then call
        // updatacarnum, with type 0 to stay on the page or type 1 to open the cart afterwards.
        homeWaterAdapter = new HomeWaterAdapter(getContext(), 1, waterList, new RecyclerViewItemClickHelp<Water>() {
            @Override
            public void onItemClick(int viewId, int position, Water water) {
                switch (viewId) {
                    case R.id.iv_gouwuche_shui1:
                        if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            return;
                        }
                        updatacarnum(water.getPid(), 0);
                        break;
                    case R.id.tv_goumai1:
                        if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            return;
                        }
                        updatacarnum(water.getPid(), 1);
                        break;
                    case R.id.ll_dibu_1:
                        // Goods detail receives the product's pid, with its id as cid.
                        Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                        i.putExtra("pid", water.getPid());
                        i.putExtra("cid", water.getId());
                        startActivity(i);
                        break;
                }
            }


            @Override
            public void onViewClick(int viewType, Water water) {

            }
        });

        // One LinearLayoutHelper holding a single item, handed to the image advert, flash-sale
        // time, bulletin, brand and centre-text adapters below.
        LinearLayoutHelper helper = new LinearLayoutHelper();

        helper.setItemCount(1);

        // Image advert row. Binding hands the view to initMiaosha, which shows the first entry of
        // list2 and dispatches its click.
        MyVlatoutAdapter marqueeAdapter = new MyVlatoutAdapter(getActivity(), helper, R.layout.home_image_adver_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = holder.getView(R.id.advertising_1);
                initMiaosha(imageView);
            }
        };

        /*秒杀*/
        singleMiaoShaTimeAdapter = new MyVlatoutAdapter(getActivity(), helper, R.layout.home_miaosha_time_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView tv_maoshaname = holder.getView(R.id.tv_maoshaname);
                CountdownTextView countTV_time = holder.getView(R.id.tv_miaosha_time);
                if (downTime > 0) {
                    countTV_time.clearComposingText();
                    countTV_time.stop();
                    countTV_time.initTime(downTime);
                    countTV_time.start();
                    countTV_time.setOnTimeCompleteListener1(new CountdownTextView.OnTimeCompleteListener1() {
                        @Override
                        public void onTimeComplete() {
                            getMiaoData();
                        }

                        @Override
                        public void onTimeChange(long time) {
                        }
                    });
                }
                if ("1".equals(flag)) {
                    tv_maoshaname.setText("距开始");
                } else {
                    tv_maoshaname.setText("距结束");
                }
                // An empty flash sale hides the row and also sets its height to 0, so it takes no
                // space; otherwise it is shown at 45 dp.
                if (miaoList.isEmpty()) {
                    holder.itemView.setVisibility(View.GONE);
                    VirtualLayoutManager.InflateLayoutParams layoutParams = (VirtualLayoutManager.InflateLayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    VirtualLayoutManager.InflateLayoutParams layoutParams = (VirtualLayoutManager.InflateLayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.height = ToolsUtils.dip2px(context, 45);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
        };

        miaoShaListAdapter = new HomeMiaoShaListAdapter(getContext(), 6, miaoList, null);

        // Product list over waterListnew, which the fifth request of the chain refills.
        homeWaterListAdapter = new HomeWaterListAdapter(getContext(), 6, waterListnew, null);


        // Points title row: a tap needs a login and then opens the points exchange screen. The row
        // is added only when listjf is non-empty.
        jifeiTitleTextAdapter = new JifeiTitleTextAdapter(6, getContext(), new RecyclerViewItemClickHelp<String>() {
            @Override
            public void onItemClick(int viewId, int position, String s) {
                if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    return;
                }
                Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                startActivity(i);
            }

            @Override
            public void onViewClick(int viewId, String value) {

            }
        });
        // Points goods list. A tap on any item, after the login check, opens the same exchange
        // screen whichever item was tapped.
        homeJiFenListAdapter = new HomeJiFenListAdapter(getContext(), 6, listjf, new RecyclerViewItemClickHelp<IntegralDetBean.JfentityBean>() {
            @Override
            public void onItemClick(int viewId, int position, IntegralDetBean.JfentityBean value) {
                if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    return;
                }
                Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                startActivity(i);
            }

            @Override
            public void onViewClick(int viewId, IntegralDetBean.JfentityBean value) {

            }
        });

        // Bulletin flipper row. initKuaibao runs inside a try block, and any exception is only
        // logged with showLogD, which leaves the flipper as far as it got.
        MyVlatoutAdapter hkhjifelayoutAdapter = new MyVlatoutAdapter(getActivity(), helper, R.layout.home_heishi_text_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ViewFlipper viewFlipper = holder.getView(R.id.marquee_view);
                TextView more = holder.getView(R.id.tv_more);
                try {
                    initKuaibao(viewFlipper, more);
                } catch (Exception e) {
                    showLogD(e.getMessage());
                }
            }
        };


        MyVlatoutAdapter pinpaiAdpater = new MyVlatoutAdapter(getActivity(), helper, R.layout.home_pinpaitext_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView pin1 = (ImageView) holder.getView(R.id.iv_pinpai1);
                ImageView pin2 = (ImageView) holder.getView(R.id.iv_pinpai2);
                ImageView pin3 = (ImageView) holder.getView(R.id.iv_pinpai3);
                ImageView pin4 = (ImageView) holder.getView(R.id.iv_pinpai4);
                ImageView pin5 = (ImageView) holder.getView(R.id.iv_pinpai5);
                initZhuanqu(pin1, pin2, pin3, pin4, pin5);
            }
        };

        List<DelegateAdapter.Adapter> xinpinAdapter = initXinPinView();

        // Heading for the guess-you-like list; the item view itself is the TextView.
        MyVlatoutAdapter centerTextAdapter = new MyVlatoutAdapter(getActivity(), helper, R.layout.home_center_text_view, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView textView = (TextView) holder.itemView;
                textView.setText("猜您喜欢");
            }
        };

        HomeLoveAdapter homeLoveAdapter = new HomeLoveAdapter(getActivity(), 1, loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
            @Override
            public void onItemClick(int viewId, int position, HomeLoveShop value) {
            }

            @Override
            public void onViewClick(int viewId, HomeLoveShop value) {

            }
        });


        // Footer helper with a raw 1 px bottom margin. The footer's button smooth-scrolls the list
        // back to position 0.
        LinearLayoutHelper lastLayoutHelper = new LinearLayoutHelper();
        lastLayoutHelper.setItemCount(1);
        lastLayoutHelper.setMarginBottom(1);
        MyVlatoutAdapter lastAdpater = new MyVlatoutAdapter(getActivity(), lastLayoutHelper, R.layout.home_last_layout, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView tv_fanhui = (ImageView) holder.getView(R.id.tv_fanhui_top);
                tv_fanhui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentListview.smoothScrollToPosition(0);
                    }
                });

                // The footer height is set to 110 dp on each bind, which overrides the height in
                // the inflated layout.
                VirtualLayoutManager.InflateLayoutParams layoutParams = (VirtualLayoutManager.InflateLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.height = ToolsUtils.dip2px(getContext(), 110);
                holder.itemView.setLayoutParams(layoutParams);
            }
        };


        // Click dispatch on ClassDet.getUrl(): "0" opens SbWebActivity with urlID as activityid,
        // "1" opens goods detail with urlID as pid plus cid, and "2" opens BigBrandActivity for
        // all brands with urlID as pid. "4" opens ReclassifyActivity with classNo, "6" opens
        // SbWebActivity on a fixed news page plus urlID, and "7" opens points exchange after a
        // login check. Codes 3, 5 and any other value open nothing. The advert handlers below
        // repeat the same table.
        HomeActionAdverAdapter actionAdverAdapter = new HomeActionAdverAdapter(getActivity(), 1, listgg1, new RecyclerViewItemClickHelp<ClassDet>() {
            @Override
            public void onItemClick(int viewId, int position, ClassDet value) {
                if ("0".equals(value.getUrl())) {
                    Intent i = new Intent(context, SbWebActivity.class);
                    i.putExtra("activityid", value.getUrlID());
                    context.startActivity(i);
                } else if ("1".equals(value.getUrl())) {
                    Intent i = new Intent(context, GoodsDetailActivity.class);
                    i.putExtra("pid", value.getUrlID());
                    i.putExtra("cid", value.getCid());
                    context.startActivity(i);
                } else if ("2".equals(value.getUrl())) {
                    Intent i = new Intent(context, BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", value.getUrlID());
                    context.startActivity(i);
                } else if ("4".equals(value.getUrl())) {
                    Intent i = new Intent(context, ReclassifyActivity.class);
                    i.putExtra("id", value.getClassNo());
                    context.startActivity(i);
                } else if ("6".equals(value.getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + value.getUrlID());
                    context.startActivity(intent);
                } else if ("7".equals(value.getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(context, IntegralConvertActivity.class);
                    context.startActivity(i);
                }

            }

            @Override
            public void onViewClick(int viewId, ClassDet value) {

            }
        });

        // Four columns and eight items give two rows of four, and autoExpand off stops a short
        // last row from stretching. Gaps and paddings are converted from dp with
        // ToolsUtils.dip2px; for example 10 dp is about 30 px on a density-3 screen.
        GridLayoutHelper gridLayoutHelper1 = new GridLayoutHelper(4);
        gridLayoutHelper1.setAutoExpand(false);
        gridLayoutHelper1.setHGap(ToolsUtils.dip2px(context, 5));
        gridLayoutHelper1.setVGap(ToolsUtils.dip2px(context, 10));
        gridLayoutHelper1.setItemCount(8);
        gridLayoutHelper1.setPaddingLeft(ToolsUtils.dip2px(context, 15));
        gridLayoutHelper1.setPaddingRight(ToolsUtils.dip2px(context, 15));
        gridLayoutHelper1.setPaddingTop(ToolsUtils.dip2px(context, 19));
        gridLayoutHelper1.setPaddingBottom(ToolsUtils.dip2px(context, 15));
        // Parses the msg6 value from the advert response; with no value the background is left
        // unset. See the note where color is read: any other value that is not a hex colour
        // without '#' throws here while the page is being built.
        if (color != null) {
            gridLayoutHelper1.setBgColor(Color.parseColor("#" + color));
        }
        // Grid over list5 using gridLayoutHelper1 and the same click table as the action advert.
        // It is added only when list5 has entries at the time of the rebuild.
        HomeActionAdverItemAdapter actionAdverItemAdapter = new HomeActionAdverItemAdapter(getActivity(), 1, list5, new RecyclerViewItemClickHelp<ClassDet>() {
            @Override
            public void onItemClick(int viewId, int position, ClassDet value) {
                if ("0".equals(value.getUrl())) {
                    Intent i = new Intent(context, SbWebActivity.class);
                    i.putExtra("activityid", value.getUrlID());
                    context.startActivity(i);
                } else if ("1".equals(value.getUrl())) {
                    Intent i = new Intent(context, GoodsDetailActivity.class);
                    i.putExtra("pid", value.getUrlID());
                    i.putExtra("cid", value.getCid());
                    context.startActivity(i);
                } else if ("2".equals(value.getUrl())) {
                    Intent i = new Intent(context, BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", value.getUrlID());
                    context.startActivity(i);
                } else if ("4".equals(value.getUrl())) {
                    Intent i = new Intent(context, ReclassifyActivity.class);
                    i.putExtra("id", value.getClassNo());
                    context.startActivity(i);
                } else if ("6".equals(value.getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + value.getUrlID());
                    context.startActivity(intent);
                } else if ("7".equals(value.getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(context, IntegralConvertActivity.class);
                    context.startActivity(i);
                }
            }

            @Override
            public void onViewClick(int viewId, ClassDet value) {

            }
        }, gridLayoutHelper1);


        // One-item helper with 13 dp margins above and below the bottom advert.
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        linearLayoutHelper2.setItemCount(1);
        linearLayoutHelper2.setMarginTop(ToolsUtils.dip2px(context, 13));
        linearLayoutHelper2.setMarginBottom(ToolsUtils.dip2px(context, 13));

        // Reads listgg2.get(0) both at bind and at tap time. The row is added only when listgg2 is
        // non-empty, and its image path goes to Glide as is, without Constants.getUrlStr.
        MyVlatoutAdapter bottomAdapter = new MyVlatoutAdapter(getActivity(), linearLayoutHelper2, R.layout.home_image_adver_view1, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = (ImageView) holder.getView(R.id.advertising_1);
                GlideUtil.loadImageBanner(getContext(), listgg2.get(0).getImg(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap reads listgg2 again, so it follows the entry from the latest
                        // load rather than the one that was bound.
                        if ("0".equals(listgg2.get(0).getUrl())) {
                            Intent i = new Intent(context, SbWebActivity.class);
                            i.putExtra("activityid", listgg2.get(0).getUrlID());
                            context.startActivity(i);
                        } else if ("1".equals(listgg2.get(0).getUrl())) {
                            Intent i = new Intent(context, GoodsDetailActivity.class);
                            i.putExtra("pid", listgg2.get(0).getUrlID());
                            i.putExtra("cid", listgg2.get(0).getCid());
                            context.startActivity(i);
                        } else if ("2".equals(listgg2.get(0).getUrl())) {
                            Intent i = new Intent(context, BigBrandActivity.class);
                            i.putExtra("name", "全部");
                            i.putExtra("id", "");
                            i.putExtra("pid", listgg2.get(0).getUrlID());
                            context.startActivity(i);
                        } else if ("4".equals(listgg2.get(0).getUrl())) {
                            Intent i = new Intent(context, ReclassifyActivity.class);
                            i.putExtra("id", listgg2.get(0).getClassNo());
                            context.startActivity(i);
                        } else if ("6".equals(listgg2.get(0).getUrl())) {
                            Intent intent = new Intent(context, SbWebActivity.class);
                            intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + listgg2.get(0).getUrlID());
                            context.startActivity(intent);
                        } else if ("7".equals(listgg2.get(0).getUrl())) {
                            if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                                return;
                            }
                            Intent i = new Intent(context, IntegralConvertActivity.class);
                            context.startActivity(i);
                        }
                    }
                });
            }
        };


        // Zone title helper with 5 dp side margins; the title row's bind does nothing beyond the
        // base adapter.
        LinearLayoutHelper helper4 = new LinearLayoutHelper();
        helper4.setItemCount(1);
        helper4.setMarginLeft(ToolsUtils.dip2px(context, 5));
        helper4.setMarginRight(ToolsUtils.dip2px(context, 5));
        MyVlatoutAdapter jifenTitleAdapter = new MyVlatoutAdapter(getActivity(), helper4, R.layout.home_jifen_title, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        // Zone classify block: up to 8 items, 5 dp side margins and padding, an #ffe8ce background
        // and 18 dp of space below.
        LinearLayoutHelper helper5 = new LinearLayoutHelper();
        helper5.setItemCount(8);
        helper5.setMarginLeft(ToolsUtils.dip2px(context, 5));
        helper5.setMarginRight(ToolsUtils.dip2px(context, 5));
        helper5.setBgColor(Color.parseColor("#ffe8ce"));
        helper5.setPadding(ToolsUtils.dip2px(context, 5), ToolsUtils.dip2px(context, 5), ToolsUtils.dip2px(context, 5), ToolsUtils.dip2px(context, 5));
        helper5.setMarginBottom(ToolsUtils.dip2px(context, 18));
        // Each zone item has three images. img_1 to img_3 open goods detail for entries 0 to 2 of
        // the zone's msg1, so a zone needs three msg1 entries for all three taps to work.
        HomeJiFenClassifyAdapter jifenClassifyAdapter = new HomeJiFenClassifyAdapter(getActivity(), 5, zhuanquList, new RecyclerViewItemClickHelp<HomeZhuanQu>() {
            @Override
            public void onItemClick(int viewId, int position, HomeZhuanQu value) {

                switch (viewId) {
                    case R.id.img_1:
                        Intent intent1 = new Intent(getContext(), GoodsDetailActivity.class);
                        intent1.putExtra("pid", value.getMsg1().get(0).getUrlid());
                        intent1.putExtra("cid", value.getMsg1().get(0).getCid());
                        startActivity(intent1);
                        break;
                    case R.id.img_2:
                        Intent intent2 = new Intent(getContext(), GoodsDetailActivity.class);
                        intent2.putExtra("pid", value.getMsg1().get(1).getUrlid());
                        intent2.putExtra("cid", value.getMsg1().get(1).getCid());
                        startActivity(intent2);
                        break;
                    case R.id.img_3:
                        Intent intent3 = new Intent(getContext(), GoodsDetailActivity.class);
                        intent3.putExtra("pid", value.getMsg1().get(2).getUrlid());
                        intent3.putExtra("cid", value.getMsg1().get(2).getCid());
                        startActivity(intent3);
                        break;

                }
            }

            @Override
            public void onViewClick(int viewType, HomeZhuanQu value) {

            }
        }, helper5);


        // Sections are appended in display order: banner, category grid, bulletins (only with
        // list3), image advert and water products. Then come the msg5 first advert, the msg4 grid
        // and the msg5 second advert, each only when its list has entries. Next are the zone title
        // and classify (only with zones), the points title (only with listjf), the points list,
        // the guess-you-like heading and list, and the footer.
        adapters.add(bannerAdapter2);
        adapters.add(gridAdapter);
        if (!list3.isEmpty()) {
            adapters.add(hkhjifelayoutAdapter);
        }
        adapters.add(marqueeAdapter);
        adapters.add(homeWaterListAdapter);
        if (!listgg1.isEmpty()) {
            adapters.add(actionAdverAdapter);
        }
        if (!list5.isEmpty()) {
            adapters.add(actionAdverItemAdapter);
        }
        if (!listgg2.isEmpty()) {
            adapters.add(bottomAdapter);
        }
        if (!zhuanquList.isEmpty()) {
            adapters.add(jifenTitleAdapter);
            adapters.add(jifenClassifyAdapter);
        }
        if (!listjf.isEmpty()) {
            adapters.add(jifeiTitleTextAdapter);
        }
        adapters.add(homeJiFenListAdapter);
        adapters.add(centerTextAdapter);
        adapters.add(homeLoveAdapter);
        adapters.add(lastAdpater);

        // A new DelegateAdapter on the new layout manager replaces the previous adapter and layout
        // manager instead of updating them.
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        contentListview.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();

    }

    private DelegateAdapter delegateAdapter;

    /**
     * Builds two adapters per zone: a top adapter for the zone itself and a list adapter for its
     * msg1 entries after the first. Example: a zone with 4 msg1 entries gives a list adapter over
     * entries 1 to 3, and a zone with 1 entry gives an empty sublist. subList returns a view
     * backed by the zone's own list, not a copy.
     */
    private List<DelegateAdapter.Adapter> initXinPinView() {
        List<DelegateAdapter.Adapter> xinpinLayoutAdapter = new LinkedList<>();
        for (HomeZhuanQu homeZhuanQu : zhuanquList) {
            if (homeZhuanQu != null) {
                HomeXinPinTopAdapter topAdapter = new HomeXinPinTopAdapter(getContext(), 1, homeZhuanQu, null);
                xinpinLayoutAdapter.add(topAdapter);
            }


            if (homeZhuanQu.getMsg1() != null && !homeZhuanQu.getMsg1().isEmpty()) {
                List<HomeZhuanQuDet> list1 = homeZhuanQu.getMsg1().subList(1, homeZhuanQu.getMsg1().size());
                HomeZhuanQuListAdapter zhuanquAdpater = new HomeZhuanQuListAdapter(getContext(), 1, list1, null);
                xinpinLayoutAdapter.add(zhuanquAdpater);
            }


        }
        return xinpinLayoutAdapter;
    }

    /**
     * Base-class hook for the to-top action; smooth-scrolls the list back to the first section.
     */
    @Override
    public void onTopViewClick() {
        contentListview.smoothScrollToPosition(0);
    }

    /**
     * Base-class load hook. getData also requests the index advert before it starts the page
     * chain.
     */
    @Override
    public void dataInit() {
        getData();
    }

    /**
     * Base-class hook for becoming visible; only the index advert is requested again, not the page
     * data.
     */
    @Override
    public void visibleDataInit() {
        getaddata();
    }


    /**
     * Pull-to-refresh load. Without a city id the refresh indicator is stopped at once and nothing
     * is requested. Otherwise the shared adapters list is cleared so initContextView rebuilds from
     * empty, the member id is resolved, and six requests run in sequence: advert, recommended
     * categories, zones, guess-you-like, products, points goods.
     */
    @SuppressLint("CheckResult")
    private void refrushData() {
        if (app == null) {
            app = BaseApplication.getInstance();
        }
        if (app.getCityid() == null) {
            refrushlaout.finishRefresh();
            return;
        }
        adapters.clear();
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }

        Observable<String> observable = Api.homeApi().getadvert("getadvert", app.getCityid());
        observable.compose(bindToLifecycle());
        observable.subscribeOn(Schedulers.io());

        // Parses getadvert: msg to msg4 fill list1 to list5 and msg5 fills listgg. When msg5 has
        // exactly two entries they are split into listgg1 and listgg2; with any other count those
        // two lists keep what an earlier load put in them.
        observable.flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String value) throws Exception {
                // transationModelToBase turns the raw response string into a BaseModelBean whose
                // keys are then read by name.
                BaseModelBean baseModelBean = transationModelToBase(value);
                list1.clear();
                list1.addAll(baseModelBean.getListData("msg", ClassDet.class));
                list2.clear();
                list2.addAll(baseModelBean.getListData("msg1", ClassDet.class));
                list3.clear();
                list3.addAll(baseModelBean.getListData("msg2", ClassDet.class));
                list4.clear();
                list4.addAll(baseModelBean.getListData("msg3", ClassDet.class));
                list5.clear();
                list5.addAll(baseModelBean.getListData("msg4", ClassDet.class));
                listgg.clear();
                listgg.addAll(baseModelBean.getListData("msg5", ClassDet.class));
                if (listgg.size() == 2) {
                    listgg1.clear();
                    listgg1.add(listgg.get(0));
                    listgg2.clear();
                    listgg2.add(listgg.get(1));
                }
                // color is later used as "#" + color for the grid background, so it must be hex
                // digits without the leading '#'. Color.parseColor throws IllegalArgumentException
                // on anything else; a null value leaves the background unset.
                color = baseModelBean.getData("msg6", String.class);
                // The next request is returned from inside flatMap, so the requests run strictly
                // one after another: the category call starts only after the advert response has
                // been parsed.
                return Api.homeApi().getclassone("getrecommendclass", app.getCityid());
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.homeApi().getclassone("getrecommendclass", app.getCityid());
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);

                        classList.clear();
                        classList.addAll(baseModelBean.getListData("msg", com.taldatec.newhkhshop.bean.Class.class));
                        // This msg1 is the category centre image, not the advert msg1 list.
                        msg1 = baseModelBean.getMsg1();
                        return Api.homeApi().getzq("getzq", "1", app.getCityid());
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.homeApi().getzq("getzq", "1", app.getCityid());
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        zhuanquList.clear();
                        zhuanquList.addAll(baseModelBean.getListData("msg", HomeZhuanQu.class));
                        // Uses the mid field as it is when this step runs, which refrushData set
                        // at its start unless another method changed it since.
                        return Api.homeApi().getenjoy1("getenjoy", app.getCityid(), mid);
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.homeApi().getenjoy1("getenjoy", app.getCityid(), mid);
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        loveList.clear();
                        loveList.addAll(baseModelBean.getListData("msg", HomeLoveShop.class));
                        // Reads the city id from BaseApplication directly; app was set from the
                        // same getInstance call.
                        return Api.storeGoodsApi().GetWaterShop("getproductlist", BaseApplication.getInstance().getCityid(), mid);
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.storeGoodsApi().GetWaterShop("getproductlist", BaseApplication.getInstance().getCityid(), mid);
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        waterListnew.clear();
                        waterListnew.addAll(baseModelBean.getListData("msg", Water.class));
                        return Api.shopcarApi().GetIntegralData("getjifenhandinfogoodslist", mid, "");
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.shopcarApi().GetIntegralData("getjifenhandinfogoodslist", mid, "");
            }
        })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        IntegralDetBean integralDetBean = baseModelBean.getData("msg", IntegralDetBean.class);
                        listjf.clear();
                        listjf.addAll(integralDetBean.getJfentity());
                        return "success";
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLogD(throwable.getMessage());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (alertDialog == null) {
                    alertDialog = new CustomAlertDialog(context, "加载中..");
                    alertDialog.show();
                }
            }
        }).doOnComplete(new Action() {
            // Runs after the single success of the map step. The view check stops the rebuild when
            // the view was destroyed while the requests were in flight.
            @Override
            public void run() throws Exception {
                if (alertDialog != null) {
                    alertDialog.close();
                    alertDialog = null;
                }
                if (getView() == null) {
                    return;
                }
                refrushlaout.finishRefresh();
                initContextView();


            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                if (value.equals("success")) {

                }
            }
        }, new Consumer<Throwable>() {
            // Errors only close the dialog and stop the refresh indicator; the page is not
            // rebuilt.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (alertDialog != null) {
                    alertDialog.close();
                    alertDialog = null;
                }
                if (getView() != null) {
                    refrushlaout.finishRefresh();
                }
            }
        });
    }

    /**
     * First load. It runs the same six-request chain as refrushData, but first requests the index
     * advert through getaddata, does not clear the adapters list, logs failures with showLogE, and
     * returns silently without a city id.
     */
    private void getData() {
        if (app == null) {
            app = BaseApplication.getInstance();
        }
        if (app.getCityid() == null) {
            return;
        }
        // The index advert request starts before the page chain and runs on its own, not as part
        // of it.
        getaddata();
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }

        Observable<String> observable = Api.homeApi().getadvert("getadvert", app.getCityid());
        observable.compose(bindToLifecycle());
        observable.subscribeOn(Schedulers.io());

        observable.flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String value) throws Exception {
                BaseModelBean baseModelBean = transationModelToBase(value);
                list1.clear();
                list1.addAll(baseModelBean.getListData("msg", ClassDet.class));
                list2.clear();
                list2.addAll(baseModelBean.getListData("msg1", ClassDet.class));
                list3.clear();
                list3.addAll(baseModelBean.getListData("msg2", ClassDet.class));
                list4.clear();
                list4.addAll(baseModelBean.getListData("msg3", ClassDet.class));
                list5.clear();
                list5.addAll(baseModelBean.getListData("msg4", ClassDet.class));
                listgg.clear();
                listgg.addAll(baseModelBean.getListData("msg5", ClassDet.class));
                if (listgg.size() == 2) {
                    listgg1.clear();
                    listgg1.add(listgg.get(0));
                    listgg2.clear();
                    listgg2.add(listgg.get(1));
                }
                color = baseModelBean.getData("msg6", String.class);
                return Api.homeApi().getclassone("getrecommendclass", app.getCityid());
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.homeApi().getclassone("getrecommendclass", app.getCityid());
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);

                        classList.clear();
                        classList.addAll(baseModelBean.getListData("msg", com.taldatec.newhkhshop.bean.Class.class));
                        msg1 = baseModelBean.getMsg1();
                        return Api.homeApi().getzq("getzq", "1", app.getCityid());
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.homeApi().getzq("getzq", "1", app.getCityid());
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        zhuanquList.clear();
                        zhuanquList.addAll(baseModelBean.getListData("msg", HomeZhuanQu.class));
                        return Api.homeApi().getenjoy1("getenjoy", app.getCityid(), mid);
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.homeApi().getenjoy1("getenjoy", app.getCityid(), mid);
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        loveList.clear();
                        loveList.addAll(baseModelBean.getListData("msg", HomeLoveShop.class));
                        return Api.storeGoodsApi().GetWaterShop("getproductlist", BaseApplication.getInstance().getCityid(), mid);
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.storeGoodsApi().GetWaterShop("getproductlist", BaseApplication.getInstance().getCityid(), mid);
            }
        })
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        waterListnew.clear();
                        waterListnew.addAll(baseModelBean.getListData("msg", Water.class));
                        return Api.shopcarApi().GetIntegralData("getjifenhandinfogoodslist", mid, "");
                    }
                }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> apply(Throwable throwable) throws Exception {
                return Api.shopcarApi().GetIntegralData("getjifenhandinfogoodslist", mid, "");
            }
        })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String value) throws Exception {
                        BaseModelBean baseModelBean = transationModelToBase(value);
                        IntegralDetBean integralDetBean = baseModelBean.getData("msg", IntegralDetBean.class);
                        listjf.clear();
                        listjf.addAll(integralDetBean.getJfentity());
                        return "success";
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showLogE(throwable.getMessage());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (alertDialog == null) {
                    alertDialog = new CustomAlertDialog(context, "加载中..");
                    alertDialog.show();
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                if (alertDialog != null) {
                    alertDialog.close();
                    alertDialog = null;
                }
                if (getView() == null) {
                    return;
                }
                refrushlaout.finishRefresh();
                initContextView();

            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String value) throws Exception {
                if (value.equals("success")) {

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (alertDialog != null) {
                    alertDialog.close();
                    alertDialog = null;
                }
                if (getView() != null) {
                    refrushlaout.finishRefresh();
                }
            }
        });

    }

    /**
     * Starts or stops the one-second tick. A positive value stores downTime and schedules message
     * 100 in one second; zero or a negative value clears downTime and removes pending ticks.
     */
    private void startDownTime(long downtime) {
        if (downtime > 0) {
            this.downTime = downtime;
            timeHandler.sendEmptyMessageDelayed(100, 1000);
        } else {
            this.downTime = 0;
            timeHandler.removeMessages(100);
        }
    }

    /**
     * Tick handler bound to the looper of the thread that constructed the fragment. Each message
     * 100 subtracts one and schedules the next until downTime reaches 0. Example: startDownTime(3)
     * leaves 2 after one second, 1 after two and 0 after three, and the ticks stop there.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    downTime = downTime - 1;
                    if (downTime <= 0) {
                        timeHandler.removeMessages(100);
                    } else {
                        timeHandler.sendEmptyMessageDelayed(100, 1000);
                    }
                    break;
            }
        }
    };


    /**
     * Skipped when logged out. Sends GetMemberIsSeeAdvert with the advert id and member id. A
     * success callback shows the dialog unless isshow says it was already shown for this id;
     * failures are only logged.
     */
    private void getIsread(String adverId) {
        if (!UserManager.getInstance().checkLogin()) {
            return;
        }
        send(Api.adverApi().GetMemberIsSeeAdvert("GetMemberIsSeeAdvert", adverId, app.getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                if (!isshow) {
                    showdialog();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("HomeCommendFragment", msg);
            }
        });
    }

    /**
     * Fetches the index advert for the city and drives both the dialog and the floater.
     * getParentFragment() must be non-null, since it is dereferenced before any check; the two log
     * calls only write diagnostics. Returns quietly while app or the city id is missing.
     */
    private void getaddata() {

        if (getParentFragment().getChildFragmentManager().getFragments().contains(HomeCommendFragment.this)) {

            showLogE("包含此fragment");
        }
        showLogE("commend " + " 掉用一次弹窗接口   isStateSaved    =    " + isStateSaved() + "    isAdded  " + isAdded() + "   isDetached   " + isDetached());
        if (app == null) {
            return;
        }
        if (app.getCityid() == null) {
            return;
        }

        send(Api.adverApi().getAdddata("GetIndexAdvetInfo", app.getCityid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // list6 is replaced by the parsed list. A first entry with a new id resets isshow
                // so the dialog can open for that advert, and then getIsread decides whether it
                // does.
                list6 = baseModelBean.getListData("msg", ClassDet.class);
                if (list6 != null && !list6.isEmpty()) {
                    if (currentAdverId != null && !currentAdverId.equals(list6.get(0).getId())) {
                        isshow = false;
                    }
                    currentAdverId = list6.get(0).getId();
                    getIsread(list6.get(0).getId());

                }

                // The floater appears one second after the response, on the main thread, and only
                // if the advert list is still non-empty and the page still has its view and is
                // visible at that moment.
                Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                if (list6 == null || list6.isEmpty() || getView() == null || !getUserVisibleHint()) {
                                    return;
                                }
                                createFloater();
                                showFloater();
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
     * Single-request refresh of list1 to list5 from getadvert. It leaves listgg, listgg1, listgg2
     * and color alone and does not rebuild the page, so bound sections change only on their next
     * bind or notify.
     */
    private void getOtherData() {
        if (app == null) {
            return;
        }
        send(Api.homeApi().getadvert("getadvert", app.getCityid()), new BaseConsumer.ConsumerCallBack() {

            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                list1.clear();
                list1.addAll(baseModelBean.getListData("msg", ClassDet.class));
                list2.clear();
                list2.addAll(baseModelBean.getListData("msg1", ClassDet.class));
                list3.clear();
                list3.addAll(baseModelBean.getListData("msg2", ClassDet.class));
                list4.clear();
                list4.addAll(baseModelBean.getListData("msg3", ClassDet.class));
                list5.clear();
                list5.addAll(baseModelBean.getListData("msg4", ClassDet.class));
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Loads the first image of list2 with loadImageBanner1 when there is one, then sets a click
     * that applies the shared code table to that entry. The click checks list2 again when tapped,
     * because the list may have been cleared and refilled since binding.
     */
    private void initMiaosha(ImageView advertising_1) {

        if (list2 != null && list2.size() != 0) {
            GlideUtil.loadImageBanner1(getContext(), Constants.getUrlStr(list2.get(0).getImg()), advertising_1);
        }

        advertising_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                if ("0".equals(list2.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), SbWebActivity.class);
                    i.putExtra("activityid", list2.get(0).getUrlID());
                    startActivity(i);
                } else if ("1".equals(list2.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                    i.putExtra("pid", list2.get(0).getUrlID());
                    i.putExtra("cid", list2.get(0).getCid());
                    startActivity(i);
                } else if ("2".equals(list2.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", list2.get(0).getUrlID());
                    startActivity(i);
                } else if ("4".equals(list2.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), ReclassifyActivity.class);
                    i.putExtra("id", list2.get(0).getClassNo());
                    startActivity(i);
                } else if ("6".equals(list2.get(0).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list2.get(0).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(list2.get(0).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                    startActivity(i);
                }

            }
        });
    }

    /**
     * Rebuilds the flipper pages from list3. Each title and the more view open BulletinActivity
     * with the full list as JSON.
     */
    private void initKuaibao(ViewFlipper marqueeView, TextView tv_more) {
        marqueeView.removeAllViews();
        for (int i = 0; i < list3.size(); i++) {
            // One flipper page per bulletin title. The flipper is emptied first, so only the
            // current titles are shown.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.home_massage_item, null);
            TextView tv_kuaibao_content = inflate.findViewById(R.id.tv_kuaibao_content);
            tv_kuaibao_content.setText(list3.get(i).getTitle());
            tv_kuaibao_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), BulletinActivity.class);
                    Bundle bundle = new Bundle();
                    String s = GsonUtil.getInstance().toString(list3);
                    bundle.putString("list", s);
                    i.putExtras(bundle);
                    startActivity(i, bundle);
                }
            });
            marqueeView.addView(inflate);
            // Assigned inside the loop, so it is set only when list3 has at least one title; each
            // pass installs the same behaviour.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getContext(), BulletinActivity.class);
                    Bundle bundle = new Bundle();
                    String s = GsonUtil.getInstance().toString(list3);
                    bundle.putString("list", s);
                    i.putExtras(bundle);
                    startActivity(i, bundle);
                }
            });
        }
    }

    /**
     * Loads up to five list5 images, the first with a landscape placeholder and the rest
     * fit-centred with portrait placeholders, then sets five click handlers. A handler returns
     * when list5 is too short for its slot; for example, with three entries pin4 and pin5 do
     * nothing.
     */
    private void initZhuanqu(ImageView pin1, ImageView pin2, ImageView pin3, ImageView pin4, ImageView pin5) {

        if (list5.size() != 0) {
            if (list5.size() >= 1) {
                GlideUtil.loadImageBanner(getContext(), Constants.getUrlStr(list5.get(0).getImg()), pin1, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
            }
            if (list5.size() >= 2) {
                GlideUtil.loadImageFitCenter(getContext(), Constants.getUrlStr(list5.get(1).getImg()), pin2, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
            }
            if (list5.size() >= 3) {
                GlideUtil.loadImageFitCenter(getContext(), Constants.getUrlStr(list5.get(2).getImg()), pin3, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
            }
            if (list5.size() >= 4) {
                GlideUtil.loadImageFitCenter(getContext(), Constants.getUrlStr(list5.get(3).getImg()), pin4, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
            }
            if (list5.size() >= 5) {
                GlideUtil.loadImageFitCenter(getContext(), Constants.getUrlStr(list5.get(4).getImg()), pin5, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
            }
        }
        pin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list5 == null || list5.isEmpty()) {
                    return;
                }
                if ("0".equals(list5.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), SbWebActivity.class);
                    i.putExtra("activityid", list5.get(0).getUrlID());
                    getContext().startActivity(i);
                } else if ("1".equals(list5.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                    i.putExtra("pid", list5.get(0).getUrlID());
                    i.putExtra("cid", list5.get(0).getCid());
                    getContext().startActivity(i);
                } else if ("2".equals(list5.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", list5.get(0).getUrlID());
                    getContext().startActivity(i);
                } else if ("4".equals(list5.get(0).getUrl())) {
                    Intent i = new Intent(getContext(), ReclassifyActivity.class);
                    i.putExtra("id", list5.get(0).getClassNo());
                    getContext().startActivity(i);
                } else if ("6".equals(list5.get(0).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list5.get(0).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(list5.get(0).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(i);
                }
            }
        });

        pin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list5 == null || list5.isEmpty()) {
                    return;
                }
                if (list5.size() < 2) {
                    return;
                }
                if ("0".equals(list5.get(1).getUrl())) {
                    Intent i = new Intent(getContext(), SbWebActivity.class);
                    i.putExtra("activityid", list5.get(1).getUrlID());
                    getContext().startActivity(i);
                } else if ("1".equals(list5.get(1).getUrl())) {
                    Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                    i.putExtra("pid", list5.get(1).getUrlID());
                    i.putExtra("cid", list5.get(1).getCid());
                    getContext().startActivity(i);
                } else if ("2".equals(list5.get(1).getUrl())) {
                    Intent i = new Intent(getContext(), BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", list5.get(1).getUrlID());
                    getContext().startActivity(i);
                } else if ("4".equals(list5.get(1).getUrl())) {
                    Intent i = new Intent(getContext(), ReclassifyActivity.class);
                    i.putExtra("id", list5.get(1).getClassNo());
                    getContext().startActivity(i);
                } else if ("6".equals(list5.get(1).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list5.get(1).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(list5.get(1).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(i);
                }
            }
        });

        pin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list5 == null || list5.isEmpty()) {
                    return;
                }
                if (list5.size() < 3) {
                    return;
                }
                if ("0".equals(list5.get(2).getUrl())) {
                    Intent i = new Intent(getContext(), SbWebActivity.class);
                    i.putExtra("activityid", list5.get(2).getUrlID());
                    getContext().startActivity(i);
                } else if ("1".equals(list5.get(2).getUrl())) {
                    Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                    i.putExtra("pid", list5.get(2).getUrlID());
                    i.putExtra("cid", list5.get(2).getCid());
                    getContext().startActivity(i);
                } else if ("2".equals(list5.get(2).getUrl())) {
                    Intent i = new Intent(getContext(), BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", list5.get(2).getUrlID());
                    getContext().startActivity(i);
                } else if ("4".equals(list5.get(2).getUrl())) {
                    Intent i = new Intent(getContext(), ReclassifyActivity.class);
                    i.putExtra("id", list5.get(2).getClassNo());
                    getContext().startActivity(i);
                } else if ("6".equals(list5.get(2).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list5.get(2).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(list5.get(2).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(i);
                }
            }
        });

        pin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list5 == null || list5.isEmpty()) {
                    return;
                }
                if (list5.size() < 4) {
                    return;
                }
                if ("0".equals(list5.get(3).getUrl())) {
                    Intent i = new Intent(getContext(), SbWebActivity.class);
                    i.putExtra("activityid", list5.get(3).getUrlID());
                    getContext().startActivity(i);
                } else if ("1".equals(list5.get(3).getUrl())) {
                    Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                    i.putExtra("pid", list5.get(3).getUrlID());
                    i.putExtra("cid", list5.get(3).getCid());
                    getContext().startActivity(i);
                } else if ("2".equals(list5.get(3).getUrl())) {
                    Intent i = new Intent(getContext(), BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", list5.get(3).getUrlID());
                    getContext().startActivity(i);
                } else if ("4".equals(list5.get(3).getUrl())) {
                    Intent i = new Intent(getContext(), ReclassifyActivity.class);
                    i.putExtra("id", list5.get(3).getClassNo());
                    getContext().startActivity(i);
                } else if ("6".equals(list5.get(3).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list5.get(3).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(list5.get(3).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(i);
                }
            }
        });

        pin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list5 == null || list5.isEmpty()) {
                    return;
                }
                if (list5.size() < 5) {
                    return;
                }
                if ("0".equals(list5.get(4).getUrl())) {
                    Intent i = new Intent(getContext(), SbWebActivity.class);
                    i.putExtra("activityid", list5.get(4).getUrlID());
                    getContext().startActivity(i);
                } else if ("1".equals(list5.get(4).getUrl())) {
                    Intent i = new Intent(getContext(), GoodsDetailActivity.class);
                    i.putExtra("pid", list5.get(4).getUrlID());
                    i.putExtra("cid", list5.get(4).getCid());
                    getContext().startActivity(i);
                } else if ("2".equals(list5.get(4).getUrl())) {
                    Intent i = new Intent(getContext(), BigBrandActivity.class);
                    i.putExtra("name", "全部");
                    i.putExtra("id", "");
                    i.putExtra("pid", list5.get(4).getUrlID());
                    getContext().startActivity(i);
                } else if ("4".equals(list5.get(4).getUrl())) {
                    Intent i = new Intent(getContext(), ReclassifyActivity.class);
                    i.putExtra("id", list5.get(4).getClassNo());
                    getContext().startActivity(i);
                } else if ("6".equals(list5.get(4).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list5.get(4).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(list5.get(4).getUrl())) {
                    if (!UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                        return;
                    }
                    Intent i = new Intent(getContext(), IntegralConvertActivity.class);
                    getContext().startActivity(i);
                }
            }
        });
    }


    /**
     * Refreshes waterList from getwater with the member id and notifies homeWaterAdapter. That
     * adapter is created in initContextView, so this must run after it.
     */
    private void getWarterData() {
        if (app == null) {
            return;
        }
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }
        send(Api.homeApi().getwater("getwater", app.getCityid(), mid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                waterList.clear();
                waterList.addAll(baseModelBean.getListData("msg", Water.class));
                homeWaterAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    //加入购物车
    private void updatacarnum(String pid, int type) {
        // Adds one unit of pid to the member's cart. The member id is read from getUser_2 with no
        // login check here, so callers check login first, as the water adapter does. Success
        // toasts the server message and failure the error message; type 1 then opens the cart with
        // pid, and any other type stays on the page.
        send(Api.storeGoodsApi().addshopcar("addshopcar", "1", pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), false,
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {

                        Toast.makeText(HomeCommendFragment.this.getContext(), baseModelBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (type == 1) {
                            Intent i = new Intent(getContext(), ShopCarActivity.class);
                            i.putExtra("pid", pid);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(HomeCommendFragment.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Refills zhuanquList from getzq without notifying any adapter, so the zone sections pick it
     * up at the next initContextView.
     */
    private void getZhuanquData() {
        if (app == null) {
            return;
        }
        send(Api.homeApi().getzq("getzq", "1", app.getCityid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                zhuanquList.clear();
                zhuanquList.addAll(baseModelBean.getListData("msg", HomeZhuanQu.class));
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * mid is resolved before the guards, so it changes even when the method then returns for a
     * null app or cl. loveList is refilled without notifying any adapter.
     */
    private void getLoveData() {

        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else {
            mid = "";
        }

        if (app == null) {
            return;
        }

        if (cl == null) {
            return;
        }

        send(Api.homeApi().getenjoy1("getenjoy", app.getCityid(), mid), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                loveList.clear();
                loveList.addAll(baseModelBean.getListData("msg", HomeLoveShop.class));
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * True while a getmslist request is in flight; getMiaoData returns early while it is set, and
     * both callbacks clear it.
     */
    private boolean isMisoData = false;

    /**
     * Fetches the flash-sale items, the state flag (msg1) and the countdown (msg2). time must
     * parse as a long; null or a non-number makes Long.valueOf throw inside onSuccess after
     * miaoList has already been refilled. The countdown row and the list adapter are then
     * notified, and both exist only after initContextView.
     */
    private void getMiaoData() {
        if (app == null) {
            return;
        }
        if (isMisoData) {
            return;
        }
        isMisoData = true;
        send(Api.homeApi().getmslist("getmslist", app.getCityid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                isMisoData = false;
                miaoList.clear();
                miaoList.addAll(baseModelBean.getListData("msg", MiaoSha.class));
                // The values are cast to String, so a msg1 or msg2 of any other type throws
                // ClassCastException.
                flag = (String) baseModelBean.getData().get("msg1");
                time = (String) baseModelBean.getData().get("msg2");
                startDownTime(Long.valueOf(time));
                singleMiaoShaTimeAdapter.notifyDataSetChanged();
                miaoShaListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {

                isMisoData = false;
                // Failures are shown to the user as a toast with the server message.
                showToast(msg);
            }
        });
    }


    /**
     * Advert dialog and its content view, created once by showdialog and reused for later adverts.
     */
    Dialog dialog;
    View dialogView;

    /**
     * Shows the first image of list6 in the reused dialog and returns if the dialog is already
     * showing. Otherwise it sets isshow before showing, so getIsread does not reopen it for the
     * same advert. Tapping the image runs adverClick and then cancels; the delete icon only
     * cancels. list6 must be non-empty, which getaddata checks before it calls getIsread.
     */
    private void showdialog() {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.MyDialog1);
            dialogView = getActivity().getLayoutInflater().inflate(R.layout.pop_ad_layout, null);
        }
        if (dialog.isShowing()) {
            return;
        }
        isshow = true;
        dialog.setContentView(dialogView);
        dialog.show();
        ImageView ima_delte = dialogView.findViewById(R.id.iv_delete_ad);
        ImageView ima_bg = dialogView.findViewById(R.id.iv_ad_tu);

        // The image path from list6 goes to Glide as is, without Constants.getUrlStr.
        GlideUtil.loadImageBanner(getActivity(), list6.get(0).getImg(), ima_bg, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
        ima_delte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ima_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adverClick();
                dialog.cancel();
            }
        });
    }

    /**
     * Applies the shared code table to the first entry of list6, then reports the click with
     * commitdata. Code 7 without a login falls through here instead of returning, so that click is
     * still reported, and a code outside the table opens nothing but is reported too.
     */
    private void adverClick() {

        if (list6 == null || list6.isEmpty()) {
            return;
        }
        if ("0".equals(list6.get(0).getUrl())) {
            Intent i = new Intent(getContext(), SbWebActivity.class);
            i.putExtra("activityid", list6.get(0).getUrlID());
            getContext().startActivity(i);
        } else if ("1".equals(list6.get(0).getUrl())) {
            Intent i = new Intent(getContext(), GoodsDetailActivity.class);
            i.putExtra("pid", list6.get(0).getUrlID());
            i.putExtra("cid", list6.get(0).getCid());
            getContext().startActivity(i);
        } else if ("2".equals(list6.get(0).getUrl())) {
            Intent i = new Intent(getContext(), BigBrandActivity.class);
            i.putExtra("name", "全部");
            i.putExtra("id", "");
            i.putExtra("pid", list6.get(0).getUrlID());
            getContext().startActivity(i);
        } else if ("4".equals(list6.get(0).getUrl())) {
            Intent i = new Intent(getContext(), ReclassifyActivity.class);
            i.putExtra("id", list6.get(0).getClassNo());
            getContext().startActivity(i);
        } else if ("6".equals(list6.get(0).getUrl())) {
            Intent intent = new Intent(context, SbWebActivity.class);
            intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + list6.get(0).getUrlID());
            startActivity(intent);
        } else if ("7".equals(list6.get(0).getUrl()) && UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
            Intent i = new Intent(getContext(), IntegralConvertActivity.class);
            getContext().startActivity(i);
        }
        commitdata(list6.get(0).getId());

    }

    /**
     * Sends SetMemberAdvert with the advert id and the member id, which is an empty string when
     * logged out; the response is ignored.
     */
    private void commitdata(String id) {
        if (UserManager.getInstance().checkLogin()) {
            mid = app.getUser_2().getMid();
        } else {
            mid = "";
        }

        send(Api.adverApi().SetMemberAdvert("SetMemberAdvert", id, mid), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Raw screen position of the last ACTION_DOWN on the floater, used to tell a tap from a drag.
     */
    int d_x, d_y;

    /**
     * Creates the 50 by 50 dp non-focusable PopupWindow once, then on every call reloads its image
     * and attaches fresh touch and click listeners. Returns without creating anything when the
     * fragment has no activity.
     */
    public void createFloater() {
        if (floatPop == null) {
            if (getActivity() == null) {
                showLogE("getActivity 错误");
                return;
            }
            // The root of the float_view layout must be an ImageView for this cast.
            floagView = (ImageView) LayoutInflater.from(getActivity()).inflate(R.layout.float_view, null);
            int height = ViewUtils.dip2px(getContext(), 50);
            int width = ViewUtils.dip2px(getContext(), 50);
            floatPop = new PopupWindow(floagView, width, height);
            floatPop.setOutsideTouchable(false);
            floatPop.setFocusable(false);
        }
        GlideUtil.loadImageFitCenter(getContext(), R.drawable.anmation1, floagView);
        floagView.setOnTouchListener(new View.OnTouchListener() {
            // true once the touch has moved far enough to count as a drag, which swallows the click
            boolean canClick;
            int mX;
            int mY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging stores the popup's offsets from the right and bottom edges in mScreenX
                // and mScreenY as negative numbers. Example: shown 90 dp (270 px at density 3) up,
                // mScreenX is 0 and mScreenY -270. A down at raw (1000, 1500) gives mX -1000 and
                // mY -1770. Moving to (950, 1400) gives mScreenX -50 and mScreenY -370, and
                // update(50, 370) puts the popup 50 px from the right and 370 px from the bottom,
                // following the finger.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mX = mScreenX - (int) event.getRawX();
                        mY = mScreenY - (int) event.getRawY();
                        d_x = (int) event.getRawX();
                        d_y = (int) event.getRawY();
                        canClick = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        canClick = true;
                        int screenX = (int) event.getRawX();
                        int screenY = (int) event.getRawY();
                        int currentX = (int) event.getRawX();
                        int currentY = (int) event.getRawY();
                        int abs_x = Math.abs(currentX - d_x);
                        // Movement within 5 px of the down point on both axes counts as a tap, so
                        // small jitter still opens the advert.
                        if (Math.abs(currentY - d_y) <= 5 && abs_x <= 5) {
                            canClick = false;
                        } else {
                            canClick = true;
                        }
                        mScreenX = screenX + mX;
                        mScreenY = screenY + mY;
                        floatPop.update(-mScreenX, -mScreenY, -1, -1);
                        break;
                    case MotionEvent.ACTION_UP:
                        // After a drag, returning true consumes ACTION_UP so the click listener
                        // does not fire; returning false lets the view's normal tap handling call
                        // onClick.
                        if (canClick) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
        // A tap opens the current index advert through adverClick, which also reports the click.
        floagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list6.isEmpty()) {
                    return;
                } else {

                    adverClick();
                }
            }
        });
    }

    /**
     * Running sum of the vertical scroll deltas seen by onScrollListener, starting at 0 for this
     * instance.
     */
    int mScrollThreshold = 0;

    /**
     * When no popup exists yet this only creates it and returns, so that call shows nothing;
     * getaddata calls createFloater first. It also returns when the popup is already showing or
     * there is no advert. Otherwise it shows the popup at the bottom right of this fragment's
     * view, 90 dp up, and seeds mScreenX and mScreenY with the negated offsets for the drag maths.
     */
    public void showFloater() {
        if (floatPop == null) {
            createFloater();
            return;
        }
        if (floatPop.isShowing()) {
            return;
        }
        if (list6 == null || list6.isEmpty()) {
            return;
        }
        // Anchored to getView(), so the view must exist here; getaddata's timer checks that before
        // calling.
        floatPop.showAtLocation(getView(), Gravity.RIGHT | Gravity.BOTTOM, ViewUtils.dip2px(getContext(), 0), ViewUtils.dip2px(getContext(), 90));
        mScreenX = -ViewUtils.dip2px(getContext(), 0);
        mScreenY = -ViewUtils.dip2px(getContext(), 90);
    }

    /**
     * Dismisses the popup when it is showing and keeps the object, so showFloater can reuse it.
     */
    public void closeFloater() {
        if (floatPop == null) {
            return;
        }
        if (floatPop.isShowing()) {
            floatPop.dismiss();
        }
    }

    /**
     * Sections in display order. initContextView appends to it, refrushData clears it before its
     * chain, and the DelegateAdapter is given this list.
     */
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Popup offsets from the right and bottom edges, stored negated; showFloater seeds them and
     * dragging updates them.
     */
    int mScreenX = 0;
    int mScreenY = 0;

    /**
     * Host restart callback. The flash sale is requested again only when it had items before, so a
     * page that had none stays as it is.
     */
    @Override
    public void onRestart(Bundle savedInstanceState) {
        if (miaoList != null && !miaoList.isEmpty()) {
            getMiaoData();
        }
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
