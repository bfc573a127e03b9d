/*
 * Drives the home screens through Robolectric against the Backend started before each test, with
 * no member stored at the start. One test picks a site on the city screen opened from the older
 * home. It checks that the choice comes back as the picker's result, is stored in BaseApplication
 * and is shown, and that the newer home then loads that site's hot word and goods. The other logs
 * a member in and follows the unread count on the bell. It checks that opening a message kind
 * lowers the counts and that each kind's row starts the screen for that kind.
 */
package com.taldatec.newhkhshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.CityActivity;
import com.taldatec.newhkhshop.activity.EventActivity;
import com.taldatec.newhkhshop.activity.MainActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.MassageActivity;
import com.taldatec.newhkhshop.activity.MassageDetActivity;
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
import org.robolectric.annotation.Config;

/** Choosing the site and the unread messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class SitesAndMessagesTest {

    /**
     * Runs before every test, so each starts from a fresh backend and with no stored member; the
     * second test logs in through Ui itself.
     */
    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    /**
     * Only this test runs with RealTabHost and its tab spec as shadows; the other test builds no
     * MainActivity.
     */
    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void theChosenSiteIsKeptAndTheNextRequestsSendIt() {
        // The older home's city name opens the picker and shows the picked city.
        MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept so that its text can be read again after the picked city comes back.
        TextView cityName = older.findViewById(R.id.tv_cityname);
        Ui.tap(cityName);
        // Ui.next consumes the started intent, so it is read once and reused twice: to build the
        // city screen and as the request when the result is delivered back.
        Intent start = Ui.next(older);
        assertEquals(CityActivity.class.getName(), start.getComponent().getClassName());
        // The picker is told the current city by name, the site shown before any choice.
        assertEquals("青岛", start.getStringExtra("name"));
        CityActivity city = Robolectric.buildActivity(CityActivity.class, start).setup().get();
        assertTrue(Ui.shows(city, "济南"));
        assertTrue(Ui.texts(Ui.root(city)).containsAll(java.util.Arrays.asList("当前城市：青岛", "青岛", "烟台", "威海")));
        ExpandableListView cities = city.findViewById(R.id.lv_city);
        // Ui.text returns the label itself, so the loop climbs to the view the ExpandableListView
        // holds directly as its row.
        View row = Ui.text(city, "济南");
        while (row.getParent() != cities) row = (View) row.getParent();
        // The position and item id are read for that row and passed with it, as a real tap on the
        // row would deliver them.
        int position = cities.getPositionForView(row);
        cities.performItemClick(row, position, cities.getItemIdAtPosition(position));
        // Picking a city finishes the picker with result code 200 and the chosen site's id and
        // name, and the id is already in BaseApplication before the home gets the result.
        assertTrue(city.isFinishing());
        assertEquals(200, Shadows.shadowOf(city).getResultCode());
        assertEquals("2", Shadows.shadowOf(city).getResultIntent().getStringExtra("id"));
        assertEquals("济南", Shadows.shadowOf(city).getResultIntent().getStringExtra("name"));
        assertEquals("2", BaseApplication.getInstance().getCityid());
        // Robolectric does not hand a result from one built activity to another, so it is
        // delivered to the older home by hand, matched by the intent that started the picker.
        Shadows.shadowOf(older).receiveResult(start, 200, Shadows.shadowOf(city).getResultIntent());
        assertEquals("济南", cityName.getText().toString());

        // Site 2's home: its hot word in the search box and its one store.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        final TextView search = main.findViewById(R.id.tv_home_search);
        // The hot word arrives asynchronously, so the text is polled until it matches rather than
        // read once.
        assertTrue(Idle.until(() -> "桶装水".equals(search.getText().toString())));
        assertTrue(Ui.shows(main, "五常大米 10kg"));
    }

    @Test
    public void theUnreadCountShowsOnTheBellAndTheMessageScreensListTheKindsAndMarkThemRead() {
        // Logs in through the login screen, so the member is stored the way the app itself stores
        // it.
        Ui.logIn("13900001103");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        final TextView count = main.findViewById(R.id.tv_home_message_count);
        // Six unread in all; opening the notices below drops this to 4, and the kinds screen then
        // shows the remaining 2 + 1 + 1.
        assertTrue(Idle.until(() -> count.isShown() && "6".equals(count.getText().toString())));
        Ui.tap(main.findViewById(R.id.fl_home_system_message));
        Intent bell = Ui.next(main);
        assertEquals(MassageDetActivity.class.getName(), bell.getComponent().getClassName());
        MassageDetActivity notices = Robolectric.buildActivity(MassageDetActivity.class, bell).setup().get();
        assertTrue(Ui.shows(notices, "订单已支付"));
        assertTrue(Ui.texts(Ui.root(notices)).containsAll(java.util.Arrays.asList("通知消息", "欢迎加入")));
        // Opening the notices marks them read, and the still open home's count follows it: 6 − 4
        // means 2 notices were read.
        assertTrue(Idle.until(() -> "4".equals(count.getText().toString())));

        // A screen of its own that loads its counts afresh, after the notices were read.
        MassageActivity kinds = Robolectric.buildActivity(MassageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MassageActivity.class)).setup().get();
        final TextView wuliu = kinds.findViewById(R.id.tv_wuliu_count);
        assertTrue(Idle.until(() -> "2".equals(wuliu.getText().toString())));
        // The notices are all read, so their count view is hidden rather than showing 0.
        assertEquals(View.GONE, kinds.findViewById(R.id.tv_tongzhi_count).getVisibility());
        assertEquals("1", ((TextView) kinds.findViewById(R.id.tv_youhui_count)).getText().toString());
        assertEquals("1", ((TextView) kinds.findViewById(R.id.tv_kuaibo_count)).getText().toString());
        Ui.tap(kinds.findViewById(R.id.ll_wuliu));
        Intent logistics = Ui.next(kinds);
        // Each kind starts the detail screen with its type as an int extra: 1 for ll_wuliu and 3
        // for ll_kuaibao; the default -1 makes a missing extra fail.
        assertEquals(1, logistics.getIntExtra("type", -1));
        MassageDetActivity shipped = Robolectric.buildActivity(MassageDetActivity.class, logistics).setup().get();
        assertTrue(Ui.shows(shipped, "订单已送达"));
        assertTrue(Ui.texts(Ui.root(shipped)).containsAll(java.util.Arrays.asList("物流消息", "订单已发货")));
        Ui.tap(kinds.findViewById(R.id.ll_kuaibao));
        assertEquals(3, Ui.next(kinds).getIntExtra("type", -1));
        Ui.tap(kinds.findViewById(R.id.ll_youhui));
        // The ll_youhui row differs: it starts EventActivity instead of a message list.
        assertEquals(EventActivity.class.getName(), Ui.next(kinds).getComponent().getClassName());
    }
}
