/*
 * Drives the order screens with Robolectric against the Backend started before each test. It
 * mostly enters as a user does: the home's me tab, an order shortcut, then rows, buttons and
 * confirm dialogs. Helpers read a ViewPager page's list through its fragment, lay out a
 * RecyclerView so its rows exist, collect shown texts, and build each started screen from the
 * intent it was started with. Replies are waited for with Idle.until on counts, texts or toasts.
 * Some checks call the API directly and block on its reply.
 */
package com.taldatec.newhkhshop.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.example.library.net.RxUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AddressActivity;
import com.taldatec.newhkhshop.activity.EvaluateActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.LogisticsActivity;
import com.taldatec.newhkhshop.activity.LogisticsMapActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.OpenTicketActivity;
import com.taldatec.newhkhshop.activity.OrderActivity;
import com.taldatec.newhkhshop.activity.OrderAfterSaleActivity;
import com.taldatec.newhkhshop.activity.OrderCancelDetailActivity;
import com.taldatec.newhkhshop.activity.OrderCompleteDetailActivity;
import com.taldatec.newhkhshop.activity.OrderEvaluateActivity;
import com.taldatec.newhkhshop.activity.OrderPayDetailActivity;
import com.taldatec.newhkhshop.activity.OrderWaitTackDetailActivity;
import com.taldatec.newhkhshop.activity.PayTypeActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The order screens against the backend stand-in. Each job uses a member of its own (1401-1409,
 * with orders in the data file) so that what one test changes no other test reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest {

    /**
     * Each test starts from a fresh backend as member 1001; most tests then log in again as a
     * member of their own.
     */
    @Before
    public void logIn() {
        Backend.start();
        login("1001", "13800000001");
    }

    private static void login(String mid, String tel) {
        // Builds the User from JSON as a reply would carry it and stores it through waitUser, so
        // screens see a logged-in member without the login screen.
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"" + mid + "\",\"tel\":\"" + tel + "\",\"userName\":\"e" + mid + "\",\"type\":\"0\"}", User.class));
    }

    private static void login(String mid) {
        // The phone is "1390000" followed by the id, so member 1401's phone is the number its
        // detail screen later shows.
        login(mid, "1390000" + mid);
    }

    private static void idle() {
        // Lets posted and asynchronous work finish before the next step.
        Idle.settled();
    }

    /** The list on the pager's page i. */
    private static RecyclerView page(ViewPager pager, int i) {
        // Takes the page's fragment from the adapter, then that fragment's view; the view is null
        // until the fragment is created, or after the pager has dropped it.
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        return v == null ? null : (RecyclerView) v.findViewById(R.id.recyclerView);
    }

    private static int count(ViewPager pager, int i) {
        RecyclerView list = page(pager, i);
        // -1 stands for a page not there yet, so a wait on an exact count keeps polling instead of
        // failing on null.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static int count(Activity a) {
        // For screens whose list has the id recyclerView; the first view with that id in the
        // activity is used.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Row i of a list, laid out. */
    private static View row(RecyclerView list, int i) {
        // Lays the list out at 1080 px wide and up to 8000 px high so that rows exist as view
        // holders; a position without a holder gives null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void texts(View v, List<String> l) {
        // Only views that isShown reports as shown count, so rows' hidden buttons are not listed.
        if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), l);
    }

    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        texts(v, l);
        return l;
    }

    private static List<String> texts(Activity a) {
        // Starts from the decor view, so titles outside the content layout are included.
        return texts(a.getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen `from` started, checked to be `type`, created as Android creates it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent; a wrong screen fails on its class name before anything
        // is built.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup takes the screen through create, start and resume, so its first requests go out
        // here.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** From the launcher: the me tab, then its order shortcut. */
    private static OrderActivity openOrders(int shortcut) {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The me tab is opened first, as a user reaches the order shortcuts there; idle after each
        // click lets the switch and any load finish.
        main.findViewById(R.id.layout_user).performClick();
        idle();
        main.findViewById(shortcut).performClick();
        idle();
        // The shortcut decides the first tab: qbdd_layout opens on page 0, dzf_layout on page 1
        // and dsh_layout on page 2, as the tests below assert.
        return next(main, OrderActivity.class);
    }

    /** Answers the open dialog, after checking its question, with its positive button. */
    private static void confirm(String question) {
        // Takes the latest dialog shown, so it must be called right after the tap that opens it.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The positive button's listener carries out the action; idle lets its request and reply
        // run.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static boolean toast(String text) {
        // True if a toast with exactly this text was shown since the last ShadowToast.reset, not
        // only the latest toast.
        return ShadowToast.showedToast(text);
    }

    /** A finger pulling the content up past the end of the list. */
    private static void pullUp(View layout) {
        // All four events share this down time and are 20 ms apart: down at y 900, moves at 700
        // and 300, up at 0, all at x 100.
        long t = SystemClock.uptimeMillis();
        int[] ys = {900, 700, 300, 0};
        for (int i = 0; i < ys.length; i++) {
            // The first event is the down, the last the up, and those between are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 100, ys[i], 0));
        }
        // Lets the load started by the pull run.
        idle();
    }

    /** What the stand-in lists for the member now (orderphase "" all). */
    private static String listed(String mid, String phase) {
        // Calls the API directly and blocks on the first reply; the tests search the returned msg
        // for order codes.
        return RxUtils.transationModelToBase(Api.orderApi().GetAllOrderList("GetAllOrderList", mid, "1", phase, "1").blockingFirst()).getMsg();
    }

    @Test
    public void toPayOpensOnItsTabWithTheMembersUnpaidOrder() {
        // The new address's id comes back in msg1 and goes into the order below.
        String addid = RxUtils.transationModelToBase(Api.userApi().AddNewAddress("AddNewAddress", "张三", "13800000001",
                "香港中路10号", "山东省", "青岛市", "市南区", "120.38,36.07", "", "1001", "1", "1", "", "0").blockingFirst()).getMsg1();
        String reply = Api.shopcarApi().CreateOrder("createorder", "1", "100101", "http://backend.example/img/goods_1001.png", "2",
                "1001", addid, "", "", "0", "", "0", "0", "", "", "", "", "", "").blockingFirst();
        // The order must be created (status 1) before the list opens, so there is an unpaid order
        // to show.
        assertEquals(1, RxUtils.transationModelToBase(reply).getStatus());

        // Opened straight with flag 1 instead of through the home; flag 1 selects page 1.
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("flag", 1)).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        // Waits only until the unpaid list has rows.
        assertTrue(Idle.until(() -> count(pager, 1) > 0));
    }

    @Test
    public void afterSaleListsTheGoodsOfTheMembersCompletedOrder() {
        // Member 1001's after-sale list is expected to hold exactly one goods row on its first
        // page.
        OrderAfterSaleActivity activity = Robolectric.buildActivity(OrderAfterSaleActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(pager, 0) == 1));
    }

    /** All orders, newest first, ten a page and the next on a pull up; each tab its phase, then 全部 again. */
    @Test
    public void ordersShowInTheirPhasesTenAPage() {
        // Member 1401 has 11 orders, one more than a page holds.
        login("1401");
        OrderActivity orders = openOrders(R.id.qbdd_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(Idle.until(() -> count(pager, 0) == 10));
        RecyclerView all = page(pager, 0);
        List<String> newest = texts(row(all, 0));
        // Row 0 is the newest order, still being delivered, so it shows its total and the urge
        // button; row 2 shows an unpaid order's pay button and row 3 a cancelled order's buy-again
        // button.
        assertTrue(newest.contains("¥42.00"));
        assertTrue(newest.contains("催单"));
        assertTrue(texts(row(all, 2)).contains("立即支付"));
        assertTrue(texts(row(all, 3)).contains("再次购买"));
        // Counts per tab for member 1401: index 0 holds the total, 11, and the loop skips it; tabs
        // 1 to 4 hold 1 + 2 + 7 + 1 = 11, so every order sits in exactly one phase.
        int[] inPhase = {11, 1, 2, 7, 1};
        for (int i = 1; i < 5; i++) {
            pager.setCurrentItem(i);
            final int tab = i;
            // Selecting the page loads that tab's list; count reports -1 until the page's fragment
            // has a view.
            assertTrue(Idle.until(() -> count(pager, tab) == inPhase[tab]));
        }
        // 全部 again: its page, dropped meanwhile, is made anew
        ((View) ((CommonTabLayout) orders.findViewById(R.id.tablayout)).getTitleView(0).getParent()).performClick();
        // The tab's parent view is clicked, as a finger taps the tab, so the tab layout's own
        // listener switches the page.
        idle();
        // The remade page loads from the first page again: 10 rows with the newest first.
        assertTrue(Idle.until(() -> count(pager, 0) == 10));
        assertTrue(texts(row(page(pager, 0), 0)).contains("¥42.00"));
        // The pull goes to the list's parent, the layout that takes the gesture, and brings in the
        // 11th order.
        pullUp((View) page(pager, 0).getParent());
        assertTrue(Idle.until(() -> count(pager, 0) == 11));
    }

    /** Each phase's row opens its detail screen with contact, address, money rows, goods and gifts (a completed one's to review). */
    @Test
    public void eachPhaseOpensItsDetail() {
        // Same member as the test above; this test only reads.
        login("1401");
        OrderActivity orders = openOrders(R.id.qbdd_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(pager, 0) == 10));
        RecyclerView all = page(pager, 0);

        // Row 0 is the delivering order, shown on the wait-to-receive detail screen.
        row(all, 0).performClick();
        final OrderWaitTackDetailActivity sending = next(orders, OrderWaitTackDetailActivity.class);
        assertTrue(Idle.until(() -> count(sending) == 1));
        List<String> t = texts(sending);
        assertTrue(t.contains("李雷"));
        // The contact phone is member 1401's number, as login builds it.
        assertTrue(t.contains("13900001401"));
        assertTrue(t.contains("青岛市市南区香港中路20号"));
        assertTrue(t.contains("赠品：桶装水压水器"));
        assertTrue(t.contains("崂山桶装水 18.9L"));
        assertTrue(t.contains("X3"));
        // The paid amount is the goods money less the discount row: 48.0 − 6.0 gives 42.00.
        assertEquals("42.00元", text(sending, R.id.reality_pay));
        assertTrue(t.contains("¥6.0"));
        assertEquals("¥48.0", text(sending, R.id.goods_money));
        // Each sub-order row holds its own goods list under the same id, so the inner list is
        // looked up inside the row, not on the screen.
        RecyclerView goods = row((RecyclerView) sending.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView);
        row(goods, 0).performClick();
        Intent goodsDetail = shadowOf(sending).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goodsDetail.getComponent().getClassName());
        // Tapping a goods row opens that product's detail, passing its id as pid.
        assertEquals("110101", goodsDetail.getStringExtra("pid"));

        // Row 2 is unpaid, row 3 cancelled and row 4 completed; each phase opens a detail screen
        // class of its own.
        row(all, 2).performClick();
        final OrderPayDetailActivity unpaid = next(orders, OrderPayDetailActivity.class);
        assertTrue(Idle.until(() -> count(unpaid) == 1));
        // The coupon line shows the 2.00 taken off.
        assertEquals("已减2.00元", text(unpaid, R.id.yhq_youhui));
        assertTrue(texts(unpaid).contains("0积分   30.00元"));
        assertTrue(texts(unpaid).contains("崂山桶装水 18.9L"));

        row(all, 3).performClick();
        final OrderCancelDetailActivity cancelled = next(orders, OrderCancelDetailActivity.class);
        assertTrue(Idle.until(() -> count(cancelled) == 1));
        // The cancelled detail names the order's store.
        assertEquals("泉城水站", text(cancelled, R.id.store));
        assertTrue(texts(cancelled).contains("烟台红富士苹果 5斤"));

        row(all, 4).performClick();
        final OrderCompleteDetailActivity done = next(orders, OrderCompleteDetailActivity.class);
        assertTrue(Idle.until(() -> count(done) == 1));
        // A completed order shows the paid amount, the invoice state and the review prompt.
        assertEquals("36.00元", text(done, R.id.reality_pay));
        assertEquals("不开发票", text(done, R.id.kp_des));
        assertTrue(texts(done).contains("崂山矿泉水 550ml"));
        assertTrue(texts(done).contains("评价赢积分"));
    }

    /** Cancelling an unpaid order from the to-pay list and from its detail; both move to cancelled. */
    @Test
    public void unpaidOrdersAreCancelledFromTheListAndTheDetail() {
        // Member 1403 has 2 unpaid orders, and both are cancelled here.
        login("1403");
        OrderActivity orders = openOrders(R.id.dzf_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Idle.until(() -> count(pager, 1) == 2));
        // Cancels the second unpaid row through the cancel button inside the row itself.
        row(page(pager, 1), 1).findViewById(R.id.cancel).performClick();
        confirm("确定取消订单?");
        // The list reloads after the cancel: 2 − 1 leaves one row.
        assertTrue(Idle.until(() -> toast("订单已取消") && count(pager, 1) == 1));

        row(page(pager, 1), 0).performClick();
        final OrderPayDetailActivity detail = next(orders, OrderPayDetailActivity.class);
        assertTrue(Idle.until(() -> texts(detail).contains("韩梅梅")));
        // Clears the first cancel's toast, so the wait below needs a second one.
        ShadowToast.reset();
        detail.findViewById(R.id.cancel).performClick();
        confirm("确定取消订单?");
        // Cancelling from the detail also closes the detail.
        assertTrue(Idle.until(() -> toast("订单已取消") && detail.isFinishing()));
        // The backend's lists agree: both codes are in phase "4", and none of the member's codes
        // are in phase "0".
        assertTrue(listed("1403", "4").contains("D140301"));
        assertTrue(listed("1403", "4").contains("D140302"));
        assertFalse(listed("1403", "0").contains("D1403"));
    }

    /** Paying an unpaid order gets a new trade code and opens the pay screen; a paid one is refused. */
    @Test
    public void payingTakesANewTradeCodeAndAPaidOrderIsRefused() {
        // Member 1404 has one unpaid order (140402) and one paid order (140401).
        login("1404");
        OrderActivity orders = openOrders(R.id.dzf_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(pager, 1) == 1));
        // The row's pay button opens the detail first, not the pay screen.
        row(page(pager, 1), 0).findViewById(R.id.pay_now).performClick();
        final OrderPayDetailActivity detail = next(orders, OrderPayDetailActivity.class);
        assertTrue(Idle.until(() -> texts(detail).contains("0积分   72.00元")));
        detail.findViewById(R.id.pay_now).performClick();
        // Paying from the detail closes it and starts the pay screen with the order's money, id
        // and first goods image.
        assertTrue(Idle.until(detail::isFinishing));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals("72.00", pay.getStringExtra("money"));
        assertEquals("140402", pay.getStringExtra("oid"));
        // Only the trade code's prefix, T and the order id, is fixed; the rest is new for each
        // payment.
        assertTrue(pay.getStringExtra("ordercode").startsWith("T140402-"));
        assertEquals("http://backend.example/img/goods_1001.png", pay.getStringExtra("url"));

        // The member's other order was paid meanwhile (say on another phone): its pay screen refuses.
        final OrderPayDetailActivity paid = Robolectric.buildActivity(OrderPayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPayDetailActivity.class).putExtra("oid", "140401")).setup().get();
        // Opened straight with the oid extra; the detail loads first, and the pay button is tried
        // afterwards.
        assertTrue(Idle.until(() -> count(paid) == 1));
        paid.findViewById(R.id.pay_now).performClick();
        assertTrue(Idle.until(() -> toast("该订单已付款，无需支付") && paid.isFinishing()));
    }

    /** Urging a delivery once; then the code's "already urged" toast, also after reopening. */
    @Test
    public void aDeliveryIsUrgedOnce() {
        // Member 1405 has one order being delivered.
        login("1405");
        OrderActivity orders = openOrders(R.id.dsh_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Idle.until(() -> count(pager, 2) == 1));
        row(page(pager, 2), 0).performClick();
        final OrderWaitTackDetailActivity detail = next(orders, OrderWaitTackDetailActivity.class);
        assertTrue(Idle.until(() -> count(detail) == 1));
        RecyclerView subs = detail.findViewById(R.id.recyclerView);
        // The urge button sits in the sub-order row of the detail's list.
        row(subs, 0).findViewById(R.id.cuidan).performClick();
        confirm("您确定要催单?");
        assertTrue(Idle.until(() -> toast("催单成功，配送员将尽快为您送达")));
        row(subs, 0).findViewById(R.id.cuidan).performClick();
        // The second urge shows its toast at once and opens no dialog, so it is checked without
        // waiting.
        assertTrue(toast("配送员正在为您竭力配送，详情请查看物流！"));

        // Reset, so the toast after reopening must be shown anew.
        ShadowToast.reset();
        // A new detail screen built from the same intent must refuse the urge as well.
        final OrderWaitTackDetailActivity again = Robolectric.buildActivity(OrderWaitTackDetailActivity.class, detail.getIntent()).setup().get();
        assertTrue(Idle.until(() -> count(again) == 1));
        row((RecyclerView) again.findViewById(R.id.recyclerView), 0).findViewById(R.id.cuidan).performClick();
        assertTrue(toast("配送员正在为您竭力配送，详情请查看物流！"));
    }

    /** A delivering sub-order's status opens the tracking screen with its steps, code and courier. */
    @Test
    public void trackingShowsTheStepsAndTheCourier() {
        login("1401");
        OrderActivity orders = openOrders(R.id.dsh_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        // Member 1401 has 2 delivering orders on tab 2.
        assertTrue(Idle.until(() -> count(pager, 2) == 2));
        // The row's logistics button also opens the wait-to-receive detail.
        row(page(pager, 2), 0).findViewById(R.id.logistics).performClick();
        final OrderWaitTackDetailActivity detail = next(orders, OrderWaitTackDetailActivity.class);
        assertTrue(Idle.until(() -> count(detail) == 1));
        row((RecyclerView) detail.findViewById(R.id.recyclerView), 0).findViewById(R.id.order_status).performClick();
        // The sub-order's status opens tracking, with the sub-order's id passed as sid.
        final LogisticsActivity track = next(detail, LogisticsActivity.class);
        assertEquals("140161", track.getIntent().getStringExtra("sid"));
        // The courier's name arrives with the reply, so it is waited for; the phone, code, status
        // line and the 4 steps are then read at once.
        assertTrue(Idle.until(() -> "王师傅".equals(text(track, R.id.postuser))));
        assertEquals("13900009001", text(track, R.id.tel));
        assertEquals("S140111", text(track, R.id.ordercode));
        assertEquals("配送员王师傅正在为您配送，电话13900009001", text(track, R.id.logistics_status));
        assertEquals(4, count(track));
        // The map is the renderer stand-in: its route search finds nothing; a touch opens the big map.
        assertTrue(Idle.until(() -> toast("抱歉，未找到结果")));
        Idle.forMs(1100);
        long now = SystemClock.uptimeMillis();
        // A single down event on the map is enough to start the big map.
        track.findViewById(R.id.map).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        Intent map = shadowOf(track).getNextStartedActivity();
        assertEquals(LogisticsMapActivity.class.getName(), map.getComponent().getClassName());
        LatLng from = map.getParcelableExtra("start"), to = map.getParcelableExtra("end");
        // Start and end are compared as one string, longitude before latitude, so a failure shows
        // all four numbers.
        assertEquals("120.38 36.07 120.39 36.06", from.longitude + " " + from.latitude + " " + to.longitude + " " + to.latitude);
    }

    /** 评价 on a completed order opens the reviews to write, the goods' one showing who delivered it and when; deleting a completed order from its tab (the tab then shows its empty view) and a cancelled one from its detail. */
    @Test
    public void completedAndCancelledOrdersAreDeleted() {
        // Member 1407 has two orders: one completed, on tab 3, and one cancelled, on tab 4.
        login("1407");
        OrderActivity orders = openOrders(R.id.qbdd_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(pager, 0) == 2));
        pager.setCurrentItem(3);
        assertTrue(Idle.until(() -> count(pager, 3) == 1));
        row(page(pager, 3), 0).findViewById(R.id.evaluate).performClick();
        // the goods to review, and the evaluate screen with the order's courier and delivery
        final OrderEvaluateActivity reviews = next(orders, OrderEvaluateActivity.class);
        final ViewPager waiting = reviews.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(waiting, 0) == 1));
        // The review list's row opens the screen for writing a review.
        row(page(waiting, 0), 0).findViewById(R.id.evaluate).performClick();
        final EvaluateActivity write = next(reviews, EvaluateActivity.class);
        // The courier's name arrives with the reply; the arrival time and the 65-minute delivery
        // time are then read directly.
        assertTrue(Idle.until(() -> "王师傅".equals(text(write, R.id.username))));
        assertEquals("2025/05/02 10:05:00", text(write, R.id.arrive_time));
        assertEquals("65分钟", text(write, R.id.estimate_arrive_time));
        // Back on the order list, which stays alive under the screens it started.
        row(page(pager, 3), 0).findViewById(R.id.delete).performClick();
        confirm("确定要删除该订单?");
        // The deleted row goes, and the tab shows its empty view in place of the list.
        assertTrue(Idle.until(() -> toast("删除成功") && count(pager, 3) == 0));
        // The empty layout belongs to the page fragment's view, next to its list.
        View empty = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.empty_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());

        pager.setCurrentItem(4);
        assertTrue(Idle.until(() -> count(pager, 4) == 1));
        row(page(pager, 4), 0).performClick();
        final OrderCancelDetailActivity detail = next(orders, OrderCancelDetailActivity.class);
        assertTrue(Idle.until(() -> count(detail) == 1));
        ShadowToast.reset();
        detail.findViewById(R.id.delete).performClick();
        confirm("确定要删除该订单?");
        assertTrue(Idle.until(() -> toast("删除成功") && detail.isFinishing()));
        // Neither order is left in the member's whole list.
        assertFalse(listed("1407", "").contains("D1407"));
    }

    /** Buying a completed order again puts its goods in the cart, which opens with them. */
    @Test
    public void buyingAgainFillsTheCart() {
        // Member 1408 has one completed order.
        login("1408");
        OrderActivity orders = openOrders(R.id.qbdd_layout);
        final ViewPager pager = orders.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(pager, 0) == 1));
        row(page(pager, 0), 0).performClick();
        final OrderCompleteDetailActivity detail = next(orders, OrderCompleteDetailActivity.class);
        assertTrue(Idle.until(() -> count(detail) == 1));
        detail.findViewById(R.id.again_buy).performClick();
        // The dialog is confirmed before the order's goods are copied to the cart.
        confirm("确定要以相同配置购买吗?");
        assertTrue(Idle.until(() -> toast("商品已加入购物车")));
        Intent again = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), again.getComponent().getClassName());
        ActivityController<ShopCarActivity> screen = Robolectric.buildActivity(ShopCarActivity.class, again).setup();
        final ShopCarActivity cart = screen.get();
        // The cart is started with the order's id.
        assertEquals("140801", cart.getIntent().getStringExtra("oid"));
        // Both of the order's goods are listed once the cart has loaded them.
        assertTrue(Idle.until(() -> texts(cart).contains("烟台红富士苹果 5斤") && texts(cart).contains("崂山矿泉水 550ml")));
        // Left as a user leaves it: a reply still on its way would lay out the cart in a later test.
        screen.pause().stop().destroy();
    }

    /** Invoicing a completed order: the form's checks, an address picked, and the order leaves the list. */
    @Test
    public void anInvoicedOrderLeavesTheInvoiceList() {
        // Member 1409 needs an address to pick for the invoice; one is added through the API, with
        // no coordinates.
        login("1409");
        RxUtils.transationModelToBase(Api.userApi().AddNewAddress("AddNewAddress", "王五", "13900001409",
                "东海西路5号", "山东省", "青岛市", "市南区", "", "", "1409", "1", "1", "", "0").blockingFirst());
        final OpenTicketActivity tickets = Robolectric.buildActivity(OpenTicketActivity.class).setup().get();
        final RecyclerView list = tickets.findViewById(R.id.recyclerView);
        // Two orders can be invoiced, with D140903 first.
        assertTrue(Idle.until(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(texts(row(list, 0)).contains("订单编号:D140903"));

        // The confirm button opens the form as a popup window, read back as the application's
        // latest one.
        tickets.findViewById(R.id.comfirm).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = popup.getContentView();
        View submit = form.findViewById(R.id.btnComfrim);
        // Each submit stops at the first missing or wrong field, in this order: order, company
        // name, email format, address; the toasts check that order.
        submit.performClick();
        assertEquals("请选择开票的订单", ShadowToast.getTextOfLatestToast());
        // Selects the first order row before the next submit.
        row(list, 0).performClick();
        submit.performClick();
        assertEquals("请填写单位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.group_name)).setText("青岛海之源有限公司");
        ((EditText) form.findViewById(R.id.group_code)).setText("91370200MA3C00000X");
        ((EditText) form.findViewById(R.id.email)).setText("e1409");
        submit.performClick();
        assertEquals("电子邮箱格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.email)).setText("e1409@example.com");
        submit.performClick();
        assertEquals("请选择收票地址", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.address).performClick();
        final AddressActivity pick = next(tickets, AddressActivity.class);
        // The address screen is opened for picking, with "get" true; tapping a row returns that
        // address and finishes the screen.
        assertTrue(pick.getIntent().getBooleanExtra("get", false));
        assertTrue(Idle.until(() -> count(pick) == 1));
        row((RecyclerView) pick.findViewById(R.id.recyclerView), 0).performClick();
        assertTrue(pick.isFinishing());
        // Robolectric does not pass results between separately built screens, so the picker's
        // result is handed to the invoice screen by hand, matched by the intent that started it.
        shadowOf(tickets).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The form shows province, city, district and street joined into one line.
        assertEquals("山东省青岛市市南区东海西路5号", ((TextView) form.findViewById(R.id.address)).getText().toString());
        submit.performClick();
        // The invoiced order leaves the list: 2 − 1 leaves D140902.
        assertTrue(Idle.until(() -> toast("开票申请已提交，发票将发送至e1409@example.com") && list.getAdapter().getItemCount() == 1));
        assertTrue(texts(row(list, 0)).contains("订单编号:D140902"));

        // the last order invoiced as well: the list is left empty
        tickets.findViewById(R.id.comfirm).performClick();
        idle();
        // The form is read again as the latest popup.
        View last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(list, 0).performClick();
        ((EditText) last.findViewById(R.id.group_name)).setText("青岛海之源有限公司");
        ((EditText) last.findViewById(R.id.group_code)).setText("91370200MA3C00000X");
        ((EditText) last.findViewById(R.id.email)).setText("e1409@example.com");
        last.findViewById(R.id.btnComfrim).performClick();
        idle();
        // No toast is checked here; an empty list shows that the second invoice went through.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** An order whose detail does not load (gone meanwhile): 立即付款 says so, the screen stays. */
    @Test
    public void payingAnOrderWhoseDetailDidNotLoadIsRefused() {
        login("1404");
        final OrderPayDetailActivity gone = Robolectric.buildActivity(OrderPayDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPayDetailActivity.class).putExtra("oid", "149999")).setup().get();
        // An oid the backend does not have gives this toast, and the screen has no order loaded.
        assertTrue(Idle.until(() -> toast("订单不存在")));
        gone.findViewById(R.id.pay_now).performClick();
        idle();
        // Paying without a loaded order is refused with a toast, and the screen stays open.
        assertEquals("订单信息有误，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(gone.isFinishing());
    }
}
