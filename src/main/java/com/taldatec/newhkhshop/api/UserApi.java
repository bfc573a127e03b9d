/*
 * Declares the Retrofit endpoints for the shop's member features: login, registration and
 * verification codes, profile and password changes, addresses, sub-accounts, cards, assets,
 * ledgers, favourites and an APK download. A Retrofit instance turns each method into an HTTP
 * call. Nearly all are form-encoded POSTs to one of two absolute handler URLs, where the action
 * field supplied by the caller chooses the server operation. Most methods emit the raw response
 * text as a String, so parsing is left to callers, and the Retrofit instance needs a converter
 * that can produce String plus an RxJava 2 call adapter. Nothing is sent until the returned
 * Observable is subscribed, and each subscription issues a fresh request.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserApi {

    /**
     * Annotation values must be compile-time constants, so the URLs live here as interface
     * constants, which are implicitly public static final. Because they are absolute, Retrofit
     * uses them as they stand and ignores the base URL the client was built with.
     */
    String TYPE_AVATAR = "http://server.example/SHOP/UploadImg.aspx";
    /**
     * getip1 writes this same literal directly in its annotation rather than referring to the
     * constant, so editing one leaves the other unchanged. That call is a form POST whose only
     * field is ie.
     */
    String GETIP1 = "http://pv.sohu.com/cityjson";
    /**
     * This is the handler for most calls in the interface. Many methods differ only in their field
     * lists and share this URL, so the server can tell them apart only by the action value the
     * caller passes. A wrong action string therefore reaches the wrong operation without any error
     * on the client side.
     */
    String TYPE_MEMBER = "http://server.example/SHOP/mine/AccountManage.ashx";
    /**
     * The second handler is used by scorelist, createwechatcode, GetUserWaterAd, collectlist and
     * delcollect. Any of these moved to TYPE_MEMBER would be sent to a different server handler,
     * even with the same action value.
     */
    String TYPE_MEMBER_INFO = "http://server.example/SHOP/mine/MemberInfo.ashx";



    /**
     * =============================页面初始化Service================================
     */

    @FormUrlEncoded
    @POST(TYPE_MEMBER_INFO)
    Observable<String> scorelist(@Field("action") String action, @Field("pageindex") String pageindex, @Field("mid") String mid,
                                 @Field("date") String date);
    /**
     * =============================业务类Service================================
     */
    @FormUrlEncoded
    @POST("http://pv.sohu.com/cityjson")
    Observable<String> getip1(@Field("ie") String ie);

    /**
     * 图片验证码
     */
    @GET("http://server.example/SHOP/mine/imgcode.ashx")
    Observable<ResponseBody> downIMGCODE();
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> login(@Field("action") String action,@Field("username") String tel,@Field("pass") String pwd,@Field("equipment") String equipment);
    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> forgetPassword(@Field("action")String action,@Field("tel") String tel,@Field("pass")String newpwd,
                                      @Field("uername")String oldpwd,@Field("vercode") String phonecode);

    /**
     * 判断用户名是否存在
     * */

    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> HaveUserName(@Field("action")String action,@Field("username")String username);
    /**
     * 发送验证码
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetCode(@Field("action")String action,@Field("mobile")String mobile,@Field("imgcode") String imgcode,
                               @Field("appkeys") String appkeys,@Field("siteId") String siteId);
    /**
     * 注册账户
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> UserRegion(@Field("action")String action,@Field("tel") String tel,@Field("pass")String newpwd,
                                   @Field("vercode")String oldpwd,@Field("siteid") String siteid,@Field("sys") String sys,
                                  @Field("position")String position);

    /**
     * 验证图片验证码
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> CheckImgCode(@Field("action")String action,@Field("imgcode")String imgcode);

    /**
     * 验证完图片验证码后 验证手机
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> CheckTelImgCode(@Field("action")String action,@Field("imgcode")String imgcode,@Field("tel") String tel);
    /**
     * 验证短信验证码
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> CheckVerCode(@Field("action")String action,@Field("vercode")String vercode,@Field("tel")String tel);

    /**
     * 我的信息
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMyInfo(@Field("action")String action,@Field("mid")String id,@Field("siteid")String siteid);

    /**
     * 我的资产
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMyAssets(@Field("action")String action,@Field("smid")String phone);
    /**
     * 创建微信二维码
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER_INFO)
    Observable<String> createwechatcode(@Field("action")String action,@Field("siteid")String siteid,@Field("scene")String mid,
                                        @Field("page") String page);

    /**
     * 返回我的子节点
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMySonNode(@Field("action")String action,@Field("mid")String mid);

    /**
     * 生成子级二维码
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> CreateSonQRCode(@Field("action")String action,@Field("mid")String phone,@Field("sid") String siteid);

    /**
     * 设置或取消为默认地址
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> AdrToDefault(@Field("action")String action,@Field("mid")String phone,@Field("aid") String aid);

    /**
     * 查看账单流水
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMySbLog(@Field("action")String action,@Field("mid")String phone,@Field("type") String stype,
                                  @Field("time") String tims);
    /**
     * 查看账单流水
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMyTicketLog(@Field("action")String action,@Field("mid")String phone,@Field("time") String tims);
    /**
     * 获取我的地址列表
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMyAddress(@Field("action") String action,@Field("mid") String mid,@Field("siteid") String siteid);

    /**
     * 获取充值规则
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetRechageRule(@Field("action") String action,@Field("siteid") String siteid);

    /**
     * 删除我的地址
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> DelAddress(@Field("action")String action,@Field("mid")String mid,@Field("addid") String addiid);

    /**
     * 获取资产类型
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetAssetsType(@Field("action")String action);

    /**
     * 获取版本信息
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetAssemblyVersion(@Field("action")String action);
    /**
     * 水费充值
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> RechangeWaterMoney(@Field("action")String action,@Field("siteid")String siteid,@Field("mid")String mid,
                                          @Field("money") String money);
    /**
     * 获取用户水广告
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER_INFO)
    Observable<String> GetUserWaterAd(@Field("action")String action,@Field("siteid")String siteid);
    /**
     * 查看详细地址信息
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetAddressById(@Field("action")String action, @Field("addid") String addid);
    /**
     * 同步账户信息
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> SyncAccountInfo(@Field("action")String action,@Field("mid") String mid,
                                       @Field("phone") String phone,@Field("siteid") String siteid);


    /**
     * 新增地址
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> AddAddress(@Field("action")String action, @Field("contactname") String conactname,
                                     @Field("contacttel") String contacttel,  @Field("address") String adr,
                                     @Field("province") String province,  @Field("city") String city,@Field("district") String quyu,
                                     @Field("location") String curradr,  @Field("place") String place,
                                     @Field("smid") String smid,@Field("mid") String mid,  @Field("siteid") String siteid,
                                     @Field("tosale") String tosale);
    /**
     * 新增或编辑地址
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> AddNewAddress(@Field("action")String action, @Field("contactname") String conactname,
                                     @Field("contacttel") String contacttel,  @Field("address") String adr,
                                     @Field("province") String province,  @Field("city") String city,@Field("district") String quyu,
                                     @Field("location") String curradr,  @Field("place") String place,
                                     @Field("mid") String mid,  @Field("siteid") String siteid,@Field("isdefault") String idqiyong,
                                     @Field("addid") String addid,@Field("typeid") String typeid);

    /**
     * 新增地址
     * */
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> AddNewAddress(@Field("action")String action, @Field("contactname") String conactname,
                                     @Field("contacttel") String contacttel,  @Field("address") String adr,
                                     @Field("province") String province,  @Field("city") String city,@Field("district") String quyu,
                                     @Field("location") String curradr,  @Field("place") String place,
                                     @Field("mid") String mid,  @Field("siteid") String siteid,@Field("isdefault") String idqiyong,
                                     @Field("typeid") String typeid);
    /*新建二级账户*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> AddSonUser(@Field("action")String action, @Field("mid") String mid, @Field("username") String phone,
                                  @Field("pass") String password, @Field("posistion") String posistion, @Field("sys") String sys,
                                  @Field("create") String create, @Field("money1") String money1, @Field("money2") String money2,
                                  @Field("address") String address);
    /*编辑二级账户*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> EditSonUser(@Field("action")String action, @Field("mid") String mid, @FieldMap Map<String, String> params);
    /*获取二级账户*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetSonUser(@Field("action")String action,@Field("mid")String mid);
    /*获取特殊城市*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetSpecialAdr(@Field("action")String action,@Field("siteid")String siteid);

    /**修改登录密码*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> AlterPass(@Field("action")String action,@Field("mid")String mid,@Field("oldpass")String oldpass,
                                 @Field("newpass") String newpass);
    /*修改手机号码*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> ChangeTel(@Field("action")String action,@Field("mid")String mid,@Field("oldtel")String oldtel,
                                 @Field("oldvercode") String oldvercode,@Field("newtel") String newtel,@Field("newvercode") String newvercode);
    /*上传用户详情*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> UpUserInfo(@Field("action")String action,@Field("mid")String mid,@FieldMap Map<String, String> params);

    /*判断是否为卡*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> IsCard(@Field("action")String action,@Field("cardid")String cardid);
    /*解绑地址卡*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> UnbindAddressCard(@Field("action")String action,@Field("addressid")String addressid);
    /*给绑定地址绑卡*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> BindAddressCard(@Field("action")String action,@Field("addressid")String addressid,@Field("mid") String mid);
    /*按手机号获取地址列表*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetAddressListByPhone(@Field("action")String action, @Field("siteid") String siteid, @Field("phone") String phone);
    /*获取我绑定的地址列表*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetMyBindAddressList(@Field("action")String action, @Field("siteid") String siteid, @Field("mid") String mid);
    /*账户流水*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> GetWaterMoneyHistory(@Field("action")String action,@Field("mid")String mid,@Field("date")String date,
                                            @Field("type")String stype,@Field("pageindex")String pageindex);
    /*查看账号*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> ShowAccountNum(@Field("action")String action,@Field("phone")String phone,@Field("mid")String mid);
    /*向用户转移资产*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> UpAssetsToUser(@Field("action")String action,@Field("mid")String mid,@Field("smid")String smid,@Field("nums")String nums,
                                      @Field("pid")String pid,@Field("sbnum")String sbnum);
    /*显示卡资产*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> ShowCardAssets(@Field("action")String action,@Field("cardID")String cardID);
    /*绑定活动卡*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> BindActivityCard(@Field("action")String action,@Field("mid")String mid,@Field("cardID")String cardID,
                                        @Field("cardPwd")String cardPwd,@Field("siteid")String siteid,@Field("flog")String flog);
    /*显示卡二维码*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> ShowCardQRCode(@Field("action")String action,@Field("mid")String mid,@Field("siteid")String siteid,
                                        @Field("flog")String flog);
    /*绑定地址*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> BandNewAddress(@Field("action")String action,@Field("aids")String aids,@Field("mid")String mid);
    /*核对收货人姓名*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER)
    Observable<String> CheckReceiveName(@Field("action")String action,@Field("tel")String tel,@Field("name")String name);

    /**===============================收藏夹===================================*/
    /*--列表--*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER_INFO)
    Observable<String>  collectlist(@Field("action")String action,@Field("siteid")String siteid,@Field("mid")String mid, @Field("pageindex")String pageindex);
    /*--删除收藏-*/
    @FormUrlEncoded
    @POST(TYPE_MEMBER_INFO)
    Observable<String>  delcollect(@Field("action")String action, @Field("id")String sotre_id);
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadApk(@Url String url);
}
