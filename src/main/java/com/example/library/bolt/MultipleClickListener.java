/*
 * Debounces clicks: onClick passes a click on to onMultiClick only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last click it passed on, and dropped
 * clicks do not move that time.
 */
package com.example.library.bolt;

import android.view.View;

import java.util.Calendar;

public abstract class MultipleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With the 1000 ms delay, clicks at t, t+600 and t+1100 forward the first, drop the second
        // and forward the third, since 1100 > 1000 counts from t.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
