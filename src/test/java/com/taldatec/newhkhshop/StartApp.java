package com.taldatec.newhkhshop;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.home.RealTabHost;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test (surefire's default includes skip it): `mvn -B test -Dtest=StartApp`
 * starts the backend stand-in, opens the launcher activity as a phone would (the Application
 * first), lets its requests come back, prints the screen's visible texts and draws it to
 * target/screen.png.
 * `-Dstart=activity.MainActivity` opens another declared activity (a class under
 * com.taldatec.newhkhshop) as Android starts it; `-Dlogin=phone/password` logs in first through
 * LoginActivity, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            logIn(login);
        }
        String name = System.getProperty("start", "");
        if (name.isEmpty()) {
            name = "activity.MainActivity2";
        }
        Intent intent = new Intent().setComponent(
                new ComponentName(RuntimeEnvironment.getApplication(), "com.taldatec.newhkhshop." + name));
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new IllegalArgumentException("-Dstart=" + name + ": no such activity in AndroidManifest.xml");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        statusBar(root);
        Idle.forMs(6000);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Visible texts of " + activity.getClass().getSimpleName() + ":\n" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to " + png.getAbsolutePath());
    }

    /** Types phone and password into the login screen and taps 登录; stops when the login fails. */
    private static void logIn(String login) {
        String[] parts = login.split("/", 2);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_username)).setText(parts[0]);
        ((EditText) screen.findViewById(R.id.et_password)).setText(parts.length > 1 ? parts[1] : "");
        screen.findViewById(R.id.login).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        if (!Idle.until(screen::isFinishing)) {
            throw new IllegalStateException("-Dlogin=" + login + ": not logged in (" + ShadowToast.getTextOfLatestToast() + ")");
        }
        System.out.println("Logged in as " + parts[0]);
    }

    /** Hands the window the status bar's inset at the top, as a phone's system bars do. */
    private static void statusBar(View root) {
        int id = root.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = root.getResources().getDimensionPixelSize(id);
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, top, 0, 0)).build());
        root.requestLayout();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
