/*
 * Shows an image code (captcha), requests an SMS code once the phone and the image code are filled
 * in and valid, and confirms the binding with that SMS code. Every click goes through
 * onViewClicked, which reads the phone field first and then validates per button before calling
 * the user API. Only a successful ChangeTel changes the user and leaves the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * Binds a phone to an account that has none: a code sent to the phone (GetTelCode), then ChangeTel
 * with no old phone; the kept user gets the phone and ChangePhoneBindSuccess shows it.
 */
public class BindPhoneActivity extends BaseActivity {

    /**
     * The fields stay package-visible because the ButterKnife binding class assigns them directly.
     */
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.code_imageview)
    ImageView codeImageview;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.comfirm)
    TextView comfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("绑定手机号");
        loadImageCode();
    }

    private void loadImageCode() {
        // Both caches are skipped, so every load, including a reload from tapping the image,
        // fetches a new image code from Api.TYPE_IMGCODE instead of showing an old one.
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).applyDefaultRequestOptions(requestOptions).load(Api.TYPE_IMGCODE).into(codeImageview);
    }

    @OnClick({R.id.ibtn_back, R.id.code_imageview, R.id.send_code, R.id.comfirm})
    public void onViewClicked(View view) {
        // Read once before the switch and kept final, so the ChangeTel callback uses the same
        // value that was validated.
        final String phoneStr = ViewUtils.getText(phone);
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.code_imageview:
                loadImageCode();
                break;
            case R.id.send_code:
                // The image code is sent only with the SMS request; confirm does not check it.
                String imgcode = ViewUtils.getText(etCode);
                // Checks stop at the first failure, in this order: empty phone, empty image code,
                // then phone format. An empty phone is therefore reported as missing, not as
                // malformed.
                if (StringUtils.empty(phoneStr)) {
                    showToast("请填写手机号");
                    return;
                } else if (StringUtils.empty(imgcode)) {
                    showToast("请填写图形验证码");
                    return;
                } else if (!StringUtils.isPhoneNO(phoneStr)) {
                    showToast("手机号格式错误");
                    return;
                }
                // The server's message is toasted on both success and failure. Nothing here
                // disables the button or starts a countdown, so each tap that passes the checks
                // sends another request.
                send(Api.userApi().GetCode("GetTelCode", phoneStr, imgcode, "", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean t) {
                        showToast(t.getMsg());
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        showToast(msg);
                    }
                });
                break;
            case R.id.comfirm:
                String codeStr = ViewUtils.getText(code);
                if (StringUtils.empty(phoneStr)) {
                    showToast("请填写手机号");
                    return;
                } else if (!StringUtils.isPhoneNO(phoneStr)) {
                    showToast("手机号格式错误");
                    return;
                } else if (StringUtils.empty(codeStr)) {
                    showToast("请输入验证码");
                    return;
                }
                // The two empty strings go where an old phone and its code would be. The member id
                // comes from the application's current user.
                send(Api.userApi().ChangeTel("ChangeTel", BaseApplication.getInstance().getUser_2().getMid(), "", "", phoneStr, codeStr), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean t) {
                        // The validated phone is written into the application's user before
                        // UserManager.waitUser receives it.
                        User user = BaseApplication.getInstance().getUser_2();
                        user.setTel(phoneStr);
                        UserManager.getInstance().waitUser(user);
                        Intent intent = new Intent(context, ChangePhoneBindSuccess.class);
                        intent.putExtra("phone", phoneStr);
                        // The success screen gets the phone as the extra "phone". Finishing
                        // removes this form, so going back from the success screen does not return
                        // to it.
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        showToast(msg);
                    }
                });
                break;
        }
    }
}
