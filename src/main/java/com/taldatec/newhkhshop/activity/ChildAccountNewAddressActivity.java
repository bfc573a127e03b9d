/*
 * Adds a delivery address to the sub-account passed in the "smid" extra. Tapping the address text
 * starts ChooseLocationActivity for request 100. Its result 200 fills the address, coordinate,
 * region and place-name fields. Confirm runs addAddress, which validates the typed fields and the
 * picked point in a fixed order before sending AddAddress. On success the reply's message is shown
 * and the screen closes; on failure only the message is shown.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

/**
 * Adds a delivery address to a sub-account (extra smid) through AddAddress: contact, phone, a map
 * point from ChooseLocationActivity (result 200) and the detail; the reply's message is shown and
 * the screen closes on success.
 */
public class ChildAccountNewAddressActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.userphone)
    EditText userphone;
    @BindView(R.id.useraddress)
    TextView useraddress;
    @BindView(R.id.place_detail)
    EditText placeDetail;
    @BindView(R.id.comfirm)
    TextView comfirm;
    /**
     * Sub-account id from the starting intent, sent with the address so it is stored for that
     * sub-account.
     */
    private String smid;
    /**
     * Starts as "" rather than null, so the concatenation in addAddress never begins with the text
     * "null" when no address has been received.
     */
    private String address = "";
    /**
     * Filled from the picker's reply: place holds the "lng,lat" string, location holds the place
     * name, and the others hold the region names.
     */
    private String place, province, city, district, location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_account_new_address);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("新增地址");
        smid = getIntent().getStringExtra("smid");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used in onViewClicked, and 200 is the code
        // ChooseLocationActivity sets on a pick. Backing out yields neither, so any values from an
        // earlier pick are kept.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            address = data.getStringExtra("address");
            place = data.getStringExtra("location");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            // The picker's "name" extra, which is the place name, goes into location; it is also
            // what the address text shows.
            location = data.getStringExtra("name");
            useraddress.setText(location);
        }
    }

    @OnClick({R.id.ibtn_back, R.id.useraddress, R.id.comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.useraddress:
                startActivityForResult(new Intent(this, ChooseLocationActivity.class), 100);
                break;
            case R.id.comfirm:
                addAddress();
                break;
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast: receiver name, phone
     * present, phone format by StringUtils.isPhoneNO, a picked point, then the detail.
     */
    private void addAddress() {
        String name = ViewUtils.getText(username);
        String phone = ViewUtils.getText(userphone);
        String detail = ViewUtils.getText(placeDetail);
        if (StringUtils.empty(name)) {
            showToast("请填写收货人");
            return;
        } else if (StringUtils.empty(phone)) {
            showToast("请填写联系电话");
            return;
        } else if (!StringUtils.isPhoneNO(phone)) {
            showToast("手机号格式错误");
            return;
        } else if (StringUtils.empty(location)) {
            showToast("请选择地图定位");
            return;
        } else if (StringUtils.empty(detail)) {
            showToast("请填写详细地址");
            return;
        }
        // The full address sent is the picked address followed directly by the typed detail, with
        // nothing between them. The region, place name and "lng,lat" follow, then the sub-account
        // id, the member's mid and the app's current city id.
        send(Api.userApi().AddAddress("AddAddress", name, phone, address + detail, province, city, district, location, place,
                smid, BaseApplication.getInstance().getUser_2().getMid(), BaseApplication.getInstance().getCityid(), "0"), true, new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean t) {
                // The success text comes from the server's reply, and the screen closes so the
                // previous screen shows again.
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
