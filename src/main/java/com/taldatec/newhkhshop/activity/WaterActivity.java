/*
 * Hosts the order-water fragment under a title bar. onCreate binds the views, sets the title and
 * adds the fragment into the fl_water container, and the back button closes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.activity.BaseActivity;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.fragment.OrderWaterFragment;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * 订水: the home page's water-centre icon opens the order-water page (OrderWaterFragment, the
 * 订水 tab of the old MainActivity) under a title bar.
 */
public class WaterActivity extends BaseActivity {
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("订水");
        // The fragment is added only on a fresh start. After a restore the fragment manager brings
        // back the earlier fragment, and adding again would stack a second copy in fl_water.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_water, new OrderWaterFragment())
                    .commit();
        }
    }

    @OnClick(R.id.ibtn_back)
    public void onViewClicked(View view) {
        finish();
    }
}
