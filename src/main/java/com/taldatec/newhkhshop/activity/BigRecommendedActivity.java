/*
 * Builds a brand-recommendation screen as one RecyclerView split into stacked vlayout sections: a
 * banner carousel, a five-slot advert panel, one highlighted product, a two-lane staggered grid of
 * the remaining products, and a footer. onCreate starts a chain of two network requests. The
 * advert request's success stores the banner and advert lists and then sends the goods request,
 * whose success calls initData to build the adapters. Banner taps and advert taps share one
 * routing scheme keyed on each entry's url code, which opens a web page, product detail, brand
 * list, category, news page or points screen. Scrolling reports an accumulated vertical offset to
 * the ToTopActivity base, and the base's top-view callback scrolls back to the first item.
 */
package com.taldatec.newhkhshop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.BaseModelBean;
import com.example.library.activity.ToTopActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.BigTuiJianBean;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements View.OnClickListener so the advert panel can hand its five image views to this
 * activity, whose onClick picks the listg entry from the view id.
 */
public class BigRecommendedActivity extends ToTopActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate assigns these views, so they are null until that call returns.
     */
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Goods from the getgoods request: index 0 feeds the single highlighted row and indices 1 and
     * up feed the grid. getdata's success callback replaces the whole list.
     */
    private ArrayList<BigTuiJianBean> list = new ArrayList<>();
    /**
     * Banner entries read from the msg key of the advert response; the banner's click position
     * indexes straight into this list.
     */
    private ArrayList<ClassDet> listb = new ArrayList<>();
    /**
     * Advert entries read from the msg1 key; only the first five are shown, one per image slot
     * iv_1 to iv_5.
     */
    private ArrayList<ClassDet> listg = new ArrayList<>();
    /**
     * Image values copied from listb in the same order, so banner page n shows listb entry n.
     */
    private ArrayList<String> list1;
    /**
     * Running sum of every dy the scroll listener sees, used as the vertical offset. It starts at
     * 0 and is only ever added to, so scrolling 120 down and then 50 up leaves 70.
     */
    int mScrollThreshold = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_recommended);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Runs after binding because it is handed the bound toolbar view.
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("大牌推荐");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the request chain. The recycler gets no layout manager or adapter until both
        // requests succeed and initData runs.
        getaddata();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the content moves up under a downward scroll, so the sum
                // grows going down and shrinks coming back.
                mScrollThreshold += dy;
                int verticalOffset = mScrollThreshold;
                // The direction flag is 1 only for downward movement; upward movement and a zero
                // dy both pass 0.
                if (dy > 0) {
                    onChildScroll(verticalOffset, 1);
                } else {
                    onChildScroll(verticalOffset, 0);
                }
            }
        });
    }

    /**
     * Scrolls smoothly to the first section. The offset counter is not reset here; the onScrolled
     * calls that this scroll produces bring it back down.
     */
    @Override
    public void onTopViewClick() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * First request of the chain, sent with the current city id from BaseApplication. onFail is
     * empty, so if the advert request fails the goods request is never sent and the screen stays
     * empty.
     */
    private void getaddata() {
        send(Api.storeGoodsApi().getBigAdData("getadvert", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseModelBean baseListModelData) {
                // Both lists come from the same response, under the msg and msg1 keys.
                listb = baseListModelData.getListData("msg", ClassDet.class);
                listg = baseListModelData.getListData("msg1", ClassDet.class);
                // getdata is called only from here, so listb and listg are filled before initData
                // reads them.
                getdata();
            }
        });
    }

    /**
     * Second request of the chain, also keyed on the city id. Its empty onFail likewise leaves the
     * screen without an adapter.
     */
    private void getdata() {
        send(Api.storeGoodsApi().getBigData("getgoods", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseModelBean baseListModelData) {
                // Only the msg key is read from the goods response.
                list = baseListModelData.getListData("msg", BigTuiJianBean.class);
                // Item counts for every section are fixed during this call, while the binders read
                // the list fields again each time a view is bound.
                initData();
            }
        });
    }

    /**
     * Builds the screen. Each section is a MyVlatoutAdapter paired with a vlayout helper that sets
     * its item count and spacing, and a DelegateAdapter joins the sections, in list order, onto
     * one VirtualLayoutManager. Each call replaces the layout manager, view pool and adapter.
     */
    public void initData() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // A dedicated pool for this recycler; view type 0 may keep up to 10 recycled views.
        RecyclerView.RecycledViewPool mPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(mPool);
        mPool.setMaxRecycledViews(0, 10);

        //banner
        list1 = new ArrayList<>();
        // One image entry per banner item, in listb order.
        for (int i = 0; i < listb.size(); i++) {
            list1.add(listb.get(i).getImg());
        }


        // Banner section: a single row with no padding, margin or divider, and a bottom margin of
        // 1 that separates it from the advert panel.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setItemCount(1);
        linearLayoutHelper.setPadding(0, 0, 0, 0);
        linearLayoutHelper.setMargin(0, 0, 0, 0);
        linearLayoutHelper.setAspectRatio(0);
        linearLayoutHelper.setDividerHeight(0);
        linearLayoutHelper.setMarginBottom(1);

        // The fourth argument matches the helper's item count, here and in every section below.
        final MyVlatoutAdapter vlatoutAdapter = new MyVlatoutAdapter(getApplicationContext(),
                linearLayoutHelper, R.layout.banner_layout, 1, 1) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                // The superclass binding runs first; the rest of this method configures the Banner
                // each time this single row is bound.
                super.onBindViewHolder(helper, position);
                TextView tv = helper.getView(R.id.tv);
                tv.setText("优品 生活");
                Banner banner = helper.getView(R.id.banner);
                banner.setBannerStyle(1);
                // Images load through MyLoader, so every page image is fetched with GlideUtil.
                banner.setImageLoader(new MyLoader());
                // list1 holds image values only, and click handling maps back to listb by
                // position.
                banner.setImages(list1);
                //设置是否自动轮播（不设置则默认自动）
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(3000);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);

                // Routes a tap on a banner page by the url code of the listb entry at that
                // position. A code other than 0, 1, 2, 4, 6 or 7 does nothing.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Code 0 hands the urlID itself to SbWebActivity as activityid.
                        if ("0".equals(listb.get(position).getUrl())) {
                            Intent intent = new Intent(getApplicationContext(), SbWebActivity.class);
                            intent.putExtra("activityid", listb.get(position).getUrlID());
                            startActivity(intent);
                        } else if ("1".equals(listb.get(position).getUrl())) {
                            // Code 1 opens product detail, with urlID as pid and the entry's cid
                            // as cid.
                            Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                            //String pid
                            intent.putExtra("pid", listb.get(position).getUrlID());
                            //String cid
                            intent.putExtra("cid", listb.get(position).getCid());
                            startActivity(intent);
                        } else if ("2".equals(listb.get(position).getUrl())) {
                            // Code 2 opens the brand list with the fixed name label, an empty id,
                            // and urlID as pid.
                            Intent intent = new Intent(getApplicationContext(), BigBrandActivity.class);
                            intent.putExtra("name", "全部");
                            //String id
                            intent.putExtra("id", "");
                            intent.putExtra("pid", listb.get(position).getUrlID());
                            startActivity(intent);
                        } else if ("4".equals(listb.get(position).getUrl())) {

                            //分类查看

                            Intent intent = new Intent(getApplicationContext(), ReclassifyActivity.class);
                            //String id
                            intent.putExtra("id", listb.get(position).getClassNo());
                            // Code 4 passes classNo, not urlID, as the category id.
                            startActivity(intent);
                        } else if ("6".equals(listb.get(position).getUrl())) {
                            // Code 6 opens SbWebActivity again, but activityid is a fixed news
                            // page address with urlID appended as the id query value.
                            Intent intent = new Intent(context, SbWebActivity.class);
                            intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="
                                    + listb.get(position).getUrlID());
                            startActivity(intent);

                        } else if ("7".equals(listb.get(position).getUrl())) {
                            // Code 7 opens the points exchange screen only when
                            // checkLoginSkipLogin returns true for this activity.
                            if (UserManager.getInstance().checkLoginSkipLogin(BigRecommendedActivity.this))
                                startActivity(new Intent(getApplicationContext(), IntegralConvertActivity.class));
                        }
                    }
                });
                //banner设置方法全部调用完毕时最后调用
                banner.start();

            }

        };


        // Advert panel: one row holding the five image slots, spaced like the banner row.
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        linearLayoutHelper2.setItemCount(1);
        linearLayoutHelper2.setPadding(0, 0, 0, 0);
        linearLayoutHelper2.setMargin(0, 0, 0, 0);
        linearLayoutHelper2.setAspectRatio(0);
        linearLayoutHelper2.setDividerHeight(0);
        linearLayoutHelper2.setMarginBottom(1);

        //广告
        MyVlatoutAdapter myVlatoutAdapter2 = new MyVlatoutAdapter(getApplicationContext(),
                linearLayoutHelper2, R.layout.dapai_tuijian_guanggao_layout, 1, 1) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                super.onBindViewHolder(helper, position);
                ImageView iv1 = helper.getView(R.id.iv_1);
                ImageView iv2 = helper.getView(R.id.iv_2);
                ImageView iv3 = helper.getView(R.id.iv_3);
                ImageView iv4 = helper.getView(R.id.iv_4);
                ImageView iv5 = helper.getView(R.id.iv_5);
                // A slot gets an image only if listg has an entry at that index. With three
                // entries, iv_1 to iv_3 load and iv_4 and iv_5 are left untouched.
                if (listg != null) {
                    if (listg.size() >= 1) {
                        GlideUtil.loadImageFitCenter(getApplicationContext(), listg.get(0).getImg(), iv1);
                    }
                    if (listg.size() >= 2) {
                        GlideUtil.loadImageFitCenter(getApplicationContext(), listg.get(1).getImg(), iv2);
                    }
                    if (listg.size() >= 3) {
                        GlideUtil.loadImageFitCenter(getApplicationContext(), listg.get(2).getImg(), iv3);
                    }
                    if (listg.size() >= 4) {
                        GlideUtil.loadImageFitCenter(getApplicationContext(), listg.get(3).getImg(), iv4);
                    }
                    if (listg.size() >= 5) {
                        GlideUtil.loadImageFitCenter(getApplicationContext(), listg.get(4).getImg(), iv5);
                    }
                    // Click listeners pass the same size checks, so a slot only calls onClick, and
                    // reads its fixed listg index, when that index exists.
                    if (listg.size() >= 1) {
                        iv1.setOnClickListener(BigRecommendedActivity.this);
                    }
                    if (listg.size() >= 2) {
                        iv2.setOnClickListener(BigRecommendedActivity.this);
                    }
                    if (listg.size() >= 3) {
                        iv3.setOnClickListener(BigRecommendedActivity.this);
                    }
                    if (listg.size() >= 4) {
                        iv4.setOnClickListener(BigRecommendedActivity.this);
                    }
                    if (listg.size() >= 5) {
                        iv5.setOnClickListener(BigRecommendedActivity.this);
                    }
                }
            }
        };


//现推荐


        LinearLayoutHelper linearLayoutHelper5 = new LinearLayoutHelper();
        linearLayoutHelper5.setItemCount(1);
        linearLayoutHelper5.setPadding(0, 0, 0, 0);
        linearLayoutHelper5.setMargin(0, 0, 0, 0);
        linearLayoutHelper5.setAspectRatio(0);
        linearLayoutHelper5.setDividerHeight(0);
        linearLayoutHelper5.setMarginBottom(1);

        // Highlighted-item section for list entry 0. It is added to the adapter list only when
        // list holds at least one item.
        MyVlatoutAdapter myVlatoutAdapter5 = new MyVlatoutAdapter(getApplicationContext(),
                linearLayoutHelper5, R.layout.home_shop_item_children1, 1, 1) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                super.onBindViewHolder(helper, position);
                ImageView img = helper.getView(R.id.iv_shop_tu_1);
                TextView tv = helper.getView(R.id.tv_shop_name_1);
                TextView tv_shop_money = helper.getView(R.id.tv_shop_money_xian_1);
                TextView tv_shop_miaoshu = helper.getView(R.id.tv_shop_miaoshu_1);
                TextView tv_shop_pinglun = helper.getView(R.id.tv_shop_pinglun_1);
                LinearLayout ll_jinfen = helper.getView(R.id.ll_jinfen);
                TextView tv_ky_jifen = helper.getView(R.id.tv_ky_jifen);

                // Skips binding when list is null or empty, leaving the views as inflated.
                if (list != null && !list.isEmpty()) {
                    GlideUtil.loadImageBanner(getApplicationContext(), list.get(0).getImgurl(), img);
                    tv.setText(list.get(0).getSaleName());
                    tv_shop_money.setText(list.get(0).getXsprice());
                    tv_shop_miaoshu.setText(list.get(0).getKeys());
                    // Follower count text: an empty gzcn shows zero, and larger values are capped
                    // at 99, so 150 shows the 99+ label and 42 shows 42 with the suffix. A
                    // non-empty gzcn must be numeric text, or Integer.valueOf throws
                    // NumberFormatException.
                    if (StringUtils.empty(list.get(0).getGzcn())) {
                        tv_shop_pinglun.setText("0人关注");
                    } else if (Integer.valueOf(list.get(0).getGzcn()) > 99) {
                        tv_shop_pinglun.setText("99+人关注");
                    } else {
                        tv_shop_pinglun.setText(list.get(0).getGzcn() + "人关注");
                    }
                    // A tap anywhere on the row opens product detail for entry 0, passing its pid
                    // as pid and its id as cid.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                            intent.putExtra("pid", list.get(0).getPid());
                            //String id
                            intent.putExtra("cid", list.get(0).getId());
                            startActivity(intent);
                        }
                    });
                    // The points row is shown when canusejf passes ToolsUtils.isNotNull. Otherwise
                    // INVISIBLE hides it but keeps its space, so the row's height stays the same.
                    if (ToolsUtils.isNotNull(list.get(0).getCanusejf())) {
                        ll_jinfen.setVisibility(View.VISIBLE);
                        tv_ky_jifen.setText(list.get(0).getCanusejf());
                    } else {
                        ll_jinfen.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };


        // Grid section for the goods after the first, on a gray background.
        StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper();
        // Entry 0 is shown in the highlighted section, so the grid holds the rest. A list of 7
        // gives 6 grid items, while null, empty or a single item gives 0, and the grid is then
        // left out of the adapter list.
        int gridCount = (list == null || list.isEmpty()) ? 0 : list.size() - 1;
        staggeredGridLayoutHelper.setItemCount(gridCount);
        staggeredGridLayoutHelper.setPadding(0, 0, 0, 0);
        staggeredGridLayoutHelper.setMargin(0, 0, 0, 0);
        staggeredGridLayoutHelper.setBgColor(getResources().getColor(R.color.gray));
        staggeredGridLayoutHelper.setAspectRatio(0);
        // Two lanes, with gaps of 8 both horizontally and vertically.
        staggeredGridLayoutHelper.setLane(2);
        staggeredGridLayoutHelper.setHGap(8);
        staggeredGridLayoutHelper.setVGap(8);
        // Built with gridCount, so the adapter and its helper agree on the number of grid items.
        MyVlatoutAdapter myVlatoutAdapter6 = new MyVlatoutAdapter(getApplicationContext(),
                staggeredGridLayoutHelper, R.layout.home_xinpin_item, gridCount, 1) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(BaseViewHolder helper, final int position) {
                super.onBindViewHolder(helper, position);
                ImageView img = helper.getView(R.id.iv_shop_tu1);
                TextView tv_shop_miaosha = helper.getView(R.id.tv_shop_miaosha1);
                TextView tv_name = helper.getView(R.id.tv_shop_name1);
                TextView tv_miaoshu = helper.getView(R.id.tv_shop_miaoshu1);
                TextView tv_money = helper.getView(R.id.tv_shop_money_xian1);
                TextView tv_pinglun = helper.getView(R.id.tv_shop_pinglun1);
                LinearLayout ll_jinfen = helper.getView(R.id.ll_jinfen);
                TextView tv_ky_jifen = helper.getView(R.id.tv_ky_jifen);
                TextView tv_sb = helper.getView(R.id.tv_sb);
                // Grid position p shows list entry p + 1. With gridCount = size - 1, the last
                // position, size - 2, maps to the last entry, size - 1.
                GlideUtil.loadImageFitCenter(getApplicationContext(), list.get(position + 1).getImgurl(), img);
                tv_name.setText(list.get(position + 1).getSaleName());
                tv_money.setText(list.get(position + 1).getXsprice());
                tv_miaoshu.setText(list.get(position + 1).getKeys());
                // This price label puts fixed text in front of sbprice.
                tv_sb.setText("水贝付" + list.get(position + 1).getSbprice());
                // Same follower-count rules as the highlighted row, including the need for numeric
                // text.
                if (StringUtils.empty(list.get(position + 1).getGzcn())) {
                    tv_pinglun.setText("0人关注");
                } else if (Integer.valueOf(list.get(position + 1).getGzcn()) > 99) {
                    tv_pinglun.setText("99+人关注");
                } else {
                    tv_pinglun.setText(list.get(position + 1).getGzcn() + "人关注");
                }
                if (ToolsUtils.isNotNull(list.get(position + 1).getCanusejf())) {
                    ll_jinfen.setVisibility(View.VISIBLE);
                    tv_ky_jifen.setText(list.get(position + 1).getCanusejf());
                } else {
                    ll_jinfen.setVisibility(View.INVISIBLE);
                }
                // The activity tag uses GONE rather than INVISIBLE, so its space collapses when
                // acttype is absent.
                if (ToolsUtils.isNotNull(list.get(position + 1).getActtype())) {
                    tv_shop_miaosha.setVisibility(View.VISIBLE);
                    tv_shop_miaosha.setText(list.get(position + 1).getActtype());
                } else {
                    tv_shop_miaosha.setVisibility(View.GONE);
                }
                // position is final, so the listener opens the detail for the same p + 1 entry it
                // was bound with.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                        //String pid
                        intent.putExtra("pid", list.get(position + 1).getPid());
                        //String id
                        intent.putExtra("cid", list.get(position + 1).getId());
                        startActivity(intent);
                    }
                });
            }
        };


        // Footer section: a single static row from home_last_layout.
        LinearLayoutHelper linearLayoutHelper50 = new LinearLayoutHelper();
        linearLayoutHelper50.setItemCount(1);
        linearLayoutHelper50.setPadding(0, 0, 0, 0);
        linearLayoutHelper50.setMargin(0, 0, 0, 0);
        linearLayoutHelper50.setAspectRatio(0);
        linearLayoutHelper50.setDividerHeight(0);
        linearLayoutHelper50.setMarginBottom(1);

        // Nothing is bound beyond the superclass call, so the footer shows only its layout.
        MyVlatoutAdapter myVlatoutAdapter7 = new MyVlatoutAdapter(getApplicationContext(),
                linearLayoutHelper50, R.layout.home_last_layout, 1, 1) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                super.onBindViewHolder(helper, position);
            }
        };


        // The order of adds here is the on-screen order: banner, advert panel, the optional goods
        // sections, then the footer.
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        adapters.add(vlatoutAdapter);
        adapters.add(myVlatoutAdapter2);


        // The single first-item section is added only when there are goods. The grid is added
        // only when there is more than one, and the footer in every case.
        if ((list != null) && (!list.isEmpty())) {
            adapters.add(myVlatoutAdapter5);
        }
        if (gridCount > 0) {
            adapters.add(myVlatoutAdapter6);
        }
        adapters.add(myVlatoutAdapter7);

        // Built on the same VirtualLayoutManager that was set on the recycler, which lays out each
        // section with its own helper.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        recyclerView.setAdapter(delegateAdapter);
    }


    /**
     * Banner image loader that hands each page's path to GlideUtil with the landscape placeholder
     * drawable.
     */
    private class MyLoader extends ImageLoader {

        /**
         * The banner calls this for each value in list1, passed in as path. The same placeholder
         * resource fills both of GlideUtil's extra arguments.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            GlideUtil.loadImageBanner(context, path, imageView, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);


        }
    }

    /**
     * Handles taps on the advert slots. Each case reads a fixed listg index, iv_1 through iv_5
     * mapping to 0 through 4, and routes by url code with the same branches as the banner
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //   图片跳转        （0：普通活动、1：商品详情、2：品牌/品类、4：类型、6：快讯、7:积分商城界面。）
            //                 (urlID:活动id、类型ID、品类ID、商品ID、快讯id  url为4时classNo为品类ID为3级。class:父级分类id)
            case R.id.iv_1:
                // Slot 0: code 0 opens the web activity with urlID, and code 1 opens product
                // detail with urlID and cid.
                if ("0".equals(listg.get(0).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), SbWebActivity.class);
                    intent.putExtra("activityid", listg.get(0).getUrlID());
                    startActivity(intent);
                } else if ("1".equals(listg.get(0).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                    //String pid
                    intent.putExtra("pid", listg.get(0).getUrlID());
                    //String cid
                    intent.putExtra("cid", listg.get(0).getCid());
                    startActivity(intent);
                } else if ("2".equals(listg.get(0).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    //String id
                    intent.putExtra("id", "");
                    intent.putExtra("pid", listg.get(0).getUrlID());
                    startActivity(intent);
                } else if ("4".equals(listg.get(0).getUrl())) {
                    //分类查看
                    Intent intent = new Intent(getApplicationContext(), ReclassifyActivity.class);
                    //String id
                    intent.putExtra("id", listg.get(0).getClassNo());
                    startActivity(intent);
                } else if ("6".equals(listg.get(0).getUrl())) {
                    // Code 6 builds the news page address from the fixed prefix and urlID.
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="
                            + listg.get(0).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(listg.get(0).getUrl())) {
                    // Code 7 goes through the login check before opening the points screen.
                    if (UserManager.getInstance().checkLoginSkipLogin(BigRecommendedActivity.this))
                        startActivity(new Intent(getApplicationContext(), IntegralConvertActivity.class));
                }

                break;
            // Slot 1, with the same branches against listg entry 1.
            case R.id.iv_2:
                if ("0".equals(listg.get(1).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), SbWebActivity.class);
                    intent.putExtra("activityid", listg.get(1).getUrlID());
                    startActivity(intent);
                } else if ("1".equals(listg.get(1).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                    //String pid
                    intent.putExtra("pid", listg.get(1).getUrlID());
                    //String cid
                    intent.putExtra("cid", listg.get(1).getCid());
                    startActivity(intent);
                } else if ("2".equals(listg.get(1).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    //String id
                    intent.putExtra("id", "");
                    intent.putExtra("pid", listg.get(1).getUrlID());
                    startActivity(intent);
                } else if ("4".equals(listg.get(1).getUrl())) {
                    //分类查看
                    Intent intent = new Intent(getApplicationContext(), ReclassifyActivity.class);
                    //String id
                    intent.putExtra("id", listg.get(1).getClassNo());
                    startActivity(intent);
                } else if ("6".equals(listg.get(1).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="
                            + listg.get(1).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(listg.get(1).getUrl())) {
                    if (UserManager.getInstance().checkLoginSkipLogin(BigRecommendedActivity.this))
                        startActivity(new Intent(getApplicationContext(), IntegralConvertActivity.class));
                }
                break;
            // Slot 2, with the same branches against entry 2.
            case R.id.iv_3:
                if ("0".equals(listg.get(2).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), SbWebActivity.class);
                    intent.putExtra("activityid", listg.get(2).getUrlID());
                    startActivity(intent);
                } else if ("1".equals(listg.get(2).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                    //String pid
                    intent.putExtra("pid", listg.get(2).getUrlID());
                    //String cid
                    intent.putExtra("cid", listg.get(2).getCid());
                    startActivity(intent);
                } else if ("2".equals(listg.get(2).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    //String id
                    intent.putExtra("id", "");
                    intent.putExtra("pid", listg.get(2).getUrlID());
                    startActivity(intent);
                } else if ("4".equals(listg.get(2).getUrl())) {
                    //分类查看
                    Intent intent = new Intent(getApplicationContext(), ReclassifyActivity.class);
                    //String id
                    intent.putExtra("id", listg.get(2).getClassNo());
                    startActivity(intent);
                } else if ("6".equals(listg.get(2).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="
                            + listg.get(2).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(listg.get(2).getUrl())) {
                    if (UserManager.getInstance().checkLoginSkipLogin(BigRecommendedActivity.this))
                        startActivity(new Intent(getApplicationContext(), IntegralConvertActivity.class));
                }
                break;
            // Slot 3, with the same branches against entry 3.
            case R.id.iv_4:
                if ("0".equals(listg.get(3).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), SbWebActivity.class);
                    intent.putExtra("activityid", listg.get(3).getUrlID());
                    startActivity(intent);
                } else if ("1".equals(listg.get(3).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                    //String pid
                    intent.putExtra("pid", listg.get(3).getUrlID());
                    //String cid
                    intent.putExtra("cid", listg.get(3).getCid());
                    startActivity(intent);
                } else if ("2".equals(listg.get(3).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    //String id
                    intent.putExtra("id", "");
                    intent.putExtra("pid", listg.get(3).getUrlID());
                    startActivity(intent);
                } else if ("4".equals(listg.get(3).getUrl())) {
                    //分类查看
                    Intent intent = new Intent(getApplicationContext(), ReclassifyActivity.class);
                    //String id
                    intent.putExtra("id", listg.get(3).getClassNo());
                    startActivity(intent);
                } else if ("6".equals(listg.get(3).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="
                            + listg.get(3).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(listg.get(3).getUrl())) {
                    if (UserManager.getInstance().checkLoginSkipLogin(BigRecommendedActivity.this))
                        startActivity(new Intent(getApplicationContext(), IntegralConvertActivity.class));
                }
                break;
            // Slot 4 is the last one the panel binds, so listg entries past index 4 are never
            // shown or routed.
            case R.id.iv_5:
                if ("0".equals(listg.get(4).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), SbWebActivity.class);
                    intent.putExtra("activityid", listg.get(4).getUrlID());
                    startActivity(intent);
                } else if ("1".equals(listg.get(4).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                    //String pid
                    intent.putExtra("pid", listg.get(4).getUrlID());
                    //String cid
                    intent.putExtra("cid", listg.get(4).getCid());
                    startActivity(intent);
                } else if ("2".equals(listg.get(4).getUrl())) {
                    Intent intent = new Intent(getApplicationContext(), BigBrandActivity.class);
                    intent.putExtra("name", "全部");
                    //String id
                    intent.putExtra("id", "");
                    intent.putExtra("pid", listg.get(4).getUrlID());
                    startActivity(intent);
                } else if ("4".equals(listg.get(4).getUrl())) {
                    //分类查看
                    Intent intent = new Intent(getApplicationContext(), ReclassifyActivity.class);
                    //String id
                    intent.putExtra("id", listg.get(4).getClassNo());
                    startActivity(intent);
                } else if ("6".equals(listg.get(4).getUrl())) {
                    Intent intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="
                            + listg.get(4).getUrlID());
                    startActivity(intent);
                } else if ("7".equals(listg.get(4).getUrl())) {
                    if (UserManager.getInstance().checkLoginSkipLogin(BigRecommendedActivity.this))
                        startActivity(new Intent(getApplicationContext(), IntegralConvertActivity.class));
                }
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
