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
import com.taldatec.newhkhshop.adapter.DeductionCouponAdapter3;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.DiscountCoupon;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已过期: works like DeductionCouponFragment2 but keeps only ticket groups of type "2".
 */
public class DeductionCouponFragment3 extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;

    private DeductionCouponAdapter3 adapter;
    private List<DiscountCoupon.TicketsBean> list;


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
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
        });

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);


        list = new ArrayList<>();

        adapter = new DeductionCouponAdapter3(getActivity(), list, new RecyclerViewItemClickHelp<DiscountCoupon.TicketsBean>() {
            @Override
            public void onViewClick(int id, DiscountCoupon.TicketsBean bean) {

            }

            @Override
            public void onItemClick(int id, int position, DiscountCoupon.TicketsBean bean) {
                if (id == R.id.delete) {
                    list.remove(position);
                    adapter.notifyDataSetChanged();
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

    }

    @Override
    public void onRestart() {

    }

    private void getData() {
        send(Api.couponApi().MyTicket("MyTicket",
                BaseApplication.getInstance().getUser_2().getMid(),
                BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                List<DiscountCoupon> discountCoupons = baseModelBean.getListData("msg", DiscountCoupon.class);
                list.clear();
                for (DiscountCoupon coupon : discountCoupons) {
                    if (coupon.getType().equals("2")) {
                        list.addAll(coupon.getTickets());
                    }
                }
                if (list.isEmpty())
                    emptyLayout.setVisibility(View.VISIBLE);
                else
                    emptyLayout.setVisibility(View.GONE);

                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                MessageCenter.pushMessage(293);
            }

            @Override
            public void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
            }
        });
    }
}
