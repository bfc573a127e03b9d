/*
 * Base for fragments that inflate a layout, bind its views with ButterKnife and run the subclass's
 * viewInit and dataInit lazily, only once the activity is created and the fragment is visible to
 * the user. onActivityCreated and setUserVisibleHint share the flags isCanLoadViewData, isInitView
 * and isInitData, so whichever of them runs last with both conditions met does the first
 * initialisation; later visible hints call visibleDataInit when isVisibleLoadData is set.
 * onDestroyView clears those flags so a recreated view takes the same path. The send overloads
 * check connectivity, optionally show the shared loading dialog and subscribe a BaseConsumer,
 * closing the dialog and calling netComplete when the stream completes.
 */
package com.example.library.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.bolt.FragmentRestart;
import com.example.library.dialog.CustomAlertDialog;
import com.example.library.net.BaseConsumer;
import com.example.library.net.RxUtils;
import com.example.library.utils.DeviceUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.List;

public abstract class BaseFragment extends RxFragment implements FragmentRestart {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Assigned in onActivityCreated; checkNetwork and the toast helpers read it, so before then
     * they receive null.
     */
    protected Context context;

    protected View rootView;

    protected CustomAlertDialog netWorkDialog;

    /**
     * 本身fragment的UI是否加载完成，会判断当前Fragment显示状态
     */
    protected boolean isInitView;

    /**
     * True once dataInit has run for the current view; onDestroyView clears it.
     */
    protected boolean isInitData;

    /**
     * 数据已初始化后，fragment再次对用户可见时是否调用visibleDataInit
     */
    protected boolean isVisibleLoadData;

    /**
     * view 是否可以加载，该值表明onActivityCreated是否调用过，在setUserVisibleHint 方法中使用到，
     * 当该值为false时，setUserVisibleHint 方法不做处理，因为在两个方法之间，Fragment的UI还没准备好
     */
    protected boolean isCanLoadViewData;

    /**
     * Created in onCreateView and released in onDestroyView; ToTopFragment assigns it as well.
     */
    Unbinder unbinder;

    public void setVisibleLoadData(boolean VisibleLoadData) {
        this.isVisibleLoadData = VisibleLoadData;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A resource id above 0 wins over getLayoutView; if getLayoutRes returns 0 and
        // getLayoutView returns null, creating the view fails with this exception.
        if (getLayoutRes() > 0) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        } else if (getLayoutView() != null){
            rootView = getLayoutView();
        }else {
            throw new NullPointerException("请填写布局");
        }


        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismisses any loading dialog that a send call left showing.
        closeDialog();
        super.onDestroyView();
        unbinder.unbind();
        // A view made again (a tab host re-attaching the fragment) is initialised again.
        isInitView = false;
        isInitData = false;
        isCanLoadViewData = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The dialog and context are set here, not in onCreateView, so send, showDialog and
        // checkNetwork are usable only from this point on.
        netWorkDialog = new CustomAlertDialog(getContext(), getNetDialogMessage());
        this.context = getContext();

        // From now on setUserVisibleHint may initialise the view itself; before this it only
        // records the hint through super.
        isCanLoadViewData = true;
        // A fragment already visible here, such as one outside a pager whose hint keeps its
        // default of true, initialises now; otherwise setUserVisibleHint(true) does it later.
        if (!isInitView && getUserVisibleHint()) {
            viewInit();
            isInitView = true;
        }

        if (!isInitData && getUserVisibleHint()) {
            dataInit();
            isInitData = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // View ready and data not loaded gives dataInit; view ready and data loaded gives
        // visibleDataInit only if isVisibleLoadData; view not ready but activity created gives
        // viewInit, then the same data choice; activity not yet created does nothing. Turning
        // invisible never triggers work.
        if (isVisibleToUser) {
            if (isInitView) {
                if (!isInitData) {
                    dataInit();
                    isInitData = true;
                } else {
                    if (isVisibleLoadData) {
                        visibleDataInit();
                        isInitData = true;
                    }
                }
            } else {
                // fragment的视图还没有被初始化，会在onActivityCreated方法之前调用这个方法，注意Fragment只会调用一次onActivityCreated方法。
                // 所以暂时跳过数据的处理，由onActivityCreated方法来处理
                // 在系统调用onActivityCreated方法时，会由传递处理
                if (isCanLoadViewData) {
                    // Reached only when onActivityCreated ran while the fragment was hidden.
                    viewInit();
                    isInitView = true;

                    if (!isInitData) {
                        dataInit();
                        isInitData = true;
                    } else {
                        if (isVisibleLoadData) {
                            visibleDataInit();
                            isInitData = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * 网络请求发送
     *
     * @param baseConsumer 网络回调
     */
    protected final void send(Observable<String> flowable, BaseConsumer.ConsumerCallBack baseConsumer) {
        // Shorthand that shows no loading dialog.
        send(flowable, false, baseConsumer);
    }

    /**
     * 网络请求发送
     *
     * @param flowable
     * @param isShowDialog 是否显示加载框
     * @param baseConsumer
     */
    protected final void send(Observable<String> flowable, boolean isShowDialog, BaseConsumer.ConsumerCallBack baseConsumer) {
        // Uses the default getNetDialogMessage text.
        send(flowable, isShowDialog, getNetDialogMessage(), baseConsumer);
    }

    /**
     * 网络请求发送
     *
     * @param flowable
     * @param isShowDialog   是否显示加载框
     * @param dialogIntroMsg 加载框显示的话语
     * @param baseConsumer
     */
    protected final <T> void send(Observable<String> flowable, boolean isShowDialog, String dialogIntroMsg, BaseConsumer.ConsumerCallBack baseConsumer) {

        // When offline the request is never subscribed: the callback gets code -9 and this message
        // at once, and no dialog appears.
        if (!checkNetwork()) {
            baseConsumer.onFail(-9, "网络不可用，请检查您的网络连接");
            return;
        }

        if (isShowDialog) {
            // The dialog is shared, so the text is set before each show to match this call.
            netWorkDialog.setHintText(dialogIntroMsg);
            showDialog();
        }


        // doOnComplete runs only when the stream completes normally, not on onError, so
        // netComplete and the dialog close follow a completed request.
        RxUtils.init(flowable, this)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isShowDialog) closeDialog();

                        netComplete();

                        Log.d("BaseActivity", "Complete");
                    }
                })
                .subscribe(new BaseConsumer(baseConsumer));
    }

    /**
     * This and the next four helpers only forward to the same-named RxUtils methods.
     */
    public <I, T, R> Observable flatMap(Observable<I> inflowable, RxUtils.Transation<I, T, R> flatMap) {
        return RxUtils.flatMap(inflowable, flatMap);
    }

    public <I, T, R> Observable flatMapAsync(Observable<I> inflowable, RxUtils.Transation<I, T, R> flatMap) {
        return RxUtils.flatMapAsync(inflowable, flatMap);
    }

    public <T, R> Observable map(Observable<T> inflowable, RxUtils.TransationMap<T, R> map) {
        return RxUtils.map(inflowable, map);
    }

    public <T, R> void mapUI(Observable<T> inflowable, RxUtils.TransationMap<T, R> map) {
        RxUtils.mapUI(inflowable, map);
    }

    public final BaseModelBean transationModelToBase(String body) {
        return RxUtils.transationModelToBase(body);
    }

    public boolean checkSuccess(BaseModelBean baseModelBean) {
        // Status 1 is the only value treated as success.
        if (baseModelBean.getStatus() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean checkSuccess(BaseModelBean baseModelBean, String failMsg) {
        if (baseModelBean.getStatus() == 1) {
            return true;
        } else {
            // Same test as the one-argument form, but a failure also shows failMsg as a toast.
            showToast(failMsg);
            return false;
        }
    }


    public final boolean checkNetwork() {
        // Reads the context field, so it depends on onActivityCreated having run.
        return DeviceUtil.getNetState(context);
    }


    public void showDialog() {
        netWorkDialog.show();
    }

    public void closeDialog() {
        netWorkDialog.close();
    }

    public <T> T getBean(String wlResponse, Class<T> clazz) {
        // Parses the response text with the shared GsonUtil instance.
        return GsonUtil.getInstance().getModel(wlResponse, clazz );
    }

    public <T> List<T> getBeanlList(String wlResponse, Class<T> clazz) {
        return GsonUtil.getInstance().getList(wlResponse, clazz );
    }


//获取布局id
    public abstract int getLayoutRes();

    /**
     * Used only when getLayoutRes returns 0 or less; the view returned becomes rootView directly.
     */
    public View getLayoutView() {
        return null;
    }

    /**
     * 加载中的提示话语
     *
     * @return
     */
    public String getNetDialogMessage() {
        // Default text for the dialog built in onActivityCreated and for the two shorter send
        // overloads.
        return "加载中";
    }

    /**
     * Hook run after each send whose stream completes; empty by default.
     */
    protected void netComplete() {
    }

    //初始化view
    public abstract void viewInit();

    //初始化fragment中需要的数据
    public abstract void dataInit();

    /**
     * 在setUserVisibleHint中被调用：数据已初始化后，fragment再次可见且 isVisibleLoadData 为true时调用
     * <p>
     * 可以将其看作一个fragment的懒加载方法
     */
    public abstract void visibleDataInit();

    /**
     * 显示信息
     *
     * @param resId
     */
    protected void showToast(int resId) {
        // Both toast helpers show through the context field.
        ToolsUtils.showToast(context, resId);
    }
    protected void showToast(String str) {
        ToolsUtils.showToast(context, str);
    }
    protected void showLogE(String str) {
        // The fragment's toString is included so log lines from different instances can be told
        // apart.
        Log.e(TAG,toString()+"   @   "+ str);
    }

    protected void showLogD(String str) {
        Log.d(TAG, toString()+"   @   "+ str);
    }
}
