/*
 * Helpers that act on Robolectric activities as a user would: they type and tap, then let Idle
 * settle the posted and asynchronous work. Lookups walk the view tree depth first from the
 * window's decor view. The text and id lookups keep only views whose isShown is true, so hidden
 * views never match. Waits poll through Idle.until.
 */
package com.taldatec.newhkhshop.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taldatec.newhkhshop.R;
import com.taldatec.newhkhshop.activity.LoginActivity;
import com.taldatec.newhkhshop.support.Idle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the home tests do as a user: log in, find what is shown, tap it. */
final class Ui {
    /**
     * Only static helpers; never instantiated.
     */
    private Ui() {
    }

    /** Logs in through the login screen, as a user does. */
    static void logIn(String phone) {
        // Built with an explicit intent and taken through the whole lifecycle by setup, as the
        // launcher would do it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        tap(login.findViewById(R.id.login));
        // The login screen finishes once the reply is handled, so waiting for isFinishing also
        // waits for the login to complete.
        assertTrue(Idle.until(login::isFinishing));
    }

    static void tap(View v) {
        // performClick runs the listener at once; settled then runs what it posted or started, so
        // callers can assert right after tapping.
        v.performClick();
        Idle.settled();
    }

    static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        // Pre-order: a parent comes before its children, so lookups meet the outer view first.
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
        }
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown also checks every ancestor's visibility, so text inside a hidden group is left
        // out.
        for (View v : views(root)) if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text. */
    static boolean shows(final Activity a, final String text) {
        // Re-reads the whole tree on each poll, since lists fill in after replies arrive.
        return Idle.until(() -> texts(root(a)).contains(text));
    }

    /** The shown TextView with this text. */
    static TextView text(Activity a, String text) {
        for (View v : views(root(a))) {
            // The first match in pre-order wins; when two shown views carry the same text, only
            // the earlier one is returned.
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        }
        // An AssertionError turns a missing text into a test failure that names it.
        throw new AssertionError("not shown: " + text);
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tapText(Activity a, String text) {
        View v = text(a, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The shown views with this id. */
    static List<View> withId(View root, int id) {
        List<View> l = new ArrayList<>();
        for (View v : views(root)) if (v.getId() == id && v.isShown()) l.add(v);
        return l;
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once; it gives null when nothing was started.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }
}
