/*
 * Shows the member's bound card addresses as groups and lets the user unbind one. `onCreate` wires
 * the toolbar, the pull-to-refresh layout and the adapter over one shared list, then calls
 * `getAddress`. `getAddress` fetches the flat address list for the stored city and member, groups
 * it by owner `mid`, and refills that list in place. Tapping an address opens a confirm dialog,
 * and confirming calls `unlockAddress`, which reloads the list on success. `getAddress` also runs
 * on every `onRestart` and on each pull-to-refresh.
 */
package com.taldatec.newhkhshop.vip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.VipAddressAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.VipAddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAddressActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private VipAddressAdapter addressAdapter;
    /**
     * One list instance is shared with the adapter and is only cleared and refilled, never
     * replaced. Every change is followed by `notifyDataSetChanged`, so any new code that edits it
     * must do the same.
     */
    private List<VipAddressBean> addressBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_address);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(context,toolbar);

        tvTitle.setText("订水卡地址管理");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // Only pull-down refresh is used, with no load-more paging, because `getAddress` always
        // fetches the whole list at once.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request, so the screen is blank while
                // the refresh runs. If the request fails it stays blank.
                addressBeans.clear();
                addressAdapter.notifyDataSetChanged();
                getAddress();
            }
        });

        // `groupPosition` is ignored. `childPosition` indexes the tapped group's own address list,
        // and that address's id is what the unbind dialog acts on.
        addressAdapter = new VipAddressAdapter(context, addressBeans, new RecyclerViewItemClickHelp<VipAddressBean>() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, VipAddressBean data) {
                AddressBean addressBean = data.getAddressBeans().get(childPosition);
                showUnlockDialog(addressBean.getId());
            }

            @Override
            public void onViewClick(int position, VipAddressBean data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(addressAdapter);
        tvTitleRight.setText("新增绑定");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipNewAddressActivity.class);
            }
        });

        // First load. Later loads come from pull-to-refresh, `onRestart` and a successful unbind.
        getAddress();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back to the foreground, for example after the user
        // returns from `VipNewAddressActivity`. A newly bound address then appears without a
        // manual refresh.
        getAddress();
    }

    /**
     * Takes the city id and member id from the `BaseApplication` singleton and requests the
     * bound-address list. On success it rebuilds the grouped list. On either outcome it stops the
     * refresh spinner.
     */
    private void getAddress() {
        String cityId = BaseApplication.getInstance().getCityid();
        String mId = BaseApplication.getInstance().getUser_2().getMid();

        send(Api.userApi().GetMyBindAddressList("GetMyBindAddressList", cityId, mId),
                true, new BaseConsumer.ConsumerCallBack() {
                    @Override
                    public void onSuccess(BaseModelBean data) {
                        // This runs on every outcome, including loads that were not started by a
                        // pull, so the spinner can never be left running.
                        refreshLayout.finishRefresh();
                        // The list is cleared again here because `onRestart` and unbind reloads do
                        // not clear it first. Without this, each reload would append duplicate
                        // groups.
                        addressBeans.clear();
                        List<AddressBean> addressBeanList = data.getListData("msg", AddressBean.class);
                        // Groups addresses by the string form of `getMid()`. For example, three
                        // addresses with `mid` values 7, 7 and 9 become two entries: "7" with two
                        // addresses and "9" with one.
                        Map<String, List<AddressBean>> addressMap = new HashMap<>(5);
                        for (AddressBean addressBean : addressBeanList) {
                            if (addressMap.containsKey(addressBean.getMid() + "")) {
                                addressMap.get(addressBean.getMid() + "").add(addressBean);
                            } else {
                                List<AddressBean> addressBeans = new ArrayList<>();
                                addressBeans.add(addressBean);
                                addressMap.put(addressBean.getMid() + "", addressBeans);
                            }
                        }

                        // Groups come out in `HashMap` key order, which need not match the
                        // server's order. Each group's name and phone come from its first address.
                        for (String key : addressMap.keySet()) {
                            List<AddressBean> addressBeans = addressMap.get(key);
                            AddressBean addressBean = addressBeans.get(0);
                            VipAddressBean vipAddressBean = new VipAddressBean();
                            vipAddressBean.setMid(addressBean.getMid());
                            vipAddressBean.setAddressBeans(addressBeans);
                            vipAddressBean.setName(addressBean.getUserName());
                            vipAddressBean.setPhone(addressBean.getTel());
                            // The outer class is named here because the local `addressBeans` list
                            // declared above hides the field.
                            VipAddressActivity.this.addressBeans.add(vipAddressBean);
                        }
                        addressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        refreshLayout.finishRefresh();
                        showToast(msg);
                    }
                });
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the only ways to close it are
     * its cancel and confirm views.
     */
    private void showUnlockDialog(String addid) {
        View view = getLayoutInflater().inflate(R.layout.vip_unlock_dialog, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView comfirm = view.findViewById(R.id.comfirm);

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
        alertDialog.show();
        // Replaces the dialog window's default background with the transparent colour. The window
        // is reached after `show()`.
        alertDialog.getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The dialog is closed before the request starts. The result is reported only
                // through a toast and, on success, a reload.
                unlockAddress(addid);
            }
        });
    }

    /**
     * Sends the unbind request for one address id. On success it shows the server's message and
     * calls `getAddress`, so the removed address disappears from its group or its whole group
     * disappears.
     */
    private void unlockAddress(String addid) {
        send(Api.userApi().UnbindAddressCard("UnbindAddressCard", addid), false, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean data) {
                showToast(data.getMsg());
                getAddress();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
