/*
 * Shows one unpaid order, identified by the "oid" intent extra, and lets the user cancel it or go
 * on to payment. onCreate prepares an empty list and adapter, then getData requests the order. On
 * success, refrushUI fills the contact, discount, payment and gift views and refills the list the
 * adapter displays. Pay first needs a loaded order; it then collects item image URLs and calls
 * getordercode, which gets a trade code and opens PayTypeActivity. Cancel asks for confirmation
 * before calling the cancel API, and the screen closes after a successful cancel or once payment
 * starts.
 */
package com.taldatec.newhkhshop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.taldatec.newhkhshop.adapter.OrderDetailAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.GiftBean;
import com.taldatec.newhkhshop.bean.OrderDetailBean;
import com.taldatec.newhkhshop.bean.OrderDetailListBean;
import com.taldatec.newhkhshop.bean.PayOrderBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OrderPayDetailActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.kp_des)
    TextView kpDes;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.zf_youhui)
    TextView zfYouhui;
    @BindView(R.id.yhq_youhui)
    TextView yhqYouhui;
    @BindView(R.id.dkq_youhui)
    TextView dkqYouhui;
    @BindView(R.id.dz_youhui)
    TextView dzYouhui;
    @BindView(R.id.integral_dk)
    TextView integralDk;
    @BindView(R.id.duihuan_jifen)
    TextView duihuanJifen;
    @BindView(R.id.jifenduihuan_layout)
    LinearLayout jifenduihuanLayout;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.pay_youhui_layout)
    LinearLayout payYouhuiLayout;
    @BindView(R.id.controll_layout)
    LinearLayout controllLayout;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.view5)
    LinearLayout view5;
    @BindView(R.id.view6)
    View view6;
    private OrderDetailAdapter detailAdapter;
    /**
     * Created once and shared with detailAdapter; refrushUI clears and refills this same instance,
     * so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<OrderDetailListBean> detailListBeans;
    private String oid;
    /**
     * Null until getData succeeds; the pay handler checks it, because the user can tap pay before
     * the response arrives.
     */
    private OrderDetailBean detailBean;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.use_suibi_count)
    TextView useSuibiCount;
    @BindView(R.id.shuibizhifu_layout)
    LinearLayout shuibizhifuLayout;
    @BindView(R.id.use_xianjin_count)
    TextView useXianjinCount;
    @BindView(R.id.xianjinzhifu_layout)
    LinearLayout xianjinzhifuLayout;
    @BindView(R.id.pay_suibi_count)
    TextView paySuibiCount;
    @BindView(R.id.dizhiyouhui_layout)
    LinearLayout dizhiyouhuiLayout;
    @BindView(R.id.youhuiquan_layout)
    LinearLayout youhuiquanLayout;
    @BindView(R.id.dkq_layout)
    LinearLayout dkqLayout;
    @BindView(R.id.ticket_youhui_layout)
    LinearLayout ticketYouhuiLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_orde_pay_detail);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        tvTitle.setText("待支付详情");
        // The same oid is passed to the detail, trade-code and cancel requests; a missing extra
        // leaves it null for all three.
        oid = getIntent().getStringExtra("oid");
        initView();
        getData();
    }

    private void initView() {
        detailListBeans = new ArrayList<>();
        detailAdapter = new OrderDetailAdapter(context, detailListBeans, new RecyclerViewItemClickHelp<OrderDetailListBean>() {
            @Override
            public void onItemClick(int listPosition, int msg2position, OrderDetailListBean bean) {

            }

            @Override
            public void onViewClick(int id, OrderDetailListBean bean) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Stops the list from scrolling on its own, so it moves together with the surrounding
        // screen content.
        recyclerView.setNestedScrollingEnabled(false);
        // Draws a four-unit divider between items, in the color_no_006 color.
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 4, getResources().getColor(R.color.color_no_006)));
        recyclerView.setAdapter(detailAdapter);
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    private void getData() {
        send(Api.orderApi().GetOrderDetail("GetOrderDetail", BaseApplication.getInstance().getCityid(), oid), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // The order is read from the response's "msg" entry.
                detailBean = bean.getData("msg", OrderDetailBean.class);
                // refrushUI dereferences the bean and its order list without checks, so either one
                // being null closes the screen with a toast instead of rendering.
                if(detailBean==null||detailBean.getOrderlist()==null){
                    ToolsUtils.showToast(context,"订单信息有误，请稍后再试");
                    finish();
                    return;
                }
                refrushUI();
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    private void refrushUI() {
        // A blank store name hides the store row; otherwise the row shows the name.
        if (StringUtils.empty(detailBean.getStoreName())) {
            store.setVisibility(View.GONE);
        } else {
            store.setText(detailBean.getStoreName());
        }
        name.setText(detailBean.getContactName());
        phone.setText(detailBean.getContactTel());
        // The address line is location followed by address with no separator; an empty location
        // hides the whole contact block, even when the address itself has text.
        address.setText(detailBean.getLocation()+detailBean.getAddress());
        if(StringUtils.empty(detailBean.getLocation())){
            name.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        }
        postage.setText(detailBean.getFright() + "元");
        zfYouhui.setText("已减" + detailBean.getZfyh() + "元");
        yhqYouhui.setText("已减" + detailBean.getYhqyh() + "元");
        dkqYouhui.setText("已减" + detailBean.getDkqyh() + "元");
        dzYouhui.setText("已减" + detailBean.getDzyh() + "元");
        integralDk.setText("已减" + detailBean.getJfyh() + "元");
        // The points row is shown only for a positive numeric value; for example "0" leaves the
        // row as the layout set it, and "150" shows "150积分". A non-numeric string makes parseFloat
        // throw.
        if (!StringUtils.empty(detailBean.getJfyhs()) && Float.parseFloat(detailBean.getJfyhs()) > 0) {
            duihuanJifen.setText(detailBean.getJfyhs() + "积分");
            jifenduihuanLayout.setVisibility(View.VISIBLE);
        }
        // A pay-way status of exactly "2" shows the points-payment row with the bare total and
        // shows only points in money. Any other value shows the cash row with "元" appended and
        // shows both points and cash in money.
        if(detailBean.getPaywaystatus().equals("2")){
            useSuibiCount.setText(detailBean.getTotalMoney());
            shuibizhifuLayout.setVisibility(View.VISIBLE);
            xianjinzhifuLayout.setVisibility(View.GONE);
            paySuibiCount.setText(detailBean.getTotalMoney());
            paySuibiCount.setVisibility(View.VISIBLE);
            money.setText(detailBean.getIntegral() + "积分");
        }else {
            useXianjinCount.setText(detailBean.getTotalMoney() + "元");
            xianjinzhifuLayout.setVisibility(View.VISIBLE);
            shuibizhifuLayout.setVisibility(View.GONE);
            paySuibiCount.setVisibility(View.GONE);
            money.setText(detailBean.getIntegral() + "积分   " + detailBean.getTotalMoney() + "元");
        }
        // Only the exact string "False" means no invoice; any other value, including "false",
        // shows the invoice text.
        if (detailBean.getIskp().equals("False")) {
            kpDes.setText("不开发票");
        } else {
            kpDes.setText("开发票");
        }
        detailListBeans.clear();
        detailListBeans.addAll(detailBean.getOrderlist());
        detailAdapter.notifyDataSetChanged();
        List<GiftBean> gift = detailBean.getGift();
        // A null or empty gift list hides and clears the block; otherwise the block is emptied
        // first, so repeated refreshes do not duplicate rows, and then rebuilt with one inflated
        // row per gift.
        boolean flag = gift != null;
        if (flag && !gift.isEmpty()) {
            giftLayout.setVisibility(View.VISIBLE);
            giftLayout.removeAllViews();
            for (GiftBean bean : gift) {
                View inflate = View.inflate(this, R.layout.me_activity_order_pay_detail_gift_item, null);
                // This local name hides the name field for the rest of the loop body.
                TextView name = inflate.findViewById(R.id.giftname);
                TextView count = inflate.findViewById(R.id.tv_count);
                name.setText("赠品：" + bean.getComName());
                count.setText("X" + bean.getNums());
                giftLayout.addView(inflate);
            }
        } else {
            giftLayout.setVisibility(View.GONE);
            giftLayout.removeAllViews();
        }
    }

    @OnClick({R.id.cancel, R.id.pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancelOrder(oid);
                break;
            case R.id.pay_now:
                if(detailBean==null){
                    ToolsUtils.showToast(context,"订单信息有误，请稍后再试");
                    break;
                }
                // Appends every item's image URL from each order group, with commas between the
                // items of a group; the result is passed on to PayTypeActivity as "url".
                StringBuffer buffer = new StringBuffer();
                for(int i=0;i<detailBean.getOrderlist().size();i++){
                    for(int j=0;j<detailBean.getOrderlist().get(i).getMsg2().size();j++) {
                        if(j==detailBean.getOrderlist().get(i).getMsg2().size()-1) {
                            buffer.append(detailBean.getOrderlist().get(i).getMsg2().get(j).getImgurl());
                        }else {
                            buffer.append(detailBean.getOrderlist().get(i).getMsg2().get(j).getImgurl() + ",");
                        }
                    }
                }
                // Disabled while the trade-code request runs so repeated taps cannot send it
                // again; both callbacks enable it again.
                payNow.setEnabled(false);
                getordercode(buffer.toString());
                break;
        }
    }

    private void getordercode(final String url) {
        // Asks the server for a trade code for this oid, using the "changeordertrancode" action.
        send(Api.shopcarApi().getOrderCode("changeordertrancode", oid), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                PayOrderBean data = bean.getData("msg", PayOrderBean.class);
                Intent intent = new Intent(getApplicationContext(), PayTypeActivity.class);
                // PayTypeActivity receives the server's total and trade code, type "2", the
                // returned id under both "oid" and "id", the image URLs and the trade info as
                // "timeout".
                intent.putExtra("money", data.getTotalMoney());
                intent.putExtra("ordercode", data.getTradCode());
                intent.putExtra("type","2");
                intent.putExtra("oid",data.getId());
                intent.putExtra("url",url);
                intent.putExtra("timeout",data.getTradinfo());
                intent.putExtra("id",data.getId());
                startActivityForResult(intent, 301);
                payNow.setEnabled(true);
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                payNow.setEnabled(true);
                // Code 2 means the order is already paid, so the screen closes after a notice;
                // every other code shows the server's message and keeps the screen open.
                if(code==0){
                    ToolsUtils.showToast(context,message);
                }else if(code==2){
                    ToolsUtils.showToast(context,"该订单已付款，无需支付");
                    finish();
                }else {
                    ToolsUtils.showToast(context,message);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 301 is handled; result 300 or 302 closes the screen, and any other result
        // leaves it open.
        if(requestCode==301){
            if(resultCode==300){
                finish();
            }else if(resultCode==302){
                finish();
            }
        }
    }

    private void cancelOrder(final String id) {
        // Nothing is sent until the user confirms; the negative button has no listener and only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示!").setMessage("确定取消订单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the current user's member id, the city id and the order id, with
                        // null as the last argument.
                        send(Api.orderApi().CancelOrderInfo("CancelOrderInfo", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), id, null), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean bean) {
                                // Shows the server's message and closes the screen; on failure the
                                // screen stays open with the error message.
                                showToast(bean.getMsg());
                                finish();
                            }

                            @Override
                            public void onFail(int code, String message) {
                                showToast(message);
                            }
                        });
                    }
                }).setNegativeButton("取消", null);
        builder.create().show();
    }
}
