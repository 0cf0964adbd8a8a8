package io.jalriria.unblock.levels;

/**
 * Receives the value the adapter reports, which is the item's getBestTime().
 */
public interface LevelClickListener {
    void onLevelClick(long levelId);
}
