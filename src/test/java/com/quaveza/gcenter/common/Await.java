/*
 * Polls a condition up to 1000 times. Each round sleeps 5 ms of real time so background threads
 * can work, then moves the paused main looper 20 ms forward, and finally asserts the condition
 * under the given message.
 */
package com.quaveza.gcenter.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper (and lets OkHttp's threads answer) until the condition holds. */
public final class Await {

    public static void until(String what, BooleanSupplier done) {
        // The cap gives at least 5 seconds of sleep and 20 seconds of looper time before giving
        // up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The final check also reports a failure when the loop ran out without the condition
        // holding.
        assertTrue(what, done.getAsBoolean());
    }
}
