/*
 * Builds and submits a request to create a sub-account under the current user. onCreate reads the
 * user from BaseApplication, copies its mid into the request bean and uses the user's type code to
 * show or hide the privilege rows and preset some privileges to "0". The name and password rows
 * each open a dialog whose entry is written into both the row label and the bean. The name is
 * stored only after the HaveUserName call succeeds. The confirm button writes the three switch
 * states into the bean and calls create(), which sends AddSonUser and closes the screen on
 * success.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.taldatec.newhkhshop.bean.uibean.CreateChildAccountBean;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

public class CreateChildAccountActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.login_name)
    TextView loginName;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.login_pass)
    TextView loginPass;
    @BindView(R.id.sw_create)
    Switch swCreate;
    @BindView(R.id.sw_money)
    Switch swMoney;
    @BindView(R.id.sw_address)
    Switch swAddress;
    @BindView(R.id.layout_create)
    RelativeLayout layoutCreate;
    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.text_privilege)
    TextView textPrivilege;
    @BindView(R.id.comfirm)
    TextView comfirm;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    //提交的参数，在保存时给他赋值
    private CreateChildAccountBean accountBean;
    /**
     * Logged-in user from getUser_2(); when it is null, no mid is set and no row visibility is
     * changed.
     */
    private User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_child_account);
        // Must follow setContentView so the annotated fields are filled from the inflated layout
        // before the lines below use them.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        tvTitle.setText("新建子账号");
        // Created before the type branch because each branch writes privilege presets into it.
        accountBean = new CreateChildAccountBean();
        user = BaseApplication.getInstance().getUser_2();
        if (user!=null){
            accountBean.setMid(user.getMid());
            // Type "0" shows all three privilege rows; "1" shows only the money row and fixes
            // create and address to "0"; "2" hides all three rows and fixes create, money1 and
            // address to "0". Any other type leaves the bean and the rows untouched.
            if (user.getType().equals("0")){
                textPrivilege.setVisibility(View.VISIBLE);
                layoutCreate.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.VISIBLE);
                layoutAddress.setVisibility(View.VISIBLE);
            }else if (user.getType().equals("1")){
                textPrivilege.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.VISIBLE);
                layoutCreate.setVisibility(View.GONE);
                layoutAddress.setVisibility(View.GONE);
                accountBean.setCreate("0");
                accountBean.setAddress("0");
            }else if (user.getType().equals("2")){
                layoutCreate.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.GONE);
                layoutAddress.setVisibility(View.GONE);
                accountBean.setCreate("0");
                accountBean.setMoney1("0");
                accountBean.setAddress("0");
            }
        }
    }

    /**
     * One handler serves all four clickable views; the switch on the view id picks the action.
     */
    @OnClick({R.id.ibtn_back, R.id.login_name, R.id.login_pass, R.id.comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.login_name:
                // Each tap inflates a new dialog view, so text or error messages from an earlier
                // dialog are not carried over.
                View canelView = View.inflate(this,R.layout.child_account_dialog_name,null);
                final AlertDialog dialog = DialogManager.createChildAccountDialog(this,canelView);
                final EditText et = canelView.findViewById(R.id.username);
                TextView canel = canelView.findViewById(R.id.cancel);
                TextView comfirm = canelView.findViewById(R.id.comfirm);
                TextView title = canelView.findViewById(R.id.text0);
                TextView error_info = canelView.findViewById(R.id.error_info);
                title.setText("设置用户名");
                canel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                comfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When StringUtils.empty reports no entry, nothing happens and the dialog
                        // stays open.
                        if (StringUtils.empty(et)){
                            return;
                        }
                        // The name is accepted only after the server check succeeds; then the
                        // trimmed text goes to both the label and the bean, and the dialog closes.
                        send(Api.userApi().HaveUserName("HaveUserName", et.getText().toString().trim()), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean data) {
                                loginName.setText(et.getText().toString().trim());
                                accountBean.setUsername(et.getText().toString().trim());
                                dialog.dismiss();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // On failure the dialog stays open and shows the server's message,
                                // so the user can correct the name and confirm again.
                                error_info.setVisibility(View.VISIBLE);
                                error_info.setText(msg);
                            }
                        });
                    }
                });
                break;
            case R.id.login_pass:
                // Uses the same dialog pattern as the name row but its own layout; the entry field
                // is also looked up as R.id.username.
                View pass = View.inflate(this,R.layout.child_account_dialog_password,null);
                final AlertDialog dialogPass = DialogManager.createChildAccountDialog(this,pass);
                final EditText etPass = pass.findViewById(R.id.username);
                TextView canelPass = pass.findViewById(R.id.cancel);
                TextView comfirmPass = pass.findViewById(R.id.comfirm);
                TextView titlePass = pass.findViewById(R.id.text0);
                TextView error_infoPass = pass.findViewById(R.id.error_info);
                titlePass.setText("设置密码");
                canelPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPass.dismiss();
                    }
                });
                comfirmPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty entry leaves the dialog open and the bean unchanged.
                        if (StringUtils.empty(etPass)){
                            return;
                        }
                        // Unlike the name, the password is stored without any server call.
                        loginPass.setText(etPass.getText().toString().trim());
                        accountBean.setPass(etPass.getText().toString().trim());
                        dialogPass.dismiss();
                    }
                });
                break;
            case R.id.comfirm:
                // Each switch is encoded as "1" when checked and "0" when not.
                accountBean.setMoney1(swMoney.isChecked()?"1":"0");
                accountBean.setCreate(swCreate.isChecked()?"1":"0");
                accountBean.setAddress(swAddress.isChecked()?"1":"0");
                create();
                break;
        }
    }

    /**
     * Sends every bean field in one AddSonUser call, including fields this class never sets
     * (posistion, sys, money2), so they go out with whatever the bean holds by default.
     */
    private void create() {
        send(Api.userApi().AddSonUser("AddSonUser", accountBean.getMid(), accountBean.getUsername(),
                accountBean.getPass(), accountBean.getPosistion(), accountBean.getSys(),
                accountBean.getCreate(), accountBean.getMoney1(), accountBean.getMoney2(),
                accountBean.getAddress()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean data) {
                // On success the server's message is shown and the screen closes; on failure
                // below, only the message is shown and the screen stays open for a retry.
                showToast(data.getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
