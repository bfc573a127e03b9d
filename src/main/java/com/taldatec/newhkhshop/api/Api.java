/*
 * Central access point for the Retrofit service interfaces. Each static accessor builds its
 * interface proxy from ApiClient's adapter on first use and caches it in a static field, so later
 * callers share that proxy. The URL constants here are separate copies: the interfaces declare
 * their own, so editing one here does not change any request.
 */
package com.taldatec.newhkhshop.api;

import com.example.library.net.ApiClient;

public class Api {

    /**
     * Holds the Api object created by getInstance. The class keeps all its state in static fields,
     * so the instance only matters to callers that want an object reference.
     */
    private static Api api;

    private Api() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Api getInstance() {
        if (api == null) {
            api = new Api();
        }
        return api;
    }

    //图片验证码
    public final static String TYPE_IMGCODE = "http://backend.example/SHOP/mine/imgcode.ashx";
    //更换头像接口
    public final static String TYPE_AVATAR = "http://backend.example/SHOP/UploadImg.aspx";

    /**
     * Several of these repeat constants declared in the interfaces; for example, TYPE_STORE_HOME
     * here and in HomeApi hold equal text.
     */
    public final static String TYPE_STORE_HOME = "http://backend.example/SHOP/Advertisement/Index.ashx";//首页接口
    public final static String TYPE_MEMBER = "http://backend.example/SHOP/mine/AccountManage.ashx";//用户信息
    public final static String TYPE_STORE_ACTIVITY = "http://backend.example/SHOP/Activity/Activity.ashx";//商家活动
    public final static String TYPE_STORE_GOOD_BRAND = "http://backend.example/SHOP/Goods/Brand.ashx";//商品品牌
    public final static String TYPE_MASSAGE = "http://backend.example/SHOP/Message/Message.ashx";//消息

    public final static String TYPE_COUPON = "http://backend.example/SHOP/Coupon/CouponManage.ashx";//优惠券信息
    public final static String TYPE_MEMBER_INFO = "http://backend.example/SHOP/mine/MemberInfo.ashx";//会员信息
    public final static String TYPE_ORDER = "http://backend.example/SHOP/Order/OrderManage.ashx";//订单
    public final static String TYPE_STORE_CAR = "http://backend.example/SHOP/goods/shopcar.ashx";//购物车
    public final static String TYPE_STORE_GOODS = "http://backend.example/SHOP/Goods/Goods.ashx";//商品
    public final static String TYPE_STORE_ADVER = "http://backend.example/SHOP/Advertisement/Advertisement.ashx";//广告
    public final static String TYPE_STORE_ADVER_MINE = "http://backend.example/SHOP/mine/LocationCity.ashx";//城市定位


    private static HomeApi homeApi;

    /**
     * The proxy is created once. If ApiClient later supplies a different adapter, the cached proxy
     * keeps using the one it was built from.
     */
    public static HomeApi homeApi() {
        if (homeApi == null) {
            homeApi = ApiClient.getInstance().getApiAdapter().create(HomeApi.class);
        }
        return homeApi;
    }
    private static AdverApi adverApi;

    /**
     * AdverApi proxies come from here. GlobalApi reaches HomeApi and UserApi the same way, through
     * homeApi() and userApi().
     */
    public static AdverApi adverApi() {
        if (adverApi == null) {
            adverApi = ApiClient.getInstance().getApiAdapter().create(AdverApi.class);
        }
        return adverApi;
    }

    private static CouponApi couponApi;

    public static CouponApi couponApi() {
        if (couponApi == null) {
            couponApi = ApiClient.getInstance().getApiAdapter().create(CouponApi.class);
        }
        return couponApi;
    }

    private static EventApi eventApi;

    public static EventApi eventApi() {
        if (eventApi == null) {
            eventApi = ApiClient.getInstance().getApiAdapter().create(EventApi.class);
        }
        return eventApi;
    }

    private static MessageApi messageApi;

    public static MessageApi messageApi() {
        if (messageApi == null) {
            messageApi = ApiClient.getInstance().getApiAdapter().create(MessageApi.class);
        }
        return messageApi;
    }

    private static OrderApi orderApi;

    public static OrderApi orderApi() {
        if (orderApi == null) {
            orderApi = ApiClient.getInstance().getApiAdapter().create(OrderApi.class);
        }
        return orderApi;
    }

    private static ShopcarApi shopcarApi;

    public static ShopcarApi shopcarApi() {
        if (shopcarApi == null) {
            shopcarApi = ApiClient.getInstance().getApiAdapter().create(ShopcarApi.class);
        }
        return shopcarApi;
    }

    private static StoreGoodsApi storeGoodsApi;

    public static StoreGoodsApi storeGoodsApi() {
        if (storeGoodsApi == null) {
            storeGoodsApi = ApiClient.getInstance().getApiAdapter().create(StoreGoodsApi.class);
        }
        return storeGoodsApi;
    }

    private static UserApi userApi;

    public static UserApi userApi() {
        if (userApi == null) {
            userApi = ApiClient.getInstance().getApiAdapter().create(UserApi.class);
        }
        return userApi;
    }

    private static WaterApi waterApi;

    /**
     * Follows the pattern of the accessors above. A new interface needs its own static field and
     * accessor written the same way.
     */
    public static WaterApi waterApi() {
        if (waterApi == null) {
            waterApi = ApiClient.getInstance().getApiAdapter().create(WaterApi.class);
        }
        return waterApi;
    }

}
