package com.taldatec.newhkhshop.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Pays an order through Alipay and reports the outcome on EventBus as a String code, which
 * PayTypeActivity listens for: "8001" paid, "8002" not paid.
 */
public class AliPayUtil {

    private static final String PAY_SUCCESS = "8001";
    private static final String PAY_FAIL = "8002";

    /**
     * Alipay's resultStatus for a completed payment.
     */
    private static final String RESULT_STATUS_SUCCESS = "9000";

    private Activity activity;

    public AliPayUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment on a background thread, because PayTask blocks until Alipay answers.
     * Every answer other than "9000" (cancelled, failed, still processing) counts as not paid.
     */
    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                String resultStatus = result == null ? null : result.get("resultStatus");
                if (RESULT_STATUS_SUCCESS.equals(resultStatus)) {
                    EventBus.getDefault().post(PAY_SUCCESS);
                } else {
                    EventBus.getDefault().post(PAY_FAIL);
                }
            }
        }).start();
    }
}
