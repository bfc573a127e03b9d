package com.taldatec.newhkhshop.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AboutAppActivity;
import com.taldatec.newhkhshop.activity.AccountActivity;
import com.taldatec.newhkhshop.activity.AddressActivity;
import com.taldatec.newhkhshop.activity.BindPhoneActivity;
import com.taldatec.newhkhshop.activity.ChangeBirthdayActivity;
import com.taldatec.newhkhshop.activity.ChangeLoginPassActivity;
import com.taldatec.newhkhshop.activity.ChangePayPassActivity;
import com.taldatec.newhkhshop.activity.ChangePhoneActivity;
import com.taldatec.newhkhshop.activity.ChangePhoneBindNewActivity;
import com.taldatec.newhkhshop.activity.ChangePhoneBindSuccess;
import com.taldatec.newhkhshop.activity.ChangeSexActivity;
import com.taldatec.newhkhshop.activity.ChildAccountActivity;
import com.taldatec.newhkhshop.activity.ChildAccountCouponActivity;
import com.taldatec.newhkhshop.activity.ChildAccountDetailActivity;
import com.taldatec.newhkhshop.activity.ChildAccountNewAddressActivity;
import com.taldatec.newhkhshop.activity.ChildAccountSBActivity;
import com.taldatec.newhkhshop.activity.ChooseLocationActivity;
import com.taldatec.newhkhshop.activity.CollectActivity;
import com.taldatec.newhkhshop.activity.CreateChildAccountActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
import com.taldatec.newhkhshop.activity.MyWaterCoinActivity;
import com.taldatec.newhkhshop.activity.RegisterActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.UserInfoActivity;
import com.taldatec.newhkhshop.activity.VersionDialogActivity;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.vip.VipActivity;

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

/**
 * The account (J) and sub-account (K) jobs from the start, against the backend stand-in: its members
 * 1701-1713 (phones 139000017xx, password 123456), and 1001/1002 for the older screens' tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class AccountScreensTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    // ---- helpers: the user's taps, typing and what the screens show ----

    /** Keeps the stand-in's member as logged in, the way the app keeps it. */
    private static void member(String mid, String tel) {
        // Builds only the fields these tests rely on: mid, phone, type "0" and a nickname. It
        // stores the User through BaseApplication, skipping the login request. A sub-account that
        // really logs in reads back type "1" instead.
        User user = new User();
        user.setMid(mid);
        user.setTel(tel);
        user.setType("0");
        user.setNickName("张三");
        BaseApplication.getInstance().setUser(user);
    }

    /**
     * setup runs create, start and resume, so the screen's views and first requests exist when the
     * caller gets it. The intent is passed so its extras reach onCreate.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Uses an explicit intent naming the class, for screens that need no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the last tap on from started, built as Android builds it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns from the queue. A second call with
        // no new start in between therefore returns null and fails the assertNotNull.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Compares class names, so a tap that opened the wrong screen fails here with both names
        // shown, not later when the wrong views are missing.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Throws a ClassCastException if the id belongs to a view that is not an EditText. Taking a
     * View root lets the same helper type into dialogs and list rows.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Searches from the decor view, so fields anywhere in the window are found.
     */
    private static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /**
     * Every tap goes through this, so replies and posted work have settled before the next
     * assertion.
     */
    private static void idle() {
        Idle.settled();
    }

    /** Taps a view and lets the main looper run, so ButterKnife's click debounce is released. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * Takes any root view, so it reads text inside RecyclerView rows and dialog windows as well as
     * screens.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Compares only with the latest toast, so an earlier toast replaced by a later one no longer
     * matches. When no toast has been shown, equals(null) is false, not an error.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the adapter's items, not the laid-out children, so it reflects the data even for rows
     * off screen.
     */
    private static int rows(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches exactly
     * and which is shown. Hidden copies of the same text are passed over, and null means no match.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text: the view itself or the row around it that takes the tap. */
    private static void tap(View root, String text) {
        // Waits until the text appears, because list rows and dialog options arrive in replies
        // after the screen opens. The message names the missing text when it never does.
        assertTrue("no " + text, Idle.until(() -> find(root, text) != null));
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    private static View dialog() {
        // Only the most recent dialog is checked. Asserting it is showing makes a dialog that was
        // already dismissed fail here rather than be typed into.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Returns the login screen without waiting, so a caller can wait for it to finish or check the
     * toast for a refusal.
     */
    private static LoginActivity logIn(String name, String pass) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_username, name);
        type(login, R.id.et_password, pass);
        click(login, R.id.login);
        return login;
    }

    private static void loggedIn(String name) {
        assertTrue(Idle.until(logIn(name, "123456")::isFinishing));
    }

    /** The launcher with the me tab open; a logged-in member's name shown from GetMyInfo. */
    private static MainActivity2 me() {
        // Built without an intent, as the launcher would be. Clicking layout_user switches to the
        // me tab.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main, R.id.layout_user);
        // Only a logged-in member's page waits for the "用户名: " prefix, which appears once
        // GetMyInfo has replied. A logged-out page is returned at once.
        if (UserManager.getInstance().checkLogin()) {
            assertTrue(Idle.until(() -> text(main, R.id.user_name).startsWith("用户名: ")));
        }
        return main;
    }

    /** Me → 子账户 → the first sub-account's screen, once its details are shown. */
    private static ChildAccountDetailActivity firstSon(MainActivity2 main) {
        // Follows the user's path from the me page: the 子账户 row, then the first row of the list,
        // then the detail screen.
        tap(main, "子账户");
        ChildAccountActivity list = next(main, ChildAccountActivity.class);
        // The list rows come in a reply, so getChildAt(0) is only read once at least one row
        // exists.
        assertTrue(Idle.until(() -> rows(list, R.id.recyclerView) > 0));
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        ChildAccountDetailActivity son = next(list, ChildAccountDetailActivity.class);
        // An empty status means the detail reply has not come yet.
        assertTrue(Idle.until(() -> !text(son, R.id.account_status).isEmpty()));
        // The coupons the transfer dialogs offer come in replies of their own.
        assertTrue(Idle.settled());
        return son;
    }

    // ---- the me page ----

    @Test
    public void mePageShowsTheCountsAndItsMenuOpensEachScreen() {
        // Member 1701 is the one whose counts are asserted below: 2 coupons, 300 points, 80 water
        // coins and no favourites.
        loggedIn("13900001701");
        MainActivity2 main = me();
        assertEquals("王五", text(main, R.id.user_nickname));
        assertEquals("2", text(main, R.id.tv_yhqcount));
        assertEquals("300", text(main, R.id.tv_jfcount));
        assertEquals("80", text(main, R.id.tv_sbcount));
        assertEquals("0", text(main, R.id.tv_sccount));
        tap(main, "体验活动"); // 王五 is in the trial (extend)
        assertEquals(SbWebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, "社区活动");
        // Checked at once without waiting: this row answers with a toast and sends no request.
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        tap(main, "订水卡");
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, "我的地址");
        assertEquals(AddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.ll_sb);
        // The coin row passes the count it shows, "80", to the next screen as the sbcount extra.
        assertEquals("80", shadowOf(main).getNextStartedActivity().getStringExtra("sbcount"));
        click(main, R.id.ll_shoucang);
        assertEquals(CollectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- log in and log out ----

    @Test
    public void logInFromTheMePageThenLogOutInSettings() {
        // Keeps the controller, so pause and resume can later make the page re-read the user, as
        // it does when the user comes back from another screen.
        ActivityController<MainActivity2> start = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = start.get();
        click(main, R.id.layout_user);
        // login_btn is clicked here, while no one is logged in.
        click(main, R.id.login_btn);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_username, "13900001701");
        click(login, R.id.login);
        // An empty password is refused with a toast at once, before any request, so no wait is
        // needed.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "123456");
        click(login, R.id.login);
        assertTrue(Idle.until(login::isFinishing));
        assertEquals("1701", UserManager.getInstance().readUser().getMid());
        // Pausing and resuming makes the me page show the user who has just logged in.
        start.pause().resume();
        assertTrue(Idle.until(() -> "王五".equals(text(main, R.id.user_nickname))));
        assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());

        // Opened before logging out, so the check after logout shows that the account screen is
        // finished too, not only the settings screen.
        AccountActivity account = open(AccountActivity.class);
        click(main, R.id.ll_setting);
        AboutAppActivity about = next(main, AboutAppActivity.class);
        click(about, R.id.tv_logout);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Both screens are finishing, so logging out closes the other open account screens.
        assertTrue(about.isFinishing() && account.isFinishing());
        start.pause().resume();
        assertFalse(UserManager.getInstance().checkLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn).getVisibility());

        // Only checks that the register screen inflates a content view.
        RegisterActivity register = open(RegisterActivity.class);
        assertNotNull(((ViewGroup) register.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void wrongPasswordShowsTheRefusal() {
        // Waits for any toast first, because the refusal comes in a reply, and only then compares
        // its text.
        LoginActivity login = logIn("13800000001", "wrong");
        assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // On refusal the login screen stays open and no user is stored.
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().checkLogin());
    }

    // ---- birthday and sex ----

    @Test
    public void sexAndBirthdayAreKeptInTheMember() {
        // Member 1706 starts as 男 and becomes 女 here.
        loggedIn("13900001706");
        MainActivity2 main = me();
        click(main, R.id.cir_avatar);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("男", text(info, R.id.tv_sex));
        click(info, R.id.ll_sex);
        ChangeSexActivity sex = next(info, ChangeSexActivity.class);
        click(sex, R.id.layout_girl);
        click(sex, R.id.complete);
        assertTrue(Idle.until(sex::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        click(info, R.id.ll_birthday);
        ChangeBirthdayActivity birthday = next(info, ChangeBirthdayActivity.class);
        // Confirmed without picking a date, so the stored birthday is today's date in yyyy-MM-dd
        // form.
        click(birthday, R.id.complete);
        assertTrue(Idle.until(birthday::isFinishing));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        UserManager.getInstance().clearUser();
        loggedIn("13900001706");
        assertEquals("女", UserManager.getInstance().readUser().getSex());
        assertEquals(today, UserManager.getInstance().readUser().getBirthday());
    }

    // ---- the bound phone; account security ----

    @Test
    public void changingThePhoneBindsTheNewOneAndItLogsIn() {
        // Member 1709 changes its bound phone from 13900001709 to 13900001799 in this test.
        loggedIn("13900001709");
        MainActivity2 main = me();
        tap(main, "账户安全");
        AccountActivity account = next(main, AccountActivity.class);
        assertEquals("13900001709", text(account, R.id.bind_phone_id));
        click(account, R.id.bind_phone_layout);
        ChangePhoneActivity old = next(account, ChangePhoneActivity.class);
        type(old, R.id.et_code, "abcd");
        click(old, R.id.send_code);
        assertTrue(Idle.until(() -> toast("验证码已发送")));
        // Each code typed in these phone tests is the last six digits of the phone it was sent to:
        // 001709 for 13900001709, 001799 for 13900001799 and 000002 for 13800000002.
        type(old, R.id.code, "001709");
        click(old, R.id.next);
        // The old-phone step finishes itself before starting the screen that binds the new phone.
        assertTrue(Idle.until(old::isFinishing));
        ChangePhoneBindNewActivity bind = next(old, ChangePhoneBindNewActivity.class);
        type(bind, R.id.phone, "13900001799");
        type(bind, R.id.et_code, "abcd");
        click(bind, R.id.send_code);
        assertTrue(Idle.until(() -> toast("验证码已发送")));
        type(bind, R.id.code, "001799");
        click(bind, R.id.comfirm);
        assertTrue(Idle.until(bind::isFinishing));
        // The bind screen passes the new phone as the phone extra to the screen it starts.
        assertEquals("13900001799", shadowOf(bind).getNextStartedActivity().getStringExtra("phone"));
        assertEquals("13900001799", UserManager.getInstance().readUser().getTel());
        UserManager.getInstance().clearUser();
        // Logging in with the new phone gives the same mid, 1709, so the binding moved to that
        // member.
        loggedIn("13900001799");
        assertEquals("1709", UserManager.getInstance().readUser().getMid());
    }

    @Test
    public void bindPhoneBindsTheNewPhone() {
        // Member 1002 is stored with an empty phone, the state in which the bind screen is used.
        member("1002", "");
        BindPhoneActivity screen = open(BindPhoneActivity.class);
        type(screen, R.id.phone, "13800000002");
        type(screen, R.id.et_code, "abcd");
        click(screen, R.id.send_code);
        assertTrue(Idle.until(() -> toast("验证码已发送")));
        type(screen, R.id.code, "000002");
        click(screen, R.id.comfirm);
        assertTrue(Idle.until(screen::isFinishing));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangePhoneBindSuccess.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", UserManager.getInstance().readUser().getTel());
    }

    @Test
    public void accountSecurityShowsTheBindingsAndOpensItsRowsAndASubAccountSeesNoManagement() {
        loggedIn("13900001701");
        MainActivity2 main = me();
        tap(main, "账户安全");
        AccountActivity account = next(main, AccountActivity.class);
        assertEquals("修改", text(account, R.id.bind_phone_state));
        assertEquals("未绑定", text(account, R.id.bind_wx_state));
        assertEquals("未绑定", text(account, R.id.bind_qq_state));
        click(account, R.id.change_login_pass_layout);
        next(account, ChangeLoginPassActivity.class);
        click(account, R.id.change_pay_pass_layout);
        // The pay-password screen only shows the 暂未开放 tip.
        assertEquals("暂未开放", text(next(account, ChangePayPassActivity.class), R.id.tv_tip));
        click(account, R.id.manager_child_account);
        next(account, ChildAccountActivity.class);

        UserManager.getInstance().clearUser();
        // wangwu01 is a sub-account of 1701. The stored user then belongs to a sub-account, so the
        // management row is hidden.
        loggedIn("wangwu01");
        AccountActivity son = open(AccountActivity.class);
        assertEquals(View.GONE, son.findViewById(R.id.manager_child_account).getVisibility());
    }

    /**
     * Types the new password into both new fields, so they match, and waits for the screen to
     * finish with 修改成功.
     */
    private static void changePass(String oldPass, String newPass) {
        ChangeLoginPassActivity screen = open(ChangeLoginPassActivity.class);
        type(screen, R.id.old_pass, oldPass);
        type(screen, R.id.new_pass, newPass);
        type(screen, R.id.new_pass_again, newPass);
        click(screen, R.id.comfirm);
        assertTrue(Idle.until(screen::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeLoginPassSendsAlterPassAndTheNewPasswordLogsIn() {
        member("1001", "13800000001");
        changePass("123456", "654321");
        UserManager.getInstance().clearUser();
        LoginActivity login = logIn("13800000001", "654321");
        assertTrue(Idle.until(login::isFinishing));
        assertEquals("1001", UserManager.getInstance().readUser().getMid());
        changePass("654321", "123456");
    }

    // ---- favourites ----

    @Test
    public void favouritesListOpenAndDeleteOne() {
        // Member 1707 has two favourites, 崂山矿泉水 550ml and 鲁花花生油 5L.
        loggedIn("13900001707");
        MainActivity2 main = me();
        assertEquals("2", text(main, R.id.tv_sccount));
        click(main, R.id.ll_shoucang);
        CollectActivity collect = next(main, CollectActivity.class);
        assertTrue(Idle.until(() -> rows(collect, R.id.recyclerView) == 2));
        // A plain tap on a favourite opens the goods page with the product's pid and cid extras.
        tap(collect, "崂山矿泉水 550ml");
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100101", detail.getStringExtra("pid"));
        assertEquals("1001", detail.getStringExtra("cid"));
        // After tv_title_right, a tap on the same row selects it before the delete is confirmed.
        click(collect, R.id.tv_title_right);
        tap(collect, "崂山矿泉水 550ml");
        click(collect, R.id.comfirm);
        // Waits until one row is left, then checks that it is the other favourite.
        assertTrue(Idle.until(() -> rows(collect, R.id.recyclerView) == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(collect.getWindow().getDecorView(), "鲁花花生油 5L"));
    }

    // ---- settings, about, version ----

    @Test
    public void settingsShowTheVersionAndTheManualCheckFindsItCurrent() {
        // No one is logged in here, so the logout row is hidden.
        MainActivity2 main = me();
        click(main, R.id.ll_setting);
        AboutAppActivity about = next(main, AboutAppActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_version));
        assertEquals(3, rows(about, R.id.recyclerView));
        assertEquals(View.GONE, about.findViewById(R.id.tv_logout).getVisibility());
        click(about, R.id.ll_check_version);
        assertTrue(Idle.until(() -> toast("已是最新版")));
    }

    /**
     * Builds the extras VersionDialogActivity reads: notes, download url, force as "0" or "1", and
     * version as an int. A version of 2 is shown as "发现新版本 V2".
     */
    private VersionDialogActivity versionDialog(String force) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionDialogActivity.class);
        intent.putExtra("content", "1. 首页改版");
        intent.putExtra("url", "http://backend.example/download/shop.apk");
        intent.putExtra("force", force);
        intent.putExtra("version", 2);
        return open(VersionDialogActivity.class, intent);
    }

    @Test
    public void versionDialogShowsTheNotesAndDownloadOpensTheUrl() {
        VersionDialogActivity dialog = versionDialog("0");
        assertEquals("发现新版本 V2", text(dialog, R.id.tv_version));
        assertEquals("1. 首页改版", text(dialog, R.id.tv_content));
        click(dialog, R.id.tv_download);
        Intent opened = shadowOf(dialog).getNextStartedActivity();
        // Downloading sends an ACTION_VIEW intent carrying the url as its data.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://backend.example/download/shop.apk"), opened.getData());
    }

    @Test
    public void forcedVersionCannotBeClosed() {
        VersionDialogActivity dialog = versionDialog("1");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // When force is "1", back does not finish the screen, and the cancel button is hidden.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
    }

    // ---- messages, place search ----

    @Test
    public void messageListShowsTheStandInsMessages() {
        member("1001", "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MassageDetActivity.class);
        // Type 0 is the message kind whose title is 通知消息.
        intent.putExtra("type", 0);
        MassageDetActivity screen = open(MassageDetActivity.class, intent);
        assertTrue(Idle.until(() -> rows(screen, R.id.recyclerView) > 0));
        assertEquals("通知消息", text(screen, R.id.tv_title));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void chooseLocationSearchFindsNothingWithTheStandIn() {
        ChooseLocationActivity screen = open(ChooseLocationActivity.class);
        type(screen, R.id.et_search, "大厦");
        click(screen, R.id.tv_search);
        // The toast and empty list are checked right after the tap, without a wait.
        assertEquals("未找到相关地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen, R.id.rv_suggest));
    }

    // ---- my sub-accounts ----

    @Test
    public void subAccountsListShowsEachAndOpensOne() {
        // Member 1701 has two sub-accounts: wangwu01, enabled with 10 coins, and wangwu02,
        // switched off.
        loggedIn("13900001701");
        MainActivity2 main = me();
        tap(main, "子账户");
        ChildAccountActivity list = next(main, ChildAccountActivity.class);
        assertTrue(Idle.until(() -> rows(list, R.id.recyclerView) == 2));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("wangwu01", text(rows.getChildAt(0), R.id.name));
        assertEquals("启用中", text(rows.getChildAt(0), R.id.enalbe));
        assertEquals("10", text(rows.getChildAt(0), R.id.sb_count));
        assertEquals("wangwu02", text(rows.getChildAt(1), R.id.name));
        assertEquals("关闭中", text(rows.getChildAt(1), R.id.enalbe));
        click(rows.getChildAt(1));
        // The row passes the sub-account's mid, 1703 for wangwu02, to the detail screen.
        assertEquals("1703", shadowOf(list).getNextStartedActivity().getStringExtra("mid"));
    }

    // ---- creating a sub-account ----

    @Test
    public void createdSubAccountShowsInTheListAndLogsIn() {
        // Member 1708 has no sub-accounts, so the list shows tv_empty before one is created.
        loggedIn("13900001708");
        MainActivity2 main = me();
        tap(main, "账户安全");
        AccountActivity account = next(main, AccountActivity.class);
        click(account, R.id.manager_child_account);
        // Keeps the controller so the list can be resumed after the create screen finishes and
        // reload its rows.
        ActivityController<ChildAccountActivity> listStart = Robolectric.buildActivity(ChildAccountActivity.class,
                shadowOf(account).getNextStartedActivity()).setup();
        ChildAccountActivity list = listStart.get();
        assertTrue(Idle.until(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        click(list, R.id.tv_title_right);
        CreateChildAccountActivity create = next(list, CreateChildAccountActivity.class);
        assertEquals(View.VISIBLE, create.findViewById(R.id.layout_create).getVisibility());

        click(create, R.id.login_name);
        View name = dialog();
        type(name, R.id.username, "wangwu");
        click(name.findViewById(R.id.comfirm));
        // A name already in use shows its error inside the same dialog, which stays open, so the
        // second name is typed into the same view.
        assertTrue(Idle.until(() -> "该用户名已被使用".equals(text(name, R.id.error_info))));
        type(name, R.id.username, "wujiu01");
        click(name.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> "wujiu01".equals(text(create, R.id.login_name))));
        click(create, R.id.login_pass);
        View pass = dialog();
        // The password dialog uses the same username field id as the name dialog.
        type(pass, R.id.username, "888888");
        click(pass.findViewById(R.id.comfirm));
        // Turns the create switch on. That is why the new sub-account later reads back haveCreate
        // "true".
        click(create, R.id.sw_create);
        click(create, R.id.comfirm);
        assertTrue(Idle.until(create::isFinishing));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        listStart.pause().resume();
        assertTrue(Idle.until(() -> rows(list, R.id.recyclerView) == 1));
        assertEquals("wujiu01", text(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0), R.id.name));
        UserManager.getInstance().clearUser();
        assertTrue(Idle.until(logIn("wujiu01", "888888")::isFinishing));
        // A sub-account reads back type "1", where member always stores "0".
        assertEquals("1", UserManager.getInstance().readUser().getType());
        assertEquals("true", UserManager.getInstance().readUser().getHaveCreate());
        // A sub-account that may create sees the money layout, not the create layout.
        CreateChildAccountActivity second = open(CreateChildAccountActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.layout_create).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.layout_money).getVisibility());
    }

    // ---- managing a sub-account ----

    @Test
    public void subAccountIsRenamedGivenAPasswordAndASwitchThenDisabled() {
        // Member 1712's first sub-account is the one renamed, given a password and disabled here.
        loggedIn("13900001712");
        ChildAccountDetailActivity son = firstSon(me());
        assertEquals("启用中", text(son, R.id.account_status));
        assertFalse(((CompoundButton) son.findViewById(R.id.sw_create)).isChecked());
        assertTrue(((CompoundButton) son.findViewById(R.id.sw_money)).isChecked());
        // Turns sw_create on. The login at the end reads it back as haveCreate "true".
        click(son, R.id.sw_create);

        click(son, R.id.change_login_name);
        View name = dialog();
        type(name, R.id.username, "chener02");
        click(name.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> "chener02".equals(text(son, R.id.login_name))));
        click(son, R.id.change_login_pass);
        View pass = dialog();
        type(pass, R.id.username, "777777");
        click(pass.findViewById(R.id.comfirm));
        // The new password is shown masked, as six stars.
        assertTrue(Idle.until(() -> "******".equals(text(son, R.id.login_pass))));

        click(son, R.id.change_account_status);
        View status = dialog();
        assertEquals("账号禁用", text(status, R.id.title));
        assertEquals("子账号禁用后，绑定电话将自动解绑，剩余资产将自动转入到主账号，是否继续操作？", text(status, R.id.text1));
        click(status.findViewById(R.id.comfirm));
        // After confirming, the status reads 禁用中 and the button offers 启用.
        assertTrue(Idle.until(() -> "禁用中".equals(text(son, R.id.account_status))));
        assertEquals("启用", text(son, R.id.change_account_status));
        click(son, R.id.change_account_status);
        assertEquals("账号启用", text(dialog(), R.id.title));
        // Cancelling the enable dialog leaves the account disabled.
        click(dialog().findViewById(R.id.cancel));
        assertEquals("禁用中", text(son, R.id.account_status));

        MainActivity2 main = me();
        // Disabling moved the sub-account's assets to the main account, so the me page now shows 1
        // coupon and 7 water coins.
        assertEquals("1", text(main, R.id.tv_yhqcount));
        assertEquals("7", text(main, R.id.tv_sbcount));
        UserManager.getInstance().clearUser();
        assertTrue(Idle.until(logIn("chener02", "777777")::isFinishing));
        assertEquals("true", UserManager.getInstance().readUser().getHaveCreate());
    }

    @Test
    public void subAccountAddressIsAddedThenDeleted() {
        loggedIn("13900001712");
        MainActivity2 main = me();
        tap(main, "子账户");
        ChildAccountActivity list = next(main, ChildAccountActivity.class);
        assertTrue(Idle.until(() -> rows(list, R.id.recyclerView) > 0));
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0));
        // Keeps the controller so the full return path, pause through resume, can be run once the
        // add screen is done.
        ActivityController<ChildAccountDetailActivity> sonStart = Robolectric.buildActivity(ChildAccountDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        ChildAccountDetailActivity son = sonStart.get();
        assertTrue(Idle.until(() -> !text(son, R.id.account_status).isEmpty()));
        assertEquals(0, rows(son, R.id.address_list));
        click(son, R.id.add_new_address);
        ChildAccountNewAddressActivity add = next(son, ChildAccountNewAddressActivity.class);
        click(add, R.id.useraddress);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(ChooseLocationActivity.class.getName(), pick.getComponent().getClassName());
        Intent place = new Intent();
        place.putExtra("address", "科技园路1号");
        place.putExtra("location", "113.95,22.54");
        place.putExtra("province", "广东省");
        place.putExtra("city", "深圳市");
        place.putExtra("district", "南山区");
        place.putExtra("name", "科技大厦");
        // Delivers the place the location screen would return, with result code 200, which the add
        // screen shows as the place name.
        shadowOf(add).receiveResult(pick, 200, place);
        assertEquals("科技大厦", text(add, R.id.useraddress));
        type(add, R.id.username, "李四");
        type(add, R.id.userphone, "13900000000");
        type(add, R.id.place_detail, "3楼");
        click(add, R.id.comfirm);
        assertTrue(Idle.until(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // Runs stop, restart, start and resume as Android does when the detail screen comes back
        // to the front, which reloads its addresses.
        sonStart.pause().stop().restart().start().resume();
        assertTrue(Idle.until(() -> rows(son, R.id.address_list) == 1));
        View row = ((RecyclerView) son.findViewById(R.id.address_list)).getChildAt(0);
        assertEquals("李四", text(row, R.id.username));
        // The row joins name, address and detail: 科技大厦 + 科技园路1号 + 3楼.
        assertEquals("科技大厦科技园路1号3楼", text(row, R.id.address));
        // The row's edit view opens an AlertDialog, and its positive button deletes the address.
        click(row.findViewById(R.id.edit));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Idle.until(() -> rows(son, R.id.address_list) == 0));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- moving assets; their records ----

    @Test
    public void couponsAndWaterCoinsMoveIntoTheSubAccount() {
        // Member 1704's first sub-account starts with 1 coupon and 5 water coins here.
        loggedIn("13900001704");
        ChildAccountDetailActivity son = firstSon(me());
        assertTrue(Idle.until(() -> "1".equals(text(son, R.id.coupon_count))));
        assertEquals("5", text(son, R.id.sb_count));
        click(son, R.id.transfer_in);
        View move = dialog();
        assertEquals("向子账号转入", text(move, R.id.title));
        tap(move, "饮用水满99减20");
        // Tapping the coupon fills the count field, with 2 here and with 1 once one coupon has
        // moved.
        assertEquals("2", text(move, R.id.input));
        type(move, R.id.input, "1");
        // 999 coins is refused with 水贝不足. The same dialog is then used with 20, taking the
        // sub-account from 5 to 25 coins and from 1 to 2 coupons.
        type(move, R.id.sb_input, "999");
        click(move.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> toast("水贝不足")));
        type(move, R.id.sb_input, "20");
        click(move.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> toast("转移成功")));
        assertTrue(Idle.until(() -> "25".equals(text(son, R.id.sb_count))));
        assertTrue(Idle.until(() -> "2".equals(text(son, R.id.coupon_count))));
        // The main account's coupons, which the next dialog offers, come back in a reply of their own.
        assertTrue(Idle.settled());

        click(son, R.id.transfer_in);
        View again = dialog();
        tap(again, "饮用水满99减20");
        assertEquals("1", text(again, R.id.input));
        MainActivity2 main = me();
        // The me page is opened after the move, so it shows the main account's counts after the
        // transfer.
        assertEquals("40", text(main, R.id.tv_sbcount));
        assertEquals("2", text(main, R.id.tv_yhqcount));
    }

    @Test
    public void subAccountRecordsShowTheMovesByTypeAndMonth() {
        // Member 1710's first sub-account holds 9 coins and moves 4 out with one coupon, leaving
        // 5.
        loggedIn("13900001710");
        ChildAccountDetailActivity son = firstSon(me());
        assertEquals("9", text(son, R.id.sb_count));
        click(son, R.id.transfer_out);
        View move = dialog();
        assertEquals("转出到主账号", text(move, R.id.title));
        tap(move, "苹果立减5元");
        type(move, R.id.sb_input, "4");
        click(move.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> "5".equals(text(son, R.id.sb_count))));

        click(son, R.id.sb_detail);
        ChildAccountSBActivity coins = next(son, ChildAccountSBActivity.class);
        // The screen loads its rows for the month and, once the kinds come, again for all months,
        // showing the reply that comes last: a kind is picked once both have come.
        assertTrue(Idle.settled());
        // One record, 转出 -4, with the month's spending shown as 支出:4.
        assertEquals(1, rows(coins, R.id.recyclerView));
        View row = ((RecyclerView) coins.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("转出", text(row, R.id.sb_type));
        assertEquals("-4", text(row, R.id.sb_nums));
        assertEquals("支出:4", text(coins, R.id.expenditure));
        click(coins, R.id.tv_title_right);
        // Filtering by 转入 leaves no rows, since the only move was out.
        tap(dialog(), "转入");
        assertTrue(Idle.until(() -> rows(coins, R.id.recyclerView) == 0));

        click(son, R.id.coupon_detail);
        ChildAccountCouponActivity coupons = next(son, ChildAccountCouponActivity.class);
        // The coupon records show the one coupon moved out, counted -1.
        assertTrue(Idle.until(() -> rows(coupons, R.id.recyclerView) == 1));
        View coupon = ((RecyclerView) coupons.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("苹果立减5元", text(coupon, R.id.name));
        assertEquals("转出", text(coupon, R.id.type));
        assertEquals("-1", text(coupon, R.id.count));
    }

    @Test
    public void aCouponAloneMovesWithTheWaterCoinFieldLeftEmpty() {
        loggedIn("13900001704");
        ChildAccountDetailActivity son = firstSon(me());
        // Reads the count rather than assuming one, because member 1704 is also used by another
        // test that moves coupons.
        int before = Integer.parseInt(text(son, R.id.coupon_count));
        click(son, R.id.transfer_in);
        View move = dialog();
        tap(move, "饮用水满99减20");
        type(move, R.id.input, "1");
        // The coin field is cleared, so only the coupon moves.
        type(move, R.id.sb_input, "");
        click(move.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> toast("转移成功")));
        // The count rises by one, from 1 to 2 when it starts at 1.
        assertTrue(Idle.until(() -> String.valueOf(before + 1).equals(text(son, R.id.coupon_count))));
        assertTrue(Idle.settled());
        // and back, so the member's assets stay as the other tests find them
        click(son, R.id.transfer_out);
        View back = dialog();
        tap(back, "饮用水满99减20");
        type(back, R.id.input, "1");
        type(back, R.id.sb_input, "");
        click(back.findViewById(R.id.comfirm));
        // The move back must bring the count back to where it started.
        assertTrue(Idle.until(() -> String.valueOf(before).equals(text(son, R.id.coupon_count))));
    }
}
