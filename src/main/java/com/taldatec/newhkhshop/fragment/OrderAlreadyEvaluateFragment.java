/*
 * Lists evaluation entries page by page, with pull-to-refresh, pull-to-load-more and three row
 * actions: view the evaluation, evaluate again, or delete it after a confirmation dialog. getData
 * is the only list request. It is reached from refresh, load-more, dataInit, visibleDataInit,
 * onRestart(Bundle) and a successful delete, and it snapshots pageIndex so that only the reply for
 * the page currently wanted changes the list. Page 1 replaces the list, later pages append to it,
 * and a failed later page moves pageIndex back by one. The list field is filled in place and the
 * adapter is told to redraw after each merge.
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
import butterknife.Unbinder;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.EvaluateAgainActivity;
import com.taldatec.newhkhshop.activity.LookEvaluateActivity;
import com.taldatec.newhkhshop.adapter.OrderAlreadyEvaluateAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.WaitEvaluateBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class OrderAlreadyEvaluateFragment extends BaseFragment implements OnActivityRestartCallFragment {


    Unbinder unbinder;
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
     * One-based page counter. Refresh, visibility, restart and a successful delete reset it to 1,
     * load-more raises it, and a failed page above 1 lowers it by one.
     */
    private int pageIndex = 1;
    /**
     * Rows the adapter draws; only a successful page-1 reply clears them.
     */
    private List<WaitEvaluateBean.DtBean> list;
    private OrderAlreadyEvaluateAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_order_wait_evaluate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later code only toggles the visibility of the empty container, so this picture and text
        // are set once per view.
        emptyImage.setImageResource(R.mipmap.pj_kym);
        emptyText.setText("暂时还没有评价，喜欢就购买留下第一个评价吧！");
    }

    @Override
    public void viewInit() {
        setVisibleLoadData(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter moves before the request; a failed request moves it back, so the
                // next pull asks for the same page again.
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
        // Load-more runs only when the user pulls, not automatically at the bottom of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        list = new ArrayList<>();
        adapter = new OrderAlreadyEvaluateAdapter(getContext(), list, new RecyclerViewItemClickHelp<WaitEvaluateBean.DtBean>() {
            @Override
            public void onItemClick(int whichItem, final int position, WaitEvaluateBean.DtBean o) {
                switch (whichItem) {
                    case R.id.look_evaluate://查看评价
                        Intent intent1 = new Intent(getContext(), LookEvaluateActivity.class);
                        // orderid is the row id turned into text, and pid is passed with whatever
                        // type getPid returns.
                        intent1.putExtra("orderid", "" + o.getId());
                        intent1.putExtra("pid",o.getPid());
                        startActivity(intent1);
                        break;
                    case R.id.again_evaluate://再次评价
                        // This screen is keyed by the evaluation's own id from getAssessID, not by
                        // the row id that the view and delete actions use.
                        Intent intent = new Intent(getContext(), EvaluateAgainActivity.class);
                        intent.putExtra("id", "" + o.getAssessID()); //评论的id
                        startActivity(intent);
                        break;
                    // This only opens the confirmation dialog; nothing is deleted until its
                    // positive button is pressed.
                    case R.id.delete:
                        //删除一条评价
                        delete("" + o.getId());
                        break;
                }
            }

            @Override
            public void onViewClick(int position, WaitEvaluateBean.DtBean list) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dataInit() {
        // Loads whatever pageIndex holds, which is 1 on first use.
        getData();
    }

    @Override
    public void visibleDataInit() {
        // Restarts from page 1, so a successful reply replaces the list instead of appending to
        // it.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void getData() {
        // Snapshot that both callbacks compare with pageIndex. If a refresh resets pageIndex to 1
        // while page 2 is loading, the page-2 reply sees 2 != 1 and returns without touching the
        // list or the indicators.
        final int page = pageIndex;
        send(Api.orderApi().GetAssessInfoList("GetAssessInfoList", BaseApplication.getInstance().getCityid(),
                BaseApplication.getInstance().getUser_2().getMid(), "2", page + ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                if (page != pageIndex) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // page equals pageIndex here because stale replies have already returned, so only
                // a current page-1 reply clears the list.
                if (page == 1) list.clear();
                // The msg field is read as a WaitEvaluateBean, and its dt rows are appended after
                // any page-1 clear.
                WaitEvaluateBean msg = bean.getData("msg", WaitEvaluateBean.class);
                List<WaitEvaluateBean.DtBean> dt = msg.getDt();
                list.addAll(dt);
                adapter.notifyDataSetChanged();
                // Visibility follows the merged list, so an empty later page keeps the earlier
                // rows shown and the empty view hidden.
                if (list.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (page != pageIndex) return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Example: after a failed page 3, pageIndex goes back to 2 and the next load-more
                // asks for page 3 again; a failed page 1 leaves it at 1.
                if (page > 1) pageIndex--;
            }
        });
    }


    /**
     * Only the positive button sends the delete request, with the city id and the row id. On
     * success it shows the server message and reloads from page 1, replacing the list; on failure
     * it shows the error text and leaves the list as it was. The negative button has no listener,
     * so pressing it only closes the dialog.
     */
    private void delete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示!").setMessage("您确定删除该条评价吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                send(Api.orderApi().DeleteOrderInfo("DeleteOrderInfo",
                        BaseApplication.getInstance().getCityid(),
                        id), new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        Toast.makeText(getContext(), bean.getMsg(),
                                Toast.LENGTH_SHORT).show();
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
        builder.create().show();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestart(Bundle savedInstanceState) {
        pageIndex = 1;
        getData();
    }
}
