/*
 * Shows a water-ordering shop page as one pull-to-refresh RecyclerView, laid out in sections by
 * vlayout's DelegateAdapter. getAdData chains two network calls. The advert call for the current
 * city fills the banner and advert lists, then flatMaps into the product-list call keyed by city
 * and member id. A successful product call replaces list2 and list3, and banddata then rebuilds
 * the layout manager, the section adapters and the DelegateAdapter from those fields. Cart and buy
 * buttons on product cards go through updatacarnum, and both failure callbacks show the retry
 * panel and stop the refresh animation.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.BaseModelBean;
import com.example.library.fragment.ToTopFragment;
import com.example.library.net.BaseConsumer;
import com.example.library.net.RxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.Water;
import com.taldatec.newhkhshop.bean.WaterDet;
import com.taldatec.newhkhshop.callback.MyItemClickListtener;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.CustomLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the ToTopFragment hooks getLayoutRes, viewInit, dataInit and onTopViewClick. All data
 * loading starts in getAdData, and all rendering happens in banddata.
 */
public class OrderWaterFragment extends ToTopFragment implements MyItemClickListtener,OnBannerListener{
    private DelegateAdapter delegateAdapter;

    /**
     * listb and listg are reassigned, not appended, each time getModel parses an advert response,
     * from its "msg" and "msg1" keys respectively.
     */
    private ArrayList<ClassDet> listb = new ArrayList<>();//轮播图
    private ArrayList<ClassDet> listg = new ArrayList<>();//广告图标
    /**
     * list2 and list3 are replaced from the product response's "msg" and "msg1" keys. banddata
     * reads their sizes for section item counts, so they must be set before it runs.
     */
    private ArrayList<Water> list2 = new ArrayList<>();//商品列表
    private ArrayList<WaterDet> list3 = new ArrayList<>();//商品列表2

    /**
     * Image addresses copied from listb in banddata, in the same order, so a banner index also
     * indexes listb; rebuilt on every banddata call.
     */
    private ArrayList<String> list1;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.try_again)
    Button tryAgain;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;
    /**
     * Set to true once a product-list response has been stored.
     */
    private boolean initData;
    /**
     * mid is the member id sent with the product-list request, or an empty string when no user is
     * logged in.
     */
    private String mid,msg;


    private MessageCenter.MessageListener messageListener;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_water;
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void viewInit() {
        super.viewInit();
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mScrollThreshold keeps the net vertical offset, because upward scrolls have
                // negative dy. For example, scrolling down 120 px and then up 40 px leaves 80,
                // which is passed to onChildScroll with a direction flag.
                mScrollThreshold += dy;
                int scrollTotal = mScrollThreshold;
                //1 向下滚动，0 向上滚动
                if (dy > 0) {
                    onChildScroll(scrollTotal, 1);
                } else {
                    onChildScroll(scrollTotal, 0);
                }

            }
        });
        refrushlaout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads adverts and products together, so the banner and the advert
                // lists also update on pull.
                getAdData();

            }
        });
        // Load-more is turned off; every load replaces the full lists rather than appending a
        // page.
        refrushlaout.setEnableLoadMore(false);

        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAdData();
            }
        });


    }

    @Override
    public void onItemClick(View view, int i) {

    }

    /**
     * Running sum of dy from the scroll listener; it starts at 0 and goes down again as the list
     * scrolls back up.
     */
    int mScrollThreshold = 0;

    @Override
    public void onTopViewClick() {
        // Smooth-scrolls to adapter position 0; the back-to-top footer card does the same.
        contentRecycler.smoothScrollToPosition(0);
    }

    @Override
    public void dataInit() {
        getAdData();

    }

    @Override
    public void visibleDataInit() {

    }

    /**
     * Runs two requests in sequence. flatMap sends the advert call, getModel turns its text into a
     * BaseModelBean, and apply then returns the product-list call. Only the product response
     * reaches onSuccess, so the advert lists are set by getModel before any rendering.
     */
    public void getAdData() {
        send(flatMap(Api.storeGoodsApi().GetWaterAd("getadvert", BaseApplication.getInstance().getCityid()), new RxUtils.Transation<String, BaseModelBean, String>() {

            @Override
            public BaseModelBean getModel(String s) throws NullPointerException {
                // Parses the advert text and stores both advert lists as a side effect, so they
                // are already in place when banddata later builds the banner.
                BaseModelBean baseModelBean = transationModelToBase(s);
                listb = baseModelBean.getListData("msg", ClassDet.class);
                listg = baseModelBean.getListData("msg1", ClassDet.class);
                return baseModelBean;
            }

            @Override
            public void onFail(String s) {
                // Stops the spinner as well as showing the retry panel, so a failed pull does not
                // keep refreshing.
                llError.setVisibility(View.VISIBLE);
                refrushlaout.finishRefresh();
            }

            @Override
            public Observable apply(BaseModelBean baseModelBean) {
                // The member id is read at request time, so logging in or out between refreshes
                // changes the product request that follows.
                if (!UserManager.getInstance().checkLogin()) {
                    mid = "";
                } else {
                    mid = BaseApplication.getInstance().getUser_2().getMid();

                }
                return Api.storeGoodsApi().GetWaterShop("getproductlist", BaseApplication.getInstance().getCityid(), mid);
            }
        }), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // Hides any retry panel left by an earlier failure before the new lists are drawn.
                llError.setVisibility(View.GONE);
                refrushlaout.finishRefresh();
                list2 = baseModelBean.getListData("msg", Water.class);
                list3 = baseModelBean.getListData("msg1", WaterDet.class);
                initData = true;
                // banddata reads list2, list3, listb and listg, so it is called only after all
                // four have been assigned.
                banddata();
            }

            @Override
            public void onFail(int i, String s) {
                System.out.println(s);
                llError.setVisibility(View.VISIBLE);
                refrushlaout.finishRefresh();

            }
        });
    }

    /**
     * Product-list-only load that leaves listb and listg as they were and does not touch the
     * refresh spinner. Its onFail does nothing, so on failure the screen keeps its current
     * content.
     */
    private void getData() {
        if (!UserManager.getInstance().checkLogin()) {
            mid = "";
        } else {
            mid = BaseApplication.getInstance().getUser_2().getMid();

        }
        send(Api.storeGoodsApi().GetWaterShop("getproductlist", BaseApplication.getInstance().getCityid(), mid), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                list2 = baseModelBean.getListData("msg", Water.class);
                list3 = baseModelBean.getListData("msg1", WaterDet.class);
                initData = true;
                banddata();
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    /**
     * Rebuilds the whole page on each call: a new layout manager, view pool, section adapters and
     * DelegateAdapter replace whatever the RecyclerView showed before, instead of updating the
     * existing adapters.
     */
    private void banddata() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // Limits the new pool to 10 cached views of view type 0.
        contentRecycler.getRecycledViewPool().setMaxRecycledViews(0, 10);

        list1 = new ArrayList<>();
        // Copies only the image of each banner entry. An empty listb gives an empty image list,
        // and the loop does no other filtering.
        for (int i = 0; i < listb.size(); i++) {
            list1.add(listb.get(i).getImg());

        }

        // Single-row linear section for the banner card, matching the item count of 1 passed to
        // its adapter.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setItemCount(1);
        helper.setPadding(0, 0, 0, 0);
        helper.setMargin(0, 0, 0, 0);//边距

        helper.setAspectRatio(0.0f);//比例
        helper.setDividerHeight(0);//分割线高度
        helper.setMarginBottom(1);

        // Banner card: every bind sets the title and reconfigures the banner from list1, then
        // starts it again.
        MyVlatoutAdapter VlatoutAdapter2 = new MyVlatoutAdapter(getActivity(), helper, R.layout.banner_layout, 1, 1) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                super.onBindViewHolder(holder, position);
                TextView commonTitleTv = holder.getView(R.id.tv);
                commonTitleTv.setText("健康饮水");

                Banner banner = holder.getView(R.id.banner);
                banner.setBannerStyle(1);
                banner.setImageLoader(new MyLoader());
                banner.setImages(list1);
                banner.isAutoPlay(true);
                // Auto-play moves to the next image every 3000 ms.
                banner.setDelayTime(3000);
                banner.setIndicatorGravity(6);
                banner.setOnBannerListener(new OnBannerListener() {
                    // Routes on the entry's url code. Codes 0 and 6 open SbWebActivity, with 6
                    // building a page address from the url id. Code 1 opens goods detail with pid
                    // and cid, code 2 opens the brand list with name 全部 and an empty id, code 4
                    // opens a category listing by class number, and code 7 opens points exchange.
                    // Any other code, including null, does nothing.
                    @Override
                    public void OnBannerClick(int position) {

                        if ("0".equals(listb.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), SbWebActivity.class);
                            it.putExtra("activityid", listb.get(position).getUrlID());
                            startActivity(it);
                        } else if ("1".equals(listb.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), GoodsDetailActivity.class);
                            it.putExtra("pid", listb.get(position).getUrlID());
                            it.putExtra("cid", listb.get(position).getCid());
                            startActivity(it);
                        } else if ("2".equals(listb.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), BigBrandActivity.class);
                            it.putExtra("name", "全部");
                            it.putExtra("id", "");
                            it.putExtra("pid", listb.get(position).getUrlID());
                            startActivity(it);
                        } else if ("4".equals(listb.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), ReclassifyActivity.class);
                            it.putExtra("id", listb.get(position).getClassNo());
                            startActivity(it);
                        }else if("6".equals(listb.get(position).getUrl())){
                            Intent intent=new Intent(OrderWaterFragment.this.context, SbWebActivity.class);
                            intent.putExtra("activityid","http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="+listb.get(position).getUrlID());
                            startActivity(intent);
                        } else if ("7".equals(listb.get(position).getUrl())) {
                            // The points-exchange screen opens only when checkLoginSkipLogin
                            // returns true.
                            if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                                Intent it = new Intent(getContext(), IntegralConvertActivity.class);
                                startActivity(it);
                            }
                        }

                    }
                });
                // start() comes after every setting, so the images, timing and listener are all
                // applied before playback.
                banner.start();
            }
        };

        // Two-column product grid over list2, with 20 px gaps and 30 px side padding; its item
        // count is fixed to the list size at build time.
        GridLayoutHelper helper2 = new GridLayoutHelper(2);
        helper2.setItemCount(list2.size());//表示该布局包含某些item
        helper2.setBgColor(getResources().getColor(R.color.color_fa));//设置背景颜色
        helper2.setVGap(20);//控制子元素之间的垂直间距
        helper2.setHGap(20);//控制子元素之间的水平间距
        helper2.setAutoExpand(false);//是否自动填充空白区域

        helper2.setPaddingLeft(30);
        helper2.setPaddingRight(30);

        // Product card binding for list2: image, name, sale price, water coin price, an optional
        // points row and an optional activity label, plus cart, buy and detail click handlers.
        MyVlatoutAdapter waterDet2Adapter = new MyVlatoutAdapter(getActivity(), helper2, R.layout.water_det_layout, list2.size(), 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = holder.getView(R.id.iv_guanggao_dibu_1);
                TextView shop_miaosha = holder.getView(R.id.tv_guangdao_miaoshu_dibu_1);
                TextView shop_xian = holder.getView(R.id.tv_money_xian1);
                ImageView shopCar = holder.getView(R.id.iv_gouwuche);
                TextView goumai = holder.getView(R.id.tv_goumai1);
                TextView miaosha = holder.getView(R.id.tv_shop_miaosha1);
                LinearLayout ll_jinfen = holder.getView(R.id.ll_jinfen);
                TextView ky_jinfen = holder.getView(R.id.tv_ky_jifen);
                TextView sb_money = holder.getView(R.id.tv_sb);

                // The font is loaded from assets again on every bind, not cached.
                shop_xian.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINMedium.ttf"));
                GlideUtil.loadImageFitCenter(getActivity(), list2.get(position).getImg(), imageView);
                shop_miaosha.setText(list2.get(position).getSalename());
                shop_xian.setText(list2.get(position).getXsprice());
                sb_money.setText("水贝付" + list2.get(position).getSbprice());
                // With no usable points value the points row is GONE, so it takes no space in the
                // card.
                if (ToolsUtils.isNotNull(list2.get(position).getCanusejf())) {
                    ll_jinfen.setVisibility(View.VISIBLE);
                    ky_jinfen.setText(list2.get(position).getCanusejf());
                } else {
                    ll_jinfen.setVisibility(View.GONE);
                }

                if (ToolsUtils.isNotNull(list2.get(position).getActtype())) {
                    miaosha.setVisibility(View.VISIBLE);
                    miaosha.setText(list2.get(position).getActtype());
                } else {
                    miaosha.setVisibility(View.GONE);
                }

                // Both buttons require login. Type 0 only adds to the cart, while type 1 also
                // opens the cart screen once the add succeeds.
                shopCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            updatacarnum(list2.get(position).getPid(), 0);
                        }
                    }
                });
                goumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            updatacarnum(list2.get(position).getPid(), 1);
                        }
                    }
                });

                // Tapping the card body opens goods detail, with the product pid and the entry id
                // as cid.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(getActivity(), GoodsDetailActivity.class);
                        it.putExtra("pid", list2.get(position).getPid());
                        it.putExtra("cid", list2.get(position).getId());
                        startActivity(it);
                    }
                });

            }
        };


        // Two-column advert grid over listg, with a 4 px gap and a gray background.
        GridLayoutHelper helper1 = new GridLayoutHelper(2);
        helper1.setItemCount(listg.size());//表示该布局包含某些item
        helper1.setBgColor(getResources().getColor(R.color.gray));//设置背景颜色
        helper1.setGap(4);//设置item之间的空白大小
        helper1.setAutoExpand(false);//是否自动填充空白区域

        MyVlatoutAdapter waterguangaoAdapter = new MyVlatoutAdapter(getActivity(), helper1, R.layout.water_guanggao_item_layout, listg.size(), 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView= holder.getView(R.id.iv_water_guanggao);
                GlideUtil.loadImageFitCenter(getActivity(),
                        listg.get(position).getImg(),
                        imageView,
                        R.mipmap.image_holder_landscape,
                        R.mipmap.image_holder_landscape);
                // Same url-code routing as the banner click, but reading the tapped listg entry
                // instead of listb.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(listg.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), SbWebActivity.class);
                            it.putExtra("activityid", listg.get(position).getUrlID());
                            startActivity(it);
                        } else if ("1".equals(listg.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), GoodsDetailActivity.class);
                            it.putExtra("pid", listg.get(position).getUrlID());
                            it.putExtra("cid", listg.get(position).getCid());
                            startActivity(it);
                        } else if ("2".equals(listg.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), BigBrandActivity.class);
                            it.putExtra("name", "全部");
                            it.putExtra("id", "");
                            it.putExtra("pid", listg.get(position).getUrlID());
                            startActivity(it);
                        } else if ("4".equals(listg.get(position).getUrl())) {
                            Intent it = new Intent(getContext(), ReclassifyActivity.class);
                            it.putExtra("id", listg.get(position).getClassNo());
                            startActivity(it);
                        }else if("6".equals(listg.get(position).getUrl())){
                            Intent intent=new Intent(OrderWaterFragment.this.context, SbWebActivity.class);
                            intent.putExtra("activityid","http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="+listg.get(position).getUrlID());
                            startActivity(intent);
                        } else if ("7".equals(listg.get(position).getUrl())) {
                            if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                                Intent it = new Intent(getContext(), IntegralConvertActivity.class);
                                startActivity(it);
                            }
                        }
                    }
                });

            }
        };

        LinearLayoutHelper helper3 = new LinearLayoutHelper();
        helper3.setItemCount(1);
        helper3.setPadding(0, 0, 0, 0);
        helper3.setMargin(0, 0, 0, 0);//边距

        helper3.setAspectRatio(0.0f);//比例
        helper3.setDividerHeight(0);//分割线高度
        helper3.setMarginBottom(1);

        // One-item section that inflates water_love_item; its binding adds nothing beyond the base
        // adapter's behaviour.
        MyVlatoutAdapter lovemyVlatoutAdapter = new MyVlatoutAdapter(getActivity(), helper, R.layout.water_love_item, 1, 1) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                super.onBindViewHolder(holder, position);
                TextView commonTitleTv = holder.getView(R.id.iv);

            }
        };

        // Two-lane staggered grid over list3, so cards of different heights pack into columns. Its
        // gaps and side padding match the product grid.
        StaggeredGridLayoutHelper helper4 = new StaggeredGridLayoutHelper();
        helper4.setItemCount(list3.size());
        helper4.setPadding(0, 0, 0, 0);
        helper4.setMargin(0, 0, 0, 0);//边距

        helper4.setBgColor(getResources().getColor(R.color.color_fa));//设置背景颜色
        helper4.setAspectRatio(0.0f);//比例
        helper4.setLane(2);//分列数
        helper4.setHGap(20);
        helper4.setVGap(20);
        helper4.setPaddingLeft(30);
        helper4.setPaddingRight(30);

        // Binds each list3 entry. The WaterDet is captured once as water, so the click listener
        // uses the item bound at that moment.
        MyVlatoutAdapter xinpinmyVlatoutAdapter = new MyVlatoutAdapter(getActivity(), helper4, R.layout.home_xinpin_item, list3.size(), 1) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

                super.onBindViewHolder(holder, position);
                ImageView xinpinImg = holder.getView(R.id.iv_shop_tu1);
                TextView xinpinName = holder.getView(R.id.tv_shop_name1);
                TextView xinpinXiaoLiang = holder.getView(R.id.tv_shop_miaoshu1);
                TextView xinpinXian = holder.getView(R.id.tv_shop_money_xian1);
                TextView xinpinShu = holder.getView(R.id.tv_shop_pinglun1);
                TextView miaosha = holder.getView(R.id.tv_shop_miaosha1);
                LinearLayout ll_jinfen = holder.getView(R.id.ll_jinfen);
                TextView ky_jinfen = holder.getView(R.id.tv_ky_jifen);
                TextView sb_money = holder.getView(R.id.tv_sb);

                xinpinXian.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINMedium.ttf"));
                WaterDet water = list3.get(position);
                GlideUtil.loadImageFitCenter(getActivity(), water.getImg(), xinpinImg);
                xinpinName.setText(water.getSaleName());
                xinpinXiaoLiang.setText(water.getKeys());
                xinpinXian.setText(water.getXsprice());
                sb_money.setText("水贝付" + water.getSbprice());
                if (ToolsUtils.isNotNull(water.getCanusejf())) {
                    ll_jinfen.setVisibility(View.VISIBLE);
                    ky_jinfen.setText(water.getCanusejf());
                } else {
                    // Unlike the list2 cards, the points row here is INVISIBLE rather than GONE,
                    // so it keeps its space in the card.
                    ll_jinfen.setVisibility(View.INVISIBLE);
                }


                // The count text is "0" when empty, "99+" when the parsed number is above 99, and
                // the raw string otherwise; for example "250" shows "99+" and "37" shows "37".
                // Integer.valueOf throws NumberFormatException on text that is not a whole number,
                // and that happens during binding.
                if (StringUtils.empty(water.getGzcn())) {
                    xinpinShu.setText("0");

                } else if (Integer.valueOf(water.getGzcn()) > 99) {
                    xinpinShu.setText("99+");
                } else {
                    xinpinShu.setText(water.getGzcn());

                }

                // The activity label shows only when the entry has an activity type.
                if (ToolsUtils.isNotNull(water.getActtype())) {
                    miaosha.setVisibility(View.VISIBLE);
                    miaosha.setText(water.getActtype());
                } else {
                    miaosha.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(getActivity(), GoodsDetailActivity.class);
                        // Appending "" turns pid and id into String extras, matching the String
                        // pid the other detail launches pass.
                        it.putExtra("pid", water.getPid() + "");
                        it.putExtra("cid", water.getId() + "");
                        startActivity(it);
                    }
                });
            }
        };

        LinearLayoutHelper helper5 = new LinearLayoutHelper();
        helper5.setItemCount(1);
        helper5.setPadding(0, 0, 0, 0);
        helper5.setMargin(0, 0, 0, 0);//边距

        helper5.setAspectRatio(0.0f);//比例
        helper5.setDividerHeight(0);//分割线高度
        helper5.setMarginBottom(1);

        // Footer with a back-to-top button. Each bind forces the item height to 50 dp, converted
        // to pixels.
        MyVlatoutAdapter backTopAdapter = new MyVlatoutAdapter(getActivity(), helper5, R.layout.home_last_layout, 1, 1) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView backTop = holder.getView(R.id.tv_fanhui_top);
                backTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contentRecycler.smoothScrollToPosition(0);
                    }
                });

                // Casts the item's params to vlayout's InflateLayoutParams; any other params type
                // would throw ClassCastException here.
                VirtualLayoutManager.InflateLayoutParams layoutParams = (VirtualLayoutManager.InflateLayoutParams) holder.itemView.getLayoutParams();
                layoutParams.height = ToolsUtils.dip2px(getContext(), 50);
                holder.itemView.setLayoutParams(layoutParams);


            }
        };

        // Two-column grid whose gaps and side margins are all 10 dp, converted to pixels once and
        // reused.
        GridLayoutHelper helper6 = new GridLayoutHelper(2);
        int space = ViewUtils.dip2px(context, 10);
        helper6.setVGap(space);//控制子元素之间的垂直间距
        helper6.setHGap(space);//控制子元素之间的水平间距
        helper6.setAutoExpand(false);//是否自动填充空白区域
        helper6.setMarginLeft(space);
        helper6.setMarginRight(space);


        // First section on screen: list2 cards that each show a row of price tags.
        MyVlatoutAdapter waterAdapter = new MyVlatoutAdapter(context, helper6, R.layout.fragment_water_water_item, list2.size(), 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final Water waterBean = list2.get(position);
                ImageView imageView = holder.getView(R.id.iv_guanggao_dibu_1);
                TextView shop_miaosha = holder.getView(R.id.tv_guangdao_miaoshu_dibu_1);
                TextView shop_xian = holder.getView(R.id.tv_money_xian1);
                final ImageView shopCar = holder.getView(R.id.iv_gouwuche);
                TextView goumai = holder.getView(R.id.tv_goumai1);
                TextView miaosha = holder.getView(R.id.tv_shop_miaosha1);
                TagFlowLayout taglayout = holder.getView(R.id.taglayout);
                // Builds the tag texts. The points tag is added only when a usable points value
                // exists, and the water coin tag is always added. For example, canusejf 5 and
                // sbprice 12 give 积分抵5 then 水贝抵12, while an empty canusejf leaves only 水贝抵12.
                List<String> tags = new ArrayList<>();
                if (ToolsUtils.isNotNull(waterBean.getCanusejf()))
                    tags.add("积分抵" + waterBean.getCanusejf());

                tags.add("水贝抵" + waterBean.getSbprice());

                taglayout.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag inflates its own TextView from water_tag_layout_item and shows
                        // the tag string.
                        TextView tv = (TextView) LayoutInflater.from(OrderWaterFragment.this.context).inflate(R.layout.water_tag_layout_item, null, false);
                        tv.setText(s);

                        return tv;
                    }
                });

                taglayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int i, FlowLayout parent) {
                        return false;
                    }
                });

                shop_xian.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINMedium.ttf"));
                GlideUtil.loadImageFitCenter(getActivity(), list2.get(position).getImg(), imageView);
                shop_miaosha.setText(waterBean.getSalename());
                shop_xian.setText(waterBean.getXsprice());
                if (ToolsUtils.isNotNull(waterBean.getActtype())) {
                    miaosha.setVisibility(View.VISIBLE);
                    miaosha.setText(waterBean.getActtype());
                } else {
                    miaosha.setVisibility(View.GONE);
                }

                // Same cart and buy handling as the other list2 card: login first, type 0 adds
                // only, type 1 then opens the cart.
                shopCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            updatacarnum(list2.get(position).getPid(), 0);
                        }
                    }
                });
                goumai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                            updatacarnum(list2.get(position).getPid(), 1);
                        }
                    }
                });

                // Uses the captured waterBean, so the detail screen receives the pid and id of the
                // item bound in this view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(getActivity(), GoodsDetailActivity.class);
                        it.putExtra("pid", waterBean.getPid() + "");
                        it.putExtra("cid", waterBean.getId() + "");
                        startActivity(it);
                    }
                });


            }
        };


        // List order is on-screen order: water cards, the love section, the staggered list3
        // section, then the back-to-top footer.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(waterAdapter);
        adapters.add(lovemyVlatoutAdapter);
        adapters.add(xinpinmyVlatoutAdapter);
        adapters.add(backTopAdapter);//返回顶部


        // Built on the same layout manager installed on the RecyclerView above, through which
        // DelegateAdapter lays out each section's helper.
        delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        contentRecycler.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();


    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Sends the addshopcar request for pid with the logged-in member id; every caller here runs it
     * only after checkLoginSkipLogin returns true. The server's message is toasted on success, and
     * type 1 then opens the cart screen with the same pid.
     */
    private void updatacarnum(String pid, final int type) {

        send(Api.storeGoodsApi().addshopcar("addshopcar", "1", pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                Toast.makeText(getActivity(), baseModelBean.getMsg(), Toast.LENGTH_SHORT).show();
                if (type == 1) {
                    Intent intent = new Intent(getContext(), ShopCarActivity.class);
                    intent.putExtra("pid", pid);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(int i, String s) {
                // On failure only the error text is shown, and the cart screen is not opened even
                // for type 1.
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Bridges the banner library to Glide. Each banner path goes to GlideUtil.loadImageBanner,
     * with the landscape placeholder passed for both image arguments.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.loadImageBanner(context, path, imageView,
                    R.mipmap.image_holder_landscape,
                    R.mipmap.image_holder_landscape);
        }
    }
}
