/*
 * Drives the goods detail screen in Robolectric by building GoodsDetailActivity from pid and cid
 * extras with detail. Each check then polls with Screens.until, which advances the main looper a
 * frame at a time until the replies have filled the views. The goods page is the first attached
 * GoodsDetailFragment1 with a view, and dialogs are found through ShadowDialog's latest dialog, so
 * shownDialog must be given whichever dialog was latest before the tap. setUp runs Backend.start
 * and clears the user before every test, so tests that need a member call logIn first. Cart counts
 * are read from the API rather than assumed.
 */
package com.taldatec.newhkhshop.goods;

import static com.taldatec.newhkhshop.goods.Screens.allTexts;
import static com.taldatec.newhkhshop.goods.Screens.logIn;
import static com.taldatec.newhkhshop.goods.Screens.next;
import static com.taldatec.newhkhshop.goods.Screens.page;
import static com.taldatec.newhkhshop.goods.Screens.tap;
import static com.taldatec.newhkhshop.goods.Screens.text;
import static com.taldatec.newhkhshop.goods.Screens.until;
import static com.taldatec.newhkhshop.goods.Screens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.library.net.RxUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.CollectActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.ShopCarClearingActivity;
import com.taldatec.newhkhshop.api.Api;
import com.taldatec.newhkhshop.bean.CarCountBean;
import com.taldatec.newhkhshop.bean.ShopCar;
import com.taldatec.newhkhshop.bean.ShopCarDet;
import com.taldatec.newhkhshop.fragment.GoodsDetailFragment1;
import com.taldatec.newhkhshop.fragment.GoodsDetailFragment3;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Area B's goods detail against the stand-in: prices, flash price and timer, promotions, the first
 * review, recommendations, following; choosing a spec and a quantity; the reviews page; the
 * discounts and gifts dialogs. Each screen is built from the extras a goods row hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Runs before each test so a user logged in by an earlier test never carries over; tests that
     * need one call logIn after this.
     */
    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    /**
     * setup() drives the activity through create, start, resume and visible with the two extras a
     * goods row passes. The activity has not received its data when returned, so callers poll with
     * until before reading views.
     */
    private static GoodsDetailActivity detail(String pid, String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("pid", pid).putExtra("cid", cid);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    /**
     * The predicate accepts any GoodsDetailFragment1, so the first one with a view is taken; page
     * returns null if none is attached yet, and getView would then throw.
     */
    private static View goodsPage(GoodsDetailActivity d) {
        return page(d, GoodsDetailFragment1.class, f -> true).getView();
    }

    /**
     * Gives -1 rather than 0 while no adapter is set, so a wait for an empty list can't pass
     * before the list is filled; an adapter holding 3 rows gives 3.
     */
    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Waits until the latest dialog is a different object from before and is showing, so an
     * earlier dialog still on record can't satisfy the wait; null lets any showing dialog count.
     * The assertion fails the test if until times out.
     */
    private static Dialog shownDialog(Dialog before) {
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** A flash-sale goods: its flash price, timer, images (a tap opens one), promotions, first review, recommendations; follow and unfollow. */
    @Test
    public void detailShowsFlashPricePromotionsReviewRecommendationsAndFollows() throws Exception {
        // The follow button and the collect list need a logged-in member, so the login comes
        // before the screen is built.
        logIn("1201");
        GoodsDetailActivity d = detail("100201", "1002");
        // The name is set only after the detail reply arrives, so this wait gates every read
        // below.
        assertTrue(until(() -> "崂山苏打水 330ml".equals(text(d, R.id.goods_name))));
        View goods = goodsPage(d);
        assertEquals("¥ 39.90", text(goods, R.id.goods_money));
        assertEquals("¥ 48.00", text(goods, R.id.original_money));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.jx_time_layout).getVisibility());
        // The countdown is checked by pattern, not value, because it depends on the clock: hours
        // may have any number of digits, minutes and seconds two each.
        assertTrue(text(goods, R.id.tv_time).matches("\\d+:\\d\\d:\\d\\d"));
        assertEquals("优惠券", text(goods, R.id.layout2_class));
        assertEquals("崂山矿泉水 330ml", text(goods, R.id.layout3_name));
        assertEquals("×1", text(goods, R.id.layout3_count));
        ViewPager images = null;
        // The pager sits somewhere inside the banner view; the scan keeps the last ViewPager
        // found, and the count assertion below throws if there is none.
        for (View v : views(goods.findViewById(R.id.banner))) if (v instanceof ViewPager) images = (ViewPager) v;
        assertEquals(2, images.getAdapter().getCount());
        // instantiateItem makes the page view for index 1, the second image, and tapping it should
        // start a view intent on that image's address.
        tap((View) images.getAdapter().instantiateItem(images, 1));
        Intent photo = next();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        assertEquals("http://backend.example/img/goods_1002_2.png", photo.getDataString());
        // The two lists fill from separate replies, so one wait covers both counts together.
        assertTrue(until(() -> rows(goods, R.id.recyclerView_shop) == 3 && rows(goods, R.id.recyclerView) == 1));
        assertTrue(until(() -> allTexts(goods.findViewById(R.id.recyclerView_shop)).containsAll(Arrays.asList("崂山矿泉水 550ml", "农夫山泉桶装水 19L"))));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.show_more_evluate).getVisibility());

        TextView follow = d.findViewById(R.id.tv_guanzhu);
        assertEquals("关注", follow.getText().toString());
        tap(follow);
        assertTrue(until(() -> "已关注".equals(follow.getText().toString())));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A freshly built CollectActivity shows that the follow reached the collected list, not
        // just the button text.
        CollectActivity followed = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertTrue(until(() -> rows(followed.getWindow().getDecorView(), R.id.recyclerView) == 1));

        // A second detail screen for the same goods reads the follow state back, showing the first
        // tap's state persisted; tapping it again reverses it.
        GoodsDetailActivity again = detail("100201", "1002");
        TextView followAgain = again.findViewById(R.id.tv_guanzhu);
        assertTrue(until(() -> "已关注".equals(followAgain.getText().toString())));
        tap(followAgain);
        assertTrue(until(() -> "关注".equals(followAgain.getText().toString())));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    /** A spec and a quantity chosen (+, then typed) in the dialog go to the cart; an emptied quantity (the harmless mistake) counts 1; buy now offers the coupon goods, charged at its offer price. */
    @Test
    public void chosenSpecAndQuantityGoToTheCartOrOnToBuyNow() throws Exception {
        // City 3 is set before the screen is built so the goods, the cart count and the cart list
        // below all use the same city id.
        BaseApplication.getInstance().setCityid("3");
        logIn("1201");
        GoodsDetailActivity d = detail("310101", "3101");
        assertTrue(until(() -> "¥ 69.90".equals(text(d, R.id.goods_money))));
        TextView badge = d.findViewById(R.id.tv_count);
        // Reads the cart count from the API before adding, so the badge check below compares
        // against before + 1 whatever earlier tests left in the cart.
        int before = RxUtils.transationModelToBase(Api.storeGoodsApi().getCarCount("getshopcarcount", "3", "1201")
                .blockingFirst()).getListData("msg", CarCountBean.class).size();

        tap(d.findViewById(R.id.tv_add_car));
        Dialog specs = shownDialog(null);
        TextView money = specs.findViewById(R.id.money);
        assertTrue(until(() -> "¥ 69.90".equals(money.getText().toString())));
        assertEquals("型号：10斤", ((TextView) specs.findViewById(R.id.class_name)).getText().toString());
        RecyclerView groups = specs.findViewById(R.id.classlist);
        // The first group's holder is created and bound by hand to reach its tag layout instead of
        // depending on the dialog's own layout pass.
        RecyclerView.ViewHolder group = groups.getAdapter().createViewHolder(groups, 0);
        groups.getAdapter().bindViewHolder(group, 0);
        TagFlowLayout tags = group.itemView.findViewById(R.id.taglist);
        // Tag 1 is the second spec; choosing it moves the dialog price from 69.90 to 36.90, and
        // the cart line below is looked up under pid 310102.
        tap(tags.getChildAt(1));
        assertTrue(until(() -> "¥ 36.90".equals(money.getText().toString())));
        // Plus raises the starting quantity 1 to 2; the typed 3 then replaces it.
        tap(specs.findViewById(R.id.text_jia));
        assertEquals("2", ((EditText) specs.findViewById(R.id.text_count)).getText().toString());
        // typed while the field keeps its focus
        ((EditText) specs.findViewById(R.id.text_count)).setText("3");
        // The cart should get quantity 3, not 2, so the typed value must win over the last +
        // result.
        tap(specs.findViewById(R.id.comfirm));

        assertTrue(until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(until(() -> String.valueOf(before + 1).equals(badge.getText().toString())));
        View goods = goodsPage(d);
        assertTrue(until(() -> "¥ 36.90".equals(text(goods, R.id.goods_money))));
        assertEquals("5斤", text(goods, R.id.layout1_class));
        assertEquals("X3", text(goods, R.id.layout1_count));
        String nums = null;
        // Scans the cart from the API for the 310102 line; nums stays null if it is missing, which
        // fails the equality below.
        for (ShopCar group1 : RxUtils.transationModelToBase(Api.shopcarApi().GetShopCraData("getmycar", "3", "1201", null)
                .blockingFirst()).getListData("msg", ShopCar.class)) {
            for (ShopCarDet line : group1.getMyGoods()) if ("310102".equals(line.getPid())) nums = line.getNums();
        }
        assertEquals("3", nums);

        // One frame runs before the next tap, the same wait tap gives for the click debounce to
        // reset.
        Screens.frame();
        tap(d.findViewById(R.id.tv_add_car));
        assertTrue(until(specs::isShowing));
        ((EditText) specs.findViewById(R.id.text_count)).setText("");
        tap(specs.findViewById(R.id.cancel));
        assertEquals("1", ((EditText) specs.findViewById(R.id.text_count)).getText().toString());
        assertTrue(until(() -> "X1".equals(text(goods, R.id.layout1_count))));

        Screens.frame();
        tap(d.findViewById(R.id.tv_buy_now));
        assertTrue(until(specs::isShowing));
        assertEquals("立即购买", ((TextView) specs.findViewById(R.id.comfirm)).getText().toString());
        tap(specs.findViewById(R.id.comfirm));
        // specs is passed so the wait skips the spec dialog, still the latest, and waits for the
        // offers dialog that buy now opens.
        Dialog offers = shownDialog(specs);
        RecyclerView couponGoods = offers.findViewById(R.id.recyclerView);
        assertEquals(2, couponGoods.getAdapter().getItemCount());
        RecyclerView.ViewHolder offer = couponGoods.getAdapter().createViewHolder(couponGoods, 0);
        couponGoods.getAdapter().bindViewHolder(offer, 0);
        assertTrue(allTexts(offer.itemView).contains("加9.9元换购莱阳梨"));
        // Tapping the first offer row selects it, so the checkout intent's cart extra carries both
        // the chosen spec 310102 and the offer goods 310201.
        tap(offer.itemView);
        tap(offers.findViewById(R.id.tv_queding));
        Intent buy = next();
        assertEquals(ShopCarClearingActivity.class.getName(), buy.getComponent().getClassName());
        String cart = buy.getStringExtra("cart");
        assertTrue(cart, cart.contains("310102") && cart.contains("310201"));
        // the checkout charges the coupon goods at its offer price: 36.90 + 9.90
        ShopCarClearingActivity co = Robolectric.buildActivity(ShopCarClearingActivity.class, buy).setup().get();
        assertTrue(until(() -> "46.80".equals(text(co, R.id.tv_shifukuan))));
    }

    /** "more reviews" opens the reviews page: tabs counted by type, each listing its reviews. */
    @Test
    public void reviewsPageCountsAndListsTheReviewsByType() {
        // No login here, so the reviews are loaded for a guest.
        GoodsDetailActivity d = detail("310101", "3101");
        View goods = goodsPage(d);
        assertTrue(until(() -> goods.findViewById(R.id.show_more_evluate).getVisibility() == View.VISIBLE));
        tap(goods.findViewById(R.id.show_more_evluate));
        // Index 3 of the pager is the reviews page that the more-reviews tap switches to.
        assertEquals(3, ((ViewPager) d.findViewById(R.id.viewpager)).getCurrentItem());

        View reviews = page(d, GoodsDetailFragment3.class, f -> true).getView();
        CommonTabLayout tabs = reviews.findViewById(R.id.tl_1);
        // Each tab title carries its type's count; the first tab is selected at start, so its 3
        // reviews are listed first.
        assertTrue(until(() -> allTexts(tabs).equals(Arrays.asList("好评(3)", "差评(2)", "有图(3)", "追评(2)"))));
        assertTrue(until(() -> rows(reviews, R.id.recyclerView) == 3));
        // A title view's parent is the tab's clickable container, so the tap goes there; each
        // switch reloads the list to that type's count.
        tap((View) tabs.getTitleView(1).getParent());
        assertTrue(until(() -> rows(reviews, R.id.recyclerView) == 2));
        tap((View) tabs.getTitleView(2).getParent());
        assertTrue(until(() -> rows(reviews, R.id.recyclerView) == 3));
        tap((View) tabs.getTitleView(3).getParent());
        assertTrue(until(() -> rows(reviews, R.id.recyclerView) == 2));
    }

    /** The discounts and gifts rows open their dialogs; for goods without any they say so. */
    @Test
    public void discountsAndGiftsShowInDialogsOrSayThereAreNone() {
        GoodsDetailActivity d = detail("100201", "1002");
        View goods = goodsPage(d);
        // Waits for the promotions line before reading the delivery line beside it.
        assertTrue(until(() -> "优惠券".equals(text(goods, R.id.layout2_class))));
        assertEquals("满30元包邮", text(goods, R.id.layoutbaoyou_class)); // the data's delivery line
        tap(goods.findViewById(R.id.layout_2));
        Dialog discounts = shownDialog(null);
        assertTrue(allTexts(discounts.getWindow().getDecorView()).containsAll(Arrays.asList("优惠券", "饮用水满99减20", "整箱第二件9折")));
        tap(goods.findViewById(R.id.layout_3));
        // discounts is passed so the wait skips the dialog already open and waits for the gifts
        // dialog.
        Dialog gifts = shownDialog(discounts);
        assertEquals(2, rows(gifts.getWindow().getDecorView(), R.id.recyclerView));

        // A goods with no promotions or gifts: its rows read none, and tapping them toasts instead
        // of opening a dialog.
        GoodsDetailActivity plain = detail("110101", "1101");
        View none = goodsPage(plain);
        assertTrue(until(() -> "崂山桶装水 18.9L".equals(text(plain, R.id.goods_name))));
        assertEquals("无", text(none, R.id.layout2_class));
        assertEquals("免运费", text(none, R.id.layoutbaoyou_class)); // water goods are delivered free
        tap(none.findViewById(R.id.layout_2));
        assertEquals("没有优惠信息", ShadowToast.getTextOfLatestToast());
        tap(none.findViewById(R.id.layout_3));
        assertEquals("没有赠品", ShadowToast.getTextOfLatestToast());
    }

    /** An id the stand-in doesn't know: its refusal shows as a toast. */
    @Test
    public void unknownGoodsIsRefused() {
        // No views are read; the refusal reaches the user only as a toast.
        detail("999901", "9999");
        assertTrue(until(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A quantity field the user emptied counts as 1 when + or - is tapped in the spec dialog. */
    @Test
    public void anEmptiedQuantityCountsOneForPlusAndMinus() {
        BaseApplication.getInstance().setCityid("3");
        logIn("1201");
        GoodsDetailActivity d = detail("310101", "3101");
        assertTrue(until(() -> "¥ 69.90".equals(text(d, R.id.goods_money))));
        tap(d.findViewById(R.id.tv_add_car));
        Dialog specs = shownDialog(null);
        EditText count = specs.findViewById(R.id.text_count);
        // An emptied field counts as 1 before the step, so plus gives 2 and minus gives 1 rather
        // than 0 or an error.
        count.setText("");
        tap(specs.findViewById(R.id.text_jia));
        assertEquals("2", count.getText().toString());
        count.setText("");
        tap(specs.findViewById(R.id.text_jian));
        assertEquals("1", count.getText().toString());
    }
}
