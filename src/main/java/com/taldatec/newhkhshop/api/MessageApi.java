/*
 * Declares Retrofit form-POST calls to the message URL for message lists and details. Each call
 * emits the response text.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息
 */

public interface MessageApi {
    String TYPE_MASSAGE = "http://backend.example/SHOP/Message/Message.ashx";

    @FormUrlEncoded
    @POST(TYPE_MASSAGE)
    Observable<String> getTongZhiMassage(@Field("action") String action,
                                         @Field("mid") String mid);

    /**
     * Sends id together with mid, whereas getlogdetail below sends only sid.
     */
    @FormUrlEncoded
    @POST(TYPE_MASSAGE)
    Observable<String> getTongZhidet(@Field("action") String action,
                                     @Field("id") String id,
                                     @Field("mid") String mid);

    @FormUrlEncoded
    @POST(TYPE_MASSAGE)
    Observable<String> getlogdetail(@Field("action") String action,
                                    @Field("sid") String sid);

    /**
     * The only paged call here: pageindex is sent as String text alongside siteid and mid.
     */
    @FormUrlEncoded
    @POST(TYPE_MASSAGE)
    Observable<String> getWuLiuMassage(@Field("action") String action,
                                       @Field("siteid") String siteid,
                                       @Field("pageindex") String pageindex,
                                       @Field("mid") String mid);

    /**
     * Same keys as getWuLiuMassage without pageindex, so it has no paging field.
     */
    @FormUrlEncoded
    @POST(TYPE_MASSAGE)
    Observable<String> getmessagelist(@Field("action") String action,
                                     @Field("siteid") String siteid,
                                     @Field("mid") String mid);
}
