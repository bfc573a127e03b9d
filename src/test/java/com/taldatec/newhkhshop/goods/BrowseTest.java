/*
 * Drives the shop's browsing screens under Robolectric against Backend. Each test builds a screen
 * and polls with until() while lists load. It then taps views and checks what the screen shows and
 * which intent it starts, often opening that intent as the next screen. Shared state lives outside
 * the tests: BaseApplication's city id and UserManager's member. setUp resets the member before
 * every test, so any test that adds to the cart or reads member pages must call logIn itself. The
 * private helpers find fragments, rows and popups by their data rather than their position, and
 * return null until that data has arrived.
 */
package com.taldatec.newhkhshop.goods;

import static com.taldatec.newhkhshop.goods.Screens.idle;
import static com.taldatec.newhkhshop.goods.Screens.logIn;
import static com.taldatec.newhkhshop.goods.Screens.next;
import static com.taldatec.newhkhshop.goods.Screens.open;
import static com.taldatec.newhkhshop.goods.Screens.page;
import static com.taldatec.newhkhshop.goods.Screens.pullUp;
import static com.taldatec.newhkhshop.goods.Screens.tap;
import static com.taldatec.newhkhshop.goods.Screens.text;
import static com.taldatec.newhkhshop.goods.Screens.until;
import static com.taldatec.newhkhshop.goods.Screens.allTexts;
import static com.taldatec.newhkhshop.goods.Screens.texts;
import static com.taldatec.newhkhshop.goods.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.library.net.RxUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.BigRecommendedActivity;
import com.taldatec.newhkhshop.activity.EventActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.MassageActivity;
import com.taldatec.newhkhshop.activity.ReclassifyActivity;
import com.taldatec.newhkhshop.activity.SearchActivity;
import com.taldatec.newhkhshop.activity.SeckillActivity;
import com.taldatec.newhkhshop.activity.ShopCarActivity;
import com.taldatec.newhkhshop.activity.ShopClassActyvity;
import com.taldatec.newhkhshop.adapter.homeadapter.MiaoShaAdapter;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.ActicityTitle;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.HomeShopClassDet;
import com.taldatec.newhkhshop.bean.MiaoSha;
import com.taldatec.newhkhshop.callback.SearchListDbOperation;
import com.taldatec.newhkhshop.fragment.ItemFragment3;
import com.taldatec.newhkhshop.fragment.SeckillFragment;
import com.taldatec.newhkhshop.manager.BaseApplication;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Area B's browsing jobs against the stand-in: a class's goods, its filter, search and sorting,
 * the big-recommendation page, flash sales and promotional activities. The fruit of site 3 (烟台)
 * gives lists long enough to page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /** A phone tall enough to show a whole page of ten goods (the list then pulls up for more). */
    private static final String TALL = "w360dp-h2400dp";

    @Before
    public void setUp() {
        // Runs before every test; clearing the user means each screen starts with no member logged
        // in.
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    /**
     * The class page reads its class number from the "id" extra, so the filter test can open class
     * 0301 without going through a home banner.
     */
    private static Intent classPage(String classNo) {
        return new Intent(RuntimeEnvironment.getApplication(), ReclassifyActivity.class).putExtra("id", classNo);
    }

    /** The goods list of the class page's sub-class classNo, once shown. */
    private static ListView classList(ReclassifyActivity activity, String classNo) {
        // A class page holds one fragment per sub-class; the wanted one is matched on the class
        // number in its "arg" HomeShopClassDet, so tab order does not matter.
        Fragment f = page(activity, ItemFragment3.class,
                p -> classNo.equals(((HomeShopClassDet) p.getArguments().getSerializable("arg")).getClassno()));
        // Null until that fragment exists, which lets until() keep polling instead of throwing on
        // a missing page.
        return f == null ? null : (ListView) f.getView().findViewById(R.id.lv_dapai_list);
    }

    private static List<String> names(ListView list) {
        List<String> l = new ArrayList<>();
        // Names come from the adapter's ClassShopDet items, not from row views, so goods beyond
        // the visible rows are counted too.
        for (int i = 0; i < list.getCount(); i++) l.add(((ClassShopDet) list.getItemAtPosition(i)).getSalename());
        return l;
    }

    /** A home banner of site 3 opens its class: sub-class tabs, a page of goods, more on pulling up, a row, the cart icon. */
    @Test
    @Config(qualifiers = TALL)
    public void homeBannerOpensAClassWhoseSubClassesListTheirGoodsPageByPage() throws Exception {
        // Site 3 holds the fruit class whose lists are long enough to page; the city is set before
        // the activity is built so its first requests use it.
        BaseApplication.getInstance().setCityid("3");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View home = main.findViewById(R.id.content_recycler);
        // bannerPager is called again on each poll because the pager may get its adapter only
        // after the banner data arrives; four pages are expected.
        assertTrue(until(() -> bannerPager(home) != null && bannerPager(home).getAdapter().getCount() == 4));
        ViewPager banner = bannerPager(home);
        // Jumps to page 3 without animation, then idles so the pager's children reflect that page.
        banner.setCurrentItem(3, false);
        idle();
        Intent open = null;
        // Which child belongs to which banner is not known, so every child is tapped and every
        // started intent is drained; only the one carrying id 0301 is kept.
        for (int i = 0; i < banner.getChildCount(); i++) {
            tap(banner.getChildAt(i));
            for (Intent started = next(); started != null; started = next()) {
                if ("0301".equals(started.getStringExtra("id"))) open = started;
            }
        }
        assertEquals(ReclassifyActivity.class.getName(), open.getComponent().getClassName());

        ReclassifyActivity classes = open(open);
        assertTrue(until(() -> "生鲜水果".equals(text(classes, R.id.tv_title))));
        assertTrue(texts(classes.findViewById(R.id.tl_1)).containsAll(Arrays.asList("水果", "蔬菜")));
        // Ten goods make the first page on the TALL screen; the list is looked up again on each
        // poll because its fragment appears only after the sub-classes load.
        assertTrue(until(() -> classList(classes, "0301") != null && classList(classes, "0301").getCount() == 10));
        ListView fruit = classList(classes, "0301");
        assertEquals("烟台红富士苹果 10斤", names(fruit).get(0));
        // Pulling up loads the next page: two more goods, so 12 in all, with 海阳网纹瓜 at index 11.
        pullUp(fruit);
        assertTrue(until(() -> fruit.getCount() == 12));
        assertEquals("海阳网纹瓜 2个", names(fruit).get(11));

        // Builds row 1's view straight from the adapter; the same view is reused below for its buy
        // button.
        View row = fruit.getAdapter().getView(1, null, fruit);
        // Position 1 with id 1 fires the list's item listener, which starts the goods detail with
        // the goods' pid and its class cid.
        fruit.performItemClick(row, 1, 1);
        Intent detail = next();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("310201", detail.getStringExtra("pid"));
        assertEquals("3102", detail.getStringExtra("cid"));

        // The member is set only now, after the row was built; the cart add that follows relies on
        // it.
        logIn("1201");
        tap(row.findViewById(R.id.tv_lijigoumai));
        // Success is read from the latest toast, and the cart screen then starts with the same
        // pid.
        assertTrue(until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        Intent car = next();
        assertEquals(ShopCarActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("310201", car.getStringExtra("pid"));

        // A CommonTabLayout tab shows its text in a TextView; the parent of the one reading 蔬菜 is
        // the tab view that takes the tap.
        tap((View) views(classes.findViewById(R.id.tl_1)).stream()
                .filter(v -> v instanceof android.widget.TextView && "蔬菜".equals(((android.widget.TextView) v).getText().toString()))
                .findFirst().get().getParent());
        // Switching tabs brings up the 0302 fragment, whose two goods fit on one page.
        assertTrue(until(() -> classList(classes, "0302") != null && classList(classes, "0302").getCount() == 2));
        assertEquals(Arrays.asList("寿光黄瓜 3斤", "莱阳芋头 5斤"), names(classList(classes, "0302")));
    }

    /**
     * Returns the first ViewPager inside home's XBanner that already has an adapter. It is null
     * while the banner is unbuilt or empty, which until() treats as not ready.
     */
    private static ViewPager bannerPager(View home) {
        for (View v : views(home)) {
            if (v instanceof XBanner) {
                for (View p : views(v)) if (p instanceof ViewPager && ((ViewPager) p).getAdapter() != null) return (ViewPager) p;
            }
        }
        return null;
    }

    /** The filter's features, brands, sort and price range narrow the class list (also after paging); 重置 clears them. */
    @Test
    @Config(qualifiers = TALL)
    public void filterNarrowsAndSortsTheClassListAndResetClearsIt() throws Exception {
        BaseApplication.getInstance().setCityid("3");
        // Opens class 0301 directly through the "id" extra.
        ReclassifyActivity classes = open(classPage("0301"));
        assertTrue(until(() -> classList(classes, "0301") != null && classList(classes, "0301").getCount() == 10));
        ListView fruit = classList(classes, "0301");
        // a filter after the second page starts the list over
        pullUp(fruit);
        assertTrue(until(() -> fruit.getCount() == 12));

        View filter = openFilter(classes);
        choose(filter, 0, "脆甜");
        choose(filter, 2, "价格");
        ((EditText) filter.findViewById(R.id.et_dijia)).setText("30");
        ((EditText) filter.findViewById(R.id.et_gaojia)).setText("50");
        tap(filter.findViewById(R.id.tv_queding));
        // Three of the earlier twelve goods survive; a drop from 12 to 3 shows the filtered result
        // replaced both pages rather than being appended.
        assertTrue(until(() -> fruit.getCount() == 3));
        // 烟台红富士苹果 comes at 36.90 (5斤): a goods' price is its lowest
        assertEquals(Arrays.asList("海阳网纹瓜 2个", "烟台红富士苹果 10斤", "栖霞苹果 5斤"), names(fruit));

        filter = openFilter(classes);
        // Only brand 烟台 is chosen in this freshly opened popup, and exactly these three goods come
        // back in this order.
        choose(filter, 1, "烟台");
        tap(filter.findViewById(R.id.tv_queding));
        assertTrue(until(() -> names(fruit).equals(Arrays.asList("烟台红富士苹果 10斤", "烟台大樱桃 2斤", "烟台草莓 2斤"))));

        filter = openFilter(classes);
        choose(filter, 1, "莱阳");
        ((EditText) filter.findViewById(R.id.et_dijia)).setText("90");
        // 重置 empties the low-price box at once, before 确定. Applying then brings back the
        // unfiltered first page of ten, led again by 烟台红富士苹果.
        tap(filter.findViewById(R.id.tv_chongzhi));
        assertEquals("", ((EditText) filter.findViewById(R.id.et_dijia)).getText().toString());
        tap(filter.findViewById(R.id.tv_queding));
        assertTrue(until(() -> fruit.getCount() == 10));
        assertEquals("烟台红富士苹果 10斤", names(fruit).get(0));
    }

    /** Taps 筛选 (a second after the last tap: its click guard counts the wall clock) and returns the popup's content. */
    private static View openFilter(ReclassifyActivity classes) throws InterruptedException {
        // 1100 ms clears that one-second guard on the real clock with 100 ms to spare.
        Thread.sleep(1100);
        // The popup seen before the tap is kept, so the wait can tell a newly shown popup from one
        // left by an earlier call.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(classes.findViewById(R.id.tv_title_right));
        assertTrue(until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before));
        // The content view holds the tag rows, the price boxes and the 重置 and 确定 buttons.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the tag named in row (0 精选, 1 品牌, 2 优先排序) of the filter. */
    private static void choose(View filter, int row, String tag) {
        RecyclerView rows = filter.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Instead of laying out the filter's list, the row's holder is created and bound by hand
        // from the adapter, so the row's tags exist without measuring the popup.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        TagFlowLayout tags = holder.itemView.findViewById(R.id.taglist);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // allTexts also finds a tag label inside a child view; the first tag that contains the
            // text is tapped.
            if (allTexts(tags.getChildAt(i)).contains(tag)) {
                tap(tags.getChildAt(i));
                return;
            }
        }
        // Reached only when no tag in that row shows the text.
        throw new AssertionError("no tag " + tag);
    }

    /** Home's search box, a typed key, the results sorted as the tabs ask, paged, in list or grid. */
    @Test
    @Config(qualifiers = TALL)
    public void searchFromHomeListsTheMatchesInTheChosenOrderPageByPage() throws Exception {
        BaseApplication.getInstance().setCityid("3");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The search box shows 苹果 once home has loaded; tapping it passes that word on as
        // searchname.
        assertTrue(until(() -> "苹果".equals(text(main, R.id.tv_home_search))));
        tap(main.findViewById(R.id.tv_home_search));
        Intent search = next();
        assertEquals("苹果", search.getStringExtra("searchname"));
        SearchActivity box = open(search);
        ((EditText) box.findViewById(R.id.et_search)).setText("产地直发");
        // The typed key replaces the passed word; 搜索 starts the results with it as "key".
        tap(box.findViewById(R.id.tv_search));
        Intent results = next();
        assertEquals("产地直发", results.getStringExtra("key"));
        // Queries the app's search history table; moveToFirst is true only if a row named 产地直发 was
        // saved.
        assertTrue(new SearchListDbOperation(box, "search").getReadableDatabase()
                .rawQuery("SELECT name FROM search WHERE name = ?", new String[]{"产地直发"}).moveToFirst());

        ShopClassActyvity list = open(results);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(until(() -> rows.getAdapter().getItemCount() == 10));
        assertEquals("烟台红富士苹果 10斤", rowName(rows, 0));

        // The first tap on 价格 reorders the results with 烟台大樱桃 and 福山大樱桃 leading. The pull-up that
        // follows keeps that order and adds two goods, ending with 长岛西瓜 at index 11.
        tap(list.findViewById(R.id.ll_price));
        assertTrue(until(() -> "烟台大樱桃 2斤".equals(rowName(rows, 0))));
        assertEquals("福山大樱桃 1斤", rowName(rows, 1));
        pullUp(rows);
        assertTrue(until(() -> rows.getAdapter().getItemCount() == 12));
        assertEquals("长岛西瓜 1个", rowName(rows, 11));

        // A second tap on 价格 reverses the order, so 长岛西瓜, last before, now leads.
        tap(list.findViewById(R.id.ll_price));
        assertTrue(until(() -> "长岛西瓜 1个".equals(rowName(rows, 0))));
        // 销量 and 评论 also change order on repeated taps. Two taps on 评论 in a row end with 烟台红富士苹果
        // first, as in the default order.
        tap(list.findViewById(R.id.ll_xiaoliang));
        assertTrue(until(() -> "招远猕猴桃 3斤".equals(rowName(rows, 0))));
        tap(list.findViewById(R.id.ll_xiaoliang));
        assertTrue(until(() -> "烟台大樱桃 2斤".equals(rowName(rows, 0))));
        tap(list.findViewById(R.id.ll_pinglun));
        tap(list.findViewById(R.id.ll_pinglun));
        assertTrue(until(() -> "烟台红富士苹果 10斤".equals(rowName(rows, 0))));

        // 切换 swaps in a GridLayoutManager; grid rows name goods in tv_shop_name1 instead of
        // tv_dapai_name, so the wait checks that the grid row has been bound.
        tap(list.findViewById(R.id.tv_shop_qiehuan));
        assertTrue(rows.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        assertTrue(until(() -> rowView(rows, 0) != null && rowView(rows, 0).findViewById(R.id.tv_shop_name1) != null));
        assertEquals("烟台红富士苹果 10斤", text(rowView(rows, 0), R.id.tv_shop_name1));
    }

    private static View rowView(RecyclerView rows, int position) {
        // Scrolls the position into view and calls Screens.frame before asking for its holder,
        // which stays null while that position has no bound row.
        rows.scrollToPosition(position);
        Screens.frame();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowName(RecyclerView rows, int position) {
        View row = rowView(rows, position);
        // Null for an unbound row, so until() keeps waiting rather than failing.
        return row == null ? null : text(row, R.id.tv_dapai_name);
    }

    /** The big-recommendation page (started by nothing): banners, tiles and the site's best sellers. */
    @Test
    @Config(qualifiers = TALL)
    public void bigRecommendationShowsBannersTilesAndBestSellers() throws Exception {
        BigRecommendedActivity big = Robolectric.buildActivity(BigRecommendedActivity.class).setup().get();
        RecyclerView page = big.findViewById(R.id.recyclerView);
        // banner, tiles, the best seller, the other four goods of site 1, the footer
        assertTrue(until(() -> page.getAdapter() != null && page.getAdapter().getItemCount() == 8));
        // The item count can be reached before rows are bound, so the best seller's name is waited
        // for separately.
        assertTrue(until(() -> texts(page).contains("崂山桶装水 18.9L")));
        assertTrue(texts(page).contains("农夫山泉桶装水 19L"));

        // Finds the com.youth Banner among the page's views, then the ViewPager inside it; the
        // loops keep the last match of each.
        com.youth.banner.Banner banner = null;
        for (View v : views(page)) if (v instanceof com.youth.banner.Banner) banner = (com.youth.banner.Banner) v;
        ViewPager images = null;
        for (View v : views(banner)) if (v instanceof ViewPager) images = (ViewPager) v;
        // Two banner images; tapping the first child opens the brand page with the brand name 崂山
        // as pid.
        assertEquals(2, images.getAdapter().getCount());
        tap(images.getChildAt(0));
        Intent brand = next();
        assertEquals(BigBrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("崂山", brand.getStringExtra("pid"));

        // Tile iv_1 opens a goods detail for goods 100201 of class 1002.
        tap(big.findViewById(R.id.iv_1));
        Intent tile = next();
        assertEquals(GoodsDetailActivity.class.getName(), tile.getComponent().getClassName());
        assertEquals("100201", tile.getStringExtra("pid"));
        assertEquals("1002", tile.getStringExtra("cid"));
    }

    /** A flash-sale card of the older home opens the sales: its tab chosen, goods, prices and timer texts. */
    @Test
    public void flashSaleCardOpensTheSalesWithTheirGoodsAndTimers() throws Exception {
        // Fetches the flash-sale cards straight from Api, blocking on the first response and
        // converting its "msg" list to MiaoSha objects.
        List<MiaoSha> cards = RxUtils.transationModelToBase(Api.homeApi().getmslist("getmslist", "1").blockingFirst())
                .getListData("msg", MiaoSha.class);
        assertEquals(2, cards.size());
        // A bare Activity serves as the adapter's context, and the RecyclerView is only the parent
        // for creating the holder of view type 0.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MiaoShaAdapter adapter = new MiaoShaAdapter(home, cards, null);
        RecyclerView parent = new RecyclerView(home);
        parent.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(home));
        RecyclerView.ViewHolder card = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(card, 0);
        // Card 0 shows its sale price; tapping it starts the sales screen with the card's activity
        // id, 43.
        assertEquals("¥39.90", text(card.itemView, R.id.tv_miaosha_xianjia));
        tap(card.itemView);
        Intent open = next();
        // The default of -1 keeps a missing "aid" extra from matching 43.
        assertEquals(43, open.getIntExtra("aid", -1));

        SeckillActivity sales = open(open);
        CommonTabLayout tabs = sales.findViewById(R.id.tl_1);
        // Tab titles come from the loaded activities: 43 is running and 44 is still to come.
        assertTrue(until(() -> texts(tabs).equals(Arrays.asList("水饮秒杀", "明日预告"))));
        assertTrue(until(() -> saleRows(sales, "43") != null && saleRows(sales, "43").getAdapter().getItemCount() == 2));
        View running = page(sales, SeckillFragment.class, f -> "43".equals(arg(f).getId())).getView();
        // A running sale counts down to its end. The timer text must match hours, then two-digit
        // minutes and seconds, with any number of hour digits.
        assertEquals("距结束时间：", text(running, R.id.tv_name_time));
        assertTrue(text(running, R.id.tv_time).matches("\\d+:\\d\\d:\\d\\d"));
        assertTrue(until(() -> texts(running).contains("崂山苏打水 330ml")));
        assertTrue(texts(running).containsAll(Arrays.asList("¥39.90", "¥48.00")));

        // As with the class tabs, the title's parent is the view that takes the tap.
        tap((View) tabs.getTitleView(1).getParent());
        assertTrue(until(() -> saleRows(sales, "44") != null && saleRows(sales, "44").getAdapter().getItemCount() == 2));
        View coming = page(sales, SeckillFragment.class, f -> "44".equals(arg(f).getId())).getView();
        // A sale still to come counts down to its start instead.
        assertEquals("距开抢时间：", text(coming, R.id.tv_name_time));
        assertTrue(until(() -> texts(coming).contains("崂山矿泉水 550ml")));
        View row = null;
        // Finds the tv_name showing 崂山矿泉水 550ml, then climbs to the child of the RecyclerView, the
        // whole row that handles the click.
        for (View v : views(coming)) if (v.getId() == R.id.tv_name && "崂山矿泉水 550ml".equals(((android.widget.TextView) v).getText().toString())) row = v;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        Intent detail = next();
        assertEquals("100101", detail.getStringExtra("pid"));
        assertEquals("1001", detail.getStringExtra("cid"));
    }

    /**
     * Sale pages carry their ActicityTitle under "arg"; its id is what gets matched against an
     * aid.
     */
    private static ActicityTitle arg(Fragment f) {
        return (ActicityTitle) f.getArguments().getSerializable("arg");
    }

    private static RecyclerView saleRows(SeckillActivity sales, String aid) {
        Fragment f = page(sales, SeckillFragment.class, p -> aid.equals(arg(p).getId()));
        // Null until the fragment for that aid exists, so until() keeps polling.
        return f == null ? null : (RecyclerView) f.getView().findViewById(R.id.recyclerView);
    }

    /** 优惠 on the messages page opens the activities: running ones, none to come (empty view), ended ones. */
    @Test
    public void activitiesListRunningNoneComingAndEnded() throws Exception {
        // Member 1201 is logged in before the messages page is built.
        logIn("1201");
        MassageActivity messages = Robolectric.buildActivity(MassageActivity.class).setup().get();
        tap(messages.findViewById(R.id.ll_youhui));
        EventActivity events = open(next());
        RecyclerView rows = events.findViewById(R.id.recyclerView);
        // The first tab lists the two running activities.
        assertTrue(until(() -> rows.getAdapter().getItemCount() == 2 && texts(rows).contains("夏日饮水节")));
        assertTrue(texts(rows).contains("新人专享"));
        CommonTabLayout tabs = events.findViewById(R.id.tl_1);

        // The second tab has no activities: the adapter empties, and ll_null is shown instead of
        // rows.
        tap((View) tabs.getTitleView(1).getParent());
        assertTrue(until(() -> events.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE));
        assertEquals(0, rows.getAdapter().getItemCount());

        // The third tab lists the ended activities; the empty view is hidden again, and a row
        // shows the ended notice.
        tap((View) tabs.getTitleView(2).getParent());
        assertTrue(until(() -> rows.getAdapter().getItemCount() == 2 && texts(rows).contains("年货节")));
        assertEquals(View.GONE, events.findViewById(R.id.ll_null).getVisibility());
        assertTrue(texts(rows).contains("活动已结束，下次记得早点来哦"));
    }
}
