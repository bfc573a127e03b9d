/*
 * Supplies a single-row vlayout section holding an XBanner carousel of ClassDet images. The
 * constructor keeps the list, replacing null with an empty one, and a one-item LinearLayoutHelper
 * with a bottom margin of 1. onBindViewHolder wraps each entry's image in an XBannerBean and hands
 * the list to the XBanner with the xbanner_item layout. It then loads each page through Glide and
 * routes taps by the entry's url code. Page indices line up with bannerList because the wrappers
 * are built in list order.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

public class BannerAdapter2 extends DelegateAdapter.Adapter<BaseViewHolder> {

    private List<ClassDet> bannerList = null;
    private Context context;
    LinearLayoutHelper layoutHelper;
    private int viewType;

    public BannerAdapter2(Context context, int viewType ,List<ClassDet> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        if (this.bannerList == null) {
            this.bannerList = new ArrayList<>();
        }
        this.viewType=viewType;
        // Always null during construction, so each instance builds its own helper.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            //设置item数量
            layoutHelper.setItemCount(1);
            layoutHelper.setPadding(0, 0, 0, 0);
            layoutHelper.setMargin(0, 0, 0, 0);
            layoutHelper.setAspectRatio(0);
            layoutHelper.setDividerHeight(0);
            layoutHelper.setMarginBottom(1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_banner_view2, parent,false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        final XBanner xBanner=holder.itemView.findViewById(R.id.xbanner);

        List<XBannerBean>imgs=new ArrayList<>();

        for (int i=0;i<bannerList.size();i++){
            // Only the image string is wrapped; the click handler reads everything else from
            // bannerList by the same index.
            imgs.add(new XBannerBean(bannerList.get(i).getImg()));
        }
        // xbanner_item is inflated for each page, and loadBanner below finds item_img inside it.
        xBanner.setBannerData(R.layout.xbanner_item,imgs);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // model is an element passed to setBannerData, so the cast to XBannerBean holds
                // for every page.
                GlideUtil.loadImageBanner(context, ((XBannerBean)model).getXBannerUrl(),(ImageView) view.findViewById(R.id.item_img));
            }
        });
        // Same routing as BannerAdapter. Codes 0 and 6 open SbWebActivity, with 6 appending urlID
        // to a fixed page. Code 1 opens GoodsDetailActivity, 2 opens BigBrandActivity with urlID
        // as pid, and 4 opens ReclassifyActivity with classNo. Code 7 opens
        // IntegralConvertActivity only after checkLogin returns true. Unmatched or null codes do
        // nothing.
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // 点击事件---position为点击的位置
                //-----------------------------------1:商品详情 ；2:品牌；4：商品分类 ；0：网络地址；6-：首页快递日志 7:积分商城
                if ("0".equals(bannerList.get(position).getUrl())){//网络地址
                    Intent intent=new Intent(context,SbWebActivity.class);
                    intent.putExtra("activityid",bannerList.get(position).getUrlID());
                    context.startActivity(intent);
                }else if ("1".equals(bannerList.get(position).getUrl())){//Id为商品详情的id；
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", bannerList.get(position).getUrlID());
                    intent.putExtra("cid", bannerList.get(position).getCid());
                    context.startActivity(intent);
                }else if ("2".equals(bannerList.get(position).getUrl())){//跳转品牌详情的id；
                    Intent intent = new Intent(context, BigBrandActivity.class);
                    intent.putExtra("name","全部");
                    // The id extra is always empty and the name is fixed, so only pid changes
                    // between brand entries.
                    intent.putExtra("id","");
                    intent.putExtra("pid", bannerList.get(position).getUrlID());
                    context.startActivity(intent);
                }else if ("4".equals(bannerList.get(position).getUrl())){//跳转分类，需要分类id；
                    Intent intent = new Intent(context, ReclassifyActivity.class);
                    intent.putExtra("id", bannerList.get(position).getClassNo());
                    context.startActivity(intent);
                }else if ("6".equals(bannerList.get(position).getUrl())){//快递日志
                    Intent intent=new Intent(context,SbWebActivity.class);
                    intent.putExtra("activityid","http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id="+bannerList.get(position).getUrlID());
                    context.startActivity(intent);
                }else if ("7".equals(bannerList.get(position).getUrl())){//积分商城
                    if (UserManager.getInstance().checkLogin()){
                        Intent intent=new Intent(context, IntegralConvertActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the constructor's viewType.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A single row holds the whole carousel regardless of bannerList size.
        return 1;
    }
}
