// Plain stand-in for the Alipay SDK's PayTask, for the app's own AliPayUtil to call. This is
// billing, and no Alipay service is reached here: payV2 never takes a payment and answers at once
// with resultStatus "6001" (cancelled, not paid) and a memo saying so, so the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝支付不可用，订单未支付");
        return result;
    }
}
