/*
 * Shows the details of one after-sale request. onCreate inflates the layout, binds the annotated
 * view fields through ButterKnife, sets the toolbar title and reads the "oid" extra, then getData
 * asks the order API for the detail. On success the response's "msg" entry becomes detailBean, and
 * refrushUI copies its fields into the views. refrushUI also decides which rows are visible from
 * the service type, the refund channel, the points value and the gift list. refrushUI reads
 * detailBean without a null check, so it is only reached from the success callback.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.GiftBean;
import com.taldatec.newhkhshop.bean.OrderAfterSaleDetailBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAfterSaleDetailActivity extends BaseActivity {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.status_describe)
    TextView statusDescribe;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.apply_reason)
    TextView applyReason;
    @BindView(R.id.return_money)
    TextView returnMoney;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.include)
    ConstraintLayout include;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.pay_suibi_count)
    TextView paySuibiCount;
    @BindView(R.id.payway)
    TextView payway;
    @BindView(R.id.payway_water)
    RelativeLayout paywayWater;
    @BindView(R.id.pay_jifen_count)
    TextView payJifenCount;
    @BindView(R.id.payway_jifen)
    RelativeLayout paywayJifen;
    @BindView(R.id.backlayout)
    LinearLayout backlayout;
    @BindView(R.id.pay_xianjin)
    RelativeLayout payXianjin;
    private List<OrderAfterSaleDetailBean> list = new ArrayList<>();
    /**
     * Order id taken from the launching Intent's "oid" extra and sent with the request in getData;
     * it is null if the extra is absent.
     */
    private String oid;
    /**
     * Set only in getData's success callback; refrushUI depends on it being non-null.
     */
    OrderAfterSaleDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_order_after_sale_detail);
        // Must follow setContentView, because binding looks up every annotated id in the inflated
        // layout and fails if one is missing.
        ButterKnife.bind(this);

        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("售后单详情");

        // oid is read before getData runs because the request carries it.
        oid = getIntent().getStringExtra("oid");
        getData();
    }

    /**
     * Bound to the toolbar back button; it simply closes this screen.
     */
    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills every bound view from detailBean in one pass, setting texts first and then choosing
     * row visibility. Some views are written twice, for example status, where the later write
     * wins.
     */
    private void refrushUI() {
        status.setText(detailBean.getDatalable());
        GlideUtil.loadImageCenterCrop(this, detailBean.getImg(), head);
        goodsName.setText(detailBean.getSaleName());
        specification.setText(detailBean.getPropValues());
        count.setText("X" + detailBean.getNums());
        orderNo.setText("售后单号: " + detailBean.getSorderCode());
        orderDate.setText("申请时间: " + detailBean.getCreatTime());
        // Type 1 is shown as an exchange and hides backlayout; every other type, 2 included, gets
        // the return label and shows backlayout.
        if (detailBean.getType() == 1) {
            serviceType.setText("服务类型: 商品换货");
            backlayout.setVisibility(View.GONE);
        } else {
            serviceType.setText("服务类型: 商品退货");
            backlayout.setVisibility(View.VISIBLE);
        }
        applyReason.setText("申请理由: " + detailBean.getContents());
        name.setText(detailBean.getContact());
        phone.setText(detailBean.getTel());
        address.setText(detailBean.getAddress());
        // jifen stays 0 when canusejf is empty; otherwise the string is parsed, and a non-numeric
        // value makes parseInt throw NumberFormatException.
        int jifen = 0;
        if (!StringUtils.empty(detailBean.getCanusejf())) {
            jifen = Integer.parseInt(detailBean.getCanusejf());
        }
        String payway = detailBean.getPayway();
        // Both rows are reset before the switch, so the cash row is the default. Only case "2"
        // swaps it for paywayWater. A value outside "0" to "3" keeps the cash row but leaves
        // payway's text as it was.
        payXianjin.setVisibility(View.VISIBLE);
        paywayWater.setVisibility(View.GONE);
        switch (payway) {
            case "0":
                this.payway.setText("退回至微信");
                break;
            case "1":
                this.payway.setText("退回至支付宝");
                break;
            case "2":
                payXianjin.setVisibility(View.GONE);
                paywayWater.setVisibility(View.VISIBLE);
                break;
            case "3":
                this.payway.setText("退回至网银");
                break;
        }

        // The same total appears twice: with a ¥ prefix in returnMoney and bare in paySuibiCount,
        // so "25.00" shows as "¥25.00" and "25.00".
        returnMoney.setText("¥" + detailBean.getTotalMoney());
        paySuibiCount.setText(detailBean.getTotalMoney());
        // The points row appears only for a parsed value above zero, so "0" or an empty string
        // hides it.
        if (jifen > 0) {
            paywayJifen.setVisibility(View.VISIBLE);
            payJifenCount.setText(detailBean.getCanusejf() + "积分");
        } else {
            paywayJifen.setVisibility(View.GONE);
        }
        statusDescribe.setText(detailBean.getHistoryContents());

        // Overrides the label set at the top of the method: type 1 shows datalable2, type 2 shows
        // datalable again, and any other type keeps the first datalable.
        if (detailBean.getType() == 1) {
            status.setText(detailBean.getDatalable2());
        } else if (detailBean.getType() == 2) {
            status.setText(detailBean.getDatalable());
        }

        // Each gift inflates one row that is appended to giftLayout without clearing it first;
        // inside the loop the local count shadows the count field. A null or empty list hides the
        // whole section.
        List<GiftBean> msg2 = detailBean.getMsg2();
        if (msg2 != null && !msg2.isEmpty()) {
            giftLayout.setVisibility(View.VISIBLE);
            for (GiftBean giftBean : msg2) {
                View inflate = View.inflate(this, R.layout.me_activity_order_pay_detail_gift_item, null);
                TextView giftname = (TextView) inflate.findViewById(R.id.giftname);
                TextView count = (TextView) inflate.findViewById(R.id.tv_count);
                giftname.setText("赠品:" + giftBean.getComName());
                count.setText("X" + giftBean.getNums());
                giftLayout.addView(inflate);
            }
        } else {
            giftLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the action name, the city id from BaseApplication and oid through send. On success the
     * "msg" entry is read as an OrderAfterSaleDetailBean and rendered. On failure the error text
     * is toasted and the views keep their layout defaults.
     */
    private void getData() {
        send(Api.orderApi().GetRetrunOrderDetail("GetRetrunOrderDetail", BaseApplication.getInstance().getCityid(), oid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                detailBean = bean.getData("msg", OrderAfterSaleDetailBean.class);
                refrushUI();
            }

            @Override
            public void onFail(int code, String error) {
                showToast(error);
            }
        });


    }
}
