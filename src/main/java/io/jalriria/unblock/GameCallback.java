package io.jalriria.unblock;

/**
 * Pair of hooks the board calls when the key piece has left it and when a piece has moved.
 */
public interface GameCallback {
    void onPuzzleSolved();

    void onPieceMoved();
}
