/*
 * Exchanges a ticket card: the user types the card number and password and picks an address on
 * another screen. The exchange button then sends all three together with the member id and the
 * city id. onViewClicked routes the three taps, onActivityResult stores the picked address, and
 * exchange checks the inputs before making the request. On success the screen posts a message and
 * closes. On failure it only shows the server's message.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * 抵扣券--兑换: a ticket card's number and password, and the address the tickets are for.
 */
public class ConversionDeductionActivity extends BaseActivity {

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
    @BindView(R.id.et_cardnum)
    EditText etCardnum;
    @BindView(R.id.et_cardpass)
    EditText etCardpass;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    /**
     * The address chosen in EventAddressActivity, which answers with result 101 and the address
     * as JSON under "address".
     */
    private AddressBean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_conversion_deduction);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it needs the bound toolbar.
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("兑换");
    }

    @OnClick({R.id.ibtn_back, R.id.tv_address, R.id.btn_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_address:
                // Request code 100 is sent, but onActivityResult does not check it; only result
                // code 101 is looked at.
                startActivityForResult(new Intent(context, EventAddressActivity.class), 100);
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any other result, or no data) leaves the earlier address and its text
        // unchanged.
        if (resultCode == 101 && data != null) {
            address = GsonUtil.getInstance().getModel(data.getStringExtra("address"), AddressBean.class);
            tvAddress.setText(address.getContactName() + " " + address.getAddress());
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so the user sees one toast at
     * a time: card number, then password, then address.
     */
    private void exchange() {
        String cardnum = ViewUtils.getText(etCardnum);
        String cardpass = ViewUtils.getText(etCardpass);
        if (StringUtils.empty(cardnum)) {
            showToast("请输入卡号");
            return;
        }
        if (StringUtils.empty(cardpass)) {
            showToast("请输入密码");
            return;
        }
        if (address == null) {
            showToast("请选择收货地址");
            return;
        }
        // The card number and password are sent as typed, together with the stored address's id
        // and the current city id.
        send(Api.eventApi().exchangeCoupon("exchangeCoupon", BaseApplication.getInstance().getUser_2().getMid(),
                cardnum, cardpass, address.getId(), BaseApplication.getInstance().getCityid()), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                showToast(bean.getMsg());
                // DeductionCouponActivity reloads its tab counts on 0x125.
                MessageCenter.pushMessage(0x125);
                // Closes only on success, so a failed exchange keeps the typed card number and
                // password for another try.
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
