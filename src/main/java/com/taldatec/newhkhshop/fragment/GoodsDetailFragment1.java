/*
 * Shows one product's detail page. viewInit wires the review list, the image banner, the
 * description WebView and the scroll listeners. dataInit then sends four independent requests
 * (product detail, first review, recommendations, coupons), and their callbacks fill the shared
 * lists and bind the views. The add-to-cart and buy-now actions go through getguigedata and
 * setguige into GoodsDetailDialog2. That dialog's callbacks update ids, reload the product for a
 * new variant, or run showCarCouponDialog and then goBuyNow, which hands a one-item cart to
 * ShopCarClearingActivity. The host learns of variant, review, scroll and follow events through
 * four optional listener interfaces, and each one is null-checked before use.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.ToTopFragment;
import com.example.library.net.BaseConsumer;
import com.example.library.widget.GiftView;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.ShopCarClearingActivity;
import com.taldatec.newhkhshop.adapter.GoodsCommentAdapter;
import com.taldatec.newhkhshop.adapter.homeadapter.LoveAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.ShopCar;
import com.taldatec.newhkhshop.bean.ShopCarCouponBean;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.bean.ShopCarZengPin;
import com.taldatec.newhkhshop.bean.ShopDet;
import com.taldatec.newhkhshop.bean.ShopGuiGe;
import com.taldatec.newhkhshop.bean.ShopGuiGeDet;
import com.taldatec.newhkhshop.bean.ShopPingLunDet;
import com.taldatec.newhkhshop.bean.ZenPinGuiZeBean;
import com.taldatec.newhkhshop.bean.ZengPin;
import com.taldatec.newhkhshop.bean.ZengPinDet;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.GoodsDetailDialog2;
import com.taldatec.newhkhshop.dialog.GoodsDtailDialog;
import com.taldatec.newhkhshop.dialog.ShopCarClearDialog;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.Logger;
import com.taldatec.newhkhshop.utils.PictureUtils;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.widget.CountdownTextView;
import com.taldatec.newhkhshop.widget.MyScrollView;
import com.taldatec.newhkhshop.widget.PullUpToLoadMore;
import com.taldatec.newhkhshop.widget.ScrollWebView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailFragment1 extends ToTopFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.action_icon)
    GiftView actionIcon;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.goods_biaoqian)
    TextView goodsBiaoqian;
    @BindView(R.id.jxms_text)
    TextView jxmsText;
    @BindView(R.id.jx_time_layout)
    LinearLayout jxTimeLayout;
    @BindView(R.id.original_money)
    TextView originalMoney;
    @BindView(R.id.tv_time)
    CountdownTextView tvTime;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.layout1_count)
    TextView layout1Count;
    @BindView(R.id.layout1_text1)
    TextView layout1Text1;
    @BindView(R.id.layout1_image1)
    ImageView layout1Image1;
    @BindView(R.id.layout1_class)
    TextView layout1Class;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.layout2_count)
    TextView layout2Count;
    @BindView(R.id.layout2_text1)
    TextView layout2Text1;
    @BindView(R.id.layout2_image1)
    ImageView layout2Image1;
    @BindView(R.id.layout2_class)
    TextView layout2Class;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.layout3_count)
    TextView layout3Count;
    @BindView(R.id.layout3_text1)
    TextView layout3Text1;
    @BindView(R.id.layout3_image1)
    ImageView layout3Image1;
    @BindView(R.id.layout3_class)
    TextView layout3Class;
    @BindView(R.id.layout3_name)
    TextView layout3Name;
    @BindView(R.id.layout_3)
    RelativeLayout layout3;
    @BindView(R.id.layout4_count)
    TextView layout4Count;
    @BindView(R.id.layout4_text1)
    TextView layout4Text1;
    @BindView(R.id.layout4_image1)
    ImageView layout4Image1;
    @BindView(R.id.layout4_name)
    TextView layout4Name;
    @BindView(R.id.layout_4)
    RelativeLayout layout4;
    @BindView(R.id.layoutjifen_class)
    TextView layoutjifenClass;
    @BindView(R.id.layoutbaoyou_text1)
    TextView layoutbaoyouText1;
    @BindView(R.id.layoutbaoyou_class)
    TextView layoutbaoyouClass;
    @BindView(R.id.layout_baoyou)
    RelativeLayout layoutBaoyou;
    @BindView(R.id.layoutpeisong_class)
    TextView layoutpeisongClass;
    @BindView(R.id.layout_peisong)
    RelativeLayout layoutPeisong;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.show_more_evluate)
    TextView showMoreEvluate;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.webview)
    ScrollWebView webview;
    @BindView(R.id.recyclerView_shop)
    RecyclerView recyclerViewShop;
    @BindView(R.id.uptoloadview)
    PullUpToLoadMore uptoloadview;
    @BindView(R.id.goods_tag_text)
    TextView goodsTagText;
    @BindView(R.id.goods_tag_layout)
    LinearLayout goodsTagLayout;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.tv_sb)
    TextView tvSb;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.line5)
    View line5;
    /**
     * Created once in viewInit and reused for every spec-choice dialog, whether it opens for
     * add-to-cart or for buy-now.
     */
    private GoodsDetailDialog2 goodsDetailDialog2;
    private GoodsCommentAdapter adapter;
    /**
     * Read from the "cid" argument in viewInit, and sent with every product request and the
     * description page load.
     */
    private String cid;
    /**
     * Set only in viewInit from the "pid" argument. Variant switches pass their own pid to getdata
     * rather than reassigning this field, so getguigedata keeps querying specs with this initial
     * value.
     */
    private String pid;
    /**
     * First row of the latest successful product response. It is null until getdata succeeds, and
     * showCarCouponDialog refuses to continue while it is null.
     */
    private ShopDet shopDet;
    private ArrayList<ShopDet> list = new ArrayList<>();
    /**
     * Spec groups from getguigedata. Whether it is empty decides if a click must fetch specs first
     * or can reopen the dialog directly.
     */
    private ArrayList<ShopGuiGeDet> list1 = new ArrayList<>();
    /**
     * Holds at most one review, because getdata2 keeps only the first entry of the response.
     */
    private ArrayList<ShopPingLunDet> list2 = new ArrayList<>();
    /**
     * Discount entries from the "msg1" part of the product response, shown by the layout_2 row.
     */
    private ArrayList<ZengPinDet> listq = new ArrayList<>();
    /**
     * Gift entries from "msg2". goBuyNow turns runs of gifts with the same min/max range into
     * rules.
     */
    private ArrayList<ZengPin> listz = new ArrayList<>();
    /**
     * Replaced, not cleared, on each recommendation response. Whether it is empty picks the scroll
     * threshold that is reported to the host.
     */
    private ArrayList<HomeLoveShop> loveList = new ArrayList<>();
    /**
     * Coupon products for the user's city. An empty list makes buy-now skip the coupon dialog.
     */
    List<ShopCarCouponBean> carCouponBeans = new ArrayList<>();
    /**
     * Comma-joined spec value IDs of the current choice. getguigedata first builds it from the
     * default values, the dialog callbacks later overwrite it, and it is passed back into the
     * dialog as the preselection.
     */
    private String ids;
    /**
     * Member id when logged in, otherwise an empty string. It is recomputed before each request
     * that sends it.
     */
    private String mid;
    private String msg3;
    /**
     * Coupon product picked in the coupon dialog. goBuyNow appends it to the cart and then resets
     * it to null.
     */
    private ShopCarDet couponpro;
    /**
     * Image URLs split from the product's url field. Its first entry doubles as the thumbnail path
     * given to the dialog and to the host.
     */
    private List<String> bannerList = new ArrayList<>();
    private OnPidCallBack pidCallBack;
    private getGoodsComment goodsComment;
    private OnScrollChange onScrollChange;
    /**
     * Kept in a field so that onDestroyView can remove this exact listener instance from the view
     * tree observer.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    private getguanzgudata guanzgudata;
    Unbinder unbinder;
    /**
     * Set in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder1;

    public void setPidCallBack(OnPidCallBack pidCallBack) {
        this.pidCallBack = pidCallBack;
    }

    public void setGoodsComment(getGoodsComment goodsComment) {
        this.goodsComment = goodsComment;
    }

    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    public getguanzgudata getGuanzgudata() {
        return guanzgudata;
    }

    public void setGuanzgudata(getguanzgudata guanzgudata) {
        this.guanzgudata = guanzgudata;
    }

    /**
     * Delegates to PullUpToLoadMore to return from the lower page to the first one.
     */
    public void moveToTop() {
        uptoloadview.changeToTop();
    }

    @Override
    public void viewInit() {
        super.viewInit();
        Bundle bundle = getArguments();
        // getArguments() must be non-null here. A missing key leaves pid or cid null, and that
        // null then goes into every request and the page URL.
        pid = bundle.getString("pid");
        cid = bundle.getString("cid");
        // Both click callbacks are empty, so tapping a review row does nothing.
        adapter = new GoodsCommentAdapter(getContext(), list2, new RecyclerViewItemClickHelp<ShopPingLunDet>() {
            @Override
            public void onItemClick(int position, int vuid, ShopPingLunDet data) {

            }

            @Override
            public void onViewClick(int position, ShopPingLunDet data) {

            }


        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Disabling nested scrolling makes the list scroll together with the enclosing scroll view
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        uptoloadview.setPageChangeLenster(new PullUpToLoadMore.OnPageChangeLenster() {
            @Override
            public void onPageChange(int getpage) {
                if (onScrollChange != null)
                    onScrollChange.onPageChange(getpage);
            }
        });
        // Reports the outer scroll position with a threshold of 50 when there are no
        // recommendations and 300 otherwise. For example, scrollY 120 with an empty loveList gives
        // onScrollChange(120, 50).
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollview.getScrollY();
                if (onScrollChange != null) {
                    onScrollChange.onScrollChange(scrollY, loveList.isEmpty() ? 50 : 300);
                }
            }
        };
        scrollview.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        webview.setScrollViewListener(new ScrollWebView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollWebView view, int x, int y, int oldx, int oldy) {
                // down is 1 only when the WebView content moved further down (y grew), and 0 for
                // upward or unchanged scrolls, before being passed to the inherited onChildScroll.
                int down = y > oldy ? 1 : 0;
                onChildScroll(y, down);
            }
        });

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The same portrait placeholder resource is passed for both image arguments.
                GlideUtil.loadImageBanner(context, path, imageView,
                        R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens a preview at the tapped page index, with all banner images available for
                // paging.
                PictureUtils.preview_(GoodsDetailFragment1.this, position,
                        bannerList);
            }
        });
        goodsDetailDialog2 = new GoodsDetailDialog2();
        // Starts the animated hint GIF as soon as the views are ready.
        actionIcon.setGifResource(R.mipmap.load_more_info);
        actionIcon.play();
        // Runs last, so the page URL is built from the cid read earlier in this method.
        initWebview();
    }

    @Override
    public void onTopViewClick() {
        webview.scrollTo(0, 0);
    }

    private void initWebview() {
        WebSettings settings = webview.getSettings();
        // JavaScript is enabled for the description page while file access and both zoom controls
        // are turned off. The page is then loaded with the current cid as its query value.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        String url = "http://manage.goodsshop.example/SHOP/watercoin/commDetails.html?cid=" + cid;
        webview.loadUrl(url);

    }

    @Override
    public void dataInit() {
        getdata(pid);
        getdata2();
        getlovedata();
        getConpList();
    }

    /**
     * Each success builds a new LoveAdapter and a new two-column grid for the response. Tapping
     * the inner view of a recommended item finishes the hosting activity.
     */
    private void getlovedata() {
        String city = BaseApplication.getInstance().getCityid();
        send(Api.storeGoodsApi().getshopdetlove("gettjlist", city, cid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                loveList = baseModelBean.getListData("msg", HomeLoveShop.class);
                LoveAdapter adapter = new LoveAdapter(getContext(), loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
                    @Override
                    public void onItemClick(int position, int vuid, HomeLoveShop data) {

                    }

                    @Override
                    public void onViewClick(int vuid, HomeLoveShop data) {
                        getActivity().finish();
                    }
                });
                recyclerViewShop.setLayoutManager(new GridLayoutManager(getContext(), 2));
                recyclerViewShop.setAdapter(adapter);
                recyclerViewShop.setNestedScrollingEnabled(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int i, String s) {
                Log.d("GoodsDetailFragment1", s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The removal is skipped once the observer is no longer alive, because a dead
        // ViewTreeObserver throws on listener calls.
        ViewTreeObserver observer = scrollview.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(scrollChangedListener);
        }
        // The WebView is detached from rootView before destroy(), and ButterKnife is unbound only
        // after the superclass call.
        rootView.removeView(webview);
        webview.destroy();
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * Public hook for the host activity to tear down the WebView. It detaches the WebView from its
     * current parent, stops loading, disables JavaScript, clears history and content, and then
     * destroys it, swallowing any Throwable from destroy().
     */
    public void onActivityDestroy() {
        if (webview != null) {

            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }

            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();

            try {
                webview.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Type 0 opens the spec dialog in add-to-cart mode. Specs are fetched only while list1 is
     * empty, and later clicks reuse list1 and the current ids.
     */
    public void onAddCarClick() {
        if (list1.isEmpty()) {
            getguigedata(0);
        } else {
            setguige(0);
        }
    }


    /**
     * Same flow as onAddCarClick with type 1, whose dialog ends in onBuyNowListener.
     */
    public void onBuyNowClick() {
        if (list1.isEmpty()) {
            getguigedata(1);
        } else {
            setguige(1);
        }

    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.show_more_evluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The spec row opens the chooser in add-to-cart mode.
            case R.id.layout_1:


                onAddCarClick();


                break;
            // The discount row shows a dialog when there are discount entries, otherwise a short
            // toast.
            case R.id.layout_2:
                if (!listq.isEmpty()) {
                    GoodsDtailDialog.showDiscountsDialog(getActivity(), listq);
                } else
                    Toast.makeText(getActivity(), "没有优惠信息", Toast.LENGTH_SHORT).show();
                break;
            // The gift row behaves the same way, using the gift list.
            case R.id.layout_3:
                if (!listz.isEmpty()) {
                    GoodsDtailDialog.showGiftDialog(getActivity(), listz);
                } else
                    Toast.makeText(getActivity(), "没有赠品", Toast.LENGTH_SHORT).show();
                break;
            case R.id.layout_4:
                break;
            // The request for more reviews is forwarded to the host, which decides how to show
            // them.
            case R.id.show_more_evluate:
                if (goodsComment != null)
                    goodsComment.GoodsComment();
                break;
        }
    }

    /**
     * distance is the outer scroll view's scrollY, offset is the 50 or 300 threshold, and page is
     * the PullUpToLoadMore page index.
     */
    public interface OnScrollChange {
        void onScrollChange(int distance, int offset);

        void onPageChange(int page);
    }

    /**
     * pidBack fires after a spec choice is confirmed and carries the product's state. pidBack1
     * carries the full ShopDet after every bind and after a variant switch.
     */
    public interface OnPidCallBack {
        void pidBack(String pid, int count, String isOnShelves, String path);

        void pidBack1(String pid, int count, ShopDet det, String path);
    }

    public interface getGoodsComment {
        void GoodsComment();
    }

    public interface getguanzgudata {
        void guanzhu(String guanzhu);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields against the view the base class inflated, and keeps the
        // unbinder so onDestroyView can release it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.goodsdetail_fragment_goods;
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void visibleDataInit() {

    }

    private void getdata2() {
        send(Api.storeGoodsApi().getassess("getassess", cid, "1", "1"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // Only the first returned review is kept. The "more reviews" text and its arrow
                // are shown only when that review exists.
                list2.clear();
                List<ShopPingLunDet> pinglundet = baseModelBean.getListData("msg", ShopPingLunDet.class);

                if (pinglundet != null && !pinglundet.isEmpty())
                    list2.add(pinglundet.get(0));
                if (list2.isEmpty()) {
                    showMoreEvluate.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else {
                    showMoreEvluate.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("GoodsDetailFragment1", msg);
            }
        });
    }

    /**
     * Fetches the spec groups, then builds ids from the first value flagged "true" in each group.
     * For example, groups [12 false, 13 true] and [21 true] give "13,21", and a group with no true
     * value adds nothing. Finally it opens the dialog in the requested mode.
     */
    private void getguigedata(int type) {
        send(Api.storeGoodsApi().getguige("getprop", cid, pid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                list1.clear();
                list1.addAll(baseModelBean.getListData("msg", ShopGuiGeDet.class));
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < list1.size(); i++) {
                    List<ShopGuiGe> classSpecValues = list1.get(i).getClassSpecValues();
                    for (ShopGuiGe shopGuiGe : classSpecValues) {
                        if (shopGuiGe.getIsTrue().equals("true")) {
                            stringBuffer.append(shopGuiGe.getClassSpecValueID()).append(",");
                            break;
                        }
                    }
                }
                // Removes the trailing comma, and is skipped when no value was appended, so ids
                // can be an empty string.
                if (stringBuffer.length() > 0)
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                ids = stringBuffer.toString();
                setguige(type);
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("GoodsDetailFragment1", msg);
            }
        });

    }

    private void setguige(int type) {
        // The first banner image is used as the dialog thumbnail, or "" before any images were
        // bound.
        String path = !bannerList.isEmpty() ? bannerList.get(0) : "";
        goodsDetailDialog2.showClassChooseDialog(getActivity(), path, ids, cid, list1, type, new GoodsDtailDialog.OnAttrSelectListener() {


            // Joins the display names and IDs of the chosen values, skipping null slots for
            // unchosen groups. For example, "Red" (12) and "M" (21) give the class text "Red,M"
            // and ids "12,21". The host is notified only once shopDet has loaded.
            @Override
            public void onSelectListener(ShopGuiGe[] classSpecIDs, String money, String pid, int count) {
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBuffer1 = new StringBuffer();
                for (ShopGuiGe shopGuiGe : classSpecIDs) {
                    if (shopGuiGe != null) {
                        stringBuffer.append(shopGuiGe.getClassSpecValue()).append(",");
                        stringBuffer1.append(shopGuiGe.getClassSpecValueID()).append(",");
                    }
                }
                if (stringBuffer.length() > 0)
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                if (stringBuffer1.length() > 0)
                    stringBuffer1.deleteCharAt(stringBuffer1.length() - 1);
                ids = stringBuffer1.toString();
                layout1Class.setText(stringBuffer.toString());
                goodsMoney.setText(money);
                // Shows the count as "X" followed by the number, for example "X2".
                layout1Count.setText("X" + count);
                if (pidCallBack != null && shopDet != null)
                    pidCallBack.pidBack(pid, count, shopDet.getState(), path);
            }

            // A different variant was picked. ids is taken from the dialog and the product is
            // reloaded for the new pid, and the later binddata overwrites the spec text, prices
            // and banner.
            @Override
            public void onsListener(ShopGuiGe[] classSpecIDs, String money, String pid, int count, String ids) {
                GoodsDetailFragment1.this.ids = ids;
                getdata(pid);
                if (pidCallBack != null && shopDet != null) {
                    if (bannerList.isEmpty())
                        pidCallBack.pidBack1(pid, count, shopDet, "");
                    else
                        pidCallBack.pidBack1(pid, count, shopDet, path);
                }
                layout1Count.setText("X" + count);
            }

            @Override
            public void onBuyNowListener(ShopGuiGe[] classSpecIDs, int count, String path, String pid) {
                // Buy-now goes through the coupon step first, and that step always ends in
                // goBuyNow unless shopDet is still missing.
                showCarCouponDialog(classSpecIDs, count, path, pid);
            }


        });
    }

    /**
     * Builds one ShopCar holding one company and one ShopCarDet for the chosen variant, plus the
     * chosen coupon product. The cart is serialised to JSON under "cart" with "detail" set to true
     * and passed to the checkout screen.
     */
    private void goBuyNow(ShopGuiGe[] classSpecIDs, int count, String path, String pid) {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer1 = new StringBuffer();
        for (ShopGuiGe shopGuiGe : classSpecIDs) {
            if (shopGuiGe != null) {
                stringBuffer.append(shopGuiGe.getClassSpecValue()).append(",");
                stringBuffer1.append(shopGuiGe.getClassSpecValueID()).append(",");
            }
        }
        // Trims the trailing comma from both joined lists, so "Red,M," becomes "Red,M".
        if (stringBuffer.length() > 0)
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        if (stringBuffer1.length() > 0)
            stringBuffer1.deleteCharAt(stringBuffer1.length() - 1);

        List<ShopCar> cars = new ArrayList<>();
        ShopCar car = new ShopCar();
        car.setCompanyName(shopDet.getComname());
        ArrayList<ShopCarDet> myGoods = new ArrayList<>();
        ShopCarDet carDet = new ShopCarDet();
        carDet.setNums(count + "");
        carDet.setCid(cid);
        carDet.setSaleName(shopDet.getSalename());
        carDet.setComvalue(stringBuffer.toString());
        ArrayList<ZenPinGuiZeBean> zenPinGuiZeBeans = new ArrayList<>();
        // j indexes the last rule created and stays -1 until the first gift.
        int min = 0;
        int max = 0;
        int j = -1;
        // gifts sharing the same min/max range are grouped into one rule
        for (ZengPin zengpin : listz) {
            int i = Integer.parseInt(zengpin.getMinnum());
            int j1 = Integer.parseInt(zengpin.getMaxnum());
            if (j < 0 || min != i || max != j1) {
                min = i;
                max = j1;
                ZenPinGuiZeBean guiZeBean = new ZenPinGuiZeBean();
                guiZeBean.setMin(min);
                guiZeBean.setMax(max);
                ArrayList<ShopCarZengPin> zengPins = new ArrayList<>();
                ShopCarZengPin zengPin = new ShopCarZengPin();
                zengPin.setFnum(zengpin.getFnum());
                zengPin.setZpcomName(zengpin.getZgoods());
                zengPins.add(zengPin);
                guiZeBean.setZenpinlist(zengPins);
                zenPinGuiZeBeans.add(guiZeBean);
                j++;
            } else {
                List<ShopCarZengPin> zenpinlist = zenPinGuiZeBeans.get(j).getZenpinlist();
                ShopCarZengPin zengPin = new ShopCarZengPin();
                zengPin.setFnum(zengpin.getFnum());
                zengPin.setZpcomName(zengpin.getZgoods());
                zenpinlist.add(zengPin);
            }
        }
        // The free-goods list stays empty because the gifts travel in the grouped rules set just
        // after it.
        carDet.setFreeGoods(new ArrayList<>());
        carDet.setZenPinGuiZeBeans(zenPinGuiZeBeans);
        carDet.setPid(pid);
        carDet.setUrl(path);
        carDet.setXsprice(shopDet.getXsprice());
        carDet.setT_select(false);
        carDet.setSbprice(shopDet.getSbprice());
        carDet.setIsjf("False");
        carDet.setJifen(shopDet.getCanusejf());
        myGoods.add(carDet);
        // The coupon product is added only when its pid differs from the purchased variant's pid,
        // so the same item is not listed twice.
        if (couponpro != null && !couponpro.getPid().equals(carDet.getPid())) {
            myGoods.add(couponpro);
        }
        car.setMyGoods(myGoods);
        cars.add(car);
        Intent intent = new Intent(context, ShopCarClearingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cart", GsonUtil.getInstance().toString(cars));
        bundle.putBoolean("detail", true);
        intent.putExtras(bundle);
        startActivity(intent, bundle);
        // Cleared so that a later purchase does not carry over the coupon from this one.
        couponpro = null;
    }


    //加入优惠券
    private void showCarCouponDialog(ShopGuiGe[] classSpecIDs, int count, String path, String pid) {
        // Without loaded product data no cart can be built, so the screen is closed instead.
        if (shopDet == null) {
            showToast("页面打开错误");
            getActivity().finish();
            return;
        }
        // With no coupons available, the purchase proceeds at once without a coupon.
        if (carCouponBeans.isEmpty()) {
            couponpro = null;
            goBuyNow(classSpecIDs, count, path, pid);
        } else
            ShopCarClearDialog.showDialog1(getActivity(), carCouponBeans, new ShopCarClearDialog.OnChooseListener() {
                        @Override
                        public void callBack(String couponpid) {
                            // Copies the coupon bean whose pid matches the choice into a cart
                            // line. If none matches, couponpro keeps its previous value, which
                            // goBuyNow resets to null after each purchase.
                            for (int m = 0; m < carCouponBeans.size(); m++) {
                                ShopCarCouponBean bean = carCouponBeans.get(m);
                                if (bean.getPid().equals(couponpid)) {
                                    couponpro = new ShopCarDet();
                                    couponpro.setNums(bean.getNums());
                                    couponpro.setCid(bean.getCid());
                                    couponpro.setSaleName(bean.getSaleName());
                                    couponpro.setComvalue(bean.getComvalue());
                                    couponpro.setPid(bean.getPid());
                                    couponpro.setUrl(bean.getUrl());
                                    couponpro.setXsprice(bean.getXsprice());
                                    couponpro.setSbprice(bean.getSbprice());
                                    couponpro.setFreeGoods(new ArrayList<>());
                                    couponpro.setSelect(true);
                                    couponpro.setOnshelves("true");
                                    break;
                                }
                            }
                            goBuyNow(classSpecIDs, count, path, pid);
                        }
                    }
                    , new ShopCarClearDialog.OnCouponDialogChoose() {
                        @Override
                        public void onIdsBack(String ids) {

                        }
                    });
    }

    /**
     * Loads the coupons for the member and city, replacing carCouponBeans on success. A failure
     * leaves the list unchanged and clears any chosen coupon.
     */
    private void getConpList() {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else mid = "";
        String cityid = BaseApplication.getInstance().getCityid();
        send(Api.shopcarApi().GetCouponList("getcouponlist", mid, cityid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                carCouponBeans.clear();
                carCouponBeans.addAll(baseModelBean.getListData("msg", ShopCarCouponBean.class));
            }

            @Override
            public void onFail(int code, String msg) {
                Logger.e(TAG, msg);
                couponpro = null;
            }
        });
    }


    /**
     * Loads the product for the given variant pid. An empty "msg" list returns early and keeps the
     * previous shopDet and views. Otherwise the discounts ("msg1") and gifts ("msg2") are filled
     * before binddata, because binddata reads both lists, and the follow state ("msg3") is
     * forwarded to the host as a String.
     */
    private void getdata(String p) {
        if (UserManager.getInstance().checkLogin()) {
            mid = BaseApplication.getInstance().getUser_2().getMid();
        } else mid = "";
        send(Api.storeGoodsApi().getproduct("getproduct", cid, p, mid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                list.clear();
                list.addAll(baseModelBean.getListData("msg", ShopDet.class));
                if (list.isEmpty())
                    return;
                shopDet = list.get(0);
                listq.clear();
                listq.addAll(baseModelBean.getListData("msg1", ZengPinDet.class));
                msg3 = shopDet.getCanusejf();
                layoutjifenClass.setText(msg3);
                listz.clear();
                listz.addAll(baseModelBean.getListData("msg2", ZengPin.class));
                String guanzhu = (String) baseModelBean.getData().get("msg3");
                if (guanzgudata != null)
                    guanzgudata.guanzhu(guanzhu);
                binddata(shopDet);
            }

            @Override
            public void onFail(int code, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes one product into the views. State "true" hides the tag label, and the delivery row
     * appears only when issp has a value. Atype "5" shows the activity price with the
     * struck-through sale price and a countdown. Otherwise hdprice is shown unless hdprice or
     * atype is "-1": atype "2" with hdprice "88" shows "¥ 88", while hdprice "-1" falls back to
     * xsprice.
     */
    private void binddata(ShopDet shopDet) {
        goodsName.setText(shopDet.getSalename());
        goodsTagText.setText(shopDet.getKeys());

        if ("true".equals(shopDet.getState()))
            goodsBiaoqian.setVisibility(View.GONE);
        else goodsBiaoqian.setVisibility(View.VISIBLE);

        if (ToolsUtils.isNotNull(shopDet.getIssp())) {
            layoutPeisong.setVisibility(View.VISIBLE);
            layoutpeisongClass.setText(shopDet.getIssp());
        } else layoutPeisong.setVisibility(View.GONE);

        tvSb.setText(shopDet.getSbprice());

        if (shopDet.getAtype().equals("5")) {
            goodsMoney.setText("¥ " + shopDet.getHdprice());
            originalMoney.setText("¥ " + shopDet.getXsprice());

            // The strike-through flag is OR-ed in so the paint's existing flags are kept.
            originalMoney.getPaint().setFlags(originalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            jxmsText.setVisibility(View.VISIBLE);
            jxTimeLayout.setVisibility(View.VISIBLE);
            originalMoney.setVisibility(View.VISIBLE);
            // times must be a numeric string, or Long.valueOf throws. The countdown is stopped
            // before initTime so a timer from an earlier bind does not keep running.
            long goodsrealTime = Long.valueOf(shopDet.getTimes());
            tvTime.clearComposingText();
            tvTime.stop();
            tvTime.initTime(goodsrealTime);
            tvTime.start();
            tvTime.setOnTimeCompleteListener(new CountdownTextView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    // When the countdown ends, the same product is reloaded so the page shows its
                    // state after the timed activity.
                    getdata(shopDet.getPid());
                }
            });
        } else {
            jxmsText.setVisibility(View.GONE);
            jxTimeLayout.setVisibility(View.GONE);
            originalMoney.setVisibility(View.GONE);
            if (!"-1".equals(shopDet.getHdprice()) && !"-1".equals(shopDet.getAtype())) {
                goodsMoney.setText("¥ " + shopDet.getHdprice());
            } else {
                goodsMoney.setText("¥ " + shopDet.getXsprice());
            }
        }


        // The discount row shows the text "无" when there are no entries and a fixed coupon label
        // otherwise.
        if (listq.size() == 0)
            layout2Class.setText("无");
        else {
            String a = "";
            if (listq.size() != 0) {
                a = "优惠券";
            } else a = "";

            layout2Class.setText(a);
        }

        layout1Class.setText(shopDet.getPropValues());
        layout4Name.setText(shopDet.getDatalable());
        layoutbaoyouClass.setText(shopDet.getBaoyou());
        // The gift row shows only the first gift's name and count, or "无" with an empty count when
        // there are no gifts.
        if (listz.size() == 0) {
            layout3Name.setText("无");
            layout3Count.setText("");
        } else {
            layout3Name.setText(listz.get(0).getZgoods());
            layout3Count.setText("×" + listz.get(0).getFnum());
        }
        // A comma-separated url is split into banner pages, so "a.jpg,b.jpg" gives two pages. An
        // empty url leaves bannerList empty and does not restart the banner.
        bannerList.clear();
        String url = shopDet.getUrl();
        if (!StringUtils.empty(url)) {
            boolean b = url.contains(",");
            List<String> list = new ArrayList<>();
            if (b) {
                String[] s = url.split(",");
                for (String s1 : s) {
                    list.add(s1);
                }
            } else {
                list.add(url);
            }
            bannerList.addAll(list);
            banner.setImages(bannerList);
            banner.start();
        }
        // The host always receives count 1 here, with the first banner image or "" as the path.
        if (pidCallBack != null) {
            if (bannerList.isEmpty())
                pidCallBack.pidBack1(shopDet.getPid(), 1, shopDet, "");
            else
                pidCallBack.pidBack1(shopDet.getPid(), 1, shopDet, bannerList.get(0));
        }
    }
}
