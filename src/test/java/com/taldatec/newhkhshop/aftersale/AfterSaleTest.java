/*
 * Tests the after-sale flow under Robolectric: choosing goods from the me page, applying for a
 * return or exchange, uploading a photo to the Backend's OSS bucket, and reading the requests
 * back. Each test starts the Backend and clears the toasts and FileProvider's cached roots in
 * startBackend. Screens are driven through static helpers that click and then let the main looper
 * settle. Results are then checked twice: on screen, and by calling the same API directly and
 * parsing the msg JSON it returns. ReviewsTest reuses these helpers.
 */
package com.taldatec.newhkhshop.aftersale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.library.net.RxUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.OrderAfterSaleActivity;
import com.taldatec.newhkhshop.activity.OrderAfterSaleDetailActivity;
import com.taldatec.newhkhshop.activity.OrderApplyAfterSaleActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.User;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** After-sale from the me page, against the backend stand-in and its OSS bucket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AfterSaleTest {

    /**
     * JUnit runs this before each test, so every test gets a fresh Backend, no toast left over
     * from the last test, and FileProvider roots built from its own cache folder.
     */
    @Before
    public void startBackend() {
        Backend.start();
        ShadowToast.reset();
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps the folders it serves from its first use in a static cache, while each
     * test has a cache folder of its own; a phone's process has one.
     */
    static void forgetFileProviderRoots() {
        try {
            // The static sCache field is read by reflection, since FileProvider offers no call to
            // clear it; any reflection failure is rethrown as an AssertionError so the test fails
            // at once.
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void logIn(String mid) {
        // The member is built from JSON: mid as given, tel as a fixed prefix with mid appended,
        // and type 0.
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"" + mid + "\",\"tel\":\"1390000" + mid + "\",\"type\":\"0\"}", User.class));
    }

    static void click(View v) {
        // Every click is followed by Idle.settled, so callers can read the screen right away
        // unless a network reply is still pending.
        v.performClick();
        Idle.settled();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean toast(String text) {
        // Checks the latest toast once without waiting, so callers wrap it in Idle.until whenever
        // the toast follows a request.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Opens the me page from the launcher and taps one of its entries; returns the screen it starts. */
    static Intent fromMePage(int entry) {
        // The launcher is built fresh; tapping layout_user brings up the me page, whose entry then
        // starts the screen returned here, or null if it starts none.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main.findViewById(R.id.layout_user));
        click(main.findViewById(entry));
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list on the pager's page i, once it shows n rows. */
    static RecyclerView page(ViewPager pager, int i, int n) {
        // A one-element array lets the polling lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Idle.until(() -> {
            View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            list[0] = v == null ? null : (RecyclerView) v.findViewById(R.id.recyclerView);
            // Both the adapter count and the laid-out child count must equal n, so the rows are
            // bound before callers read their children.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == n && list[0].getChildCount() == n;
        }));
        return list[0];
    }

    /** Taps the screen's tab i; returns its pager. */
    static ViewPager tab(Activity screen, int i) {
        click(((ViewGroup) screen.findViewById(R.id.tablayout)).getChildAt(i));
        return screen.findViewById(R.id.viewpager);
    }

    /** The next screen started for a result (plain starts, whose request code is -1, skipped). */
    static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        ShadowActivity.IntentForResult next;
        do {
            // Plain starts are dequeued and dropped; only a start with a real request code is
            // returned.
            next = shadowOf(screen).getNextStartedActivityForResult();
        } while (next.requestCode == -1);
        return next;
    }

    /** Opens the reason panel, again while the reasons are still on their way; returns its rows. */
    static ViewGroup reasons(Activity screen, int n) {
        ViewGroup rows = screen.findViewById(R.id.reason_layout);
        assertTrue(Idle.until(() -> {
            // The panel is tapped again on each poll because it may open before the reasons have
            // loaded and show no rows.
            click(screen.findViewById(R.id.reason_type_layout));
            return rows.getChildCount() == n;
        }));
        return rows;
    }

    static View row(RecyclerView list, String name) {
        // Only laid-out children are searched, by goods_name; a missing name fails with an
        // AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.goods_name);
            if (t.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the photo tile, picks "从相册选择" and hands in the image as the gallery returns it. */
    static void pickFromGallery(Activity screen, RecyclerView photos, byte[] image) {
        // The last tile is the add tile, and item 1 of its dialog is the gallery entry; idling the
        // looper lets the chooser start.
        click(photos.getChildAt(photos.getChildCount() - 1));
        android.support.v7.app.AlertDialog choice = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = startedForResult(screen);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The image length is put in the content URI so images of different sizes get distinct
        // URIs, and the resolver serves the bytes from that URI.
        Uri uri = Uri.parse("content://media/external/images/media/" + image.length);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Copies the stream a byte at a time until read returns -1; try-with-resources closes
            // it even on failure.
            for (int c; (c = in.read()) != -1; ) b.write(c);
            return b.toByteArray();
        }
    }

    /** The member's after-sale requests, newest first, as the stand-in now has them. */
    static JsonObject record(String mid, int i) {
        // Calls the API the records tab uses and parses its msg, whose dt array lists the
        // requests; i selects one of them.
        String msg = RxUtils.transationModelToBase(Api.orderApi().GetOrderProductList("GetOrderProductList", mid, "1", "1", "1").blockingFirst()).getMsg();
        return new JsonParser().parse(msg).getAsJsonObject().getAsJsonArray("dt").get(i).getAsJsonObject();
    }

    @Test
    public void returnOfACompletedOrdersGoodsWithAPhotoUploadedToOss() throws Exception {
        logIn("1501");
        OrderAfterSaleActivity afterSale = Robolectric.buildActivity(OrderAfterSaleActivity.class, fromMePage(R.id.dth_layout)).setup().get();
        ViewPager pager = afterSale.findViewById(R.id.viewpager);
        // The first tab must show three goods before the bottled water row can be found and
        // tapped.
        RecyclerView goods = page(pager, 0, 3);
        click(row(goods, "崂山矿泉水 550ml").findViewById(R.id.comfirm));
        Intent apply = shadowOf(afterSale).getNextStartedActivity();
        // The apply screen is started with the order id and product id of the tapped row.
        assertEquals("15001", apply.getStringExtra("oid"));
        assertEquals("100101", apply.getStringExtra("pid"));

        OrderApplyAfterSaleActivity screen = Robolectric.buildActivity(OrderApplyAfterSaleActivity.class, apply).setup().get();
        // Polled because the amounts fill in only after the goods arrive.
        assertTrue(Idle.until(() -> text(screen, R.id.return_money).equals("¥70.00")));
        assertEquals("会员1501", text(screen, R.id.name));
        assertEquals("山东省青岛市市南区香港中路1号", text(screen, R.id.address));
        assertEquals("-¥2.00", text(screen, R.id.detain_jf_money));
        // the buyer's own reason costs the freight; one piece of two halves the price and the points
        ViewGroup reasons = reasons(screen, 3);
        click(reasons.getChildAt(2));
        // Worked example: the goods are 72 with 2 points taken off, giving 70; this reason also
        // takes 6 of freight, giving 72 - 2 - 6 = 64. At one piece of two: 36 - 1 - 6 = 29.
        assertTrue(Idle.until(() -> text(screen, R.id.return_money).equals("¥64.00")));
        assertEquals("-¥6.00", text(screen, R.id.detain_post_money));
        RecyclerView lines = screen.findViewById(R.id.recyclerView);
        click(lines.getChildAt(0).findViewById(R.id.text_jian));
        assertTrue(Idle.until(() -> text(screen, R.id.return_money).equals("¥29.00")));

        byte[] photo = "a photo of the bottles".getBytes("UTF-8");
        RecyclerView photos = screen.findViewById(R.id.photo_list);
        pickFromGallery(screen, photos, photo);
        // One picked photo plus the add tile makes two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        // a tap on the picked photo opens it
        shadowOf(screen).clearNextStartedActivities();
        click(photos.getChildAt(0));
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        // through the app's file provider, which a viewer outside the app can read
        assertEquals("content", preview.getData().getScheme());
        // The bytes read through the content URI equal the picked image, so the preview serves the
        // stored copy.
        assertArrayEquals(photo, screen.getContentResolver().openInputStream(preview.getData()).readAllBytes());
        click(screen.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> toast("退货申请已提交，请等待审核")));
        assertTrue(screen.isFinishing());

        JsonObject made = record("1501", 0);
        assertEquals("100101", made.get("pid").getAsString());
        assertEquals(1, made.get("nums").getAsInt());
        // The stored request has one piece at 29.00, the amount the screen showed, and its image
        // URL reads back the uploaded bytes.
        assertEquals("29.00", made.get("totalMoney").getAsString());
        String url = made.getAsJsonArray("imgs").get(0).getAsString();
        assertTrue(url, url.startsWith("http://h96198.oss-cn-beijing.aliyuncs.com/ERP/ORDER/"));
        assertArrayEquals(photo, get(url));
        // the goods under an after-sale leave the list
        page(Robolectric.buildActivity(OrderAfterSaleActivity.class).setup().get().findViewById(R.id.viewpager), 0, 2);
    }

    @Test
    public void exchangeAndTheChecksOfTheApplyScreen() {
        logIn("1504");
        // The apply screen is opened straight from an intent with order 15006 and product 210101,
        // skipping the list.
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), OrderApplyAfterSaleActivity.class)
                .putExtra("oid", "15006").putExtra("pid", "210101");
        OrderApplyAfterSaleActivity screen = Robolectric.buildActivity(OrderApplyAfterSaleActivity.class, apply).setup().get();
        assertTrue(Idle.until(() -> text(screen, R.id.return_money).equals("¥267.00")));
        click(screen.findViewById(R.id.comfirm));
        // With no reason chosen, confirm only warns.
        assertTrue(toast("请选择售后原因"));
        // more pieces than were bought: the stand-in refuses, the screen shows it and reloads
        RecyclerView lines = screen.findViewById(R.id.recyclerView);
        click(lines.getChildAt(0).findViewById(R.id.text_jia));
        // The toast text states that three pieces were bought, the number the exchange below
        // keeps.
        assertTrue(Idle.until(() -> toast("申请数量不能超过购买数量3件")));

        click(screen.findViewById(R.id.service_type_layout));
        click(screen.findViewById(R.id.apply_exchange));
        // Choosing an exchange brings the refund to zero and relabels the service type.
        assertTrue(Idle.until(() -> text(screen, R.id.return_money).equals("¥0.00")));
        assertEquals("申请换货", text(screen, R.id.apply_current));
        ViewGroup reasons = reasons(screen, 3);
        assertEquals("规格发错了", ((TextView) reasons.getChildAt(1)).getText().toString());
        click(reasons.getChildAt(1));
        // Idling the main looper lets the chosen reason settle before confirm reads it.
        shadowOf(Looper.getMainLooper()).idle();
        click(screen.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> toast("换货申请已提交，请等待审核")));
        JsonObject made = record("1504", 0);
        // The record's type 1 and contents hold the exchange and the reason; nums 3 is the
        // quantity left on the line.
        assertEquals(1, made.get("type").getAsInt());
        assertEquals("规格发错了", made.get("contents").getAsString());
        assertEquals(3, made.get("nums").getAsInt());
    }

    @Test
    public void recordsListTheRequestsAndOneOpensItsDetail() {
        logIn("1503");
        // the buyer's own reason on an order that kept no freight: none is taken off
        Api.orderApi().RetrunOrder("RetrunOrder", "1", "15005", "不想要了", "100102", "550ml*12瓶", "1", "1503",
                null, null, null, null, null, "3").blockingFirst();
        // Both requests are made through the API before the screen opens, so the records tab reads
        // them on first load; the exchange, made later, lists first.
        Api.orderApi().HuanOrder("HuanOrder", "1503", "1", "15005", "300102", "85mm", "1", "商品破损", null, null, null, "11").blockingFirst();
        OrderAfterSaleActivity afterSale = Robolectric.buildActivity(OrderAfterSaleActivity.class, fromMePage(R.id.dth_layout)).setup().get();
        // tab(…,1) switches the pager, and page then waits on its second page for two records.
        RecyclerView records = page(tab(afterSale, 1), 1, 2);
        assertEquals("换货审核中", ((TextView) records.getChildAt(0).findViewById(R.id.info)).getText().toString());
        assertEquals("退货审核中", ((TextView) records.getChildAt(1).findViewById(R.id.info)).getText().toString());
        // Tapping the second record, the return, starts the detail screen, whose intent is then
        // taken from the list.
        click(records.getChildAt(1));
        Intent detail = shadowOf(afterSale).getNextStartedActivity();

        OrderAfterSaleDetailActivity screen = Robolectric.buildActivity(OrderAfterSaleDetailActivity.class, detail).setup().get();
        assertTrue(Idle.until(() -> text(screen, R.id.goods_name).equals("崂山矿泉水 550ml")));
        assertEquals("退货审核中", text(screen, R.id.status));
        assertEquals("服务类型: 商品退货", text(screen, R.id.service_type));
        assertEquals("申请理由: 不想要了", text(screen, R.id.apply_reason));
        // The detail shows the refund and the refund route for the return made above.
        assertEquals("¥19.50", text(screen, R.id.return_money));
        assertEquals("退回至微信", text(screen, R.id.payway));
    }
}
