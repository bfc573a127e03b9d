/*
 * Parses a raw response string and reports success or failure to a callback. The literal strings
 * null and error are the sentinels RxUtils' string pipeline returns on stream errors, so a body
 * consisting of exactly those words also counts as failure. Other text is parsed into a bean,
 * where status 1 is success and anything else fails with the bean's message.
 */
package com.example.library.net;

import com.example.library.BaseModelBean;

import io.reactivex.functions.Consumer;

public class BaseConsumerString implements Consumer<String> {
    public static final String ERROR = "error";
    public static final String NULL = "null";

    ConsumerCallBack consumerCallBack;

    public BaseConsumerString(ConsumerCallBack consumerCallBack) {
        this.consumerCallBack = consumerCallBack;
    }

    @Override
    public void accept(String baseModelBean)  {
        if (baseModelBean == null) {
            consumerCallBack.onFail(-10, "网络请求错误");
            return;
        }
        if (baseModelBean.equals(NULL)) {//空指针错误 数组越界错误
            consumerCallBack.onFail(-4, "空指针错误 or 数组越界错误");
            return;
        }
        if (baseModelBean.equals(ERROR)) {//其他错误
            consumerCallBack.onFail(-5, "网络数据错误");
            return;
        }
        try {
            BaseModelBean model = RxUtils.transationModelToBase(baseModelBean);
            // Text that is not a JSON object parses to null, which is reported as a data error.
            if (model != null) {
                if (model.getStatus() != 1) {
                    consumerCallBack.onFail(model.getStatus(), model.getMsg());
                } else {
                    consumerCallBack.onSuccess(model);
                }
            } else {
                consumerCallBack.onFail(-1, "数据出错");
            }
        } catch (Exception e) {
            // Parse errors that are not JSON syntax errors, such as a non-numeric status, land
            // here as -1.
            consumerCallBack.onFail(-1, "数据出错");
        }
    }

    public interface ConsumerCallBack {
        void onSuccess(BaseModelBean baseModelBean);

        void onFail(int errorCode, String msg);
    }
}
