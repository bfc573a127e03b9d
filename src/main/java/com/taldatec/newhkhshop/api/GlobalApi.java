/*
 * Runs app-wide requests whose results update shared state rather than a screen. The message count
 * from HomeApi.gettop is stored on BaseApplication and pushed through MessageCenter. The server
 * version from UserApi is compared with the installed versionCode to decide whether to open the
 * update dialog. Both requests go through send.
 */
package com.taldatec.newhkhshop.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.example.library.BaseModelBean;
import com.example.library.net.BaseConsumer;
import com.example.library.net.RxUtils;
import com.taldatec.newhkhshop.activity.VersionDialogActivity;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共数据获取
 */

public class GlobalApi {

    //获取消息数量
    public static void getMessageCount() {
        final BaseApplication app = BaseApplication.getInstance();
        // When checkLogin is false, an empty mid is sent, so the request still runs.
        final String id = UserManager.getInstance().checkLogin() ? app.getUser_2().getMid() : "";
        final String siteid = app.getCityid();
        // Without a site id the request is skipped entirely and the stored count is left
        // unchanged.
        if (StringUtils.empty(siteid)) {
            Log.e("GlobalApi", "未获取到分站信息");
            return;
        }
        send(Api.homeApi().gettop("gettop", siteid, id), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean BaseModelBean) {
                String msg1 = BaseModelBean.getMsg1();
                // An empty msg1 resets the count to 0. Otherwise msg1 must be decimal digits: "3"
                // stores 3, while text like "3a" makes parseInt throw.
                if (StringUtils.empty(msg1)) {
                    app.setMessageCount(0);
                } else {
                    int count = Integer.parseInt(msg1);
                    app.setMessageCount(count);
                }
                MessageCenter.pushMessage(2457, BaseModelBean.getMsg());
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e("GlobalApi", "消息数量获取失败");
            }
        });
    }


    //app最新版本获取
    public static void getAppVersion(final Context context, final boolean toast) {
        send(Api.userApi().GetAssemblyVersion("GetAssemblyVersion"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean BaseModelBean) {
                // The msg entry is cast to String and then parsed as JSON. A non-string value
                // throws ClassCastException, which the JSONException catch does not handle.
                String result = (String) BaseModelBean.getData().get("msg");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int newversion = jsonObject.getInt("VersionForAndroid");
                    PackageManager manager = context.getPackageManager();
                    try {
                        int nowversion = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
                        // For example, a server value of 12 against an installed 11 opens
                        // VersionDialogActivity. A server value of 11 against 11, or any lower
                        // server number, only shows the up-to-date toast, and only when toast is
                        // true.
                        if (newversion > nowversion) {
                            Intent intent = new Intent(context, VersionDialogActivity.class);
                            intent.putExtra("content", jsonObject.getString("ContentForAndroid"));
                            intent.putExtra("url", jsonObject.getString("AndroidDownLoad"));
                            intent.putExtra("force", jsonObject.getString("IsForceUpdate"));
                            intent.putExtra("version", newversion);
                            context.startActivity(intent);
                        } else {
                            if (toast) {
                                ToolsUtils.showToast(context, "已是最新版");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored here, so a failed check shows nothing even when toast
            // is true.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * The raw Observable is passed through RxUtils.init and subscribed here, which is when the
     * request is sent. Completion only logs; results reach callBack through the BaseConsumer.
     */
    public static final <T> void send(Observable observable, BaseConsumer.ConsumerCallBack callBack) {
        RxUtils.init(observable)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d("BaseActivity", "Complete");
                    }
                })
                .subscribe(new BaseConsumer(callBack));

    }

}
