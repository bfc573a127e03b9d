/*
 * Supplies a single-row section of a vlayout DelegateAdapter that holds a Banner carousel of
 * ClassDet images. The constructor keeps the list, replacing null with an empty one, and a
 * one-item LinearLayoutHelper. onBindViewHolder copies each entry's image into the Banner and
 * installs the nested BannerScaleAnime transformer, a Glide-based loader, three-second autoplay
 * and a click handler. The click handler maps the tapped index back to the same bannerList entry.
 * BannerScaleAnime relies on getFloat to clamp its scale, and setPagerMargin can adjust the
 * Banner's internal pager from outside.
 */
package com.taldatec.newhkhshop.adapter.homeadapter1;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.utils.Log;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.bean.ClassDet;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页banner适配
 */
public class BannerAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * Never null after construction, so the bind loop and click handler index it without checks.
     */
    private List<ClassDet> bannerList = null;
    private Context context;
    LinearLayoutHelper layoutHelper;
    private int screenWidtgh;
    private int viewType;

    public BannerAdapter(Context context, int viewType ,List<ClassDet> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        if (this.bannerList == null) {
            this.bannerList = new ArrayList<>();
        }
        screenWidtgh = ToolsUtils.getScreenWidth(context);
        this.viewType=viewType;
        // layoutHelper is still null at this point in every construction, so each adapter gets its
        // own helper with no padding, margin or divider.
        if (layoutHelper == null) {
            layoutHelper = new LinearLayoutHelper();
            //设置item数量
            layoutHelper.setItemCount(1);
            layoutHelper.setPadding(0,0,0,0);
            layoutHelper.setMargin(0, 0, 0, 0);
            layoutHelper.setDividerHeight(0);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_banner_view, parent,false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

       final Banner banner = holder.itemView.findViewById(R.id.home_banner);

        // Built in bannerList order, so Banner page i corresponds to bannerList.get(i) in the
        // click handler below.
        List<String> imgs=new ArrayList<>();

        for (int i=0;i<bannerList.size();i++){
            imgs.add(bannerList.get(i).getImg());
        }
        // Each bind creates a new BannerScaleAnime, which reads the adapter's context for its
        // margin when constructed.
        BannerScaleAnime bannerScaleAnime = new BannerScaleAnime();
        banner.setPageTransformer(true,bannerScaleAnime);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadImageBanner(context, path, imageView, R.mipmap.image_holder_landscape, R.mipmap.image_holder_landscape);
            }
        });
        banner.setImages(imgs);
        banner.isAutoPlay(true);
        // Pages advance every 3000 ms while autoplay is on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        // Routes a tap by the entry's url code. Code 0 opens SbWebActivity with urlID as
        // activityid, and 1 opens GoodsDetailActivity with urlID and cid. Code 2 opens
        // BigBrandActivity with urlID as pid, 4 opens ReclassifyActivity with classNo, and 6 opens
        // SbWebActivity at a fixed page with urlID appended. Code 7 opens IntegralConvertActivity
        // only when checkLogin returns true. Any other code, including a null url, does nothing,
        // because each test calls equals on the literal.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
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
                    // The name is fixed and the id extra is empty, so the urlID in pid is the only
                    // value that varies between brand entries.
                    intent.putExtra("name","全部");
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
        // start comes last so the images, loader, transformer and listener set above are all in
        // place before the carousel runs.
        banner.start();
    }

    /**
     * Reaches Banner's private "viewPager" field by reflection. If the library renames it, the
     * exception is printed and no margin changes. The new margins go onto the existing layout
     * params, which are then reapplied through setLayoutParams.
     */
    public void setPagerMargin(Banner banner, int pageMargin, int leftMargin, int rightMargin){
        Field mField = null;
        try {
            mField = Banner.class.getDeclaredField("viewPager");
            mField.setAccessible(true);
            ViewPager mViewPager = (ViewPager) mField.get(banner);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
            // Only the left and right margins are set; top and bottom are forced to 0.
            layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
            mViewPager.setPageMargin(pageMargin);
            mViewPager.setLayoutParams(layoutParams);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取float 值
     * @param value 输入值
     * @param min 最小值
     * @param max 最大值
     * @return 最终值
     */
    public float getFloat(float value , float min ,float max){
        // Clamps value into the range min to max. For example, getFloat(0.1f, 0.3f, 1f) returns
        // 0.3 and getFloat(1.2f, 0.3f, 1f) returns 1.
        return Math.min(max,Math.max(min , value));
    }

    /**
     * Scales and shifts each banner page by its ViewPager position, where 0 is the centred page,
     * -1 the one to its left and 1 the one to its right. Scaling shrinks the side pages, and the
     * negative pagerMargin pulls them toward the centre. The rotation and spacing steps run only
     * when rotationY or spaceValue is nonzero, and both fields are 0 as declared.
     */
    class BannerScaleAnime implements ViewPager.PageTransformer{

        public static final String TAG = "CoverTransformer";

        /** 最大缩放幅度 */
        public static final float SCALE_MAX = 1f;
        /** 最小缩放幅度 */
        public static final float SCALE_MIN = 0.3f;

        /** 最大边距 */
        public static final float MARGIN_MAX = 50f;
        /** 最小边距 */
        public static final float MARGIN_MIN = 0f;

        /** 双面叠加显示时,后一个item的缩放量 */
        public  float scale = 0.3f;
        /** view和view之间的边距 */
        private float pagerMargin = ToolsUtils.dip2px(context, -30);

        /** view和之间缩放间隔 */
        private float spaceValue = 0f;

        /** X轴、Y轴旋转角度 */
        private float rotationX = 0f;
        private float rotationY= 0f;



        @Override
        public void transformPage(@NonNull View page, float position) {
            Log.d(TAG , "position:" + position);

            if(rotationY != 0){
                float rotation = rotationY * position;
                // Caps the angle at rotationY. With rotationY 30 and position -2, the raw -60
                // becomes 60 and is then capped to 30.
                rotation = Math.min(rotationY , Math.abs(rotation));
                //位置小于0 (左孩子),顺时针旋转,大于0(右孩子),逆时针旋转
                if(position<0){
                    page.setRotationY(rotation);
                }else{
                    page.setRotationY(-rotation);
                }
            }

            if(scale != 0){
                // With scale 0.3, position 0 gives 1 and position -1 gives 0.7. Position 3 gives
                // 0.1, which getFloat lifts to SCALE_MIN 0.3.
                float value = 1 - Math.abs(scale * position);
                float zoom = getFloat(value ,SCALE_MIN,SCALE_MAX);
                page.setScaleX(zoom);
                page.setScaleY(zoom);
            }

            if(pagerMargin != 0 ){
                // The shift is linear in position. If pagerMargin were -90 px, the page at
                // position 1 would move 90 px left and the page at -1 would move 90 px right.
                float translationX = pagerMargin * position  ; //边距增长的直线方程
                if(spaceValue != 0){
                    float value = Math.abs(spaceValue * position);
                    float space = getFloat(value,MARGIN_MIN,MARGIN_MAX);
                    //右孩子增加space 左孩子减少space
                    if(!(position > 0)){
                        space = -space;
                    }
                    translationX = translationX + space ;
                }
                page.setTranslationX(translationX);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the constructor's viewType, so all rows of this section share
        // that one type.
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole carousel lives in a single item, however many entries
        // bannerList holds.
        return 1;
    }
}
