/*
 * Tests the reviews screens under Robolectric, reached from the me page: writing a review with a
 * camera photo, viewing one's reviews with a follow-up, and deleting an entry. The flow reuses
 * AfterSaleTest's static helpers for login, clicks, paged lists and fetching uploads. Each test
 * starts with a fresh Backend, cleared toasts and cleared FileProvider roots. Results are then
 * confirmed through the same APIs the app calls, whose replies carry JSON in msg.
 */
package com.taldatec.newhkhshop.aftersale;

import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.click;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.fromMePage;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.get;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.logIn;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.page;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.row;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.text;
import static com.taldatec.newhkhshop.aftersale.AfterSaleTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.library.net.RxUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.EvaluateActivity;
import com.taldatec.newhkhshop.activity.EvaluateAgainActivity;
import com.taldatec.newhkhshop.activity.LookEvaluateActivity;
import com.taldatec.newhkhshop.activity.OrderEvaluateActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.utils.StringUtils;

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

import java.io.File;
import java.nio.file.Files;

/** Reviews from the me page, against the backend stand-in and its OSS bucket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReviewsTest {

    /**
     * Same setup as AfterSaleTest's, run before each test so nothing carries over between tests.
     */
    @Before
    public void startBackend() {
        Backend.start();
        ShadowToast.reset();
        AfterSaleTest.forgetFileProviderRoots();
    }

    /** The reviews of a goods as the goods detail reads them (getassess, type 3 = with photos). */
    static JsonArray reviewsWithPhotos(String cid) {
        // The reply is a JSON array of reviews; each one's contents is base64 and is decoded by
        // the caller.
        String msg = RxUtils.transationModelToBase(Api.storeGoodsApi().getassess("getassess", cid, "3", "1").blockingFirst()).getMsg();
        return new JsonParser().parse(msg).getAsJsonArray();
    }

    @Test
    public void waitingGoodsGetAReviewWithACameraPhotoAndItsPoints() throws Exception {
        logIn("1502");
        OrderEvaluateActivity reviews = Robolectric.buildActivity(OrderEvaluateActivity.class, fromMePage(R.id.dpj_layout)).setup().get();
        // The waiting tab must show two goods before the apple row is read.
        RecyclerView waiting = page((ViewPager) reviews.findViewById(R.id.viewpager), 0, 2);
        assertEquals("85mm", ((TextView) row(waiting, "烟台红富士苹果 5斤").findViewById(R.id.specification)).getText().toString());
        click(row(waiting, "烟台红富士苹果 5斤").findViewById(R.id.evaluate));
        Intent write = shadowOf(reviews).getNextStartedActivity();
        // The review screen gets the order id and product id of the tapped row.
        assertEquals("15003", write.getStringExtra("orderid"));
        assertEquals("300102", write.getStringExtra("pid"));

        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class, write).setup().get();
        // Polled because the points line fills in only once the order details load.
        assertTrue(Idle.until(() -> text(screen, R.id.get_jf_count).equals("本次评价将获得20积分")));
        assertEquals("王师傅", text(screen, R.id.username));
        assertEquals("2026/03/03 10:05:00", text(screen, R.id.arrive_time));
        assertEquals("65分钟", text(screen, R.id.estimate_arrive_time));
        click(screen.findViewById(R.id.btnSubmit));
        // Submitting with no text only warns, so nothing is uploaded yet.
        assertTrue(toast("请填写评价内容"));

        ((EditText) screen.findViewById(R.id.evaluate_content)).setText("很甜，很新鲜");
        // A bare ACTION_UP at x 77 sets the bar; the asserted score is 4.0, which later comes back
        // as the stored score of 4.
        screen.findViewById(R.id.ratingbar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 77f, 5f, 0));
        assertEquals("4.0", text(screen, R.id.star_score));
        RecyclerView tags = screen.findViewById(R.id.level_list);
        assertEquals(6, tags.getAdapter().getItemCount());
        // Tag 2 is picked from six; the stored mark below shows which one.
        click(tags.getChildAt(2));
        RecyclerView levels = screen.findViewById(R.id.choose_list);
        click(levels.getChildAt(3).findViewById(R.id.manyi));
        // Two of the level rows get a choice; the row with none stays as an empty string in the
        // stored review.
        click(levels.getChildAt(1).findViewById(R.id.yiban));
        // the photo comes from the device's camera app
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // The camera activity and its capture filter are registered so the capture intent resolves
        // to an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        RecyclerView photos = screen.findViewById(R.id.photo_list);
        click(photos.getChildAt(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Plain starts are skipped until the capture request, which must be ACTION_IMAGE_CAPTURE.
        ShadowActivity.IntentForResult shot = AfterSaleTest.startedForResult(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        // One photo plus the add tile makes two items.
        assertEquals(2, photos.getAdapter().getItemCount());
        // a tap on the photo opens it
        shadowOf(screen).clearNextStartedActivities();
        click(photos.getChildAt(0));
        // The saved file is listed so its name can be matched with the last segment of the preview
        // URI.
        File[] taken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture").listFiles();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("content", preview.getData().getScheme());
        assertEquals(taken[0].getName(), preview.getData().getLastPathSegment());
        click(screen.findViewById(R.id.btnSubmit));
        assertTrue(Idle.until(() -> toast("评价成功，获得20积分")));
        assertTrue(screen.isFinishing());

        // the review shows in the goods detail, with the uploaded photo; the member has the points
        JsonObject shown = null;
        for (JsonElement e : reviewsWithPhotos("3001")) {
            // Contents come back as base64, so each is decoded and the review with the typed text
            // is kept.
            if (StringUtils.base64ToStr(e.getAsJsonObject().get("contents").getAsString()).equals("很甜，很新鲜")) shown = e.getAsJsonObject();
        }
        assertNotNull(shown);
        assertEquals(4, shown.get("score").getAsInt());
        assertEquals("新鲜", shown.get("mark").getAsString());
        String url = shown.getAsJsonArray("msg1").get(0).getAsJsonObject().get("img").getAsString();
        // The uploaded photo must read back byte for byte as the file saved in the cache.
        assertArrayEquals(Files.readAllBytes(taken[0].toPath()), get(url));
        String mine = RxUtils.transationModelToBase(Api.orderApi().GetAssessInfo("GetAssessInfo", "1", "15003", "300102", "1502").blockingFirst()).getMsg();
        JsonObject stored = new JsonParser().parse(mine).getAsJsonObject();
        // The stored review keeps the two levels chosen above.
        assertEquals("满意", stored.get("service").getAsString());
        assertEquals("一般", stored.get("sudu").getAsString());
        assertEquals("", stored.get("weisheng").getAsString());
        String me = RxUtils.transationModelToBase(Api.userApi().GetMyInfo("GetMyInfo", "1502", "1").blockingFirst()).getMsg();
        // Member 1502's points read back as 120.
        assertEquals("120", new JsonParser().parse(me).getAsJsonArray().get(0).getAsJsonObject().get("jfcn").getAsString());
        // it has left the waiting list for the reviewed one
        RecyclerView done = page(AfterSaleTest.tab(Robolectric.buildActivity(OrderEvaluateActivity.class).setup().get(), 1), 1, 1);
        assertEquals("烟台红富士苹果 5斤", ((TextView) done.getChildAt(0).findViewById(R.id.goods_name)).getText().toString());
    }

    @Test
    public void myReviewsOpenOneAndTakeAFollowUp() {
        logIn("1505");
        OrderEvaluateActivity reviews = Robolectric.buildActivity(OrderEvaluateActivity.class, fromMePage(R.id.dpj_layout)).setup().get();
        // My-reviews tab: two reviewed goods, and only the apple row can still take a follow-up.
        RecyclerView mine = page(AfterSaleTest.tab(reviews, 1), 1, 2);
        View apple = row(mine, "烟台红富士苹果 5斤");
        assertEquals(View.GONE, row(mine, "五常大米 10kg").findViewById(R.id.again_evaluate).getVisibility());
        assertEquals(View.VISIBLE, apple.findViewById(R.id.again_evaluate).getVisibility());

        click(apple.findViewById(R.id.look_evaluate));
        LookEvaluateActivity look = Robolectric.buildActivity(LookEvaluateActivity.class, shadowOf(reviews).getNextStartedActivity()).setup().get();
        assertTrue(Idle.until(() -> text(look, R.id.evaluate_content).equals("苹果很甜，个头均匀。")));
        // The viewing screen shows the score as 4, without the decimal the writing screen used.
        assertEquals("4", text(look, R.id.star_score));
        assertEquals("2026-03-04 10:05", text(look, R.id.arrive_time));
        assertEquals(2, ((RecyclerView) look.findViewById(R.id.level_list)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) look.findViewById(R.id.photo_list)).getAdapter().getItemCount());
        // Tapping the single photo opens its URL with ACTION_VIEW.
        click(((RecyclerView) look.findViewById(R.id.photo_list)).getChildAt(0));
        Intent photo = shadowOf(look).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        assertEquals("http://backend.example/img/assess_1551.png", photo.getDataString());
        assertEquals("本次评价获得20积分", text(look, R.id.get_jf_count));

        click(apple.findViewById(R.id.again_evaluate));
        Intent again = shadowOf(reviews).getNextStartedActivity();
        // The follow-up screen is given the review id in the id extra.
        assertEquals("1551", again.getStringExtra("id"));
        EvaluateAgainActivity follow = Robolectric.buildActivity(EvaluateAgainActivity.class, again).setup().get();
        click(follow.findViewById(R.id.comfirm));
        // An empty follow-up only warns.
        assertTrue(toast("请填写追评内容"));
        ((EditText) follow.findViewById(R.id.content)).setText("第二箱也一样甜。");
        click(follow.findViewById(R.id.comfirm));
        assertTrue(Idle.until(() -> toast("追评成功")));
        assertTrue(follow.isFinishing());
        RecyclerView after = page(AfterSaleTest.tab(Robolectric.buildActivity(OrderEvaluateActivity.class).setup().get(), 1), 1, 2);
        // After the follow-up the again button is hidden for that row.
        assertEquals(View.GONE, row(after, "烟台红富士苹果 5斤").findViewById(R.id.again_evaluate).getVisibility());
    }

    @Test
    public void deletingAnEntryAsksFirstAndShowsTheStandInsReply() {
        logIn("1505");
        OrderEvaluateActivity reviews = Robolectric.buildActivity(OrderEvaluateActivity.class, fromMePage(R.id.dpj_layout)).setup().get();
        RecyclerView waiting = page((ViewPager) reviews.findViewById(R.id.viewpager), 0, 1);
        // The waiting tab holds one entry for member 1505, and its delete button asks first.
        click(waiting.getChildAt(0).findViewById(R.id.delete));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定删除该条评价吗?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The test waits for any toast, since the reply text is not checked.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null));
        // the list is read again and shows what the stand-in now has (DeleteOrderInfo is area E's)
        String msg = RxUtils.transationModelToBase(Api.orderApi().GetAssessInfoList("GetAssessInfoList", "1", "1505", "1", "1").blockingFirst()).getMsg();
        // The expected count is read from the same list API, and the screen's adapter must come to
        // match it.
        int left = new JsonParser().parse(msg).getAsJsonObject().getAsJsonArray("dt").size();
        assertTrue(Idle.until(() -> waiting.getAdapter().getItemCount() == left));
    }
}
