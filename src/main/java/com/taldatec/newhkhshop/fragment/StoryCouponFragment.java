/*
 * Lists the current site's coupons in a pull-to-refresh list and lets a logged-in user claim them.
 * getData reloads the whole list on first data setup, when the fragment becomes visible and on
 * each pull. A tap on a row's claim button leads to commitdata, which sends the claim. On success
 * it marks that coupon as received in memory, so the row redraws without a reload.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.StoryCouponAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心--商城优惠券: the site's coupons of every class, each with a claim button.
 */
public class StoryCouponFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private StoryCouponAdapter adapter;
    private List<CouponBean> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_story_coupon;
    }

    @Override
    public void viewInit() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        adapter = new StoryCouponAdapter(getActivity(), list, new RecyclerViewItemClickHelp<CouponBean>() {
            @Override
            public void onItemClick(int viewId, int position, CouponBean bean) {
                // Only the claim button of a coupon with isReceive 0 goes on, and the login check
                // comes last, so it never runs for claimed rows or other views. Example: tapping
                // get_youhui on an unclaimed coupon while logged in calls commitdata; once
                // isReceive is set to 1, a second tap is ignored.
                if (viewId == R.id.get_youhui && bean.getIsReceive() == 0
                        && UserManager.getInstance().checkLoginSkipLogin(getActivity())) {
                    commitdata(bean.getId(), position);
                }
            }

            @Override
            public void onViewClick(int position, CouponBean bean) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
    public void onRestart() {

    }

    /**
     * Type "" asks for the coupons of all classes, as the "推荐" tab of GetCouponActivity does; a
     * guest sends no mid.
     */
    private void getData() {
        String mid = UserManager.getInstance().checkLogin() ? BaseApplication.getInstance().getUser_2().getMid() : "";
        send(Api.couponApi().GetCouponList("GetCouponList", BaseApplication.getInstance().getCityid(), mid, ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Clearing first replaces any isReceive flags that commitdata set locally with the
                // values in the new response.
                list.clear();
                list.addAll(bean.getListData("msg", CouponBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the old rows stay, and the empty layout is left as it was.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Claims one coupon, as CouponFragment does; on success the row shows as received.
     */
    private void commitdata(String couponId, final int pos) {
        // The coupon object is taken before the request, so the callback updates that object
        // rather than whatever sits at pos when the reply arrives.
        final CouponBean coupon = list.get(pos);
        // Unlike getData, this reads the mid without a login check, because the click handler has
        // already required login.
        send(Api.couponApi().GetCoupon("ReceiveCouponInfo", BaseApplication.getInstance().getUser_2().getMid(), couponId), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                // Setting 1 makes the click handler refuse further claims on this row.
                coupon.setIsReceive(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                // The row keeps isReceive 0, so the user can tap again.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
