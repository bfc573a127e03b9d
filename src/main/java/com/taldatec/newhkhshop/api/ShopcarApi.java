/*
 * Declares a Retrofit service whose methods each post a URL-encoded form and return the response
 * body unparsed as an Observable<String>. Almost all methods target TYPE_STORE_CAR. getBigAdData
 * targets the brand address, and GetOrderStatus targets TYPE_CCB_SELECIT. The interface holds no
 * state and enforces no call order. Any sequencing between calls, such as feeding one reply's
 * values into the next request, is up to the subscribers that parse the returned text.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Like the other API interfaces, every method except GetOrderStatus starts with a caller-supplied
 * action field, and every parameter is a String. Argument order in a call therefore has to match
 * the declared order exactly, because the compiler cannot catch swapped values.
 */
public interface ShopcarApi {
    /**
     * This is the absolute URL shared by nearly all methods below. Being a full address, it
     * overrides the Retrofit base URL for those calls.
     */
    String TYPE_STORE_CAR = "https://api.mall.example/SHOP/goods/shopcar.ashx";
    /**
     * This holds the same text as the constant of the same name in StoreGoodsApi, but the two are
     * separate declarations, so changing one leaves the other unchanged.
     */
    String TYPE_STORE_GOOD_BRAND = "https://api.mall.example/SHOP/Goods/Brand.ashx";
    /**
     * This address is used only by GetOrderStatus.
     */
    String TYPE_CCB_SELECIT = "https://api.mall.example/SHOP/payend/CCBTradeSettle.ashx";

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> GetShopCraData(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("mid") String mid,
            @Field("oid") String oid
    );

    /**
     * Multi-valued fields such as pids, urls, nums and names are each sent as one string. Any
     * joining of several values into that string is done by the caller, since this declaration
     * performs no splitting or joining.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getCarClearingData(
            @Field("action") String action,
            @Field("pids") String pids,
            @Field("urls") String urls,
            @Field("nums") String nums,
            @Field("mid") String mid,
            @Field("siteid") String siteid,
            @Field("addid") String addid,
            @Field("wdids") String wdids,
            @Field("cpids") String cpids,
            @Field("usejf") String usejf,
            @Field("names") String names,
            @Field("regions") String regions,
            @Field("neet") String neet
    );

    /**
     * This is the longer of the two CreateOrder overloads. It adds payway and neet after uid. Java
     * selects the overload by argument count, so a 21-argument call sends both fields, and a
     * 19-argument call uses the overload below, which never sends them.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> CreateOrder(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("pids") String pids,
            @Field("urls") String urls,
            @Field("nums") String nums,
            @Field("mid") String mid,
            @Field("addid") String addid,
            @Field("wdids") String wdids,
            @Field("cpids") String cpids,
            @Field("usejf") String usejf,
            @Field("yytime") String yytime,
            @Field("yatong") String yatong,
            @Field("iskp") String iskp,
            @Field("title") String title,
            @Field("code") String code,
            @Field("type") String type,
            @Field("email") String email,
            @Field("ordertype") String ordertype,
            @Field("uid") String uid,
            @Field("payway") String payway,
            @Field("neet") String neet
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> CreateOrder(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("pids") String pids,
            @Field("urls") String urls,
            @Field("nums") String nums,
            @Field("mid") String mid,
            @Field("addid") String addid,
            @Field("wdids") String wdids,
            @Field("cpids") String cpids,
            @Field("usejf") String usejf,
            @Field("yytime") String yytime,
            @Field("yatong") String yatong,
            @Field("iskp") String iskp,
            @Field("title") String title,
            @Field("code") String code,
            @Field("type") String type,
            @Field("email") String email,
            @Field("ordertype") String ordertype,
            @Field("uid") String uid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getOrderCode(
            @Field("action") String action,
            @Field("oid") String oid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getadvancetime(
            @Field("action") String action,
            @Field("addid") String addid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> DeleteShopCra(
            @Field("action") String action,
            @Field("pids") String pids,
            @Field("mid") String mid
    );

    /**
     * This is the one method here that posts to the brand address. It has the same name and fields
     * as StoreGoodsApi.getBigAdData.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_GOOD_BRAND)
    Observable<String> getBigAdData(
            @Field("action") String action,
            @Field("siteid") String siteid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> DuiHuanYouHuiQuan(
            @Field("action") String action,
            @Field("siteid") String siteid,
            @Field("mid") String mid,
            @Field("pid") String pid
    );


    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getYouHuiQuanData(
            @Field("action") String action,
            @Field("mid") String mid,
            @Field("siteid") String siteid,
            @Field("ids") String ids,
            @Field("nums") String nums,
            @Field("price") String price,
            @Field("imgs") String imgs
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getticketsbycardid(
            @Field("action") String action,
            @Field("cardid") String cardid,
            @Field("siteid") String siteid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> GetIntegralData(
            @Field("action") String action,
            @Field("mid") String mid,
            @Field("pid") String pid
    );

    /**
     * This carries its own payway and cardid fields, so this request does not depend on a separate
     * CreateOrder call.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> sweepcode2createorder(
            @Field("action") String action,
            @Field("mid") String mid,
            @Field("pids") String pids,
            @Field("nums") String nums,
            @Field("siteid") String siteid,
            @Field("payway") String payway,
            @Field("cardid") String cardid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> IsUserConvert(
            @Field("action") String action,
            @Field("mid") String mid,
            @Field("pid") String pid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> GetCouponList(
            @Field("action") String action,
            @Field("mid") String mid,
            @Field("siteid") String siteid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> GetIntegralyouhuiquanData(
            @Field("action") String action,
            @Field("siteid") String siteid
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> IsHaveIntegral(
            @Field("action") String action,
            @Field("mid") String mid
    );

    /**
     * The tradcode value is supplied by the caller. Nothing in this interface links it to the
     * reply of an earlier request.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getWXData(
            @Field("action") String action,
            @Field("tradcode") String tradcode,
            @Field("payway") String payway,
            @Field("paytype") String paytype
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getAliData(
            @Field("action") String action,
            @Field("tradcode") String tradcode
    );

    @FormUrlEncoded
    @POST(TYPE_STORE_CAR)
    Observable<String> getPOSID(
            @Field("action") String action,
            @Field("siteid") String siteid
    );

    /**
     * This is the only method without an action field. It posts the uppercase names SUCCESS and
     * ORDERID to TYPE_CCB_SELECIT instead of the cart address, and those names are sent exactly in
     * that case.
     */
    @FormUrlEncoded
    @POST(TYPE_CCB_SELECIT)
    Observable<String> GetOrderStatus(
            @Field("SUCCESS") String SUCCESS,
            @Field("ORDERID") String ORDERID
    );
}
