/*
 * Shows the points count passed in by the caller and a list of points records fetched page by page
 * from the user API. onCreate wires pull-to-refresh to reload page 1 and pull-up to ask for the
 * next page, then fetches page 1. getData is the only request path, and both listeners just move
 * pageIndex before calling it. pageIndex is shared between the listeners and the reply callback,
 * which reads it to choose between replacing and appending.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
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
import com.taldatec.newhkhshop.adapter.IntegralDetailAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.IntegralDetailBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分: the points the caller shows (extra count) and the points records, page by page.
 */
public class IntegralActivity extends BaseActivity {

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
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<IntegralDetailBean> list = new ArrayList<>();
    private IntegralDetailAdapter adapter;
    /**
     * The page of the request in flight or last loaded, starting at 1. Load-more raises it before
     * asking, and a failed later page lowers it back.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("我的积分");
        // MeFragment puts the count only once the member's info has loaded.
        String c = getIntent().getStringExtra("count");
        // Falls back to "0" when the extra is absent, so the count never shows blank.
        count.setText(c == null ? "0" : c);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so the reply clears the list instead of appending to
                // it.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request, because the request and the reply callback both read
                // the new value. For example, at page 2 a pull-up asks for page 3.
                pageIndex++;
                getData();
            }
        });
        // More records load only on an explicit pull-up, not automatically when the list reaches
        // its end.
        refreshLayout.setEnableAutoLoadMore(false);
        // Both item callbacks are empty, so tapping a record row does nothing.
        adapter = new IntegralDetailAdapter(context, list, new RecyclerViewItemClickHelp<IntegralDetailBean>() {
            @Override
            public void onViewClick(int position, IntegralDetailBean data) {

            }

            @Override
            public void onItemClick(int position, int clickType, IntegralDetailBean data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // First load. pageIndex is still 1, so the reply fills the empty list.
        getData();
    }

    /**
     * Page 1 replaces the list, later pages append. The date is sent empty: all months.
     */
    private void getData() {
        // The page goes as a string (pageIndex 3 is sent as "3"). getUser_2() must already hold a
        // user when this runs.
        send(Api.userApi().scorelist("scorelist", pageIndex + "", BaseApplication.getInstance().getUser_2().getMid(), ""),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // The list is cleared and refilled in place rather than reassigned.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(bean.getListData("msg", IntegralDetailBean.class));
                        adapter.notifyDataSetChanged();
                        // Both finish calls are made because the same callback answers both a
                        // refresh and a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Undoes the raise made by load-more so the same page is requested again.
                        // A failure on page 3 leaves pageIndex at 2, and the next pull-up asks for
                        // 3 again. Page 1 is never lowered.
                        if (pageIndex > 1) pageIndex--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast(msg);
                    }
                });
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
