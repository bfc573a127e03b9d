/*
 * Shows the signed-in user's followed goods for the current city as a paged list with
 * pull-to-refresh and load-more. getData sends the city id, the user's mid and pageindex, clearing
 * the list on page 1 and appending on later pages. Edit mode, entered from the title button or a
 * long press, marks every item editable and lets taps toggle selection; confirm sends the selected
 * mcids to delcollect and reloads page 1. Outside edit mode a tap opens the goods detail screen,
 * and back first leaves edit mode before closing.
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
import com.taldatec.newhkhshop.adapter.CollectAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CollectBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemLongClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.comfirm)
    TextView comfirm;
    @BindView(R.id.remove_layout)
    LinearLayout removeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    /**
     * Shared with CollectAdapter, so changes to it appear after notifyDataSetChanged without
     * making a new adapter.
     */
    private List<CollectBean> list;

    private CollectAdapter adapter;
    /**
     * Decides whether a tap toggles selection or opens the detail screen, and whether back closes
     * the screen.
     */
    private boolean editMode;
    /**
     * One-based page number; refresh resets it to 1 and load-more raises it before requesting.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("关注");
        tvTitleRight.setText("编辑");
        tvTitleRight.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageindex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageindex++;
                getData();
            }
        });
        // A long press switches on edit mode and selects the pressed item in one step.
        adapter = new CollectAdapter(this, list, new RecyclerViewItemLongClickHelp<CollectBean>() {
            @Override
            public void onViewLongClick(int pos, CollectBean o) {
                for (CollectBean collectBean : list) {
                    collectBean.setEdit(true);
                }
                editMode = true;
                o.setSelect(true);
                tvTitleRight.setText("完成");
                removeLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onViewClick(int pos, CollectBean o) {
                if (editMode) {
                    if (o.isSelect()) {
                        o.setSelect(false);
                    } else {
                        o.setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // The detail screen gets pid and the item id as a string under "cid".
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("pid", o.getPid());
                    intent.putExtra("cid", o.getId() + "");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int pos, int subPos, CollectBean o) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.ibtn_back, R.id.comfirm, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Toggles edit mode; leaving it also clears every selection so none carries over
                // to the next edit session.
                editMode = !editMode;
                if (editMode) {
                    for (CollectBean collectBean : list) {
                        collectBean.setEdit(true);
                    }
                    tvTitleRight.setText("完成");
                    removeLayout.setVisibility(View.VISIBLE);
                } else {
                    for (CollectBean collectBean : list) {
                        collectBean.setEdit(false);
                        collectBean.setSelect(false);
                    }
                    tvTitleRight.setText("编辑");
                    removeLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.comfirm:
                deleteCollect();
                break;
        }
    }

    /**
     * Joins the mcid of every selected item with commas, e.g. selected mcids 12 and 34 give
     * "12,34"; with nothing selected the ids string is empty.
     */
    private void deleteCollect() {
        StringBuffer sb = new StringBuffer();
        for (CollectBean collectBean : list) {
            if (collectBean.isSelect()) {
                sb.append(collectBean.getMcid());
                sb.append(",");
            }
        }
        // Removes the trailing comma left by the loop; skipped when nothing was appended.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String ids = sb.toString();
        send(Api.userApi().delcollect("delcollect", ids), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                showToast(baseModelBean.getMsg());
                // On success edit mode ends and page 1 is fetched again, which clears and refills
                // the list.
                editMode = false;
                tvTitleRight.setText("编辑");
                removeLayout.setVisibility(View.GONE);
                pageindex = 1;
                getData();
            }

            @Override
            public void onFail(int flag, String msg) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // In edit mode back clears edit and selection flags and stays on the screen instead of
        // closing.
        if (editMode) {
            for (CollectBean collectBean : list) {
                collectBean.setEdit(false);
                collectBean.setSelect(false);
            }
            editMode = false;
            tvTitleRight.setText("编辑");
            removeLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Returns without a request when the application, city id or user mid is null, so a refresh
     * started then is never finished by this method.
     */
    private void getData() {

        BaseApplication application = BaseApplication.getInstance();
        if (application == null) return;
        String cydetId = application.getCityid();
        if (cydetId == null) return;
        String midStr = application.getUser_2().getMid();
        if (midStr == null) return;
        // The page number goes out as the last request argument.
        int mid = pageindex;
        send(Api.userApi().collectlist("collectlist", cydetId, midStr, mid + ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // Page 1 replaces the list; later pages append to it.
                if (pageindex == 1) {
                    list.clear();
                }
                final List<CollectBean> lists = baseModelBean.getListData("msg", CollectBean.class);
                list.addAll(lists);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onFail(int flag, String msg) {
                // A failed page is undone, e.g. page 3 failing sets pageindex back to 2 so the
                // next load-more asks for page 3 again.
                if (pageindex > 1) {
                    pageindex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
