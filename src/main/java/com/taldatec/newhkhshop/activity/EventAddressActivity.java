/*
 * Lists the current member's addresses for an event and lets the user delete, edit, mark as
 * default or pick one. onCreate reads an optional "addid" extra, hooks AddressAdapter callbacks to
 * the shared addressBeans list and loads it through getData. The delete and set-default requests
 * call getData again on success, and onRestart does the same, so the list is refetched after each
 * change. Tapping an entry returns it as JSON with result code 101 and closes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.AddressAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EventAddressActivity extends BaseActivity {


    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list instance, so getData changes it in place (clear, then
     * add) and never replaces it.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();//地址列表
    private AddressAdapter addressAdapter;
    @BindView(R.id.new_address)
    TextView newAddress;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    /**
     * Stays null when the extra is missing, and then every address is shown. Otherwise only
     * addresses whose id equals it are shown.
     */
    private String addid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_event_address);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        addid = getIntent().getStringExtra("addid");
        tvTitle.setText("活动地址\u05b7");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The third argument is false; the RecyclerViewItemClickHelp routes button taps by view id
        // to onItemClick and row taps to onViewClick.
        addressAdapter = new AddressAdapter(context, addressBeans, false, new RecyclerViewItemClickHelp<AddressBean>() {
            @Override
            public void onItemClick(int id, int position, AddressBean model) {
                switch (id) {
                    case R.id.delete://删除
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示!");
                        builder.setMessage("确定删除该地址?");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog is closed before the request goes out; the id is
                                // passed as a string because DelAddress takes one.
                                deleteAddress(model.getId() + "");
                            }
                        });
                        builder.create().show();
                        break;
                    case R.id.edit://编辑
                        Intent intent = new Intent(context, NewAddressActivity.class);
                        // "aid" tells NewAddressActivity which address to edit; the new-address
                        // button below opens the same screen without it.
                        intent.putExtra("aid", "" + model.getId());
                        startActivity(intent);
                        break;
                    // The default icon and its label share one action.
                    case R.id.image_defult://默认,
                    case R.id.text_default://默认,
                        setDefualt(model);
                        break;
                }
            }

            @Override
            public void onViewClick(int viewId, AddressBean bean) {
                Intent intent = new Intent();
                intent.putExtra("address", GsonUtil.getInstance().toString(bean));
                setResult(101, intent);
                finish();
            }
        });
        recyclerView.setAdapter(addressAdapter);
        getData(addid);
    }








    @OnClick({R.id.ibtn_back, R.id.new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.new_address:
                startActivity(new Intent(context, NewAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the user comes back, so an address added or edited in NewAddressActivity
        // shows up.
        getData(addid);
    }

    /**
     * 请求网络
     */
    private void getData(String addid) {
        // The request uses the logged-in member's mid and the app's current city id. The addid
        // parameter hides the field of the same name, but the callers pass that field.
        send(Api.userApi().GetMyAddress("GetMyAddress", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // The list is cleared before it is refilled, so repeated loads never duplicate
                // rows.
                addressBeans.clear();
                List<AddressBean> msg = bean.getListData("msg", AddressBean.class);
                // With addid "12", only entries whose id equals "12" are kept. If none match, the
                // list ends up empty.
                if (addid != null) {
                    for (AddressBean bean1 : msg) {
                        if (bean1.getId().equals(addid)) {
                            addressBeans.add(bean1);
                        }
                    }
                } else {
                    addressBeans.addAll(bean.getListData("msg", AddressBean.class));
                }
                addressAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(int code, String message) {
                // On failure the list keeps whatever it showed before, and only the message is
                // shown.
                showToast(message);
            }
        });
    }

    private void setDefualt(AddressBean bean) {
        send(Api.userApi().AdrToDefault("AdrToDefault", BaseApplication.getInstance().getUser_2().getMid(), bean.getId() + ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Reloads so that the adapter shows the new default.
                getData(addid);
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    private void deleteAddress(String id) {
        send(Api.userApi().DelAddress("DelAddress", BaseApplication.getInstance().getUser_2().getMid(), id), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Shows the server's message, then reloads so that the deleted row disappears.
                showToast(bean.getMsg());
                getData(addid);
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

}
