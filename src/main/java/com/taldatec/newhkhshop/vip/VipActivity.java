/*
 * Shows the user's water-order card screen and routes QR scans from it to the bind, recharge or
 * card-options screens. On every resume getVipData asks the server for the card; any success sets
 * hasVIP and stores url, cardNum, cardInfoBeans and waterCount, then bindView and getCardInfo
 * redraw the page, while any failure clears hasVIP. Clicks either show the saved QR code or start
 * a scan through jumpToCode, and each path first checks runtime permissions, resuming from
 * onRequestPermissionsResult once they are granted. onActivityResult routes the scanned text by
 * comparing it with url and hasVIP, and an EventBus Integer 404 closes the screen.
 */
package com.taldatec.newhkhshop.vip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.SweepCodeActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.bean.VipCardInfo;
import com.taldatec.newhkhshop.bean.VipCardItem;
import com.taldatec.newhkhshop.bean.VipUserCardInfoBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity {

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
    @BindView(R.id.codeimg)
    ImageView codeimg;
    @BindView(R.id.bindbtn)
    Button bindbtn;
    private User user;
    /**
     * Written only by the getVipData callbacks; bindView, onViewClicked and onActivityResult all
     * branch on it.
     */
    private boolean hasVIP = false;
    /**
     * The server's msg field: shown and saved as the QR code, and compared with scan results to
     * recognise the user's own card.
     */
    private String url;
    private ShowVipQRCodePop showCodeDialog;
    @BindView(R.id.cardlayout)
    LinearLayout cardlayout;
    @BindView(R.id.bindlayout)
    LinearLayout bindlayout;
    /**
     * Filled from the msg2 list of the reply and forwarded, together with cardNum and waterCount,
     * to the next screen after a scan.
     */
    private List<VipUserCardInfoBean> cardInfoBeans;
    private String cardNum;
    private String waterCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_vip);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context, toolbar);
        tvTitle.setText("我的订水卡");
        // Read once here; getVipData and the QR save both call methods on it.
        user = BaseApplication.getInstance().getUser_2();
        showCodeDialog = new ShowVipQRCodePop();
        // Stays disabled until the first server reply, because both callbacks enable it, so no
        // scan can start before hasVIP matches the server.
        bindbtn.setEnabled(false);
        //按钮点击事件
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the card state after returning from the bind or
        // recharge screens.
        getVipData();
    }

    /**
     * Each bound call sets a fresh right-title listener, replacing the previous one.
     */
    private void bindView() {
        if (hasVIP) {
            codeimg.setImageResource(R.mipmap.vip_bangding_pic);
            bindbtn.setText("扫码购买");
            bindlayout.setVisibility(View.VISIBLE);
            tvTitleRight.setText("地址管理");
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(VipAddressActivity.class);
                }
            });

        } else {
            codeimg.setImageResource(R.mipmap.vip_weibangding_pic);
            bindbtn.setText("扫码绑定订水卡");
            bindlayout.setVisibility(View.GONE);
            tvTitleRight.setVisibility(View.GONE);
        }
    }

    private void getVipData() {
        send(Api.userApi().ShowCardQRCode("ShowCardQRCode",
                user.getMid(),
                BaseApplication.getInstance().getCityid(),
                user.getType())
                , true, new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean response) {

                        bindbtn.setEnabled(true);
                        showLogE(GsonUtil.getInstance().toString(response));
                        // Any successful reply counts as bound and any failure, including a
                        // network error, as unbound.
                        hasVIP = true;
                        // bindView reads only hasVIP, so it may run before the fields below are
                        // set.
                        bindView();
                        url = response.getMsg();
                        cardNum = response.getMsg1();
                        cardInfoBeans = response.getListData("msg2", VipUserCardInfoBean.class);
                        waterCount = response.getMsg3();
                        // Must come after the assignments above, since it reads cardNum,
                        // waterCount and cardInfoBeans.
                        getCardInfo(cardlayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        bindbtn.setEnabled(true);
                        hasVIP = false;
                        bindView();
                    }
                });
    }


    /**
     * Tapping the code image while bound opens the QR dialog; every other tap, including bindbtn
     * in both states, starts a scan.
     */
    @OnClick({R.id.codeimg, R.id.bindbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeimg://二维码
                if (hasVIP) {
                    //已经绑定二维码
                    showCodeDialog.showCodeDialog(context, url, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If storage permission is missing, checkPermission requests it and
                            // returns false, and the save is retried in
                            // onRequestPermissionsResult.
                            if (checkPermission()) {
                                showCodeDialog.saveQRCode(context, url, user.getUserName());
                            }
                        }
                    });
                } else {
                    //没绑定二维码
                    jumpToCode();
                }

                break;
            case R.id.bindbtn://绑定按钮
                //扫码绑定
                if (hasVIP) {
                    //已经绑定二维码
                    jumpToCode();
                } else {
                    //没绑定二维码
                    jumpToCode();
                }
                break;
        }
    }

    /**
     * Flattens the tickets of every card bean into VipCardItem entries, then rebuilds the layout
     * as a card-number row, a water row and one row per ticket; for example, a ticket with count
     * "3" shows "x3". Each count must be a decimal integer string, since Integer.parseInt throws
     * otherwise. Rows whose text StringUtils.empty reports as empty are inflated but never added.
     */
    private void getCardInfo(ViewGroup cardlayout) {
        VipCardInfo vipCardInfo = new VipCardInfo();
        vipCardInfo.setCardId(cardNum);
        vipCardInfo.setWaterCount(waterCount);
        List<VipCardItem> list = new ArrayList<>();
        for (VipUserCardInfoBean vipUserCardInfoBean : cardInfoBeans) {
            List<VipUserCardInfoBean.TicketsBean> ticketBeans = vipUserCardInfoBean.getTickets();
            for (VipUserCardInfoBean.TicketsBean ticketBean : ticketBeans) {
                VipCardItem vipCardItem = new VipCardItem(ticketBean.getTicketname(), Integer.parseInt(ticketBean.getCount()));
                list.add(vipCardItem);
            }
        }
        vipCardInfo.setCardItems(list);
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        cardlayout.removeAllViews();
        View view = View.inflate(context, R.layout.vip_card_info_item, null);
        TextView itemname = view.findViewById(R.id.itemname);
        TextView itemcount = view.findViewById(R.id.itemcount);
        itemname.setText("卡号");
        itemcount.setText(vipCardInfo.getCardId());
        if (!StringUtils.empty(vipCardInfo.getCardId()))
            cardlayout.addView(view);

        View view2 = View.inflate(context, R.layout.vip_card_info_item, null);
        TextView itemname2 = view2.findViewById(R.id.itemname);
        TextView itemcount2 = view2.findViewById(R.id.itemcount);
        itemname2.setText("水贝");
        itemcount2.setText(vipCardInfo.getWaterCount());
        if (!StringUtils.empty(vipCardInfo.getWaterCount()))
            cardlayout.addView(view2);

        for (VipCardItem item : vipCardInfo.getCardItems()) {
            View view3 = View.inflate(context, R.layout.vip_card_info_item, null);
            TextView itemname3 = view3.findViewById(R.id.itemname);
            TextView itemcount3 = view3.findViewById(R.id.itemcount);
            itemname3.setText(item.getItemName());
            itemcount3.setText("x" + item.getItemCount());
            if (!StringUtils.empty(item.getItemName()))
                cardlayout.addView(view3);
        }
    }

    /**
     * Tells onRequestPermissionsResult that the storage request came from saving the QR code.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;//保存

    /**
     * Below API 23 permissions are granted at install, so it returns true at once.
     */
    private boolean checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            } else
                return true;
        } else
            return true;

    }

    private int REQUEST_CODE_CAPTRUE_ASK_PERMISSIONS = 11;
    /**
     * Requests camera and both storage permissions when either camera or write-storage is missing,
     * and returns false so the caller stops until the result arrives.
     */
    private boolean checkPermissionPacitrue() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int camerpermission=ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || camerpermission!= PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_CAPTRUE_ASK_PERMISSIONS);
                return false;
            } else
                return true;
        } else
            return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each branch re-runs the action that its request interrupted. An empty result array
        // (the request was cancelled) counts as refused.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            boolean isAllgran = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    isAllgran = false;
                    break;
                }
            }
            if (isAllgran) {
                showCodeDialog.saveQRCode(context, url, user.getUserName());
            } else {
                ToolsUtils.showToast(context, "请开启存储权限");
            }
        } else if (requestCode == REQUEST_CODE_CAPTRUE_ASK_PERMISSIONS) {
            boolean isAllgran = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    isAllgran = false;
                    break;
                }
            }
            if (isAllgran) {
                jumpToCode();
            } else {
                ToolsUtils.showToast(context, "请开启相机和存储权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts the ZXing scan through SweepCodeActivity for QR codes only, on camera id 0 without a
     * beep; the result comes back in onActivityResult under request code 101. Without permissions,
     * nothing starts here and the request result calls this method again.
     */
    private void jumpToCode() {
        if(checkPermissionPacitrue()){
            new IntentIntegrator(this)
                    .setCaptureActivity(SweepCodeActivity.class)
                    .setRequestCode(101)
                    .setPrompt("")
                    .setDesiredBarcodeFormats("QR_CODE")
                    // 设置前置或后置摄像头
                    .setCameraId(0)
                    // TRUE: 开启声音. FALSE: 关闭声音
                    .setBeepEnabled(false)
                    //识别结果是否以图片的形式返回
                    .setBarcodeImageEnabled(true)
                    .initiateScan();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 must match the request code set in jumpToCode.
        if (resultCode == RESULT_OK && requestCode == 101) {// 扫码的返回
            String resultStr = data.getStringExtra("SCAN_RESULT");

            Log.e(TAG, resultStr);
            // Scanning the user's own code opens the card options; any other code goes to recharge
            // when bound or to card confirmation when not. The ccardId extra carries the user's
            // own url and cardId the scanned text.
            if (resultStr.equals(url)) {
                //查看二维码信息
                Intent intent = new Intent(context, VipScanOptionsActivity.class);
                intent.putExtra("ccardId", url);
                intent.putExtra("cardId", resultStr);
                intent.putExtra("cardNum", cardNum);
                // The cast needs the list returned by getListData to be Serializable at runtime.
                intent.putExtra("cardList", (Serializable) cardInfoBeans);
                intent.putExtra("water", waterCount);
                startActivity(intent);
            } else {
                if (hasVIP) {
                    //去兑换vip
                    Intent intent = new Intent(context, RechargeVipActivity.class);
                    intent.putExtra("ccardId", url);
                    intent.putExtra("cardId", resultStr);
                    intent.putExtra("cardNum", cardNum);
                    intent.putExtra("cardList", (Serializable) cardInfoBeans);
                    intent.putExtra("water", waterCount);
                    startActivity(intent);
                } else {
                    //去绑定vip
                    Intent intent = new Intent(context, ComfrimCardInfoActivity.class);
                    intent.putExtra("cardId", resultStr);
                    startActivity(intent);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread; the value 404 closes this screen and every other Integer is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Integer type) {
        if (type == 404) {
            finish();
        }
    }
}
