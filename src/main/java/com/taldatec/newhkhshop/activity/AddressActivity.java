/*
 * Lists the current user's saved addresses for the stored city and lets the user set a default,
 * edit, delete or add one. Every change goes through getData, which fetches the full list from the
 * server again and replaces the contents of addressBeans in place. The adapter holds that same
 * list object, so notifyDataSetChanged is enough to redraw. The list reloads on each onResume,
 * which also covers returning from NewAddressActivity after an add or edit. When started with the
 * boolean extra get set to true, tapping an address returns it as JSON to the caller.
 */
package com.taldatec.newhkhshop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.AddressAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {

    /**
     * The adapter receives this list object, so it must only be cleared and refilled, never
     * reassigned, or the adapter would keep drawing the old list.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();
    private AddressAdapter addressAdapter;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.new_address)
    TextView newAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("我的地址");

        // Both listeners call getData, but load-more is switched off further down, so only a
        // pull-to-refresh reaches getData from here.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // onItemClick switches on the resource id the adapter passes for the tapped child view,
        // and onViewClick receives the tapped row's bean.
        addressAdapter = new AddressAdapter(context, addressBeans, true, new RecyclerViewItemClickHelp<AddressBean>() {
            @Override
            public void onItemClick(int resouceId, int pos, final AddressBean model) {
                switch (resouceId) {
                    // Tapping either the default icon or its text makes this row the default
                    // address.
                    case R.id.image_defult:
                    case R.id.text_default:
                        setDefualt(model);
                        break;
                    case R.id.edit:
                        Intent intent = new Intent(context, NewAddressActivity.class);
                        // The id is sent as a string, so id 12 becomes "12", under the key aid.
                        intent.putExtra("aid", "" + model.getId());
                        startActivity(intent);
                        break;
                    case R.id.delete:
                        // Deletion asks for confirmation first. The cancel button has no listener,
                        // so it only closes the dialog; the confirm button closes it and sends the
                        // delete request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示!");
                        builder.setMessage("确定删除该地址?");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteAddress("" + model.getId());
                            }
                        });
                        builder.create().show();
                        break;
                }
            }

            @Override
            public void onViewClick(int pos, AddressBean addressBean) {
                // Only acts when the caller asked for a pick with the extra get set to true;
                // otherwise a row tap does nothing here.
                if (getIntent().getBooleanExtra("get", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("address", GsonUtil.getInstance().toString(addressBean));
                    // Result code 101, with the address serialized by GsonUtil under the key
                    // address, is what the caller receives when this screen finishes.
                    setResult(101, intent);
                    finish();
                }
            }
        });
        recyclerView.setAdapter(addressAdapter);
    }

    /**
     * On success the list is reloaded so the previous default loses its mark. Failure shows its message.
     */
    private void setDefualt(AddressBean model) {

        this.send(Api.userApi().AdrToDefault("AdrToDefault",
                        BaseApplication.getInstance().getUser_2().getMid(), "" + model.getId()),
                        new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean model) {
                                getData();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                ToolsUtils.showToast(context, msg);
                            }
                        });
    }


    @OnClick({R.id.ibtn_back, R.id.new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.new_address:
                // No aid extra is passed. The new address appears through the reload in onResume
                // after that screen closes.
                Intent intent = new Intent(this, NewAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first start, so additions, edits and defaults
        // made elsewhere appear without a manual refresh.
        getData();
    }

    private void getData() {

        // Scoped by the stored user's mid and the application's current city id; both are read
        // again on every call, not cached here.
        this.send(Api.userApi()
                .GetMyAddress("GetMyAddress",
                        BaseApplication.getInstance().getUser_2().getMid(),
                        BaseApplication.getInstance().getCityid()), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                // Clearing before addAll makes each reload replace the list rather than append to
                // it.
                addressBeans.clear();
                addressBeans.addAll(model.getListData("msg", AddressBean.class));
                addressAdapter.notifyDataSetChanged();
                // finishRefresh runs on both the success and the failure path, so the refresh
                // indicator stops whichever way the request ends.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                ToolsUtils.showToast(context, msg);
            }
        });
    }

    private void deleteAddress(String aid) {

        this.send(Api.userApi()
                .DelAddress("DelAddress",
                        BaseApplication.getInstance().getUser_2().getMid(), aid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean model) {
                // Shows the server's message, then reloads so the deleted row disappears from the
                // list.
                ToolsUtils.showToast(context, model.getMsg());
                getData();
            }

            @Override
            public void onFail(int code, String msg) {
                ToolsUtils.showToast(context, msg);
            }
        });

    }
}
