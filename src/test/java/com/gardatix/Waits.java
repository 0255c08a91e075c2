/*
 * until polls its condition, advancing Robolectric's main looper by 100 ms of fake time between
 * checks, while the deadline runs on the real clock. finished applies the same wait to an
 * AsyncTask's status.
 */
package com.gardatix;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper, moving the fake clock, until a condition holds or ten seconds pass. */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives background threads, such as an AsyncTask's work, time
                // to run between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void finished(AsyncTask<?, ?, ?> task) {
        until(() -> task.getStatus() == AsyncTask.Status.FINISHED);
    }
}
