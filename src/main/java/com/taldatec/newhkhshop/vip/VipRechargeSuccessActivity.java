/*
 * Shows the result screen after a VIP card purchase. It reads from the launching Intent the bought
 * card lines ("msg"), the user's ticket lines ("msg1"), a water count ("water") and a code string
 * ("cardId"), and fills two layouts with one row per item. Tapping the code image opens
 * ShowVipQRCodePop, whose save button calls checkPermission. When storage permission still has to
 * be asked for, the save is done later in onRequestPermissionsResult if every result comes back
 * granted. The bind button posts 404 on the default EventBus, opens MainActivity2 with type "3"
 * and closes this screen.
 */
package com.taldatec.newhkhshop.vip;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.bean.VipCardInfo;
import com.taldatec.newhkhshop.bean.VipCardInfoBean;
import com.taldatec.newhkhshop.bean.VipCardItem;
import com.taldatec.newhkhshop.bean.VipUserCardInfoBean;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值成功
 */

public class VipRechargeSuccessActivity extends BaseActivity {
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
    @BindView(R.id.useravatar)
    ImageView useravatar;
    @BindView(R.id.currentlayout)
    LinearLayout currentlayout;
    @BindView(R.id.balancelayout)
    LinearLayout balancelayout;
    @BindView(R.id.bindlayout)
    LinearLayout bindlayout;
    @BindView(R.id.bindbtn)
    Button bindbtn;
    @BindView(R.id.codeimg)
    ImageView codeimg;

    /**
     * Bought card lines; getCardInfo reads element 0, so a null or empty list throws there during
     * onCreate.
     */
    private List<VipCardInfoBean> msg;
    private List<VipUserCardInfoBean> cardInfoBeans;
    private String url;
    private User user;
    private ShowVipQRCodePop showCodeDialog;
    /**
     * Request code that onRequestPermissionsResult matches to decide whether to run the deferred
     * QR save.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;
    private String waterCount;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_recharge_success);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context, toolbar);
        tvTitle.setText("购买成功");
        // The same string is passed to both showCodeDialog and saveQRCode, so the saved image
        // matches the one shown.
        url = getIntent().getStringExtra("cardId");
        // Read once here; its user name labels the saved QR code in both save paths.
        user = UserManager.getInstance().readUser();
        showCodeDialog = new ShowVipQRCodePop();
        codeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCodeDialog.showCodeDialog(context, url, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(checkPermission()){
                            showCodeDialog.saveQRCode(context, url, user.getUserName());
                        }
                    }
                });
            }
        });
        // Unchecked casts: if either extra is absent, getCardInfo or createCardInfo throws a
        // NullPointerException when it iterates the list.
        msg = (List<VipCardInfoBean>)getIntent().getSerializableExtra("msg");
        cardInfoBeans = (List<VipUserCardInfoBean>)getIntent().getSerializableExtra("msg1");
        waterCount = getIntent().getStringExtra("water");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after every extra is read and the views are bound, because both builders read those
        // fields and write into the bound layouts.
        getCardInfo(currentlayout);
        createCardInfo(balancelayout);

    }


    /**
     * On API 23 and above it checks only the write permission but requests both storage
     * permissions, and it returns false so the caller skips saving and leaves it to
     * onRequestPermissionsResult. Below API 23 permissions are granted at install, so it returns
     * true.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Saves only when no requested permission came back denied. An empty grantResults
            // array counts as not granted.
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 用户当前已授权
                showCodeDialog.saveQRCode(context, url, user.getUserName());
            } else {
                // 权限失败
                ToolsUtils.showToast(context, "请开启存储权限");
            }
        }
        // Forwarded for every request code, including other requests that this class does not
        // handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Flattens every ticket of every bean into one VipCardItem, e.g. beans with tickets [A:"2"]
     * and [B:"1", C:"3"] give rows A x2, B x1, C x3. A count that is not an integer makes
     * Integer.parseInt throw NumberFormatException.
     */
    private void createCardInfo(ViewGroup root) {
        VipCardInfo info = new VipCardInfo();
        info.setWaterCount(waterCount);
        List<VipCardItem> items = new ArrayList<>();
        for (VipUserCardInfoBean bean : cardInfoBeans) {
            for (VipUserCardInfoBean.TicketsBean t : bean.getTickets()) {
                items.add(new VipCardItem(t.getTicketname(), Integer.parseInt(t.getCount())));
            }
        }
        info.setCardItems(items);
        // Clears old rows first so a second call does not append duplicates.
        root.removeAllViews();
        View view = View.inflate(context, R.layout.vip_card_info_item, null);

        TextView itemname = view.findViewById(R.id.itemname);
        TextView itemcount = view.findViewById(R.id.itemcount);

        // The water row is always filled but only added when the water count is not empty, e.g.
        // "5" shows 水贝 x5.
        itemname.setText("水贝");
        itemcount.setText("x" + info.getWaterCount());
        if (!StringUtils.empty(info.getWaterCount())) {
            root.addView(view);
        }

        for (VipCardItem item : info.getCardItems()) {
            View itemRoot = View.inflate(context, R.layout.vip_card_info_item, null);

            TextView itemname1 = itemRoot.findViewById(R.id.itemname);
            TextView itemcount1 = itemRoot.findViewById(R.id.itemcount);

            itemname1.setText(item.getItemName());
            itemcount1.setText("x" + item.getItemCount());
            // The row is inflated and filled before the check, then dropped if the item has no
            // name.
            if (StringUtils.empty(item.getItemName()))
                continue;

            root.addView(itemRoot);
        }
    }

    /**
     * The first element supplies the card number, and each element becomes one row of comName and
     * maxnum, e.g. maxnum 3 shows x3. Rows without a name are skipped.
     */
    private void getCardInfo(ViewGroup root){
        VipCardInfoBean bean = msg.get(0);
        VipCardInfo info = new VipCardInfo();
        info.setCardId(bean.getCardnum());

        List<VipCardItem> items = new ArrayList<>();
        for (VipCardInfoBean infoBean : msg) {
            items.add(new VipCardItem(infoBean.getComName(), infoBean.getMaxnum()));
        }

        info.setCardItems(items);
        root.removeAllViews();
        for (VipCardItem item : info.getCardItems()) {
            View view = View.inflate(context, R.layout.vip_card_info_item, null);

            TextView itemname = view.findViewById(R.id.itemname);
            TextView itemcount = view.findViewById(R.id.itemcount);

            itemname.setText(item.getItemName());
            itemcount.setText("x" + item.getItemCount());
            if (StringUtils.empty(item.getItemName()))
                continue;
            root.addView(view);
        }
    }

    @OnClick(R.id.bindbtn)
    public void onViewClicked() {
        // Posts the boxed Integer 404, which reaches subscribers that accept an Integer event.
        EventBus.getDefault().post(404);
        Intent intent = new Intent(context, MainActivity2.class);
        intent.putExtra("type", "3");
        startActivity(intent);
        // Finishing removes this screen, so pressing back from MainActivity2 does not return here.
        finish();
    }
}
