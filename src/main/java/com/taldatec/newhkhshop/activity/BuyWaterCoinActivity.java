/*
 * Runs the screen for buying water coins. It loads the recharge tiers for the current city, shows
 * them as a three-column grid of tags, and lists the gifts of the chosen tier below. The amount
 * comes from one of two places: tapping a tag sets it to that tier's minimum, and typing a count
 * selects whichever tier's [min, max] range in `area` contains the count. `payMoney` holds the
 * amount that `createOrder` submits, and a successful order opens `PayTypeActivity`. `area` stays
 * null until `getData` succeeds, so counts typed before then show no gifts.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.WaterBuyCoinGiftAdapter;
import com.taldatec.newhkhshop.adapter.WaterBuyCoinTagAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.RechangeWaterBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.bean.WaterBuyCoinGiftBean;
import com.taldatec.newhkhshop.bean.WaterBuyCoinTagBean;
import com.taldatec.newhkhshop.callback.RecyclerViewItemClickHelp;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.StringUtils;
import com.taldatec.newhkhshop.widget.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BuyWaterCoinActivity extends BaseActivity {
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
    @BindView(R.id.water_list)
    RecyclerView waterList;
    @BindView(R.id.gift_list)
    RecyclerView giftList;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.input_count)
    EditText inputCount;
    @BindView(R.id.by_water_hint)
    TextView byWaterHint;
    private final String WATER_HINT = "购买桶装水产品时使用水贝不限制桶装水产品类型，比电子水票更加灵活，1水贝可抵扣1元。";
    @BindView(R.id.pay_now)
    TextView payNow;
    /**
     * Tiers from the server, shared with `tagAdapter`, so a change is shown only after
     * `notifyDataSetChanged`.
     */
    private List<WaterBuyCoinTagBean> tagBeans;
    /**
     * Refilled in place rather than replaced, because `giftAdapter` keeps this same list instance.
     */
    private List<WaterBuyCoinGiftBean> giftBeans;
    private WaterBuyCoinTagAdapter tagAdapter;
    private WaterBuyCoinGiftAdapter giftAdapter;

    /**
     * Read once here; `createOrder` sends its mid with every order.
     */
    private User user;
    /**
     * One row per tier, at the same index as `tagBeans`: [i][0] is minnum and [i][1] is maxnum,
     * both inclusive.
     */
    int[][] area;//min, max
    /**
     * Index of the tier whose gifts are shown for typed input, or -1 for none; it lets the text
     * watcher skip rebuilding the gift list while a count stays in the same range.
     */
    private int areaIndex = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_water_coin);
        ButterKnife.bind(this);
        tvTitle.setText("水贝购买");
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tagBeans = new ArrayList<>();
        byWaterHint.setText(WATER_HINT);
        user = UserManager.getInstance().readUser();
        tagAdapter = new WaterBuyCoinTagAdapter(context, tagBeans, new RecyclerViewItemClickHelp<WaterBuyCoinTagBean>() {
            @Override
            public void onViewClick(int position, WaterBuyCoinTagBean data) {
                // Clearing the text must come first: while the field still has focus, the watcher
                // mirrors the empty text into `payMoney` and clears the gifts, and the lines below
                // then overwrite both with this tier's values.
                inputCount.setText(null);
                inputCount.clearFocus();
                for (WaterBuyCoinTagBean waterBuyCoinTagBean : tagBeans) {
                    waterBuyCoinTagBean.setChecked(false);
                }
                // Unchecking every tag first leaves exactly one tag checked.
                data.setChecked(true);
                giftBeans.clear();
                giftBeans.addAll(tagBeans.get(position).getZp());
                giftAdapter.notifyDataSetChanged();
                tagAdapter.notifyDataSetChanged();
                // The tier minimum becomes the amount that `createOrder` will submit.
                payMoney.setText(tagBeans.get(position).getMinnum());
                // Reset so that a later typed count is matched against the ranges again, even if
                // it falls in this tier.
                areaIndex = -1;
            }

            @Override
            public void onItemClick(int position, int childPosition, WaterBuyCoinTagBean data) {

            }
        });
        // Focusing the field deselects all tags and empties the gifts and amount, so from then on
        // the amount comes only from what is typed.
        inputCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    areaIndex = -1;
                    for (WaterBuyCoinTagBean waterBuyCoinTagBean : tagBeans) {
                        waterBuyCoinTagBean.setChecked(false);
                        giftBeans.clear();
                        giftAdapter.notifyDataSetChanged();
                    }
                    payMoney.setText(null);
                    tagAdapter.notifyDataSetChanged();
                }
            }
        });
        inputCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text changes made while the field has no focus leave `payMoney` untouched.
                if (inputCount.hasFocus()) {
                    payMoney.setText(s);
                }
                String msg = s.toString();
                // Empty text means no tier applies, so the gifts are cleared.
                if (StringUtils.empty(msg)) {
                    Log.e(TAG, "afterTextChanged: 是空的", null);
                    areaIndex = -1;
                    giftBeans.clear();
                    giftAdapter.notifyDataSetChanged();
                } else {
                    int input;
                    // Text that is not an integer or is out of int range (for example "abc" or
                    // "3000000000") clears the gifts like a count with no matching range.
                    try {
                        input = Integer.parseInt(msg);
                    } catch (NumberFormatException e) {
                        giftBeans.clear();
                        giftAdapter.notifyDataSetChanged();
                        areaIndex = -1;
                        return;
                    }
                    showLogE(msg);
                    boolean isChange = false;
                    if (area != null) {

                        // The first matching range wins. With area {{10,49},{50,99}} and input 60,
                        // i is 1: if `areaIndex` is already 1 the method returns with the gifts
                        // unchanged, and otherwise tier 1's gifts are loaded. Input 5 matches no
                        // range, so the gifts are cleared.
                        for (int i = 0; i < area.length; i++) {
                            if (input >= area[i][0] && input <= area[i][1]) {
                                if (areaIndex == i) {
                                    return;
                                } else {
                                    isChange = true;
                                    areaIndex = i;
                                    break;
                                }

                            }
                        }
                    }
                    if (isChange) {
                        if (areaIndex >= 0) {
                            giftBeans.clear();
                            giftBeans.addAll(tagBeans.get(areaIndex).getZp());
                            giftAdapter.notifyDataSetChanged();
                        }

                    } else {
                        giftBeans.clear();
                        giftAdapter.notifyDataSetChanged();
                        areaIndex = -1;
                    }
                }
            }
        });
        GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(10, Color.WHITE);
        waterList.setLayoutManager(new GridLayoutManager(context, 3));
        waterList.addItemDecoration(itemDecoration);
        waterList.setNestedScrollingEnabled(false);
        waterList.setAdapter(tagAdapter);

        // The listeners above read `giftBeans` only when they fire, so it just has to exist before
        // the first event and before `getData()` runs.
        giftBeans = new ArrayList<>();
        giftAdapter = new WaterBuyCoinGiftAdapter(context, giftBeans, new RecyclerViewItemClickHelp<WaterBuyCoinGiftBean>() {
            @Override
            public void onItemClick(int position, int childPosition, WaterBuyCoinGiftBean data) {

            }

            @Override
            public void onViewClick(int position, WaterBuyCoinGiftBean data) {

            }
        });
        giftList.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_item_decoration));
        giftList.addItemDecoration(divider);
        giftList.setNestedScrollingEnabled(false);
        giftList.setAdapter(giftAdapter);
        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
            }
        });
        // Called last, after both adapters exist, because its callback updates them.
        getData();
    }

    private void getData() {
        // Asks for the recharge rules of the city currently set in the application.
        send(Api.userApi().GetRechageRule("GetRechageRule", BaseApplication.getInstance().getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean getModel) {
                // Tiers are appended from the "msg" list; an empty result leaves the screen with
                // no tags, no gifts and `area` null.
                tagBeans.addAll(getModel.getListData("msg",WaterBuyCoinTagBean.class));
                if (tagBeans.isEmpty()) {
                    return;
                }
                // The first tier starts selected: its minimum becomes the amount and its gifts are
                // shown, just as if it had been tapped.
                WaterBuyCoinTagBean bean = tagBeans.get(0);
                tagBeans.get(0).setChecked(true);
                payMoney.setText(tagBeans.get(0).getMinnum());
                tagAdapter.notifyDataSetChanged();
                giftBeans.clear();
                giftBeans.addAll(bean.getZp());
                giftAdapter.notifyDataSetChanged();
                // Built from the tiers' minnum and maxnum strings so that typed counts can be
                // mapped back to a tier index.
                area = new int[tagBeans.size()][2];
                WaterBuyCoinTagBean data;
                for (int i = 0; i < tagBeans.size(); i++) {

                    data = tagBeans.get(i);
                    area[i][0] = Integer.parseInt(data.getMinnum());
                    area[i][1] = Integer.parseInt(data.getMaxnum());
                }

            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }});
    }

    private void createOrder() {
        // The amount is read from `payMoney` rather than from the input field, so it covers both a
        // tapped tier minimum and a typed count.
        String num = payMoney.getText().toString().trim();
        if (num == null || num.length()<1) {
            showToast("请输入需要购买的水贝数量");
            return;
        }
        // Zero, negative and too long counts are rejected with the same prompt as empty input.
        int count;
        try {
            count = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            showToast("请输入需要购买的水贝数量");
            return;
        }
        // The trimmed text is sent as it is, together with the city id and the user's mid.
        send(Api.userApi().RechangeWaterMoney("RechangeWaterMoney", BaseApplication.getInstance().getCityid(), user.getMid(), num), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean getModel) {

                showLogE(getModel.getMsg());
                // The trade code from the response fills both the "ordercode" and the "oid" extras
                // for the payment screen.
                RechangeWaterBean bean = getModel.getData("msg", RechangeWaterBean.class);
                Intent intent = new Intent(context, PayTypeActivity.class);
                intent.putExtra("money", "" + bean.getOrderMoney());
                intent.putExtra("ordercode", bean.getTradCode());
                intent.putExtra("oid", bean.getTradCode());
                intent.putExtra("type", "3");
                intent.putExtra("url", "");
                intent.putExtra("timeout","20500116153444");
                // The result comes back in `onActivityResult`.
                startActivityForResult(intent, 666);
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);

            }});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result passes OK on to this screen's caller
        // and closes the screen.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
