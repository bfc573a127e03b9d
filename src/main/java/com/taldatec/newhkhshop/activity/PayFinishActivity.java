/*
 * Shows the payment-finished screen. It lists the entries passed in the url extra, reports how
 * many there are, and starts three independent server requests through send. One request fetches
 * the order's send-time result and may open an activity page, one loads a two-column
 * recommendation grid, and one loads coupons and shows a countdown dialog for the first coupon.
 * Views are bound in onCreate before any request starts, so each callback can write to them.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.homeadapter.LoveAdapter;
import com.taldatec.newhkhshop.adapter.payfinishAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.HomeLoveShop;
import com.taldatec.newhkhshop.bean.HongBaoBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.Logger;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.DaoJiShi;

import java.util.ArrayList;
import java.util.List;

public class PayFinishActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    TextView ibtnBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.shop_list)
    RecyclerView shopList;
    @BindView(R.id.tv_shopcount)
    TextView tvShopcount;
    @BindView(R.id.tv_pstime)
    TextView tvPstime;
    @BindView(R.id.lv_love)
    RecyclerView lvLove;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    private ArrayList<HomeLoveShop> loveList=new ArrayList<>();
    /**
     * Filled once in onCreate from the url extra and handed to the horizontal adapter; it stays
     * empty when the extra is absent.
     */
    private ArrayList<String> list=new ArrayList<>();
    private LoveAdapter loveAdapter;
    /**
     * The logged-in member id, or an empty string for guests, sent with the recommendation
     * request.
     */
    private String mid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_finish);
        // Binding must follow setContentView, because it looks the views up in that layout, and
        // must come before any use of the fields below.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this,toolbar);
        // Either extra may be missing: url is checked before use, while oid goes to gettime as
        // given.
        String url =getIntent().getStringExtra("url");
        String oid=getIntent().getStringExtra("oid");
        gettime(oid);
        if (ToolsUtils.isNotNull(url)){
            // String.split drops trailing empty strings, so "a,b,c" gives three entries and the
            // label reads 共计3件商品 (3 items in total), while "a,b," gives two.
            String code[]=url.split(",");
            for (int i=0;i<code.length;i++){
                list.add(code[i]);
            }
            tvShopcount.setText("共计"+code.length+"件商品");
        }
        tvTitle.setText("付款成功");
        // Back opens MainActivity2 with type "2" and finishes this screen, so it is removed from
        // the back stack.
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(PayFinishActivity.this, MainActivity2.class);
                intent.putExtra("type","2");
                startActivity(intent);
                finish();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopList.setLayoutManager(layoutManager);
        payfinishAdapter adapter=new payfinishAdapter(this,list,null);
        shopList.setAdapter(adapter);
        getlovedata();
        getDaoJishi();
    }

    /**
     * Requests coupons for the current user's mid and city. On success only the first coupon is
     * used: a DaoJiShi dialog is built from its end time and shown with msg1 and msg2 of the
     * response. Failures are ignored.
     */
    private void getDaoJishi() {
        send(Api.couponApi().gethongbaodata(
                "ReceiveCoupon", BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                List<HongBaoBean> couponList = modelBean.getListData("msg", HongBaoBean.class);
                // An empty coupon list shows no dialog.
                if (couponList.isEmpty()) {
                    return;
                }
                HongBaoBean hongBaoBean_order = couponList.get(0);
                String coupon_num = modelBean.getMsg1();
                String youhui_num = modelBean.getMsg2();
                /**
                 * 获取红包弹窗
                 */
                DaoJiShi daoJiShi = new DaoJiShi(context, hongBaoBean_order.getEndTime());
                daoJiShi.showHbDialog(hongBaoBean_order,coupon_num,youhui_num);
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 获取最快的预估送货时间
     */
    private void gettime(String oid) {
        send(Api.orderApi().getTime("GetOrderSendTime",
                BaseApplication.getInstance().getCityid(), oid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                String msg = (String) modelBean.getData().get("msg");
                // The label is fixed text and does not depend on the response.
                tvPstime.setText("您的订单已付款成功");
                Integer tag_activity = Integer.parseInt(modelBean.getMsg3());
                String is_have = (String) modelBean.getData("msg5",String.class);
                // Any msg5 other than exactly "false", null included, opens SbWebActivity with
                // msg4 passed as activityid.
                if (!"false".equals(is_have)){
                    String activityid = (String) modelBean.getData().get("msg4");
                    Intent sb=new Intent(context, SbWebActivity.class);
                    sb.putExtra("activityid",activityid);
                    startActivity(sb);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // A failure is only logged, so tvPstime keeps its layout text and no activity page
                // opens.
                Logger.e(TAG,"GetOrderSendTime  失败  "+errMsg);
            }
        });
    }

    /**
     * 获取猜你喜欢的数据
     */
    private void getlovedata() {
        // Guests still get recommendations; for them the request carries an empty mid.
        if (UserManager.getInstance().checkLogin()){
            mid=BaseApplication.getInstance().getUser_2().getMid();
        }else {
            mid="";
        }
        send(Api.homeApi().getenjoy("getenjoy",
                BaseApplication.getInstance().getCityid(),mid,""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                // Clearing first makes a repeated response replace the items rather than append to
                // them.
                loveList.clear();
                loveList.addAll(modelBean.getListData("msg",HomeLoveShop.class));
                // A new adapter is made on each success, and its item and view click handlers do
                // nothing, so tapping a recommendation has no effect on this screen.
                loveAdapter = new LoveAdapter(context, loveList, new RecyclerViewItemClickHelp<HomeLoveShop>() {
                    @Override
                    public void onItemClick(int position, int state, HomeLoveShop homeLoveShop) {

                    }

                    @Override
                    public void onViewClick(int id, HomeLoveShop item) {

                    }
                });
                lvLove.setLayoutManager(new GridLayoutManager(context,2));
                lvLove.setAdapter(loveAdapter);
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }
}
