/*
 * Shows the detail page of one points-redeemable item: viewInit reads pid and cid from the
 * arguments, wires the scroll and banner callbacks and loads a web page for cid, and dataInit
 * requests the item data for pid. The request callback stores the response and passes its entry
 * list to binddata, which fills the name, end time, points, price, description and image banner
 * from the first entry. Scroll and page changes from the scroll view, web view and pull-up
 * container are passed on to the OnScrollChange listener set by the host. onDestroyView removes
 * the scroll listener and destroys the web view before it unbinds the views.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.ToTopFragment;
import com.example.library.net.BaseConsumer;
import com.example.library.widget.GiftView;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.dialog.GoodsDetailDialog2;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.PictureUtils;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.widget.MyScrollView;
import com.taldatec.newhkhshop.widget.PullUpToLoadMore;
import com.taldatec.newhkhshop.widget.ScrollWebView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：积分详情
 */
public class GoodsDetailFragment4 extends ToTopFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.action_icon)
    GiftView actionIcon;

    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.webview)
    ScrollWebView webview;
    @BindView(R.id.uptoloadview)
    PullUpToLoadMore uptoloadview;
    /**
     * Both are read from the arguments in viewInit: pid is sent with the data request and cid is
     * added to the web page query string.
     */
    private String pid;
    private String cid;
    private String mid;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released as the last step of
     * onDestroyView.
     */
    Unbinder unbinder1;
    /**
     * Set in the request callback before binddata runs, because binddata reads the end time from
     * this field and not from the list.
     */
    private IntegralDetBean bean;
    private ArrayList<IntegralDetBean.JfentityBean> list = new ArrayList<>();
    /**
     * Shared by the banner and the picture preview, so a click index always points into the same
     * images that are shown.
     */
    private List<String> bannerList = new ArrayList<>();
    private GoodsDetailDialog2 goodsDetailDialog2;
    private String msg3;
    private OnScrollChange onScrollChange;
    /**
     * Kept as a field so onDestroyView can remove the same instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.layout1_text1)
    TextView layout1Text1;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.layout2_text1)
    TextView layout2Text1;
    @BindView(R.id.tv_duihuan_time)
    TextView tvDuihuanTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_jifei)
    TextView tvJifei;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.tv_huodong_miaoshu)
    TextView tvHuodongMiaoshu;
    @BindView(R.id.textView5)
    TextView textView5;

    /**
     * A null listener turns forwarding off, because each forward checks for null first.
     */
    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    public void moveToTop() {
        uptoloadview.changeToTop();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_integral_shop_frgment;
    }

    @Override
    public void viewInit() {
        super.viewInit();
        Bundle bundle = getArguments();
        // Bundle.getString returns null when the key is missing.
        pid = bundle.getString("pid");
        cid = bundle.getString("cid");

        //上翻下翻切换页面
        uptoloadview.setPageChangeLenster(new PullUpToLoadMore.OnPageChangeLenster() {
            @Override
            public void onPageChange(int state) {
                if (onScrollChange != null) {
                    onScrollChange.onPageChange(state);
                }
            }
        });
        // Reports the scroll view's vertical offset, always with showIndex 0.
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int y = scrollview.getScrollY();
                if (onScrollChange != null) {
                    onScrollChange.onScrollChange(y,0);
                }
            }
        };
        scrollview.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        webview.setScrollViewListener(new ScrollWebView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollWebView scrollWebView, int left, int top, int oldLeft, int oldTop) {
                // The second argument is 1 when the page moved down and 0 otherwise, e.g. oldTop
                // 100 and top 140 give 1.
                onChildScroll(top,top > oldTop ? 1 : 0);
            }
        });

        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // The same placeholder resource is passed for both drawable arguments.
                GlideUtil.loadImageBanner(context, o, imageView, R.mipmap.image_holder_portrait, R.mipmap.image_holder_portrait);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Passes the tapped index with the full list, so the preview can start at that
                // image.
                PictureUtils.preview_(GoodsDetailFragment4.this, i, bannerList);
            }
        });

        goodsDetailDialog2 = new GoodsDetailDialog2();

        actionIcon.setGifResource(R.mipmap.load_more_info);
        actionIcon.play();

        initWebview();
    }

    @Override
    public void onTopViewClick() {
        webview.scrollTo(0, 0);
    }

    /**
     * 初始化Webview
     */
    private void initWebview() {
        // 启用js
        webview.getSettings().setJavaScriptEnabled(true);
        // 不允许访问本地文件
        webview.getSettings().setAllowFileAccess(false);
        // 关闭缩放控件
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.loadUrl("http://manage.shop.example/SHOP/watercoin/commDetails.html?cid="+cid);
    }

    @Override
    public void dataInit() {
        // Each call sends a new request for the pid read in viewInit.
        getdata(pid);
    }

    private void getdata(String pid) {
        // The request carries an action name, the mid of the current user and the item pid.
        send(Api.shopcarApi()
                        .GetIntegralData("getjifenhandinfogoodslist",BaseApplication.getInstance().getUser_2().getMid(), pid),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // The "msg" payload is parsed as IntegralDetBean and becomes the source
                        // for the whole page.
                        GoodsDetailFragment4.this.bean = bean.getData("msg", IntegralDetBean.class);
                        list = GoodsDetailFragment4.this.bean.getJfentity();
                        binddata(list);
                    }

                    @Override
                    public void onFail(int code, String s) {
                        // On failure the server message is shown as a toast and the views keep
                        // their current content.
                        showToast(s);
                    }
                });
    }

    /**
     * An empty list returns early, so the layout keeps its default text and the banner is not
     * started.
     */
    private void binddata(final ArrayList<IntegralDetBean.JfentityBean> list) {
        if (list.isEmpty()) {
            return;
        }
        goodsName.setText(list.get(0).getComname());
        tvDuihuanTime.setText("截至日期 " + bean.getEndtime());
        // The font is loaded from assets on each bind and applied to both the points and the money
        // text.
        Typeface mtypeface = Typeface .createFromAsset(getActivity().getAssets(), "fonts/DINMedium.ttf");
        tvMoney.setTypeface(mtypeface);
        tvJifei.setTypeface(mtypeface);
        tvJifei.setText(list.get(0).getJifen());
        // Only the exact string "0" hides the price: money "0" shows the label "积分" alone, and
        // money "12.5" shows "积分+" followed by "¥12.5".
        if ("0".equals(list.get(0).getMoney())) {
            tvMoney.setVisibility(View.GONE);
            textView5.setText("积分");
        } else {
            tvMoney.setVisibility(View.VISIBLE);
            textView5.setText("积分+");
            tvMoney.setText("¥" + list.get(0).getMoney());
        }
        tvHuodongMiaoshu.setText(list.get(0).getDescription());
        // Clearing first keeps a repeated bind from adding the same images again.
        bannerList.clear();
        String url_s = list.get(0).getUrl();
        if (!StringUtils.empty(url_s)) {
            // 多张图片以逗号分隔
            List<String> urlList = new ArrayList<>();
            // "a.jpg,b.jpg" gives two banner images, and a value with no comma gives one.
            if (url_s.contains(",")) {
                String[] url_s_split = url_s.split(",");
                for (String url : url_s_split) {
                    urlList.add(url);
                }
            } else {
                urlList.add(url_s);
            }
            bannerList.addAll(urlList);
            banner.setImages(bannerList);
            banner.start();
        }
    }

    /**
     * Detaches the web view from its parent before tearing it down, because the platform expects a
     * WebView to leave the view tree before destroy; any error thrown by destroy is caught and
     * ignored.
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

    @Override
    public void visibleDataInit() {

    }

    /**
     * Binding runs on the view returned by the base class, so the annotated fields are filled
     * before this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ViewTreeObserver observer = scrollview.getViewTreeObserver();
        // Calling remove on an observer that is no longer alive throws, so the check guards the
        // removal.
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(scrollChangedListener);
        }
        rootView.removeView(webview);

        webview.destroy();
        // The views are unbound only after this, because the steps above still use the bound
        // fields.
        super.onDestroyView();
        unbinder1.unbind();
    }

    /**
     * onScrollChange gets a scroll offset and an index, and onPageChange gets the state reported
     * by the pull-up container.
     */
    public interface OnScrollChange {
        void onScrollChange(int scrollHeidht,int showIndex);

        void onPageChange(int state);
    }
}
