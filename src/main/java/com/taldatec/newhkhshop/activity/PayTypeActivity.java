/*
 * Lets the user pick one of three payment channels for an order passed in through the launching
 * intent, starts that payment, and routes to the next screen by the outcome. Tapping pay first
 * fetches bank values from the server and builds the bank parameter string from them, then
 * dispatches on paytype: the WeChat and Alipay paths fetch payment info from the server and hand
 * it to their utilities, while the bank path runs CcbPayPlatform with listener. Outcomes arrive
 * three ways: the bank listener, String codes posted on EventBus, and an order-status query in
 * onRestart. Each handled outcome checks type: for "3" the activity returns a result code to its
 * caller and finishes, otherwise it opens PayFinishActivity or OrderActivity with flag 1.
 */
package com.taldatec.newhkhshop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.hkh.shop.wxapi.WXPayBean;
import com.taldatec.hkh.shop.wxapi.WXPayUtil;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.alipay.AliPayUtil;
import com.taldatec.newhkhshop.alipay.SignUtils;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.UrlTest1;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayTypeActivity extends BaseActivity {

    private static final String TAG = "支付";
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_check1)
    ImageView ivCheck1;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.rl_lzf)
    RelativeLayout rlLzf;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.iv_check3)
    ImageView ivCheck3;


    /**
     * Order values are copied from the launching intent in onCreate. type decides whether outcomes
     * are returned to the caller ("3") or shown by starting another screen, and it must be
     * non-null wherever equals is called on it.
     */
    private String ordercode;
    /**
     * Selected channel: "1" runs getWXPay, "2" runs getaliPay and "3" runs the bank platform. It
     * starts as "1" in onCreate and is changed only by the three row clicks.
     */
    private String paytype;
    private String money;
    private String type;
    private String oid;
    private String url;

    /**
     * Timeout value from the "timeout" extra, passed into the bank parameter string built in pay.
     */
    private String time;


    /**
     * Receives the bank platform's outcome. Only STATUS "Y" or "N" leads anywhere; any other
     * status just shows ERRMSG and leaves the screen open.
     */
    private CcbPayResultListener listener=new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> map) {

            for (Map.Entry<String, String> entry : map.entrySet()) {
            }
            showToast(map.get("ERRMSG"));
            String status = map.get("STATUS");
            if ("Y".equals(status)) {
                // With type "3" the caller gets RESULT_OK instead of the finish screen.
                if(type.equals("3")){
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                Intent intent = new Intent(PayTypeActivity.this, PayFinishActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("oid", oid);
                startActivity(intent);
                finish();
            } else if ("N".equals(status)) {
                // -2 is the code returned to a type "3" caller on every failure or cancel path in
                // this activity.
                if(type.equals("3")){
                    setResult(-2);
                    finish();
                    return;
                }
                Intent intent = new Intent(PayTypeActivity.this, OrderActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onFailed(String s) {
            showToast(s);
            if(type.equals("3")){
                setResult(-2);
                finish();
                return;
            }
            Intent intent = new Intent(PayTypeActivity.this, OrderActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
            finish();
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);

        // Extras are read once, and a missing one leaves its field null.
        money = getIntent().getStringExtra("money");
        ordercode = getIntent().getStringExtra("ordercode");
        type = getIntent().getStringExtra("type");
        oid = getIntent().getStringExtra("oid");
        time = getIntent().getStringExtra("timeout");
        url = getIntent().getStringExtra("url");
        tvTitle.setText("订单支付");
        // Marks the first check icon to match the default paytype "1" set below; ivCheck1 is the
        // icon the rl_weixin row selects in onViewClicked.
        ivCheck1.setImageResource(R.mipmap.icon_xz_h);
        paytype = "1";
        tvPaymoney.setText(money);

        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so no String event is delivered to a destroyed activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives any String posted on the default EventBus, on the main thread, and treats it as a
     * payment result code. Codes other than the five handled below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAliPayMessage(String code){
        if(code.equals("8001")){
            //支付成功
            if(type.equals("3")){
                setResult(RESULT_OK);
                finish();
                return;
            }
            Intent intent = new Intent(PayTypeActivity.this, PayFinishActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("oid", oid);
            startActivity(intent);
            finish();
        }else if(code.equals("8002")){
            //支付失败
            if(type.equals("3")){
                setResult(-2);
                finish();
                return;
            }
            Intent intent = new Intent(PayTypeActivity.this, OrderActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
            finish();
        }else if(code.equals("9001")){
            if(type.equals("3")){
                setResult(-2);
                finish();
                return;
            }
            Intent intent = new Intent(PayTypeActivity.this, PayFinishActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("oid", oid);
            startActivity(intent);
            finish();
        }else if(code.equals("9003")||code.equals("9002")){
            if(type.equals("3")){
                setResult(-2);
                finish();
                return;
            }
            //支付失败
            Intent intent = new Intent(PayTypeActivity.this, OrderActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
            finish();
        }
    }


    /**
     * One handler serves the back button, the pay button and the three channel rows. Each row
     * click sets all three icons, so exactly one shows as selected.
     */
    @OnClick({R.id.ibtn_back, R.id.tv_zhifu, R.id.rl_zhifubao, R.id.rl_weixin,R.id.rl_lzf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                // Leaving asks for confirmation. The negative button passes a null listener, so it
                // only closes the dialog.
                AlertDialog.Builder dialog=new AlertDialog.Builder(context);
                dialog.setTitle("提示");
                dialog.setMessage("您的订单在15分钟内未支付将被取消");
                dialog.setNegativeButton("继续支付",null);
                dialog.setPositiveButton("确认离开",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Types "1" and "2" open the order list and then fall through to
                        // setResult(-1), which equals RESULT_OK. Type "3" returns -2, and any
                        // other type just returns -1.
                        if("1".equals(type)||"2".equals(type)){

                            Intent intent = new Intent(PayTypeActivity.this, OrderActivity.class);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }else if(type.equals("3")){
                            setResult(-2);
                            finish();
                            return;
                        }
                        setResult(-1);
                        finish();
                    }
                });
                dialog.create().show();
                break;
            case R.id.tv_zhifu:
                // Pay always starts with the bank-code request, whichever channel is selected, and
                // pay runs only if that request succeeds.
                getPOSID();
                break;
            case R.id.rl_zhifubao:
                // The rl_zhifubao row highlights ivCheck2 and selects paytype "2".
                ivCheck1.setImageResource(R.mipmap.icon_wxz);
                ivCheck2.setImageResource(R.mipmap.icon_xz_h);
                ivCheck3.setImageResource(R.mipmap.icon_wxz);
                paytype = "2";
                break;
            case R.id.rl_weixin:
                ivCheck1.setImageResource(R.mipmap.icon_xz_h);
                ivCheck2.setImageResource(R.mipmap.icon_wxz);
                ivCheck3.setImageResource(R.mipmap.icon_wxz);
                paytype = "1";
                break;
            case R.id.rl_lzf:
                ivCheck1.setImageResource(R.mipmap.icon_wxz);
                ivCheck2.setImageResource(R.mipmap.icon_wxz);
                ivCheck3.setImageResource(R.mipmap.icon_xz_h);
                paytype = "3";
                break;
        }
    }

    /**
     * Requests getbankcode for the current city and passes the response's msg and msg1 data fields
     * to pay. On failure only a toast is shown and the screen stays open.
     */
    private void getPOSID(){
        send(Api.shopcarApi().getPOSID("getbankcode", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                String s= (String) baseModelBean.getData().get("msg");
                String msg1= (String) baseModelBean.getData().get("msg1");


                pay(s,msg1);
            }

            @Override
            public void onFail(int i, String s) {
                showToast(s);
            }
        });
    }

    private void pay(String s,String s1) {

        UrlTest1 urlTest1 = new UrlTest1();

        // The bank parameter string is built for every channel but only used when paytype is "3".
        // money, ordercode and time come from the intent.
        String params = urlTest1.make(money,ordercode,s, time, s1);
        if ("1".equals(paytype)) {
            getWXPay();
        } else if ("2".equals(paytype)) {
            getaliPay();
        }else if("3".equals(paytype)){
            // Builds the bank payment from this activity, the params string and listener, which
            // receives its result.
            CcbPayPlatform platform = new CcbPayPlatform
                    .Builder()
                    .setActivity(this)
                    .setListener(listener)
                    .setParams(params)
                    .setPayStyle(Platform.PayStyle.APP_OR_H5_PAY)
                    .build();
            platform.pay();
        }
    }


    /**
     * Requests payinfo with the third argument "0" and reads the msg data field as a WXPayBean for
     * WXPayUtil. This callback only starts the payment and routes nowhere on success; on failure
     * the screen closes after the toast.
     */
    private void getWXPay() {
        send(Api.shopcarApi().getWXData("payinfo", ordercode, "0", "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                WXPayBean bean = baseModelBean.getData("msg", WXPayBean.class);
                new WXPayUtil(PayTypeActivity.this).pay(bean);
            }

            @Override
            public void onFail(int i, String s) {
                showToast(s);
                finish();
            }
        });
    }

    /**
     * Makes the same request as getWXPay but with third argument "1". Here the payment string is
     * the response's message rather than a data field, and it goes to AliPayUtil.
     */
    private void getaliPay() {
        send(Api.shopcarApi().getWXData("payinfo",ordercode, "1", "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                String payinfo=baseModelBean.getMsg();
                new AliPayUtil(PayTypeActivity.this).pay(payinfo);

            }

            @Override
            public void onFail(int i, String s) {
                showToast(s);
                finish();
            }
        });
    }

    private void getAlidata() {
        send(Api.shopcarApi().getAliData("getalipaysign", ordercode), new BaseConsumer.ConsumerCallBack() {
            private String payinfo;

            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                payinfo=baseModelBean.getMsg();

                new AliPayUtil(PayTypeActivity.this).pay(payinfo);

            }

            @Override
            public void onFail(int i, String s) {
                showToast(s);
            }
        });

    }

    /**
     * Builds the signed part of a query. Keys are sorted and joined as key=value with & and raw
     * values, the result is signed by SignUtils.sign with rsaKey and rsa2, and the signature is
     * URL-encoded as UTF-8. Example: {b=2, a=1} signs "a=1&b=2" and returns "sign=" plus the
     * encoded signature.
     */
    public String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // key排序
        Collections.sort(keys);

        StringBuilder authInfoBuilder = new StringBuilder();
        // The loop stops before the last key, so no trailing & is added. An empty map makes
        // keys.get(-1) throw.
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            authInfoBuilder.append(buildKeyValue(key, value, false));
            authInfoBuilder.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        authInfoBuilder.append(buildKeyValue(tailKey, tailValue, false));

        String oriSign = SignUtils.sign(authInfoBuilder.toString(), rsaKey, rsa2);
        String encodedSign = "";

        try {
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "sign=" + encodedSign;
    }

    /**
     * Runs each time the activity comes back after being stopped, such as after another app's
     * payment screen, and asks the server for the order status. A successful response routes as
     * paid and a failed one as unpaid; for ordinary types the failure path also sets RESULT_OK
     * before finishing.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        send(Api.shopcarApi().GetOrderStatus("Y",ordercode), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                if(type.equals("3")){
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                Intent intent = new Intent(PayTypeActivity.this, PayFinishActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("oid", oid);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(int i, String s) {
                if(type.equals("3")){
                    setResult(-2);
                    finish();
                    return;
                }
                Intent intent = new Intent(PayTypeActivity.this, OrderActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Joins entries as key=value pairs with &, URL-encoding each value as UTF-8. Keys are not
     * sorted, so their order follows the map's key-set iteration. Example: {a=x y} gives "a=x+y".
     * An empty map throws, as in getSign.
     */
    public String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<String>(map.keySet());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            sb.append(buildKeyValue(key, value, true));
            sb.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        sb.append(buildKeyValue(tailKey, tailValue, true));

        return sb.toString();
    }

    /**
     * Only values are encoded, never keys. If UTF-8 is unsupported, the raw value is appended
     * instead.
     */
    private String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }


    private final String privateKey="YOUR_RSA_PRIVATE_KEY";




}
