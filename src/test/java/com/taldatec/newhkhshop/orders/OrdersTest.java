package com.taldatec.newhkhshop.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.library.net.RxUtils;
import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.OrderActivity;
import com.taldatec.newhkhshop.activity.OrderAfterSaleActivity;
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

/** The order screens against the backend stand-in, logged in as its member 1001. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void logIn() {
        Backend.start();
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"1001\",\"tel\":\"13800000001\",\"userName\":\"zhangsan\",\"type\":\"0\"}", User.class));
    }

    /** The list on the pager's page i. */
    private static RecyclerView page(ViewPager pager, int i) {
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
        return v == null ? null : (RecyclerView) v.findViewById(R.id.recyclerView);
    }

    private static int count(ViewPager pager, int i) {
        RecyclerView list = page(pager, i);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void toPayOpensOnItsTabWithTheMembersUnpaidOrder() {
        String addid = RxUtils.transationModelToBase(Api.userApi().AddNewAddress("AddNewAddress", "张三", "13800000001",
                "香港中路10号", "山东省", "青岛市", "市南区", "120.38,36.07", "", "1001", "1", "1", "", "0").blockingFirst()).getMsg1();
        String reply = Api.shopcarApi().CreateOrder("createorder", "1", "100101", "http://backend.example/img/goods_1001.png", "2",
                "1001", addid, "", "", "0", "", "0", "0", "", "", "", "", "", "").blockingFirst();
        assertEquals(1, RxUtils.transationModelToBase(reply).getStatus());

        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("flag", 1)).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Idle.until(() -> count(pager, 1) > 0));
    }

    @Test
    public void afterSaleListsTheGoodsOfTheMembersCompletedOrder() {
        OrderAfterSaleActivity activity = Robolectric.buildActivity(OrderAfterSaleActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewpager);
        assertTrue(Idle.until(() -> count(pager, 0) == 1));
    }
}
