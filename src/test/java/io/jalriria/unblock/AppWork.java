/*
 * Waits for the app's background work: settle lets real time pass and runs the main looper over
 * and over, and advance first moves looper time on so that delayed posts come due.
 */
package io.jalriria.unblock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;

/**
 * Lets the app's work finish: Room and AsyncTask work on background threads, whose results come
 * back through the main looper.
 */
public final class AppWork {
    private AppWork() {
    }

    /**
     * Runs main-looper tasks, a frame at a time so that layout and animations run too, until the
     * main looper has stayed quiet for a while.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        // Stops once 25 checks in a row found the looper idle, about 250 ms of sleep, or after
        // 1000 rounds; the sleep gives background threads time to post results.
        for (int i = 0; i < 1000 && quiet < 25; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Idleness is checked before tasks run, so a result posted during the sleep resets the
            // count.
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idleFor(Duration.ofMillis(20));
        }
    }

    /** Moves the main looper's clock on, then settles. */
    public static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }
}
