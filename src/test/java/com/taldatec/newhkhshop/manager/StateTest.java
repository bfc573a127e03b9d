/*
 * Checks what UserManager and BaseApplication read back after their in-memory state is dropped: a
 * stored member survives until it is cleared, and a saved site survives a fresh onCreate.
 */
package com.taldatec.newhkhshop.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taldatec.newhkhshop.bean.LocationCity;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.utils.GsonUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the app keeps across a restart: the member and the chosen site. */
@RunWith(RobolectricTestRunner.class)
public class StateTest {

    /** Drops the in-memory UserManager as a new process would start without it. */
    private static UserManager restartedUserManager() throws Exception {
        // Clearing the static instance field makes the next getInstance build a new manager, which
        // can only know what was stored.
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return UserManager.getInstance();
    }

    @Test
    public void memberStaysLoggedInAcrossARestartUntilLoggedOut() throws Exception {
        User user = GsonUtil.getInstance().getModel("{\"mid\":\"1001\",\"tel\":\"13800000001\",\"nickName\":\"张三\"}", User.class);
        // The member is handed to one manager and then checked through another, new one.
        restartedUserManager().waitUser(user);
        UserManager again = restartedUserManager();
        assertTrue(again.checkLogin());
        // After the restart the member is also seen through BaseApplication.getUser_2.
        assertEquals("1001", BaseApplication.getInstance().getUser_2().getMid());
        assertEquals("张三", again.readUser().getNickName());

        again.clearUser();
        // After clearUser a new manager finds no member, and BaseApplication's copy is null as
        // well.
        assertFalse(restartedUserManager().checkLogin());
        assertNull(BaseApplication.getInstance().getUser_2());
    }

    @Test
    public void chosenSiteIsKeptAcrossARestart() {
        BaseApplication app = BaseApplication.getInstance();
        // With nothing saved yet, the site id is "1".
        assertEquals("1", app.getCityid());
        LocationCity city = GsonUtil.getInstance().getModel("{\"id\":\"3\",\"city\":\"烟台\",\"siteType\":2}", LocationCity.class);
        app.saveCityInfo(city);
        // Calling onCreate again re-reads the saved site as a new process would; id 3 and its city
        // name come back.
        app.onCreate();
        assertEquals("3", app.getCityid());
        assertEquals("烟台", app.getCityname());
        // setCityid on its own also persists: after another onCreate the id is 2, not the 3 saved
        // before.
        app.setCityid("2");
        app.onCreate();
        assertEquals("2", app.getCityid());
    }
}
