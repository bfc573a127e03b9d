/*
 * Shows a read-only list of event addresses. onCreate reads an optional "addid" extra and attaches
 * an AddressPreviewAdapter over the shared addressBeans list. It passes no click callback, so
 * nothing can be picked or edited. getData runs once, requests the member's addresses for the
 * current city, and fills the list with all of them or only those whose id equals addid. The back
 * button just finishes; no result is set and nothing reloads later.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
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
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.AddressPreviewAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EventAddressPreviewActivity extends BaseActivity {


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

    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled.
     */
    private List<AddressBean> addressBeans = new ArrayList<>();//地址列表
    private AddressPreviewAdapter addressAdapter;
    /**
     * Null when the extra is missing, which means show every address.
     */
    private String addid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_address_preview);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addid = getIntent().getStringExtra("addid");
        tvTitle.setText("活动地址\u05b7");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The null callback leaves the rows with no click handling.
        addressAdapter = new AddressPreviewAdapter(context, addressBeans, false, null);
        recyclerView.setAdapter(addressAdapter);
        getData(addid);
    }


    /**
     * 请求网络
     */
    private void getData(String addid) {
        send(Api.userApi().GetMyAddress("GetMyAddress", BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Emptied first, so a reload never shows an entry twice.
                addressBeans.clear();
                List<AddressBean> msg = bean.getListData("msg", AddressBean.class);
                // With addid "7", only entries whose id is exactly "7" remain. No match gives an
                // empty list.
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
                // If the request fails, the list stays as it was and only the message is shown.
                showToast(message);
            }
        });
    }

}
