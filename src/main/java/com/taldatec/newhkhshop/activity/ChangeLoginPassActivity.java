/*
 * Checks the three password fields locally before making any request, then sends AlterPass for the
 * current user. Only the old and new strings are sent, because the repeated entry is compared
 * here. Back and confirm share onViewClicked, which dispatches on the view id.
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
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * Changes the login password: the old one, the new one twice, then AlterPass; the reply's message
 * is shown and the screen closes on success.
 */
public class ChangeLoginPassActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.old_pass)
    EditText oldPass;
    @BindView(R.id.new_pass)
    EditText newPass;
    @BindView(R.id.new_pass_again)
    EditText newPassAgain;
    @BindView(R.id.comfirm)
    TextView comfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pass);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("修改登录密码");
    }

    @OnClick({R.id.ibtn_back, R.id.comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.comfirm:
                alterPass();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure: empty old password, empty new
     * password, then a mismatch. An empty repeat entry needs no check of its own, because it
     * cannot equal a non-empty new password. For example, new "abc" with repeat "" shows the
     * mismatch toast and sends nothing.
     */
    private void alterPass() {
        String oldStr = ViewUtils.getText(oldPass);
        String newStr = ViewUtils.getText(newPass);
        if (StringUtils.empty(oldStr)) {
            showToast("请输入原密码");
            return;
        } else if (StringUtils.empty(newStr)) {
            showToast("请输入新密码");
            return;
        } else if (!newStr.equals(ViewUtils.getText(newPassAgain))) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The user is read from BaseApplication when confirm is tapped, and only that user's mid
        // goes with the request.
        send(Api.userApi().AlterPass("AlterPass", BaseApplication.getInstance().getUser_2().getMid(), oldStr, newStr), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                showToast(t.getMsg());
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }
}
