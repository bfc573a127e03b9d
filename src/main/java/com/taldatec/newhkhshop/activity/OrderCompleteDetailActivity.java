/*
 * Shows the details of one completed order, identified by the "oid" intent extra, and lets the
 * user delete it or buy the same items again. onCreate binds the views, sets up the item list and
 * adapter, then calls getData; onRestart calls getData again. getData fetches the order, stores it
 * in detailBean when it has an item list, and calls refrushUI to fill every section, so refrushUI
 * only runs after a successful fetch. Delete and buy-again each ask for confirmation in a dialog
 * before sending their request with the same oid.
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

public class OrderCompleteDetailActivity extends BaseActivity {

    /**
     * Adapter for the order's item rows; it is built over the list field, so changes to that list
     * show up after notifyDataSetChanged.
     */
    private OrderDetailAdapter adapter;
    /**
     * Backing list shared with the adapter; refrushUI clears and refills it in place so the
     * adapter keeps the same reference.
     */
    private List<OrderDetailListBean> list;

    /**
     * Order id read from the intent in onCreate; the fetch, delete and buy-again requests all use
     * it.
     */
    private String oid;

    /**
     * Last order detail returned by getData; null until the first successful response, and
     * refrushUI reads all its values from here.
     */
    private OrderDetailBean detailBean;
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.order_pay_way)
    TextView orderPayWay;
    @BindView(R.id.order_pay_date)
    TextView orderPayDate;
    @BindView(R.id.order_post_way)
    TextView orderPostWay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.remission_money)
    TextView remissionMoney;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.again_buy)
    TextView againBuy;
    @BindView(R.id.controll_layout)
    LinearLayout controllLayout;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.kp_des)
    TextView kpDes;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ticket_youhui_layout)
    LinearLayout ticketYouhuiLayout;
    @BindView(R.id.view6)
    View view6;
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
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.pay_suibi_count)
    TextView paySuibiCount;
    @BindView(R.id.jifen_pay_text)
    TextView jifenPayText;
    @BindView(R.id.yuan_fuhao)
    TextView yuanFuhao;
    @BindView(R.id.reality_pay)
    TextView realityPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_order_complet_detail);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("已完成详情");
        oid = getIntent().getStringExtra("oid");
        list = new ArrayList<>();
        // Both item click callbacks are empty, so tapping a row does nothing.
        adapter = new OrderDetailAdapter(context, list, new RecyclerViewItemClickHelp<OrderDetailListBean>() {
            @Override
            public void onViewClick(int position, OrderDetailListBean data) {

            }

            @Override
            public void onItemClick(int position, int type, OrderDetailListBean data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list does not scroll on its own inside its
        // container.
        recyclerView.setNestedScrollingEnabled(false);
        // Vertical divider 4 units high, in the color_no_006 resource color.
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 4, getResources().getColor(R.color.color_no_006)));
        recyclerView.setAdapter(adapter);
        // First load of the order; onRestart repeats it so the page reloads when the user comes
        // back from another screen.
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    /**
     * Dispatches the three bound clicks by view id; delete and buy-again both act on the order id
     * taken from the intent.
     */
    @OnClick({R.id.ibtn_back, R.id.delete, R.id.again_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.delete:
                deleteOrder(oid);
                break;
            case R.id.again_buy:
                buyAgainOrder(oid);
                break;
        }
    }

    /**
     * Copies detailBean into every section of the screen: store, contact, dates, items, discounts,
     * amounts, invoice and gifts.
     */
    private void refrushUI(){
        // An empty store name hides the store line instead of showing blank text.
        if(StringUtils.empty(detailBean.getStoreName())){
            store.setVisibility(View.GONE);
        }else{
            store.setText(detailBean.getStoreName());
        }
        orderPayWay.setText(detailBean.getPayway());
        orderPostWay.setText(detailBean.getPsType());
        name.setText(detailBean.getContactName());
        phone.setText(detailBean.getContactTel());
        // The address line is the location followed directly by the address, with no separator.
        address.setText(detailBean.getLocation() + detailBean.getAddress());
        postage.setText("¥" + detailBean.getFright());

        // An empty location hides the name, phone and address lines together.
        if(StringUtils.empty(detailBean.getLocation())){
            name.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        }

        orderDate.setText(detailBean.getCreatTime());
        orderPayDate.setText(detailBean.getPayTime());
        orderPostWay.setText(detailBean.getPsType());
        list.clear();
        list.addAll(detailBean.getOrderlist());
        adapter.notifyDataSetChanged();

        // Each discount string is scaled to cents and rounded so the sum adds whole cents; e.g.
        // zfyh "1.50" gives 150 and yhqyh "2.00" gives 200; with the other three at "0", totalFee
        // is 350 and the line shows "¥3.5".
        float hfee = Math.round(Float.parseFloat(detailBean.getZfyh())*100);//支付优惠
        float jfee = Math.round(Float.parseFloat(detailBean.getYhqyh())*100);//优惠券优惠
        float djee = Math.round(Float.parseFloat(detailBean.getDkqyh())*100);
        float jfyh = Math.round(Float.parseFloat(detailBean.getJfyh())*100);//积分优惠
        float dzyh = Math.round(Float.parseFloat(detailBean.getDzyh())*100);
        float totalFee = hfee + jfee + djee + jfyh + dzyh;
        remissionMoney.setText("¥" + (totalFee) / 100);

        // The paid total, scaled to cents the same way as the discounts.
        float totalMoney = Math.round(Float.parseFloat(detailBean.getTotalMoney())*100);

        // The goods amount is the paid total plus all discounts: totalMoney "10.00" (1000) with
        // totalFee 350 shows "¥13.5". With no integral value the points label is hidden.
        if (StringUtils.empty(detailBean.getIntegral())) {
            goodsMoney.setText("¥" + (totalFee + totalMoney) / 100);
            jifenPayText.setVisibility(View.GONE);
        } else {
            // With integral "20", jifen is 20.0 and the text becomes "20.0积分    ¥13.5"; a value of
            // zero or below adds no points prefix and leaves the points label as it was.
            float jifen = Float.parseFloat(detailBean.getIntegral());
            StringBuffer sb = new StringBuffer();
            if (jifen > 0) {
                sb.append(jifen + "积分    ");
                jifenPayText.setText(jifen + "积分");
                jifenPayText.setVisibility(View.VISIBLE);
            }
            sb.append("¥" + (totalFee + totalMoney) / 100);
            goodsMoney.setText(sb.toString());
        }

        // paywaystatus 为 "2" 时用 paySuibiCount 显示实付金额
        if (detailBean.getPaywaystatus().equals("2")) {
            realityPay.setText(detailBean.getTotalMoney());
            realityPay.setVisibility(View.GONE);
            paySuibiCount.setVisibility(View.VISIBLE);
            paySuibiCount.setText(detailBean.getTotalMoney());
        } else {
            // Any other pay status shows the total with a 元 suffix in realityPay; paySuibiCount is
            // still filled but hidden.
            realityPay.setText(detailBean.getTotalMoney() + "元");
            realityPay.setVisibility(View.VISIBLE);
            paySuibiCount.setVisibility(View.GONE);
            paySuibiCount.setText(detailBean.getTotalMoney());
        }

        // Only the exact string "False" means no invoice; any other value, including "false",
        // shows 开发票.
        if (detailBean.getIskp().equals("False")) {
            kpDes.setText("不开发票");
        } else {
            kpDes.setText("开发票");
        }

        list.clear();
        list.addAll(detailBean.getOrderlist());
        adapter.notifyDataSetChanged();

        // Gift rows are rebuilt on each refresh. removeAllViews drops rows from an earlier load
        // before one row is inflated per gift, and a null or empty gift list hides the section.
        List<GiftBean> giftBeans = detailBean.getGift();
        boolean showGiftLayout = giftBeans != null;
        if (showGiftLayout && !giftBeans.isEmpty()) {
            giftLayout.setVisibility(View.VISIBLE);
            giftLayout.removeAllViews();
            for (GiftBean gift :
                    giftBeans) {
                // Each row is inflated without a parent, then added; it shows the gift name and
                // the count as "X" followed by the number.
                View view = View.inflate(this, R.layout.me_activity_order_pay_detail_gift_item, null);
                TextView giftname = view.findViewById(R.id.giftname);
                TextView tvCount = view.findViewById(R.id.tv_count);
                giftname.setText("赠品：" + gift.getComName());
                tvCount.setText("X" + gift.getNums());
                giftLayout.addView(view);
            }
        } else {
            giftLayout.setVisibility(View.GONE);
            giftLayout.removeAllViews();
        }
    }

    /**
     * Requests the order detail for the current city and oid; the "msg" part of the response is
     * parsed as an OrderDetailBean.
     */
    private void getData() {
        send(Api.orderApi().GetOrderDetail("GetOrderDetail", BaseApplication.getInstance().getCityid(), oid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                detailBean = model.getData("msg", OrderDetailBean.class);
                // A missing detail or item list counts as bad data: a toast is shown and the
                // screen closes, so refrushUI never sees a null order list.
                if(detailBean == null || detailBean.getOrderlist() == null){
                    ToolsUtils.showToast(context,"订单信息有误，请稍后再试");
                    finish();
                    return;
                }
                refrushUI();
            }

            @Override
            public void onFail(int errCoe, String errMsg) {
                // On failure only the error message is shown, and the screen keeps whatever it
                // displayed before.
                showToast(errMsg);
            }
        });
    }

    /**
     * Asks for confirmation, then sends the delete request; on success it shows the server message
     * and closes the screen. Cancel only dismisses the dialog.
     */
    private void deleteOrder(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示!").setMessage("确定要删除该订单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                send(Api.orderApi().DeleteOrderInfo("DeleteOrderInfo", BaseApplication.getInstance().getCityid(), id), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean model) {
                        showToast(model.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(int errCoe, String errMsg) {
                        showToast(errMsg);
                    }
                });
            }
        }).setNegativeButton("取消", null);
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * After confirmation, sends a reorder request with the current user's mid, the city id and the
     * order id. On success it shows the server message and opens ShopCarActivity with the same
     * oid, leaving this screen open behind it.
     */
    private void buyAgainOrder(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示!").setMessage("确定要以相同配置购买吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                send(Api.orderApi().OneMoreOrder("OneMoreOrder",
                        BaseApplication.getInstance().getUser_2().getMid(),
                        BaseApplication.getInstance().getCityid(), id), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean model) {
                        showToast(model.getMsg());
                        Intent intent = new Intent(context, ShopCarActivity.class);
                        intent.putExtra("oid", id);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int errCoe, String errMsg) {
                        showToast(errMsg);
                    }
                });
            }
        }).setNegativeButton("取消", null);
        AlertDialog ad = builder.create();
        ad.show();
    }

}
