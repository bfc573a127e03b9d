package com.taldatec.newhkhshop.coupons;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.MainActivity2;
import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Backend;
import com.taldatec.newhkhshop.support.Idle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the area H/I tests do on the screens: log a member in, open the me page, tap, type, read rows. */
public final class Screens {

    private Screens() {
    }

    /** Starts the stand-in and keeps the member (mid, phone 13900000000 + mid) as logged in. */
    public static void logIn(String mid) {
        Backend.start();
        User user = new User();
        user.setMid(mid);
        user.setTel("139000" + String.format("%05d", Integer.parseInt(mid)));
        user.setUserName("hi" + mid);
        user.setType("0");
        UserManager.getInstance().waitUser(user);
    }

    /** The launcher with its me tab open. */
    public static MainActivity2 mePage() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        click(main.findViewById(R.id.layout_user));
        return main;
    }

    /** Builds the screen the activity started last, as Android starts it. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps a view and lets the main looper run, which re-enables ButterKnife's debounced clicks. */
    public static void click(View v) {
        v.performClick();
        Idle.settled();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list's rows, laid out on a phone-sized screen. */
    public static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Waits until the list holds n rows. */
    public static boolean waitRows(final RecyclerView list, final int n) {
        return Idle.until(() -> count(list) == n);
    }

    /** The texts of the views under root, in order. */
    public static List<String> texts(View root) {
        List<String> l = new ArrayList<>();
        if (root instanceof TextView) l.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return l;
    }

    /** The first view under root showing the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the me page's menu cell with the name (its row takes the tap). */
    public static void tapMenu(MainActivity2 main, String name) {
        RecyclerView menu = main.findViewById(R.id.recyclerview);
        for (View row : rows(menu)) {
            if (texts(row).contains(name)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no menu cell " + name + " in " + texts(menu));
    }
}
