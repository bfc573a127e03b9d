package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * The pay password row of account security. The Api offers no pay password call, so the screen
 * only says that the feature is not open yet.
 */
public class ChangePayPassActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pass);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("支付密码");
        tvTip.setText("暂未开放");
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
}
