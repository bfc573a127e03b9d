/*
 * Shows one sub-account, named by the "mid" intent extra, and lets the logged-in main account edit
 * it and move assets in or out of it. onCreate wires the views and starts two loads: getData
 * fetches the account into detailBean and refrushView draws it, and getGetMyAssets fills the
 * sub-account and main-account coupon lists. Each edit sends EditSonUser with a single-field map
 * and changes local state only in the success callback. Transfers go from showTransferDialog to
 * giftAssets, which on success reloads both the details and the coupon lists. The click and switch
 * handlers read detailBean, so they depend on getData having succeeded first.
 */
package com.taldatec.newhkhshop.activity;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.ChildAccountAddressAdapter;
import com.taldatec.newhkhshop.adapter.ChildAccountTransferOutAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ChildAccountCuponBean;
import com.taldatec.newhkhshop.bean.ChildAccountDetailBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.dialog.DialogManager;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.utils.ToolsUtils;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildAccountDetailActivity extends BaseActivity {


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
    @BindView(R.id.account_status)
    TextView accountStatus;
    @BindView(R.id.change_account_status)
    TextView changeAccountStatus;
    @BindView(R.id.login_name)
    TextView loginName;
    @BindView(R.id.change_login_name)
    TextView changeLoginName;
    @BindView(R.id.login_pass)
    TextView loginPass;
    @BindView(R.id.change_login_pass)
    TextView changeLoginPass;
    @BindView(R.id.add_new_address)
    TextView addNewAddress;
    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.property_layout)
    LinearLayout propertyLayout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.coupon_count)
    TextView couponCount;
    @BindView(R.id.coupon_detail)
    TextView couponDetail;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.sb_count)
    TextView sbCount;
    @BindView(R.id.sb_detail)
    TextView sbDetail;
    @BindView(R.id.transfer_in)
    TextView transferIn;
    @BindView(R.id.transfer_out)
    TextView transferOut;
    @BindView(R.id.layout_new_address)
    RelativeLayout layoutNewAddress;
    @BindView(R.id.layout_create)
    RelativeLayout layoutCreate;
    @BindView(R.id.sw_create)
    Switch swCreate;
    @BindView(R.id.layout_money)
    RelativeLayout layoutMoney;
    @BindView(R.id.sw_money)
    Switch swMoney;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.sw_address)
    Switch swAddress;
    /**
     * Id of the sub-account from the "mid" extra; sent with every GetSonUser, EditSonUser and
     * GetMyAssets call here and passed on as "smid" to the screens opened from this one.
     */
    private String mid;
    private boolean isAddReason;
    private ChildAccountAddressAdapter addressAdapter;
    /**
     * Backing list of addressAdapter; refrushView replaces its contents, and a delete removes the
     * same position from this list and from detailBean's address list so the two stay
     * index-aligned.
     */
    private List<ChildAccountDetailBean.AddressInfoBean> addressBeans;
    private List<String> reasons;
    /**
     * Expanded state of the coupon picker in the transfer dialog, flipped by showLayout2; reset to
     * false whenever a transfer dialog opens so the first tap expands it.
     */
    private boolean show2;
    /**
     * Index into the open transfer dialog's coupon list of the selected coupon, or -1 for none;
     * set on a coupon tap and reset to -1 on cancel or dismiss.
     */
    private int current2 = -1;
    /**
     * Gate for the three switch listeners: while false, checked changes made by code (the first
     * refrushView, a failed-request revert) send no request; refrushView sets it true at its end.
     */
    private boolean dataInit = false;
    /**
     * Which switch was last toggled: 1 create, 2 money, 3 address, 0 before any toggle.
     */
    private int switchFlag = 0;
    /**
     * Coupons of the main account, offered by the transfer-in dialog; filled by getGetMyAssets and
     * emptied if that request fails.
     */
    List<ChildAccountCuponBean> mainCoponList = new ArrayList<>();
    /**
     * Coupons of this sub-account, offered by the transfer-out dialog; their dcount values are
     * summed into couponCount.
     */
    List<ChildAccountCuponBean> childCoponList = new ArrayList<>();

    /**
     * Views must be bound before anything touches them, and the adapter exists before getData runs
     * so refrushView always has an adapter to notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_account_detail);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, toolbar);
        // Blank until refrushView puts the sub-account's user name here.
        tvTitle.setText("");
        mid = getIntent().getStringExtra("mid");
        addressBeans = new ArrayList<>();
        // A tap on an address row asks for confirmation, then sends EditSonUser whose only field
        // is "aid", the address id; on success the row is dropped locally without reloading the
        // account.
        addressAdapter = new ChildAccountAddressAdapter(context, addressBeans, new RecyclerViewItemClickHelp<ChildAccountDetailBean.AddressInfoBean>() {
            @Override
            public void onItemClick(int position, final int pos, final ChildAccountDetailBean.AddressInfoBean model) {
                //删除地址
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示!");
                builder.setMessage("确定删除该地址?");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("aid", model.getAid());
                        send(Api.userApi().EditSonUser("EditSonUser", mid, map), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean mbaseModelBean) {
                                dialog.dismiss();
                                ToolsUtils.showToast(context, "删除成功");
                                // pos is the row index captured when the row was tapped; e.g.
                                // deleting pos 1 of 3 leaves 2 entries in both lists. The list is
                                // notified after both removals.
                                addressBeans.remove(pos);
                                detailBean.getAddressInfo().remove(pos);
                                addressAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // On failure the dialog closes and the server's message is shown;
                                // the lists are untouched.
                                dialog.dismiss();
                                ToolsUtils.showToast(context, msg);
                            }
                        });
                    }
                });
                builder.create().show();
            }

            @Override
            public void onViewClick(int pos, ChildAccountDetailBean.AddressInfoBean model) {
            }
        });
        // Rows are filled later by refrushView.
        addressList.setLayoutManager(new LinearLayoutManager(context));
        addressList.setAdapter(addressAdapter);
        getData();


        swCreate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Skips toggles made by code, so loading or reverting a switch sends no request.
                if (!dataInit) {
                    return;
                }
                // switchFlag records which switch was toggled and is copied when the request is
                // sent.
                switchFlag = 1;
                // The server field name; the new state goes as the string "true" or "false".
                updateSwitch("havecreate", b);
            }
        });

        swMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!dataInit) {
                    return;
                }
                switchFlag = 2;
                // Same pattern as swCreate, with flag 2 and field "havemoney1".
                updateSwitch("havemoney1", b);
            }
        });

        swAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!dataInit) {
                    return;
                }
                switchFlag = 3;
                // Same pattern, with flag 3 and field "haveaddress".
                updateSwitch("haveaddress", b);
            }
        });

        // Coupon lists load independently of getData; the transfer dialogs read whatever these
        // lists hold when opened.
        getGetMyAssets();
    }

    /**
     * Sends one switch field and reconciles the outcome. switchFlag is copied into flag at send
     * time so each reply updates or reverts the switch that started it: if create (1) and then
     * money (2) are toggled before the first reply, that reply still acts on create.
     */
    private void updateSwitch(String param, final boolean value) {
        final int flag = switchFlag;
        Map<String, String> map = new HashMap<String, String>();
        map.put(param, String.valueOf(value));
        send(Api.userApi().EditSonUser("EditSonUser", mid, map), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean mbaseModelBean) {
                // flag, copied from switchFlag when the request was sent, picks which field of
                // detailBean to update. The local copy changes only after the server accepts the edit.
                if (flag == 1) {
                    detailBean.setHaveCreate(value);
                } else if (flag == 2) {
                    detailBean.setHaveMoney1(value);
                } else if (flag == 3) {
                    detailBean.setHaveAddress(value);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
                // dataInit is dropped while the switch is set back to its old state, so the revert
                // does not fire the listener and send the opposite edit; detailBean is not changed
                // on failure.
                dataInit = false;
                if (flag == 1) {
                    swCreate.setChecked(!value);
                } else if (flag == 2) {
                    swMoney.setChecked(!value);
                } else if (flag == 3) {
                    swAddress.setChecked(!value);
                }
                dataInit = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * One handler for the toolbar back button, the three account edits, the three detail screens
     * and the two transfer dialogs.
     */
    @OnClick({R.id.transfer_out, R.id.transfer_in, R.id.sb_detail, R.id.ibtn_back, R.id.change_login_name, R.id.change_login_pass, R.id.change_account_status, R.id.add_new_address, R.id.coupon_detail})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.change_account_status:
                //启用/禁用账号
                View v = View.inflate(this, R.layout.child_account_dialog_status, null);
                final AlertDialog dialog = DialogManager.createChildAccountDialog(this, v);
                TextView title = (TextView) v.findViewById(R.id.title);
                TextView text1 = (TextView) v.findViewById(R.id.text1);
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView comfirm = (TextView) v.findViewById(R.id.comfirm);

                // The disable text warns that the bound phone is unbound and the remaining assets
                // move to the main account; the enable text only asks for confirmation.
                if (detailBean.isIsOn()) {
                    title.setText("账号禁用");
                    text1.setText("子账号禁用后，绑定电话将自动解绑，剩余资产将自动转入到主账号，是否继续操作？");
                } else {
                    title.setText("账号启用");
                    text1.setText("您正在启用子账号，是否继续操作？");
                }

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                comfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> map = new HashMap<String, String>();
                        // Sends the negation of the current state, e.g. "false" when the account
                        // is enabled.
                        map.put("ison", String.valueOf(!detailBean.isIsOn()));
                        send(Api.userApi().EditSonUser("EditSonUser", mid, map), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean mbaseModelBean) {
                                // The local state flips only after success, then both labels are
                                // redrawn from it; on failure the dialog stays open and a toast
                                // shows the message.
                                detailBean.setIsOn(!detailBean.isIsOn());
                                if (detailBean.isIsOn()) {
                                    accountStatus.setText("启用中");
                                    changeAccountStatus.setText("禁用");
                                } else {
                                    accountStatus.setText("禁用中");
                                    changeAccountStatus.setText("启用");
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                showToast(msg);
                            }
                        });
                    }
                });
                break;
            case R.id.change_login_name:
                //修改用户名
                View v1 = View.inflate(this, R.layout.child_account_dialog_name, null);
                final AlertDialog dialog1 = DialogManager.createChildAccountDialog(this, v1);
                final EditText username = (EditText) v1.findViewById(R.id.username);
                TextView cancel1 = (TextView) v1.findViewById(R.id.cancel);
                TextView comfirm1 = (TextView) v1.findViewById(R.id.comfirm);
                final TextView error_info = (TextView) v1.findViewById(R.id.error_info);

                cancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });
                comfirm1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String str = username.getText().toString().trim();
                        if (StringUtils.empty(str)) {
                            return;
                        }
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("username", str);
                        send(Api.userApi().EditSonUser("EditSonUser", mid, map), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean mbaseModelBean) {
                                // The label takes the trimmed text that was sent; detailBean's
                                // user name is not changed until the next getData.
                                loginName.setText(str);
                                dialog1.dismiss();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // Errors show inside the dialog, which stays open so the name can
                                // be corrected.
                                error_info.setVisibility(View.VISIBLE);
                                error_info.setText(msg);
                            }
                        });
                    }
                });

                break;
            case R.id.change_login_pass:
                //修改密码
                View v2 = View.inflate(this, R.layout.child_account_dialog_password, null);
                final AlertDialog dialog2 = DialogManager.createChildAccountDialog(this, v2);
                final EditText password = (EditText) v2.findViewById(R.id.username);
                TextView cancel2 = (TextView) v2.findViewById(R.id.cancel);
                TextView comfirm2 = (TextView) v2.findViewById(R.id.comfirm);
                final TextView error_info2 = (TextView) v2.findViewById(R.id.error_info);
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.dismiss();
                    }
                });
                comfirm2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String pass = password.getText().toString().trim();
                        // Empty or blank input sends nothing.
                        if (StringUtils.empty(pass)) {
                            return;
                        }
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("pass", pass);
                        send(Api.userApi().EditSonUser("EditSonUser", mid, map), new BaseConsumer.ConsumerCallBack() {
                            @Override
                            public void onSuccess(BaseModelBean mbaseModelBean) {
                                // The label is masked rather than showing what was typed; the
                                // server's message is shown as a toast.
                                loginPass.setText("******");
                                dialog2.dismiss();
                                showToast(mbaseModelBean.getMsg());
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                showToast(msg);
                                // Failure shows the message both as a toast and inside the dialog,
                                // which stays open.
                                error_info2.setVisibility(View.VISIBLE);
                                error_info2.setText(msg);
                            }
                        });
                    }
                });
                break;
            case R.id.add_new_address:
                // The child screens get the sub-account id as "smid"; onRestart reloads the
                // details when the user comes back.
                Intent intent = new Intent(context, ChildAccountNewAddressActivity.class);
                intent.putExtra("smid", mid);
                startActivity(intent);
                break;
            case R.id.coupon_detail:
                Intent couponIntent = new Intent(context, ChildAccountCouponActivity.class);
                couponIntent.putExtra("smid", mid);
                startActivity(couponIntent);
                break;
            case R.id.sb_detail:
                Intent sbIntent = new Intent(context, ChildAccountSBActivity.class);
                sbIntent.putExtra("smid", mid);
                startActivity(sbIntent);
                break;
            case R.id.transfer_in:
                //转入账户
                showTransferDialog(current2, mainCoponList, BaseApplication.getInstance().getUser_2().getMid(), mid, "向子账号转入");
                break;
            case R.id.transfer_out:
                // Transfer out reverses the direction: the sub-account's coupons are listed, from
                // this mid to the main account's mid.
                showTransferDialog(current2, childCoponList, mid, BaseApplication.getInstance().getUser_2().getMid(), "转出到主账号");
                //转出账户
                break;
        }
    }

    /**
     * Builds a transfer dialog: one tappable row per coupon, a collapsible picker, a coupon amount
     * field and a separate sb amount field. current only decides which row starts highlighted; the
     * live selection is kept in current2. Confirm passes from, to, both amounts and the chosen
     * coupon's pid to giftAssets.
     */
    private void showTransferDialog(final int current, final List<ChildAccountCuponBean> list, final String from, final String to, String dialogTitle) {
        //转入转出资产
        show2 = false;
        // types is a fresh list, so reloading mainCoponList or childCoponList while the dialog is
        // open does not shift the indexes held in current2.
        final List<ChildAccountCuponBean> types = new ArrayList<>();
        types.addAll(list);
        final List<TextView> reasonTextView = new ArrayList<>();
        View v = View.inflate(this, R.layout.child_account_dialog_transfer_in, null);
        final AlertDialog dialog = DialogManager.createChildAccountDialog(this, v);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView comfirm = (TextView) v.findViewById(R.id.comfirm);
        final RelativeLayout reason_type_layout = v.findViewById(R.id.reason_type_layout);
        final TextView reason_current = v.findViewById(R.id.reason_current);
        TextView title = v.findViewById(R.id.title);
        LinearLayout reason_layout = v.findViewById(R.id.reason_layout);
        final ImageView right_icon = v.findViewById(R.id.right_icon);

        final EditText input = v.findViewById(R.id.input);
        final EditText sb_input = v.findViewById(R.id.sb_input);

        title.setText(dialogTitle);
        //初始化原因列表
        for (TextView textView : reasonTextView) {
            textView.setTextColor(getResources().getColor(R.color.color_no_003));
        }

        // Rows are added in list order, so row i of reasonTextView matches entry i of types.
        for (int i = 0; i < types.size(); i++) {
            TextView reasonText = (TextView) View.inflate(this, R.layout.view_textview_order_apply_reashon, null);
            reasonText.setText(types.get(i).getSaleName());
            reason_layout.addView(reasonText);
            reasonTextView.add(reasonText);
            final RelativeLayout finalReason_type_layout = reason_type_layout;
            reasonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView v = (TextView) view;
                    String msg = v.getText().toString().trim();
                    // The tapped row is matched by sale name, so when two coupons share a name the
                    // first index wins.
                    for (int i = 0; i < types.size(); i++) {
                        if (msg.equals(types.get(i).getSaleName())) {
                            //关闭之前打开的
                            if (current2 > -1) {
                                reasonTextView.get(current2).setTextColor(getResources().getColor(R.color.color_no_003));
                            }
                            v.setTextColor(getResources().getColor(R.color.color_no_001));
                            current2 = i;
                            reason_current.setText(msg);
                            // The amount field is prefilled with the coupon's full count, e.g. a
                            // coupon with dcount 5 puts "5" in input; it can be edited before
                            // confirming.
                            input.setText(types.get(i).getDcount() + "");
                            // Picking a coupon also toggles the picker, so after an open-and-pick
                            // it collapses with the chosen name shown.
                            showLayout2(finalReason_type_layout, right_icon);
                            break;
                        }
                    }
                }
            });
        }
        // Highlights the row passed in as current; both callers pass current2, which is -1 unless
        // a selection was carried over.
        if (current > -1) {
            //初始化原因
            reasonTextView.get(current).setTextColor(getResources().getColor(R.color.color_no_001));
        }


        reason_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLayout2(reason_type_layout, right_icon);
            }
        });
        // Dismissing by any route clears the selection so the next dialog starts with nothing
        // chosen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                current2 = -1;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                current2 = -1;
            }
        });

        comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read as text; sb_input has to hold a decimal integer or be empty
                // (empty counts as 0) for the parse.
                String inputStr = ViewUtils.getText(input);
                String sbInputStr = ViewUtils.getText(sb_input);
                int realsbInputStr = StringUtils.empty(sbInputStr) ? 0 : Integer.parseInt(sbInputStr);
                // Nothing is sent when no coupon is selected and the sb amount is 0 or less, e.g.
                // no pick and an empty sb field; the dialog stays open.
                if (current2 < 0 && realsbInputStr <= 0) {
                    //没有选择优惠券  ，并且没输入碎币
                    return;
                } else if (current2 > 0) {
                    if (realsbInputStr <= 0) {
                        if (types.get(current2) == null) {
                            return;
                        }
                    }
                }

                // pid stays empty when only sb is moved; with a selection it is that coupon's pid
                // as text.
                String pid = "";
                if (current2 >= 0) {
                    pid = types.get(current2).getPid() + "";
                }
                // The coupon amount is passed as typed even when no coupon is selected.
                giftAssets(dialog, from, to, inputStr, pid, sbInputStr);
            }
        });
    }

    /**
     * Expands or collapses the coupon picker. Expanded height is the view's measured height capped
     * at 135dp; collapsed height is 27dp. E.g. a measured 200dp list opens at 135dp, a 90dp one at
     * 90dp. The arrow turns 0 to 90 degrees on open and back on close.
     */
    private void showLayout2(View reason_layout, ImageView right_icon) {
        int[] size = ViewUtils.unDisplayViewSize(reason_layout);
        int height = size[1];
        int maxHeight = ViewUtils.dip2px(this, 135);//show
        // The flag is flipped before the branch, so each call alternates between the two states.
        show2 = !show2;
        int closeHeight = ViewUtils.dip2px(this, 27);

        if (height > maxHeight) {
            height = maxHeight;
        }
        if (show2) {
            reason_layout.getLayoutParams().height = height;
            reason_layout.requestLayout();
            rotateView(right_icon, 0, 90);
        } else {
            reason_layout.getLayoutParams().height = closeHeight;
            reason_layout.requestLayout();
            rotateView(right_icon, 90, 0);
        }
    }

    private void showTransferOutDialog() {
        //转出
        View v = View.inflate(this, R.layout.child_account_dialog_transfer_out, null);
        final AlertDialog dialog = DialogManager.createChildAccountDialog(this, v);
        TextView cancel = (TextView) v.findViewById(R.id.cancel);
        TextView comfirm = (TextView) v.findViewById(R.id.comfirm);
        RecyclerView list = (RecyclerView) v.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        List<ChildAccountCuponBean> copons = new ArrayList<>();
        copons.addAll(childCoponList);
        list.setAdapter(new ChildAccountTransferOutAdapter(this, copons, new RecyclerViewItemClickHelp<ChildAccountCuponBean>() {
            @Override
            public void onItemClick(int position, int pos, ChildAccountCuponBean model) {

            }

            @Override
            public void onViewClick(int pos, ChildAccountCuponBean model) {

            }
        }));

        // Only a list taller than 128dp is resized; a shorter one keeps its layout height.
        int height = ViewUtils.unDisplayViewSize(list)[1];
        int maxHeight = ViewUtils.dip2px(this, 128);
        if (height > maxHeight) {
            list.getLayoutParams().height = maxHeight;
            list.requestLayout();
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Animates the view's rotation in whole degrees between start and end over 100 ms.
     */
    private void rotateView(final View view, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                view.setRotation(value);
            }
        });
        va.setDuration(100);
        va.start();
    }

    /**
     * Last account details from getData; every edit callback changes fields here, and the next
     * getData replaces the whole object.
     */
    ChildAccountDetailBean detailBean;

    /**
     * Loads the sub-account and redraws the screen. If it fails the screen closes, since every
     * action here reads detailBean.
     */
    private void getData() {
        send(Api.userApi().GetSonUser("GetSonUser", mid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean mbaseModelBean) {
                // The account object is parsed from the reply's "msg" field.
                detailBean = mbaseModelBean.getData("msg", ChildAccountDetailBean.class);
                refrushView();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
                finish();
            }
        });
    }

    /**
     * Fills the screen from detailBean. Which sections show depends on the logged-in user's type:
     * "0" shows all five, "1" only the new-address and money rows, "2" none; any other value
     * leaves the layout's own visibility.
     */
    private void refrushView() {
        tvTitle.setText(detailBean.getUserName());
        String type = BaseApplication.getInstance().getUser_2().getType();
        BaseApplication.getInstance().getUser_2();
        if (type.equals("0")) {
            layoutNewAddress.setVisibility(View.VISIBLE);
            propertyLayout.setVisibility(View.VISIBLE);
            layoutCreate.setVisibility(View.VISIBLE);
            layoutMoney.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
        } else if (type.equals("1")) {
            layoutNewAddress.setVisibility(View.VISIBLE);
            layoutMoney.setVisibility(View.VISIBLE);
            propertyLayout.setVisibility(View.GONE);
            layoutCreate.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            layoutNewAddress.setVisibility(View.GONE);
            propertyLayout.setVisibility(View.GONE);
            layoutCreate.setVisibility(View.GONE);
            layoutMoney.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
        }

        if (detailBean.isIsOn()) {
            changeAccountStatus.setText("禁用");
            accountStatus.setText("启用中");
        } else {
            changeAccountStatus.setText("启用");
            accountStatus.setText("禁用中");
        }
        loginName.setText(detailBean.getUserName());
        List<ChildAccountDetailBean.AddressInfoBean> addressInfo = detailBean.getAddressInfo();
        // The adapter's list is cleared and refilled in place, so it keeps the same list object.
        addressBeans.clear();
        addressBeans.addAll(addressInfo);
        addressAdapter.notifyDataSetChanged();

        // On the first load dataInit is still false here, so setting these switches sends no
        // request.
        if (detailBean.isHaveCreate()) {
            swCreate.setChecked(true);
        } else {
            swCreate.setChecked(false);
        }

        if (detailBean.isHaveMoney1()) {
            swMoney.setChecked(true);
        } else {
            swMoney.setChecked(false);
        }

        if (detailBean.isHaveAddress()) {
            swAddress.setChecked(true);
        } else {
            swAddress.setChecked(false);
        }


        // couponCount is also written by getGetMyAssets with a summed total; whichever reply is
        // handled last decides the text shown.
        couponCount.setText(detailBean.getDcount());
        String sbcount = detailBean.getSbcount();
        if (StringUtils.empty(sbcount)) {
            // An empty sb count is shown as "0".
            sbCount.setText("0");
        } else {
            sbCount.setText(sbcount);
        }

        // Set last, so only user toggles after this point reach updateSwitch.
        dataInit = true;
    }


    /**
     * Two requests with the same call, one for this sub-account and one for the main account; each
     * reply fills its own list.
     */
    private void getGetMyAssets() {
        //查子账号优惠券
        send(Api.userApi().GetMyAssets("GetMyAssets", mid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean mbaseModelBean) {
                childCoponList.clear();
                childCoponList.addAll(mbaseModelBean.getListData("msg", ChildAccountCuponBean.class));
                int total = 0;
                for (ChildAccountCuponBean bean : childCoponList) {
                    // The shown total is the sum of each coupon's dcount, e.g. coupons of 2 and 3
                    // show "5".
                    total += bean.getDcount();
                }
                couponCount.setText(total + "");
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the list is emptied and the count shows "0", so transfer-out offers
                // no coupons.
                childCoponList.clear();
                couponCount.setText("0");
            }
        });

        //查主账号优惠券
        send(Api.userApi().GetMyAssets("GetMyAssets", BaseApplication.getInstance().getUser_2().getMid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean mbaseModelBean) {
                mainCoponList.clear();
                mainCoponList.addAll(mbaseModelBean.getListData("msg", ChildAccountCuponBean.class));
            }

            @Override
            public void onFail(int code, String msg) {
                mainCoponList.clear();
            }
        });
    }

    /**
     * Sends the transfer; from and to set the direction, couponInput and coponId the coupon part
     * (coponId empty when none), sbinput the sb amount.
     */
    private void giftAssets(final AlertDialog dialog, String from, String to, String couponInput, String coponId, String sbinput) {
        send(Api.userApi().UpAssetsToUser("UpAssetsToUser", from, to, couponInput, coponId, sbinput), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean mbaseModelBean) {
                ToolsUtils.showToast(context, mbaseModelBean.getMsg());
                dialog.dismiss();

                // Message 100 makes the handler reload both coupon lists, and getData reloads the
                // account itself.
                handler.sendEmptyMessage(100);
                getData();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Reacts only to what == 100, by reloading both coupon lists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                getGetMyAssets();
            }
        }
    };

    /**
     * Coming back from the new-address, coupon or sb screen reloads the account so changes made
     * there show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    private void deleteChildAddress(String aid) {


    }
}
