/*
 * Declares a Retrofit service for goods and brand queries. Each method posts a URL-encoded form
 * and returns the response body as an unparsed Observable<String>. Most methods target
 * TYPE_STORE_GOODS, while getBigData, getbrand, getgoodsbybrand and getBigAdData target
 * TYPE_STORE_GOOD_BRAND. No state is shared between methods, and each subscription sends its own
 * request.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method's first field is the caller-supplied action string. All parameters are String, so
 * callers convert ids, counts and prices to text before calling.
 */
public interface StoreGoodsApi {
    /**
     * This absolute address overrides the Retrofit base URL for every method that uses it.
     */
    String TYPE_STORE_GOODS = "https://api.mall.example/SHOP/Goods/Goods.ashx";
    /**
     * This is declared separately from ShopcarApi's identically named constant, so the two must be
     * kept equal by hand.
     */
    String TYPE_STORE_GOOD_BRAND = "https://api.mall.example/SHOP/Goods/Brand.ashx";

    /**
     * This has the same URL and fields as getBigAdData at the end of the interface, so the action
     * argument is the only difference between their requests.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_GOOD_BRAND)
    Observable<String> getBigData(
            @Field("action") String action,
            @Field("siteid") String siteid
    );


    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getassess(
            @Field("action") String action,
            @Field("cid") String cid,
            @Field("type") String type,
            @Field("pageindex") String pageindex
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getcount(
            @Field("action") String action,
            @Field("cid") String cid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> collectgood(
            @Field("action") String action,
            @Field("mid") String mid,
            @Field("cid") String cid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getCarCount(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("mid") String mid
    );

    /**
     * The nums and pid values are passed as given. Checks such as a positive quantity are not made
     * here.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> addshopcar(
            @Field("action") String action,
            @Field("nums") String nums,
            @Field("pid") String pid,
            @Field("mid") String mid,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getpid(
            @Field("action") String action,
            @Field("cid") String cid,
            @Field("propids") String propids
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getproduct(
            @Field("action") String action,
            @Field("cid") String cid,
            @Field("pid") String pid,
            @Field("mid") String mid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getguige(
            @Field("action") String action,
            @Field("cid") String cid,
            @Field("pid") String pid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> getshopdetlove(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("cid") String cid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> GetPopData(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("classno") String classno
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> GetWaterAd(
            @Field("action") String action,
            @Field("siteid") String siteid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> GetWaterShop(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("mid") String mid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOODS)
    Observable<String> GetPopShopData(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("bids") String bids,
            @Field("aids") String aids,
            @Field("minprice") String minprice,
            @Field("maxprice") String maxprice,
            @Field("oid") String oid,
            @Field("pageindex") String pageindex,
            @Field("classno") String classno
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_GOOD_BRAND)
    Observable<String> getbrand(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("classno") String classno
    );

    /**
     * This is paged through pageindex, like getassess and GetPopShopData, and the index is
     * forwarded unchanged.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_GOOD_BRAND)
    Observable<String> getgoodsbybrand(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("classno") String classno,
            @Field("brand") String brand,
            @Field("pageindex") String pageindex
    );

    /**
     * This is identical in URL and fields to getBigData.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_GOOD_BRAND)
    Observable<String> getBigAdData(
            @Field("action") String action,
            @Field("siteid") String siteid
    );

}
