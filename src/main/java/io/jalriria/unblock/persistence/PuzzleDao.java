/*
 * Declares SavedGame access: live and one-shot reads of all puzzles, of the puzzles for one game
 * and of one puzzle by id, plus a batch write.
 */
package io.jalriria.unblock.persistence;

import android.arch.lifecycle.LiveData;

import java.util.List;

import io.jalriria.unblock.model.SavedGame;

public interface PuzzleDao {

    LiveData<List<SavedGame>> observeAllPuzzles();

    List<SavedGame> getAllPuzzles();

    LiveData<List<SavedGame>> observePuzzlesByGame(long game_id);

    List<SavedGame> getPuzzlesByGame(long game_id);

    void insertPuzzles (SavedGame ... puzzles);

    LiveData<SavedGame> observePuzzle(long puzzle_id);

    SavedGame getPuzzle(long puzzle_id);

}
