/*
 * Shows the result after a water card is bound, using data passed in through intent extras.
 * `getCardInfo` reads a card list, a ticket list and a water count, then fills the card layout
 * with one row per non-empty value. Tapping the QR image opens a popup for the "cardId" extra. Its
 * save button writes the code to storage once storage permission is available, either right away
 * or from `onRequestPermissionsResult` after the user grants it. The bind button posts an event,
 * opens `MainActivity2` and closes this screen.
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

public class VipBindSuccessActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.useravatar)
    ImageView useravatar;
    @BindView(R.id.cardlayout)
    LinearLayout cardlayout;
    @BindView(R.id.bindlayout)
    LinearLayout bindlayout;
    @BindView(R.id.bindbtn)
    Button bindbtn;
    @BindView(R.id.codeimg)
    ImageView codeimg;

    /**
     * These are filled once from the intent in `getCardInfo()`. `getCardInfo(ViewGroup)` reads
     * them and assumes they are non-null.
     */
    private ArrayList<VipCardInfoBean> infoBeans;
    private List<VipUserCardInfoBean> cardInfoBeans;
    private String waterCount;
    private User user;
    private String url;
    /**
     * One popup instance is shared by the click handler and `onRequestPermissionsResult`, so a
     * save can finish after a permission prompt.
     */
    private ShowVipQRCodePop showCodeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_success_vip);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context,toolbar);

        tvTitle.setText("绑定成功");
        user = UserManager.getInstance().readUser();
        // The "cardId" extra is stored as `url` and used as the QR content for both showing and
        // saving.
        url = getIntent().getStringExtra("cardId");
        showCodeDialog = new ShowVipQRCodePop();
        codeimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCodeDialog.showCodeDialog(context, url, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If permission is missing, `checkPermission` starts a prompt and returns
                        // false. The save then happens in `onRequestPermissionsResult`, not here.
                        boolean bl = checkPermission();
                        if (bl) {
                            showCodeDialog.saveQRCode(context, url, user.getUserName());
                        }
                    }
                });
            }
        });
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getCardInfo();
    }


    private void getCardInfo() {
        // Unchecked casts: the sender must put an `ArrayList` of `VipCardInfoBean` under "msg" and
        // a `List` of `VipUserCardInfoBean` under "msg1", or a `ClassCastException` is thrown
        // here.
        infoBeans = (ArrayList<VipCardInfoBean>) getIntent().getExtras().getSerializable("msg");
        cardInfoBeans = (List<VipUserCardInfoBean>) getIntent().getSerializableExtra("msg1");
        waterCount = getIntent().getStringExtra("water");
        getCardInfo(cardlayout);
    }

    /**
     * This value must stay equal to the `case 10` label in `onRequestPermissionsResult`, or
     * granted results will never trigger the save.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;

    /**
     * 检查存储权限
     */
    private boolean checkPermission() {
        // Below API 23, storage permission is granted at install, so the method returns true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                this.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS
                );
                // Returning false tells the caller to wait for the result callback instead of
                // saving now.
                return false;
            }
            return true;
        }

        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10:
                // An empty result array, as when the prompt is interrupted, counts as denied.
                // Otherwise a single denied entry fails the whole check: for example, [GRANTED,
                // DENIED] gives false.
                boolean Permission = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if ((grantResult == (PackageManager.PERMISSION_DENIED))) {
                        Permission = false;
                        break;
                    }
                }
                if (Permission) {
                    //有权限处理
                    showCodeDialog.saveQRCode(context, url, user.getUserName());
                } else {
                    //没有权限处理
                    ToolsUtils.showToast(context, "请开启存储权限");
                }
                break;
            default:
                break;

        }
        // The call is passed up for every request code, so the base class also receives the
        // result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Only the first card's number is used. Tickets from every user card are flattened in order
     * into one item list: for example, two cards with 2 and 1 tickets give three ticket rows after
     * the card-number and water rows.
     */
    private void getCardInfo(ViewGroup viewGroup) {

        VipCardInfoBean cardInfoBean = infoBeans.get(0);
        VipCardInfo cardInfo = new VipCardInfo();
        cardInfo.setCardId(cardInfoBean.getCardnum());
        List<VipCardItem> itemList = new ArrayList<>();
        for (VipUserCardInfoBean vipUserCardInfoBean : cardInfoBeans) {
            List<VipUserCardInfoBean.TicketsBean> ticketsBeans = vipUserCardInfoBean.getTickets();
            for (VipUserCardInfoBean.TicketsBean ticketsBean : ticketsBeans) {
                VipCardItem cardItem = new VipCardItem(ticketsBean.getTicketname(),
                        Integer.parseInt(ticketsBean.getCount()));
                itemList.add(cardItem);
            }
        }
        cardInfo.setCardItems(itemList);

        // Clearing first means another call rebuilds the rows instead of stacking duplicates.
        viewGroup.removeAllViews();
        //订水卡卡号
        View v = View.inflate(context, R.layout.vip_card_info_item, null);
        TextView itemName = v.findViewById(R.id.itemname);
        TextView itemCount = v.findViewById(R.id.itemcount);
        itemName.setText("卡号");
        itemCount.setText(cardInfo.getCardId());
        // Every row is inflated and filled, but only rows with a non-empty value are attached.
        // Rows with an empty card number or water count are simply left out.
        if (!StringUtils.empty(cardInfo.getCardId())) {
            viewGroup.addView(v);
        }

        //水贝
        View v1 = View.inflate(context, R.layout.vip_card_info_item, null);
        TextView itemName1 = v1.findViewById(R.id.itemname);
        TextView itemCount1 = v1.findViewById(R.id.itemcount);
        itemName1.setText("水贝");
        itemCount1.setText(waterCount);
        if (!StringUtils.empty(waterCount)) {
            viewGroup.addView(v1);
        }

        for (VipCardItem vipCardItem : cardInfo.getCardItems()) {
            View view = View.inflate(context, R.layout.vip_card_info_item, null);
            TextView itemName2 = view.findViewById(R.id.itemname);
            TextView itemCount2 = view.findViewById(R.id.itemcount);
            itemName2.setText(vipCardItem.getItemName());
            // The count is shown with an "x" prefix, so a count of 3 reads "x3". A row is skipped
            // only when its name is empty.
            itemCount2.setText("x" + vipCardItem.getItemCount());
            if (!StringUtils.empty(vipCardItem.getItemName())) {
                viewGroup.addView(view);
            }
        }
    }

    /**
     * Posts the integer 404 on the default `EventBus` before leaving. It then opens
     * `MainActivity2` with "type" set to "3" and finishes, so back does not return to this screen.
     */
    @OnClick(R.id.bindbtn)
    public void onViewClicked() {
        //发送信息,跳转
        EventBus.getDefault().post(404);
        Intent intent = new Intent(context, MainActivity2.class);
        intent.putExtra("type", "3");
        startActivity(intent);
        finish();

    }
}
