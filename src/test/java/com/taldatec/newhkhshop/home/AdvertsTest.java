/*
 * Checks the pop-up advert dialog on MainActivity2. A member sees it once, and a second start
 * leaves it out. The advert shown for each tab, picked by a new intent's "type" extra, opens its
 * own screen. setUp starts Backend and logs out before every test. advert finds this screen's
 * advert dialog among all shown dialogs. tapAdvert waits for that dialog, taps its image, waits
 * for it to close and returns the next started intent, so the tests compare only component names
 * and extras.
 */
package com.taldatec.newhkhshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home's pop-up advert, marked seen, and the tab pop-up adverts by orderIndex. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class AdvertsTest {

    @Before
    public void setUp() {
        Backend.start();
        // Every test starts logged out; a test that needs a member logs in itself with Ui.logIn.
        UserManager.getInstance().clearUser();
    }

    /**
     * The advert dialog (pop_ad_layout) that is showing over this screen, or null; a screen of an
     * earlier test may still get its reply and show its own advert.
     */
    private static Dialog advert(Activity main) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // All three checks matter: the dialog must belong to this screen, must still be
            // showing (isShowing rules out one shown and later closed) and must contain the advert
            // image, which tells it from any other dialog.
            if (c == main && d.isShowing() && d.findViewById(R.id.iv_ad_tu) != null) return d;
        }
        return null;
    }

    private static Intent tapAdvert(MainActivity2 main) {
        // The advert appears only after the screen's requests answer, so it is polled; assertTrue
        // fails the test if Idle.until gives up.
        assertTrue(Idle.until(() -> advert(main) != null));
        Ui.tap(advert(main).findViewById(R.id.iv_ad_tu));
        // Waiting for the dialog to close first means the tap has been handled, so Ui.next reads
        // the screen the advert opened.
        assertTrue(Idle.until(() -> advert(main) == null));
        return Ui.next(main);
    }

    @Test
    public void thePopUpAdvertShowsToAMemberOnceAndIsMarkedSeen() {
        Ui.logIn("13900001105");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Intent next = tapAdvert(main);
        assertEquals(ReclassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01", next.getStringExtra("id"));

        // Marked seen with SetMemberAdvert: the next start shows the home page without it.
        ShadowDialog.reset();
        MainActivity2 again = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The goods name proves the home page has loaded; the further 1.5 s gives a late advert
        // time to appear before asserting there is none.
        assertTrue(Ui.shows(again, "鲁花花生油 5L"));
        Idle.forMs(1500);
        assertFalse(advert(again) != null);
    }

    @Test
    public void theTabPopUpAdvertsFollowTheirOrderIndex() {
        // City 2 is set before the build, so this screen's home advert opens goods 210101 of class
        // 2101.
        BaseApplication.getInstance().setCityid("2");
        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = c.get();
        Intent start = tapAdvert(main);
        assertEquals(GoodsDetailActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("210101", start.getStringExtra("pid"));
        assertEquals("2101", start.getStringExtra("cid"));

        // Type 4 delivered through onNewIntent switches the running screen to the me tab, whose
        // advert opens a web page passed as activityid.
        c.newIntent(new Intent().putExtra("type", "4"));
        Intent me = tapAdvert(main);
        assertEquals(SbWebActivity.class.getName(), me.getComponent().getClassName());
        assertEquals("http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=34", me.getStringExtra("activityid"));

        // The cart tab needs a member.
        Ui.logIn("13900001101");
        // Type 1 picks the cart tab, whose advert opens class 01.
        c.newIntent(new Intent().putExtra("type", "1"));
        Intent cart = tapAdvert(main);
        assertEquals(ReclassifyActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("01", cart.getStringExtra("id"));
    }
}
