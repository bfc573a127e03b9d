/*
 * Declares a single Retrofit form POST that sends a water recharge for a site, member and amount.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WaterApi {
    /**
     * This URL differs from UserApi.TYPE_MEMBER only by the capital M in Mine, and the two are
     * edited separately.
     */
    String TYPE_WATER = "http://server.example/SHOP/Mine/AccountManage.ashx";

    /*充值水费*/
    @FormUrlEncoded
    @POST(TYPE_WATER)
    Observable<String> rechangeWater(@Field("action")String action,@Field("siteid")String siteId,
                                     @Field("mid")String mid,@Field("money")String money);

}
