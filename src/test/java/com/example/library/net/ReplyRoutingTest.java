/*
 * Drives BaseActivity.send from an activity set up by Robolectric, feeding it canned Observable
 * replies and recording what the callback receives. The cases pin the routing. Status 1 reaches
 * onSuccess, and the other keys can still be read as an object or a list. Any other status reaches
 * onFail with that status and the reply's msg. An unparsable body gives -4, a failed request gives
 * -5, and no active network gives -9 before any reply is used.
 */
package com.example.library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.library.BaseModelBean;
import com.example.library.activity.BaseActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's reply parsing and routing, through BaseActivity.send as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class ReplyRoutingTest {

    /**
     * A concrete public subclass, so that Robolectric can build BaseActivity and run it through
     * its lifecycle; it adds nothing of its own.
     */
    public static class Screen extends BaseActivity {
    }

    /**
     * The field name matches the JSON key "name" in the canned replies, so getData and getListData
     * can fill it.
     */
    static class Item {
        String name;
    }

    /** Records what the callback got. */
    static class Result implements BaseConsumer.ConsumerCallBack {
        BaseModelBean bean;
        Integer code;
        String msg;

        @Override
        public void onSuccess(BaseModelBean baseModelBean) {
            bean = baseModelBean;
        }

        @Override
        public void onFail(int errorCode, String msg) {
            code = errorCode;
            this.msg = msg;
        }

        /**
         * True once either callback has run; the wait loop in send stops on it.
         */
        boolean done() {
            return bean != null || code != null;
        }
    }

    private Screen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    private Result send(Observable<String> reply) throws InterruptedException {
        Result result = new Result();
        screen.send(reply, result);
        // Waits at most 200 rounds of idling the main looper and sleeping 10 ms, about 2 s in all.
        // This lets a result that is posted to the main thread, or that arrives a little later,
        // get delivered. If no callback runs, the Result comes back empty and the assertions fail.
        for (int i = 0; i < 200 && !result.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void statusOneIsSuccessAndOtherKeysStayAsText() throws Exception {
        Result r = send(Observable.just("{\"status\":1,\"msg\":\"ok\",\"msg1\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"msg2\":{\"name\":\"c\"}}"));
        assertNull(r.code);
        assertEquals(1, r.bean.getStatus());
        // The status key is taken out of the data map, while the other keys stay in it.
        assertFalse(r.bean.getData().containsKey("status"));
        assertEquals("ok", r.bean.getMsg());
        ArrayList<Item> items = r.bean.getListData("msg1", Item.class);
        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
        assertEquals("c", r.bean.getData("msg2", Item.class).name);
    }

    @Test
    public void otherStatusFailsWithTheReplyMessage() throws Exception {
        Result r = send(Observable.just("{\"status\":0,\"msg\":\"密码错误\"}"));
        assertEquals(Integer.valueOf(0), r.code);
        assertEquals("密码错误", r.msg);
    }

    @Test
    public void unparsableBodyEndsAsMinusFour() throws Exception {
        Result r = send(Observable.just("<html>"));
        assertEquals(Integer.valueOf(-4), r.code);
        assertEquals("连接服务器错误", r.msg);
    }

    @Test
    public void failedRequestEndsAsMinusFive() throws Exception {
        Result r = send(Observable.<String>error(new java.io.IOException("refused")));
        assertEquals(Integer.valueOf(-5), r.code);
        assertEquals("网络数据错误", r.msg);
    }

    @Test
    public void noNetworkFailsAtOnceWithMinusNine() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Result r = new Result();
        // There is no wait loop here: asserting straight after send shows that the no-network
        // failure is reported synchronously.
        screen.send(Observable.just("{\"status\":1}"), r);
        assertEquals(Integer.valueOf(-9), r.code);
        assertEquals("网络不可用，请检查您的网络连接", r.msg);
    }
}
