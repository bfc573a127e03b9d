/*
 * Verifies the currently bound phone before it can be changed. onCreate reads the user's tel once,
 * shows it and loads an image code. The user types the image code and taps send_code to request an
 * SMS code for that tel, then types the SMS code and taps next. Only after the server accepts the
 * code does the screen open the next step and close itself. Any failure shows the server's message
 * and leaves the screen as it was.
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
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * First step of changing the bound phone: a code sent to the current phone (GetTelCode) is checked
 * (CheckVerCode), then ChangePhoneBindNewActivity takes the new phone with "oldphone" and "oldcode".
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.code_imageview)
    ImageView codeImageview;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.next)
    TextView next;
    /**
     * Read once in onCreate. The SMS request, the code check and the next screen all use this same
     * value.
     */
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("验证原手机号");
        tel = BaseApplication.getInstance().getUser_2().getTel();
        phone.setText(tel);
        loadImageCode();
    }

    /**
     * Both the memory cache and the disk cache are skipped, so each call fetches a fresh picture
     * from the same Api.TYPE_IMGCODE address. With caching, loading again would show the old
     * image.
     */
    private void loadImageCode() {
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).applyDefaultRequestOptions(requestOptions).load(Api.TYPE_IMGCODE).into(codeImageview);
    }

    @OnClick({R.id.ibtn_back, R.id.code_imageview, R.id.send_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            // Tapping the picture reloads it, which gives the user a new image code to type.
            case R.id.code_imageview:
                loadImageCode();
                break;
            case R.id.send_code:
                // The image code is required locally. An empty entry shows a toast and returns
                // without calling the server.
                String imgcode = ViewUtils.getText(etCode);
                if (StringUtils.empty(imgcode)) {
                    showToast("请填写图形验证码");
                    return;
                }
                // On success only the server's message is shown. The user then enters the SMS code
                // into the separate code field.
                send(Api.userApi().GetCode("GetTelCode", tel, imgcode, "", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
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
            case R.id.next:
                // Declared final because the anonymous callback below reads it and passes it on as
                // "oldcode".
                final String codeStr = ViewUtils.getText(code);
                if (StringUtils.empty(codeStr)) {
                    showToast("请输入验证码");
                    return;
                }
                // The server checks the typed code against tel. This step does not require that
                // send_code was tapped on this screen.
                send(Api.userApi().CheckVerCode("CheckVerCode", codeStr, tel), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean t) {
                        Intent intent = new Intent(context, ChangePhoneBindNewActivity.class);
                        intent.putExtra("oldphone", tel);
                        intent.putExtra("oldcode", codeStr);
                        startActivity(intent);
                        // Because this screen finishes, going back from the next step does not
                        // return to this already verified step.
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
