/*
 * Shows the water-coin balance passed in by the caller and a list of water-coin records fetched
 * from the user API, page by page and optionally filtered to one month. onCreate wires
 * pull-to-refresh to page 1 and pull-up to the next page, then fetches page 1. getData is the only
 * request path. pageIndex and month are shared state: the listeners and the month picker set them,
 * getData sends them, and the reply reads pageIndex to choose between replacing and appending. The
 * other clicks open the recharge and water screens.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.MyWaterCoinDetailAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.WaterCoinDeatilBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的水贝: the balance the caller shows (extra sbcount) and the water-coin records, by month.
 */
public class MyWaterCoinActivity extends BaseActivity {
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
    @BindView(R.id.icon_1)
    ImageView icon1;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    @BindView(R.id.go_buy)
    TextView goBuy;
    @BindView(R.id.choose_date)
    TextView chooseDate;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.to_buy_water)
    LinearLayout toBuyWater;
    private List<WaterCoinDeatilBean.DtBean> list = new ArrayList<>();
    private MyWaterCoinDetailAdapter adapter;
    /**
     * The page of the request in flight or last loaded, starting at 1. Load-more raises it first,
     * and a failed later page lowers it back.
     */
    private int pageIndex = 1;
    /**
     * The month asked for, "yyyy-MM"; empty asks for every month.
     */
    private String month = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_my_water_coin);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("我的水贝");
        // The back button is wired by hand here rather than through @OnClick. It only closes the
        // screen.
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An absent sbcount extra passes null, which leaves the balance text empty.
        balance.setText(getIntent().getStringExtra("sbcount"));
        // Starts at 全部 to match the empty month, which asks for every month.
        date.setText("全部");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh keeps the chosen month and restarts at page 1, so the reply replaces the
                // rows.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request, which sends the new value. At page 2, a pull-up asks
                // for page 3.
                pageIndex++;
                getData();
            }
        });
        // More records load only on an explicit pull-up, not automatically at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        // Both item callbacks are empty, so tapping a record does nothing.
        adapter = new MyWaterCoinDetailAdapter(context, list, new RecyclerViewItemClickHelp<WaterCoinDeatilBean.DtBean>() {
            @Override
            public void onItemClick(int viewId, int position, WaterCoinDeatilBean.DtBean dtBean) {

            }

            @Override
            public void onViewClick(int position, WaterCoinDeatilBean.DtBean dtBean) {

            }
        });
        detailList.setLayoutManager(new LinearLayoutManager(this));
        detailList.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.go_buy, R.id.choose_date, R.id.to_buy_water})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_buy:
                startActivity(new Intent(context, RechargeWaterCoinActivity.class));
                break;
            case R.id.choose_date:
                // The picker reports a year and a month. Choosing one relabels the filter, changes
                // month and reloads from page 1.
                DialogManager.showFiltratePop(this, new DialogManager.OnDateSelect() {
                    @Override
                    public void select(int nianfen, int yuefen) {
                        date.setText(nianfen + "年" + yuefen + "月");
                        // The month is zero-padded to two digits, so 3 gives "03" and 11 gives
                        // "11". The label uses the plain number, so 3 shows as 3月.
                        month = nianfen + "-" + (yuefen < 10 ? "0" + yuefen : "" + yuefen);
                        // A new month restarts at page 1 so the reply replaces the previous
                        // month's rows instead of appending to them.
                        pageIndex = 1;
                        getData();
                    }
                });
                break;
            case R.id.to_buy_water:
                startActivity(new Intent(context, WaterActivity.class));
                break;
        }
    }

    /**
     * The reply's msg holds the records under dt. Page 1 replaces the list, later pages append.
     */
    private void getData() {
        // Sends mid, month, an empty fourth value and the page as a string. With month empty and
        // pageIndex 1, the first call asks for page "1" of every month. getUser_2() must hold a
        // user.
        send(Api.userApi().GetWaterMoneyHistory("GetWaterMoneyHistory", BaseApplication.getInstance().getUser_2().getMid(),
                month, "", pageIndex + ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // The list is cleared and refilled in place rather than reassigned.
                if (pageIndex == 1) {
                    list.clear();
                }
                // The records sit under msg's dt list, not directly in msg.
                list.addAll(bean.getData("msg", WaterCoinDeatilBean.class).getDt());
                adapter.notifyDataSetChanged();
                // Both finish calls are made because the same callback answers both a refresh and
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(int code, String msg) {
                // Undoes load-more's raise so the same page is requested again. A failure on page
                // 3 leaves pageIndex at 2, and the next pull-up asks for 3. Page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showToast(msg);
            }
        });
    }
}
