/*
 * Shows the current member's order products in a pull-to-refresh list with an empty-state panel.
 * Rows are fetched page by page from GetOrderProductList using the member id, the city id, the
 * page number and a type of 0. viewInit connects refresh and load-more to one shared pageIndex and
 * gives the adapter the same list instance, so getData's callback changes the adapter's data by
 * changing that list and then notifying. Page 1 replaces the rows, later pages append to them, and
 * failures step pageIndex back. Tapping an item's comfirm view opens OrderApplyAfterSaleActivity
 * for that item.
 */
package com.taldatec.newhkhshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.taldatec.newhkhshop.activity.OrderApplyAfterSaleActivity;
import com.taldatec.newhkhshop.adapter.OrderAfterSaleApplyFragmentAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.OrderAfterSaleBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAfterSaleApplyFragment extends BaseFragment implements OnActivityRestartCallFragment {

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
    Unbinder unbinder;

    private OrderAfterSaleApplyFragmentAdapter adapter;
    private List<OrderAfterSaleBean> list;
    /**
     * A 1-based page number shared by the refresh and load-more listeners and the response
     * callback. It is advanced before the request is sent, not after it succeeds.
     */
    private int pageIndex = 1;

    /**
     * Sent as the last request parameter; nothing here changes it from 0.
     */
    private int type = 0;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the empty-state image and message once. Whether the empty panel is visible is
        // decided later in getData.
        emptyImage.setImageResource(R.mipmap.thh_sh);
        emptyText.setText("暂时还没有任何售后申请信息");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_order_after_sale_apply;
    }

    @Override
    public void viewInit() {
        setVisibleLoadData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so that the success callback clears the old
                // rows instead of appending to them.
                pageIndex = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with pages 1 and 2 shown, load-more sets pageIndex to 3 before
                // calling getData. If that request fails, pageIndex goes back to 2.
                pageIndex++;
                getData();
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);


        // The adapter receives this same list object, so later clear and addAll calls change what
        // it shows once notifyDataSetChanged runs. Replacing this list with a new one would cut
        // the adapter off from updates.
        list = new ArrayList<>();
        adapter = new OrderAfterSaleApplyFragmentAdapter(getContext(), list, new RecyclerViewItemClickHelp<OrderAfterSaleBean>() {
            @Override
            public void onItemClick(int viewId, int position, OrderAfterSaleBean obj) {
                // Only the comfirm view starts the apply screen; other view ids are ignored. The
                // item's id goes under the extra key oid and its pid under pid, both as strings.
                if (viewId == R.id.comfirm) {
                    Intent intent = new Intent(getContext(), OrderApplyAfterSaleActivity.class);
                    intent.putExtra("oid", obj.getId() + "");
                    intent.putExtra("pid", obj.getPid() + "");
                    startActivity(intent);
                }

            }


            @Override
            public void onViewClick(int position, OrderAfterSaleBean obj) {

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
        pageIndex = 1;
        getData();
    }

    /**
     * Uses list, adapter and refreshLayout as set up in viewInit, so it must not run before
     * viewInit. Numbers are turned into strings by concatenating them with an empty string.
     */
    private void getData() {
        send(Api.orderApi().GetOrderProductList("GetOrderProductList",
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid(),
                pageIndex + "",
                type + ""

        ), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    // The response's msg is itself the text of a JSON object whose dt field holds
                    // the rows. A missing dt field or an unparsable msg ends in the catch below.
                    String jsonArray = new JSONObject(bean.getMsg()).getJSONArray("dt").toString();

                    List<OrderAfterSaleBean> temp = GsonUtil.getInstance().getList(jsonArray, OrderAfterSaleBean.class);

                    // On page 1 the old rows are cleared first so that a refresh does not
                    // duplicate them. An empty later page leaves the list as it was.
                    if (pageIndex == 1) {
                        list.clear();
                    }

                    if (!temp.isEmpty()) {
                        list.addAll(temp);
                    }

                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The empty panel depends on the whole list, not on this page, so an empty
                    // load-more page keeps the existing rows visible.
                    if (list.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error on a later page is handled like a failed request. pageIndex
                    // steps back so the next load-more asks for the same page again, while page 1
                    // stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the list and empty state stay as they were, and a load-more page
                // number is stepped back so the same page is requested again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onRestart(Bundle bundle) {
        // A restart with a bundle reloads from page 1, which replaces the old rows once data
        // arrives. The bundle's contents are not read.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onRestart() {
    }
}
