/*
 * Shows the result of a phone rebinding: a fixed title, a close text in place of the back icon,
 * and the new number taken from the "phone" extra set by ChangePhoneBindNewActivity. Tapping close
 * only finishes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.view.View;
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
 * 绑定成功
 */
public class ChangePhoneBindSuccess extends BaseActivity {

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
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_success);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("绑定成功");
        // Hides the back icon and shows the left text, so the only way out is the close text wired
        // to onViewClicked.
        ibtnBack.setVisibility(View.GONE);
        tvLeftText.setVisibility(View.VISIBLE);
        tvLeftText.setText("关闭");

        // If the extra is missing, getStringExtra gives null and the concatenation shows the text
        // "null" after the label.
        String phone = getIntent().getStringExtra("phone");
        tvPhone.setText("新绑定手机号："+phone);
    }


    @OnClick(R.id.tv_left_text)
    public void onViewClicked() {
        finish();
    }
}
