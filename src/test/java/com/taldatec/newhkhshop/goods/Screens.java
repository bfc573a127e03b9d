package com.taldatec.newhkhshop.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.taldatec.newhkhshop.bean.User;
import com.taldatec.newhkhshop.manager.UserManager;
import com.taldatec.newhkhshop.support.Idle;
import com.taldatec.newhkhshop.utils.GsonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the goods tests do as a user: open the next screen, tap, read the texts shown, pull up for more. */
final class Screens {
    private Screens() {
    }

    static void logIn(String mid) {
        UserManager.getInstance().waitUser(GsonUtil.getInstance().getModel(
                "{\"mid\":\"" + mid + "\",\"tel\":\"1390000" + mid + "\"}", User.class));
    }

    static void idle() {
        Idle.settled();
    }

    /** Lets the phone run one frame (16 ms of its clock). */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
    }

    /**
     * Lets the phone run, a frame (16 ms of its clock) at a time, until the condition holds or ten
     * seconds pass: the replies come back and the screens lay out what they got.
     */
    static boolean until(Idle.Condition condition) {
        long end = System.currentTimeMillis() + Idle.TIMEOUT_MS;
        while (true) {
            frame();
            if (condition.holds()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The texts of the text views under root, shown or not. */
    static List<String> allTexts(View root) {
        List<String> l = new ArrayList<>();
        for (View v : views(root)) if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        return l;
    }

    /** Taps a view, then lets the main looper run (ButterKnife's click debounce posts its reset). */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen an intent names, as Android starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<View> views(View root) {
        List<View> l = new ArrayList<>();
        l.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) l.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return l;
    }

    /** The texts of the shown text views under root. */
    static List<String> texts(View root) {
        List<String> l = new ArrayList<>();
        for (View v : views(root)) if (v instanceof TextView && v.isShown()) l.add(((TextView) v).getText().toString());
        return l;
    }

    /** The fragment of a host whose view is up and whose argument "arg" reads as wanted. */
    static Fragment page(FragmentActivity host, Class<?> type, java.util.function.Predicate<Fragment> wanted) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && wanted.test(f)) return f;
        }
        return null;
    }

    /** Scrolls a list to its end and pulls the refresh layout up past its footer, as a finger does. */
    static void pullUp(View list) {
        ViewGroup refresh = (ViewGroup) list.getParent();
        if (list instanceof AbsListView) ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
        else if (list instanceof android.support.v7.widget.RecyclerView) {
            ((android.support.v7.widget.RecyclerView) list).scrollToPosition(((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        until(() -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        idle();
    }
}
