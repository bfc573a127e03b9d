/*
 * Wraps a Dialog built from the library's loading layout, whose hint TextView can be changed at
 * any time. show and close check isShowing first, so repeated calls do nothing.
 */
package com.example.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.example.library.R;

/**
 * Loading dialog shown while a request runs: a spinner with a hint text.
 */
public class CustomAlertDialog {
    private Dialog dialog;
    private TextView hintText;

    public CustomAlertDialog(Context context) {
        this(context, "加载中");
    }

    public CustomAlertDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.library_loading_dialog);
        dialog.setContentView(R.layout.library_loading_dialog);
        // Only outside taps are blocked; setCancelable is never called, so the back key can still
        // dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        hintText = (TextView) dialog.findViewById(R.id.library_loading_text);
        setHintText(message);
    }

    public void setHintText(String text) {
        hintText.setText(text);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void closeByDelay(int time) {
        // Posting to the main looper lets a caller on any thread schedule the close. time is in
        // milliseconds, and if the dialog is already closed when the post runs, close does
        // nothing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, time);
    }
}
