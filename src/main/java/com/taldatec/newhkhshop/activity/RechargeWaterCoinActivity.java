/*
 * Builds the recharge screen from the kept user. onCreate fills the account and phone rows, copies
 * the typed coin count into the money row and asks the server for the member's card. The buy
 * button checks the count, has the server create an order, and opens PayTypeActivity with that
 * order's amount and trade code under request code 666. When any child screen returns RESULT_OK,
 * this screen passes RESULT_OK to its own caller and closes. The user field is read once in
 * onCreate, and both server calls use it.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.taldatec.newhkhshop.bean.RechangeWaterBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * 水贝充值: the member's account, phone and water card, a count of water coins (1 水贝 = 1 元) and
 * the order that pays for them, paid in PayTypeActivity (type "3") as in BuyWaterCoinActivity.
 */
public class RechargeWaterCoinActivity extends BaseActivity {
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
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_bangdingphone)
    TextView tvBangdingphone;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.cardlayout)
    LinearLayout cardlayout;
    @BindView(R.id.tv_shuibicount)
    EditText tvShuibicount;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.bindbtn)
    Button bindbtn;
    /**
     * Read once in onCreate from UserManager. getCard and onViewClicked take the member id and
     * type from it, so both need onCreate to have run first.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_recharge_water_coin);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("水贝充值");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This same user object fills the account and phone rows now and supplies the member id
        // for both requests later.
        user = UserManager.getInstance().readUser();
        tvZhanghao.setText(user.getUserName());
        tvBangdingphone.setText(user.getTel());
        tvShuibicount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The money row shows the typed count unchanged after a ¥ sign, so typing 25 shows
                // ¥25. Clearing the box clears the row instead of leaving a bare ¥.
                tvMoney.setText(StringUtils.empty(s.toString()) ? "" : "¥" + s);
            }
        });
        // Called after user is set, because the card request needs its mid and type.
        getCard();
    }

    /**
     * The card row shows only for a member with a water card; any failure means no card, as in
     * VipActivity.
     */
    private void getCard() {
        // The row is hidden before the request, so it appears only once onSuccess fires. onFail
        // leaves it hidden.
        cardlayout.setVisibility(View.GONE);
        send(Api.userApi().ShowCardQRCode("ShowCardQRCode", user.getMid(), BaseApplication.getInstance().getCityid(),
                user.getType()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean response) {
                cardlayout.setVisibility(View.VISIBLE);
                // The card number shown in the row is msg1 of the response.
                tvCardnum.setText(response.getMsg1());
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    @OnClick(R.id.bindbtn)
    public void onViewClicked() {
        String num = ViewUtils.getText(tvShuibicount);
        // Empty input, or a count of 0 or less, is refused with a toast before any request is
        // made. The count goes to the server as the typed string, not as the parsed int.
        if (StringUtils.empty(num) || Integer.parseInt(num) <= 0) {
            showToast("请输入需要购买的水贝数量");
            return;
        }
        // The server builds the order from city, member id and count. Its msg payload is read back
        // as a RechangeWaterBean.
        send(Api.waterApi().rechangeWater("RechangeWaterMoney", BaseApplication.getInstance().getCityid(), user.getMid(), num),
                true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean getModel) {
                RechangeWaterBean bean = getModel.getData("msg", RechangeWaterBean.class);
                Intent intent = new Intent(context, PayTypeActivity.class);
                // The amount comes from the server's order, not from the typed count, and is
                // passed on as a String.
                intent.putExtra("money", "" + bean.getOrderMoney());
                intent.putExtra("ordercode", bean.getTradCode());
                // The same trade code is sent as both ordercode and oid.
                intent.putExtra("oid", bean.getTradCode());
                intent.putExtra("type", "3");
                intent.putExtra("url", "");
                // url is sent empty and timeout is fixed, so only the server's amount and trade
                // code differ between orders.
                intent.putExtra("timeout", "20500116153444");
                // onActivityResult below looks only at the result code, not at this request code.
                startActivityForResult(intent, 666);
            }

            @Override
            public void onFail(int code, String message) {
                // On a server failure its message is shown, and no pay screen opens.
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of RESULT_OK closes this screen and reports RESULT_OK to its caller. Any other
        // result, such as backing out of payment, leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
