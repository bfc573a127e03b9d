/*
 * Shows the account security screen: the user's WeChat, QQ and phone bindings, plus rows that open
 * screens for changing the phone, login password, payment password and child accounts. onCreate
 * binds the views first. It then decides once whether the child-account rows are visible and
 * registers a listener for message 288 that closes the screen; onDestroy removes that same
 * listener. The binding labels are redrawn from the application's stored user on every onResume,
 * so changes made on the screens opened from here show up on return.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

public class AccountActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.bind_wx_state)
    TextView bindWxState;
    @BindView(R.id.bind_wx_id)
    TextView bindWxId;
    @BindView(R.id.bind_wx_layout)
    RelativeLayout bindWxLayout;
    @BindView(R.id.bind_qq_state)
    TextView bindQqState;
    @BindView(R.id.bind_qq_id)
    TextView bindQqId;
    @BindView(R.id.bind_qq_layout)
    RelativeLayout bindQqLayout;
    @BindView(R.id.bind_phone_state)
    TextView bindPhoneState;
    @BindView(R.id.bind_phone_id)
    TextView bindPhoneId;
    @BindView(R.id.bind_phone_layout)
    RelativeLayout bindPhoneLayout;
    @BindView(R.id.change_login_pass_layout)
    RelativeLayout changeLoginPassLayout;
    @BindView(R.id.change_pay_pass_layout)
    RelativeLayout changePayPassLayout;
    @BindView(R.id.manager_child_account)
    RelativeLayout managerChildAccount;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.manager_child_account_layout)
    RelativeLayout managerChildAccountLayout;
    /**
     * Snapshot of the stored user taken by refrushUI; it is reassigned on each resume rather than
     * kept from onCreate.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Must run before any bound field is used, because setStateBar and the setText call below
        // read toolbar and tvTitle.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("账户安全");
        if (UserManager.getInstance().checkLogin()) {
            // The child-account rows show when type is "0" or haveCreate is "true", and hide when
            // haveCreate is "false". Any other combination, or no login, leaves the layout's
            // default visibility. For example, type "1" with haveCreate "true" still shows them.
            if (BaseApplication.getInstance().getUser_2().getType().equals("0") ||
                    BaseApplication.getInstance().getUser_2().getHaveCreate().equals("true")) {//判断是主账号还是子账号
                //主账号
                managerChildAccount.setVisibility(View.VISIBLE);
                managerChildAccountLayout.setVisibility(View.VISIBLE);
            } else if (BaseApplication.getInstance().getUser_2().getHaveCreate().equals("false")) {
                //子账号
                managerChildAccount.setVisibility(View.GONE);
                managerChildAccountLayout.setVisibility(View.GONE);
            }
        }
        // Closes this screen when message 288 arrives with the value 1; any other value is
        // ignored.
        messageListener = new MessageCenter.MessageListener() {
            @Override
            public void onMessage(int messageId, Object object) {
                if (messageId == 288) {
                    // The payload must be an Integer, because a null or another type throws at
                    // this cast.
                    int result = (int) object;
                    if (result == 1) {
                        finish();
                    }
                }
            }
        };
        // The id and listener instance match the unRegister call in onDestroy; the listener is
        // kept in a field so that exact instance can be removed.
        MessageCenter.register(288, messageListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // messageListener is null only if onCreate never reached its assignment.
        if (messageListener != null) {
            MessageCenter.unRegister(288, messageListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first start, so a phone bound or
        // changed on the screens opened below is shown at once.
        refrushUI();
    }

    private MessageCenter.MessageListener messageListener;

    private void refrushUI() {
        user = BaseApplication.getInstance().getUser_2();
        // With no stored user the labels keep whatever they showed before.
        if (user != null) {
            // Each binding row follows the same rule: a non-empty value shows the value and the
            // bound label, otherwise the id text is cleared and the unbound label is shown.
            if (!StringUtils.empty(user.getWechat())) {
                bindWxId.setText(user.getWechat());
                bindWxState.setText("已绑定");
            } else {
                bindWxId.setText("");
                bindWxState.setText("未绑定");
            }
            if (!StringUtils.empty(user.getQQ())) {
                bindQqId.setText(user.getQQ());
                bindQqState.setText("已绑定");
            } else {
                bindQqId.setText("");
                bindQqState.setText("未绑定");
            }
            // A bound phone gets the label 修改 in color_no_001 instead of a bound label, matching
            // the click handler, which then opens the change screen.
            if (!StringUtils.empty(user.getTel())) {
                bindPhoneId.setText(user.getTel());
                bindPhoneState.setText("修改");
                bindPhoneState.setTextColor(getResources().getColor(R.color.color_no_001));
            } else {
                bindPhoneId.setText("");
                bindPhoneState.setText("未绑定");
            }
        }

    }

    @OnClick({R.id.ibtn_back, R.id.bind_wx_layout, R.id.bind_qq_layout,
            R.id.bind_phone_layout, R.id.change_login_pass_layout,
            R.id.change_pay_pass_layout, R.id.manager_child_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.bind_wx_layout:
                break;
            case R.id.bind_qq_layout:
                break;
            case R.id.bind_phone_layout:
                // Reads the stored user again rather than the user field to choose the screen: a
                // non-empty tel opens ChangePhoneActivity, and an empty tel opens
                // BindPhoneActivity.
                if (!StringUtils.empty(BaseApplication.getInstance().getUser_2().getTel())) {
                    startActivity(new Intent(context, ChangePhoneActivity.class));
                } else {
                    startActivity(new Intent(context, BindPhoneActivity.class));
                }
                break;
            case R.id.change_login_pass_layout:
                startActivity(new Intent(context, ChangeLoginPassActivity.class));
                break;
            case R.id.change_pay_pass_layout:
                startActivity(new Intent(context, ChangePayPassActivity.class));
                break;
            case R.id.manager_child_account://主账户才能看到的界面
                startActivity(new Intent(context, ChildAccountActivity.class));
                break;
        }
    }
}
