/*
 * Robolectric tests that drive the cart tab of MainActivity2, and the ShopCarActivity screen,
 * against the backend that Backend.start brings up. Each test logs a member in through UserManager
 * and seeds that member's cart with blocking Api calls. It then builds the activity, taps views
 * and waits with Idle before asserting on view texts, toasts, dialogs, started intents and the
 * cart the backend reports. Each member id belongs to one test, except 1301, which two tests
 * share; the last test removes its line afterwards so the other test starts from an empty cart.
 * The static helpers here are also imported by CheckoutTest.
 */
package com.taldatec.newhkhshop.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.library.net.RxUtils;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.IntegralShopGoodDetActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.activity.ShopClassActyvity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CarYouHuiQuan;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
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

/** The cart (areas C): the cart tab of the launcher against the stand-in, each test with a member of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CartTest {

    @Before
    public void setUp() {
        // Runs before every test; clearing the user makes each test start as a guest, which the
        // buy-now test depends on before it logs in.
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    static void logIn(String mid) {
        // Builds the User from JSON and installs it; for mid "1301" the tel is "13900001301" and
        // the userName "cd1301", with type "0".
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"" + mid + "\",\"tel\":\"1390000" + mid + "\",\"userName\":\"cd" + mid + "\",\"type\":\"0\"}", User.class));
    }

    /** Puts nums of pid in the member's cart at the stand-in (what an earlier visit left there). */
    static void inCart(String mid, String pid, int nums) {
        // blockingFirst waits for the reply, and asserting status 1 stops a test at once if
        // seeding failed, before any screen is built.
        assertEquals(1, RxUtils.transationModelToBase(Api.storeGoodsApi().addshopcar("addshopcar", String.valueOf(nums), pid, mid, "0").blockingFirst()).getStatus());
    }

    static String cart(String mid) {
        // The msg of the reply is the cart as JSON text; tests match substrings such as
        // "\"pid\":\"100101\",\"nums\":3", and an empty cart reads "[]".
        return RxUtils.transationModelToBase(Api.storeGoodsApi().getCarCount("getshopcarcount", "1", mid).blockingFirst()).getMsg();
    }

    static void click(View v) {
        v.performClick();
        // Waiting for the looper and pending work here lets the next assertion see what the click
        // set off.
        Idle.settled();
    }

    static List<View> views(View root, int id) {
        List<View> l = new ArrayList<>();
        // Depth-first in child order, so index 0 is the first matching view in layout order, e.g.
        // the top cart row.
        collect(root, id, l);
        return l;
    }

    private static void collect(View v, int id, List<View> l) {
        // A parent is checked before its children; views that are not shown, such as rows inside a
        // hidden container, are skipped.
        if (v.getId() == id && v.isShown()) l.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, l);
        }
    }

    static String text(View root, int id) {
        // findViewById returns the first match under root, whether or not it is shown, unlike
        // views().
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View root, int id) {
        List<String> l = new ArrayList<>();
        for (View v : views(root, id)) l.add(((TextView) v).getText().toString());
        return l;
    }

    static MainActivity2 cartTab() {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // tap on layout_car then switches to the cart tab.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main.findViewById(R.id.layout_car));
        return main;
    }

    /** The cart lists the stand-in's lines; ticks, + and − give settlement's totals; delete. */
    @Test
    public void cartListsTicksTotalsChangesAndDeletes() {
        logIn("1301");
        inCart("1301", "100101", 2);
        inCart("1301", "110101", 1);
        final MainActivity2 main = cartTab();
        final View root = main.getWindow().getDecorView();
        // The lines arrive asynchronously; until the two rows are laid out, the index-based
        // lookups below would miss them.
        assertTrue(Idle.until(() -> views(root, R.id.tv_cart_item_name).size() == 2));
        assertEquals("[崂山矿泉水 550ml, 崂山桶装水 18.9L]", texts(root, R.id.tv_cart_item_name).toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_count)).getText().toString());

        // all ticked: 36 x 2 + 16, and 30 x 2 + 15 water coins
        click(main.findViewById(R.id.iv_xz_shop));
        assertTrue(Idle.until(() -> "88.00".equals(text(root, R.id.heji_money))));
        assertEquals("75.00", text(root, R.id.tv_dikou));

        // + on the first line: 3 at the stand-in, the total follows
        click(views(root, R.id.ibtn_cart_item_num_add).get(0));
        // One more 550ml at 36: 36 x 3 + 16 = 124.00.
        assertTrue(Idle.until(() -> "124.00".equals(text(root, R.id.heji_money))));
        // Checks that the + tap reached the backend, not only the label.
        assertTrue(cart("1301").contains("\"pid\":\"100101\",\"nums\":3"));

        // edit mode: delete with nothing ticked is refused, then the ticked line goes
        click(main.findViewById(R.id.tv_bianji));
        // No line has been ticked in edit mode yet, so the delete is refused with a toast and
        // nothing is sent.
        click(main.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的宝贝", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second row, the 18.9L bucket (pid 110101), which the check against the
        // backend below confirms has gone.
        click(views(root, R.id.chk_cart_item_check).get(1));
        click(main.findViewById(R.id.tv_delete));
        assertTrue(Idle.until(() -> views(root, R.id.tv_cart_item_name).size() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!cart("1301").contains("110101"));

        // typed quantity, committed when the row takes the focus; then − below 1 asks to delete: the empty cart
        EditText num = (EditText) views(root, R.id.tv_cart_item_num).get(0);
        num.requestFocus();
        num.setText("1");
        click(row(root, "崂山矿泉水 550ml"));
        // The commit is asynchronous, so this polls the backend until the typed 1 is stored.
        assertTrue(Idle.until(() -> cart("1301").contains("\"pid\":\"100101\",\"nums\":1")));
        click(views(root, R.id.ibtn_cart_item_num_desc).get(0));
        // The minus tap at quantity 1 opens a confirmation instead of sending 0; its title sits
        // under the appcompat alertTitle id.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这个宝贝吗?", ((TextView) ask.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // With the last line deleted, the no-data layout shows and the count badge is made
        // invisible rather than gone.
        assertTrue(Idle.until(() -> main.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_count).getVisibility());
        assertEquals("[]", cart("1301"));
    }

    /** The cart row (the item view of its list) showing name. */
    static View row(View root, String name) {
        // Matches the name exactly and takes the first shown row carrying it.
        for (View v : views(root, R.id.tv_cart_item_name)) {
            if (!((TextView) v).getText().toString().equals(name)) continue;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        throw new AssertionError("no row " + name);
    }

    /** The coupons for the goods, 去结算's checks, moving a line to 关注. */
    @Test
    public void cartCouponsCheckoutChecksAndFollow() {
        logIn("1310");
        inCart("1310", "110101", 1);
        inCart("1310", "900201", 1);
        inCart("1310", "900101", 1);
        final MainActivity2 main = cartTab();
        final View root = main.getWindow().getDecorView();
        assertTrue(Idle.until(() -> views(root, R.id.tv_cart_item_name).size() == 3));
        // The old-package line shows its tag area (ll_biaoqian); the other rows are not checked.
        assertEquals(View.VISIBLE, row(root, "崂山矿泉水 550ml 旧包装").findViewById(R.id.ll_biaoqian).getVisibility());
        assertEquals("800积分", text(row(root, "积分兑换 崂山矿泉水 550ml*12瓶"), R.id.tv_cart_item_price));
        // Tapping the points item opens its points-goods detail, with the pid passed as an extra.
        click(row(root, "积分兑换 崂山矿泉水 550ml*12瓶"));
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralShopGoodDetActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("900101", points.getStringExtra("pid"));

        // 去结算 with nothing ticked
        click(main.findViewById(R.id.pay_now));
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());

        // 16 + 9.9 reach no coupon's line; three buckets and 全场9折 (满50) is usable
        click(main.findViewById(R.id.tv_lingquan));
        // Waits for the toast, since the coupon lookup answers asynchronously.
        assertTrue(Idle.until(() -> "当前没有可使用的优惠券".equals(ShadowToast.getTextOfLatestToast())));
        click(row(root, "崂山桶装水 18.9L").findViewById(R.id.ibtn_cart_item_num_add));
        click(row(root, "崂山桶装水 18.9L").findViewById(R.id.ibtn_cart_item_num_add));
        // Two + taps take the bucket line to 3, so 16 x 3 + 9.9 = 57.9, over the 50 line of the 9折
        // coupon.
        assertTrue(Idle.until(() -> cart("1310").contains("\"pid\":\"110101\",\"nums\":3")));
        click(main.findViewById(R.id.tv_lingquan));
        // The coupon list is shown in a PopupWindow, reached through the application's shadow
        // rather than a dialog.
        assertTrue(Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        ListView quan = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_quan);
        assertEquals("全场9折券", ((CarYouHuiQuan) quan.getAdapter().getItem(0)).getName());
        // Dismissed so that the popup does not stay open over the later taps.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // 去结算 with every line ticked: an item is off the shelf
        click(main.findViewById(R.id.iv_xz_shop));
        click(main.findViewById(R.id.pay_now));
        Dialog shown = ShadowDialog.getLatestDialog();
        // A dialog carrying tv_queding is the coupon-goods dialog; confirming it brings up the
        // next dialog, which holds the off-shelf message.
        if (shown.findViewById(R.id.tv_queding) != null) {
            click(shown.findViewById(R.id.tv_queding)); // the coupon-goods dialog (getcouponlist), nothing added
            shown = ShadowDialog.getLatestDialog();
        }
        assertEquals("本次去结算的商品，有下架商品请重选！", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
        // null means that no checkout was started after the refusal.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // 关注 the old package: followed, and gone from the cart
        click(main.findViewById(R.id.tv_bianji));
        // In edit mode the row's checkbox selects it for the bottom actions such as 关注.
        click(row(root, "崂山矿泉水 550ml 旧包装").findViewById(R.id.chk_cart_item_check));
        click(main.findViewById(R.id.tv_guanzhu));
        assertTrue(Idle.until(() -> views(root, R.id.tv_cart_item_name).size() == 2));
        // The followed line is read back from the member's collect list at the backend.
        assertTrue(RxUtils.transationModelToBase(Api.userApi().collectlist("collectlist", "1", "1310", "1").blockingFirst()).getMsg().contains("旧包装"));
    }

    /** The coupon icon opens the red envelope (DaoJiShi); 使用 follows its scope; a second time there is none. */
    @Test
    public void redEnvelopeFromTheCart() {
        logIn("1307");
        // The application's city id is set before the cart tab loads, so the red-envelope lookup
        // below runs with city "3".
        BaseApplication.getInstance().setCityid("3");
        inCart("1307", "100101", 1);
        final MainActivity2 main = cartTab();
        final View root = main.getWindow().getDecorView();
        assertTrue(Idle.until(() -> !views(root, R.id.iv_youhuiquan).isEmpty()));
        click(views(root, R.id.iv_youhuiquan).get(0));
        // Waits for the red-envelope dialog itself, the one carrying tv_pinlei, not just any
        // dialog.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pinlei) != null));
        Dialog hb = ShadowDialog.getLatestDialog();
        // text() searches from the root view of the dialog's window.
        assertEquals("红包 满30减8", text(hb.findViewById(R.id.tv_pinlei).getRootView(), R.id.tv_pinlei));
        assertEquals("8", text(hb.findViewById(R.id.tv_price).getRootView(), R.id.tv_price));
        assertTrue(Idle.until(() -> ((ImageView) hb.findViewById(R.id.iv_hb_tu1)).getDrawable() instanceof GifDrawable)); // the site's picture
        click(hb.findViewById(R.id.tv_shiyong));
        Intent use = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), use.getComponent().getClassName());
        // 使用 reopens MainActivity2 with type "2" rather than a goods list.
        assertEquals("2", use.getStringExtra("type"));

        click(views(root, R.id.iv_youhuiquan).get(0));
        // The envelope was already taken on the first tap, so the second tap only gives a toast.
        assertTrue(Idle.until(() -> "暂无可领取的红包".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** 立即购买 on a goods list asks a guest to log in; the member's goes to the cart and ShopCarActivity shows it ticked. */
    @Test
    public void buyNowFromAListOpensTheCartWithTheItem() {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), ShopClassActyvity.class).putExtra("key", "崂山矿泉水");
        ShopClassActyvity guest = Robolectric.buildActivity(ShopClassActyvity.class, search).setup().get();
        // The search results load asynchronously; the buy button appears only once rows exist.
        assertTrue(Idle.until(() -> !views(guest.getWindow().getDecorView(), R.id.tv_lijigoumai).isEmpty()));
        click(views(guest.getWindow().getDecorView(), R.id.tv_lijigoumai).get(0));
        // A guest's tap goes to LoginActivity and adds nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("1309");
        final ShopClassActyvity list = Robolectric.buildActivity(ShopClassActyvity.class, search).setup().get();
        assertTrue(Idle.until(() -> !views(list.getWindow().getDecorView(), R.id.tv_lijigoumai).isEmpty()));
        click(views(list.getWindow().getDecorView(), R.id.tv_lijigoumai).get(0));
        // peek leaves the intent queued, so getNextStartedActivity below still returns it after
        // the toast is checked.
        assertTrue(Idle.until(() -> shadowOf(list).peekNextStartedActivity() != null));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("100101", next.getStringExtra("pid"));
        // The controller is kept so the screen can be taken through pause, stop and destroy at the
        // end.
        ActivityController<ShopCarActivity> screen = Robolectric.buildActivity(ShopCarActivity.class, next).setup();
        final View root = screen.get().getWindow().getDecorView();
        // One 550ml ticked: 36.00 to pay and 30.00 in water coins, as in the first test.
        assertTrue(Idle.until(() -> "36.00".equals(text(root, R.id.heji_money))));
        assertEquals("30.00", text(root, R.id.tv_dikou));
        assertEquals("[崂山矿泉水 550ml]", texts(root, R.id.tv_cart_item_name).toString());
        // Left as a user leaves it: a reply still on its way would lay out the cart in a later test.
        screen.pause().stop().destroy();
    }

    /** + past the stock is refused by the stand-in (库存不足); the line then shows the count the cart keeps. */
    @Test
    public void aRefusedQuantityShowsTheCountTheCartKeeps() {
        logIn("1301");
        // 20 is seeded so that one more is past the stock; the try makes the finally clean up even
        // when an assertion fails.
        inCart("1301", "100102", 20);
        try {
            final MainActivity2 main = cartTab();
            final View root = main.getWindow().getDecorView();
            assertTrue(Idle.until(() -> views(root, R.id.tv_cart_item_num).size() == 1));
            click(views(root, R.id.ibtn_cart_item_num_add).get(0));
            // Both must hold together: the refusal toast, and the row's count back at the stored
            // 20.
            assertTrue(Idle.until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast())
                    && "20".equals(((TextView) views(root, R.id.tv_cart_item_num).get(0)).getText().toString())));
            // The backend still holds 20, so the refused + changed nothing there.
            assertTrue(cart("1301").contains("\"pid\":\"100102\",\"nums\":20"));
        } finally {
            // Left as found: the member's other test starts from an empty cart.
            RxUtils.transationModelToBase(Api.shopcarApi().DeleteShopCra("delshopgoods", "100102", "1301").blockingFirst());
        }
    }
}
