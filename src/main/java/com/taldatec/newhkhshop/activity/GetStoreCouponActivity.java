/*
 * Shows a shop's coupon page: it requests the coupons and store addresses for the shop id passed
 * as the "wid" intent extra, and on success fills two lists and builds the screen. The screen is
 * one RecyclerView driven by a vlayout DelegateAdapter with four stacked sections in order: a
 * banner image, one row per coupon, a single explanation block, and one row per store. Tapping a
 * coupon's claim view sends a second request with that coupon's id and shows the server's message.
 * The view binders read the two list fields at bind time, so those lists must hold the data before
 * initView runs.
 */
package com.taldatec.newhkhshop.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.MyVlatoutAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.GetPhone;
import com.taldatec.newhkhshop.bean.ShiTiCouponAddress;
import com.taldatec.newhkhshop.bean.ShiTiouponDet;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 得到优惠卷ACTIVITY
 */
public class GetStoreCouponActivity extends BaseActivity {
    /**
     * Created in initView; the same layout manager is given to the RecyclerView and the
     * DelegateAdapter, which uses it to place each section.
     */
    DelegateAdapter delegateAdapter;
    CustomLinearLayoutManager layoutManager;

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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Sections in display order; the order of the add calls in initView decides which section
     * appears above which.
     */
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Coupons from the response's "msg" array; the coupon section takes its count from this list
     * and its bindings read it, so its size must not change after initView without rebuilding the
     * sections.
     */
    private ArrayList<ShiTiouponDet> list = new ArrayList<>();
    /**
     * Store entries from the response's "msg1" array, read the same way by the last section.
     */
    private ArrayList<ShiTiCouponAddress> list1 = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        setContentView(R.layout.get_store_coupon_activity);

        // Must follow setContentView, since binding looks the views up in the inflated layout; the
        // bound fields are null before this.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);

        getdata();

        tvTitle.setText("优惠券中心");

        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    //网络请求
    private void getdata() {
        String wid = getIntent().getStringExtra("wid");
        // One request returns both coupons and stores; nothing is shown until it succeeds, and on
        // failure only a toast appears, so the RecyclerView is left without an adapter.
        send(Api.couponApi().GetShopCoupontList("GetShopCoupontList", BaseApplication.getInstance().getCityid(), BaseApplication.getInstance().getUser_2().getMid(), wid, ""), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                ArrayList<ShiTiouponDet> shiTiouponDets = modelBean.getListData("msg", ShiTiouponDet.class);
                ArrayList<ShiTiCouponAddress> couponAddresses = modelBean.getListData("msg1", ShiTiCouponAddress.class);
                // Clearing before adding replaces rather than appends, so the lists hold exactly
                // the latest response.
                list.clear();
                list1.clear();
                list.addAll(shiTiouponDets);
                list1.addAll(couponAddresses);
                // Runs only after both lists are filled, because each section takes its item count
                // from the list sizes when it is constructed.
                initView();
            }

            @Override
            public void onFail(int code, String error) {
                showToast(error);
            }
        });
    }

    private void initView() {
        final LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        linearLayoutHelper1.setItemCount(1);
        linearLayoutHelper1.setMarginTop(15);
        MyVlatoutAdapter myVlatoutAdapter1 = new MyVlatoutAdapter(context, linearLayoutHelper1, R.layout.get_store_coupon_item1, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                //轮播
                GlideUtil.loadImageBanner(context, R.mipmap.ticket_ic_banner, (ImageView) holder.itemView);
            }
        };

        //设置优惠卷列表
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        // The helper count and the adapter count must agree; with an empty coupon list both are 0
        // and the section shows no rows.
        linearLayoutHelper2.setItemCount(list.size());
        // The divider is converted from dp to pixels, whereas the 15 passed to setMarginTop is
        // given as is.
        linearLayoutHelper2.setDividerHeight(ToolsUtils.dip2px(context, 10));
        MyVlatoutAdapter myVlatoutAdapter2 = new MyVlatoutAdapter(context, linearLayoutHelper2, R.layout.get_store_coupon_item2, list.size(), 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                TextView title = (TextView) holder.getView(R.id.title);
                TextView time = (TextView) holder.getView(R.id.time);
                TextView lingqu = (TextView) holder.getView(R.id.lingqu);
                TextView detail = (TextView) holder.getView(R.id.detail);
                title.setText(list.get(position).getName());
                time.setText(list.get(position).getEndTime());
                detail.setText(list.get(position).getRemark());

                // The listener captures this row's position and looks the coupon up at click time,
                // so the list must still hold that index when tapped.
                lingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                        String couponId = list.get(position).getId();
                        ReceiveCouponInfo(couponId);
                    }
                });
            }
        };

        //设置底部，说明
        LinearLayoutHelper linearLayoutHelper3 = new LinearLayoutHelper();
        linearLayoutHelper3.setItemCount(1);
        linearLayoutHelper3.setMarginTop(15);
        MyVlatoutAdapter myVlatoutAdapter3 = new MyVlatoutAdapter(context, linearLayoutHelper3, R.layout.get_store_coupon_item3, 1, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        //设备网店地址
        LinearLayoutHelper linearLayoutHelper4 = new LinearLayoutHelper();
        linearLayoutHelper4.setItemCount(list1.size());
        linearLayoutHelper4.setMarginTop(15);
        linearLayoutHelper4.setDividerHeight(ToolsUtils.dip2px(context, 10));
        linearLayoutHelper4.setMarginBottom(ToolsUtils.dip2px(context, 15));
        MyVlatoutAdapter myVlatoutAdapte4 = new MyVlatoutAdapter(context, linearLayoutHelper4, R.layout.get_store_coupon_item4, list1.size(), 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);


                TextView name = (TextView) holder.getView(R.id.name);
                TextView distance = (TextView) holder.getView(R.id.distance);
                TextView recently = (TextView) holder.getView(R.id.recently);
                TextView phone = (TextView) holder.getView(R.id.phone);
                TextView address = (TextView) holder.getView(R.id.address);

                name.setText(list1.get(position).getName());
                // Concatenating with an empty string turns the value into a String, so setText
                // shows it as text.
                distance.setText("" + list1.get(position).getDistance());

                // Only the first store row shows this label; INVISIBLE rather than GONE keeps its
                // space, so the other rows keep the same layout.
                if (position == 0) {
                    recently.setVisibility(View.VISIBLE);
                } else {
                    recently.setVisibility(View.INVISIBLE);
                }

                // The row's addressList is parsed as GetPhone items and its first entry is shown.
                // It must therefore hold at least one entry, or get throws
                // IndexOutOfBoundsException.
                phone.setText(GsonUtil.getInstance().getList(list1.get(position).getAddressList(), GetPhone.class).get(0).getTel());
                Drawable drawable1 = getResources().getDrawable(R.mipmap.ticket_phone);
                // intrinsic bounds are needed, otherwise the icon is not drawn
                phone.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);

                address.setText(list1.get(position).getAddress());
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ticket_address);
                address.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
            }
        };

        // The layout manager must exist before the DelegateAdapter, which is built on it.
        layoutManager = new CustomLinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);

        // Gives this RecyclerView its own pool of recycled views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager);

        adapters.add(myVlatoutAdapter1);
        adapters.add(myVlatoutAdapter2);
        adapters.add(myVlatoutAdapter3);
        adapters.add(myVlatoutAdapte4);

        // The adapters are handed over only after all four are added; setAdapter then attaches
        // them and notifyDataSetChanged asks for a full rebind.
        delegateAdapter.setAdapters(adapters);
        recyclerview.setAdapter(delegateAdapter);
        delegateAdapter.notifyDataSetChanged();
    }


    //领取优惠卷
    private void ReceiveCouponInfo(String id) {
        showDialog();
        // Takes the user's mid from UserManager, unlike the list request, which takes it from
        // BaseApplication.
        send(Api.couponApi().ReceiveCouponInfo("ReceiveCouponInfo", id, UserManager.getInstance().readUser().getMid()), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean modelBean) {
                // The dialog is closed in both callbacks, so it disappears whether the claim
                // succeeds or fails; on success the server's message is the only feedback.
                closeDialog();
                showToast(modelBean.getMsg());
            }

            @Override
            public void onFail(int code, String error) {
                closeDialog();
                showToast(error);
            }
        });
    }

}
