package com.taldatec.newhkhshop.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AboutAppActivity;
import com.taldatec.newhkhshop.activity.BindPhoneActivity;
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
import com.taldatec.newhkhshop.activity.ChooseLocationActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
import com.taldatec.newhkhshop.activity.UserInfoActivity;
import com.taldatec.newhkhshop.activity.VersionDialogActivity;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The account screens' main jobs, against the backend stand-in (member 13800000001 / 123456, mid 1001). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }


    /** Keeps the stand-in's member as logged in, the way the app keeps it. */
    private static void member(String mid, String tel) {
        User user = new User();
        user.setMid(mid);
        user.setTel(tel);
        user.setType("0");
        user.setNickName("张三");
        user.setSex("男");
        user.setBirthday("1990-01-01");
        BaseApplication.getInstance().setUser(user);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view and lets the main looper run, so ButterKnife's click debounce is released. */
    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static int rows(android.app.Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    private static void changePass(String oldPass, String newPass) {
        ChangeLoginPassActivity screen = open(ChangeLoginPassActivity.class);
        type(screen, R.id.old_pass, oldPass);
        type(screen, R.id.new_pass, newPass);
        type(screen, R.id.new_pass_again, newPass);
        click(screen, R.id.comfirm);
        assertTrue(Idle.until(screen::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    private LoginActivity logIn(String tel, String pass) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(pass);
        click(login, R.id.login);
        return login;
    }

    // ---- log in ----

    @Test
    public void loginKeepsTheMemberAndCloses() {
        final LoginActivity login = logIn("13800000001", "123456");
        assertTrue(Idle.until(login::isFinishing));
        assertEquals("1001", UserManager.getInstance().readUser().getMid());
        assertEquals("13800000001", UserManager.getInstance().readUser().getTel());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() {
        final LoginActivity login = logIn("13800000001", "wrong");
        assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().checkLogin());
    }

    // ---- new version ----

    private VersionDialogActivity versionDialog(String force) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionDialogActivity.class);
        intent.putExtra("content", "1. 首页改版");
        intent.putExtra("url", "http://backend.example/download/shop.apk");
        intent.putExtra("force", force);
        intent.putExtra("version", 2);
        return Robolectric.buildActivity(VersionDialogActivity.class, intent).setup().get();
    }

    @Test
    public void versionDialogShowsTheNotesAndDownloadOpensTheUrl() {
        VersionDialogActivity dialog = versionDialog("0");
        assertEquals("发现新版本 V2", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1. 首页改版", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog, R.id.tv_download);
        Intent opened = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://backend.example/download/shop.apk"), opened.getData());
    }

    @Test
    public void forcedVersionCannotBeClosed() {
        VersionDialogActivity dialog = versionDialog("1");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
    }

    // ---- settings, profile, account security ----

    @Test
    public void logOutClearsTheMember() {
        member("1001", "13800000001");
        AboutAppActivity about = open(AboutAppActivity.class);
        assertEquals(3, rows(about, R.id.recyclerView));
        click(about, R.id.tv_logout);
        assertFalse(UserManager.getInstance().checkLogin());
        assertTrue(about.isFinishing());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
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

    @Test
    public void payPassSaysNotOpen() {
        member("1001", "13800000001");
        assertEquals("暂未开放", text(open(ChangePayPassActivity.class), R.id.tv_tip));
    }

    @Test
    public void userInfoShowsTheMemberAndOpensSex() {
        member("1001", "13800000001");
        UserInfoActivity info = open(UserInfoActivity.class);
        assertEquals("张三", text(info, R.id.tv_nick));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("1990-01-01", text(info, R.id.tv_birthday));
        click(info, R.id.ll_sex);
        assertEquals(ChangeSexActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePhoneChecksTheOldPhonesCodeThenAsksForTheNewOne() {
        member("1001", "13800000001");
        ChangePhoneActivity screen = open(ChangePhoneActivity.class);
        assertEquals("13800000001", text(screen, R.id.phone));
        type(screen, R.id.et_code, "abcd");
        click(screen, R.id.send_code);
        assertTrue(Idle.until(() -> toast("验证码已发送")));
        type(screen, R.id.code, "000001");
        click(screen, R.id.next);
        assertTrue(Idle.until(screen::isFinishing));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangePhoneBindNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("oldphone"));
        assertEquals("000001", next.getStringExtra("oldcode"));
    }

    @Test
    public void bindPhoneBindsTheNewPhone() {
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

    // ---- messages ----

    @Test
    public void messageListShowsTheStandInsMessages() {
        member("1001", "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MassageDetActivity.class);
        intent.putExtra("type", 0);
        MassageDetActivity screen = open(MassageDetActivity.class, intent);
        assertTrue(Idle.until(() -> rows(screen, R.id.recyclerView) > 0));
        assertEquals("通知消息", text(screen, R.id.tv_title));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
    }

    // ---- addresses ----

    @Test
    public void chooseLocationSearchFindsNothingWithTheStandIn() {
        ChooseLocationActivity screen = open(ChooseLocationActivity.class);
        type(screen, R.id.et_search, "大厦");
        click(screen, R.id.tv_search);
        assertEquals("未找到相关地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen, R.id.rv_suggest));
    }

    // ---- sub-accounts ----

    @Test
    public void childAccountListsTheSubAccountsAndOpensOne() {
        member("1001", "13800000001");
        ChildAccountActivity screen = open(ChildAccountActivity.class);
        assertTrue(Idle.until(() -> rows(screen, R.id.recyclerView) == 1));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("zhangsan01", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChildAccountDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("mid"));
    }

    @Test
    public void childAccountCouponShowsTheMonthsRecords() {
        member("1001", "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildAccountCouponActivity.class);
        intent.putExtra("smid", "1002");
        ChildAccountCouponActivity screen = open(ChildAccountCouponActivity.class, intent);
        assertTrue(Idle.until(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, rows(screen, R.id.recyclerView));
    }

    @Test
    public void childAccountNewAddressAddsTheAddress() {
        member("1001", "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildAccountNewAddressActivity.class);
        intent.putExtra("smid", "1002");
        ChildAccountNewAddressActivity screen = open(ChildAccountNewAddressActivity.class, intent);
        click(screen, R.id.useraddress);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseLocationActivity.class.getName(), pick.getComponent().getClassName());
        Intent place = new Intent();
        place.putExtra("address", "科技园路1号");
        place.putExtra("location", "113.95,22.54");
        place.putExtra("province", "广东省");
        place.putExtra("city", "深圳市");
        place.putExtra("district", "南山区");
        place.putExtra("name", "科技大厦");
        shadowOf(screen).receiveResult(pick, 200, place);
        assertEquals("科技大厦", text(screen, R.id.useraddress));
        type(screen, R.id.username, "李四");
        type(screen, R.id.userphone, "13900000000");
        type(screen, R.id.place_detail, "3楼");
        click(screen, R.id.comfirm);
        assertTrue(Idle.until(screen::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}
