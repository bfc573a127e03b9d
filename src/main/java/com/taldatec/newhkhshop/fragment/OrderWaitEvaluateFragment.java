/*
 * Shows a paged, pull-to-refresh list of items awaiting evaluation, fetched from
 * GetAssessInfoList, with a delete action and a button that opens EvaluateActivity for the item.
 * viewInit sets up the gestures, the list and the adapter; getData then fills that shared list,
 * which the adapter renders. pageIndex is shared by all fetches: load-more increments it, while
 * refresh, restart, visibility and a successful delete reset it to 1. Each request remembers its
 * own page, so a response for a page that is no longer current is dropped.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.EvaluateActivity;
import com.taldatec.newhkhshop.adapter.OrderWaitEvaluateAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.WaitEvaluateBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class OrderWaitEvaluateFragment extends BaseFragment implements OnActivityRestartCallFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Rows from every loaded page; the adapter holds this same instance, so it is only cleared and
     * appended in place.
     */
    private List<WaitEvaluateBean.DtBean> list;
    private OrderWaitEvaluateAdapter adapter;

    private int pageIndex = 1;

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_order_wait_evaluate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the empty-state image and text with ones for this screen.
        emptyImage.setImageResource(R.mipmap.pj_kym);
        emptyText.setText("暂时还没有评价，喜欢就购买留下第一个评价吧！");
        setVisibleLoadData(true);
    }

    @Override
    public void viewInit() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);
        list = new ArrayList<WaitEvaluateBean.DtBean>();
        adapter = new OrderWaitEvaluateAdapter(getContext(), list, new RecyclerViewItemClickHelp<WaitEvaluateBean.DtBean>() {
            @Override
            public void onItemClick(int what, int position, WaitEvaluateBean.DtBean model) {
                // Any view id other than delete and evaluate is ignored.
                switch (what) {
                    case R.id.delete:
                        delete(model.getId() + "");
                        break;
                    case R.id.evaluate:
                        Intent evaluateIntent = new Intent(getContext(), EvaluateActivity.class);
                        evaluateIntent.putExtra("orderid", model.getId() + "");
                        evaluateIntent.putExtra("pid", model.getPid());
                        startActivity(evaluateIntent);
                        break;
                }
            }

            // Tapping the row body does nothing; only the delete and evaluate buttons act.
            @Override
            public void onViewClick(int position, WaitEvaluateBean.DtBean model) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dataInit() {
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Becoming visible reloads from page 1.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Captures pageIndex in page so the callbacks can tell whether their response is still
     * current. For example, a load-more for page 3 is in flight when the user pulls to refresh and
     * pageIndex becomes 1; the page-3 response then sees 3 != 1 and is discarded, and only the
     * page-1 response clears and refills the list.
     */
    private void getData() {
        final int page = pageIndex;
        send(Api.orderApi().GetAssessInfoList("GetAssessInfoList",
                BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), "1", "" + page),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // A stale response returns before touching the spinners; the current
                        // request stops them.
                        if (page != pageIndex) {
                            return;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Page 1 replaces the list; later pages append.
                        if (page == 1) {
                            list.clear();
                        }
                        // The msg field is parsed into WaitEvaluateBean and its dt rows are
                        // appended.
                        WaitEvaluateBean waitEvaluateBean = bean.getData("msg", WaitEvaluateBean.class);
                        List<WaitEvaluateBean.DtBean> dt = waitEvaluateBean.getDt();
                        list.addAll(dt);
                        adapter.notifyDataSetChanged();
                        if (list.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Steps pageIndex back only for the current request and never below 1, so
                        // a failed load-more of page 2 returns to 1 and the next pull asks for
                        // page 2 again.
                        if (page == pageIndex && page > 1) {
                            pageIndex--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Asks for confirmation, then deletes the item by id through the same DeleteOrderInfo call
     * used for orders. On success it shows the server message and reloads from page 1; on failure
     * only the message is shown. Cancelling does nothing.
     */
    private void delete(final String id) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle("提示!").setMessage("您确定删除该条评价吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Api.orderApi().DeleteOrderInfo("DeleteOrderInfo", BaseApplication.getInstance().getCityid(), id),
                        new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean bean) {
                                Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                pageIndex = 1;
                                getData();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }).setNegativeButton("取消", null);
        alertBuilder.create().show();
    }

    @Override
    public void onRestart(Bundle savedInstanceState) {
        // Reloads from page 1 on every restart, whether or not this fragment is visible.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onRestart() {
    }

}
