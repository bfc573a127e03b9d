/*
 * Declares Retrofit form-POST calls to the activity URL for event lists, seckill data and card
 * exchange. Each call emits the raw response text.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 活动
 */

public interface EventApi {
    String TYPE_STORE_ACTIVITY = "http://backend.example/SHOP/Activity/Activity.ashx";//商家活动

    /**
     * Carries six form fields, including the card number and password. See
     * CouponApi.exchangeCoupon for the three-field variant on the same URL.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_ACTIVITY)
    Observable<String> exchangeCoupon(@Field("action") String action,
                                      @Field("mid") String mid,
                                      @Field("cardnum") String cardnum,
                                      @Field("cardpass") String cardpass,
                                      @Field("addressId") String addressId,
                                      @Field("siteId") String siteId);

    /**
     * pageindex is passed as a String and sent as text, so callers convert the page number
     * themselves.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_ACTIVITY)
    Observable<String> GetEventData(@Field("action") String action,
                                    @Field("siteid") String siteid,
                                    @Field("type") String type,
                                    @Field("pageindex") String pageindex);
   /**
    * Looked up by aid rather than siteid.
    */
   @FormUrlEncoded
    @POST(TYPE_STORE_ACTIVITY)
    Observable<String> GetSeckillData(@Field("action") String action,
                                    @Field("aid") String aid,
                                    @Field("pageindex") String pageindex);
   @FormUrlEncoded
    @POST(TYPE_STORE_ACTIVITY)
    Observable<String> GetSeckillTitle(@Field("action") String action,
                                      @Field("siteid") String siteid);

}
