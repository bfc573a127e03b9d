/*
 * Drives the app's delivery-address screens under Robolectric against the Backend, with each test
 * logged in as its own member so the addresses it reads and changes belong to no other test.
 * myAddresses reaches the list through the me page menu, as a user would, and returns the
 * controller so a test can pause and resume the list to make it read again. Child screens started
 * for a result are finished by the test, and their result is passed back with receiveResult along
 * with the intent the parent started them with.
 */
package com.taldatec.newhkhshop.addresses;

import static com.taldatec.newhkhshop.coupons.Screens.click;
import static com.taldatec.newhkhshop.coupons.Screens.count;
import static com.taldatec.newhkhshop.coupons.Screens.logIn;
import static com.taldatec.newhkhshop.coupons.Screens.mePage;
import static com.taldatec.newhkhshop.coupons.Screens.next;
import static com.taldatec.newhkhshop.coupons.Screens.rows;
import static com.taldatec.newhkhshop.coupons.Screens.tapMenu;
import static com.taldatec.newhkhshop.coupons.Screens.text;
import static com.taldatec.newhkhshop.coupons.Screens.texts;
import static com.taldatec.newhkhshop.coupons.Screens.type;
import static com.taldatec.newhkhshop.coupons.Screens.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.AddressActivity;
import com.taldatec.newhkhshop.activity.ChooseLocationActivity;
import com.taldatec.newhkhshop.activity.ChooseSchoolActivity;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.activity.NewAddressActivity;
import com.taldatec.newhkhshop.support.Idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Delivery addresses (area I) against the backend stand-in, each test with a member of its own (1601-1606). */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /** The member's addresses, opened from the me page's 我的地址 as the app opens them. */
    private static ActivityController<AddressActivity> myAddresses(String mid, int rows) {
        // Log in first, because the me page and the list read the member set here; rows is the
        // number of addresses the caller expects that member to have.
        logIn(mid);
        MainActivity2 main = mePage();
        tapMenu(main, "我的地址");
        ActivityController<AddressActivity> list = next(main, AddressActivity.class);
        // The wait is asserted, so a list that never reaches the expected count fails here rather
        // than at a later row lookup.
        assertTrue(waitRows(list.get().findViewById(R.id.recyclerView), rows));
        return list;
    }

    private static RecyclerView listOf(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static boolean toast(String text) {
        // Polls because the toast appears only after its request has come back, and it looks at
        // the latest toast alone.
        return Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The address in row i as the row shows it: name, phone, address, default mark. */
    private static List<String> row(Activity screen, int i) {
        // Row i is counted among the rows as laid out, and texts gives that row's strings for
        // contains checks.
        return texts(rows(listOf(screen, R.id.recyclerView)).get(i));
    }

    /** The alert open last: the home's pop-up advert for the member may come up after it while the launcher loads. */
    private static AlertDialog shownAlert() {
        AlertDialog alert = null;
        // Each match overwrites alert, so the dialog shown latest wins; dialogs that are closed or
        // are not AlertDialogs are skipped, and null is returned when none is left.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) alert = (AlertDialog) d;
        return alert;
    }

    @Test
    public void myAddressesListTheMembersAddresses() {
        // Row 0 carries the default mark and row 1 offers to take it, so one address of the two is
        // the default.
        AddressActivity screen = myAddresses("1601", 2).get();
        assertEquals("我的地址", text(screen, R.id.tv_title));
        assertTrue(row(screen, 0).containsAll(java.util.Arrays.asList("王一", "13900001601", "山东省青岛市市南区海景花园小区3号楼2单元", "默认地址")));
        assertTrue(row(screen, 1).containsAll(java.util.Arrays.asList("王二", "设为默认")));
    }

    @Test
    public void addingAnAddressTakesTheMapPointAndTheCategory() {
        // With zero rows expected this member starts empty, so the address added here becomes row
        // 0 and, as the last check shows, the default.
        ActivityController<AddressActivity> list = myAddresses("1604", 0);
        click(list.get().findViewById(R.id.new_address));
        NewAddressActivity form = next(list.get(), NewAddressActivity.class).get();
        type(form, R.id.username, "赵四");
        type(form, R.id.userphone, "13900001604");
        type(form, R.id.address_detail, "5号楼");

        click(form.findViewById(R.id.useraddress));
        // peek leaves the start queued for next, and the intent is kept because receiveResult
        // needs the intent of the original request.
        Intent toMap = shadowOf(form).peekNextStartedActivityForResult().intent;
        ChooseLocationActivity map = next(form, ChooseLocationActivity.class).get();
        type(map, R.id.et_search, "小区");
        click(map.findViewById(R.id.tv_search));
        RecyclerView found = listOf(map, R.id.rv_suggest);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(2, count(found));
        assertTrue(texts(rows(found).get(1)).contains("金湖小区"));
        click(rows(found).get(1));
        assertTrue(map.isFinishing());
        // The map screen finishes with code 200, and passing its result intent to the form puts
        // the picked place's name into useraddress.
        assertEquals(200, shadowOf(map).getResultCode());
        shadowOf(form).receiveResult(toMap, 200, shadowOf(map).getResultIntent());
        assertEquals("金湖小区", text(form, R.id.useraddress));

        click(form.findViewById(R.id.address_xx));
        Intent toKinds = shadowOf(form).peekNextStartedActivityForResult().intent;
        ChooseSchoolActivity kinds = next(form, ChooseSchoolActivity.class).get();
        RecyclerView kindList = listOf(kinds, R.id.recycler_view);
        // Five categories must load before one can be tapped; row 0 comes back with code 300 and
        // fills address_xx.
        assertTrue(waitRows(kindList, 5));
        click(rows(kindList).get(0));
        assertEquals(300, shadowOf(kinds).getResultCode());
        shadowOf(form).receiveResult(toKinds, 300, shadowOf(kinds).getResultIntent());
        assertEquals("滨海学院", text(form, R.id.address_xx));

        click(form.findViewById(R.id.comfirm));
        assertTrue(toast("添加成功"));
        assertTrue(form.isFinishing());
        // Pausing and resuming runs the list's lifecycle callbacks, after which it shows one row
        // whose address joins the picked place's text to the typed detail.
        list.pause().resume();
        assertTrue(waitRows(listOf(list.get(), R.id.recyclerView), 1));
        assertTrue(row(list.get(), 0).containsAll(java.util.Arrays.asList("赵四", "山东省青岛市市南区金湖小区青岛市市南区金湖路18号5号楼", "默认地址")));
    }

    @Test
    public void theNewAddressFormChecksEachField() {
        logIn("1604");
        // The form is built directly because only its own checks are tested here; each confirm
        // shows the message for the first field still missing or wrong, so the fields are filled
        // in the order they are checked.
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        click(form.findViewById(R.id.comfirm));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.username, "赵四");
        click(form.findViewById(R.id.comfirm));
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check, and the eleven-digit number then lets the map check
        // come up.
        type(form, R.id.userphone, "1390000");
        click(form.findViewById(R.id.comfirm));
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.userphone, "13900001604");
        click(form.findViewById(R.id.comfirm));
        assertEquals("请选择地图定位", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.useraddress));
        // The map result is passed in by hand with the address, location and name extras, so no
        // map screen runs here.
        shadowOf(form).receiveResult(shadowOf(form).peekNextStartedActivityForResult().intent, 200, new Intent()
                .putExtra("address", "青岛市市南区香港中路8号").putExtra("location", "120.383,36.0662").putExtra("name", "海景花园小区"));
        click(form.findViewById(R.id.comfirm));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void editingAnAddressSavesTheChangedName() {
        ActivityController<AddressActivity> list = myAddresses("1605", 1);
        // Row 0's edit button opens the form filled from that address; the fill arrives later,
        // hence the poll below.
        click(rows(listOf(list.get(), R.id.recyclerView)).get(0).findViewById(R.id.edit));
        NewAddressActivity form = next(list.get(), NewAddressActivity.class).get();
        assertTrue(Idle.until(() -> "李五".equals(text(form, R.id.username))));
        assertEquals("金湖小区", text(form, R.id.useraddress));
        type(form, R.id.username, "李小五");
        click(form.findViewById(R.id.comfirm));
        assertTrue(toast("修改成功"));
        list.pause().resume();
        assertTrue(Idle.until(() -> row(list.get(), 0).contains("李小五")));
    }

    @Test
    public void deletingAnAddressAsksFirstAndRemovesIt() {
        ActivityController<AddressActivity> list = myAddresses("1603", 2);
        // Row 1 is the one deleted, so the default address in row 0 remains.
        click(rows(listOf(list.get(), R.id.recyclerView)).get(1).findViewById(R.id.delete));
        AlertDialog ask = shownAlert();
        assertEquals("确定删除该地址?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Nothing is removed until the positive button is clicked; then the toast comes and the
        // list drops to one row.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(toast("删除成功"));
        assertTrue(waitRows(listOf(list.get(), R.id.recyclerView), 1));
        assertTrue(row(list.get(), 0).contains("王一"));
    }

    @Test
    public void theDefaultMarkMovesToTheTappedAddress() {
        ActivityController<AddressActivity> list = myAddresses("1602", 2);
        // The mark moves without reordering the rows: row 1 gains it and row 0 then offers 设为默认.
        click(rows(listOf(list.get(), R.id.recyclerView)).get(1).findViewById(R.id.text_default));
        assertTrue(Idle.until(() -> row(list.get(), 1).contains("默认地址")));
        assertTrue(row(list.get(), 0).contains("设为默认"));
    }

    @Test
    public void pickingAnAddressHandsItBackAsResult101() {
        logIn("1601");
        // With the get extra set to true the list works as a picker, so a row tap finishes it with
        // code 101 instead of opening anything.
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("get", true)).setup().get();
        assertTrue(waitRows(listOf(list, R.id.recyclerView), 2));
        click(rows(listOf(list, R.id.recyclerView)).get(1));
        assertTrue(list.isFinishing());
        assertEquals(101, shadowOf(list).getResultCode());
        String address = shadowOf(list).getResultIntent().getStringExtra("address");
        // The chosen address travels as a JSON string in the address extra; the failure message is
        // that whole string.
        assertTrue(address, address.contains("\"id\":\"160102\"") && address.contains("\"contactName\":\"王二\""));
    }

    @Test
    public void specialAddressCategoriesAreIndexedByPinyinAndFiltered() {
        logIn("1604");
        ChooseSchoolActivity kinds = Robolectric.buildActivity(ChooseSchoolActivity.class).setup().get();
        RecyclerView kindList = listOf(kinds, R.id.recycler_view);
        assertTrue(waitRows(kindList, 5));
        LinearLayout bar = kinds.findViewById(R.id.right_bar);
        // The bar shows four letters for five categories, so at least one letter stands for more
        // than one entry.
        assertEquals(java.util.Arrays.asList("B", "H", "Q", "Z"), texts(bar));
        // The filter applies as the text is typed; the query leaves two names that contain it, and
        // an empty query brings back all five.
        type(kinds, R.id.tv_search, "青岛");
        assertEquals(2, count(kindList));
        assertTrue(texts(rows(kindList).get(0)).contains("青岛大学"));
        assertTrue(texts(rows(kindList).get(1)).contains("青岛科技大学"));
        type(kinds, R.id.tv_search, "");
        assertEquals(5, count(kindList));
    }
}
