/*
 * Static helpers that keep an AtomicLong demand counter consistent under concurrent callers.
 * Long.MAX_VALUE acts as an unbounded marker: adding saturates at it, and subtracting leaves it
 * untouched.
 */
package app.ui.screens;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BackpressureCounters {

    /**
     * Retries the compare-and-set until it wins and returns the value seen before the add. Once
     * the counter holds Long.MAX_VALUE it is returned at once and never changed.
     */
    public static long addCapped(AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            if (r != Long.MAX_VALUE) {
                u = saturatedAdd(r, n);

            } else {

                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(r, u));
        return r;
    }

    public static long saturatedAdd(long a, long b) {
        long u = a + b;
        // A sum of two positives that wraps past the top comes out negative, so it is clamped:
        // Long.MAX_VALUE - 1 plus 5 gives Long.MAX_VALUE.
        if (u < 0L) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    public static void produced(AtomicLong requested, long n) {
        long current;
        long update;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            update = current - n;
            // Producing more than was requested is reported to the global RxJava error handler,
            // and the counter is floored at zero.
            if (update < 0L) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0L;
            }
        } while (!requested.compareAndSet(current, update));
    }
}
