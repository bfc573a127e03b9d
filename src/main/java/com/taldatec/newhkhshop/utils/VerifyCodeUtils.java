/*
 * Runs a countdown for a send-verification-code button on a Handler, using message 100 to start,
 * 200 for each one-second tick and 300 to finish. start() posts 100, which resets the count and
 * posts the first tick; ticks repost themselves until the count reaches zero, then 300 restores
 * the view. The listener gets onStart, onProgress per tick and onComplete, and the optional
 * TextView is updated alongside.
 */
package com.taldatec.newhkhshop.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;

/**
 * 验证码工具
 */

public class VerifyCodeUtils {
    /**
     * Number of seconds counted down; onProgress receives every value from this down to 0.
     */
    private int max_time = 60; // 默认60s
    private String nomalText = "发送验证码";
    /**
     * Suffix shown after the remaining count, so 60 and this default display as "60S后重新获取".
     */
    private String reciprocalText = "S后重新获取";
    private OnVerifyLiensener liensener;
    private int current_time;
    private Context context;
    /**
     * Color resource ids, resolved through context.getResources() only when a TextView is set.
     */
    private int colorNomel = R.color.color_no_001;
    private int colorTime = R.color.color_no_008;
    private TextView textView;
    /**
     * 1 after a start, 2 while ticking, 0 after finishing; stop() only acts when it is above zero.
     */
    private int flag;


    public VerifyCodeUtils(Context context, int max_time, String nomalText, String reciprocalText, TextView textView, OnVerifyLiensener liensener) {
        this.max_time = max_time;
        this.nomalText = nomalText;
        this.reciprocalText = reciprocalText;
        this.liensener = liensener;
        this.context = context;
        this.textView = textView;
    }

    public VerifyCodeUtils(Context context, int max_time, String nomalText, String reciprocalText, OnVerifyLiensener liensener) {
        this.max_time = max_time;
        this.nomalText = nomalText;
        this.reciprocalText = reciprocalText;
        this.liensener = liensener;
        this.context = context;
    }




    public VerifyCodeUtils(Context context, TextView textView, OnVerifyLiensener liensener) {
        this.context = context;
        this.textView = textView;
        this.liensener = liensener;
    }

    /**
     * Without a TextView only the listener callbacks fire; the listener must be non-null since
     * every message calls it unchecked.
     */
    public VerifyCodeUtils(Context context, OnVerifyLiensener liensener) {

        this.context = context;

        this.liensener = liensener;
    }

    public void setMax_time(int max_time) {
        this.max_time = max_time;
    }

    public void setNomalText(String nomalText) {
        this.nomalText = nomalText;
    }

    public void setReciprocalText(String reciprocalText) {
        this.reciprocalText = reciprocalText;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setColorNomel(int colorNomel) {
        this.colorNomel = colorNomel;
    }

    public void setColorTime(int colorTime) {
        this.colorTime = colorTime;
    }

    public void start() {
        handler.sendEmptyMessage(100);
    }

    /**
     * Cancels pending ticks without posting 300, so the view is not re-enabled and onComplete is
     * not called.
     */
    public void stop(){
       if(flag>0){
           handler.removeMessages(200);
           handler.removeMessages(300);
       }
    }



    public interface OnVerifyLiensener {
        void onStart();

        void onProgress(int time);

        void onComplete();
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper, so construct this object on a
     * thread that has one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    liensener.onStart();
                    if (textView != null) {
                        textView.setEnabled(false);
                        textView.setTextColor(context.getResources().getColor(colorTime));
                    }
                    // Dropping queued ticks lets a restart mid-countdown begin again at max_time
                    // instead of running two counts.
                    handler.removeMessages(200);
                    handler.removeMessages(300);
                    current_time = max_time;
                    handler.sendEmptyMessage(200);
                    flag = 1;
                    break;
                case 200:
                    liensener.onProgress(current_time);
                    handler.removeMessages(100);
                    if (textView != null)
                        textView.setText(current_time + reciprocalText);
                    // With max_time 60 the ticks show 60, 59, … 0 a second apart, then 300 follows
                    // right after the 0 tick.
                    if (current_time <= 0) {
                        handler.sendEmptyMessage(300);
                    } else {
                        current_time--;
                        flag = 2;
                        handler.sendEmptyMessageDelayed(200, 1000);
                    }
                    break;
                case 300:
                    if (textView != null) {
                        textView.setText(nomalText);
                        textView.setEnabled(true);
                        textView.setTextColor(context.getResources().getColor(colorNomel));
                    }
                    // Clears any queued start or tick so nothing reopens the countdown after
                    // completion.
                    handler.removeMessages(100);
                    handler.removeMessages(200);
                    liensener.onComplete();
                    flag = 0;
                    break;
            }
        }
    };
}
