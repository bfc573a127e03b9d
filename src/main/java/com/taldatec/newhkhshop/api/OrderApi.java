/*
 * Declares, as a Retrofit service interface, the order-related requests of the shop client, and
 * every one is posted as a URL-encoded form to the single TYPE_ORDER address. Retrofit generates
 * the implementation at runtime. Each method turns its String arguments into form fields named by
 * @Field and returns an RxJava Observable<String> carrying the raw response body, which callers
 * must decode themselves. No state is kept between calls. Each subscription to a returned
 * Observable sends its own HTTP request, so subscribing twice posts the form twice.
 */
package com.taldatec.newhkhshop.api;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    String TYPE_ORDER = "https://api.mall.example/SHOP/Order/OrderManage.ashx";

    //全部订单
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetAllOrderList(@Field("action") String action,
                                       @Field("mid") String mid,
                                       @Field("siteid") String siteid,
                                       @Field("orderphase") String orderphase,
                                       @Field("pageindex") String pageindex
    );

    //订单详情
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetOrderDetail(@Field("action") String action,
                                      @Field("siteid") String siteid,
                                      @Field("oid") String oid
    );

    /**
     * This is a paged request: pageindex and type are forwarded untouched as strings, and the
     * first page number the server expects is not fixed here. Here mid comes before siteid, as in
     * GetAllOrderList, while AddOrReduceProduct puts siteid first. All parameters are String, so
     * passing arguments in the wrong order still compiles and sends each value under the wrong
     * field name.
     */
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetOrderProductList(@Field("action") String action,
                                           @Field("mid") String mid,
                                           @Field("siteid") String siteid,
                                           @Field("pageindex") String pageindex,
                                           @Field("type") String type
    );

    //订单换货原因
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetExchangeOrderReason(@Field("action") String action,
                                              @Field("siteId") String siteid,
                                              @Field("sid") String sid
    );

    //订单取消
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> CancelOrderInfo(@Field("action") String action,
                                       @Field("mid") String mid,
                                       @Field("siteid") String siteid,
                                       @Field("orderId") String orderId,
                                       @Field("reason") String reason
    );

    //订单备注
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> OrderMark(@Field("action") String action,
                                 @Field("mid") String mid,
                                 @Field("soid") String soid,
                                 @Field("remark") String remark
    );

    //订单删除
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> DeleteOrderInfo(@Field("action") String action,
                                       @Field("siteid") String siteid,
                                       @Field("oid") String oid
    );

    //订单增减商品
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> AddOrReduceProduct(@Field("action") String action,
                                          @Field("siteid") String siteid,
                                          @Field("mid") String mid,
                                          @Field("soid") String soid,
                                          @Field("pid") String pid,
                                          @Field("num") String num,
                                          @Field("id") String id,
                                          @Field("tnum") String tnum,
                                          @Field("type") String type,
                                          @Field("reasonid") String reasonid
    );

    //订单获取评价数据
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetAssessInfoList(@Field("action") String action,
                                         @Field("siteid") String siteid,
                                         @Field("mid") String mid,
                                         @Field("isAssess") String isAssess,
                                         @Field("pageindex") String pageindex
    );

    //订单获取评价单一商品数据
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetAssessInfo(@Field("action") String action,
                                     @Field("siteid") String siteid,
                                     @Field("orderid") String orderid,
                                     @Field("pid") String pid,
                                     @Field("mid") String mid
    );

    //订单 评价商品
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> AssessForProduct(@Field("action") String action,
                                        @Field("siteid") String siteid,
                                        @Field("uid") String uid,
                                        @Field("orderid") String orderid,
                                        @Field("pid") String pid,
                                        @Field("score") String score,
                                        @Field("content") String content,
                                        @Field("img1") String img1,
                                        @Field("img2") String img2,
                                        @Field("img3") String img3,
                                        @Field("service") String service,
                                        @Field("weisheng") String weisheng,
                                        @Field("sudu") String sudu,
                                        @Field("taidu") String taidu,
                                        @Field("mark") String mark
    );

    //订单 追评
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> ReviewForProduct(@Field("action") String action,
                                        @Field("id") String id,
                                        @Field("zcontents") String zcontents
    );

    //订单 删除评价
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> DeleteAssessInfo(@Field("action") String action,
                                        @Field("id") String id
    );

    //订单退货数据
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetReturnOrderList(@Field("action") String action,
                                          @Field("siteid") String siteid,
                                          @Field("mid") String mid,
                                          @Field("pageindex") String pageindex,
                                          @Field("ordersate") String ordersate,
                                          @Field("dateto") String dateto,
                                          @Field("ordercode") String ordercode,
                                          @Field("tel") String tel,
                                          @Field("contacttel") String contacttel
    );

    /**
     * This sends the same three fields, action, siteid and oid, as GetOrderDetail, DeleteOrderInfo
     * and GetRetrunOrderDetail. The action string the caller passes is therefore the only thing
     * that tells this request apart from those on the wire. A mistaken action value compiles and
     * is posted without any error on the client side.
     */
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> getTime(@Field("action") String action,
                               @Field("siteid") String siteid,
                               @Field("oid") String oid
    );

    //订单退货原因选择数据
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetRetrunOrderReason(@Field("action") String action
    );

    //订单退货
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> RetrunOrder(@Field("action") String action,
                                   @Field("siteid") String siteid,
                                   @Field("soid") String soid,
                                   @Field("reason") String reason,
                                   @Field("pid") String pid,
                                   @Field("skus") String skus,
                                   @Field("tnums") String tnums,
                                   @Field("mid") String mid,
                                   @Field("gid") String gid,
                                   @Field("nums") String nums,
                                   @Field("img1") String img1,
                                   @Field("img2") String img2,
                                   @Field("img3") String img3,
                                   @Field("reasonid") String reasonid
    );

    //订单退货详情数据
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetRetrunOrderDetail(@Field("action") String action,
                                            @Field("siteid") String siteid,
                                            @Field("oid") String oid
    );


    //订单退货商品信息
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetReturnOrderInfo(@Field("action") String action,
                                          @Field("siteid") String siteid,
                                          @Field("oid") String oid,
                                          @Field("pid") String pid
    );

    //订单换货
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> HuanOrder(@Field("action") String action,
                                 @Field("mid") String mid,
                                 @Field("siteid") String siteid,
                                 @Field("orderId") String orderId,
                                 @Field("pid") String pid,
                                 @Field("skus") String skus,
                                 @Field("tnums") String tnums,
                                 @Field("reason") String reason,
                                 @Field("img1") String img1,
                                 @Field("img2") String img2,
                                 @Field("img3") String img3,
                                 @Field("reasonid") String reasonid
    );

    //再来一单
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> OneMoreOrder(@Field("action") String action,
                                    @Field("mid") String mid,
                                    @Field("siteid") String siteid,
                                    @Field("orderId") String orderId
    );

    //获取发票类型
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetInvoiceType(@Field("action") String action
    );

    //全部发票列表
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> GetAllTicketList(@Field("action") String action,
                                        @Field("mid") String mid,
                                        @Field("siteid") String siteid,
                                        @Field("pageindex") String pageindex,
                                        @Field("isInvoice") String isInvoice
    );

    //申请开票
    @FormUrlEncoded
    @POST(TYPE_ORDER)
    Observable<String> OpenInvoiceInfo(@Field("action") String action,
                                       @Field("uid") String uid,
                                       @Field("sorderid") String sorderid,
                                       @Field("title") String title,
                                       @Field("code") String code,
                                       @Field("type") String type,
                                       @Field("addressid") String addressid,
                                       @Field("email") String email
    );
}
