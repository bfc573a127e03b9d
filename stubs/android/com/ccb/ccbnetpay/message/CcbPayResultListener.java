// Plain stand-in for the CCB bank pay SDK's CcbPayResultListener, written from this app's calls:
// receives a payment's result map (STATUS, ERRMSG) or a failure message.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
