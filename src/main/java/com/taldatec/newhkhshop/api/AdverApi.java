/*
 * Declares Retrofit form-POST calls for advertisement data and city lookup. Each method builds an
 * Observable that sends its parameters as URL-encoded fields to one of two absolute URLs and emits
 * the response body as a String.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdverApi {
    String TYPE_STORE_ADVER = "http://backend.example/SHOP/Advertisement/Advertisement.ashx";
    String TYPE_STORE_ADVER_MINE = "http://backend.example/SHOP/mine/LocationCity.ashx";
    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER)
    Observable<String> getmenuadvert(@Field("action") String action,
                                     @Field("siteid") String siteid);

    /**
     * Takes the same fields as getmenuadvert and getAdddata, so only the action argument the
     * caller passes changes the request.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER)
    Observable<String> getLbAdvert(@Field("action") String action,
                                   @Field("siteid") String siteid);


    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER)
    Observable<String> getAdddata(@Field("action") String action,
                                  @Field("siteid") String siteid);

    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER)
    Observable<String> GetMemberIsSeeAdvert(@Field("action") String action,
                                            @Field("aid") String aid,
                                            @Field("mid") String mid);

    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER)
    Observable<String> SetMemberAdvert(@Field("action") String action,
                                       @Field("aid") String aid,
                                       @Field("mid") String mid);

    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER_MINE)
    Observable<String> GetSiteIdByCity(@Field("action") String action,
                                       @Field("city") String city);

    @FormUrlEncoded
    @POST(TYPE_STORE_ADVER_MINE)
    Observable<String> GetOnlineCity(@Field("action") String action,
                                     @Field("mid") String mid);

}
