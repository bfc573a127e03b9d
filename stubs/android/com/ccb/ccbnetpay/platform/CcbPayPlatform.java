// Plain stand-in for the CCB bank pay SDK's CcbPayPlatform, written from this app's calls. This is
// billing, and no bank is reached here: pay() never takes a payment. It answers (on the main
// thread, after the call returns) through the listener's onSuccess with STATUS "N" (not paid) and
// an ERRMSG saying so, so the order stays unpaid.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

public class CcbPayPlatform {

    private final Activity activity;
    private final CcbPayResultListener listener;
    private final String params;
    private final Platform.PayStyle payStyle;

    private CcbPayPlatform(Builder builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.params = builder.params;
        this.payStyle = builder.payStyle;
    }

    public void pay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Map<String, String> result = new HashMap<>();
                    result.put("STATUS", "N");
                    result.put("ERRMSG", "建行支付不可用，订单未支付");
                    listener.onSuccess(result);
                }
            }
        });
    }

    public static class Builder {

        private Activity activity;
        private CcbPayResultListener listener;
        private String params;
        private Platform.PayStyle payStyle;

        public Builder() {
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setPayStyle(Platform.PayStyle payStyle) {
            this.payStyle = payStyle;
            return this;
        }

        public CcbPayPlatform build() {
            return new CcbPayPlatform(this);
        }
    }
}
