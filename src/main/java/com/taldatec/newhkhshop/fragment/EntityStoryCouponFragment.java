/*
 * Shows the current site's stores that give out coupons in a pull-to-refresh list with an
 * empty-state view. One method, getData, loads the whole list. It runs on first data setup, when
 * the fragment becomes visible and on each pull. Each successful load replaces the list's
 * contents, so rows never accumulate. Tapping a row does nothing.
 */
package com.taldatec.newhkhshop.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.library.BaseModelBean;
import com.example.library.fragment.BaseFragment;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.EntityStoreConponAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.couponShiti;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心--实体店优惠券: the site's stores that hand out coupons.
 */
public class EntityStoryCouponFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private EntityStoreConponAdapter adapter;
    /**
     * getData refills this object in place rather than replacing it, and this same object is
     * handed to the adapter.
     */
    private List<couponShiti> list = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_entity_story_coupon;
    }

    @Override
    public void viewInit() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // Load-more is off and getData sends no page number, so each pull reloads the whole list.
        refreshLayout.setEnableLoadMore(false);
        adapter = new EntityStoreConponAdapter(getActivity(), list, new RecyclerViewItemClickHelp<couponShiti>() {
            @Override
            public void onItemClick(int viewId, int position, couponShiti bean) {

            }

            @Override
            public void onViewClick(int position, couponShiti bean) {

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
     * The position is sent empty, as GetStoreCouponActivity sends it; a guest sends no mid.
     */
    private void getData() {
        // getUser_2 returns null when nobody is logged in, so checkLogin has to guard it.
        String mid = UserManager.getInstance().checkLogin() ? BaseApplication.getInstance().getUser_2().getMid() : "";
        send(Api.couponApi().GetShopList("GetShopList", BaseApplication.getInstance().getCityid(), mid, ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Clearing first means an empty or shorter response drops the old rows instead of
                // mixing with them.
                list.clear();
                list.addAll(bean.getListData("msg", couponShiti.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Zero stores shows the empty layout; any nonzero count, such as three, hides it
                // again.
                emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure only stops the spinner: the previous rows and the empty layout's
                // visibility stay as they were.
                refreshLayout.finishRefresh();
            }
        });
    }
}
