package com.example.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.library.manager.ActivityManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Root of the library's activities: an RxAppCompatActivity (RxUtils binds requests to its
 * lifecycle) that keeps its context and a log tag for subclasses.
 */
public abstract class InitActivity extends RxAppCompatActivity {
    protected final String TAG = getClass().getSimpleName();

    protected Context context;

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
}
