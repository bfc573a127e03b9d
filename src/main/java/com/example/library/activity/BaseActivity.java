/*
 * Base activity that runs network requests behind an optional loading dialog. Every send overload
 * ends in the four-argument form. It checks connectivity first, may show a dialog held in
 * netWorkDialog, and subscribes the observable through RxUtils with a BaseConsumer wrapping the
 * callback. On completion it closes the dialog and calls the netComplete hook. The rest are thin
 * wrappers over RxUtils, GsonUtil and ToolsUtils, plus status checks where 1 means success.
 */
package com.example.library.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.example.library.BaseModelBean;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.net.BaseConsumer;
import com.example.library.net.RxUtils;
import com.example.library.utils.DeviceUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.List;

public abstract class BaseActivity extends InitActivity {

    protected Observable<String> headObservable;
    protected CustomAlertDialog netWorkDialog;


    /**
     * Sends without a loading dialog.
     */
    public final void send(Observable<String> observable, BaseConsumer.ConsumerCallBack callBack) {
        send(observable, false, callBack);
    }

    /**
     * Takes the dialog text from getNetDialogMessage(), so subclasses change the default text by
     * overriding that method.
     */
    public final void send(Observable<String> observable, boolean isDialog, BaseConsumer.ConsumerCallBack callBack) {
        send(observable, isDialog, getNetDialogMessage(), callBack);
    }

    /**
     * Supplying a message always shows the dialog.
     */
    public final void send(Observable<String> observable, String message, BaseConsumer.ConsumerCallBack callBack) {
        send(observable, true, message, callBack);
    }

    public final <T> void send(Observable<String> observable, boolean isDialog, String message, BaseConsumer.ConsumerCallBack callBack) {
        // With no network, onNoNet runs and the callback gets code -9 with a fixed message; the
        // observable is never subscribed.
        if (!checkNetwork()) {
            onNoNet();
            callBack.onFail(-9, "网络不可用，请检查您的网络连接");
            return;
        }
        if (isDialog) {
            // Each dialog call creates a new dialog and replaces the field, so closeDialog reaches
            // only the most recent one.
            netWorkDialog = new CustomAlertDialog(context, message);
            showDialog();
        }
        RxUtils
                .init(observable, this)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isDialog) closeDialog();
                        netComplete();
                        Log.d("BaseActivity","Complete");

                    }
                }).subscribe(new BaseConsumer(callBack));
    }

    public <I, T, R> Observable flatMap(Observable<I> io, RxUtils.Transation<I, T, R> tr) {
        return RxUtils.flatMap(io, tr);
    }

    public <I, T, R> Observable flatMapAsync(Observable<I> io, RxUtils.Transation<I, T, R> tr) {
        return RxUtils.flatMapAsync(io, tr);
    }

    public <T, R> Observable map(Observable<T> to, RxUtils.TransationMap<T, R> tm) {

        return RxUtils.map(to, tm);
    }

    public <T, R> void mapUI(Observable<T> to, RxUtils.TransationMap<T, R> tm) {
         RxUtils.mapUI(to, tm);
    }

    public final BaseModelBean transationModelToBase(String json) {
        return RxUtils.transationModelToBase(json);
    }

    /**
     * Only status 1 counts as success.
     */
    public boolean checkSuccess(BaseModelBean bean) {
        return bean.getStatus() == 1;
    }

    public boolean checkSuccess(BaseModelBean bean, String showMessage) {
        if (bean.getStatus() == 1) {
            return true;
        }
        // On failure, shows showMessage as a toast and returns false.
        showToast(showMessage);
        return false;
    }

    //网络加载Dialog  Dialog控制

    public final boolean checkNetwork() {
        return DeviceUtil.checkNetAndShowToast(context);
    }

    public final void showDialog() {
        netWorkDialog.show();
    }

    public final void closeDialog() {
        // The null check lets this run when no dialog was ever created, as in onDestroy.
        if (netWorkDialog != null)
            netWorkDialog.close();
    }

    public final void closeDialog(int time) {
        if (netWorkDialog != null)
            netWorkDialog.closeByDelay(time);
    }

    @Override
    protected void onDestroy() {
        // Closes any open loading dialog before the activity is torn down.
        closeDialog();
        super.onDestroy();
    }


    // 日常使用


    public <T> T getBean(String json, Class<T> t) {
        return GsonUtil.getInstance().getModel(json, t);
    }

    public <T> List<T> getBeanlList(String json, Class<T> t) {
        return GsonUtil.getInstance().getList(json, t);
    }

    public void showToast(String text) {
        ToolsUtils.showToast(context, text);
    }

    public void showToast(int stringId) {
        ToolsUtils.showToast(context, stringId);
    }

    public void showLogE(String text) {
        Log.e(TAG, text);
    }

    public void showLogD(String text) {
        Log.d(TAG, text);
    }

    // 添加兼容性
    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every lookup, so for example the font scale is 1
        // whatever the system setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Default loading text used when send is called with a dialog flag but no message.
     */
    public String getNetDialogMessage() {
        return "加载中";
    }

    /*子类可重写*/
    protected void onNoNet() {
    }

    /*子类可重写*/
    protected void netComplete() {
    }

}
