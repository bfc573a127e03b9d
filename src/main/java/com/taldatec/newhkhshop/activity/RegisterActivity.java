/*
 * Shows the registration layout on top of the base activity's setup, adding no views, listeners or
 * requests of its own.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;

public class RegisterActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }
}
