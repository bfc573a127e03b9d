package com.taldatec.newhkhshop.cart;

import static com.taldatec.newhkhshop.cart.CartTest.cart;
import static com.taldatec.newhkhshop.cart.CartTest.cartTab;
import static com.taldatec.newhkhshop.cart.CartTest.click;
import static com.taldatec.newhkhshop.cart.CartTest.inCart;
import static com.taldatec.newhkhshop.cart.CartTest.logIn;
import static com.taldatec.newhkhshop.cart.CartTest.text;
import static com.taldatec.newhkhshop.cart.CartTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.library.BaseModelBean;
import com.example.library.net.RxUtils;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AddressActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.OrderActivity;
import com.taldatec.newhkhshop.activity.OrderPayDetailActivity;
import com.taldatec.newhkhshop.activity.PayFinishActivity;
import com.taldatec.newhkhshop.activity.PayTypeActivity;
import com.taldatec.newhkhshop.activity.ShopCarClearingActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.PayOrderBean;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.utils.GsonUtil;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;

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

/** Checkout and payment (area D) from the cart tab against the stand-in, each test with a member of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CheckoutTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    /** Adds an address for the member at the stand-in; answers its id. */
    static String address(String mid, String district, String isDefault) {
        return RxUtils.transationModelToBase(Api.userApi().AddNewAddress("AddNewAddress", "收货人" + mid, "1390000" + mid,
                "路1号", "山东省", "青岛市", district, "", "", mid, "1", isDefault, "", "0").blockingFirst()).getMsg1();
    }

    static BaseModelBean info(String mid) {
        return RxUtils.transationModelToBase(Api.userApi().GetMyInfo("GetMyInfo", mid, "1").blockingFirst());
    }

    /** Ticks every line of the cart tab and taps 去结算; answers the checkout it opens. */
    static ShopCarClearingActivity checkout(MainActivity2 main) {
        final View root = main.getWindow().getDecorView();
        assertTrue(Idle.until(() -> !views(root, R.id.tv_cart_item_name).isEmpty()));
        click(main.findViewById(R.id.iv_xz_shop));
        click(main.findViewById(R.id.pay_now));
        // 去结算 first asks getcouponlist: the checkout opens, or the coupon-goods dialog comes first
        Idle.until(() -> shadowOf(main).peekNextStartedActivity() != null || couponGoods() != null);
        Dialog coupons = couponGoods();
        if (coupons != null) {
            click(coupons.findViewById(R.id.tv_queding)); // nothing added
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopCarClearingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShopCarClearingActivity.class, next).setup().get();
    }

    private static Dialog couponGoods() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_queding) != null ? d : null;
    }

    static void positive() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 去结算 opens the checkout priced by settlement; with points the order is placed and uses them up. */
    @Test
    public void checkoutPricesTheCartAndPlacesTheOrder() {
        logIn("1303");
        String addid = address("1303", "崂山区", "1");
        inCart("1303", "110201", 3);
        inCart("1303", "100101", 1);
        final ShopCarClearingActivity co = checkout(cartTab());
        // 3 x 19 at the ladder's 17, 1 off each at this address, three tickets take the rest; 36 for the other
        assertTrue(Idle.until(() -> "36.00".equals(text(co.findViewById(R.id.tv_shifukuan).getRootView(), R.id.tv_shifukuan))));
        assertEquals("已减6.00元", text(co.getWindow().getDecorView(), R.id.tv_zhifuyouhui));
        assertEquals("已减48.00元", text(co.getWindow().getDecorView(), R.id.tv_dikouquan));
        assertEquals("已减3.00元", text(co.getWindow().getDecorView(), R.id.tv_addressyouhui));
        assertEquals("可用100积分抵扣1.00元", text(co.getWindow().getDecorView(), R.id.tv_jifei));
        assertEquals(View.VISIBLE, co.findViewById(R.id.nomal_mzp_layout).getVisibility());
        for (int rows : new int[]{R.id.pay_youhui_layout, R.id.dizhiyouhui_layout}) { // the ladder's and the address's rows
            click(co.findViewById(rows));
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(1, ((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            d.dismiss();
        }

        // 提交: points unused but usable, so the points dialog first; use them, confirm the address
        click(co.findViewById(R.id.tv_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_jfsy_ok));
        positive();
        Idle.until(() -> shadowOf(co).peekNextStartedActivity() != null);
        Intent pay = shadowOf(co).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("35.00", pay.getStringExtra("money"));
        assertEquals("1", pay.getStringExtra("type"));
        // the order's detail (as the unpaid list opens it) shows what the checkout took off
        final View detail = Robolectric.buildActivity(OrderPayDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderPayDetailActivity.class).putExtra("oid", pay.getStringExtra("oid"))).setup().get().getWindow().getDecorView();
        assertTrue(Idle.until(() -> "已减6.00元".equals(text(detail, R.id.zf_youhui))));
        assertEquals("已减48.00元", text(detail, R.id.dkq_youhui));
        assertEquals("已减3.00元", text(detail, R.id.dz_youhui));
        assertEquals("已减1.00元", text(detail, R.id.integral_dk));
        assertEquals("[]", cart("1303"));
        BaseModelBean me = info("1303");
        assertTrue(me.getMsg(), me.getMsg().contains("\"jfcn\":\"900\"") && me.getMsg().contains("\"dkcn\":2"));
    }

    /** An unpaid order of the member at the stand-in placed as the plain checkout does; the PayTypeActivity intent it opens. */
    static Intent payFor(String mid, String addid, String pid, String type) {
        BaseModelBean b = RxUtils.transationModelToBase(Api.shopcarApi().CreateOrder("createorder", "1", pid, "u", "1",
                mid, addid, "", "", "0", "", "0", "0", "", "", "", "", "", "").blockingFirst());
        PayOrderBean o = b.getData("msg", PayOrderBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class).putExtra("money", o.getTotalMoney())
                .putExtra("ordercode", o.getTradCode()).putExtra("oid", o.getId()).putExtra("type", type).putExtra("url", "u")
                .putExtra("timeout", o.getTradinfo());
    }

    static Intent payWith(Intent order, int way) {
        final PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, order).setup().get();
        assertEquals(order.getStringExtra("money"), text(pay.getWindow().getDecorView(), R.id.tv_paymoney));
        click(pay.findViewById(way));
        click(pay.findViewById(R.id.tv_zhifu));
        Idle.until(() -> pay.isFinishing());
        return shadowOf(pay).getNextStartedActivity();
    }

    /** WeChat, Alipay and the bank each end unpaid: the unpaid orders' list; type "3" answers -2; back asks first. */
    @Test
    public void paymentsEndUnpaid() {
        logIn("1308");
        String addid = address("1308", "市南区", "1");
        for (int way : new int[]{R.id.rl_weixin, R.id.rl_zhifubao, R.id.rl_lzf}) {
            Intent next = payWith(payFor("1308", addid, "100101", "1"), way);
            assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("flag", 0));
        }
        assertEquals("建行支付不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        String orders = RxUtils.transationModelToBase(Api.orderApi().GetAllOrderList("GetAllOrderList", "1308", "1", "0", "1").blockingFirst()).getMsg();
        assertEquals(3, orders.split("\"orderPhase\":0").length - 1);

        // type "3" (water coins): back from the bank, GetOrderStatus says unpaid: result -2
        ActivityController<PayTypeActivity> c = Robolectric.buildActivity(PayTypeActivity.class, payFor("1308", addid, "100101", "3")).setup();
        c.pause().stop().restart().start().resume();
        assertTrue(Idle.until(() -> c.get().isFinishing()));
        assertEquals(-2, shadowOf(c.get()).getResultCode());

        PayTypeActivity back = Robolectric.buildActivity(PayTypeActivity.class, payFor("1308", addid, "100101", "1")).setup().get();
        click(back.findViewById(R.id.ibtn_back));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的订单在15分钟内未支付将被取消", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        positive();
        assertEquals(OrderActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sub-account pays with water coins: its own too few are refused, the parent's go down. */
    @Test
    public void subAccountPaysWithTheParentsWaterCoins() {
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"1305\",\"userName\":\"cd1305\",\"type\":\"1\"}", User.class));
        address("1305", "市南区", "1");
        inCart("1305", "110101", 1);
        final ShopCarClearingActivity co = checkout(cartTab());
        assertTrue(Idle.until(() -> "15.00".equals(text(co.getWindow().getDecorView(), R.id.water_pay_money))));

        click(co.findViewById(R.id.tv_water_pay));
        positive();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("15.0", ((TextView) pop.getContentView().findViewById(R.id.need_water_count)).getText().toString());
        click(pop.getContentView().findViewById(R.id.pay_now));
        assertTrue(Idle.until(() -> "您的水贝余额不足，需15.00水贝，剩余2.00水贝".equals(ShadowToast.getTextOfLatestToast())));

        click(co.findViewById(R.id.tv_water_pay));
        positive();
        row(pop.getContentView().findViewById(R.id.child_list), 1); // the parent's account
        Idle.forMs(300);
        click(pop.getContentView().findViewById(R.id.pay_now));
        assertTrue(Idle.until(co::isFinishing));
        assertTrue(info("1304").getMsg().contains("\"sbcn\":\"5\""));
        assertTrue(info("1305").getMsg().contains("\"sbcn\":\"2\""));
    }

    /** Taps row i of a list in a dialog or popup (laid out here, as no window pass does it). */
    static void row(RecyclerView rows, int i) {
        Idle.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > i);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        View item = rows.findViewHolderForAdapterPosition(i).itemView;
        click(item.findViewById(R.id.can_use_layout) != null ? item.findViewById(R.id.can_use_layout) : item);
    }

    static String paid(ShopCarClearingActivity co) {
        return text(co.getWindow().getDecorView(), R.id.tv_shifukuan);
    }

    /**
     * The red-envelope coupons bound to the default address; the best is chosen, another
     * chosen in the dialog and points re-price; another address (AddressActivity) drops the coupon,
     * and a coupon bound to the first address is refused there.
     */
    @Test
    public void couponsPointsAndAnotherAddressRePrice() {
        logIn("1302");
        BaseApplication.getInstance().setCityid("3");
        address("1302", "崂山区", "1");
        address("1302", "市南区", "0");
        assertEquals("2", RxUtils.transationModelToBase(Api.couponApi().gethongbaodata("ReceiveCoupon", "1302", "3").blockingFirst()).getMsg1());
        inCart("1302", "100101", 1);
        final ShopCarClearingActivity co = checkout(cartTab());
        // 36 less the 满30减8 red envelope is under the free-delivery line: 28 + 5
        assertTrue(Idle.until(() -> "33.00".equals(paid(co))));
        assertEquals("5.00", text(co.getWindow().getDecorView(), R.id.tv_peisongfei));

        click(co.findViewById(R.id.youhuiquan_layout));
        Dialog d = ShadowDialog.getLatestDialog();
        row(d.findViewById(R.id.recyclerView), 1); // 饮用水9折 instead
        d.dismiss();
        assertTrue(Idle.until(() -> "32.40".equals(paid(co))));
        click(co.findViewById(R.id.rl_jifei));
        assertTrue(Idle.until(() -> "31.40".equals(paid(co))));
        click(co.findViewById(R.id.dikoujuan_layout));
        assertEquals("没有抵扣券可用", ShadowToast.getTextOfLatestToast());

        click(co.findViewById(R.id.ll_address));
        Intent get = shadowOf(co).getNextStartedActivity();
        assertTrue(get.getBooleanExtra("get", false));
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, get).setup().get();
        row(list.findViewById(R.id.recyclerView), 1);
        shadowOf(co).receiveResult(get, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // no coupon at 市南区: 36 less the points, no delivery fee
        assertTrue(Idle.until(() -> "35.00".equals(paid(co))));
        assertTrue(text(co.getWindow().getDecorView(), R.id.tv_address).contains("市南区"));
        click(co.findViewById(R.id.youhuiquan_layout));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0);
        assertEquals("该券只能在领取时选择的地址使用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A delivery day and hour, an electronic invoice with its checks;
     * tickets pay the whole order, so PayFinishActivity opens with its event page; back goes home.
     */
    @Test
    public void deliveryTimeInvoiceAndAnOrderPaidByTickets() throws Exception {
        logIn("1311");
        address("1311", "市南区", "1");
        inCart("1311", "110101", 2);
        MainActivity2 main = cartTab();
        final ShopCarClearingActivity co = checkout(main);
        assertTrue(Idle.until(() -> "0.00".equals(paid(co))));

        assertTrue(Idle.until(() -> {
            click(co.findViewById(R.id.post_layout)); // the times come once getadvancetime answers
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }));
        View times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) times.findViewById(R.id.wheel_year)).setCurrentItem(1);
        click(times.findViewById(R.id.comfirm));
        String day = new SimpleDateFormat("M月d日").format(new Date(System.currentTimeMillis() + (new Date().getHours() >= 18 ? 2 : 1) * 86400000L));
        assertEquals("预计" + day + " 9点前送达", text(co.getWindow().getDecorView(), R.id.post_time));

        click(co.findViewById(R.id.ticket_youhui_layout));
        View inv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(inv.findViewById(R.id.text6)); // electronic
        click(inv.findViewById(R.id.text3)); // 明细
        click(inv.findViewById(R.id.comfirm));
        assertEquals("请填写电子邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) inv.findViewById(R.id.email)).setText("cd1311");
        click(inv.findViewById(R.id.comfirm));
        assertEquals("电子邮箱格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) inv.findViewById(R.id.email)).setText("cd1311@example.com");
        click(inv.findViewById(R.id.comfirm));

        click(co.findViewById(R.id.tv_pay));
        positive();
        assertTrue(Idle.until(co::isFinishing));
        Intent done = shadowOf(co).getNextStartedActivity();
        assertEquals(PayFinishActivity.class.getName(), done.getComponent().getClassName());
        String orders = RxUtils.transationModelToBase(Api.orderApi().GetAllOrderList("GetAllOrderList", "1311", "1", "1", "1").blockingFirst()).getMsg();
        assertTrue(orders, orders.contains("\"email\":\"cd1311@example.com\"") && orders.contains("\"title\":\"收货人1311\""));
        assertTrue(orders, orders.contains("\"yytime\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis() + (new Date().getHours() >= 18 ? 2 : 1) * 86400000L)) + " 9\""));

        final PayFinishActivity fin = Robolectric.buildActivity(PayFinishActivity.class, done).setup().get();
        assertEquals("共计1件商品", text(fin.getWindow().getDecorView(), R.id.tv_shopcount));
        assertTrue(Idle.until(() -> "您的订单已付款成功".equals(text(fin.getWindow().getDecorView(), R.id.tv_pstime))));
        Intent festival = shadowOf(fin).getNextStartedActivity(); // 夏日饮水节 runs for drinking water (class 01)
        assertEquals("http://backend.example/SHOP/activity/festival.html?hkhsc=1", festival.getStringExtra("activityid"));
        click(fin.findViewById(R.id.ibtn_back));
        Intent home = shadowOf(fin).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
        assertEquals("2", home.getStringExtra("type"));
        // Android hands it to the running MainActivity2 when that is singleTask; its home tab shows.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, fin.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, home);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    static Dialog specDialog() {
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_jia) != null));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * From the goods detail the chosen variant and quantity go to the cart; 立即购买
     * opens the checkout (detail=true) where the quantity changes the price; no address yet. The
     * address chosen there brings in the member's 9折 coupon, and the order charges what is shown.
     */
    @Test
    public void goodsDetailAddsToTheCartAndBuysNow() {
        logIn("1312");
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("pid", "100102").putExtra("cid", "1001")).setup().get();
        Idle.forMs(500);
        click(detail.findViewById(R.id.tv_add_car));
        Dialog spec = specDialog();
        click(spec.findViewById(R.id.text_jia));
        click(spec.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(cart("1312").contains("\"pid\":\"100102\",\"nums\":2"));

        click(detail.findViewById(R.id.tv_buy_now));
        click(specDialog().findViewById(R.id.comfirm));
        Dialog coupons = ShadowDialog.getLatestDialog();
        if (coupons.isShowing() && coupons.findViewById(R.id.tv_queding) != null) click(coupons.findViewById(R.id.tv_queding));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("detail", false));
        final ShopCarClearingActivity co = Robolectric.buildActivity(ShopCarClearingActivity.class, next).setup().get();
        assertTrue(Idle.until(() -> "39.00".equals(paid(co))));
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
        click(views(co.getWindow().getDecorView(), R.id.text_jia).get(0));
        assertTrue(Idle.until(() -> "58.50".equals(paid(co))));
        click(co.findViewById(R.id.tv_pay));
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());

        // an address chosen (as AddressActivity answers) re-prices with the new quantity and the coupon, which the order takes
        address("1312", "市南区", "1");
        String chosen = RxUtils.transationModelToBase(Api.userApi().GetMyAddress("GetMyAddress", "1312", "1").blockingFirst()).getMsg();
        click(co.findViewById(R.id.tv_xuanzen_address));
        Intent get = shadowOf(co).getNextStartedActivity();
        shadowOf(co).receiveResult(get, 101, new Intent().putExtra("address", chosen.substring(1, chosen.length() - 1)));
        Idle.forMs(300);
        assertTrue(Idle.until(() -> "52.65".equals(paid(co))));
        click(co.findViewById(R.id.tv_pay));
        positive();
        assertTrue(Idle.until(() -> shadowOf(co).peekNextStartedActivity() != null));
        assertEquals("52.65", shadowOf(co).getNextStartedActivity().getStringExtra("money"));
    }

    /** Scans a goods QR code from the home page's capture icon; the scanner's answer comes back as Android hands it in. */
    static void scan(MainActivity2 main, String text) {
        click(main.findViewById(R.id.iv_home_capture));
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity(); // the same start, in the plain list
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** A goods QR code without a default address is refused; with one it orders (ordertype 5) and opens the payment. */
    @Test
    public void scanningAGoodsCodeOrdersIt() {
        logIn("1306");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The launcher has loaded (a pop-up advert it shows a member comes before the scan's dialog).
        assertTrue(Idle.settled());
        String code = "{\"type\":1,\"pids\":\"110101\",\"urls\":\"http://backend.example/img/goods_1101.png\",\"nums\":\"2\",\"uid\":\"1\"}";
        scan(main, code);
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("您当前没有默认地址,请设置默认地址", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        positive();

        address("1306", "市南区", "1");
        scan(main, code);
        assertTrue(Idle.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("32.00", pay.getStringExtra("money"));
        String orders = RxUtils.transationModelToBase(Api.orderApi().GetAllOrderList("GetAllOrderList", "1306", "1", "0", "1").blockingFirst()).getMsg();
        assertTrue(orders, orders.contains("\"ordertype\":\"5\""));
    }

    /** A quantity of 0 typed on the goods-detail checkout is kept at 1, the floor the minus button keeps. */
    @Test
    public void aTypedQuantityOfZeroOnTheCheckoutStaysOne() {
        logIn("1805");
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("pid", "100102").putExtra("cid", "1001")).setup().get();
        Idle.forMs(500);
        click(detail.findViewById(R.id.tv_buy_now));
        click(specDialog().findViewById(R.id.comfirm));
        Dialog coupons = ShadowDialog.getLatestDialog();
        if (coupons.isShowing() && coupons.findViewById(R.id.tv_queding) != null) click(coupons.findViewById(R.id.tv_queding));
        final ShopCarClearingActivity co = Robolectric.buildActivity(ShopCarClearingActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(Idle.until(() -> "24.50".equals(paid(co))));
        click(views(co.getWindow().getDecorView(), R.id.text_jia).get(0));
        assertTrue(Idle.until(() -> "39.00".equals(paid(co))));
        EditText count = (EditText) views(co.getWindow().getDecorView(), R.id.text_count).get(0);
        count.setText("0");
        count.getOnFocusChangeListener().onFocusChange(count, false);
        assertEquals("1", count.getText().toString());
        assertTrue(Idle.until(() -> "24.50".equals(paid(co))));
    }
}
