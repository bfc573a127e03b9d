/*
 * Declares Retrofit calls for home-page, category, search and recommendation data. Almost all are
 * form-POSTs to one index URL that differ only in the fields sent. Two GET calls return the raw
 * ResponseBody instead of a String: apiGET takes a full URL at call time, and getIp uses HOME_IP.
 * GlobalApi.getMessageCount uses gettop to refresh the message count.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 首页
 */

public interface HomeApi {

    /**
     * Both constants are absolute, so they override the Retrofit base URL. HOME_IP is a separate
     * https host, used here only by getIp.
     */
    String TYPE_STORE_HOME = "http://backend.example/SHOP/Advertisement/Index.ashx";
    String HOME_IP = "https://ip-lookup.example/ip.php";

    /**
     * Sends the key 'flog' exactly as spelled; gettabbarlist sends the same key without a site id.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getzq(@Field("action") String action,
                             @Field("flog") String flog,
                             @Field("siteid") String siteid);

    /**
     * The only form-POST in this interface without a siteid field.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> gettabbarlist(@Field("action") String action,
                                     @Field("flog") String flog);
    //新版首页
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getHomeDataV2(@Field("action") String action,
                                       @Field("siteid") String siteid,
                                       @Field("showtype") String showtype);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getadvert(@Field("action") String action,
                                 @Field("siteid") String siteid);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getclass(@Field("action") String action,
                                @Field("siteid") String siteid
                                );

    /**
     * getenjoy and getenjoy1 differ only by the classno field, which getenjoy1 leaves out
     * altogether.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getenjoy(@Field("action") String action,
                                @Field("siteid") String siteid,
                                @Field("mid") String mid,
                                @Field("classno") String classno);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getenjoy1(@Field("action") String action,
                                @Field("siteid") String siteid,
                                @Field("mid") String mid);

    /**
     * getwater and gettop send the same three keys.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getwater(@Field("action") String action,
                                @Field("siteid") String siteid,
                                @Field("mid") String mid);

    /**
     * GlobalApi calls this with action "gettop", the site id from BaseApplication, and an empty
     * mid when the user is not logged in.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> gettop(@Field("action") String action,
                              @Field("siteid") String siteid,
                              @Field("mid") String mid);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getmslist(@Field("action") String action,
                                 @Field("siteid") String siteid);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getclassone(@Field("action") String action,
                                    @Field("siteid") String siteid);

    /**
     * Narrows advertisements by classid in addition to siteid.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getclassadvert(@Field("action") String action,
                                   @Field("siteid") String siteid,
                                   @Field("classid") String classid);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getsearch(@Field("action") String action,
                                    @Field("siteid") String siteid);

    /**
     * Fields are encoded in parameter order. keywords and type are plain text, and pageindex is a
     * String the caller formats.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> GetSearchDetData(@Field("action") String action,
                                 @Field("siteid") String siteid,
                                 @Field("keywords") String keywords,
                                 @Field("pageindex") String pageindex,
                                 @Field("type") String type);

    /**
     * getClass and getClassData send identical keys, so the action value is the only difference
     * between their requests.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getClass(@Field("action") String action,
                                @Field("siteid") String siteid,
                                @Field("classno") String classno);

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getClassData(@Field("action") String action,
                                    @Field("siteid") String siteid,
                                    @Field("classno") String classno);

    /**
     * Adds a mark field to the siteid and classno pair that getClass uses.
     */
    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getclassgoods(@Field("action") String action,
                                     @Field("siteid") String siteid,
                                     @Field("classno")String classno,
                                     @Field("mark")String mark);
//子分类

    @FormUrlEncoded
    @POST(TYPE_STORE_HOME)
    Observable<String> getsonclass(@Field("action") String action,
                                    @Field("siteid") String siteid,
                                   @Field("classno")String classno);
    /**
     * Retrofit返回ResponseBody类型时使用
     *
     * @param url 完整的路径url
     */
    @GET
    Observable<ResponseBody> apiGET(@Url String url);

    /**
     * 获取外网IP
     */
    @GET(HOME_IP)
    Observable<ResponseBody> getIp();
}
