package com.taldatec.newhkhshop.support;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Shadows;

/**
 * Idles Robolectric's main looper, with short sleeps, until a condition holds or a timeout passes,
 * so the replies that Rx brings back from its io threads reach the screen.
 */
public final class Idle {
    public static final long TIMEOUT_MS = 10000;

    /** The work the app has handed to Rx's io threads (its requests) and not yet finished. */
    private static final AtomicInteger IO_BUSY = new AtomicInteger();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Counted(io));
    }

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
     * Waits until the screens have no request on its way and no reply waiting on the main looper,
     * for a screen that loads what it shows in several replies, one started by another.
     */
    public static boolean settled() {
        return until(() -> IO_BUSY.get() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The io scheduler, counting each task from when it is handed in until it has run or is dropped. */
    private static final class Counted extends Scheduler {
        private final Scheduler io;

        Counted(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            final Worker worker = io.createWorker();
            final Set<Runnable> pending = ConcurrentHashMap.newKeySet();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                run.run();
                            } finally {
                                done(this);
                            }
                        }
                    };
                    pending.add(task);
                    IO_BUSY.incrementAndGet();
                    final Disposable d = worker.schedule(task, delay, unit);
                    if (worker.isDisposed()) done(task);
                    return new Disposable() {
                        @Override
                        public void dispose() {
                            d.dispose();
                            done(task);
                        }

                        @Override
                        public boolean isDisposed() {
                            return d.isDisposed();
                        }
                    };
                }

                private void done(Runnable task) {
                    if (pending.remove(task)) IO_BUSY.decrementAndGet();
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    for (Runnable task : pending) done(task);
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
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
