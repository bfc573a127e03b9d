/*
 * Drives the water card and water coin screens end to end under Robolectric, against the backend
 * process that Backend.start launches once per JVM, logging members in through the real login
 * screen. setUp runs before each test: it starts or reuses the backend, clears the stored user and
 * grants camera and storage, so each test does its own login. Helpers walk view trees for shown
 * text, wait on conditions while advancing the main looper, and turn each captured intent into a
 * freshly built activity. In this way one screen leads to the next as the app's own navigation
 * would, with the test reading the extras passed along.
 */
package com.taldatec.newhkhshop.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BuyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.DeductionCouponActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.MyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.PayTypeActivity;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.vip.ComfrimCardInfoActivity;
import com.taldatec.newhkhshop.vip.RechargeVipActivity;
import com.taldatec.newhkhshop.vip.VipActivity;
import com.taldatec.newhkhshop.vip.VipAddressActivity;
import com.taldatec.newhkhshop.vip.VipBindSuccessActivity;
import com.taldatec.newhkhshop.vip.VipNewAddressActivity;
import com.taldatec.newhkhshop.vip.VipRechargeSuccessActivity;
import com.taldatec.newhkhshop.vip.VipScanOptionsActivity;
import com.taldatec.newhkhshop.vip.VipScanOwneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The water card (订水卡) and water coin (水贝) jobs, from the me page, against the stand-in's
 * members 1801 (card W1801), 1802 (no card), 1803 (card W1803), 1804 (no card), 1806 (card W1806),
 * 1807 (addresses) and its spare cards W1890, W1891, W1892; password 123456. A tall phone, so the
 * lists show all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class WaterCardTest {
    /**
     * The QR text the scanner hands back for member 1801's own card; screens show only its middle
     * part, W1801.
     */
    private static final String CARD_1801 = "HKHCARD-W1801-3907";

    @Before
    public void setUp() {
        // Only the first call in the JVM launches the process; later calls read the port back from
        // the system property and return at once.
        Backend.start();
        // Every test therefore starts logged out; tests that switch member clear the user again
        // before the next logIn.
        UserManager.getInstance().clearUser();
        // What the phone's permission dialogs answer: camera and storage granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // ---- helpers ----

    private static void click(View v) {
        // Waiting for Idle.settled lets the requests the click started, and the replies they post,
        // finish before the test reads the screen. Its false on timeout is ignored, so a slow
        // reply shows up as a later assertion failure instead.
        v.performClick();
        Idle.settled();
    }

    /**
     * Depth-first walk, parent before its children, hidden views included; callers filter with
     * isShown.
     */
    private static List<View> views(View root) {
        List<View> l = new ArrayList<>();
        l.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return l;
    }

    private static List<String> texts(View root) {
        List<String> l = new ArrayList<>();
        // Only TextViews that are shown count, so text inside a hidden layout never appears in the
        // list.
        for (View v : views(root)) if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
        return l;
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        // Throws if the id is absent or not a TextView, which fails the test at once.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown view with this text. */
    private static View withText(View root, String text) {
        // Returns the first match in depth-first order, or null, so callers wait on it with until
        // before using the result.
        for (View v : views(root)) if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        return null;
    }

    /** The row of a list that holds the view (the view a row's click listener sits on). */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The climb ends on the list's direct child, which is the row; the view given must sit
        // inside a RecyclerView.
        return v;
    }

    private static void toast(String text) {
        // A toast can come after the reply that causes it, so the text is waited for first; on
        // timeout, assertEquals reports the last toast seen.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits for the condition (twice Idle's time: two requests in a row on a busy machine), letting
     * the screen draw its frames meanwhile, so lists lay out their rows.
     */
    private static boolean until(Idle.Condition condition) {
        return Idle.until(() -> {
            // Moving the looper clock on by 20 ms each round lets delayed posts and frame
            // callbacks run, which a plain idle would leave waiting, so lists get their rows laid
            // out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.holds();
        }, 2 * Idle.TIMEOUT_MS);
    }

    /** The dialog on top once it is one holding the view id. */
    private static Dialog dialogWith(int id) {
        // Requiring the latest dialog to be showing and to hold the id keeps an earlier dialog
        // still on top from being mistaken for the one wanted; a timeout fails the test here.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the dialog's field as a user does: the field shows and takes the focus. */
    private static void type(Dialog dialog, int id, String text) {
        EditText field = dialog.findViewById(id);
        // setText alone would fill a field the dialog keeps hidden, so showing and focus are
        // asserted first.
        assertTrue(field.isShown() && field.requestFocus());
        field.setText(text);
    }

    private static int items(RecyclerView list) {
        // Counts all of the adapter's items, laid out or not, unlike the getChildCount checks
        // elsewhere.
        return list.getAdapter().getItemCount();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, and
        // clearNextStartedActivities drops any other starts, so a later call on this screen sees
        // only newer ones.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        shadowOf(from).clearNextStartedActivities();
        // Building from the captured intent hands the next screen the extras the app put in; setup
        // runs it through to visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T waitNext(Activity from, Class<T> screen) {
        // For starts that come only after a reply; peek leaves the intent in the queue for next to
        // take.
        assertTrue(until(() -> shadowOf(from).peekNextStartedActivity() != null));
        return next(from, screen);
    }

    private static void logIn(String tel) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.login));
        // A finishing login screen is the test's sign of a successful login; a refused one stays
        // open and the wait fails.
        assertTrue(until(login::isFinishing));
    }

    /** Logs the member in and opens 订水卡 from the me page's menu, once the card query has answered. */
    private static VipActivity myCard(String tel) {
        logIn(tel);
        // Built after logIn, so the main screen opens with that member logged in.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // layout_user opens the me page, whose menu list holds the 订水卡 row.
        click(main.findViewById(R.id.layout_user));
        View menu = main.findViewById(R.id.recyclerview);
        assertTrue(until(() -> withText(menu, "订水卡") != null));
        // The click goes to the row, since the row carries the click listener and the text view
        // does not.
        click(row(withText(menu, "订水卡")));
        VipActivity vip = next(main, VipActivity.class);
        // The enabled bindbtn is what the test waits for; callers then read its text to tell a
        // bound card from none.
        assertTrue(until(() -> vip.findViewById(R.id.bindbtn).isEnabled()));
        return vip;
    }

    /** Taps the scan button and hands back what the scanner reads. */
    private static void scan(Activity screen, int button, String qr) {
        click(screen.findViewById(button));
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        // 101 is the request code the screen starts the scanner with; the result is fed straight
        // back, so no scanner screen is built.
        assertEquals(101, scanner.requestCode);
        shadowOf(screen).clearNextStartedActivities();
        // The scanned text goes back in the SCAN_RESULT extra, as an OK result for that request.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
    }

    private static VipScanOptionsActivity myOwnCardScanned() {
        VipActivity vip = myCard("13900001801");
        scan(vip, R.id.bindbtn, CARD_1801);
        VipScanOptionsActivity options = next(vip, VipScanOptionsActivity.class);
        // 80 is member 1801's coin balance, as the card screen also shows, so seeing it means the
        // options screen has loaded the card.
        assertTrue(until(() -> "80".equals(text(options, R.id.water_coin_count))));
        return options;
    }

    /** Pays on PayTypeActivity with WeChat or Alipay (way), which finds the order and ends unpaid: type "3" hands back -2. */
    private static void payUnpaid(PayTypeActivity pay, int way) {
        click(pay.findViewById(way));
        click(pay.findViewById(R.id.tv_zhifu));
        assertTrue(until(pay::isFinishing));
        // A result code of -2 on the pay screen is what these tests take as unpaid.
        assertEquals(-2, shadowOf(pay).getResultCode());
    }

    // ---- L1 my water card ----

    @Test
    public void myCardShowsNumberCoinsTicketsAndSavesItsQr() {
        VipActivity vip = myCard("13900001801");
        // 扫码购买 on the button means member 1801 already has a bound card.
        assertEquals("扫码购买", text(vip, R.id.bindbtn));
        List<String> card = texts(vip.findViewById(R.id.cardlayout));
        assertTrue(card.toString(), card.containsAll(Arrays.asList("卡号", "W1801", "水贝", "80", "x5", "x3")));
        assertEquals("地址管理", text(vip, R.id.tv_title_right));

        // Tapping the QR image opens a popup; its download row saves the picture, and the toast
        // confirms the save.
        click(vip.findViewById(R.id.codeimg));
        PopupWindow qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        click(qr.getContentView().findViewById(R.id.download_layout));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存"));

        // Cleared before the second login, so the screens stop running as member 1801.
        UserManager.getInstance().clearUser();
        VipActivity none = myCard("13900001802");
        assertEquals("扫码绑定订水卡", text(none, R.id.bindbtn));
        // Without a card, the button offers binding and the bind layout stays hidden.
        assertFalse(none.findViewById(R.id.bindlayout).isShown());
    }

    // ---- L2 binding a new card ----

    @Test
    public void scanningANewCardBindsIt() {
        VipActivity vip = myCard("13900001804");
        scan(vip, R.id.bindbtn, "HKHCARD-W1892-9158");
        // An unused spare card scanned by a member without a card leads to the confirm screen.
        ComfrimCardInfoActivity confirm = next(vip, ComfrimCardInfoActivity.class);
        // The scanned card is looked up after the screen opens, so its number is waited for; the
        // remaining values are then read at once.
        assertTrue(until(() -> texts(confirm.findViewById(R.id.cardlayout)).contains("W1892")));
        assertTrue(texts(confirm.findViewById(R.id.cardlayout)).containsAll(Arrays.asList("x6", "水贝", "x50")));
        click(confirm.findViewById(R.id.bindbtn));
        VipBindSuccessActivity done = waitNext(confirm, VipBindSuccessActivity.class);
        assertTrue(texts(done.findViewById(R.id.cardlayout)).containsAll(Arrays.asList("W1892", "50", "x6")));
        click(done.findViewById(R.id.bindbtn));
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
        // type "3" on the main screen's intent is how each of these flows returns to the me page.
        assertEquals("3", home.getStringExtra("type"));

        // The next read of my card shows it bound; the same card scanned again is refused.
        VipActivity again = Robolectric.buildActivity(VipActivity.class).setup().get();
        // A new VipActivity reads the card again, so the bound state comes from the backend and
        // not from a screen already open.
        assertTrue(until(() -> "扫码购买".equals(text(again, R.id.bindbtn))));
        UserManager.getInstance().clearUser();
        VipActivity other = myCard("13900001802");
        scan(other, R.id.bindbtn, "HKHCARD-W1892-9158");
        ComfrimCardInfoActivity refused = next(other, ComfrimCardInfoActivity.class);
        // W1892 was bound to member 1804 just above, so the confirm screen for member 1802 shows
        // this toast and finishes itself.
        toast("该订水卡已被使用");
        assertTrue(refused.isFinishing());
    }

    // ---- L3 topping up and re-binding ----

    @Test
    public void scanningAnotherCardTopsUpOrRebinds() {
        VipActivity vip = myCard("13900001803");
        scan(vip, R.id.bindbtn, "HKHCARD-W1890-2286");
        // A member who already holds a card and scans a spare one gets the recharge screen, which
        // offers top-up or rebind.
        RechargeVipActivity recharge = next(vip, RechargeVipActivity.class);
        // The current card's values are asserted straight away; only the scanned card's number is
        // waited for.
        assertTrue(texts(recharge.findViewById(R.id.yetcardlayout)).containsAll(Arrays.asList("W1803", "10", "x2")));
        assertTrue(until(() -> texts(recharge.findViewById(R.id.waitcardlayout)).contains("W1890")));
        // only_recharge tops up W1803 and keeps it, as the cardId extra on the success screen
        // shows.
        click(recharge.findViewById(R.id.only_recharge));
        VipRechargeSuccessActivity topped = waitNext(recharge, VipRechargeSuccessActivity.class);
        assertEquals("HKHCARD-W1803-5512", topped.getIntent().getStringExtra("cardId"));
        assertTrue(texts(topped.findViewById(R.id.currentlayout)).containsAll(Arrays.asList("x2", "x20")));
        // Worked example: W1803 showed 10 before; adding the 20 from W1890 leaves x30 on the
        // balance row, and the card screen later shows 30.
        assertTrue(texts(topped.findViewById(R.id.balancelayout)).containsAll(Arrays.asList("x30", "x2")));
        click(topped.findViewById(R.id.bindbtn));
        assertEquals("3", shadowOf(topped).getNextStartedActivity().getStringExtra("type"));
        // This flow finishes the first VipActivity, so later reads use new instances.
        assertTrue(vip.isFinishing());

        VipActivity card = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(until(() -> texts(card.findViewById(R.id.cardlayout)).contains("30")));
        scan(card, R.id.bindbtn, "HKHCARD-W1891-6613");
        RechargeVipActivity rebind = next(card, RechargeVipActivity.class);
        assertTrue(until(() -> texts(rebind.findViewById(R.id.waitcardlayout)).contains("W1891")));
        // rechargeandrebind moves the member to W1891, so both the success screen and the next
        // card read show the new number.
        click(rebind.findViewById(R.id.rechargeandrebind));
        VipBindSuccessActivity bound = waitNext(rebind, VipBindSuccessActivity.class);
        assertEquals("HKHCARD-W1891-6613", bound.getIntent().getStringExtra("cardId"));
        VipActivity now = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertTrue(until(() -> texts(now.findViewById(R.id.cardlayout)).contains("W1891")));
    }

    // ---- L4 my own card scanned ----

    @Test
    public void scanningMyOwnCardOffersItsOptions() {
        VipScanOptionsActivity options = myOwnCardScanned();
        assertEquals("W1801", options.getIntent().getStringExtra("cardNum"));
        // The deduction count is read at once, since the coin wait in myOwnCardScanned has already
        // loaded the card.
        assertEquals("8", text(options, R.id.deduction_count));
        // Each option below is clicked and its intent taken in turn; taking consumes the intent,
        // so each assertion sees the start caused by its own click.
        click(options.findViewById(R.id.tobuyticket));
        assertEquals("W1801", shadowOf(options).getNextStartedActivity().getStringExtra("cardNum"));
        click(options.findViewById(R.id.tobuywater));
        assertEquals(BuyWaterCoinActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        click(options.findViewById(R.id.water_coin_layout));
        assertEquals("80", shadowOf(options).getNextStartedActivity().getStringExtra("sbcount"));
        click(options.findViewById(R.id.deduction_layout));
        assertEquals(DeductionCouponActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        click(options.findViewById(R.id.tohome));
        assertEquals("3", shadowOf(options).getNextStartedActivity().getStringExtra("type"));
        // tohome also finishes the options screen, so back does not return to it.
        assertTrue(options.isFinishing());
    }

    // ---- L5 buying water tickets ----

    @Test
    public void buyingTicketsWithTheCardEndsUnpaid() {
        VipScanOptionsActivity options = myOwnCardScanned();
        click(options.findViewById(R.id.tobuyticket));
        VipScanOwneActivity buy = next(options, VipScanOwneActivity.class);
        RecyclerView list = buy.findViewById(R.id.content_listview);
        // Both ticket rows must be laid out before their buttons can be clicked.
        assertTrue(until(() -> list.getChildCount() == 2));
        click(buy.findViewById(R.id.pay_now));
        // With every count still zero, paying is refused.
        assertEquals("请选择购买的水票", ShadowToast.getTextOfLatestToast());

        click(list.getChildAt(0).findViewById(R.id.ibtn_cart_item_num_add));
        click(list.getChildAt(0).findViewById(R.id.ibtn_cart_item_num_add));
        click(list.getChildAt(1).findViewById(R.id.ibtn_cart_item_num_add));
        // The total shows with one decimal here, while the pay screen receives the same sum with
        // two, 51.00.
        assertEquals("51.0", text(buy, R.id.heji_money));
        click(buy.findViewById(R.id.pay_now));
        PayTypeActivity pay = waitNext(buy, PayTypeActivity.class);
        assertEquals("51.00", pay.getIntent().getStringExtra("money"));
        assertEquals("3", pay.getIntent().getStringExtra("type"));
        // The ticket screen finishes once the pay screen starts.
        assertTrue(buy.isFinishing());
        payUnpaid(pay, R.id.rl_zhifubao);
    }

    // ---- L6 buying water coins ----

    @Test
    public void buyingWaterCoinsPicksTierAndGiftsAndEndsUnpaid() {
        VipScanOptionsActivity options = myOwnCardScanned();
        click(options.findViewById(R.id.tobuywater));
        BuyWaterCoinActivity buy = next(options, BuyWaterCoinActivity.class);
        RecyclerView tiers = buy.findViewById(R.id.water_list), gifts = buy.findViewById(R.id.gift_list);
        assertTrue(until(() -> tiers.getChildCount() == 3));
        // Before any choice, the first of the three tiers is selected, at 50 with one gift row.
        assertEquals("50", text(buy, R.id.pay_money));
        assertEquals(1, gifts.getAdapter().getItemCount());
        click(tiers.getChildAt(1).findViewById(R.id.tag_layout));
        // Picking the second tier raises the price to 100 and the gifts to two rows.
        assertEquals("100", text(buy, R.id.pay_money));
        assertEquals(2, gifts.getAdapter().getItemCount());

        EditText count = buy.findViewById(R.id.input_count);
        // Focusing the count field drops the tier choice, so the price stays empty until a count
        // is typed.
        count.requestFocus();
        assertEquals("", text(buy, R.id.pay_money));
        click(buy.findViewById(R.id.pay_now));
        assertEquals("请输入需要购买的水贝数量", ShadowToast.getTextOfLatestToast());
        count.setText("250");
        // A typed 250 becomes the price as typed, with one gift row.
        assertEquals("250", text(buy, R.id.pay_money));
        assertEquals(1, gifts.getAdapter().getItemCount());
        click(buy.findViewById(R.id.pay_now));
        assertTrue(until(() -> shadowOf(buy).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(buy).getNextStartedActivityForResult();
        // Here the pay screen is started for a result with request code 666, unlike the ticket
        // flow's plain start.
        assertEquals(666, started.requestCode);
        assertEquals("250", started.intent.getStringExtra("money"));
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, started.intent).setup().get();
        payUnpaid(pay, R.id.rl_weixin);
        // The pay screen's -2 is fed back to check that an unpaid return leaves the coin screen
        // open.
        shadowOf(buy).receiveResult(started.intent, shadowOf(pay).getResultCode(), null);
        assertFalse(buy.isFinishing());
    }

    // ---- L7 addresses bound to my card ----

    @Test
    public void cardAddressesListByMemberAndUnbind() {
        VipActivity vip = myCard("13900001801");
        click(vip.findViewById(R.id.tv_title_right));
        VipAddressActivity addresses = next(vip, VipAddressActivity.class);
        View list = addresses.findViewById(R.id.recyclerView);
        // Addresses of both the card's own member and others bound to it are expected, so all five
        // texts are waited for together.
        assertTrue(until(() -> texts(list).containsAll(Arrays.asList("shuika1801", "dizhi1805", "王水卡", "王小二", "周地址"))));
        click(unlockOf(list, "周地址"));
        Dialog dialog = dialogWith(R.id.comfirm);
        click(dialog.findViewById(R.id.comfirm));
        toast("解绑成功");
        // The unbound contact goes while the other stays, so only the chosen row was unbound.
        assertTrue(until(() -> !texts(list).contains("周地址") && texts(list).contains("王小二")));
        click(addresses.findViewById(R.id.tv_title_right));
        assertEquals(VipNewAddressActivity.class.getName(), shadowOf(addresses).getNextStartedActivity().getComponent().getClassName());
    }

    /** The 解绑 button of the address row whose contact is name. */
    private static View unlockOf(View list, String name) {
        // Finds the row through its contact name, then the unlock button inside that row.
        return row(withText(list, name)).findViewById(R.id.unlock);
    }

    // ---- L8 binding a member's addresses, registering the member first ----

    private static VipNewAddressActivity newBinding(VipActivity vip) {
        // The address list's right title button opens the screen for binding another member's
        // addresses.
        click(vip.findViewById(R.id.tv_title_right));
        VipAddressActivity addresses = next(vip, VipAddressActivity.class);
        click(addresses.findViewById(R.id.tv_title_right));
        return next(addresses, VipNewAddressActivity.class);
    }

    private static void search(VipNewAddressActivity screen, String who) {
        ((EditText) screen.findViewById(R.id.input)).setText(who);
        // The text is set before the click, so the search sends whatever the field holds, the
        // empty string included.
        click(screen.findViewById(R.id.search));
    }

    @Test
    public void bindingAMembersAddressesAndImportingMine() {
        VipActivity vip = myCard("13900001806");
        VipNewAddressActivity bind = newBinding(vip);
        RecyclerView found = bind.findViewById(R.id.recyclerView);
        search(bind, "");
        assertEquals("请输入会员账号或手机号", ShadowToast.getTextOfLatestToast());
        search(bind, "13900001807");
        // Member 1807 has two addresses to offer before any import.
        assertTrue(until(() -> found.getChildCount() == 2));
        // Binding with no row chosen is refused.
        click(bind.findViewById(R.id.bind));
        assertEquals("请选择需要绑定的地址", ShadowToast.getTextOfLatestToast());
        // Clicking a row selects its address for binding.
        click(row(withText(found, "郑小妹")));
        click(bind.findViewById(R.id.bind));
        toast("绑定成功");
        assertTrue(bind.isFinishing());
        // A new address list reads the card's addresses again, checking the bind reached the
        // backend.
        VipAddressActivity mine = Robolectric.buildActivity(VipAddressActivity.class).setup().get();
        assertTrue(until(() -> texts(mine.findViewById(R.id.recyclerView)).contains("郑小妹")));

        VipNewAddressActivity imports = newBinding(vip);
        search(imports, "13900001807");
        assertTrue(until(() -> ((RecyclerView) imports.findViewById(R.id.recyclerView)).getChildCount() == 2));
        // clear drops the searched member, so the import dialog's confirm asks for a new search.
        click(imports.findViewById(R.id.clear));
        click(imports.findViewById(R.id.into_address));
        click(dialogWith(R.id.address_list).findViewById(R.id.comfirm));
        assertEquals("请重新搜索用户", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after that refusal, so the test dismisses it itself.
        ShadowDialog.getLatestDialog().dismiss();
        search(imports, "13900001807");
        assertTrue(until(() -> ((RecyclerView) imports.findViewById(R.id.recyclerView)).getChildCount() == 2));
        click(imports.findViewById(R.id.into_address));
        Dialog dialog = dialogWith(R.id.address_list);
        // The import dialog lists one address, and confirming with none chosen is refused.
        assertTrue(until(() -> ((RecyclerView) dialog.findViewById(R.id.address_list)).getChildCount() == 1));
        click(dialog.findViewById(R.id.comfirm));
        assertEquals("请选择需要绑定的地址", ShadowToast.getTextOfLatestToast());
        click(((RecyclerView) dialog.findViewById(R.id.address_list)).getChildAt(0));
        click(dialog.findViewById(R.id.comfirm));
        toast("导入成功");
        assertTrue(imports.isFinishing());
        VipNewAddressActivity after = newBinding(vip);
        search(after, "13900001807");
        RecyclerView three = after.findViewById(R.id.recyclerView);
        // After the import, a search for member 1807 shows three rows, the imported address among
        // them.
        assertTrue(until(() -> three.getChildCount() == 3 && texts(three).contains("吴导入")));
    }

    @Test
    public void anUnknownPhoneIsRegisteredThenFound() {
        VipNewAddressActivity bind = newBinding(myCard("13900001806"));
        search(bind, "13900001899");
        // An unregistered phone gives this toast and a dialog with a cancel button; its confirm
        // opens the register dialog.
        toast("该用户未注册");
        Dialog unregistered = dialogWith(R.id.cancel);
        click(unregistered.findViewById(R.id.comfirm));
        Dialog register = dialogWith(R.id.input_phone);
        click(register.findViewById(R.id.comfirm));
        // The order of checks shown below: send_code checks the phone, then its format, then the
        // picture code; confirm checks the SMS code and then the password.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(register.findViewById(R.id.send_code));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits with the picture code filled, so only the format check can refuse.
        type(register, R.id.input_phone, "1390000189");
        type(register, R.id.et_code, "7k2m");
        click(register.findViewById(R.id.send_code));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        // The code is cleared and the phone fixed, so the picture-code check is the one that
        // refuses.
        type(register, R.id.et_code, "");
        type(register, R.id.input_phone, "13900001899");
        click(register.findViewById(R.id.send_code));
        assertEquals("请填写图形验证码", ShadowToast.getTextOfLatestToast());
        click(register.findViewById(R.id.comfirm));
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_code, "7k2m");
        click(register.findViewById(R.id.send_code));
        toast("验证码已发送");
        type(register, R.id.input_code, "001899");
        click(register.findViewById(R.id.comfirm));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.input_pass, "654321");
        click(register.findViewById(R.id.comfirm));
        toast("注册成功");
        // Registration closes the dialog and shows the found member's import layout on the binding
        // screen.
        assertFalse(register.isShowing());
        assertTrue(until(() -> bind.findViewById(R.id.into_layout).isShown()));

        UserManager.getInstance().clearUser();
        // Logging in with the new phone and password shows the registration reached the backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13900001899");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login.findViewById(R.id.login));
        assertTrue(until(login::isFinishing));
    }

    // ---- L9 my water coins ----

    @Test
    public void myWaterCoinsShowBalanceAndHistory() {
        logIn("13900001801");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main.findViewById(R.id.layout_user));
        // The me page's coin count loads after the tab opens, so 80 is waited for before the coins
        // row is tapped.
        assertTrue(until(() -> "80".equals(text(main, R.id.tv_sbcount))));
        click(main.findViewById(R.id.ll_sb));
        MyWaterCoinActivity coins = next(main, MyWaterCoinActivity.class);
        // The balance is read without waiting, as the coin screen shows it as soon as it is built.
        assertEquals("80", text(coins, R.id.balance));
        RecyclerView records = coins.findViewById(R.id.detail_list);
        assertTrue(until(() -> records.getChildCount() == 2));
        // The child count and the adapter count agree, so both records are laid out and none is
        // held back.
        assertEquals(2, items(records));
        assertTrue(texts(records).containsAll(Arrays.asList("充值+100", "消费-20", "13900001801")));
    }
}
