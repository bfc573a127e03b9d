package com.taldatec.newhkhshop.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.library.net.RxUtils;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.ConversionDeductionActivity;
import com.taldatec.newhkhshop.activity.CouponActivity;
import com.taldatec.newhkhshop.activity.DeductionCouponActivity;
import com.taldatec.newhkhshop.activity.GetCouponV2Activity;
import com.taldatec.newhkhshop.activity.IntegralActivity;
import com.taldatec.newhkhshop.activity.MyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.PayTypeActivity;
import com.taldatec.newhkhshop.activity.RechargeWaterCoinActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.fragment.HomeConputFragment;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Coupons, deduction tickets, points and water coins against the backend stand-in, as member 1001. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Before
    public void logIn() {
        Backend.start();
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"1001\",\"tel\":\"13800000001\",\"userName\":\"zhangsan\",\"type\":\"0\"}", User.class));
    }

    private static int count(View root, int listId) {
        if (root == null) return -1;
        RecyclerView list = root.findViewById(listId);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps a view and lets the main looper run, which re-enables ButterKnife's debounced clicks. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static String address() {
        return RxUtils.transationModelToBase(Api.userApi().AddNewAddress("AddNewAddress", "张三", "13800000001",
                "香港中路10号", "山东省", "青岛市", "市南区", "120.38,36.07", "", "1001", "1", "1", "", "0").blockingFirst()).getMsg1();
    }

    // ---- coupons ----

    @Test
    public void myCouponsListTheCouponTheMemberTook() {
        Api.couponApi().GetCoupon("ReceiveCouponInfo", "1001", "503").blockingFirst();
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == 1));
        TextView tab = ((com.flyco.tablayout.CommonTabLayout) activity.findViewById(R.id.tablayout)).getTitleView(0);
        assertTrue(Idle.until(() -> tab.getText().toString().equals("未使用(1)")));
    }

    @Test
    public void storeCouponPageListsTheSitesCoupons() {
        GetCouponV2Activity activity = Robolectric.buildActivity(GetCouponV2Activity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == 3));
    }

    @Test
    public void entityStorePageListsTheStoresWithCoupons() {
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeConputFragment()).commitNow();
        final ViewPager pager = host.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == 1));
    }

    // ---- deduction tickets ----

    @Test
    public void exchangingATicketCardAddsItsTickets() {
        String addid = address();
        ConversionDeductionActivity activity = Robolectric.buildActivity(ConversionDeductionActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_cardnum)).setText("880001");
        ((EditText) activity.findViewById(R.id.et_cardpass)).setText("246810");
        click(activity.findViewById(R.id.tv_address));
        shadowOf(activity).receiveResult(new Intent(activity, com.taldatec.newhkhshop.activity.EventAddressActivity.class), 101,
                new Intent().putExtra("address", "{\"id\":\"" + addid + "\",\"contactName\":\"张三\",\"address\":\"香港中路10号\"}"));
        click(activity.findViewById(R.id.btn_exchange));
        assertTrue(Idle.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredTabListsTheExpiredTickets() {
        Api.eventApi().exchangeCoupon("exchangeCoupon", "1001", "880002", "135790", address(), "1").blockingFirst();
        DeductionCouponActivity activity = Robolectric.buildActivity(DeductionCouponActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        assertTrue(Idle.until(() -> count(page(pager, 2), R.id.recyclerView) == 1));
    }

    // ---- points and water coins ----

    @Test
    public void pointsShowTheCountAndTheRecords() {
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class).putExtra("count", "1200")).setup().get();
        assertEquals("1200", ((TextView) activity.findViewById(R.id.count)).getText().toString());
        assertTrue(Idle.until(() -> count(activity.getWindow().getDecorView(), R.id.recyclerView) == 2));
    }

    @Test
    public void waterCoinsShowTheBalanceAndTheRecords() {
        MyWaterCoinActivity activity = Robolectric.buildActivity(MyWaterCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWaterCoinActivity.class).putExtra("sbcount", "50")).setup().get();
        assertEquals("50", ((TextView) activity.findViewById(R.id.balance)).getText().toString());
        assertTrue(Idle.until(() -> count(activity.getWindow().getDecorView(), R.id.detail_list) == 2));
        click(activity.findViewById(R.id.go_buy));
        assertEquals(RechargeWaterCoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargingWaterCoinsOpensThePaymentOfTheirPrice() {
        RechargeWaterCoinActivity activity = Robolectric.buildActivity(RechargeWaterCoinActivity.class).setup().get();
        assertEquals("zhangsan", ((TextView) activity.findViewById(R.id.tv_zhanghao)).getText().toString());
        ((EditText) activity.findViewById(R.id.tv_shuibicount)).setText("30");
        click(activity.findViewById(R.id.bindbtn));
        assertTrue(Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("30", pay.getStringExtra("money"));
        assertEquals("3", pay.getStringExtra("type"));
    }
}
