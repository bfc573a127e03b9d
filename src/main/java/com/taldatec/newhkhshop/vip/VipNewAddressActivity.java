/*
 * Lets the user search for a member by account or phone number, list that member's addresses, and
 * bind addresses either way: selected search results are sent with the mid from getUser_2(), while
 * the user's own addresses are picked in a bottom dialog and sent with the searched member's mid.
 * A successful search fills addressBeans, which the adapter shares, and stores the member in
 * phoneUse. A failed search with status 0 leads to a registration flow: IP lookup, image code, SMS
 * code, code check, then register, after which the search runs again. The location callback
 * started in onCreate keeps position current for the register request.
 */
package com.taldatec.newhkhshop.vip;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.VipNewAddressAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.LocatinUtil;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen built on BaseActivity, which supplies the context, send, showToast and closeDialog
 * helpers used throughout.
 */
public class VipNewAddressActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.into_address)
    TextView intoAddress;
    @BindView(R.id.into_layout)
    RelativeLayout intoLayout;
    @BindView(R.id.bind)
    TextView bind;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * The adapter holds this same list instance, so results are swapped in place with clear/addAll
     * plus notifyDataSetChanged; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();
    private VipNewAddressAdapter addressAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_new_address);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context, toolbar);
        tvTitle.setText("新增绑定地址");
        // Shows the clear button only while the field holds text; clearing through the button
        // calls setText(null), which runs this watcher again and hides it.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });
        // Starts a search with the trimmed input, then moves focus to the root layout so the input
        // field loses focus.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                if (input.length() > 0) {
                    getAddress(input.getText().toString().trim());
                } else {
                    showToast("请输入会员账号或手机号");
                }
                root.setFocusable(true);
                root.setFocusableInTouchMode(true);
                root.requestFocus();
            }
        });
        // Both callbacks are empty; bindAddress reads selection from each bean's isSelect flag
        // rather than from these callbacks.
        addressAdapter = new VipNewAddressAdapter(context, addressBeans, new RecyclerViewItemClickHelp<AddressBean>() {
            @Override
            public void onItemClick(int position, int type, AddressBean adaType) {
            }

            @Override
            public void onViewClick(int viewId, AddressBean adaType) {

            }
        });
        // Same handling as the search button, triggered by the keyboard's search action. Returning
        // false does not consume the event.
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (input.length() > 0) {
                        getAddress(input.getText().toString().trim());
                    } else {
                        showToast("请输入会员账号或手机号");
                    }
                    root.setFocusable(true);
                    root.setFocusableInTouchMode(true);
                    root.requestFocus();
                }
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(addressAdapter);
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each location update overwrites position as "longitude_latitude", e.g. longitude 113.26
        // and latitude 23.13 give "113.26_23.13". Before the first update position is null, and
        // register sends it as it stands.
        locatinUtil = new LocatinUtil();
        locatinUtil.startLocation(this, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //获取经纬度
                position = bdLocation.getLongitude() + "_" + bdLocation.getLatitude();
            }
        });
    }

    private LocatinUtil locatinUtil;

    /**
     * Stops location updates once the screen is no longer visible; position keeps the last value
     * received.
     */
    @Override
    protected void onStop() {
        super.onStop();
        locatinUtil.stop();
    }

    /**
     * 搜索
     */
    private void getAddress(String vipt) {
        // Queries addresses for the keyword within the current city id. On success the "msg" array
        // replaces the list, the "msg1" object becomes phoneUse, and the layout that opens the
        // own-address dialog is shown.
        send(Api.userApi().GetAddressListByPhone("GetAddressListByPhone", BaseApplication.getInstance().getCityid(),
                vipt), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                addressBeans.clear();
                addressBeans.addAll(baseModelBean.getListData("msg", AddressBean.class));
                phoneUse = baseModelBean.getData("msg1", User.class);
                addressAdapter.notifyDataSetChanged();
                intoLayout.setVisibility(View.VISIBLE);
            }

            // On failure the list is emptied, phoneUse is reset and the into layout is hidden, so
            // bindMyAddressToUser refuses until a later search succeeds. Status 0 also opens the
            // not-registered prompt.
            @Override
            public void onFail(int status, String msg) {
                closeDialog();
                addressBeans.clear();
                addressAdapter.notifyDataSetChanged();
                if (status == 0) {
                    //去注册
                    showUnRegisterDialog();
                }
                phoneUse = null;
                intoLayout.setVisibility(View.GONE);
                showToast(msg);
            }
        });
    }

    /**
     * Builds a comma-separated list of the selected beans' ids. For example, if ids 12 and 15 are
     * selected the buffer becomes "12,15,", and removing the last character sends "12,15". With
     * nothing selected a toast is shown and no request is sent.
     */
    private void bindAddress() {
        StringBuffer abc = new StringBuffer();
        for (AddressBean newAddressBean : addressBeans) {
            if (newAddressBean.isSelect()) {
                abc.append(newAddressBean.getId() + ",");
            }
        }
        if (abc.length() < 1) {
            showToast("请选择需要绑定的地址");
            return;
        }
        abc.deleteCharAt(abc.length() - 1);
        // Sends the ids with the mid of getUser_2(); the activity finishes only on success.
        send(Api.userApi().BindAddressCard("BindAddressCard", abc.toString(), BaseApplication.getInstance().getUser_2().getMid()), true,
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        showToast(baseModelBean.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Click handler bound through ButterKnife for the clear, into-address and bind views.
     */
    @OnClick({R.id.clear, R.id.into_address, R.id.bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clearing resets the input, the result list and phoneUse together, so no stale
                // member can be used for binding afterwards.
                input.setText(null);
                addressBeans.clear();
                addressAdapter.notifyDataSetChanged();
                phoneUse = null;
                break;
            case R.id.into_address:
                //选择确定地址
                getMyAddress();
                break;
            case R.id.bind:
                //绑定地址
                bindAddress();
                break;
        }
    }

    /**
     * 未注册
     */
    private void showUnRegisterDialog() {
        // Not-registered prompt; it cannot be dismissed by tapping outside, so the user has to
        // pick cancel or confirm.
        View viewEdit = View.inflate(context, R.layout.vip_unregister_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_dialog);
        builder.setView(viewEdit);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        viewEdit.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewEdit.findViewById(R.id.comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IP lookup and the image-code download both run asynchronously. The image is
                // delivered on the main thread and showRegisterDialog runs in this same click
                // handler, so codeImageview is already assigned when the image arrives.
                dialog.dismiss();
                getip();
                getImage2();
                showRegisterDialog();
            }
        });
    }

    /**
     * Set only when the IP request succeeds and sent with the SMS code request; it stays null
     * until then.
     */
    private String ip;

    /**
     * Asynchronous GET whose text result is passed through ToolsUtils.StringEncoding into ip.
     * Errors and cancellation are ignored, leaving ip as it was.
     */
    public void getip() {
        RequestParams params = new RequestParams("https://www.shop-api.example/ip.php");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ip = ToolsUtils.StringEncoding(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Reassigned each time the register dialog is built, so the image download and the send-code
     * flow always target the newest dialog.
     */
    private ImageView codeImageview;
    private VerifyCodeUtils codeUtils;

    /**
     * 注册
     */
    private void showRegisterDialog() {
        // Registration dialog; unlike the prompt, it can be cancelled.
        View viewEdit = View.inflate(context, R.layout.vip_register_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_dialog);
        builder.setView(viewEdit);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        viewEdit.findViewById(R.id.comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The fields read here are the phone, the SMS code, the password and the image code
        // (et_code), which is needed before an SMS code can be requested.
        TextView input_phone = viewEdit.findViewById(R.id.input_phone);
        TextView input_code = viewEdit.findViewById(R.id.input_code);
        TextView send_code = viewEdit.findViewById(R.id.send_code);
        TextView input_pass = viewEdit.findViewById(R.id.input_pass);
        EditText et_code = viewEdit.findViewById(R.id.et_code);
        codeImageview = viewEdit.findViewById(R.id.code_imageview);
        // Checks phone, SMS code and password in that order and stops at the first empty one with
        // its own toast. The dialog is passed on so register can dismiss it after success.
        viewEdit.findViewById(R.id.comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = input_phone.getText().toString().trim();
                String code = input_code.getText().toString().trim();
                String pass = input_pass.getText().toString().trim();
                if (StringUtils.empty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (StringUtils.empty(code)) {
                    showToast("请输入手机验证码");
                    return;
                }
                if (StringUtils.empty(pass)) {
                    showToast("请输入密码");
                    return;
                }
                verifyCode(dialog, code, phone, pass);
            }
        });
        // The onStart callback reads the phone and image code at that moment and calls sendCode;
        // within this file, sendCode is reached only this way.
        codeUtils = new VerifyCodeUtils(context, new VerifyCodeUtils.OnVerifyLiensener() {
            @Override
            public void onStart() {
                String phone = input_phone.getText().toString().trim();
                String verCode = et_code.getText().toString().trim();
                sendCode(phone, verCode);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Binds the send-code view to codeUtils; sendCode calls codeUtils.stop() on failure.
        codeUtils.setTextView(send_code);
        // Checks that phone and image code are filled in and that the phone matches
        // StringUtils.isPhoneNO before calling codeUtils.start().
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = input_phone.getText().toString().trim();
                String verCode = et_code.getText().toString().trim();
                if (StringUtils.empty(phone)) {
                    showToast("请填写手机号");
                    return;
                }
                if (StringUtils.empty(verCode)) {
                    showToast("请填写图形验证码");
                    return;
                }
                if (!StringUtils.isPhoneNO(phone)) {
                    showToast("手机号格式错误");
                    return;
                }
                codeUtils.start();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone, String verCode) {
        // Repeats the phone checks because sendCode takes its arguments from the callback rather
        // than from this click handler.
        if (StringUtils.empty(phone)) {
            showToast("请填写手机号");
            return;
        }
        if (!StringUtils.isPhoneNO(phone)) {
            showToast("手机号格式错误");
            return;
        }

        // Sends the phone, the image code, the ip looked up earlier and the city id.
        send(Api.userApi().GetCode("GetTelCode", phone, verCode, ip, BaseApplication.getInstance().getCityid()),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        showToast(baseModelBean.getMsg());
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        showToast(msg);
                        // Stops codeUtils when the request fails.
                        codeUtils.stop();
                    }
                });
    }

    /**
     * Downloads the image code on a new thread, reads the response body into a byte array, and
     * shows it in codeImageview on the main thread.
     */
    private void getImage2() {
        Api.userApi().downIMGCODE().subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .map(new Function<InputStream, byte[]>() {
                    @Override
                    public byte[] apply(InputStream inputStream) throws Exception {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // Reads in 100-byte chunks until read returns -1. For example, a 250-byte
                        // body arrives as reads of 100, 100 and 50, and the output array holds all
                        // 250 bytes.
                        byte[] buf = new byte[100];
                        int ch = -1;
                        byte[] data = new byte[0];
                        // A read failure is swallowed and the empty array is returned; both
                        // streams are closed in the finally block either way.
                        try {
                            while ((ch = inputStream.read(buf, 0, buf.length)) > 0) {
                                outputStream.write(buf, 0, ch);
                            }
                            data = outputStream.toByteArray();
                        } catch (Exception e) {
                            //读取失败时返回空数组
                        } finally {
                            outputStream.close();
                            inputStream.close();
                        }
                        return data;
                    }
                })
                .onErrorReturn(new Function<Throwable, byte[]>() {
                    @Override
                    public byte[] apply(Throwable throwable) throws Exception {
                        return new byte[0];
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {

                        try {
                            // Memory and disk caching are turned off so each download shows the
                            // freshly fetched image rather than a cached one.
                            RequestOptions options = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                            // The download may finish after the screen has closed, and Glide
                            // rejects loads for a destroyed activity, so the load is skipped in
                            // that case.
                            if (VipNewAddressActivity.isDestroy(context)) {
                                return;
                            }
                            Glide.with((Activity) context).applyDefaultRequestOptions(options).load(bytes).into(codeImageview);

                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new IOException(e.getMessage(), e);
                        }
                    }
                });
    }

    /**
     * Returns true for a null activity, one that is finishing, or, on API 17 and above where
     * isDestroyed exists, one that has been destroyed.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证验证码
     */
    private void verifyCode(AlertDialog dialog, String code, String phone, String pwd) {
        if (StringUtils.empty(code)) {
            ToolsUtils.showToast(context, "请输入验证码");
            return;
        }
        send(Api.userApi().CheckVerCode("CheckVerCode", code, phone), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                closeDialog();
                try {
                    // A JSON parse failure here is only logged, and registration goes ahead.
                    new JSONObject(baseModelBean.getMsg()).getString("equipment");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                register(dialog, code, phone, pwd);
            }

            @Override
            public void onFail(int status, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Latest "longitude_latitude" string from the location callback, or null before the first fix.
     */
    private String position;

    /**
     * 注册
     */
    private void register(AlertDialog dialog, String code, String phone, String pwd) {
        send(Api.userApi().UserRegion("UserRegion", phone, pwd, code,
                BaseApplication.getInstance().getCityid(), "2", position), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                closeDialog();
                showToast("注册成功");
                dialog.dismiss();
                getAddress(input.getText().toString().trim());
            }

            @Override
            public void onFail(int status, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Holds the user's own addresses for the bottom dialog, kept apart from the search results in
     * addressBeans.
     */
    private List<AddressBean> myaddressbeans = new ArrayList<>();

    /**
     * Loads the addresses belonging to getUser_2()'s mid in the current city, replaces
     * myaddressbeans in place, then opens the dialog. On failure only a toast is shown.
     */
    private void getMyAddress() {
        send(Api.userApi().GetMyAddress("GetMyAddress", BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid()), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                closeDialog();
                myaddressbeans.clear();
                myaddressbeans.addAll(baseModelBean.getListData("msg", AddressBean.class));
                showmMyAddress();
            }

            @Override
            public void onFail(int status, String msg) {
                closeDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Bottom sheet listing the user's own addresses for binding to the searched member.
     */
    private void showmMyAddress() {
        View viewEdit = View.inflate(context, R.layout.vip_address_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogFull);
        builder.setView(viewEdit);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        //设置输入法显示模式
        dialogWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Clearing these flags lets the dialog window take focus and interact with the input
        // method.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialogWindow.setBackgroundDrawable(null);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.pop_anim_bottom);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width matches the display. The content is measured before layout: if it is shorter than
        // 70% of the screen height the dialog is stretched to that height, otherwise the height is
        // left as it is. For example, on a 2000-pixel screen mh is 1400, so 900-pixel content gets
        // a height of 1400, while 1600-pixel content is left unchanged.
        lp.width = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
        int[] wh = ViewUtils.unDisplayViewSize(viewEdit);
        int mh = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getHeight() * 0.7);
        if (wh[1] < mh) {
            lp.height = mh;
        }
        dialogWindow.setAttributes(lp);

        // Giving focus to the root view keeps it away from any field inside, which works with
        // STATE_HIDDEN to keep the keyboard closed when the dialog opens.
        viewEdit.setFocusable(true);
        viewEdit.setFocusableInTouchMode(true);
        viewEdit.requestFocus();

        TextView bind = viewEdit.findViewById(R.id.comfirm);
        RecyclerView address_list = viewEdit.findViewById(R.id.address_list);
        // A local adapter that hides the field of the same name and works over myaddressbeans;
        // selections are stored on those beans.
        VipNewAddressAdapter addressAdapter = new VipNewAddressAdapter(context, myaddressbeans, new RecyclerViewItemClickHelp<AddressBean>() {
            @Override
            public void onItemClick(int position, int type, AddressBean adaType) {

            }

            @Override
            public void onViewClick(int viewId, AddressBean adaType) {

            }
        });
        address_list.setNestedScrollingEnabled(false);
        address_list.setLayoutManager(new LinearLayoutManager(context));
        address_list.setAdapter(addressAdapter);
        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //绑定
                bindMyAddressToUser(dialog);
            }
        });
    }

    /**
     * Member returned by the last successful search; it is null after a failed search, after
     * clear, or before any search.
     */
    private User phoneUse;

    /**
     * Requires a searched member. It joins the selected own-address ids the same way bindAddress
     * does and sends them with phoneUse's mid. On success it dismisses the dialog and finishes the
     * screen.
     */
    private void bindMyAddressToUser(AlertDialog dialog) {
        if (phoneUse == null) {
            showToast("请重新搜索用户");
            return;
        }
        StringBuffer abc = new StringBuffer();
        for (AddressBean newAddressBean : myaddressbeans) {
            if (newAddressBean.isSelect()) {
                abc.append(newAddressBean.getId() + ",");
            }
        }
        if (abc.length() < 1) {
            showToast("请选择需要绑定的地址");
            return;
        }
        abc.deleteCharAt(abc.length() - 1);
        send(Api.userApi().BandNewAddress("BandNewAddress", abc.toString(),
                phoneUse.getMid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                closeDialog();
                dialog.dismiss();
                showToast(baseModelBean.getMsg());
                finish();
            }

            @Override
            public void onFail(int status, String msg) {
                closeDialog();
                showToast(msg);
            }
        });
    }
}
