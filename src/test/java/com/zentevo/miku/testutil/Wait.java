/*
 * Lets a Robolectric test wait for work that runs on other threads and then posts back to the
 * paused main looper. Each round first runs every task already queued on the main looper, then
 * checks the condition or the clock, and sleeps 20 ms before the next round. until fails the test
 * with an AssertionError once its deadline passes; idle only lets time go by.
 */
package com.zentevo.miku.testutil;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;

/** Test helper: runs the paused main looper and polls until a condition holds or a timeout passes. */
public final class Wait {
    private Wait() {}

    /** Idles the main looper every 20 ms until cond is true; fails after timeoutMs. */
    public static void until(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The looper is idled before the check, so a condition that a posted callback makes
            // true is seen in the same round.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            // The deadline is tested only after the condition, so the condition always gets at
            // least one check; for example, timeoutMs 0 still runs one idle and one check before
            // failing.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            sleep(20);
        }
    }

    public static void until(BooleanSupplier cond) {
        until(cond, 10000);
    }

    /** Idles the main looper for ms milliseconds (lets io threads and Parse tasks finish). */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Because this is a do-while, the looper is idled and slept once even when ms is 0 or
        // negative.
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static void sleep(long ms) {
        // The interrupt is rethrown unchecked, so callers of until and idle need no throws clause.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
}
