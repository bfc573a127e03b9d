/*
 * Lists the logged-in member's sub-accounts and opens their screens. onCreate builds the adapter
 * once over the list field. onResume calls getData every time the screen comes forward, so
 * returning from the create or management screen shows fresh rows. getData requests GetMySonNode
 * for the member's mid, refills the list in place and shows or hides the empty label. Tapping a
 * row opens ChildAccountDetailActivity with that row's id; the title-right text opens
 * CreateChildAccountActivity.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldatec.newhkhshop.adapter.ChildAcccuntAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ChildAccountBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's sub-accounts (GetMySonNode), reloaded on every return. A row opens the
 * sub-account's management screen; "新增" opens the create screen.
 */
public class ChildAccountActivity extends BaseActivity {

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
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * The adapter is given this same reference, so the list is changed in place with clear and
     * addAll and is never swapped for a new one.
     */
    private List<ChildAccountBean> list = new ArrayList<>();
    private ChildAcccuntAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_account);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("子账号管理");
        tvTitleRight.setText("新增");
        adapter = new ChildAcccuntAdapter(context, list, new RecyclerViewItemClickHelp<ChildAccountBean>() {
            @Override
            public void onViewClick(int position, ChildAccountBean data) {
                Intent intent = new Intent(context, ChildAccountDetailActivity.class);
                // The id is joined to an empty string so it travels as a String extra under "mid";
                // for example, an id of 15 arrives as "15".
                intent.putExtra("mid", data.getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemClick(int viewId, int position, ChildAccountBean data) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate runs the request on first show and again on each
        // return, for example after a sub-account has been created.
        getData();
    }

    private void getData() {
        send(Api.userApi().GetMySonNode("GetMySonNode", BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                // Clearing first stops rows from doubling, because getData runs on every onResume.
                list.clear();
                list.addAll(t.getListData("msg", ChildAccountBean.class));
                adapter.notifyDataSetChanged();
                // An empty reply leaves the recycler with zero rows and shows the empty label
                // instead.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.ibtn_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, CreateChildAccountActivity.class));
                break;
        }
    }
}
