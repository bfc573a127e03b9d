/*
 * Checks what MainActivity2 shows right after start. The home list shows its goods and a
 * three-page banner. After a real login through LoginActivity, the me page shows the member's
 * nickname. The helpers walk the view tree depth first: collect adds a view and then its children,
 * views gathers the whole tree from a root, and texts keeps the text of each TextView on screen.
 * Replies arrive later, so each test polls with Idle.until before asserting.
 */
package com.taldatec.newhkhshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.stx.xhb.xbanner.XBanner;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The start: the home page with the stand-in's data, and a member logged in on the me page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class HomeTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    /**
     * Pre-order recursion: a parent is added before its children, and a view that is not a
     * ViewGroup just adds itself.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View v : views(root)) {
            // isShown() leaves out a TextView that is hidden or sits inside a hidden parent, so
            // the list holds only what a user would see.
            if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    @Test
    public void homePageShowsTheStandInsBannersZonesAndGoods() {
        final MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        final View home = main.findViewById(R.id.content_recycler);
        // Waiting for one goods name means the list has been filled; the checks after it read the
        // same list without waiting.
        assertTrue(Idle.until(() -> texts(home).contains("鲁花花生油 5L")));
        assertTrue(texts(home).contains("崂山矿泉水 550ml"));
        assertFalse(texts(home).contains("五常大米 10kg")); // 济南's goods stay out of 青岛's zones
        XBanner banner = null;
        // The last XBanner in tree order is kept, and the ViewPager inside it holds the banner's
        // pages.
        for (View v : views(home)) if (v instanceof XBanner) banner = (XBanner) v;
        ViewPager pages = null;
        for (View v : views(banner)) if (v instanceof ViewPager) pages = (ViewPager) v;
        // The test expects the banner pager's adapter to report 3 pages.
        assertEquals(3, pages.getAdapter().getCount());
        // Logged out, the user tab keeps its label 我的.
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_user)).getText().toString());
    }

    @Test
    public void loggedInMemberSeesTheNameFromGetMyInfoOnTheMePage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.login).performClick();
        // Runs the work the click posted to the main looper before polling for the login screen to
        // finish.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // LoginActivity finishing marks the login as done; only then is MainActivity2 built, so it
        // starts with the member.
        assertTrue(Idle.until(login::isFinishing));

        final MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The user tab switches to the me page; the nickname is polled because it arrives after
        // that page's request.
        main.findViewById(R.id.layout_user).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        final TextView name = main.findViewById(R.id.user_nickname);
        assertTrue(Idle.until(() -> "张三".equals(name.getText().toString())));
    }
}
