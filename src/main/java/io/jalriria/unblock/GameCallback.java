package io.jalriria.unblock;

/**
 * Pair of hooks called when a game starts and when it stops.
 */
public interface GameCallback {
    void onStart();

    void onStop();
}
