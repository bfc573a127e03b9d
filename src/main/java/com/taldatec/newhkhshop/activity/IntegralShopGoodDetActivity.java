/*
 * Shows a points-redeemable product: onCreate reads pid and cid from the intent and hands them to
 * a single GoodsDetailFragment4 in a non-swiping pager. Each onResume fetches redemption data for
 * pid and the current user, stores name, stock, cost and balance as strings, and sets the redeem
 * button's colour and text. Tapping the button re-checks the same stored values and, when
 * redemption is allowed, opens a quantity dialog. Confirming the dialog sends the chosen count
 * with pid to the addshopcar request, and the reply is shown as a toast.
 */
package com.taldatec.newhkhshop.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.taldatec.newhkhshop.widget.UnSlideViewPager;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.adapter.uiadapter.FragmentViewPagerAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.IntegralDetBean;
import com.taldatec.newhkhshop.fragment.GoodsDetailFragment4;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商品详情
 */
public class IntegralShopGoodDetActivity extends BaseActivity {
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
    @BindView(R.id.viewpager)
    UnSlideViewPager viewpager;
    @BindView(R.id.tv_lijiduihuan)
    TextView tvLijiduihuan;
    @BindView(R.id.ll)
    RelativeLayout ll;
    /**
     * The String fields below stay null until the first successful fetch fills them; onViewClicked
     * checks residue, jifen1 and jifei for null before parsing.
     */
    private List<Fragment> fragments;
    private GoodsDetailFragment4 goodDetailFragment1;
    private String pid;
    private String residue;
    private String jifen1;
    private String jifei;
    private String cannot;
    private String name;
    private String cid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop_det);
        ButterKnife.bind(this);

        ViewUtils.setStateBar(this, toolbar);
        tvTitle.setText("商品详情");
        // Missing extras give null, which is passed to the fragment and the requests unchanged.
        pid = getIntent().getStringExtra("pid");
        cid = getIntent().getStringExtra("cid");

        Bundle b1 = new Bundle();
        b1.putString("pid", pid);
        b1.putString("cid", cid);
        goodDetailFragment1 = new GoodsDetailFragment4();
        goodDetailFragment1.setArguments(b1);

        fragments = new ArrayList<>();
        fragments.add(goodDetailFragment1);
        viewpager.setAdapter(new FragmentViewPagerAdapter(fragments, getSupportFragmentManager()));
        // The limit equals the fragment count, here one, so the only page stays attached.
        viewpager.setOffscreenPageLimit(fragments.size());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the button state is rebuilt from the server each time the
        // screen returns to the foreground.
        getdata(pid);
    }

    private void getdata(String pid) {
        send(Api.shopcarApi().GetIntegralData("getjifenhandinfogoodslist", BaseApplication.getInstance().getUser_2().getMid(), pid), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                IntegralDetBean bean = baseModelBean.getData("msg", IntegralDetBean.class);
                // Expects at least one entry in getJfentity; only the first entry is read.
                name = bean.getJfentity().get(0).getComname();
                cannot = bean.getJfentity().get(0).getCannot();
                residue = bean.getJfentity().get(0).getResidue();

                jifen1 = bean.getJfentity().get(0).getJifen();
                // jifei holds the balance, the amount left as the existing comment says, and is
                // compared against jifen1, the item's cost.
                jifei = bean.getSyed();//剩余

                //商品是否可兑换
                if (Integer.valueOf(residue) <= 0) {
                    //兑完
                    tvLijiduihuan.setBackgroundColor(Color.parseColor("#999999"));
                    tvLijiduihuan.setText("已兑完");
                } else {
                    // Stock is checked before balance, so "已兑完" wins when both fail. Example:
                    // residue "5", jifen1 "300", jifei "200" gives 300 > 200, a grey button and
                    // "积分不足"; with jifei "500" the button turns red and shows "立即兑换". Non-numeric
                    // strings make Integer.valueOf throw NumberFormatException.
                    if (Integer.valueOf(jifen1) > Integer.valueOf(jifei)) {
                        //积分不足
                        tvLijiduihuan.setBackgroundColor(Color.parseColor("#999999"));
                        tvLijiduihuan.setText("积分不足");
                    } else {
                        tvLijiduihuan.setBackgroundColor(Color.parseColor("#ff6b60"));
                        tvLijiduihuan.setText("立即兑换");
                    }

                }
            }

            @Override
            public void onFail(int code, String message) {
                // Failure only shows the message; the stored fields and the button keep their
                // previous state.
                showToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The fragment is notified before super.onDestroy runs.
        if (goodDetailFragment1 != null) {

            goodDetailFragment1.onActivityDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ibtn_back, R.id.tv_lijiduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.tv_lijiduihuan:
                // Taps before the first successful fetch are ignored, because the values that the
                // parsing below needs are still null.
                if (residue == null || jifen1 == null || jifei == null) {
                    break;
                }
                // Same rules and order as in getdata, so the toast matches the button text.
                if (Integer.valueOf(residue) <= 0) {
                    //兑完
                    showToast("已兑完,请期待下次活动");
                } else {
                    if (Integer.valueOf(jifen1) > Integer.valueOf(jifei)) {
                        //积分不足
                        showToast("积分不足");
                    } else {

                        showJiFenDialog();
                    }
                }
                break;
        }
    }

    private void showJiFenDialog() {
        View dialogView = View.inflate(getApplicationContext(), R.layout.jifei_duihuan_dialog_layout, null);
        TextView okbutton = dialogView.findViewById(R.id.tv_jfdh_ok);
        TextView nobutton = dialogView.findViewById(R.id.tv_jfdh_no);
        TextView tvShopName = dialogView.findViewById(R.id.tv_jifeishop_name);
        TextView tv_num_desc = dialogView.findViewById(R.id.ibtn_num_desc);
        TextView tv_num_add = dialogView.findViewById(R.id.ibtn_num_add);
        EditText tv_item_num = dialogView.findViewById(R.id.tv_item_num);
        tvShopName.setText(name);
        final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
        // 加载布局文件
        dialog.setContentView(dialogView);
        tv_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps only from 0 through 998, so this button never raises the count past 999;
                // non-numeric or empty text is read as 0.
                int number = parseItemNum(tv_item_num.getText().toString().trim());
                if (number >= 0 && number < 999) {
                    // With number 5 this evaluates as (5 + 1) + "", giving "6"; the upper bound
                    // means "999" is never exceeded by this button.
                    tv_item_num.setText(number + 1 + "");
                }

            }
        });
        tv_num_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int num = parseItemNum(tv_item_num.getText().toString().trim());
                num = num - 1;
                // Clamped at 1: "7" becomes "6", "1" stays "1", and empty or unparsable text, read
                // as 0, becomes "1".
                if (num <= 1) {
                    num = 1;
                }
                tv_item_num.setText(num + "");
            }
        });
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is sent as typed, without going through parseItemNum; the
                // dialog closes at once, and the reply arrives later as a toast.
                commitGECdata(tv_item_num.getText().toString().trim());
                dialog.dismiss();
            }
        });
        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //布局显示
        dialog.show();
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-int-range text; a negative such as "-3" parses as
     * -3, which the add button leaves unchanged and the minus button turns into 1.
     */
    private static int parseItemNum(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void commitGECdata(String goodCount) {
        // Sends the count, the pid, the user's mid and a fixed "0"; on success the server's msg
        // field is shown.
        send(Api.storeGoodsApi().addshopcar("addshopcar", goodCount, pid, BaseApplication.getInstance().getUser_2().getMid(), "0"), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean baseModelBean) {
                showToast(baseModelBean.getMsg());
            }

            @Override
            public void onFail(int code, String message) {
                showToast(message);
            }
        });
    }
}
