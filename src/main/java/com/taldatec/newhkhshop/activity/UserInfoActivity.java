/*
 * Fills the profile rows in onResume rather than onCreate, from the application's getUser_2 user.
 * Changes made in ChangeSexActivity or ChangeBirthdayActivity therefore show as soon as those
 * screens close. onCreate only binds the views and sets the title. The two rows launch their
 * editors with plain startActivity and expect no result.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.GlideUtil;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * The member's profile: head, nick name, sex and birthday from the kept user; the sex and birthday
 * rows open their edit screens, and the rows are read again on return.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, not cached in a field. A null user leaves the rows
        // unchanged.
        User user = BaseApplication.getInstance().getUser_2();
        if (user != null) {
            // The head image is loaded centre-cropped into ivHead through GlideUtil, using the
            // activity context.
            GlideUtil.loadImageCenterCrop(context, user.getHeadUrl(), ivHead);
            tvNick.setText(user.getNickName());
            tvSex.setText(user.getSex());
            tvBirthday.setText(user.getBirthday());
        }
    }

    @OnClick({R.id.ibtn_back, R.id.ll_sex, R.id.ll_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ll_sex:
                // No result is read back here. The next onResume picks up the change.
                startActivity(new Intent(context, ChangeSexActivity.class));
                break;
            case R.id.ll_birthday:
                startActivity(new Intent(context, ChangeBirthdayActivity.class));
                break;
        }
    }
}
