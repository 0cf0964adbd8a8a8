package io.jalriria.unblock.persistence;

import android.arch.lifecycle.LiveData;

import io.jalriria.unblock.model.Puzzle;

import java.util.List;

/**
 * Board items of one puzzle id, as LiveData; observers get a new list after writes to watched
 * tables.
 */
public interface LevelDao {
    LiveData<List<Puzzle>> getBoardItems(long puzzleId);
}
