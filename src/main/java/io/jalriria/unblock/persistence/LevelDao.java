package io.jalriria.unblock.persistence;

import android.arch.lifecycle.LiveData;

import io.jalriria.unblock.model.Puzzle;

import java.util.List;

/**
 * Puzzles for one game id, as LiveData; observers get a new list after writes to watched tables.
 */
public interface LevelDao {
    LiveData<List<Puzzle>> getLevelsForGame(long gameId);
}
