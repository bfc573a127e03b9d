/*
 * Shows the signed-in member's coupon list, requested with list flag "0". For each coupon the user
 * can delete it, jump to the screen where it can be spent, or show a QR code for it. viewInit
 * wires pull-to-refresh and builds the adapter over a list it shares with that adapter. getData
 * refills that list from the server, stamps each coupon with the server time and its offset from
 * the device clock, and shows or hides the empty view. Delete, QR popup dismissal,
 * pull-to-refresh, onRestart(Bundle), dataInit and visibleDataInit all end in getData, so the list
 * is always reloaded whole rather than patched locally.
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
import android.widget.PopupWindow;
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
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.adapter.CouponAdapter1;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CouponBean;
import com.taldatec.newhkhshop.callback.OnActivityRestartCallFragment;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.vip.ShowVipQRCodePop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment1 extends BaseFragment implements OnActivityRestartCallFragment {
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
    private CouponAdapter1 adapter;
    /**
     * Backing list handed to the adapter by reference; getData clears and refills this same
     * instance so the adapter sees the new items after notifyDataSetChanged. It stays null until
     * viewInit runs, which getCount guards against.
     */
    private List<CouponBean> list;
    private ShowVipQRCodePop showCodeDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.me_fragment_deduction_coupon;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the empty-state picture and text once the bound views exist; the layout itself is
        // shown only when a load returns no coupons.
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
                // 2000, reporting success with noMoreData false.
                refreshLayout.finishLoadMore(2000, true, false);
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        // The list must exist before the adapter is built, because the adapter is given this exact
        // instance.
        list = new ArrayList<>();
        adapter = new CouponAdapter1(getActivity(), list, new RecyclerViewItemClickHelp<CouponBean>() {
            @Override
            public void onItemClick(int viewId, int position, CouponBean bean) {
                switch (viewId) {
                    case R.id.delete://删除
                        // The coupon's mcid is the delete key; the row disappears only after the
                        // server confirms and getData reloads.
                        deleteCoupon(bean.getMcid() + "");
                        break;
                    case R.id.ll_shiyong: {//立即消费
                        // Coupons of type 3 ignore this button entirely.
                        if (bean.getType() == 3) return;
                        // 1 返回商品详情
                        if (bean.getScope() == 1) {
                            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                            intent.putExtra("pid", bean.getPid());
                            intent.putExtra("cid", bean.getCid());
                            startActivity(intent);

                        } else if (bean.getScope() == 2 || bean.getScope() == 5) {
                            // This branch starts the activity through the fragment's context
                            // field, unlike the other branches, which use getActivity().
                            Intent intent = new Intent(context, MainActivity2.class);
                            intent.putExtra("type", "2");
                            context.startActivity(intent);
                        } else if (bean.getScope() == 3) {
                            Intent intent = new Intent(getActivity(), ReclassifyActivity.class);
                            intent.putExtra("id", bean.getClassNo());
                            startActivity(intent);
                        } else if (bean.getScope() == 4) {
                            Intent intent = new Intent(getActivity(), BigBrandActivity.class);
                            intent.putExtra("name", "全部");
                            intent.putExtra("pid", bean.getScopeID());
                            startActivity(intent);
                        }
                    }
                    break;
                    case R.id.ll_shiyong_qrcode://立即消费
                        showQrCode(bean);
                        break;
                }

            }

            @Override
            public void onViewClick(int viewId, CouponBean bean) {

            }
        });
        // Nested scrolling is switched off for the list, and the adapter is attached last, after
        // the layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dataInit() {
        // dataInit and visibleDataInit both reload the whole list, so each call costs one request.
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
        // Asks for the coupons of the current city and member with "0" as the last argument;
        // CouponFragment2 sends "1" to the same endpoint.
        send(Api.couponApi().GetMyCouponList("GetMyCouponList",
                        BaseApplication.getInstance().getCityid(),
                        BaseApplication.getInstance().getUser_2().getMid(),
                        "0"),
                new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean bean) {
                        // Clearing and adding keeps the list instance the adapter holds; assigning
                        // a new list here would leave the adapter showing stale items.
                        list.clear();
                        list.addAll(bean.getListData("msg", CouponBean.class));
                        String stime = bean.getMsg1();
                        String sysTime = bean.getMsg1();
                        // The server time in msg1 must match this pattern; if parsing throws, the
                        // date stays null and the offset below falls back to 0.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date sysTimedate = null;
                        try {
                            sysTimedate = simpleDateFormat.parse(sysTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //计算服务器时间增量
                        long sysTimeOffset = sysTimedate == null ? 0 : sysTimedate.getTime() - System.currentTimeMillis();//业务时间与系统时间的差量
                        // Every coupon receives the server time string and the offset, which is
                        // server time minus device time in ms. For example, server 10:00:05
                        // against device 10:00:00 gives 5000, so device time plus the offset
                        // approximates server time.
                        for(CouponBean cbean : list){
                            cbean.setSysTime(sysTime);
                            cbean.setSysTimeOffset(sysTimeOffset);
                        }
                        System.out.println("刷线一次   "+sysTimeOffset);
                        // The adapter also gets the raw msg1 time string before being told to
                        // redraw.
                        adapter.setStime(stime);
                        adapter.notifyDataSetChanged();
                        // The refresh spinner is stopped first; then the empty layout is shown
                        // only if the server returned no coupons.
                        refreshLayout.finishRefresh();
                        if (list.isEmpty()) {

                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }


                        // Posts message 293 through MessageCenter after every successful load.
                        MessageCenter.pushMessage(293);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure only the spinner stops; the list keeps its previous items and
                        // empty state.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 获取结果个数
     */
    public int getCount() {
        // Returns 0 if called before viewInit has created the list.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onRestart(Bundle bundle) {
        // A host restart that carries a bundle reloads the list; the no-argument onRestart below
        // does nothing.
        getData();
    }

    private void deleteCoupon(String coupon_id) {
        // Deletes by coupon id. On success it shows the server's message and reloads; on failure
        // nothing changes.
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
    public void onRestart() {
    }

    private void showQrCode(CouponBean bean) {
        // Builds the QR content from three entries: type "1", the coupon's mcid and the member id.
        // GsonUtil turns them into the string passed to the popup, which also shows the shop name
        // and address.
        Map<String, String> map = new HashMap<>(3);
        map.put("type", "1");//优惠券
        map.put("id", bean.getMcid() + "");
        map.put("mid", BaseApplication.getInstance().getUser_2().getMid());
        String url = GsonUtil.getInstance().toString(map);
        ShowVipQRCodePop.showCardCodeDialog(getActivity(), url,
                bean.getShopaddress(),
                bean.getShopname(), new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // On dismiss the window alpha goes from 0.4 back to 1 with 300 as the
                        // duration, and the list reloads to pick up any coupon used while the code
                        // was shown.
                        ViewUtils.setWindowAlpha(context, 0.4f, 1f, 300);
                        getData();
                    }
                });
    }

}
