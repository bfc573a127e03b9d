/*
 * Drives the tab-host MainActivity and its four FragmentTabHost tabs. It checks the tab labels and
 * selected colours, the recommend page, a class tab inside the home page, the banner link types,
 * the order-water page and the class tree. The RealTabHost shadows in @Config let the tab host put
 * its indicators into the TabWidget, where tabs, tab and label read them by index. older builds
 * the activity with an explicit intent. classTab moves the home page's pager to the tab of class
 * 01 and waits for it to fill. tapItem turns a tapped view into an item click on its AdapterView.
 */
package com.taldatec.newhkhshop.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.IntegralConvertActivity;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.MainActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.fragment.HomeShopFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The older tab host MainActivity (started by nothing in the app; the start command's
 * -Dstart=activity.MainActivity): its tabs, the older home page, the order-water page, the advert
 * links and the class tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class OlderHomeTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    private static MainActivity older() {
        // setup() takes the activity through create, start and resume, so its tabs and fragments
        // exist when it returns.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static TabWidget tabs(MainActivity main) {
        // FragmentTabHost must have the id android.R.id.tabhost; its TabWidget holds one indicator
        // view per tab, indexed from 0.
        return ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
    }

    private static void tab(MainActivity main, int i) {
        // Tapping the indicator goes through the same listener a user's tap would, rather than
        // setting the tab directly.
        Ui.tap(tabs(main).getChildTabViewAt(i));
    }

    private static String label(MainActivity main, int i) {
        // Each indicator holds a TextView with id textview that carries the tab's name.
        return ((TextView) tabs(main).getChildTabViewAt(i).findViewById(R.id.textview)).getText().toString();
    }

    private static void tapItem(AdapterView<?> list, View item) {
        while (item.getParent() != list) item = (View) item.getParent();
        int position = list.getPositionForView(item);
        // The item id comes from the adapter at that position, as a real tap would pass it.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        // The short idle lets the click's posted work run before the caller reads the next intent.
        Idle.forMs(50);
    }

    @Test
    public void theOlderHostHasFourTabsEachShowingItsPage() {
        MainActivity main = older();
        assertEquals(4, tabs(main).getTabCount());
        assertEquals(Arrays.asList("首页", "分类", "订水", "我的"),
                Arrays.asList(label(main, 0), label(main, 1), label(main, 2), label(main, 3)));
        assertTrue(Ui.shows(main, "推荐"));
        String[] shown = {"推荐", "饮用水", "崂山桶装水 18.9L", "个人"};
        // Going from the last tab down to the first makes every tap change the selection,
        // including tab 0, which starts selected.
        for (int i = 3; i >= 0; i--) {
            // HomeFragment loads its classes at most once in 700 ms; a user comes back later.
            if (i == 0) Idle.forMs(800);
            tab(main, i);
            assertTrue(shown[i], Ui.shows(main, shown[i]));
            TextView text = tabs(main).getChildTabViewAt(i).findViewById(R.id.textview);
            // The tapped tab's label must turn #FF6B60.
            assertEquals(Color.parseColor("#FF6B60"), text.getCurrentTextColor());
        }
        // With tab 0 selected last, tab 3's label is back to the unselected #333333.
        assertEquals(Color.parseColor("#333333"),
                ((TextView) tabs(main).getChildTabViewAt(3).findViewById(R.id.textview)).getCurrentTextColor());
        // Logging in from the me page's button: the page shows the member's name and counts.
        Idle.forMs(1100); // the 推荐 page's floater comes a second after its advert, on the page's view
        // On the me tab a guest sees login_btn, which starts LoginActivity.
        tab(main, 3);
        Ui.tap(main.findViewById(R.id.login_btn));
        assertEquals(LoginActivity.class.getName(), Ui.next(main).getComponent().getClassName());
        Ui.logIn("13900001101");
        // Polled because the me page refreshes only after the login's replies arrive; both the
        // level name and the count 300 must show.
        assertTrue(Idle.until(() -> Ui.texts(Ui.root(main)).containsAll(Arrays.asList("首页会员", "300"))));
    }

    @Test
    public void theRecommendPageFillsForAGuest() {
        MainActivity main = older();
        // 推荐 (HomeCommendFragment): one chain of requests, down to the points goods (800 积分) and 猜您喜欢.
        for (String text : new String[]{"端午节送水时间调整", "崂山桶装水 18.9L", "800", "猜您喜欢", "鲁花花生油 5L"}) {
            // Each text is asked for in turn, in the order the chain of requests fills them,
            // ending with the liked goods.
            assertTrue(text, Ui.shows(main, text));
        }
    }

    /** The older home's tab of class 01 (饮用水). */
    private static HomeShopFragment classTab(MainActivity main) {
        // 生鲜水果 is a class tab title, so its presence means the home page's class tabs have been
        // built.
        assertTrue(Ui.shows(main, "生鲜水果"));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("首页");
        // A one-element array lets the lambda below read the fragment found in the loop.
        final HomeShopFragment[] tab = new HomeShopFragment[1];
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Each HomeShopFragment carries its Class under the argument "arg"; the one whose
            // class number is 01 is kept.
            if (f instanceof HomeShopFragment && "01".equals(((com.taldatec.newhkhshop.bean.Class)
                    f.getArguments().getSerializable("arg")).getClassNo())) tab[0] = (HomeShopFragment) f;
        }
        ((ViewPager) home.getView().findViewById(R.id.vp_shopclass)).setCurrentItem(1);
        // Pager item 1 is this tab; 热销 appearing in its view marks it as filled.
        assertTrue(Idle.until(() -> Ui.texts(tab[0].getView()).contains("热销")));
        return tab[0];
    }

    @Test
    public void theOlderHomeShowsAClassTabWithItsGroupsMenuAndLikedGoods() {
        MainActivity main = older();
        HomeShopFragment tab = classTab(main);
        View page = tab.getView();
        // Groups per sub-class (getclassgoods mark 0) and 热销 (mark 1), each with its goods.
        assertTrue(Ui.texts(page).containsAll(Arrays.asList("矿泉水", "桶装水", "热销", "崂山桶装水 18.9L",
                "崂山苏打水 330ml", "农夫山泉桶装水 19L")));
        // The class menu (gettjclass) opens the sub-class's goods.
        View menu = Ui.withId(page, R.id.type_list).get(0);
        // The sub-class name is a TextView, and the loop below climbs from it to the nearest
        // ancestor with a click listener, which is what the menu reacts to.
        View kind = null;
        for (View v : Ui.views(menu)) if (v instanceof TextView && "桶装水".equals(((TextView) v).getText().toString())) kind = v;
        while (!kind.hasOnClickListeners()) kind = (View) kind.getParent();
        // Tapping that ancestor opens ReclassifyActivity for sub-class 0102 and passes its name.
        Ui.tap(kind);
        Intent goods = Ui.next(main);
        assertEquals(ReclassifyActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("0102", goods.getStringExtra("id"));
        assertEquals("桶装水", goods.getStringExtra("name"));
    }

    @Test
    public void everyAdvertLinkTypeOpensItsScreenWithItsExtras() {
        Ui.logIn("13900001101");
        MainActivity main = older();
        HomeShopFragment tab = classTab(main);
        ViewPager banner = null;
        // The banner's ViewPager sits inside the class tab's home_banner view.
        for (View v : Ui.views(Ui.withId(tab.getView(), R.id.home_banner).get(0))) if (v instanceof ViewPager) banner = (ViewPager) v;
        // One row per banner page, in order: the screen expected, then the extra to check and its
        // value; a null extra name means only the screen is compared.
        String[][] expected = {
                {SbWebActivity.class.getName(), "activityid", "http://backend.example/SHOP/activity/festival.html?hkhsc=1"},
                {BigBrandActivity.class.getName(), "pid", "崂山"}, // the brand whose tab opens first
                {IntegralConvertActivity.class.getName(), null, null},
                {GoodsDetailActivity.class.getName(), "pid", "200101"},
                {ReclassifyActivity.class.getName(), "id", "0102"},
                {SbWebActivity.class.getName(), "activityid", "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=33"}};
        for (int i = 0; i < expected.length; i++) {
            // instantiateItem gives the page view at position i, so each page can be tapped
            // without swiping the pager to it.
            Ui.tap((View) banner.getAdapter().instantiateItem(banner, i));
            Intent next = Ui.next(main);
            assertEquals(expected[i][0], next.getComponent().getClassName());
            if (expected[i][1] != null) assertEquals(expected[i][2], next.getStringExtra(expected[i][1]));
        }
    }

    @Test
    public void theOrderWaterPageAddsWaterToTheCartAndBuysItNow() {
        Ui.logIn("13900001104");
        MainActivity main = older();
        tab(main, 2);
        assertTrue(Ui.shows(main, "崂山桶装水 18.9L"));
        assertTrue(Ui.texts(Ui.root(main)).contains("农夫山泉桶装水 19L"));
        // The first cart icon on the page adds its water to the cart; success shows only as a
        // toast.
        Ui.tap(Ui.withId(Ui.root(main), R.id.iv_gouwuche).get(0));
        assertTrue(Idle.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing the toast record keeps this toast from answering later checks.
        ShadowToast.reset();
        Ui.tap(Ui.withId(Ui.root(main), R.id.tv_goumai1).get(0));
        final Intent[] car = new Intent[1];
        // Buy-now starts its screen after a reply, so the intent is polled; it must be
        // ShopCarActivity with pid 110101.
        assertTrue(Idle.until(() -> (car[0] = Ui.next(main)) != null));
        assertEquals(ShopCarActivity.class.getName(), car[0].getComponent().getClassName());
        assertEquals("110101", car[0].getStringExtra("pid"));
        // The stand-in keeps the line: the launcher's cart badge shows it.
        MainActivity2 launcher = Robolectric.buildActivity(MainActivity2.class).setup().get();
        final TextView badge = launcher.findViewById(R.id.tv_count);
        // A freshly built MainActivity2 reads the cart count, and the badge must be both 1 and
        // visible.
        assertTrue(Idle.until(() -> "1".equals(badge.getText().toString()) && badge.isShown()));
    }

    @Test
    public void theClassTreeShowsAClassesSubClassesAndATapOpensItsGoods() {
        MainActivity main = older();
        tab(main, 1);
        assertTrue(Ui.shows(main, "矿泉水"));
        assertTrue(Ui.texts(Ui.root(main)).containsAll(Arrays.asList("饮用水", "粮油副食", "生鲜水果", "桶装水")));
        // The class name sits inside its row; the loop climbs on until it reaches the ListView of
        // classes.
        AdapterView<?> classes = (AdapterView<?>) Ui.text(main, "粮油副食").getParent().getParent();
        while (!(classes instanceof android.widget.ListView)) classes = (AdapterView<?>) classes.getParent();
        // Selecting 粮油副食 in the class list fills the grid with its sub-classes, among them 大米.
        tapItem(classes, Ui.text(main, "粮油副食"));
        assertTrue(Ui.shows(main, "大米"));
        TextView rice = Ui.text(main, "大米");
        // The loop climbs from the label to the nearest GridView; tapping that item opens
        // sub-class 0202 with its name.
        View grid = rice;
        while (!(grid instanceof android.widget.GridView)) grid = (View) grid.getParent();
        tapItem((AdapterView<?>) grid, rice);
        Intent goods = Ui.next(main);
        assertEquals(ReclassifyActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("0202", goods.getStringExtra("id"));
        assertEquals("大米", goods.getStringExtra("name"));
    }
}
