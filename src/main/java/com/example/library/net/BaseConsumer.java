/*
 * Turns a parsed response bean into a success or failure callback. Statuses -4 and -5 come from
 * the fallback bean RxUtils builds on stream errors. Status 1 means success, and any other status
 * is reported with the data map's msg entry.
 */
package com.example.library.net;

import com.example.library.BaseModelBean;

import io.reactivex.functions.Consumer;

public class BaseConsumer implements Consumer<BaseModelBean> {

    ConsumerCallBack consumerCallBack;

    public BaseConsumer(ConsumerCallBack consumerCallBack){
        this.consumerCallBack = consumerCallBack;
    }

    @Override
    public void accept(BaseModelBean baseModelBean) throws Exception {
        if (baseModelBean == null){
            consumerCallBack.onFail(-10,"网络请求错误");
            return;
        }
        if (baseModelBean.getStatus() == -4){//空指针错误 数组越界错误
            consumerCallBack.onFail(-4,"连接服务器错误");
            return;
        }
        if (baseModelBean.getStatus() == -5){//其他错误
            consumerCallBack.onFail(-5,"网络数据错误");
            return;
        }
        if (baseModelBean != null){
            try {
                if (baseModelBean.getStatus() != 1){
                    // If the msg lookup or cast throws, the catch reports -1 instead; a missing
                    // msg entry passes a null message.
                    consumerCallBack.onFail(baseModelBean.getStatus(),(String)baseModelBean.getData().get("msg"));
                }else {
                    consumerCallBack.onSuccess(baseModelBean);
                }
            } catch (Exception e) {
                consumerCallBack.onFail(-1,"数据出错");
            }
        }
    }
    public interface ConsumerCallBack{
        void onSuccess(BaseModelBean baseModelBean);
        void onFail(int errorCode,String msg);
    }
}
