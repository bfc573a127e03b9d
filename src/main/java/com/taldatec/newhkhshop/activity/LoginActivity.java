/*
 * Checks that neither input is empty, then sends both to the user API's login action with the
 * fixed value "android". A successful reply's msg is stored as the application's user before the
 * screen closes.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * Logs in with a phone number (or user name) and password. On success the member from the reply
 * is kept and the screen closes; a refusal shows the reply's message.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.login)
    TextView login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("登录");
    }

    @OnClick({R.id.ibtn_back, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.login:
                login();
                break;
        }
    }

    private void login() {
        String username = ViewUtils.getText(etUsername);
        String pass = ViewUtils.getText(etPassword);
        // Checks stop at the first field StringUtils.empty reports as empty, so only one prompt
        // appears and no request is sent.
        if (StringUtils.empty(username)) {
            showToast("请输入手机号");
            return;
        } else if (StringUtils.empty(pass)) {
            showToast("请输入密码");
            return;
        }
        // Username and password are sent as typed.
        send(Api.userApi().login("login", username, pass, "android"), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                User user = t.getData("msg", User.class);
                // The user is stored on the application before anything else runs, so the message
                // and the screens that follow can read it.
                BaseApplication.getInstance().setUser(user);
                // Posts message 288 with argument 0 through MessageCenter. This runs after the
                // user is stored and before the screen closes.
                MessageCenter.pushMessage(288, 0);
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The screen stays open on failure, with the inputs untouched, so the user can
                // retry.
                showToast(msg);
            }
        });
    }
}
