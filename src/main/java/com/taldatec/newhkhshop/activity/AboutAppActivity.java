/*
 * Shows the installed versionName, lists three permission rows through PrivacyAdapter, and shows
 * the logout entry only to a logged-in user. ButterKnife routes every click to one handler, which
 * dispatches on view id to go back, check the version or log out. Logging out clears the stored
 * user and zeroes the message count before MessageCenter is called, then closes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.PrivacyAdapter;
import com.taldatec.newhkhshop.adapter.uiadapter.PrivacyBean;
import com.taldatec.newhkhshop.api.GlobalApi;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.MessageCenter;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings: the app's version with a manual check for a newer one, the permissions the app uses
 * (a row opens the system settings) and, when logged in, log out.
 */
public class AboutAppActivity extends BaseActivity {

    /**
     * The fields stay package-visible because AboutAppActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_check_version)
    LinearLayout llCheckVersion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding must follow setContentView, since views are looked up in the content just set.
        // It must also come before setStateBar, which uses toolbar.
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("设置");
        try {
            // If the package lookup fails, the stack trace is printed and tvVersion keeps its text
            // from the layout.
            tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        List<PrivacyBean> list = new ArrayList<>();
        // Each row pairs a label and a reason with the permissions it covers. They are passed as
        // an array, so one row can hold several.
        list.add(new PrivacyBean("位置信息", "用于选择收货地址和查看配送位置", new String[]{Manifest.permission.ACCESS_FINE_LOCATION}));
        list.add(new PrivacyBean("相机", "用于扫一扫和拍照上传", new String[]{Manifest.permission.CAMERA}));
        list.add(new PrivacyBean("存储", "用于保存和选择图片", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PrivacyAdapter(this, list, new RecyclerViewItemClickHelp<PrivacyBean>() {
            @Override
            public void onViewClick(int position, PrivacyBean data) {

            }

            @Override
            public void onItemClick(int position, int column, PrivacyBean data) {

            }
        }));
        // Visibility is set only once, here, so a change in login state while this screen is open
        // is not reflected.
        tvLogout.setVisibility(UserManager.getInstance().checkLogin() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ibtn_back, R.id.ll_check_version, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ll_check_version:
                GlobalApi.getAppVersion(this, true);
                break;
            case R.id.tv_logout:
                // The user and the count are reset before message 288 is pushed, so anything
                // acting on that message finds both already cleared.
                UserManager.getInstance().clearUser();
                BaseApplication.getInstance().setMessageCount(0);
                MessageCenter.pushMessage(288, 1);
                showToast("已退出登录");
                finish();
                break;
        }
    }
}
