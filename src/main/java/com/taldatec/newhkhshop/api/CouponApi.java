/*
 * Declares Retrofit form-POST calls for coupon data, spread across the account, coupon and
 * activity URLs below. Each call returns a cold Observable<String> that sends nothing until it is
 * subscribed.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 优惠卷
 */

public interface CouponApi {
    String TYPE_MEMBER = "http://backend.example/SHOP/mine/AccountManage.ashx";
    String TYPE_COUPON = "http://backend.example/SHOP/Coupon/CouponManage.ashx";
    String TYPE_STORE_ACTIVITY = "http://backend.example/SHOP/Activity/Activity.ashx";//商家活动

    /**
     * Posts to the account URL rather than the coupon URL, even though it is declared in this
     * interface.
     */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> MyTicket(@Field("action") String action,
                                @Field("mid") String mid,
                                @Field("siteid") String siteid);


    /**
     * Field keys are sent exactly as spelled. This call uses 'siteId' and 'userid', while
     * GetShopList below uses 'siteid', so keep each spelling when editing.
     */
    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> GetMyCouponListCount(@Field("action") String action,
                                            @Field("userid") String userid,
                                            @Field("siteId") String siteId);

    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> GetShopList(@Field("action") String action,
                                   @Field("siteid") String siteid,
                                   @Field("mid") String mid,
                                   @Field("position") String position);

    /**
     * Like GetShopList, with an extra wid field.
     */
    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> GetShopCoupontList(@Field("action") String action,
                                          @Field("siteid") String siteid,
                                          @Field("mid") String mid,
                                          @Field("wid") String wid,
                                          @Field("position") String position);

    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> GetMyCouponList(@Field("action") String action,
                                       @Field("siteId") String siteId,
                                       @Field("userid") String userid,
                                       @Field("coupontype") String coupontype);

    /**
     * Same shape as GetMyCouponList, but the last key is 'type', not 'coupontype'.
     */
    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> GetCouponList(@Field("action") String action,
                                     @Field("siteId") String siteId,
                                     @Field("userid") String userid,
                                     @Field("type") String type);

    /**
     * Sends only the action and id; no member or site field goes with it.
     */
    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> DelMyCoupon(@Field("action") String action,//优惠券删除
                                   @Field("id") String id);

    /**
     * Goes to the activity URL. EventApi has a method of the same name with different fields, so
     * the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_ACTIVITY)
    Observable<String> exchangeCoupon(@Field("action") String action,
                                      @Field("mid") String mid,
                                      @Field("passcode") String passcode,
                                      @Field("aid") String aid);

    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> gethongbaodata(@Field("action") String action,
                                      @Field("mid") String mid,
                                      @Field("siteid") String siteid);

    /**
     * GetCoupon and ReceiveCouponInfo send the same keys but take cid and userid in opposite
     * parameter order. Both are Strings, so swapped arguments compile and send the wrong values.
     */
    @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> GetCoupon(@Field("action") String action,
                                 @Field("userid") String userid,
                                 @Field("cid") String cid);

   @FormUrlEncoded
    @POST(TYPE_COUPON)
    Observable<String> ReceiveCouponInfo(@Field("action") String action,
                                         @Field("cid") String cid,
                                         @Field("userid") String userid);


}
