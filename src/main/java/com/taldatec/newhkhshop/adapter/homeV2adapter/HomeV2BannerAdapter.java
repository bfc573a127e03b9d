/*
 * Shows the home page banner carousel as a single vlayout row: the one view holder hosts an
 * XBanner that is filled with every ClassDet image and routes taps by each entry's url code. The
 * constructor keeps the list and builds a one-item linear helper, and onCreateLayoutHelper hands
 * that helper to the delegate parent. onBindViewHolder rebuilds the banner data, image loader and
 * click listener from the current list each time the row binds. Because the click handler indexes
 * bannerList with the carousel position, the banner data and the list must stay in the same order.
 */
package com.taldatec.newhkhshop.adapter.homeV2adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.xbanner.XBanner;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.bean.uibean.XBannerBean;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeV2BannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private int viewType;
    private List<ClassDet> bannerList;
    private Context context;
    LinearLayoutHelper layoutHelper;

    public HomeV2BannerAdapter(Context context, List<ClassDet> banner_list, int viewType) {
        this.context = context;
        this.bannerList = banner_list;
        this.viewType = viewType;
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            // The whole carousel counts as one item, matching getItemCount, so the number of
            // banners does not change the row count.
            layoutHelper.setItemCount(1);
            // A zero aspect ratio and zero divider height add no ratio or gap, and the bottom
            // margin separates the banner from the next section.
            layoutHelper.setAspectRatio(0);
            layoutHelper.setDividerHeight(0);
            layoutHelper.setMarginBottom(1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.home_v2_banner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        XBanner mBanner = holder.itemView.findViewById(R.id.xbanner);
        // A fresh bean list is built on every bind, with one XBannerBean per ClassDet image in
        // list order, so carousel position n is bannerList entry n.
        List<XBannerBean> xBannerBeanList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            xBannerBeanList.add(new XBannerBean(bannerList.get(i).getImg()));
        }

        // Autoplay is switched off when there are zero or one entries, since there is nothing to
        // rotate; larger lists keep whatever setting the banner already has.
        if (bannerList.size() <= 1) {
            mBanner.setAutoPlayAble(false);
        }
        mBanner.setBannerData(R.layout.xbanner_item_home_v2, xBannerBeanList);
        // Each page loads its image through GlideUtil into the item_img view of
        // xbanner_item_home_v2, using the URL stored in that page's bean.
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideUtil.loadImageBanner(context, ((XBannerBean) model).getXBannerUrl(), ((ImageView) view.findViewById(R.id.item_img)));
            }
        });
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The url field holds a route code, not an address. Code 0 opens SbWebActivity
                // with urlID as activityid, 1 opens goods detail with urlID as pid, 2 opens
                // BigBrandActivity, 4 opens ReclassifyActivity by class number, 6 opens
                // SbWebActivity on a fixed news page, and 7 opens IntegralConvertActivity. Any
                // other code, including null, matches no branch, so the tap does nothing.
                Intent intent;
                String typeIdStr = bannerList.get(position).getUrl();
                if ("0".equals(bannerList.get(position).getUrl())) {
                    intent = new Intent(context, SbWebActivity.class);
                    intent.putExtra("activityid", bannerList.get(position).getUrlID());
                    context.startActivity(intent);
                } else if ("1".equals(bannerList.get(position).getUrl())) {
                    intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", bannerList.get(position).getUrlID());
                    intent.putExtra("cid", bannerList.get(position).getCid());
                    context.startActivity(intent);
                } else if ("2".equals(bannerList.get(position).getUrl())) {
                    intent = new Intent(context, BigBrandActivity.class);
                    // BigBrandActivity receives the fixed name 全部 and an empty id, with the
                    // banner's urlID sent as pid.
                    intent.putExtra("name", "全部");
                    intent.putExtra("id", "");
                    intent.putExtra("pid", bannerList.get(position).getUrlID());
                    context.startActivity(intent);
                } else if ("4".equals(bannerList.get(position).getUrl())) {
                    intent = new Intent(context, ReclassifyActivity.class);
                    intent.putExtra("id", bannerList.get(position).getClassNo());
                    context.startActivity(intent);
                } else if ("6".equals(bannerList.get(position).getUrl())) {
                    intent = new Intent(context, SbWebActivity.class);
                    // The banner's urlID is appended as the id query value. For example, urlID 12
                    // gives an address ending in id=12.
                    intent.putExtra("activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=" + bannerList.get(position).getUrlID());
                    context.startActivity(intent);
                } else if ("7".equals(bannerList.get(position).getUrl())) {
                    // The conversion page opens only when checkLogin returns true; otherwise this
                    // handler starts nothing.
                    if (UserManager.getInstance().checkLogin()) {
                        intent = new Intent(context, IntegralConvertActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Every position reports the type passed to the constructor, which lets the delegate parent
     * tell this section's holders apart from those of other sections.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
