package com.taldatec.newhkhshop.support;

import android.os.Looper;

import org.robolectric.Shadows;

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
