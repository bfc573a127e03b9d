/*
 * Loads the tickets that can be bought for a card, lets the user set quantities, totals the price
 * and places an order that then opens PayTypeActivity. onCreate reads card values from the
 * launching Intent, binds views, wires the list adapter and requests the tickets through getdata.
 * The list datas is shared by the adapter, countPrice and comfrime: item clicks with resId 10 or
 * 11 recompute the total into priceCount, and comfrime sends only rows whose quantity is above
 * zero. A layout listener tracks whether the soft keyboard is up and gives focus back to
 * conentLayout when it closes.
 */
package com.taldatec.newhkhshop.vip;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.PayTypeActivity;
import com.taldatec.newhkhshop.adapter.VipScanOwneAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.VipBuyTrickBean;
import com.taldatec.newhkhshop.bean.VipTrickBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫码购买抵扣券
 */
public class VipScanOwneActivity extends BaseActivity {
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
    @BindView(R.id.content_listview)
    RecyclerView contentListview;
    @BindView(R.id.refrushlaout)
    SmartRefreshLayout refrushlaout;
    @BindView(R.id.heji_text)
    TextView hejiText;
    @BindView(R.id.heji_money)
    TextView hejiMoney;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.jiesuan_layout)
    LinearLayout jiesuanLayout;
    @BindView(R.id.control_layout)
    FrameLayout controlLayout;
    @BindView(R.id.conent_layout)
    LinearLayout conentLayout;
    /**
     * Values read from the launching Intent; cardNum is sent with both the ticket list request and
     * the order request.
     */
    private String ccardId;
    private String cardId;
    private String cardNum;
    private Serializable cardList;
    private String water;
    private VipScanOwneAdapter adapter;
    /**
     * Backing list passed to the adapter; getdata fills it, and countPrice and comfrime read it.
     */
    private List<VipTrickBean> datas;
    // 软键盘是否弹出
    private boolean keyBordShow;
    /**
     * Last total from countPrice; it starts at 0, so comfrime refuses to order until a total above
     * zero has been computed.
     */
    private double priceCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_owne);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the field uses below need it to have run first.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context, toolbar);
        tvTitle.setText("购买抵扣券");
        //接受数据
        Intent intent = getIntent();
        ccardId = intent.getStringExtra("ccardId");
        cardId = intent.getStringExtra("cardId");
        cardNum = intent.getStringExtra("cardNum");
        cardList = intent.getSerializableExtra("cardList");
        water = intent.getStringExtra("water");
        datas = new ArrayList<>();
        // Every callback refreshes the whole list; only resId 10 or 11 also recomputes the total,
        // and any other id leaves priceCount unchanged.
        adapter = new VipScanOwneAdapter(context, datas, new RecyclerViewItemClickHelp<VipTrickBean>() {
            @Override
            public void onViewClick(int position, VipTrickBean itemData) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int resId, int position, VipTrickBean itemData) {
                adapter.notifyDataSetChanged();
                switch (resId) {
                    case 10:
                        countPrice();
                        break;
                    case 11:
                        countPrice();
                        break;
                }
            }

        });
        // Refresh and load-more are turned off, so the list is filled once, by the getdata call
        // below.
        refrushlaout.setEnableLoadMore(false);
        refrushlaout.setEnableRefresh(false);
        refrushlaout.setEnableAutoLoadMore(false);
        contentListview.setLayoutManager(new LinearLayoutManager(context));
        contentListview.setNestedScrollingEnabled(false);
        contentListview.setAdapter(adapter);
        getdata();
        conentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {
								//判断窗口可见区域大小
								Rect r = new Rect();
								//获取窗口的可见区域
								getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
								//获取屏幕的高度
								int screenHeight = getWindow().getDecorView().getRootView().getHeight();
								//被遮挡的高度超过屏幕的1/3则为键盘弹起
								boolean show = screenHeight - r.bottom > screenHeight / 3;
								// Example: a screen height of 1920 and a visible bottom of 1000
								// leave 920 hidden, which is above 640, so the keyboard counts as
								// shown.
								if (show) {
										keyBordShow = true;
								} else {
										// Focus is restored only on the change from shown to
										// hidden, not on every layout pass while the keyboard
										// stays hidden.
										if (keyBordShow) {
												//键盘收起后重新设置焦点 否则再点击就获取不到焦点
												conentLayout.setFocusable(true);
												conentLayout.setFocusableInTouchMode(true);
												conentLayout.requestFocus();
										}

										keyBordShow = false;
								}

						}

				});
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first blocks repeat submits; comfrime turns it back on
                // after its early return and on failure, while success finishes the screen.
                v.setEnabled(false);
                comfrime();
            }
        });


    }

    /**
     * Sums price times quantity over all rows in BigDecimal, then shows the result in hejiMoney
     * and stores it in priceCount. Example: price 2.5 with quantity 2 plus price 3 with quantity 1
     * gives 5.0 + 3 = 8.0, shown as "8.0". A value that is not a number makes the BigDecimal
     * constructor throw.
     */
    private void countPrice() {
        BigDecimal decimalTemp = new BigDecimal("0");
        for (VipTrickBean bean : datas) {
            BigDecimal decimal1 = new BigDecimal(bean.getPrice());
            BigDecimal decimal2 = new BigDecimal(bean.getNums());
            //单价乘数量后累加，用 BigDecimal 避免精度问题
            decimalTemp = decimalTemp.add(decimal1.multiply(decimal2));
        }
        hejiMoney.setText(decimalTemp.doubleValue() + "");
        priceCount = decimalTemp.doubleValue();
    }

    /**
     * Requests the tickets for cardNum in the current city. On success it appends the "msg" list
     * to datas and refreshes the list; on failure it shows the message and closes the screen.
     */
    private void getdata() {
        //开始请求
        send(Api.shopcarApi().getticketsbycardid("getticketsbycardid", cardNum, BaseApplication.getInstance().getCityid()), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean result) {
                ArrayList<VipTrickBean> resultList = result.getListData("msg", VipTrickBean.class);
                // addAll appends to the existing rows; here getdata runs only once, from onCreate.
                datas.addAll(resultList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
                finish();
            }
        });
    }

    //开始购买
    private void comfrime() {
        // A total of zero or below is treated as nothing chosen; the button is turned back on so
        // the user can try again.
        if (priceCount <= 0) {
            showToast("请选择购买的水票");
            payNow.setEnabled(true);
            return;
        }

        StringBuffer ids_sb = new StringBuffer();
        StringBuffer nums_sb = new StringBuffer();

        // Builds two matching comma-separated lists, for example ids 7 and 9 with quantities 2 and
        // 1 give "7,9," and "2,1,"; the trailing commas are cut below.
        for (VipTrickBean bean : datas) {
            int nnum = Integer.parseInt(bean.getNums());
            if (nnum > 0) {
                ids_sb.append(bean.getId() + ",");
                nums_sb.append(nnum + ",");
            }
        }
        // deleteCharAt needs at least one appended row: with an empty builder, length minus one is
        // -1 and the call throws.
        String ids = ids_sb.deleteCharAt(ids_sb.length() - 1).toString();
        String nums = nums_sb.deleteCharAt(nums_sb.length() - 1).toString();
        //开始请求
        send(Api.shopcarApi().sweepcode2createorder("sweepcode2createorder"
                , BaseApplication.getInstance().getUser_2().getMid(), ids, nums, BaseApplication.getInstance().getCityid(), "43", cardNum), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean result) {
                VipBuyTrickBean sbean = result.getData("msg", VipBuyTrickBean.class);

                //开始构建支付
                Intent intent = new Intent(context, PayTypeActivity.class);
                // The response's total, trade code and order id go to the payment screen; finish
                // removes this screen so that Back does not return to it.
                intent.putExtra("money", sbean.getTotalMoney());
                intent.putExtra("ordercode", sbean.getTradCode());
                intent.putExtra("oid", sbean.getId());
                intent.putExtra("type", "3");
                intent.putExtra("url", "");
                intent.putExtra("timeout", "20500116153444");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                //展示异常
                showToast(msg);
                payNow.setEnabled(true);
            }
        });
    }
}
