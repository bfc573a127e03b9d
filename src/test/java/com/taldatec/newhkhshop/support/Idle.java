package com.taldatec.newhkhshop.support;

import android.os.Looper;

import com.example.library.net.ApiClient;

import okhttp3.Dispatcher;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Idles Robolectric's main looper, with short sleeps, until a condition holds or a timeout passes,
 * so the replies that Rx brings back from its io threads reach the screen.
 */
public final class Idle {
    public static final long TIMEOUT_MS = 10000;

    public interface Condition {
        boolean holds();
    }

    private Idle() {
    }

    /** Returns whether the condition came to hold within {@link #TIMEOUT_MS}. */
    public static boolean until(Condition condition) {
        return until(condition, TIMEOUT_MS);
    }

    public static boolean until(Condition condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * After a tap: idles the main looper until no request of the app's HTTP client runs and the
     * looper has stayed idle a while (the replies are on the screen), at most {@link #TIMEOUT_MS}.
     */
    public static void settle() {
        Dispatcher requests = ApiClient.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            main.idle();
            quiet = requests.runningCallsCount() == 0 && main.isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Idles for the given time, for replies the test has no condition for. */
    public static void forMs(long ms) {
        until(new Condition() {
            @Override
            public boolean holds() {
                return false;
            }
        }, ms);
    }
}
