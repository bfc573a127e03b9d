/*
 * Coupon-centre screen that fetches the category list for the app's current city and prepends a
 * local "推荐" entry. It then builds one CouponFragment per category in a swipeable pager, with tabs
 * drawn by SlidingTabLayout. The `list` field feeds both the pager titles and the filter popup's
 * grid adapter, so a grid position maps directly to a pager page. Header taps all route through
 * onClick: back, share, a login-gated jump to CouponActivity, and the category popup. The pager
 * stays empty until the network call succeeds.
 */
package com.taldatec.newhkhshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;
import com.example.library.net.BaseConsumer;
import com.flyco.tablayout.SlidingTabLayout;
import com.viewpagerindicator.TabPageIndicator;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.Class;
import com.taldatec.newhkhshop.fragment.CouponFragment;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.utils.ViewUtils;
import com.taldatec.newhkhshop.widget.MyViewPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心
 */
public class GetCouponActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ibtn_back)
    ImageView ibtnBack;
    @BindView(R.id.iv_quan)
    ImageView ivQuan;
    @BindView(R.id.iv_fengxiang)
    ImageView ivFengxiang;
    @BindView(R.id.tpi_daipa)
    TabPageIndicator tpiDaipa;
    @BindView(R.id.tv_dapai_shaixuan)
    TextView tvDapaiShaixuan;
    @BindView(R.id.vp_dapai)
    MyViewPage vpDapai;
    @BindView(R.id.ll_tou)
    RelativeLayout llTou;
    private BaseApplication app;
    private PopupWindow popWindow;
    /**
     * Replaced wholesale on a successful response; afterwards index i here pairs with index i in
     * fragments.
     */
    private ArrayList<Class> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmerseLayout();
        // ButterKnife.bind must follow setContentView, because it looks views up in the inflated
        // layout; the bound fields are null before that.
        setContentView(R.layout.activity_get_coupon);
        ButterKnife.bind(this);
        ViewUtils.setStateBar(this, llTou);
        // The cast requires the application class to be BaseApplication; its city id parameterizes
        // the category request.
        app = (BaseApplication) getApplicationContext();
        ibtnBack.setOnClickListener(this);
        ivFengxiang.setOnClickListener(this);
        ivQuan.setOnClickListener(this);
        tvDapaiShaixuan.setOnClickListener(this);

        // Asynchronous: onCreate returns before categories arrive, and the pager gets its adapter
        // only in onSuccess.
        getclassdata();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    private void getclassdata() {
        send(Api.homeApi().getclass("getclass", app.getCityid()), new BaseConsumer.ConsumerCallBack() {
            @Override
            public void onSuccess(BaseModelBean bean) {
                // Parses the "msg" field of the response into Class objects.
                list = bean.getListData("msg", Class.class);
                Class c1 = new Class();
                c1.setClassName("推荐");
                c1.setClassNo("");
                c1.setId("");
                // Inserting at 0 shifts server categories by one: if the server returns 3, list
                // holds 4, page 0 is 推荐 and the server's first category becomes page 1.
                list.add(0, c1);
                // Fragments are created in list order, so fragments.get(i) always pairs with
                // list.get(i), which getPageTitle and the popup grid click both rely on.
                for (Class e : list) {
                    CouponFragment f=new CouponFragment();
                    f.setCl(e);
                    fragments.add(f);
                }
                // The limit exceeds the page count (4 pages give 5), so every page, once created,
                // is kept alive rather than destroyed on swipe.
                vpDapai.setOffscreenPageLimit(list.size()+1);
                MyFragmentPagerAdapter fa = new MyFragmentPagerAdapter(getSupportFragmentManager());
                vpDapai.setAdapter(fa);
                // Attached after setAdapter because the tab layout reads the pager's adapter to
                // build its titles.
                tl1.setViewPager(vpDapai);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only a toast appears; list and the pager keep their previous state.
                Toast.makeText(GetCouponActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.iv_fengxiang://分享
                showShare();
                break;
            case R.id.iv_quan:
                // Opens CouponActivity only when the login check returns true.
                if (UserManager.getInstance().checkLoginSkipLogin(this)) {
                    startActivity(new Intent(getApplicationContext(), CouponActivity.class));
                }
                break;
            case R.id.tv_dapai_shaixuan:
                showPopType();
                break;
        }
    }
    /**
     * Builds a new popup on every call, dims the activity window to 0.6 alpha while it shows, and
     * restores full alpha when it closes.
     */
    private void showPopType() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_buy_shop, null);
        // Full width and 500 px high; focusable with a background drawable, so outside touches and
        // the back key also dismiss it.
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 500, true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.color.qianhuise));
        popWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // Anchored directly below the header bar llTou.
        popWindow.showAsDropDown(llTou, 0, 0);
        GridView gv_city = contentView.findViewById(R.id.gv_city);

        TextView tv_name=contentView.findViewById(R.id.tv_name);
        TextView tv_quxiao=contentView.findViewById(R.id.tv_quxiao);
        tv_name.setText("所有分类");
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Every way of closing (cancel text, grid tap, outside touch) passes through here, so the
        // dim is always undone.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lpp = getWindow().getAttributes();
                lpp.alpha = 1f;
                getWindow().setAttributes(lpp);

            }
        });
        GvAdapter itemadapter = new GvAdapter();
        gv_city.setAdapter(itemadapter);
        itemadapter.notifyDataSetChanged();
        gv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Grid positions equal pager indexes because both adapters read the same list:
                // tapping the third cell selects page 2.
                vpDapai.setCurrentItem(position);
                popWindow.dismiss();
            }
        });
    }
    private void showShare() {
    }
    /**
     * Serves pages from fragments and titles from list, so both must have the same size.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getClassName();
        }
    }
    /**
     * Backs the popup grid with one cell per entry of list, including the prepended 推荐 entry.
     */
    class GvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new cell and shows only the category name.
            View v = View.inflate(getApplicationContext(), R.layout.gv_item_search2, null);
            TextView tv_item_name = v.findViewById(R.id.tv_item_name_search2);
            tv_item_name.setText(list.get(i).getClassName());
            return v;
        }
    }
}
