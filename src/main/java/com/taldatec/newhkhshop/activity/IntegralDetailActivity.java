/*
 * Shows a points-detail screen: a RecyclerView list inside a SmartRefreshLayout, under a toolbar
 * with a back button and a filter row. onCreate binds the views, sets the title, installs refresh
 * and load-more handlers, and attaches an adapter to a list. Taps on the back button and the
 * filter row reach onViewClicked through the binding's click listeners. The filter row opens a
 * DialogManager popup whose selection callback receives two ints.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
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

import com.example.library.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.IntegralDetailAdapter;
import com.taldatec.newhkhshop.bean.IntegralDetailBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filtrate_layout)
    LinearLayout filtrateLayout;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private List<IntegralDetailBean> list;
    private IntegralDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_integral_detail);
        // Views must be bound before any @BindView field is read, because toolbar, tvTitle and
        // refreshLayout are used in the lines that follow.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);

        tvTitle.setText("明细");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the pull-to-refresh indicator after a 2000 ms delay; no data is reloaded,
                // so the list keeps its contents.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends load-more after 2000 ms, reports success, and does not mark the data as
                // exhausted, so a later scroll to the bottom can trigger load-more again.
                refreshLayout.finishLoadMore(2000, true, false);

            }
        });
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）

        list = new ArrayList<>();
        list.add(new IntegralDetailBean());
        list.add(new IntegralDetailBean());
        list.add(new IntegralDetailBean());
        // The list starts with three default-constructed beans, so the adapter shows three rows;
        // each click callback receives the row position and that row's bean.
        adapter = new IntegralDetailAdapter(context, list, new RecyclerViewItemClickHelp<IntegralDetailBean>() {
            @Override
            public void onViewClick(int position, IntegralDetailBean data) {

            }

            @Override
            public void onItemClick(int position, int clickType, IntegralDetailBean data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the RecyclerView does not pass nested scroll events up to
        // its scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Both ids are wired in the binding class; the id of the tapped view decides whether the
     * screen closes or the filter popup opens.
     */
    @OnClick({R.id.ibtn_back, R.id.filtrate_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.filtrate_layout:
                showFiltrateDialog();
                break;
        }
    }

    private void showFiltrateDialog() {
        // The callback receives the two ints chosen in the popup.
        DialogManager.showFiltratePop(this, new DialogManager.OnDateSelect() {
            @Override
            public void select(int nianfen, int yuefen) {

            }
        });
    }
}
