package com.example.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.example.library.manager.ActivityManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Root of the library's activities: an RxAppCompatActivity (RxUtils binds requests to its
 * lifecycle) that keeps itself as context and a log tag for subclasses.
 */
public abstract class InitActivity extends RxAppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    protected Activity context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.registerInManager(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.unRegisterInManager(this);
        super.onDestroy();
    }

    /**
     * Lets the layout extend under a translucent status bar.
     */
    public void setImmerseLayout() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
