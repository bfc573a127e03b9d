/*
 * Option menu opened after a card code is scanned. It forwards the card extras it received
 * (ccardId, cardId, cardNum, cardList, water) unchanged to VipScanOwneActivity or
 * BuyWaterCoinActivity, or goes home to MainActivity2 with type "3". On every onResume it fetches
 * the user's info and shows the water coin and deduction counts, showing "0" when a value is
 * empty. Opening MyWaterCoinActivity passes the coin count as currently displayed, which is
 * whatever the last successful fetch wrote.
 */
package com.taldatec.newhkhshop.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.taldatec.newhkhshop.activity.BuyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.DeductionCouponActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.MyWaterCoinActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.MySelfBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.io.Serializable;

/**
 * 扫描二维码-选项
 */
public class VipScanOptionsActivity extends BaseActivity {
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
    @BindView(R.id.water_coin_count)
    TextView waterCoinCount;
    @BindView(R.id.deduction_count)
    TextView deductionCount;
    @BindView(R.id.tobuywater)
    RelativeLayout tobuywater;
    @BindView(R.id.tobuyticket)
    RelativeLayout tobuyticket;
    @BindView(R.id.tohome)
    RelativeLayout tohome;
    
    /**
     * Passed through without checks; a missing extra is null here and is forwarded as null.
     */
    private String ccardId;
    private String cardId;
    private String cardNum;
    private Serializable cardList;
    private String water;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_scan_options);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context, toolbar);
        Intent intent = getIntent();
        ccardId = intent.getStringExtra("ccardId");
        cardId = intent.getStringExtra("cardId");
        cardNum = intent.getStringExtra("cardNum");
        // Held as a plain Serializable, with no cast, because it is only passed on to the next
        // screen.
        cardList = intent.getSerializableExtra("cardList");
        water = intent.getStringExtra("water");

        tvTitle.setText("好快活订水卡");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Only this route finishes the screen; the purchase routes keep it on the back stack, so
     * returning triggers onResume and refreshes the counts.
     */
    private void toHome() {
        Intent intent = new Intent(context, MainActivity2.class);
        intent.putExtra("type", "3");
        startActivity(intent);
        finish();
    }

    private void toBuyTicket() {
        Intent intent = new Intent(context, VipScanOwneActivity.class);
        intent.putExtra("ccardId", ccardId);
        intent.putExtra("cardId", cardId);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("cardList", cardList);
        intent.putExtra("water", water);
        startActivity(intent);
    }

    private void toBuyCoin() {
        Intent intent = new Intent(context, BuyWaterCoinActivity.class);
        intent.putExtra("ccardId", ccardId);
        intent.putExtra("cardId", cardId);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("cardList", cardList);
        intent.putExtra("water", water);
        startActivity(intent);
    }


    /**
     * One handler covers five ids and dispatches on view id; water_coin_layout and
     * deduction_layout have no bound fields but must still exist in the layout.
     */
    @OnClick({R.id.tohome, R.id.tobuyticket, R.id.tobuywater, R.id.water_coin_layout, R.id.deduction_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tohome:
                toHome();
                break;
            case R.id.tobuyticket:
                toBuyTicket();
                break;
            case R.id.tobuywater:
                toBuyCoin();
                break;
            case R.id.water_coin_layout:
                Intent intent = new Intent(context, MyWaterCoinActivity.class);
                // Before the first fetch succeeds, this is the text the layout started with.
                intent.putExtra("sbcount", waterCoinCount.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.deduction_layout:
                startActivity(new Intent(context, DeductionCouponActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including after returning from a purchase screen, so the
        // counts reflect any change.
        getMyInfo();
    }

    private void getMyInfo() {
        // The member id and city id are read from BaseApplication at the moment of the call.
        send(Api.userApi().GetMyInfo("GetMyInfo", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid()), false
                , new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // Uses only the first element of the "msg" list; an empty list throws
                        // here.
                        MySelfBean selfBean = (MySelfBean) bean.getListData("msg", MySelfBean.class).get(0);
                        String waterCount = selfBean.getSbcn();
                        // Concatenating with "" turns the value into text whatever its type.
                        String deductionCountStr = selfBean.getDkcn()+"";

                        if(!StringUtils.empty(waterCount))
                            waterCoinCount.setText(waterCount);
                        else
                            waterCoinCount.setText("0"); //显示0

                        if(!StringUtils.empty(deductionCountStr))
                            deductionCount.setText(deductionCountStr);
                        else
                            deductionCount.setText("0"); //显示0
                    }

                    // On failure nothing is updated, so the previous counts stay on screen.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }
}
