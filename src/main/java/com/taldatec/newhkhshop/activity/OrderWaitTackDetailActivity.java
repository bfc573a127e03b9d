/*
 * Shows the details of one order awaiting receipt, fetched by the id passed in as the "oid" extra.
 * onCreate binds the views, sets up the goods list with its adapter and calls getData. getData
 * requests the order and stores it in detailBean, and it calls refrushUI to fill the screen only
 * when the response holds both a bean and an order list. onRestart repeats the fetch, so the
 * screen reloads whenever the user comes back to it. Item clicks from the adapter either open a
 * confirmation dialog that marks the item on the server, or open LogisticsActivity for items in
 * phase 1 or 2.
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
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货订单详情
 */
public class OrderWaitTackDetailActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;//返回
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;//标题
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.name)
    TextView name;//联系人
    @BindView(R.id.phone)
    TextView phone;//联系人手机号
    @BindView(R.id.address)
    TextView address;//配送地址
    @BindView(R.id.store)
    TextView store;//商家地址
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//商品列表
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;//赠品layout
    @BindView(R.id.order_no)
    TextView orderNo;//单号
    @BindView(R.id.order_date)
    TextView orderDate;//创建日期
    @BindView(R.id.order_pay_date)
    TextView orderPayDate;//支付日期
    @BindView(R.id.order_pay_way)
    TextView orderPayWay;//支付方式
    @BindView(R.id.order_post_way)
    TextView orderPostWay;//配送方式
    @BindView(R.id.postage)
    TextView postage;//邮费
    @BindView(R.id.money)
    TextView money;//优惠
    @BindView(R.id.goods_money)
    TextView goodsMoney;//商品金额
    @BindView(R.id.reality_pay)
    TextView realityPay;//实付款
    @BindView(R.id.kp_des)
    TextView kpDes;//开票
    @BindView(R.id.urgent)
    TextView urgent;
    @BindView(R.id.customer_service)
    TextView customerService;//客服
    @BindView(R.id.controll_layout)
    LinearLayout controllLayout;//操作按钮layout

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.jifen_pay_text)
    TextView jifenPayText;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;


    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;


    @BindView(R.id.ticket_youhui_layout)
    LinearLayout ticketYouhuiLayout;//优惠券layout
    @BindView(R.id.pay_suibi_count)
    TextView paySuibiCount;
    @BindView(R.id.yuan_fuhao)
    TextView yuanFuhao;

    /**
     * Order id from the launching intent; sent unchanged with every detail request.
     */
    private String oid;
    /**
     * The list instance handed to detailAdapter at construction; refrushUI refills this same
     * instance.
     */
    private List<OrderDetailListBean> detailListBeans;
    private OrderDetailAdapter detailAdapter;
    /**
     * Last successful response; it stays null until the first request returns, so refrushUI may
     * only run after getData has checked it.
     */
    private OrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because bind looks the annotated views
        // up in it.
        setContentView(R.layout.me_activity_orde_wait_tack);
        ButterKnife.bind(this);

        ViewUtils.setStateBar(this, toolbar);

        tvTitle.setText("待收货详情");
        oid = getIntent().getStringExtra("oid");
        detailListBeans = new ArrayList<>();
        // The adapter reports clicks by view id; only the reminder id and the status id are
        // handled.
        detailAdapter = new OrderDetailAdapter(context, detailListBeans, new RecyclerViewItemClickHelp<OrderDetailListBean>() {
            @Override
            public void onItemClick(int viewId, int position, OrderDetailListBean t) {
                switch (viewId){
                    case R.id.cuidan://催单
                        urgeOrder(t);
                        break;
                    case R.id.order_status://查看物流
                        // Only phases "1" and "2" open the tracking screen, and other phases
                        // ignore the click; a null phase would throw here.
                        if(t.getOrderPhase().equals("1")||t.getOrderPhase().equals("2")){
                            Intent logisticsIntent=new Intent(context,LogisticsActivity.class);
                            // The item id is passed as a string under the "sid" key.
                            logisticsIntent.putExtra("sid",""+t.getId());
                            startActivity(logisticsIntent);
                        }
                        break;
                }
            }

            @Override
            public void onViewClick(int position, OrderDetailListBean t) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 4, getResources().getColor(R.color.color_no_006)));
        recyclerView.setAdapter(detailAdapter);
        // Called last so the adapter and list are ready before a response can reach refrushUI.
        getData();
    }


    @OnClick({R.id.ibtn_back,R.id.customer_service,R.id.urgent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the screen.
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.customer_service:
                break;
        }
    }

    /**
     * 显示数据到Ui
     */
    private void refrushUI() {
        // An empty store name hides the store row; a non-empty name only sets its text.
        if (StringUtils.empty(detailBean.getStoreName())) {
            store.setVisibility(View.GONE);
        } else {
            store.setText(detailBean.getStoreName());
        }

        orderPayWay.setText(detailBean.getPayway());
        orderPostWay.setText(detailBean.getPsType());

        name.setText(detailBean.getContactName());//联系人
        phone.setText(detailBean.getContactTel());//联系人
        // Location and address are joined with no separator; when the location is empty, the whole
        // contact block is hidden below.
        address.setText(detailBean.getLocation() + detailBean.getAddress());//配送地址
        if (StringUtils.empty(detailBean.getLocation())) {
            name.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        }
        orderDate.setText(detailBean.getCreatTime());//创建时间
        orderPayDate.setText(detailBean.getPayTime());//支付时间
        orderPostWay.setText(detailBean.getPsType());
        postage.setText("¥" + detailBean.getFright());//运费

        detailListBeans.clear();
        // getData has already ensured that the order list is non-null before this runs.
        detailListBeans.addAll(detailBean.getOrderlist());
        detailAdapter.notifyDataSetChanged();


        // Each discount string is scaled to whole cents with Math.round before summing, so small
        // float errors in the parts do not add up. For example, zfyh "1.5" and yhqyh "2", with the
        // rest "0", give 150 + 200 = 350 cents, shown as "¥3.5". Every field must parse as a
        // number, or parseFloat throws.
        float zfyh = Math.round(Float.parseFloat(detailBean.getZfyh()) * 100);//支付优惠
        float yhqyh = Math.round(Float.parseFloat(detailBean.getYhqyh()) * 100);//使用的优惠券优惠
        float dkqyh = Math.round(Float.parseFloat(detailBean.getDkqyh()) * 100);
        float jfyh = Math.round(Float.parseFloat(detailBean.getJfyh()) * 100);//积分抵现
        float dzyh = Math.round(Float.parseFloat(detailBean.getDzyh()) * 100);
        float youhui = zfyh + yhqyh + dkqyh + jfyh + dzyh;
        money.setText("¥" + youhui / 100);//优惠金额

        // totalMoney is the amount after discounts, so the goods total below is rebuilt by adding
        // the discounts back. For example, totalMoney "20" with 350 cents of discounts gives 2000
        // + 350 = 2350, shown as "¥23.5".
        float price = Math.round(Float.parseFloat(detailBean.getTotalMoney()) * 100);//商品总额
        //判断是否由积分参与
        if (StringUtils.empty(detailBean.getIntegral())) {
            float money = youhui + price;
            goodsMoney.setText("¥" + money / 100 + "");//商品总价


            jifenPayText.setVisibility(View.GONE);
        } else {
            // An integral of "100" parses to 100.0, so the goods total reads "100.0积分    ¥23.5". A
            // zero or negative value adds no points text and leaves jifenPayText as it was.
            float integralMoney = Float.parseFloat(detailBean.getIntegral());
            StringBuffer buffer = new StringBuffer();
            if (integralMoney > 0) {
                buffer.append(integralMoney + "积分    ");
                jifenPayText.setText(integralMoney + "积分");
                jifenPayText.setVisibility(View.VISIBLE);
            }
            float money = youhui + price;
            buffer.append("¥" + money / 100 + "");
            goodsMoney.setText(buffer.toString());//商品总价
        }

        // Pay way status "2" shows the raw total in paySuibiCount with no currency suffix; every
        // other status shows it in realityPay followed by 元. Both text views are set in either
        // branch, and only their visibility differs.
        if (detailBean.getPaywaystatus().equals("2")) {
            realityPay.setText(detailBean.getTotalMoney());
            realityPay.setVisibility(View.GONE);
            paySuibiCount.setVisibility(View.VISIBLE);
            paySuibiCount.setText(detailBean.getTotalMoney());
        } else {
            realityPay.setText(detailBean.getTotalMoney() + "元");//实付款
            realityPay.setVisibility(View.VISIBLE);
            paySuibiCount.setVisibility(View.GONE);
            paySuibiCount.setText(detailBean.getTotalMoney());
        }


        // Exact, case-sensitive match: only "False" means no invoice, and any other value,
        // including "false", shows the invoice text.
        if (detailBean.getIskp().equals("False")) {
            kpDes.setText("不开发票");
        } else {
            kpDes.setText("开发票");
        }

        List<GiftBean> giftBeans = detailBean.getGift();
        // A null or empty gift list hides the section and clears any earlier rows.
        if (giftBeans != null && !giftBeans.isEmpty()) {
            giftLayout.setVisibility(View.VISIBLE);
            // Cleared before adding, so a reload from onRestart does not append the gifts a second
            // time.
            giftLayout.removeAllViews();
            for (GiftBean giftBean : giftBeans) {
                // One row is inflated per gift, showing its name and a count prefixed by X.
                View view = View.inflate(OrderWaitTackDetailActivity.this, R.layout.me_activity_order_pay_detail_gift_item, null);
                TextView giftName = (TextView) view.findViewById(R.id.giftname);
                TextView giftCount = (TextView) view.findViewById(R.id.tv_count);
                giftName.setText("赠品：" + giftBean.getComName());
                giftCount.setText("X" + giftBean.getNums());
                giftLayout.addView(view);
            }
        } else {
            giftLayout.setVisibility(View.GONE);
            giftLayout.removeAllViews();
        }
    }

    private void getData() {
        // The request pairs the application's current city id with oid.
        send(Api.orderApi().GetOrderDetail("GetOrderDetail", BaseApplication.getInstance().getCityid(), oid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean response) {
                detailBean = response.getData("msg", OrderDetailBean.class);
                // A missing bean or order list closes the screen before refrushUI, which reads the
                // order list without a check.
                if(detailBean==null||detailBean.getOrderlist()==null){
                    ToolsUtils.showToast(context, "订单信息有误，请稍后再试");
                    finish();
                    return;
                }
                refrushUI();//刷新数据到UI
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // On failure only a toast is shown, and the views keep whatever the last
                // successful load put there.
                showToast(errMsg);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, for example from LogisticsActivity, so the details shown are current.
        getData();
    }

    /**
     * 催单
     *
     * @param model 要催的订单
     */
    private void urgeOrder(final OrderDetailListBean model) {
        // Asks for confirmation first: the request is sent only from the positive button, and the
        // negative button just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示!").setMessage("您确定要催单?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the logged-in member id, the item id as a string and the flag "1".
                        send(Api.orderApi().OrderMark("OrderMark",
                                BaseApplication.getInstance().getUser_2().getMid(),
                                model.getId() + "",
                                "1"), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean response) {
                                showToast(response.getMsg());
                                // The item is updated locally and the list redrawn, without
                                // fetching the whole order again.
                                model.setIsCui("0");
                                detailAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(int errCode, String errMsg) {
                                showToast(errMsg);
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
