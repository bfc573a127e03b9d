/*
 * Checks MainActivity2 as a whole: its bottom tabs and login gating, the cart badge, and the tab
 * chosen by a new intent's "type". It also covers the home page's tiles, search and adverts, the
 * version check from AboutAppActivity, and the scan icon. home builds the launcher and waits for a
 * goods name, so each test starts on a filled home page. scan takes the scanner screen's part: it
 * checks that SweepCodeActivity was started for a result, and feeds back an OK result with an
 * optional SCAN_RESULT extra. It then returns the next intent started, waiting up to 3 s.
 */
package com.taldatec.newhkhshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.vip.ComfrimCardInfoActivity;
import com.taldatec.newhkhshop.activity.AboutAppActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MainActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.SearchActivity;
import com.taldatec.newhkhshop.activity.SweepCodeActivity;
import com.taldatec.newhkhshop.activity.VersionDialogActivity;
import com.taldatec.newhkhshop.activity.WaterActivity;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shell from the launcher MainActivity2: tabs, the home page's parts, the version check, scanning. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class ShellTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    private static MainActivity2 home() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Waiting on the goods name means the home requests have answered, so callers can tap
        // parts of the page at once.
        assertTrue(Ui.shows(main, "鲁花花生油 5L"));
        return main;
    }

    @Test
    public void tabsTakeTheStandInsNamesAndColoursAndTheCartAndCouponTabsAskALoggedOutUserToLogIn() {
        MainActivity2 main = home();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Ui.tap(main.findViewById(R.id.layout_user));
        // The user tab is pager item 3 and needs no login.
        assertEquals(3, pager.getCurrentItem());
        // The second tab's label 领券 and the colours come from the tab data: #1E88E5 marks the
        // selected user tab and #666666 the unselected home tab.
        assertEquals("领券", ((TextView) main.findViewById(R.id.tv_fenlei)).getText().toString());
        assertEquals(Color.parseColor("#1E88E5"), ((TextView) main.findViewById(R.id.tv_user)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        for (int tab : new int[]{R.id.layout_car, R.id.layout_fenlei}) {
            // Logged out, the cart and coupon tabs each start LoginActivity and leave the pager on
            // item 3, the tab selected before.
            Ui.tap(main.findViewById(tab));
            assertEquals(LoginActivity.class.getName(), Ui.next(main).getComponent().getClassName());
            assertEquals(3, pager.getCurrentItem());
        }
    }

    @Test
    public void aMembersCartBadgeCountsTheCartLinesAndTheTypeOfANewIntentPicksTheTab() {
        Ui.logIn("13900001102");
        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        final TextView badge = c.get().findViewById(R.id.tv_count);
        // This member's cart holds two lines, so the badge must show 2 and be visible; both are
        // polled because the count arrives after start.
        assertTrue(Idle.until(() -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString())));
        ViewPager pager = c.get().findViewById(R.id.viewpager);
        String[] types = {"1", "4", "2"};
        // Read pairwise by index: type 1 gives pager item 2, type 4 gives item 3 and type 2 gives
        // item 0.
        int[] tabs = {2, 3, 0};
        for (int i = 0; i < types.length; i++) {
            c.newIntent(new Intent().putExtra("type", types[i]));
            // newIntent calls onNewIntent on the running activity; 100 ms lets any posted tab
            // switch happen before the pager is read.
            Idle.forMs(100);
            assertEquals(tabs[i], pager.getCurrentItem());
        }
    }

    @Test
    public void homePartsLeadToTheirScreensAndAdvert284OpensThePartnersPageForAMember() {
        MainActivity2 main = home();
        Ui.tap(main.findViewById(R.id.center));
        assertEquals(WaterActivity.class.getName(), Ui.next(main).getComponent().getClassName());

        // Tapping the goods name opens its detail with pid 200101 and class 2001.
        Ui.tapText(main, "鲁花花生油 5L");
        Intent goods = Ui.next(main);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("200101", goods.getStringExtra("pid"));
        assertEquals("2001", goods.getStringExtra("cid"));

        // The second content view in the list belongs to a tile; the loop climbs to its nearest
        // clickable ancestor, and for a guest that tile leads to login.
        View tile = Ui.withId(main.findViewById(R.id.content_recycler), R.id.content).get(1);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        Ui.tap(tile);
        assertEquals(LoginActivity.class.getName(), Ui.next(main).getComponent().getClassName());

        final TextView search = main.findViewById(R.id.tv_home_search);
        // The search box's text arrives later and is then passed on as searchname.
        assertTrue(Idle.until(() -> "崂山矿泉水".equals(search.getText().toString())));
        Ui.tap(search);
        Intent searching = Ui.next(main);
        assertEquals(SearchActivity.class.getName(), searching.getComponent().getClassName());
        assertEquals("崂山矿泉水", searching.getStringExtra("searchname"));

        // Site 3's first advert is 284: for a member it asks the partner host for its page.
        Ui.logIn("13900001101");
        // City 3 is set before the build, so the new screen loads that site's adverts.
        BaseApplication.getInstance().setCityid("3");
        final MainActivity2 member = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Waits until the list has bound an advertising_1 view, then taps the first one.
        assertTrue(Idle.until(() -> !Ui.withId(member.findViewById(R.id.content_recycler), R.id.advertising_1).isEmpty()));
        Ui.tap(Ui.withId(member.findViewById(R.id.content_recycler), R.id.advertising_1).get(0));
        final Intent[] partner = new Intent[1];
        // Each poll takes the next started intent, until one is for SbWebActivity, because the
        // page address comes from a further request.
        assertTrue(Idle.until(() -> (partner[0] = Ui.next(member)) != null
                && SbWebActivity.class.getName().equals(partner[0].getComponent().getClassName())));
        // Only the start of the address is compared: the partner page with the member's phone; on
        // failure the message is the address itself.
        assertTrue(partner[0].getStringExtra("activityid"), partner[0].getStringExtra("activityid")
                .startsWith("http://partner.example/h5/index.html?phone=13900001101"));
    }

    @Test
    public void theManualVersionCheckSaysItIsTheLatestAndANewerVersionOpensTheDialog() {
        MainActivity2 main = home();
        Ui.tap(main.findViewById(R.id.layout_user));
        Ui.tap(main.findViewById(R.id.ll_setting));
        Intent about = Ui.next(main);
        assertEquals(AboutAppActivity.class.getName(), about.getComponent().getClassName());
        // The settings screen is built from the very intent the me page started.
        AboutAppActivity settings = Robolectric.buildActivity(AboutAppActivity.class, about).setup().get();
        Ui.tap(settings.findViewById(R.id.ll_check_version));
        // With the installed build not older than the server's, the check ends in a toast.
        assertTrue(Idle.until(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast())));

        // An older build installed: the stand-in's version 1 is newer.
        PackageInfo installed = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // A versionCode of 0 makes the server's version 1 newer, so the next check starts
        // VersionDialogActivity with version 1 and force "0".
        installed.versionCode = 0;
        Ui.tap(settings.findViewById(R.id.ll_check_version));
        final Intent[] dialog = new Intent[1];
        assertTrue(Idle.until(() -> (dialog[0] = Ui.next(settings)) != null));
        assertEquals(VersionDialogActivity.class.getName(), dialog[0].getComponent().getClassName());
        assertEquals(1, dialog[0].getIntExtra("version", 0));
        assertEquals("0", dialog[0].getStringExtra("force"));
        VersionDialogActivity shown = Robolectric.buildActivity(VersionDialogActivity.class, dialog[0]).setup().get();
        // Built from that intent, the dialog shows V1 in its title and the notes with their line
        // break.
        assertTrue(Ui.texts(Ui.root(shown)).contains("发现新版本 V1"));
        assertTrue(Ui.texts(Ui.root(shown)).contains("1. 首页改版\n2. 修复已知问题"));
    }

    /** Taps the scan icon and hands back what the scanner screen returns (null: no extras). */
    private static Intent scan(Activity main, String code) {
        Ui.tap(main.findViewById(R.id.iv_home_capture));
        // The request is kept so the result below can be matched to it.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SweepCodeActivity.class.getName(), started.intent.getComponent().getClassName());
        // Ui.next is called once for the scanner's own intent, so the intent read at the end is
        // the one that follows the result.
        Ui.next(main);
        Intent result = new Intent();
        // A null code leaves the result without SCAN_RESULT.
        if (code != null) result.putExtra("SCAN_RESULT", code);
        // Delivers RESULT_OK to onActivityResult, as if the scanner had returned.
        Shadows.shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        final Intent[] next = new Intent[1];
        // Some codes lead only to a toast or a dialog, so the wait is not asserted and null comes
        // back after 3000 ms.
        Idle.until(() -> (next[0] = Ui.next(main)) != null, 3000);
        return next[0];
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void aScannedCardGoesToTheCardScreensAnHkhscCodeToItsPageAndBadCodesGetTheirMessages() {
        Ui.logIn("13900001101");
        // Camera and storage permissions are granted up front, for the scan icon to go on to the
        // scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity2 main = home();

        // A water card's QR text, scanned by a member with no card of its own: the card's confirm screen.
        Intent card = scan(main, "HKHCARD-W1890-2286");
        assertEquals(ComfrimCardInfoActivity.class.getName(), card.getComponent().getClassName());
        // The scanned text is passed on unchanged as cardId.
        assertEquals("HKHCARD-W1890-2286", card.getStringExtra("cardId"));
        // the older host's home page scans the same way
        MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Ui.shows(older, "推荐"));
        // The tab host's scan leads to the same confirm screen.
        assertEquals(ComfrimCardInfoActivity.class.getName(), scan(older, "HKHCARD-W1890-2286").getComponent().getClassName());

        String code = "http://backend.example/SHOP/activity/hkhsc.html?id=7";
        Intent page = scan(main, code);
        assertEquals(SbWebActivity.class.getName(), page.getComponent().getClassName());
        // The member's id and the site id are appended as mid and siteid before the page opens.
        assertEquals(code + "&mid=1101&siteid=1", page.getStringExtra("activityid"));

        // An order code goes on to the checkout's order: this member has no default address yet.
        scan(main, "{\"type\":1,\"pids\":\"100101\",\"urls\":\"\",\"nums\":\"1\",\"uid\":\"1\"}");
        // The checkout answers with a dialog rather than a screen, so its texts are read from the
        // dialog window's decor view.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您当前没有默认地址,请设置默认地址")));

        // Each row pairs a code with the toast it must bring: no SCAN_RESULT at all, an empty code
        // and plain text.
        String[][] bad = {{null, "不正确的二维码"}, {"", "内容不存在1"}, {"水站活动", "内容不存在3"}};
        for (String[] b : bad) {
            // Clearing the toast record before each scan keeps the previous row's toast from
            // matching this row.
            ShadowToast.reset();
            scan(main, b[0]);
            final String message = b[1];
            assertTrue(message, Idle.until(() -> message.equals(ShadowToast.getTextOfLatestToast())));
        }
    }
}
