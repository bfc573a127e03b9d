/*
 * Shows one cancelled order, picked by the "oid" intent extra. onCreate binds the views and
 * attaches an adapter over an empty list, then calls getData; its success callback stores the
 * parsed detailBean and hands control to refrushUI. refrushUI fills in the address, fee, discount,
 * payment and invoice text, copies the order's items into the list the adapter shares, and
 * rebuilds the gift rows. The delete and buy-again buttons each ask for confirmation before
 * sending a request for the same oid. A successful delete closes the screen, and a successful
 * buy-again opens the cart screen.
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
 * 已取消的订单
 */
public class OrderCancelDetailActivity extends BaseActivity {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.view5)
    LinearLayout view5;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xianjinzhifu_layout)
    LinearLayout xianjinzhifuLayout;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.use_xianjin_count)
    TextView useXianjinCount;
    @BindView(R.id.shuibizhifu_layout)
    LinearLayout shuibizhifuLayout;
    @BindView(R.id.use_suibi_count)
    TextView useSuibiCount;
    @BindView(R.id.pay_suibi_count)
    TextView paySuibiCount;
    @BindView(R.id.zf_youhui)
    TextView zfYouhui;
    @BindView(R.id.pay_youhui_layout)
    LinearLayout payYouhuiLayout;
    @BindView(R.id.youhuiquan_layout)
    LinearLayout youhuiquanLayout;
    @BindView(R.id.yhq_youhui)
    TextView yhqYouhui;
    @BindView(R.id.dizhiyouhui_layout)
    LinearLayout dizhiyouhuiLayout;
    @BindView(R.id.dz_youhui)
    TextView dzYouhui;
    @BindView(R.id.integral_dk)
    TextView integralDk;
    @BindView(R.id.duihuan_jifen)
    TextView duihuanJifen;
    @BindView(R.id.jifenduihuan_layout)
    LinearLayout jifenduihuanLayout;
    @BindView(R.id.dkq_layout)
    LinearLayout dkqLayout;
    @BindView(R.id.dkq_youhui)
    TextView dkqYouhui;
    @BindView(R.id.ticket_youhui_layout)
    LinearLayout ticketYouhuiLayout;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.controll_layout)
    LinearLayout controllLayout;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.kp_des)
    TextView kpDes;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.again_buy)
    TextView againBuy;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;


    /**
     * getStringExtra returns null when the extra is absent, and that value is passed unchanged to
     * the detail, delete and buy-again requests.
     */
    private String oid;
    /**
     * Assigned only in getData's success callback after the null checks pass, so refrushUI can
     * read it without checking again.
     */
    private OrderDetailBean detailBean;
    private OrderDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so later updates clear and refill it in
     * place rather than replacing it.
     */
    private List<OrderDetailListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_order_cancel_detail);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("已取消");
        oid = getIntent().getStringExtra("oid");
        list = new ArrayList<>();
        // Both click callbacks are empty, so tapping an item row or a view inside it has no
        // effect.
        adapter = new OrderDetailAdapter(context, list, new RecyclerViewItemClickHelp<OrderDetailListBean>() {
            @Override
            public void onItemClick(int holderId, int position, OrderDetailListBean s) {

            }

            @Override
            public void onViewClick(int id, OrderDetailListBean o) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 4, getResources().getColor(R.color.color_no_006)));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached, because refrushUI calls notifyDataSetChanged on it.
        getData();
    }


    private void getData() {
        // The request carries the city id held by the application and this order's oid.
        send(Api.orderApi().GetOrderDetail("GetOrderDetail", BaseApplication.getInstance().getCityid(), oid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                detailBean = baseModelBean.getData("msg", OrderDetailBean.class);
                // A missing body or a missing item list shows a toast and closes the screen, so
                // refrushUI never reaches addAll with a null list.
                if (detailBean == null || detailBean.getOrderlist() == null) {
                    ToolsUtils.showToast(context, "订单信息有误，请稍后再试");
                    finish();
                    return;
                }
                refrushUI();
            }

            @Override
            public void onFail(int i, String errorMsg) {
                // On failure only the error text is shown, and the screen keeps the values from
                // its layout.
                showToast(errorMsg);
            }
        });
    }

    private void refrushUI() {
        // An empty store name hides the store view instead of showing blank text.
        if (StringUtils.empty(detailBean.getStoreName())) {
            store.setVisibility(View.GONE);
        } else {
            store.setText(detailBean.getStoreName());
        }
        name.setText(detailBean.getContactName());
        phone.setText(detailBean.getContactTel());
        address.setText(detailBean.getLocation() + detailBean.getAddress());
        // An empty location hides the name, phone and address views together, even if name and
        // phone have values.
        if (StringUtils.empty(detailBean.getLocation())) {
            name.setVisibility(View.GONE);
            phone.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
        }
        // Amounts are shown exactly as the bean returns them, with 元 added, and discounts are
        // prefixed with 已减.
        postage.setText(detailBean.getFright() + "元");
        zfYouhui.setText("已减" + detailBean.getZfyh() + "元");
        yhqYouhui.setText("已减" + detailBean.getYhqyh() + "元");
        dkqYouhui.setText("已减" + detailBean.getDkqyh() + "元");
        dzYouhui.setText("已减" + detailBean.getDzyh() + "元");
        integralDk.setText("已减" + detailBean.getJfyh() + "元");
        // The points-exchange row is made visible only when jfyhs is non-empty and parses to a
        // value above zero. For example, "0" leaves the row unchanged, while "120" shows "120积分".
        if (!StringUtils.empty(detailBean.getJfyhs()) && Float.parseFloat(detailBean.getJfyhs()) > 0) {
            duihuanJifen.setText(detailBean.getJfyhs() + "积分");
            jifenduihuanLayout.setVisibility(View.VISIBLE);
        }
        // A paywaystatus of exactly "2" selects the points-payment layout, which shows the total
        // without a unit in two fields and puts only the points in money. Any other value selects
        // the cash layout, where money joins points and total, for example "50积分   12.5元".
        if (detailBean.getPaywaystatus().equals("2")) {
            useSuibiCount.setText(detailBean.getTotalMoney());
            shuibizhifuLayout.setVisibility(View.VISIBLE);
            xianjinzhifuLayout.setVisibility(View.GONE);
            paySuibiCount.setText(detailBean.getTotalMoney());
            paySuibiCount.setVisibility(View.VISIBLE);
            money.setText(detailBean.getIntegral() + "积分");
        } else {
            useXianjinCount.setText(detailBean.getTotalMoney() + "元");
            xianjinzhifuLayout.setVisibility(View.VISIBLE);
            shuibizhifuLayout.setVisibility(View.GONE);
            paySuibiCount.setVisibility(View.GONE);
            money.setText(detailBean.getIntegral() + "积分" + "   " + detailBean.getTotalMoney() + "元");
        }
        // Clearing before adding keeps the rows from doubling if the detail is loaded again, and
        // notifyDataSetChanged redraws the list from the refilled data.
        list.clear();
        list.addAll(detailBean.getOrderlist());
        adapter.notifyDataSetChanged();
        // The match is case-sensitive against "False", so any other value, including "false",
        // shows 开发票.
        if (detailBean.getIskp().equals("False")) {
            kpDes.setText("不开发票");
        } else {
            kpDes.setText("开发票");
        }
        List<GiftBean> gift = detailBean.getGift();
        // A null gift list is treated like an empty one, and both go to the hiding branch below.
        boolean isHaveGift = gift == null ? false : true;
        if ( isHaveGift&& ( !gift.isEmpty())) {
            giftLayout.setVisibility(View.VISIBLE);
            // Existing gift rows are removed before new ones are added, so a repeat refresh does
            // not stack duplicate rows.
            giftLayout.removeAllViews();
            for (GiftBean s : gift) {
                // Each gift gets its own inflated row: the name is prefixed with 赠品： and the count
                // with X, so nums 2 shows "X2".
                View view = View.inflate(this, R.layout.me_activity_order_pay_detail_gift_item, null);
                TextView giftname = (TextView) view.findViewById(R.id.giftname);
                TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
                giftname.setText("赠品：" + s.getComName());
                tv_count.setText("X" + s.getNums());
                giftLayout.addView(view);

            }
        } else {
            // Leftover rows are cleared along with hiding the container, so no stale gifts stay
            // behind if it is shown again.
            giftLayout.setVisibility(View.GONE);
            giftLayout.removeAllViews();
        }

    }

    // resource ids of the clickable views in the layout
    @OnClick({2131231836, 2131231584, 2131232208, 2131230978, 2131230977, 2131231110, 2131230957, 2131230787})
    public void onViewClicked(View view) {
        // Only the back, delete and buy-again ids have handling here; any other id bound to this
        // handler falls through to default and does nothing.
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
            default:
                break;
        }
    }

    //确认再次购买此订单
    private void buyAgainOrder(final String id) {
        // The request is sent only from the positive button; the negative button has a null
        // listener, so it just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示!").setMessage("确定要以相同配置购买吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The buy-again request also carries the current user's mid, besides the city id
                // and order id used by the other requests.
                send(Api.orderApi().OneMoreOrder("OneMoreOrder", BaseApplication.getInstance().getUser_2().getMid(),BaseApplication.getInstance().getCityid(), id), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        showToast(baseModelBean.getMsg());
                        // 跳转到购物车
                        Intent intent = new Intent(context, ShopCarActivity.class);
                        // The order id goes along to the cart screen, and this screen stays open
                        // beneath it because finish is not called.
                        intent.putExtra("oid", id);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        }).setNegativeButton("取消", null);
        builder.create().show();
    }


    //用户删除订单
    private void deleteOrder(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示!").setMessage("确定要删除该订单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Success shows the server message and closes the screen; failure shows the error
                // and leaves the order on screen.
                send(Api.orderApi().DeleteOrderInfo("DeleteOrderInfo", BaseApplication.getInstance().getCityid(), id), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean baseModelBean) {
                        showToast(baseModelBean.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(int i, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        }).setNegativeButton("取消", null);
        builder.create().show();
    }
}
