/*
 * Shows the member's coupon list, requested with list flag "1"; pull-to-refresh and delete are its
 * only actions. viewInit wires the refresh layout and an adapter over a list shared by reference.
 * getData clears and refills that list, toggles the empty view and posts message 293. Deleting,
 * pull-to-refresh, onRestart(Bundle), dataInit and visibleDataInit each reload the whole list.
 */
package com.taldatec.newhkhshop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.CouponAdapter2;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment2 extends BaseFragment implements OnActivityRestartCallFragment {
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
    private CouponAdapter2 adapter;
    /**
     * Shared by reference with CouponAdapter2 and refilled in place by getData; it stays null
     * until viewInit, which getCount guards against.
     */
    private List<CouponBean> list;

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_deduction_coupon;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyImage.setImageResource(R.mipmap.dkq_no);
        emptyText.setText("遍觅四处不见券，买买卖卖岂心安？");
    }

    @Override
    public void viewInit() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more is disabled below, so this only closes any load-more indicator after
                // 2000.
                refreshLayout.finishLoadMore(2000, true, false);
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        // Created before the adapter, which keeps this instance.
        list = new ArrayList<>();
        adapter = new CouponAdapter2(getActivity(), list, new RecyclerViewItemClickHelp<CouponBean>() {
            @Override
            public void onItemClick(int viewId, int position, CouponBean bean) {
                switch (viewId) {
                    case R.id.delete://删除
                    // Delete is the only handled click; any other view id falls through with no
                    // action.
                    deleteCoupon(bean.getMcid() + "");
                    break;
                }

            }

            @Override
            public void onViewClick(int viewId, CouponBean bean) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dataInit() {
        getData();
    }

    @Override
    public void visibleDataInit() {
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void getData() {
        // Same endpoint as CouponFragment1 but with "1" as the last argument. Unlike there, no
        // server time or offset is stamped on the items.
        send(Api.couponApi()
                .GetMyCouponList("GetMyCouponList",
                        BaseApplication.getInstance().getCityid(),
                        BaseApplication.getInstance().getUser_2().getMid()
                        , "1"),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // Refilling the same instance keeps the adapter in step after
                        // notifyDataSetChanged.
                        list.clear();
                        list.addAll(bean.getListData("msg", CouponBean.class));
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        if (list.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        MessageCenter.pushMessage(293);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only stops the spinner; the old items and empty state stay as
                        // they were.
                        refreshLayout.finishRefresh();
                    }

                });
    }

    /**
     * 获取结果个数
     */
    public int getCount() {
        // Returns 0 before viewInit has created the list.
        return list == null ? 0 : list.size();
    }

    private void deleteCoupon(String coupon_id) {
        // On success shows the server's message and reloads the list; a failed delete leaves
        // everything unchanged.
        send(Api.couponApi().DelMyCoupon("DelMyCoupon",
                coupon_id),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        ToolsUtils.showToast(getContext(), bean.getMsg());
                        getData();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    @Override
    public void onRestart(Bundle bundle) {
        // Only this bundle variant reloads; the no-argument onRestart does nothing.
        getData();
    }

    @Override
    public void onRestart() {
    }

}
