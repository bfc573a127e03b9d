/*
 * Shows two card summaries for the user: yetcardlayout is drawn from intent extras, and
 * waitcardlayout is fetched from ShowCardAssets for the "cardId" extra. A QR image can be opened
 * in a dialog and saved. onCreate reads the "cardId", "ccardId", "cardNum", "cardList" and "water"
 * extras into fields before either layout is filled. Both buttons send BindActivityCard for the
 * "cardId" value; they differ only in the last argument and in which success screen opens, and the
 * recharge-and-rebind button is hidden unless the user's type is "0". Saving the QR code goes
 * through a storage permission check, and when permission is granted later,
 * onRequestPermissionsResult performs the save.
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

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.bean.VipCardInfo;
import com.taldatec.newhkhshop.bean.VipCardInfoBean;
import com.taldatec.newhkhshop.bean.VipCardItem;
import com.taldatec.newhkhshop.bean.VipUserCardInfoBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RechargeVipActivity extends BaseActivity {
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
    CircleImageView useravatar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.codeimg)
    ImageView codeimg;
    @BindView(R.id.yetcardlayout)
    LinearLayout yetcardlayout;
    @BindView(R.id.waitcardlayout)
    LinearLayout waitcardlayout;
    @BindView(R.id.only_recharge)
    Button onlyRecharge;
    @BindView(R.id.rechargeandrebind)
    Button rechargeandrebind;
    private User user;
    /**
     * User-card list from the "cardList" extra; the tickets of each entry become the item rows in
     * yetcardlayout.
     */
    private List<VipUserCardInfoBean> cardInfoBeans;
    /**
     * cardNum fills the card-number row in yetcardlayout. cUrl is the QR content that is shown and
     * saved, and it is sent to the recharge success screen. waterCount fills the water row.
     */
    private String cardNum,cUrl,waterCount;
    /**
     * Created once in onCreate and reused both to show the code and to save it.
     */
    private ShowVipQRCodePop showCodeDialog;
    /**
     * The "cardId" extra: it is looked up for waitcardlayout and sent in every bind request.
     */
    private String url;
    /**
     * Matched in onRequestPermissionsResult to tell this storage request apart from others.
     */
    private int REQUEST_CODE_ASK_PERMISSIONS = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_vip);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context, toolbar);
        tvTitle.setText("扫码购买");
        user = BaseApplication.getInstance().getUser_2();
        url = getIntent().getStringExtra("cardId");
        cUrl =getIntent().getStringExtra("ccardId");
        cardNum=getIntent().getStringExtra("cardNum");
        cardInfoBeans= (List<VipUserCardInfoBean>) getIntent().getSerializableExtra("cardList");
        waterCount=getIntent().getStringExtra("water");
        // Only users whose type is "0" keep the recharge-and-rebind button.
        if (!user.getType().equals("0")){
            rechargeandrebind.setVisibility(View.GONE);
        }
        // Must exist before any click reaches onViewClicked or the permission callback, because
        // both use it.
        showCodeDialog = new ShowVipQRCodePop();
        // Only waitcardlayout needs a network request; createCardShowInfo draws entirely from
        // extras already read above.
        getCardInfo(url,waitcardlayout);
        createCardShowInfo();
        GlideUtil.loadCirImageCenterCrop(context, user.getHeadUrl(), useravatar);
        username.setText(user.getUserName());
        userid.setText(user.getTel());
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unlike the lookup in ComfrimCardInfoActivity, an empty result is not an error here:
     * waitcardlayout is simply left unchanged.
     */
    private void getCardInfo(final String cardId, final ViewGroup vg) {
        send(Api.userApi().ShowCardAssets("ShowCardAssets", cardId), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                ArrayList<VipCardInfoBean> infoBeans=baseModelBean.getListData("msg",VipCardInfoBean.class);
                if (!infoBeans.isEmpty()) {
                    getCardInfo(vg,infoBeans);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToolsUtils.showToast(context, errMsg);
                finish();
            }
        });
    }

    /**
     * Same layout rule as the other card view: a card-number row from the first bean, then one
     * "x"+count row per bean, skipping empty names. Callers must pass a non-empty list because
     * get(0) is read first.
     */
    private void getCardInfo(ViewGroup vg, List<VipCardInfoBean> infoBeans){
        VipCardInfoBean info = infoBeans.get(0);
        VipCardInfo cardInfo =new VipCardInfo();
        cardInfo.setCardId(info.getCardnum());
        List<VipCardItem> items=new ArrayList<>();
        for (VipCardInfoBean info1:infoBeans){
            items.add(new VipCardItem(info1.getComName(),info1.getMaxnum()));
        }
        cardInfo.setCardItems(items);
        vg.removeAllViews();
        View cardIdView= View.inflate(context,R.layout.vip_card_info_item,null);
        TextView cardIdTV = (TextView) cardIdView.findViewById(R.id.itemname);
        TextView cardIdCountTV = (TextView) cardIdView.findViewById(R.id.itemcount);
        cardIdTV.setText("卡号");
        cardIdCountTV.setText(cardInfo.getCardId());
        if (!StringUtils.empty(cardInfo.getCardId())) {
            vg.addView(cardIdView);
        }
        for (VipCardItem item: cardInfo.getCardItems()) {
            View itemView= View.inflate(context,R.layout.vip_card_info_item,null);
            TextView itemTV = (TextView) itemView.findViewById(R.id.itemname);
            TextView itemCountTV = (TextView) itemView.findViewById(R.id.itemcount);
            itemTV.setText(item.getItemName());
            itemCountTV.setText("x"+String.valueOf(item.getItemCount()));
            if (StringUtils.empty(item.getItemName())){
                continue;
            }
            vg.addView(itemView);
        }
    }

    /**
     * Flattens every ticket of every user-card entry into one item list, then fills yetcardlayout
     * with a card-number row, a water row and one row per ticket. For example, tickets T1 with
     * count "3" and T2 with count "1" give the rows T1 x3 and T2 x1 after the card and water rows.
     */
    private void createCardShowInfo() {
        VipCardInfo info =new VipCardInfo();
        info.setCardId(cardNum);
        List<VipCardItem> items=new ArrayList<>();
        for(VipUserCardInfoBean infoBean:cardInfoBeans){
            for(VipUserCardInfoBean.TicketsBean infoBean1:infoBean.getTickets()){
                // Ticket counts arrive as strings and are parsed to int here; a non-numeric count
                // throws NumberFormatException.
                items.add(new VipCardItem(infoBean1.getTicketname(),Integer.parseInt(infoBean1.getCount())));
            }
        }
        info.setCardItems(items);
        yetcardlayout.removeAllViews();
        View cardIdView= View.inflate(context,R.layout.vip_card_info_item,null);
        TextView cardIdTV = (TextView) cardIdView.findViewById(R.id.itemname);
        TextView cardIdCountTV = (TextView) cardIdView.findViewById(R.id.itemcount);
        cardIdTV.setText("卡号");
        cardIdCountTV.setText(info.getCardId());
        if (!StringUtils.empty(info.getCardId())) {
            yetcardlayout.addView(cardIdView);
        }
        View waterIdView= View.inflate(context,R.layout.vip_card_info_item,null);
        TextView waterIdTV = (TextView) waterIdView.findViewById(R.id.itemname);
        TextView waterIdCountTV = (TextView) waterIdView.findViewById(R.id.itemcount);
        waterIdTV.setText("水贝");
        waterIdCountTV.setText(waterCount);
        // The water row appears only when the "water" extra is non-empty.
        if (!StringUtils.empty(waterCount)) {
            yetcardlayout.addView(waterIdView);
        }
        for (VipCardItem item: info.getCardItems()) {
            View itemView= View.inflate(context,R.layout.vip_card_info_item,null);
            TextView itemTV = (TextView) itemView.findViewById(R.id.itemname);
            TextView itemCountTV = (TextView) itemView.findViewById(R.id.itemcount);
            itemTV.setText(item.getItemName());
            itemCountTV.setText("x"+String.valueOf(item.getItemCount()));
            if (StringUtils.empty(item.getItemName())){
                continue;
            }
            yetcardlayout.addView(itemView);
        }
    }

    /**
     * One handler serves three views; the clicked view is passed in, and its id selects the
     * branch.
     */
    @OnClick({R.id.codeimg, R.id.only_recharge,R.id.rechargeandrebind})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.codeimg:
                // The dialog shows cUrl. Its save action checks permission first; if a request has
                // to be made, the save runs later from onRequestPermissionsResult instead.
                showCodeDialog.showCodeDialog(context, cUrl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkPermission()){
                            showCodeDialog.saveQRCode(context,cUrl,user.getUserName());
                        }
                    }
                });
                break;
            case R.id.only_recharge:
                showPassDialog(1);
                break;
            case R.id.rechargeandrebind:
                showPassDialog(2);
                break;
        }
    }

    /**
     * Returns true when the save may go ahead now. From API 23, a missing write permission starts
     * a request for write and read storage and returns false, leaving the save to the result
     * callback; earlier versions grant permissions at install, so it returns true.
     */
    private boolean checkPermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }else{
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Starts false for an empty result array, which is what a cancelled request delivers,
            // so only a non-empty and fully granted result leads to a save.
            boolean isPermissionGranted = grantResults.length > 0;
            // A single denial, of either read or write, is enough to block the save.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            if (isPermissionGranted) {
                showCodeDialog.saveQRCode(context,cUrl,user.getUserName());
            } else {
                ToolsUtils.showToast(context,"请开启存储权限");
            }
        }
        // Passed on to the base class for every request code, including this one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPassDialog(final int rechargeType){// rechargeType 1为只是充值  2为重新绑定
        // Type 1 sends "0" as the last bind argument and type 2 sends "1"; the password is null in
        // both cases.
        bindCard(null,rechargeType,rechargeType==1?"0":"1");
    }

    /**
     * Both success branches forward the same three response values. They differ in the target
     * screen and the card id passed along: cUrl for a recharge, url for a rebind.
     */
    private void bindCard(String passWord, final int type, String s) {
        send(Api.userApi().BindActivityCard("BindActivityCard", user.getMid(), url,passWord,
                BaseApplication.getInstance().getCityid(),s), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                ArrayList<VipCardInfoBean> arrayList=
                        (ArrayList<VipCardInfoBean>) baseModelBean.getListData("msg",VipCardInfoBean.class);
                String water=baseModelBean.getMsg2();
                ArrayList<VipUserCardInfoBean> userCardInfo=
                        (ArrayList<VipUserCardInfoBean>) baseModelBean.getListData("msg1", VipUserCardInfoBean.class);
                // type is the rechargeType from showPassDialog, so 1 here comes from the
                // only_recharge button.
                if (type==1){
                    Intent intent=new Intent(context, VipRechargeSuccessActivity.class);
                    intent.putExtra("cardId",cUrl);
                    intent.putExtra("msg",arrayList);
                    intent.putExtra("msg1",userCardInfo);
                    intent.putExtra("water",water);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent=new Intent(context, VipBindSuccessActivity.class);
                    intent.putExtra("cardId",url);
                    intent.putExtra("msg",arrayList);
                    intent.putExtra("msg1",userCardInfo);
                    intent.putExtra("water",water);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToolsUtils.showToast(context, errMsg);
                // Any failure closes the screen after the message, so the user must reopen it to
                // try again.
                finish();
            }
        });
    }
}
