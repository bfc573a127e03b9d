/*
 * An abstract AppCompat activity base that hides the title bar, passes each new instance to
 * AppManager.addActivity, and plays a slide-in-from-right animation on startActivity(Intent) and a
 * slide-out-to-right animation on finish. Subclasses implement initView and bindData and may hand
 * a content view to setSubContentView; when it is closable, onTouch and the VelocityTracker
 * helpers finish the activity on a fast rightward swipe across it. Touch dispatch also hides the
 * soft keyboard when a press lands outside the focused EditText. A single Toast is shared by the
 * short and long message methods, and getResources resets the configuration to defaults on every
 * call.
 */
package com.taldatec.newhkhshop.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.manager.AppManager;
import com.taldatec.newhkhshop.widget.SystemBarTintManager;

import java.util.List;

public abstract class BaseFragmentActivity extends AppCompatActivity implements View.OnTouchListener {
    private NotificationManager nm;
    private Dialog loadingDialog = null;
    private Dialog loginDialog = null;
    private Toast toast;
    private View mGroup = null;
    private float xDown;
    private float xMove;
    /**
     * A swipe closes the screen only when it has travelled more than 200 px to the right and the
     * horizontal speed is above 200 px per second; both limits must be passed on the same MOVE
     * event.
     */
    private static final int XSPEED_MIN = 200;
    private static final int XDISTANCE_MIN = 200;
    /**
     * Created lazily by createVelocityTracker on the first touch of a gesture and released on
     * ACTION_UP, so it is null between gestures.
     */
    private VelocityTracker mVelocityTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is added, so subclasses must call
        // setContentView only after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppManager.getInstance();
        AppManager.addActivity(this);
    }

    /**
     * 标识栏 上移
     */
    public void setImmerseLayout() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19; on older versions this method changes
        // nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.titleBar);// 通知栏所需颜色
        }
    }


    /**
     * 插入内容布局
     *
     * @param detailContent
     */
    public void setSubContentView(View detailContent, boolean isClosable) {
        // The view is stored even when isClosable is false, but with no listener attached onTouch
        // never receives its events.
        this.mGroup = detailContent;
        if (isClosable) {
            this.mGroup.setOnTouchListener(this);
        }
    }



    /***
     * 添加禁止字体大小改变后对页面的影响
     * @return
     */
    @Override
    public Resources getResources() {
        // setToDefaults gives a fontScale of 1, so the system font size setting does not scale
        // text. Because this runs on every call, a change to the system setting is undone the next
        // time resources are read.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false with no content view lets the event go on to other handlers.
        if (mGroup == null) return false;

        // Every event, the DOWN included, is fed to the tracker before the switch so the velocity
        // covers the whole gesture.
        createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                // Positive only for a rightward drag. Example: down at x=100 and a move at x=350
                // gives 250, which is above 200; with a speed of 300 px/s the activity finishes.
                // Speed is an absolute value, so direction is checked only here.
                int distanceX = (int) (xMove - xDown);
                int xSpeed = getScrollVelocity();
                if (distanceX > XDISTANCE_MIN && xSpeed > XSPEED_MIN) {
                    this.finish();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // Frees the tracker; the next gesture's first event obtains a fresh one through
                // createVelocityTracker.
                recycleVelocityTracker();
                break;
        }
        // Consuming every event keeps the view receiving the rest of the gesture's MOVE and UP
        // events.
        return true;
    }

    /***
     * 初始化控件
     */
    public abstract void initView();

    /***
     * 初始化数据
     */
    public abstract void bindData();


    /***
     * 是否显示 进度条
     * @return true x是 false 否
     */
    public boolean isShowing() {
        // True only while loadingDialog is non-null and currently visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /***
     * 显示消息
     * @param msgStr 消息内容
     */
    public void showToastMsg(String msgStr) {
        // One Toast is reused, so rapid messages replace the text instead of queueing. The
        // duration is set again on each call.
        if (toast == null) {
            toast = Toast.makeText(this, msgStr, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msgStr);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /***
     * 显示消息
     * @param msgStr
     */
    public void showLongToastMsg(String msgStr) {
        // Shares the Toast with showToastMsg, so a long message replaces a short one on screen and
        // switches the duration to LONG.
        if (toast == null) {
            toast = Toast.makeText(this, msgStr, Toast.LENGTH_LONG);
        } else {
            toast.setText(msgStr);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }


    /***
     * 跳转页面
     * @param cls 目标class
     */
    protected void openActivity(Class<?> cls) {
        // Passes a null bundle, so the intent carries no extras.
        openActivity(cls, null);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition has to follow startActivity directly to take effect;
        // openActivity also comes through here, so it gets the same slide.
        overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
    }

    @Override
    public void finish() {
        super.finish();
        // The reverse slide also plays when the swipe gesture in onTouch calls finish.
        overridePendingTransition(R.anim.from_left_in, R.anim.to_right_out);
    }

    /***
     * 传参进行跳转页面
     * @param cls 目标class
     * @param bundle 参数
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);

        if (bundle != null)
            intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN and before child views see the event; super is always called
        // afterwards, so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isHideInput(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch lies outside its bounds.
        // Example: an EditText at left 0, top 100, size 300x50 spans x 0..300 and y 100..150, so a
        // touch at (150, 400) returns true. The bounds are strict, so a touch exactly on an edge
        // counts as outside.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    public void HideSoftInput(IBinder binder) {
        // A null token, such as one from a view not attached to a window, does nothing.
        if (binder != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            mInputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(this);
    }

    /***
     * 判断应用是否在前台
     * @return true处于 false 不处于
     */
    public boolean isAppOnForeground() {
        // Looks for a running process whose name equals the package name and whose importance is
        // IMPORTANCE_FOREGROUND. Processes with a suffixed name such as package:remote do not
        // match, and a null process list returns false.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        String packageName = getApplicationContext().getPackageName();

        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Notifications are cancelled only when the app is foreground and a NotificationManager is
        // held in nm.
        if (isAppOnForeground()) {
            if (nm != null) {
                nm.cancelAll();
            }
        }
    }

    /**
     * 创建VelocityTracker对象，并将触摸content界面的滑动事件加入到VelocityTracker当中。
     *
     * @param event
     */
    private void createVelocityTracker(MotionEvent event) {
        // Reuses the tracker within a gesture so that all movements go into one velocity estimate.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * 回收VelocityTracker对象。
     */
    private void recycleVelocityTracker() {
        // Safe to call here only because onTouch has already created the tracker for the current
        // event.
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    /**
     * 获取手指在content界面滑动的速度。
     *
     * @return 滑动速度，以每秒钟移动了多少像素值为单位。
     */
    private int getScrollVelocity() {
        // An argument of 1000 gives pixels per second, and the abs makes leftward and rightward
        // speeds equal.
        mVelocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) mVelocityTracker.getXVelocity();
        return Math.abs(velocity);
    }

}
