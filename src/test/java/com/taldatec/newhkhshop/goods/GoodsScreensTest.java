/*
 * Opens goods screens in Robolectric from hand-built intents, the way the app starts them, and
 * checks what they show or which screen they start next. Tests that need server data call
 * Backend.start and wait with Idle.until; the search, web, bulletin and scanner tests run without
 * it. The cart test sets a user with UserManager.waitUser and clears it at its end. Started
 * screens are read back with shadowOf(activity).getNextStartedActivity, so each read must follow
 * the click that starts the screen.
 */
package com.taldatec.newhkhshop.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.BigBrandActivity;
import com.taldatec.newhkhshop.activity.BulletinActivity;
import com.taldatec.newhkhshop.activity.GoodsDetailActivity;
import com.taldatec.newhkhshop.activity.SbWebActivity;
import com.taldatec.newhkhshop.activity.SearchActivity;
import com.taldatec.newhkhshop.activity.ShopClassActyvity;
import com.taldatec.newhkhshop.activity.SweepCodeActivity;
import com.taldatec.newhkhshop.activity.WaterActivity;
import com.taldatec.newhkhshop.bean.ClassShopDet;
import com.taldatec.newhkhshop.bean.DaPaiTou;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.fragment.ItemFragment2;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods screens opened as the app opens them: goods detail (and adding to the cart), search, the
 * web page, brands, bulletins, the scanner and the order-water page.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {

    /**
     * Carries only the pid and cid extras and no component, because buildActivity supplies the
     * target class.
     */
    private static Intent detail(String pid, String cid) {
        Intent intent = new Intent();
        intent.putExtra("pid", pid);
        intent.putExtra("cid", cid);
        return intent;
    }

    /**
     * Reads from the activity's own view tree and throws if the id is absent or not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsDetailShowsTheGoodsNameAndPrice() {
        Backend.start();
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                detail("100102", "1001")).setup().get();
        // The name arrives with the detail reply; price and spec are read only once it is set.
        assertTrue(Idle.until(() -> "崂山矿泉水 550ml".equals(text(activity, R.id.goods_name))));
        assertEquals("¥ 19.50", text(activity, R.id.goods_money));
        assertEquals("550ml*12瓶", text(activity, R.id.layout1_class));
    }

    @Test
    public void addingToTheCartFromTheDetailRaisesTheCartCount() {
        Backend.start();
        // A user holding only mid and tel is enough for adding to the cart.
        User user = GsonUtil.getInstance().getModel("{\"mid\":\"1001\",\"tel\":\"13800000001\"}", User.class);
        UserManager.getInstance().waitUser(user);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                detail("300102", "3001")).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        assertTrue(Idle.until(() -> "烟台红富士苹果 5斤".equals(text(activity, R.id.goods_name))));
        // Gives the cart count reply 300 ms of idling so before reflects it.
        Idle.forMs(300);
        // A hidden badge counts as 0, so the check below then expects 1.
        int before = count.getVisibility() == View.VISIBLE ? Integer.parseInt(count.getText().toString()) : 0;

        activity.findViewById(R.id.tv_add_car).performClick();
        // No dialog existed before the click, so any showing dialog is taken as the spec dialog.
        assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView money = dialog.findViewById(R.id.money);
        // The price fills in later; waiting for it keeps the confirm from acting on an unloaded
        // dialog.
        assertTrue(Idle.until(() -> money.getText().length() > 0));
        dialog.findViewById(R.id.comfirm).performClick();

        assertTrue(Idle.until(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Idle.until(() -> String.valueOf(before + 1).equals(count.getText().toString())));
        assertEquals(View.VISIBLE, count.getVisibility());
        // Clears the user so later tests don't run logged in.
        UserManager.getInstance().clearUser();
    }

    @Test
    public void searchHandsTheKeywordOnToShopClass() {
        Intent intent = new Intent();
        intent.putExtra("searchname", "崂山矿泉水");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        // The passed searchname shows as the box's hint, not its text; the typed keyword is what
        // goes on.
        assertEquals("崂山矿泉水", box.getHint().toString());

        box.setText("桶装水");
        activity.findViewById(R.id.tv_search).performClick();
        // Lets ButterKnife's click debouncer take clicks again.
        Idle.forMs(50);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopClassActyvity.class.getName(), next.getComponent().getClassName());
        assertEquals("桶装水", next.getStringExtra("key"));
    }

    @Test
    public void webScreenLoadsTheGivenUrl() {
        String url = "http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=7";
        Intent intent = new Intent();
        intent.putExtra("activityid", url);
        SbWebActivity activity = Robolectric.buildActivity(SbWebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // The url given in the extra is loaded unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bigBrandListsTheBrandsGoods() {
        Backend.start();
        Intent intent = new Intent();
        intent.putExtra("name", "全部");
        intent.putExtra("id", "");
        intent.putExtra("pid", "崂山");
        BigBrandActivity activity = Robolectric.buildActivity(BigBrandActivity.class, intent).setup().get();
        // The brand's list exists only once its page fragment has a view, so brandList is polled
        // until it is non-null and filled.
        assertTrue(Idle.until(() -> brandList(activity, "崂山") != null && brandList(activity, "崂山").getCount() > 0));
        ListView list = brandList(activity, "崂山");
        assertEquals(3, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(((ClassShopDet) list.getItemAtPosition(i)).getSalename().startsWith("崂山"));
        }
        CommonTabLayout tabs = activity.findViewById(R.id.tl_1);
        assertEquals("全部", tabs.getTitleView(0).getText().toString());
        assertEquals("崂山", tabs.getTitleView(1).getText().toString());

        ClassShopDet first = (ClassShopDet) list.getItemAtPosition(0);
        // Row 0's view comes from the adapter and is clicked so the listener starts the detail
        // with the row's pid and id as pid and cid.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getPid(), next.getStringExtra("pid"));
        assertEquals(first.getId(), next.getStringExtra("cid"));
    }

    /** The list of the brand's page once that page has been shown. */
    private static ListView brandList(BigBrandActivity activity, String brand) {
        // Each fragment's arg is cast to DaPaiTou before the type check, so every fragment must
        // carry that argument; a fragment without a view is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            DaPaiTou arg = (DaPaiTou) f.getArguments().getSerializable("arg");
            if (f instanceof ItemFragment2 && brand.equals(arg.getBrand()) && f.getView() != null) {
                return f.getView().findViewById(R.id.lv_dapai_list);
            }
        }
        return null;
    }

    @Test
    public void bulletinListsTheNewsAndOpensOne() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Each entry's urlID goes into the news page address; entry 1 has urlID 32, so tapping it
        // opens the address ending id=32.
        bundle.putString("list", "[{\"title\":\"停水通知\",\"detail\":\"周六上午停水\",\"urlID\":\"31\",\"url\":\"6\"},"
                + "{\"title\":\"新品上市\",\"detail\":\"崂山苏打水\",\"urlID\":\"32\",\"url\":\"6\"}]");
        intent.putExtras(bundle);
        BulletinActivity activity = Robolectric.buildActivity(BulletinActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_bulletin);
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("新品上市", ((TextView) row.findViewById(R.id.tv_bulletin_title)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SbWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://manage.shop.example/SHOP/watercoin/ExpressNews.html?id=32", next.getStringExtra("activityid"));
    }

    @Test
    public void scanFromHomeOpensTheScanner() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the scan through IntentIntegrator with SweepCodeActivity as capture screen, so
        // the started intent names that class.
        new IntentIntegrator(home).setCaptureActivity(SweepCodeActivity.class).setPrompt("")
                .setDesiredBarcodeFormats("QR_CODE").initiateScan();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(SweepCodeActivity.class.getName(), scan.getComponent().getClassName());
        SweepCodeActivity activity = Robolectric.buildActivity(SweepCodeActivity.class, scan).setup().get();
        // The scanner view is looked up by the zxing library's own resource id.
        assertEquals(View.VISIBLE, activity.findViewById(com.google.zxing.client.android.R.id.zxing_barcode_scanner).getVisibility());
    }

    @Test
    public void waterScreenLoadsTheOrderWaterPage() {
        Backend.start();
        // Not made visible: the page's goods rows set a font (fonts/DINMedium.ttf) the project has no asset for.
        WaterActivity activity = Robolectric.buildActivity(WaterActivity.class).create().start().resume().get();
        assertEquals("订水", text(activity, R.id.tv_title));
        View error = activity.findViewById(R.id.ll_error);
        // Waits for the error layout to be gone before reading the content list.
        assertTrue(Idle.until(() -> error.getVisibility() == View.GONE));
        RecyclerView content = activity.findViewById(R.id.content_recycler);
        assertTrue(content.getAdapter().getItemCount() > 0);
    }
}
