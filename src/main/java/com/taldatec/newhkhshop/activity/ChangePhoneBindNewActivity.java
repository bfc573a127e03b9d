/*
 * Lets a signed-in user bind a new phone number after the old one has been checked. The old phone
 * and its code arrive as intent extras, and the user enters a new phone, a picture captcha and an
 * SMS code. onCreate attaches a 60-second VerifyCodeUtils countdown to the send button, whose
 * onStart callback asks for the SMS code, and it also starts fetching the client IP and the
 * captcha image in parallel. The confirm button runs checkCode, which submits the old and new data
 * and, on success, updates the stored user and opens ChangePhoneBindSuccess.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.VerifyCodeUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChangePhoneBindNewActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.comfirm)
    TextView comfirm;
    @BindView(R.id.error_phone)
    TextView errorPhone;
    @BindView( R.id.error_code )
    TextView errorCode;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.code_imageview)
    ImageView codeImageview;
    /**
     * Countdown helper for the send button; its onStart callback is what issues the SMS request
     * through verifyCode.
     */
    private VerifyCodeUtils utils;
    /**
     * Filled only by getip's success callback and sent with the SMS request; it stays null until
     * that request succeeds.
     */
    private String ip;
    /**
     * Old phone and old code from the previous step, passed unchanged to ChangeTel.
     */
    private String oldPhone;
    private String oldCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_bind_new);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("绑定新手机号");
        oldPhone = getIntent().getStringExtra("oldphone");
        oldCode = getIntent().getStringExtra("oldcode");
        // The labels and the 60 value are handed to the helper, along with the send button it
        // drives; onProgress and onComplete do nothing here, so only onStart has an effect.
        utils = new VerifyCodeUtils( context, 60, "获取", "S后重新获取",sendCode, new VerifyCodeUtils.OnVerifyLiensener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
                // Reads the phone box again at start time, so the request uses whatever number is
                // in the box at that moment.
                String phones = phone.getText().toString().trim();
                verifyCode(phones);
            }

        } );
        utils.setColorNomel(R.color.color_no_008);
        utils.setColorTime(R.color.color_no_008);
        // Neither call waits for the other, and neither blocks the screen; the IP and the image
        // arrive whenever their requests finish.
        getip();
        getImage2();
    }


    @OnClick({R.id.ibtn_back, R.id.comfirm, R.id.send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.comfirm:
                checkCode();
                break;
            case R.id.send_code:
                // Checks run in order (empty phone, empty captcha, phone format), and only when
                // all pass does the countdown start. For example, phone "123" with a captcha
                // filled in stops at the format toast.
                String phones = phone.getText().toString().trim();
                String tximgcode = etCode.getText().toString().trim();
                if (StringUtils.empty(phones)) {
                    showToast("请填写手机号");
                    return;
                } else if (StringUtils.empty(tximgcode)) {
                    showToast("请填写图形验证码");
                    return;
                } else if (!StringUtils.isPhoneNO(phones)) {
                    showToast("手机号格式错误");
                    return;
                }
                utils.start();
                break;
        }
    }

    /**
     * Sends an xUtils GET and stores the body, passed through ToolsUtils.StringEncoding, in ip;
     * error, cancel and finish do nothing, so a failure leaves ip as it was.
     */
    public void getip() {
        String url = "https://ip.example/ip.php";
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                ip = ToolsUtils.StringEncoding(arg0);
            }
        });
    }
    /**
     * 校验验证码
     */
    private void checkCode() {
        // Validates the new phone the same way the send button does, then submits the change; a
        // failure only shows the server message and keeps the screen open.
        final String phoneStr = ViewUtils.getText(phone);
        String codeStr = ViewUtils.getText(code);
        if (StringUtils.empty(phoneStr)) {
            showToast("请填写手机号");
            return;
        } else if (!StringUtils.isPhoneNO(phoneStr)) {
            showToast("手机号格式错误");
            return;
        }
        if (StringUtils.empty( code )) {
            showToast( "请输入验证码" );
            return;
        }
        // ChangeTel takes the member id, the old phone and code, and the new phone and code; the
        // new number is written to the user only inside onSuccess, so a rejected change leaves the
        // stored user untouched.
        send(Api.userApi().ChangeTel("ChangeTel",BaseApplication.getInstance().getUser_2().getMid(),oldPhone,oldCode,phoneStr,codeStr), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                User user = BaseApplication.getInstance().getUser_2();
                user.setTel(phoneStr);
                // Keeps the updated user through UserManager before leaving, so later screens see
                // the new number.
                UserManager.getInstance().waitUser(user);
                Intent intent = new Intent(context,ChangePhoneBindSuccess.class);
                intent.putExtra("phone",phoneStr);
                startActivity(intent);
                // Finishing here removes this screen, so back from the success page does not
                // return to it.
                finish();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Repeats the phone checks because it is reached from the countdown callback rather than only
     * from the click handler.
     */
    private void verifyCode(String phone) {
        if (StringUtils.empty(phone)) {
            showToast("请填写手机号");
            return;
        }else if (!StringUtils.isPhoneNO(phone)) {
            showToast("手机号格式错误");
            return;
        }
        // Sends the phone, the typed captcha text, the fetched ip and the app's city id.
        send(Api.userApi().GetCode("GetTelCode", phone,etCode.getText().toString().trim(), ip, BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                showToast(t.getMsg());
            }

            @Override
            public void onFail(int errorCode, String msg) {
                showToast(msg);
                // Stopping the countdown after a failed request lets the user press send again
                // right away.
                utils.stop();
            }
        });
    }

    /**
     * Downloads the captcha on a new thread, reads the body into a byte array, and hands it to
     * Glide on the main thread. Any failure along the way ends as an empty array instead of an
     * error.
     */
    private void getImage2() {
        Api.userApi().downIMGCODE()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {

                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                }).map(new Function<InputStream, byte[]>() {
            @Override
            public byte[] apply(InputStream inputStream) throws Exception {
                // Starts empty, so a read that throws still returns a zero-length array.
                byte[] bytes = new byte[0];
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    byte[] by = new byte[100];
                    int size = 0;
                    // Reads in 100-byte chunks until read returns -1 at end of stream. For
                    // example, a 250-byte image is read as 100, 100 and 50 bytes.
                    while ((size = inputStream.read(by, 0, by.length)) > 0) {
                        outputStream.write(by, 0, size);
                    }
                    bytes = outputStream.toByteArray();
                } catch (Exception e) {
                    // a failed read yields an empty image
                } finally {
                    outputStream.close();
                    inputStream.close();
                }
                return bytes;
            }
        }).onErrorReturn(new Function<Throwable, byte[]>() {
            @Override
            public byte[] apply(Throwable throwable) throws Exception {
                return new byte[0];
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] inputStream) throws Exception {
                        try {

                            // Skipping the memory and disk caches makes each fetch show the newly
                            // downloaded image rather than a cached one.
                            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                            // Skips the load once the screen is finishing or destroyed, since the
                            // response can arrive after the user has left.
                            if (isDestroy(context)) {
                                return;
                            }
                            Glide.with((Activity) context).applyDefaultRequestOptions(requestOptions).load(inputStream).into(codeImageview);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Load failures are printed and then rethrown, wrapped as an
                            // IOException.
                            throw new IOException(e.getMessage(), e);
                        }
                    }
                });
    }

    /**
     * Returns true for a null, finishing or destroyed activity; isDestroyed is only called on API
     * 17 and above, where it exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
