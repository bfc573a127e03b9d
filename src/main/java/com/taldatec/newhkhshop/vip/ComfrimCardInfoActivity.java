/*
 * Shows the card behind the "cardId" intent extra next to the logged-in user's avatar, name and
 * phone, and lets the user bind it. onCreate reads the user from BaseApplication and the card id
 * into fields, then getCardInfo() asks the ShowCardAssets endpoint for the card's rows. On success
 * the rows are stored in infoBeans and getCardInfo(ViewGroup) rebuilds cardlayout from them.
 * Tapping bindbtn calls bindCard, which sends BindActivityCard with the same card id and, on
 * success, passes the returned lists and the msg2 value to VipBindSuccessActivity. A failure in
 * either request shows the server message and closes the screen.
 */
package com.taldatec.newhkhshop.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class ComfrimCardInfoActivity extends BaseActivity {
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
    @BindView(R.id.cardlayout)
    LinearLayout cardlayout;
    @BindView(R.id.bindlayout)
    LinearLayout bindlayout;
    @BindView(R.id.bindbtn)
    Button bindbtn;
    /**
     * Logged-in user, read once in onCreate. Its mid goes into the bind request, and its avatar,
     * name and tel fill the header.
     */
    private User user;
    /**
     * Holds the ShowCardAssets rows once they arrive; getCardInfo(ViewGroup) tests it with isEmpty
     * before reading the first row.
     */
    private List<VipCardInfoBean> infoBeans;
    /**
     * Card id from the "cardId" extra. It is used to look the card up, to bind it, and is passed
     * on to the success screen.
     */
    private String cardId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comfrim_cardinfo_vip);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context,toolbar);
        tvTitle.setText("订水卡绑定");
        user= BaseApplication.getInstance().getUser_2();
        cardId=getIntent().getStringExtra("cardId");
        GlideUtil.loadCirImageCenterCrop(context,user.getHeadUrl(),useravatar);
        username.setText(user.getUserName());
        userid.setText(user.getTel());
        // Assigned before the request is sent, so the field already holds a list while the
        // response is pending.
        infoBeans=new ArrayList<>();
        getCardInfo();
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getCardInfo() {
        // Asks ShowCardAssets for this card's rows; each row carries the card number, an item name
        // and its maximum count.
        send(Api.userApi().ShowCardAssets("ShowCardAssets",cardId), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // Rows are read from the "msg" key of the response before the layout is rebuilt.
                infoBeans=baseModelBean.getListData("msg",VipCardInfoBean.class);
                getCardInfo(cardlayout);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failed lookup leaves nothing to bind, so the screen closes after showing the
                // server message.
                ToolsUtils.showToast(context,errMsg);
                finish();
            }
        });
    }

    /**
     * Rebuilds vg from infoBeans: one card-number row from the first bean, then one row per bean
     * with its name and "x"+count. For example, beans A/maxnum 2 and B/maxnum 5 with cardnum C1
     * give the rows C1, A x2 and B x5.
     */
    private void getCardInfo(ViewGroup vg){
        // An empty result means there is no card data, so the user is told and the screen closes
        // before get(0) is reached.
        if (infoBeans.isEmpty()) {
            ToolsUtils.showToast(context,"订水卡信息错误");
            finish();
            return;
        }
        VipCardInfoBean info = infoBeans.get(0);
        VipCardInfo cardInfo =new VipCardInfo();
        cardInfo.setCardId(info.getCardnum());
        List<VipCardItem> items=new ArrayList<>();
        for (VipCardInfoBean info1:infoBeans){
            items.add(new VipCardItem(info1.getComName(),info1.getMaxnum()));
        }
        cardInfo.setCardItems(items);
        // Clears earlier rows so that a repeated call does not stack duplicates.
        vg.removeAllViews();
        View cardIdView= View.inflate(context,R.layout.vip_card_info_item,null);
        TextView cardIdTV = (TextView) cardIdView.findViewById(R.id.itemname);
        TextView cardIdCountTV = (TextView) cardIdView.findViewById(R.id.itemcount);
        cardIdTV.setText("卡号");
        cardIdCountTV.setText(cardInfo.getCardId());
        // The card-number row is added only when the number is non-empty.
        if (!StringUtils.empty(cardInfo.getCardId())) {
            vg.addView(cardIdView);
        }
        for (VipCardItem item: cardInfo.getCardItems()) {
            View itemView= View.inflate(context,R.layout.vip_card_info_item,null);
            TextView itemTV = (TextView) itemView.findViewById(R.id.itemname);
            TextView itemCountTV = (TextView) itemView.findViewById(R.id.itemcount);
            itemTV.setText(item.getItemName());
            itemCountTV.setText("x"+String.valueOf(item.getItemCount()));
            // Rows with an empty name are inflated but skipped, so they never show.
            if (StringUtils.empty(item.getItemName())){
                continue;
            }
            vg.addView(itemView);
        }
    }

    @OnClick(R.id.bindbtn)
    public void onViewClicked() {
        // The bind is sent with a null password.
        bindCard(null);
    }

    private void bindCard(String passWord) {
        // Binds the card for the user's mid and the current city id. The last argument is "1"
        // here, while RechargeVipActivity sends "0" or "1" depending on the button pressed.
        send(Api.userApi().BindActivityCard("BindActivityCard", user.getMid(), cardId,passWord,
                BaseApplication.getInstance().getCityid(),"1"), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // The success screen gets the card id, the "msg" card rows, the "msg1" user-card
                // list and the msg2 value under "water".
                Intent intent=new Intent(context, VipBindSuccessActivity.class);
                intent.putExtra("cardId",cardId);
                ArrayList<VipCardInfoBean> arrayList=
                        (ArrayList<VipCardInfoBean>) baseModelBean.getListData("msg",VipCardInfoBean.class);
                String water=baseModelBean.getMsg2();
                ArrayList<VipUserCardInfoBean> userCardInfo=
                        (ArrayList<VipUserCardInfoBean>) baseModelBean.getListData("msg1", VipUserCardInfoBean.class);
                intent.putExtra("msg",arrayList);
                intent.putExtra("msg1",userCardInfo);
                intent.putExtra("water",water);
                startActivity(intent);
                // Finishing after startActivity removes this screen, so Back from the success
                // screen does not return to a card that is already bound.
                finish();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToolsUtils.showToast(context,errMsg);
                finish();
            }
        });
    }
}
