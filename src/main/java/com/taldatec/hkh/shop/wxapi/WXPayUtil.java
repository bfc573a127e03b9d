package com.taldatec.hkh.shop.wxapi;

import android.app.Activity;

import com.taldatec.newhkhshop.confing.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a WeChat Pay request built from the server's prepay data. WeChat answers later through
 * the app's wxapi.WXPayEntryActivity. When the request cannot be sent (no WeChat app), "9002"
 * (not paid) is posted on EventBus at once, as PayTypeActivity expects.
 */
public class WXPayUtil {

    private static final String PAY_FAIL = "9002";

    private IWXAPI api;

    public WXPayUtil(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constants.WXPAY_APP_ID);
        api.registerApp(Constants.WXPAY_APP_ID);
    }

    public void pay(WXPayBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(PAY_FAIL);
        }
    }
}
