/*
 * Counts down seconds on the main thread. initTime sets and shows the value, and start posts a
 * tick one second ahead; each tick decrements, redraws and reposts itself until zero, when it
 * clears running and notifies both listener types. Detaching removes the pending tick and records
 * the moment. Reattaching while still running subtracts the whole seconds missed and reschedules.
 * stop removes the tick and clears running, so a later start resumes from the current value.
 */
package com.taldatec.newhkhshop.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts down from a number of seconds, once a second, showing the rest as
 * HH:mm:ss (hours may pass 24). At zero it stops and tells its listeners.
 */
public class CountdownTextView extends TextView {

    private long time;
    /**
     * This stays true while the view is detached, so onAttachedToWindow knows to resume.
     */
    private boolean running;
    /**
     * The SystemClock.elapsedRealtime() ms of the last detach; start resets it to 0.
     */
    private long detachedAt;
    private OnTimeCompleteListener onTimeCompleteListener;
    private OnTimeCompleteListener1 onTimeCompleteListener1;
    /**
     * Bound to the main looper, so ticks run on the UI thread where setText is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The value is decremented before it is shown: initTime(3) shows 00:00:03, then the
            // ticks show 02 and 01, then 00 with completion about 3 s after start.
            time--;
            if (time <= 0) {
                time = 0;
                showTime();
                running = false;
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
                if (onTimeCompleteListener1 != null) {
                    onTimeCompleteListener1.onTimeComplete();
                }
                return;
            }
            showTime();
            if (onTimeCompleteListener1 != null) {
                onTimeCompleteListener1.onTimeChange(time);
            }
            // The next tick is posted 1000 ms after this one runs, so small delays add up over a
            // long count.
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the seconds left and shows them; the count runs only after start().
     */
    public void initTime(long seconds) {
        time = seconds;
        showTime();
    }

    public void start() {
        // This prevents a second chain of ticks, and a value of zero or less never starts.
        if (running || time <= 0) {
            return;
        }
        running = true;
        detachedAt = 0;
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running && detachedAt > 0) {
            // The seconds spent detached still count; at least one tick is left to finish.
            time = Math.max(1, time - (SystemClock.elapsedRealtime() - detachedAt) / 1000);
            showTime();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tick is removed first, so none runs while detached.
        handler.removeCallbacks(tick);
        detachedAt = SystemClock.elapsedRealtime();
        super.onDetachedFromWindow();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener onTimeCompleteListener) {
        this.onTimeCompleteListener = onTimeCompleteListener;
    }

    public void setOnTimeCompleteListener1(OnTimeCompleteListener1 onTimeCompleteListener1) {
        this.onTimeCompleteListener1 = onTimeCompleteListener1;
    }

    private void showTime() {
        long hour = time / 3600;
        long minute = time % 3600 / 60;
        // Hours are not wrapped at 24: 90061 s gives 25 h, 1 min and 1 s, shown as "25:01:01".
        long second = time % 60;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second));
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    public interface OnTimeCompleteListener1 {
        void onTimeComplete();

        /**
         * Called after each tick that leaves time above zero, with the new seconds left; the tick
         * that reaches zero calls onTimeComplete instead.
         */
        void onTimeChange(long time);
    }
}
