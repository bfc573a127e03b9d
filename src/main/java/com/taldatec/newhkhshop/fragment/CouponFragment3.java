/*
 * Shows the signed-in user's coupons, fetched with GetMyCouponList for the current city and the
 * fixed type "2", with pull-to-refresh and a delete action on each row. viewInit wires the refresh
 * layout and creates the list and adapter that share one list instance. getData replaces that list
 * from the server, switches the empty-state layout and stops the refresh spinner. Loads start from
 * dataInit, visibleDataInit, pull-to-refresh, onRestart(Bundle) and each successful delete.
 * viewInit must have run before any response arrives, because the callbacks write to list and
 * adapter.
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
import com.taldatec.newhkhshop.adapter.CouponAdapter3;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment3 extends BaseFragment implements OnActivityRestartCallFragment {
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
     * The adapter holds the same list instance, and getData mutates it in place before notifying
     * the adapter. The list must therefore not be reassigned after viewInit, or the adapter would
     * keep drawing the old one.
     */
    private CouponAdapter3 adapter;
    private List<CouponBean> list;

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_deduction_coupon;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // emptyImage and emptyText are used right after the super call, so they must already be
        // bound when it returns.
        super.onViewCreated(view, savedInstanceState);
        emptyImage.setImageResource(R.mipmap.dkq_no);
        emptyText.setText("遍觅四处不见券，买买卖卖岂心安？");
    }

    @Override
    public void viewInit() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is switched off below, so this rarely runs. When it does, it fetches
                // nothing and only closes the footer after a 2000 ms delay, reported as successful
                // with more data still available.
                CouponFragment3.this.refreshLayout.finishLoadMore(2000, true, false);
            }
        });

        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);

        list = new ArrayList<>();

        adapter = new CouponAdapter3(getActivity(), list, new RecyclerViewItemClickHelp<CouponBean>() {
            @Override
            public void onViewClick(int id, CouponBean bean) {

            }

            @Override
            public void onItemClick(int id, int position, CouponBean bean) {
                if (id == R.id.delete) {
                    // Only the delete button sends a request, and concatenating with "" turns the
                    // mcid into the string id. The row stays on screen until the delete succeeds
                    // and getData reloads the list.
                    deleteCoupon(bean.getMcid() + "");
                }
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
        // dataInit and visibleDataInit both fetch, so one screen can issue two requests. Because
        // onSuccess clears the list before filling it, the later response simply replaces the
        // earlier one.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void deleteCoupon(String id) {
        send(Api.couponApi().DelMyCoupon("DelMyCoupon", id), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                // Shows the server's message, then reloads so that the removed coupon disappears
                // from the rebuilt list.
                ToolsUtils.showToast(getContext(), baseModelBean.getMsg());
                getData();
            }

            // A failed delete leaves the list unchanged and shows nothing.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public void getData() {
        // City and member id are read at call time, so every refresh uses the current values;
        // getUser_2() must return a user at this point.
        String cityId = BaseApplication.getInstance().getCityid();
        String mid = BaseApplication.getInstance().getUser_2().getMid();
        String type = "2";
        send(Api.couponApi().GetMyCouponList("GetMyCouponList",
                cityId,
                mid,
                type), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {

                // Clearing first makes each response replace the rows instead of appending, so
                // repeated or overlapping loads never duplicate coupons.
                list.clear();
                list.addAll(baseModelBean.getListData("msg", CouponBean.class));
                adapter.notifyDataSetChanged();

                refreshLayout.finishRefresh();
                // For example, a response with zero coupons shows the empty-state layout, and a
                // response with one or more coupons hides it.
                if (list.isEmpty())
                    emptyLayout.setVisibility(View.VISIBLE);
                else
                    emptyLayout.setVisibility(View.GONE);
                // Posts message code 293 after every successful load, including the reload that
                // follows a delete.
                MessageCenter.pushMessage(293);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only the spinner stops; the previous rows and the empty-state
                // visibility stay as they were.
                refreshLayout.finishRefresh();
            }
        });
    }

    public int getCount() {
        // Returns 0 when called before viewInit has created the list.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onRestart(Bundle bundle) {
        // Only this Bundle variant reloads; the no-argument onRestart above does nothing.
        getData();
    }

}
