/*
 * Lets the user pick a birthday on a wheel date picker that is embedded in the page instead of
 * shown as a dialog. `birthday` starts as today's date and follows the picker as it scrolls,
 * always formatted yyyy-MM-dd. The complete button sends it to the server, then updates the cached
 * user and closes the screen.
 */
package com.taldatec.newhkhshop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChangeBirthdayActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.wheel_content)
    LinearLayout wheelContent;
    /**
     * Starts as today's date in `onCreate` and is updated on every wheel change, so it is never
     * null when `update` reads it.
     */
    private String birthday;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_set_birthday);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("选择生日");

        // The picker is placed inside `wheelContent` with empty cancel and submit texts, and
        // outside taps do not cancel it, because saving happens through the page's own complete
        // button.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date);
            }
        }).setDecorView(wheelContent).setCancelText("").setSubmitText("").setBgColor(getResources().getColor(R.color.white)).setOutSideCancelable(false).setContentTextSize(15).setLineSpacingMultiplier(3).setVisibleItemCount(5).setDividerColor(getResources().getColor(R.color.white)).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date);
            }
        }).isDialog(false).build();

        // The picker's own top bar is hidden only if the lookup finds it.
        View topBar = pvTime.findViewById(R.id.rv_topbar);
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
        // The back key does not dismiss the picker, so it falls through to the activity.
        pvTime.setKeyBackCancelable(false);
        pvTime.show(false);
        // Set after building, so pressing complete without scrolling sends today's date.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        birthday = format.format(date);
    }

    @OnClick({R.id.ibtn_back, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.complete:
                update();
                break;
        }
    }

    private void update() {
        // Nothing is sent when no user is cached, and the tap then has no visible effect.
        if (BaseApplication.getInstance().getUser_2() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("birthday", birthday);
            // Only the birthday key is sent, keyed by the cached user's mid.
            send(Api.userApi().UpUserInfo("UpUserInfo",
                    BaseApplication.getInstance().getUser_2().getMid(), map), new BaseConsumer.ConsumerCallBack() {
                @Override
                public void onSuccess(BaseModelBean getModel) {
                    // The cached user is updated only after the server accepts the change, so a
                    // failure leaves the cached birthday as it was.
                    User user = BaseApplication.getInstance().getUser_2();
                    user.setBirthday(birthday);
                    BaseApplication.getInstance().setUser(user);
                    showToast(getModel.getMsg());
                    finish();
                }

                @Override
                public void onFail(int code, String message) {
                    showToast(message);
                }});
        }
    }
}
