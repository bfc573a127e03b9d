/*
 * Lets the user choose a sex and save it. onCreate marks the stored choice and seeds the sex
 * field. The two rows switch the visible mark and the field, and complete posts the field through
 * UpUserInfo. The stored user is updated only after the server accepts the change.
 */
package com.taldatec.newhkhshop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeSexActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.boy_flag)
    ImageView boyFlag;
    @BindView(R.id.layout_boy)
    LinearLayout layoutBoy;
    @BindView(R.id.girl_flag)
    ImageView girlFlag;
    @BindView(R.id.layout_girl)
    LinearLayout layoutGirl;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.complete)
    TextView complete;

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    /**
     * The value that complete sends: the stored sex, or "男" when none is stored, changed by each
     * row tap.
     */
    private String sex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity_set_sex);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("选择性别");
        User user = BaseApplication.getInstance().getUser_2();
        // A stored value matching neither option shows no mark but is still kept in sex; a null
        // stored value defaults to "男" without showing a mark.
        if (user.getSex()!=null) {
            if(user.getSex().equals("男")){
                boyFlag.setVisibility(View.VISIBLE);
                girlFlag.setVisibility(View.INVISIBLE);
            }else if(user.getSex().equals("女")){
                girlFlag.setVisibility(View.VISIBLE);
                boyFlag.setVisibility(View.INVISIBLE);
            }
            sex = user.getSex();
            if (sex==null){
                sex="男";
            }
        }else{
            sex="男";
        }
    }

    /**
     * Row taps only change local state; nothing is sent until complete is pressed.
     */
    @OnClick({R.id.layout_boy, R.id.layout_girl, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_boy:
                boyFlag.setVisibility(View.VISIBLE);
                girlFlag.setVisibility(View.INVISIBLE);
                sex="男";

                break;
            case R.id.layout_girl:
                girlFlag.setVisibility(View.VISIBLE);
                boyFlag.setVisibility(View.INVISIBLE);
                sex="女";
                break;
            case R.id.complete:
                update();
                break;
        }
    }


    /**
     * Back is a separate handler, so it leaves without saving any row choice.
     */
    @OnClick(R.id.ibtn_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Does nothing when there is no user. It sends a one-entry map keyed "sex". On success it
     * copies sex into the user, stores it with setUser, shows the server message and closes; on
     * failure it shows the message and stays open for another try.
     */
    private void update() {
        if (BaseApplication.getInstance().getUser_2() != null) {
            final Map<String, String> map = new HashMap<>();
            map.put("sex", sex);
            send(Api.userApi().UpUserInfo("UpUserInfo", BaseApplication.getInstance().getUser_2().getMid(), map), new BaseConsumer.ConsumerCallBack() {
                @Override
                public void onSuccess(BaseModelBean t) {
                    User user = BaseApplication.getInstance().getUser_2();
                    user.setSex(sex);
                    BaseApplication.getInstance().setUser(user);
                    showToast(t.getMsg());
                    finish();
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    showToast(msg);
                }
            });
        }
    }
}
