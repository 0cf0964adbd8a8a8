package io.jalriria.unblock.levels;

/**
 * Receives the id of the level whose row was clicked.
 */
public interface LevelClickListener {
    void onLevelClick(long levelId);
}
