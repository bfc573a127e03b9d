/*
 * Screen for creating a delivery address or editing an existing one. onCreate picks the mode from
 * the "aid" extra: with it, editAddress is created and filled from GetAddressById; without it,
 * newAddress is created. Two picker screens, both started with request code 100, report back
 * through onActivityResult by result code. The map picker writes region fields into whichever bean
 * exists, and the school picker stores id and name. Confirm runs the same form checks in either
 * mode and sends AddNewAddress; on success it shows the server message and closes.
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
import com.taldatec.newhkhshop.bean.AddressBean;
import com.taldatec.newhkhshop.bean.uibean.AccountAddressBean;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

public class NewAddressActivity extends BaseActivity {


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
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.userphone)
    EditText userphone;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.address_xx)
    TextView addressXx;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.useraddress)
    TextView useraddress;
    @BindView(R.id.address_detail)
    EditText addressDetail;
    @BindView(R.id.default_address_text)
    TextView defaultAddressText;
    @BindView(R.id.default_address)
    ImageView defaultAddress;
    @BindView(R.id.comfirm)
    TextView comfirm;
    /**
     * In this code only one of these two is created, in onCreate, and onActivityResult tests them
     * in this order to find the active one.
     */
    private AccountAddressBean newAddress;
    private AccountAddressBean editAddress;

    /**
     * Prefix from the map picker, prepended to the typed detail on save. It stays "" unless a
     * location was picked during this visit.
     */
    private String locationDetailAddressStr = "";
    /**
     * Sent as "1" or "0". It is toggled by the two default views and, in edit mode, preset from
     * the loaded record.
     */
    private boolean defualt = false;

    /**
     * Non-empty means edit mode; onViewClicked tests it again to pick the save path.
     */
    private String addressId;
    private AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("新建地址");
        addressId = getIntent().getStringExtra("aid");
        // An absent extra or one judged empty by StringUtils.empty leads to create mode.
        if (!StringUtils.empty(addressId)) {
            editAddress = new AccountAddressBean();
            // The load is asynchronous. editAddress is created first so the callback has a bean to
            // fill, and the form stays blank until it arrives.
            getAddressBean();
        } else {
            newAddress = new AccountAddressBean();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers use request code 100, so only the result code tells a map pick (200) from a
        // school pick (300).
        if (requestCode == 100) {
            // 200: a map location was picked, 300: a school was picked
            if (resultCode == 200) {
                if (data != null) {
                    String address = data.getStringExtra("address");
                    String place = data.getStringExtra("location");
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    String district = data.getStringExtra("district");
                    String location = data.getStringExtra("name");
                    locationDetailAddressStr = address;
                    if (newAddress != null) {
                        newAddress.setProvince(province);
                        newAddress.setCity(city);
                        newAddress.setDistrict(district);
                        newAddress.setPlace(place);
                        newAddress.setLocation(location);
                    }else if(editAddress != null){
                        editAddress.setProvince(province);
                        editAddress.setCity(city);
                        editAddress.setDistrict(district);
                        editAddress.setPlace(place);
                        editAddress.setLocation(location);
                        // The loaded detail holds the whole old address, so it is typed again.
                        addressDetail.setText("");
                    }
                    // This text is also what the save methods check as "place". In create mode,
                    // only a map pick sets it, so passing that check means the region fields were
                    // set.
                    useraddress.setText(location);
                }
            } else if (resultCode == 300) {
                if (data != null) {
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    addressXx.setText(name);
                }
            }
        }
    }

    /**
     * Written only by the school picker and null until a school is chosen. Only createNewAddress
     * passes id in its request.
     */
    private String id, name;


    @OnClick({R.id.ibtn_back, R.id.useraddress, R.id.comfirm, R.id.default_address, R.id.default_address_text, R.id.address_xx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_xx:
                Intent intent = new Intent(this, ChooseSchoolActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.useraddress:
                Intent locIntent = new Intent(this, ChooseLocationActivity.class);
                startActivityForResult(locIntent, 100);
                break;
            case R.id.default_address:
            case R.id.default_address_text:
                // The icon is swapped on each toggle so it always matches the flag that will be
                // sent.
                defualt = !defualt;
                if (defualt) {
                    defaultAddress.setImageResource(R.mipmap.icon_xb_xz);
                } else {
                    defaultAddress.setImageResource(R.mipmap.icon_hd_wxz);
                }
                break;
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.comfirm:
                if (!StringUtils.empty(addressId)) {
                    editAddress();
                } else {
                    createNewAddress();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order: name, phone present, phone format, map location, detail. The
     * first failure shows a toast and returns before any request is made. Province, city,
     * district, location and place are not read from the form. They keep the loaded values unless
     * a later map pick replaced them.
     */
    private void editAddress() {
        String name = ViewUtils.getText(username);
        String phone = ViewUtils.getText(userphone);
        String placeDetail = ViewUtils.getText(addressDetail);
        String place = ViewUtils.getText(useraddress);
        if (StringUtils.empty(name)) {
            ToolsUtils.showToast(context, "请填写收货人");
            return;
        }
        if (StringUtils.empty(phone)) {
            ToolsUtils.showToast(context, "请填写联系电话");
            return;
        }
        if (!StringUtils.isPhoneNO(phone)) {
            ToolsUtils.showToast(this, "手机号格式错误");
            return;
        }
        if (StringUtils.empty(place)) {
            ToolsUtils.showToast(context, "请选择地图定位");
            return;
        }
        if (StringUtils.empty(placeDetail)) {
            ToolsUtils.showToast(context, "请填写详细地址");
            return;
        }

        editAddress.setContactname(name);
        editAddress.setContacttel(phone);
        // The two parts are joined with no separator. For example, picking prefix A and typing B
        // saves "AB". With no new pick this visit, the prefix is "" and the saved address is the
        // detail text alone, which the load filled with the stored address.
        editAddress.setAddress(locationDetailAddressStr + placeDetail);
        // Replaces the site id loaded from the record with the app's current city id.
        editAddress.setSiteid(BaseApplication.getInstance().getCityid());
        // Overwrites the "true"/"false" text that getAddressBean stored, so the request carries
        // "1" or "0".
        editAddress.setIsdefault(defualt ? "1" : "0");
        // The edit goes through the same AddNewAddress action. It carries the loaded record's id
        // and mid, and "" in the last position.
        send(Api.userApi().AddNewAddress("AddNewAddress", editAddress.getContactname(), editAddress.getContacttel(), editAddress.getAddress(), editAddress.getProvince(), editAddress.getCity(), editAddress.getDistrict(), editAddress.getLocation(), editAddress.getPlace(), editAddress.getMid(), editAddress.getSiteid(), editAddress.getIsdefault(), editAddress.getId(), ""), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                showToast(bean.getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Same checks as editAddress. The member id comes from the app's current user rather than from
     * a loaded record.
     */
    private void createNewAddress() {
        String name = ViewUtils.getText(username);
        String phone = ViewUtils.getText(userphone);
        String placeDetail = ViewUtils.getText(addressDetail);
        String place = ViewUtils.getText(useraddress);
        if (StringUtils.empty(name)) {
            ToolsUtils.showToast(context, "请填写收货人");
            return;
        }
        if (StringUtils.empty(phone)) {
            ToolsUtils.showToast(context, "请填写联系电话");
            return;
        }
        if (!StringUtils.isPhoneNO(phone)) {
            ToolsUtils.showToast(this, "手机号格式错误");
            return;
        }
        if (StringUtils.empty(place)) {
            ToolsUtils.showToast(context, "请选择地图定位");
            return;
        }
        if (StringUtils.empty(placeDetail)) {
            ToolsUtils.showToast(context, "请填写详细地址");
            return;
        }

        newAddress.setMid(BaseApplication.getInstance().getUser_2().getMid());
        newAddress.setContactname(name);
        newAddress.setContacttel(phone);
        newAddress.setAddress(locationDetailAddressStr + placeDetail);
        newAddress.setSiteid(BaseApplication.getInstance().getCityid());
        newAddress.setIsdefault(defualt ? "1" : "0");
        // The school id is passed as the last argument and is null if no school was chosen.
        send(Api.userApi().AddNewAddress("AddNewAddress", newAddress.getContactname(), newAddress.getContacttel(), newAddress.getAddress(), newAddress.getProvince(), newAddress.getCity(), newAddress.getDistrict(), newAddress.getLocation(), newAddress.getPlace(), newAddress.getMid(), newAddress.getSiteid(), newAddress.getIsdefault(), id), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                showToast(bean.getMsg());
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Fills both the visible form and editAddress from the server record, so a save without
     * changes sends back the loaded values.
     */
    private void getAddressBean() {

        send(Api.userApi().GetAddressById("GetAddressById", addressId), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // The record is read from the response's "msg" entry.
                addressBean = bean.getData("msg", AddressBean.class);
                username.setText(addressBean.getContactName());
                userphone.setText(addressBean.getContactTel());
                String position = addressBean.getLocation();
                useraddress.setText(position);
                // The detail field receives the whole stored address. editAddress later prepends a
                // new map prefix to it only if a location is picked again.
                addressDetail.setText(addressBean.getAddress());
                defualt = addressBean.isIsDefault();
                if (defualt) {
                    defaultAddress.setImageResource(R.mipmap.icon_xb_xz);
                } else {
                    defaultAddress.setImageResource(R.mipmap.icon_hd_wxz);
                }

                // The string concatenation turns the record's id into text; mid and site id below
                // are converted the same way.
                editAddress.setId("" + addressBean.getId());
                editAddress.setAddress(addressBean.getAddress());
                editAddress.setContactname(addressBean.getContactName());
                editAddress.setContacttel(addressBean.getContactTel());
                editAddress.setProvince(addressBean.getProvince());
                editAddress.setCity(addressBean.getCity());
                editAddress.setDistrict(addressBean.getDistrict());
                editAddress.setLocation(addressBean.getLocation());
                editAddress.setPlace(addressBean.getPlace());
                editAddress.setMid("" + addressBean.getMid());
                editAddress.setSiteid("" + addressBean.getSiteId());
                // Concatenating a boolean yields "true" or "false". This value is replaced with
                // "1" or "0" when saving.
                editAddress.setIsdefault("" + addressBean.isIsDefault());
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }
}
