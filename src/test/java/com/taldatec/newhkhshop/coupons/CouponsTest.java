/*
 * Robolectric tests that drive the coupon centre, my-coupons, deduction-ticket, points-shop and
 * water-coin screens through their real layouts, and check what the backend replies do to the
 * views. Before each test, a setup method starts Backend and installs a default member. A test
 * then usually logs in its own member with Screens.logIn, builds an activity, waits with
 * Idle.until for the asynchronous lists to fill, taps views, and asserts on toasts, tab titles,
 * started intents and popups. The private helpers read rows out of fragment pages inside a
 * ViewPager and fetch the latest toast or popup from Robolectric's shadows.
 */
package com.taldatec.newhkhshop.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.PopupWindow;
import com.flyco.tablayout.CommonTabLayout;
import com.taldatec.newhkhshop.activity.EventAddressActivity;
import com.taldatec.newhkhshop.activity.EventAddressPreviewActivity;
import com.taldatec.newhkhshop.activity.GetCouponActivity;
import com.taldatec.newhkhshop.activity.GetStoreCouponActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.IntegralDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralShopGoodDetActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Coupons, deduction tickets and points (area H) against the backend stand-in, each job's test with a
 * member of its own (1606-1617); the ticket-card and water-coin tests of the first commit as member 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    /**
     * Runs before every test, so Backend is started and member 1001 is installed before any
     * activity is built. Tests with no Screens.logIn call of their own, such as the water-coin and
     * expired-ticket tests, run as this member.
     */
    @Before
    public void logIn() {
        Backend.start();
        // Builds the User from JSON through GsonUtil rather than setters, so mid, tel, userName
        // and type are all filled as text in one step.
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"1001\",\"tel\":\"13800000001\",\"userName\":\"zhangsan\",\"type\":\"0\"}", User.class));
    }

    /**
     * Returns -1 when the page view or the list is not there yet. Waits such as "count(...) >= 4"
     * or "== 2" therefore stay false until the fragment has inflated its view and its adapter
     * holds the rows.
     */
    private static int count(View root, int listId) {
        if (root == null) return -1;
        RecyclerView list = root.findViewById(listId);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps a view and lets the main looper run, which re-enables ButterKnife's debounced clicks. */
    private static void click(View v) {
        v.performClick();
        Idle.settled();
    }

    /**
     * Gets the view of the fragment that the adapter returns for position i. This is null until
     * that fragment's view exists, which count turns into -1.
     */
    private static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Adds an address for member 1001 through the user API and blocks on the first reply. It
     * returns that reply's msg1, which expiredTabListsTheExpiredTickets passes as the address
     * argument when it exchanges a ticket card.
     */
    private static String address() {
        return RxUtils.transationModelToBase(Api.userApi().AddNewAddress("AddNewAddress", "张三", "13800000001",
                "香港中路10号", "山东省", "青岛市", "市南区", "120.38,36.07", "", "1001", "1", "1", "", "0").blockingFirst()).getMsg1();
    }

    private static RecyclerView listOf(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Compares the expected text against the latest toast, so it stays false, and does not throw,
     * while no toast has been shown: equals on null is false.
     */
    private static boolean toast(String text) {
        return Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String tab(CommonTabLayout tabs, int i) {
        return tabs.getTitleView(i).getText().toString();
    }

    /**
     * The popup most recently shown anywhere in the application. Callers read it right after the
     * click that opens it, so an older popup would be returned if that click showed none.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---- taking coupons ----

    @Test
    public void couponCentreTakesAClassCouponThatThenShowsInMyCoupons() {
        // The centre must offer at least four pages, and page 0 is the recommended page that holds
        // the site-wide rate coupons.
        Screens.logIn("1608");
        GetCouponActivity centre = Robolectric.buildActivity(GetCouponActivity.class).setup().get();
        final ViewPager pager = centre.findViewById(R.id.vp_dapai);
        assertTrue(Idle.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() >= 4));
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) >= 4));
        View rate = null; // 全场9折券 shows its rate, 9折, whatever number of it is left
        // The loop keeps the last row whose texts include the coupon name. The rate is then
        // checked in tv_moneny as a discount figure, whatever stock count is shown beside it.
        for (View row : Screens.rows(listOf(page(pager, 0), R.id.recyclerView))) if (Screens.texts(row).contains("全场9折券")) rate = row;
        assertEquals("9折", Screens.text(rate, R.id.tv_moneny));
        Screens.click(Screens.withText(rate, "立即领取"));
        assertTrue(toast("领取成功"));
        View rateOfHalf = null; // a rate with a half, 7.5折
        for (View row : Screens.rows(listOf(page(pager, 0), R.id.recyclerView))) if (Screens.texts(row).contains("全场7.5折券")) rateOfHalf = row;
        assertEquals("7.5折", Screens.text(rateOfHalf, R.id.tv_moneny));
        // Opens the class filter popup. Grid position 1 is the drinking-water class, and picking
        // it must move the pager to page 1, so grid positions and pager pages line up.
        Screens.click(centre.findViewById(R.id.tv_dapai_shaixuan));
        GridView classes = popup().getContentView().findViewById(R.id.gv_city);
        assertEquals("所有分类", Screens.text(popup().getContentView(), R.id.tv_name));
        assertEquals("饮用水", ((TextView) classes.getAdapter().getView(1, null, classes).findViewById(R.id.tv_item_name_search2)).getText().toString());
        classes.performItemClick(null, 1, 1);
        assertEquals(1, pager.getCurrentItem());
        // The class page lists only that class's coupons, topped by an advert image. It must hold
        // the water coupon first and must not hold the other class's coupon.
        assertTrue(Idle.until(() -> count(page(pager, 1), R.id.recyclerView) >= 3));
        assertEquals(View.VISIBLE, page(pager, 1).findViewById(R.id.iv_quan_guanggao).getVisibility());
        RecyclerView list = listOf(page(pager, 1), R.id.recyclerView);
        assertTrue(Screens.texts(Screens.rows(list).get(0)).contains("饮用水满99减20"));
        assertFalse(Screens.texts(list).contains("苹果立减5元"));
        Screens.click(Screens.withText(Screens.rows(list).get(0), "立即领取"));
        assertTrue(toast("领取成功"));
        // After a successful take, the same row's button turns to the use label without a reload
        // of the page.
        assertTrue(Screens.texts(Screens.rows(list).get(0)).contains("去使用"));
        Screens.click(centre.findViewById(R.id.iv_quan));
        CouponActivity mine = Screens.next(centre, CouponActivity.class).get();
        final ViewPager minePager = mine.findViewById(R.id.viewpager);
        // Member 1608 took exactly two coupons above, the rate coupon and the water coupon, so the
        // unused page of my coupons must hold exactly 2 rows.
        assertTrue(Idle.until(() -> count(page(minePager, 0), R.id.recyclerView) == 2));
        assertTrue(Screens.texts(page(minePager, 0)).contains("9折券"));
    }

    @Test
    public void couponTabListsTheStoresAndTakesASiteCoupon() {
        Screens.logIn("1614");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Taps the coupon tab of the main screen, then finds its HomeConputFragment among the
        // attached fragments to reach that fragment's own ViewPager.
        Screens.click(main.findViewById(R.id.layout_fenlei));
        android.support.v4.app.Fragment tab = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeConputFragment) tab = f;
        final ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) >= 1));
        // 海之源水站(市南店) at 120.38,36.07 from the member's default address at 120.41,36.08
        assertEquals("2.9km", Screens.text(Screens.rows(listOf(page(pager, 0), R.id.recyclerView)).get(0), R.id.instance));
        // Page 1 holds the site coupons. Row 1 is taken, and its button must read as taken in
        // place.
        pager.setCurrentItem(1);
        assertTrue(Idle.until(() -> count(page(pager, 1), R.id.recyclerView) >= 4));
        RecyclerView list = listOf(page(pager, 1), R.id.recyclerView);
        Screens.click(Screens.rows(list).get(1).findViewById(R.id.get_youhui));
        assertTrue(toast("领取成功"));
        assertTrue(Screens.texts(Screens.rows(list).get(1)).contains("已领取"));
        // A separately built GetCouponV2Activity must show the same row 1 as taken, so the take is
        // held by the backend and not only by the first list's adapter.
        GetCouponV2Activity page = Robolectric.buildActivity(GetCouponV2Activity.class).setup().get();
        final ViewPager pager2 = page.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager2, 0), R.id.recyclerView) >= 4));
        assertTrue(Screens.texts(Screens.rows(listOf(page(pager2, 0), R.id.recyclerView)).get(1)).contains("已领取"));
    }

    @Test
    public void storeCouponsShowTheStoreAndAreTakenOnce() {
        Screens.logIn("1611");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        RecyclerView home = main.findViewById(R.id.content_recycler);
        // The 商家优惠 title and then one tile a store of the site, each an image in a row of its own.
        final List<View> images = new java.util.ArrayList<>();
        // Home rows load asynchronously, so the image rows are collected again on each check. At
        // least three are needed: the title row plus two store tiles.
        assertTrue(Idle.until(() -> {
            images.clear();
            for (View row : Screens.rows(home)) if (row.findViewById(R.id.content) != null) images.add(row);
            return images.size() >= 3;
        }));
        // Index 1 is the first store tile, since index 0 is the title. Tapping it must open the
        // store page with wid "1" in its intent.
        Screens.click(images.get(1));
        GetStoreCouponActivity store = Screens.next(main, GetStoreCouponActivity.class).get();
        assertEquals("1", store.getIntent().getStringExtra("wid"));
        RecyclerView list = store.findViewById(R.id.recyclerview);
        assertTrue(Idle.until(() -> Screens.count(list) >= 5));
        List<View> rows = Screens.rows(list);
        assertTrue(Screens.texts(rows.get(1)).contains("饮用水满99减20"));
        assertTrue(Screens.texts(rows.get(2)).contains("到店满50减5"));
        // The store's own details are the last row of the list, after its coupons. The distance is
        // only checked against a one-decimal km pattern, because it depends on the location used.
        View shop = rows.get(rows.size() - 1);
        assertEquals("海之源水站(市南店)", Screens.text(shop, R.id.name));
        assertEquals("0532-80000001", Screens.text(shop, R.id.phone));
        assertEquals("青岛市市南区香港中路10号", Screens.text(shop, R.id.address));
        assertTrue(Screens.text(shop, R.id.distance), Screens.text(shop, R.id.distance).matches("\\d+\\.\\dkm"));
        Screens.click(rows.get(2).findViewById(R.id.lingqu));
        assertTrue(toast("领取成功"));
        // A second tap on the same coupon must be refused with the already-taken toast, so the
        // backend records each take per member.
        Screens.click(rows.get(2).findViewById(R.id.lingqu));
        assertTrue(toast("您已领取过该优惠券"));
    }

    // ---- my coupons ----

    @Test
    public void myCouponsOpenFromTheMePageWithTheirCountsAndCountdown() {
        Screens.logIn("1607");
        MainActivity2 main = Screens.mePage();
        Screens.click(main.findViewById(R.id.ll_yhq));
        CouponActivity mine = Screens.next(main, CouponActivity.class).get();
        CommonTabLayout tabs = mine.findViewById(R.id.tablayout);
        // The unused tab title carries its count in brackets, filled once the backend replies, so
        // the test waits for the exact title.
        assertTrue(Idle.until(() -> tab(tabs, 0).equals("未使用(2)")));
        final ViewPager pager = mine.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        assertTrue(Idle.until(() -> tab(tabs, 1).equals("已使用(1)")));
        pager.setCurrentItem(2);
        // The expired tab has no rows, so its empty layout shows. Its tab title must read zero,
        // and the empty text comes from that page.
        assertTrue(Idle.until(() -> page(pager, 2).findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE));
        assertEquals("已过期(0)", tab(tabs, 2));
        View first = Screens.rows(listOf(page(pager, 0), R.id.recyclerView)).get(0);
        assertTrue(Screens.texts(first).containsAll(java.util.Arrays.asList("饮用水满99减20", "20", "满99可用")));
        // tv_tian is the countdown text of the first coupon. It is filled after the row is bound,
        // so the test waits until it is not empty.
        assertTrue(Idle.until(() -> !Screens.text(first, R.id.tv_tian).isEmpty()));
        assertEquals("遍觅四处不见券，买买卖卖岂心安？", Screens.text(page(pager, 2), R.id.empty_text));
    }

    /**
     * Opens my coupons directly, without the me page, as the given member. It waits until page 0
     * holds exactly the expected number of unused coupons, so an extra or missing row fails here.
     */
    private static ViewPager myCoupons(String mid, int unused) {
        Screens.logIn(mid);
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final ViewPager pager = mine.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == unused));
        return pager;
    }

    @Test
    public void usingAClassCouponOpensItsClass() {
        ViewPager pager = myCoupons("1607", 2);
        Screens.click(Screens.rows(listOf(page(pager, 0), R.id.recyclerView)).get(0).findViewById(R.id.ll_shiyong));
        // The pager was found inside the activity's layout, so its context is that CouponActivity.
        // The class coupon must open ReclassifyActivity with its class id "01".
        Intent next = shadowOf((android.app.Activity) pager.getContext()).getNextStartedActivity();
        assertEquals(ReclassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01", next.getStringExtra("id"));
    }

    @Test
    public void anInStoreCouponShowsItsQrCodeWithTheStore() {
        ViewPager pager = myCoupons("1607", 2);
        // Row 1 is an in-store coupon. Only such a row shows the QR-code button, and the popup it
        // opens names the store and its address.
        View row = Screens.rows(listOf(page(pager, 0), R.id.recyclerView)).get(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_shiyong_qrcode).getVisibility());
        Screens.click(row.findViewById(R.id.ll_shiyong_qrcode));
        View code = popup().getContentView();
        assertEquals("店铺名称：海之源水站(市南店)", Screens.text(code, R.id.store_name));
        assertEquals("店铺地址：青岛市市南区香港中路10号", Screens.text(code, R.id.store_address));
        assertTrue(popup().isShowing());
    }

    @Test
    public void deletingAnExchangeCouponRemovesIt() {
        ViewPager pager = myCoupons("1612", 2);
        View row = Screens.rows(listOf(page(pager, 0), R.id.recyclerView)).get(1);
        assertTrue(Screens.texts(row).contains("烟台苹果兑换券"));
        // Deleting the exchange coupon must cut member 1612's unused count from 2 to 1 after the
        // list reloads.
        Screens.click(row.findViewById(R.id.delete));
        assertTrue(toast("删除成功"));
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == 1));
    }

    // ---- deduction tickets ----

    @Test
    public void ticketsShowByStateAndPreviewTheirAddress() {
        Screens.logIn("1613");
        MainActivity2 main = Screens.mePage();
        Screens.click(main.findViewById(R.id.ll_sp));
        DeductionCouponActivity tickets = Screens.next(main, DeductionCouponActivity.class).get();
        CommonTabLayout tabs = tickets.findViewById(R.id.tl_1);
        // All three ticket tabs carry their counts. The test waits for all three titles together,
        // since they arrive in one reply.
        assertTrue(Idle.until(() -> tab(tabs, 0).equals("未使用(2)") && tab(tabs, 1).equals("已使用(1)") && tab(tabs, 2).equals("已过期(0)")));
        final ViewPager pager = tickets.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == 2));
        View row = Screens.rows(listOf(page(pager, 0), R.id.recyclerView)).get(0);
        assertTrue(Screens.texts(row).containsAll(java.util.Arrays.asList("桶装水4桶券", "4张")));
        // The location button of a ticket row opens the address preview, which lists the activity
        // address for that ticket.
        Screens.click(row.findViewById(R.id.location));
        EventAddressPreviewActivity preview = Screens.next(tickets, EventAddressPreviewActivity.class).get();
        assertTrue(Screens.waitRows(preview.findViewById(R.id.recyclerView), 1));
        assertTrue(Screens.texts(Screens.rows(preview.findViewById(R.id.recyclerView)).get(0)).contains("王一"));
    }

    @Test
    public void thePhoneAccountsAssetsAreMergedIntoUnused() {
        Screens.logIn("1609");
        // property=false makes the screen offer the sync button. A dialog is shown on opening, and
        // it is dismissed before the sync button is tapped.
        DeductionCouponActivity tickets = Robolectric.buildActivity(DeductionCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeductionCouponActivity.class).putExtra("property", false)).setup().get();
        View sync = tickets.findViewById(R.id.sync);
        assertTrue(Idle.until(() -> sync.getVisibility() == View.VISIBLE));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.click(sync);
        View ask = popup().getContentView();
        // The sync popup lists the three assets to merge. After confirming, the button hides and
        // the unused page grows to 3 rows.
        assertEquals(3, Screens.count(listOf(ask, R.id.property_list)));
        Screens.click(ask.findViewById(R.id.comfirm));
        assertTrue(toast("同步成功"));
        assertEquals(View.GONE, sync.getVisibility());
        final ViewPager pager = tickets.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(page(pager, 0), R.id.recyclerView) == 3));
    }

    @Test
    public void redeemingATicketCardWithAnActivityAddressAddsItsTickets() {
        Screens.logIn("1606");
        MainActivity2 main = Screens.mePage();
        Screens.click(main.findViewById(R.id.ll_sp));
        DeductionCouponActivity tickets = Screens.next(main, DeductionCouponActivity.class).get();
        CommonTabLayout tabs = tickets.findViewById(R.id.tl_1);
        assertTrue(Idle.until(() -> tab(tabs, 0).equals("未使用(0)")));
        Screens.click(tickets.findViewById(R.id.tv_title_right));
        ConversionDeductionActivity redeem = Screens.next(tickets, ConversionDeductionActivity.class).get();
        Screens.type(redeem, R.id.et_cardnum, "880016");
        Screens.type(redeem, R.id.et_cardpass, "160616");
        Screens.click(redeem.findViewById(R.id.btn_exchange));
        // The toast is read at once, without waiting, so the screen refuses the exchange before
        // any request when no address has been chosen.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Screens.click(redeem.findViewById(R.id.tv_address));
        // The address screen is started for a result. Robolectric does not deliver that result by
        // itself, so the intent is kept here and handed back later with receiveResult.
        Intent toAddresses = shadowOf(redeem).peekNextStartedActivityForResult().intent;
        EventAddressActivity addresses = Screens.next(redeem, EventAddressActivity.class).get();
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitRows(list, 2));
        Screens.click(Screens.rows(list).get(1));
        // Picking an address row finishes the address screen with result code 101. The same code
        // and result intent are then given to the redeem screen, which shows the chosen name and
        // house number.
        assertEquals(101, shadowOf(addresses).getResultCode());
        shadowOf(redeem).receiveResult(toAddresses, 101, shadowOf(addresses).getResultIntent());
        assertEquals("王二 8号", Screens.text(redeem, R.id.tv_address));
        Screens.click(redeem.findViewById(R.id.btn_exchange));
        assertTrue(toast("兑换成功"));
        assertTrue(redeem.isFinishing());
        // The tickets screen is still alive under the finished redeem screen, and its unused count
        // must go from 0 to 1 after the card's tickets are added.
        assertTrue(Idle.until(() -> tab(tabs, 0).equals("未使用(1)")));
    }

    // ---- points ----

    private static IntegralConvertActivity pointsShop(String mid) {
        Screens.logIn(mid);
        IntegralConvertActivity shop = Robolectric.buildActivity(IntegralConvertActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.recyclerview);
        // Waits for at least five rows: the balance header at row 0, the coupon strip at row 1,
        // and at least three more rows.
        assertTrue(Idle.until(() -> Screens.count(list) >= 1 + 1 + 3));
        return shop;
    }

    @Test
    public void pointsBuyACouponUnlessThereAreTooFew() {
        IntegralConvertActivity shop = pointsShop("1610");
        RecyclerView list = shop.findViewById(R.id.recyclerview);
        assertEquals("300", Screens.text(Screens.rows(list).get(0), R.id.tv_jf_count));
        // Row 1 is itself a horizontal RecyclerView of coupon tiles. Its tile 1 costs more points
        // than the member has, so it shows and toasts the shortage instead of asking.
        RecyclerView coupons = (RecyclerView) Screens.rows(list).get(1);
        List<View> tiles = Screens.rows(coupons);
        assertTrue(Screens.texts(tiles.get(1)).containsAll(java.util.Arrays.asList("积分兑换满100减30", "积分不足")));
        Screens.click(tiles.get(1));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // Tile 0 is affordable, so it asks for confirmation in an AlertDialog. Confirming spends
        // 200 of the 300 points, leaving the header at 100.
        Screens.click(tiles.get(0));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(ShadowToast.getTextOfLatestToast(), toast("兑换成功"));
        assertTrue(Idle.until(() -> "100".equals(Screens.text(Screens.rows(list).get(0), R.id.tv_jf_count))));
        Idle.forMs(300);
        Screens.click(Screens.rows(list).get(0).findViewById(R.id.ll_yh));
        assertEquals(1, Screens.count(listOf(popup().getContentView(), R.id.recyclerview)));
        // closing the list stops the coupon's countdown
        TextView second = Screens.rows(listOf(popup().getContentView(), R.id.recyclerview)).get(0).findViewById(R.id.tv_miao);
        Screens.click(popup().getContentView().findViewById(R.id.tv_ok));
        String closedAt = second.getText().toString();
        Idle.forMs(1500);
        assertEquals(closedAt, second.getText().toString());
    }

    /** The points goods tile of the item named. */
    private static View tile(List<View> rows, String name) {
        // Returns the first row whose goods name matches exactly. A missing tile fails with a
        // message naming it, rather than with a null-pointer error later.
        for (View row : rows) if (row.findViewById(R.id.tv_jifen_shopname) != null && Screens.text(row, R.id.tv_jifen_shopname).equals(name)) return row;
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void aPointsGoodsItemGoesIntoTheCartAsAPointsItem() {
        IntegralConvertActivity shop = pointsShop("1616");
        List<View> rows = Screens.rows((RecyclerView) shop.findViewById(R.id.recyclerview));
        // With too few points, the tile's button reads as a shortage and the money price is
        // hidden. An item that costs points plus money shows its price in tv_money.
        assertEquals("积分不足", Screens.text(tile(rows, "积分兑换 崂山矿泉水 550ml*12瓶 550ml*12瓶"), R.id.tv_duihuan));
        assertEquals(View.GONE, tile(rows, "积分兑换 崂山矿泉水 550ml*12瓶 550ml*12瓶").findViewById(R.id.tv_money).getVisibility());
        assertEquals("¥9.90", Screens.text(tile(rows, "积分兑换 鲁花花生油 900ml"), R.id.tv_money)); // 200 points + its price
        // The sold-out item's button answers with a sold-out toast and opens nothing.
        Screens.click(tile(rows, "积分兑换 鲁花花生油 1.8L").findViewById(R.id.tv_duihuan));
        assertEquals("已兑完,请期待下次活动", ShadowToast.getTextOfLatestToast());
        Screens.click(tile(rows, "积分兑换 鲁花花生油 900ml"));
        IntegralShopGoodDetActivity detail = Screens.next(shop, IntegralShopGoodDetActivity.class).get();
        Idle.settled(); // the layout reads 立即兑换 before the reply: wait for the reply itself
        assertEquals("立即兑换", Screens.text(detail, R.id.tv_lijiduihuan));
        // a tap on its image opens it
        ViewPager images = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(Idle.until(() -> images.getAdapter() != null && images.getAdapter().getCount() == 1));
        Screens.click((View) images.getAdapter().instantiateItem(images, 0));
        assertEquals("http://backend.example/img/goods_9003.png", shadowOf(detail).getNextStartedActivity().getDataString());
        Screens.click(detail.findViewById(R.id.tv_lijiduihuan));
        android.app.Dialog quantity = ShadowDialog.getLatestDialog();
        // The quantity dialog starts at 1, and one tap on add makes it 2. Confirming adds the item
        // to the cart.
        Screens.click(quantity.findViewById(R.id.ibtn_num_add));
        assertEquals("2", ((TextView) quantity.findViewById(R.id.tv_item_num)).getText().toString());
        Screens.click(quantity.findViewById(R.id.tv_jfdh_ok));
        assertTrue(toast("加入购物车成功"));
        // Reads member 1616's cart straight from the cart API. The line must hold the goods id,
        // quantity 2 and the points flag, so the item is stored as a points item.
        String cart = Api.shopcarApi().GetShopCraData("getmycar", "1", "1616", null).blockingFirst();
        assertTrue(cart, cart.contains("\"pid\":\"900301\"") && cart.contains("\"nums\":\"2\"") && cart.contains("\"isjf\":\"True\""));
    }

    @Test
    public void myPointsShowTheBalanceAndTheRecordsNewestFirst() {
        Screens.logIn("1617");
        MainActivity2 main = Screens.mePage();
        // The me page shows the balance after its reply arrives, and the points screen must repeat
        // the same 300.
        assertTrue(Idle.until(() -> "300".equals(Screens.text(main, R.id.tv_jfcount))));
        Screens.click(main.findViewById(R.id.ll_jf));
        IntegralActivity points = Screens.next(main, IntegralActivity.class).get();
        assertEquals("300", Screens.text(points, R.id.count));
        RecyclerView list = points.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitRows(list, 2));
        // The first record is the newest one, shown with its source, points and the balance left
        // after it.
        assertTrue(Screens.texts(Screens.rows(list).get(0)).containsAll(java.util.Arrays.asList("购物赠送", "100", "余:300")));
    }

    @Test
    public void pointsDetailShowsItsRowsAndTheMonthFilter() {
        Screens.logIn("1617");
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        // The count is checked right after setup with no wait, so this screen's three rows are
        // already there when setup returns.
        assertEquals(3, Screens.count(detail.findViewById(R.id.recyclerView)));
        Screens.click(detail.findViewById(R.id.filtrate_layout));
        assertTrue(popup().isShowing());
        assertTrue(Screens.texts(popup().getContentView()).contains("选择月份"));
    }

    @Test
    public void expiredTabListsTheExpiredTickets() {
        // As member 1001 from the setup method, exchanges a ticket card first, using the address
        // just added. The expired tab must then hold exactly that one ticket when the screen
        // loads.
        Api.eventApi().exchangeCoupon("exchangeCoupon", "1001", "880002", "135790", address(), "1").blockingFirst();
        DeductionCouponActivity activity = Robolectric.buildActivity(DeductionCouponActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        assertTrue(Idle.until(() -> count(page(pager, 2), R.id.recyclerView) == 1));
    }

    // ---- water coins ----

    @Test
    public void waterCoinsShowTheBalanceAndTheRecords() {
        // The balance is taken from the sbcount extra and shown as given, while the two records
        // come from the backend.
        MyWaterCoinActivity activity = Robolectric.buildActivity(MyWaterCoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWaterCoinActivity.class).putExtra("sbcount", "50")).setup().get();
        assertEquals("50", ((TextView) activity.findViewById(R.id.balance)).getText().toString());
        assertTrue(Idle.until(() -> count(activity.getWindow().getDecorView(), R.id.detail_list) == 2));
        // Uses the local click so that the main looper runs after the tap, before the next started
        // activity is read.
        click(activity.findViewById(R.id.go_buy));
        assertEquals(RechargeWaterCoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargingWaterCoinsOpensThePaymentOfTheirPrice() {
        RechargeWaterCoinActivity activity = Robolectric.buildActivity(RechargeWaterCoinActivity.class).setup().get();
        // The account field shows the logged-in member's userName.
        assertEquals("zhangsan", ((TextView) activity.findViewById(R.id.tv_zhanghao)).getText().toString());
        ((EditText) activity.findViewById(R.id.tv_shuibicount)).setText("30");
        click(activity.findViewById(R.id.bindbtn));
        assertTrue(Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("30", pay.getStringExtra("money"));
        // Recharging 30 coins starts the payment screen with money "30" and type "3", so one coin
        // is priced at one unit.
        assertEquals("3", pay.getStringExtra("type"));
        // a member whose id is text, as the backend's ids are
        User member = new User();
        member.setMid("23226c4e3c6f6ad85c9d6387c211f7ef");
        member.setUserName("zhaoliu");
        member.setType("0");
        UserManager.getInstance().waitUser(member);
        RechargeWaterCoinActivity again = Robolectric.buildActivity(RechargeWaterCoinActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.tv_shuibicount)).setText("20");
        click(again.findViewById(R.id.bindbtn));
        assertTrue(Idle.until(() -> shadowOf(again).peekNextStartedActivity() != null));
        // The recharge must still reach payment with money "20", so the flow does not rely on a
        // numeric mid.
        assertEquals("20", shadowOf(again).getNextStartedActivity().getStringExtra("money"));
    }

    @Test
    public void aClearedQuantityInThePointsShopStepsFromOne() {
        IntegralConvertActivity shop = pointsShop("1616");
        List<View> rows = Screens.rows((RecyclerView) shop.findViewById(R.id.recyclerview));
        Screens.click(tile(rows, "积分兑换 鲁花花生油 900ml").findViewById(R.id.tv_duihuan));
        android.app.Dialog quantity = ShadowDialog.getLatestDialog();
        TextView count = quantity.findViewById(R.id.tv_item_num);
        // Clears the quantity field. One tap on add must then give 1, so the add step treats empty
        // text as 0 rather than failing to parse it.
        count.setText("");
        Screens.click(quantity.findViewById(R.id.ibtn_num_add));
        assertEquals("1", count.getText().toString());
        // Closes the quantity dialog with its cancel button, so nothing is added to the cart.
        Screens.click(quantity.findViewById(R.id.tv_jfdh_no));
    }
}
