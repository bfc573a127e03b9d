package com.taldatec.newhkhshop.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.activity.VersionDialogActivity;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens' main jobs, against the backend stand-in (member 13800000001 / 123456, mid 1001). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        Backend.start();
        UserManager.getInstance().clearUser();
    }

    private LoginActivity logIn(String tel, String pass) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(pass);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    // ---- log in ----

    @Test
    public void loginKeepsTheMemberAndCloses() {
        final LoginActivity login = logIn("13800000001", "123456");
        assertTrue(Idle.until(login::isFinishing));
        assertEquals("1001", UserManager.getInstance().readUser().getMid());
        assertEquals("13800000001", UserManager.getInstance().readUser().getTel());
    }

    @Test
    public void wrongPasswordShowsTheRefusal() {
        final LoginActivity login = logIn("13800000001", "wrong");
        assertTrue(Idle.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().checkLogin());
    }

    // ---- new version ----

    private VersionDialogActivity versionDialog(String force) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VersionDialogActivity.class);
        intent.putExtra("content", "1. 首页改版");
        intent.putExtra("url", "http://backend.example/download/shop.apk");
        intent.putExtra("force", force);
        intent.putExtra("version", 2);
        return Robolectric.buildActivity(VersionDialogActivity.class, intent).setup().get();
    }

    @Test
    public void versionDialogShowsTheNotesAndDownloadOpensTheUrl() {
        VersionDialogActivity dialog = versionDialog("0");
        assertEquals("发现新版本 V2", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1. 首页改版", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_download).performClick();
        Intent opened = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://backend.example/download/shop.apk"), opened.getData());
    }

    @Test
    public void forcedVersionCannotBeClosed() {
        VersionDialogActivity dialog = versionDialog("1");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
    }
}
