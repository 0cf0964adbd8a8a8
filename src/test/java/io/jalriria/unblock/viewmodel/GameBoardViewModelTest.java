/*
 * Drives GameBoardViewModel against the seeded database to check which puzzle a level opens at,
 * how neighbours are found by position, and how the next level is unlocked. It also checks how a
 * solve records its move count. openDatabase builds the repository and factory and creates a fresh
 * model for every test. markSolved writes solved flags straight through the repository. open and
 * openLevel set ids on the model, subscribe its LiveData so the queries run, and wait with
 * AppWork.settle. A test creates a new model when state left from an earlier level must not carry
 * over.
 */
package io.jalriria.unblock.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.AppWork;
import io.jalriria.unblock.di.AppModule;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Level 1 holds puzzles 1..8 (positions 1..8), level 2 puzzles 9..12, level 3 puzzles 13..16.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBoardViewModelTest {
    private GameRepository repo;
    private ViewModelFactory factory;
    private GameBoardViewModel vm;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(context);
        repo = module.provideRepository(module.provideDatabase(context));
        factory = module.provideViewModel(repo);
        vm = factory.create(GameBoardViewModel.class);
    }

    /**
     * Reads, flags and writes back each puzzle one at a time. Later reads in the same test rely on
     * these writes being visible.
     */
    private void markSolved(long... ids) {
        for (long id : ids) {
            SavedGame puzzle = repo.getPuzzleList(id);
            puzzle.setSolved(true);
            repo.insertPuzzles(Collections.singletonList(puzzle));
        }
    }

    /**
     * Only subscribes, so the LiveData computes; callers settle afterwards.
     */
    private static <T> void watch(LiveData<T> data) {
        data.observeForever(value -> { });
    }

    /** Opens the puzzle as the game screen does and waits for its data. */
    private void open(long puzzleId) {
        // The puzzle id is set and reloadPuzzle called before subscribing, so the puzzle loaded is
        // the one asked for.
        vm.setPuzzleId(puzzleId);
        vm.reloadPuzzle();
        watch(vm.getLivePuzzle());
        AppWork.settle();
    }

    private void openLevel(long levelId) {
        vm.setLevelId(levelId);
        watch(vm.getLiveLevel());
        watch(vm.getLivePuzzle());
        AppWork.settle();
    }

    /**
     * Maps a null result to -1, so a missing puzzle fails assertEquals with a number instead of a
     * NullPointerException.
     */
    private static long id(SavedGame puzzle) {
        return puzzle == null ? -1 : puzzle.getPuzzleId();
    }

    @Test
    public void levelOpensAtItsFirstUnsolvedPuzzle() {
        markSolved(1, 2);
        openLevel(1);
        // Puzzles 1 and 2 are solved, so the level opens at 3, the lowest unsolved position.
        assertEquals(3, vm.getLivePuzzle().getValue().getPuzzleId());
        assertEquals(3, id(vm.findFirstUnsolvedPuzzle()));

        // With every puzzle of a level solved, the level opens at its first puzzle.
        markSolved(9, 10, 11, 12);
        // A new model drops the level and puzzle chosen for level 1.
        vm = factory.create(GameBoardViewModel.class);
        openLevel(2);
        assertEquals(9, vm.getLivePuzzle().getValue().getPuzzleId());
        // The level still opens at puzzle 9, but findFirstUnsolvedPuzzle gives null when nothing
        // is left unsolved.
        assertNull(vm.findFirstUnsolvedPuzzle());
    }

    @Test
    public void neighboursByPositionAndNearestUnsolved() {
        markSolved(2, 4, 6, 8);
        // A puzzle id set before the level opens wins over the first unsolved puzzle, which here
        // would be 1.
        vm.setPuzzleId(5);
        openLevel(1);
        assertEquals(5, vm.getLivePuzzle().getValue().getPuzzleId());
        // Plain neighbours ignore solved state: 6 and 4 are returned although both are solved.
        assertEquals(6, id(vm.findNextPuzzle()));
        assertEquals(4, id(vm.findPreviousPuzzle()));
        // The unsolved searches skip solved 6 and 4 and stop at 7 and 3.
        assertEquals(7, id(vm.findNextUnsolvedPuzzle()));
        assertEquals(3, id(vm.findPreviousUnsolvedPuzzle()));

        // At the ends there is nothing further; past 7 only solved puzzle 8 remains.
        open(7);
        assertNull(vm.findNextUnsolvedPuzzle());
        open(8);
        assertNull(vm.findNextPuzzle());
        open(1);
        assertNull(vm.findPreviousPuzzle());
        assertNull(vm.findPreviousUnsolvedPuzzle());
    }

    @Test
    public void nextLevelIsTheOneAtTheFollowingPosition() {
        openLevel(1);
        // The next level is the one at the following position: 2 after 1.
        assertEquals(2, vm.findNextLevel().getLevelId());
        assertTrue(vm.unlockNextLevel());
        for (GameStats level : repo.getLevelsByGroupList(1)) {
            // Unlocking from level 1 opens level 2 only; level 3 stays locked.
            assertEquals("locked " + level.getLevelId(), level.getLevelId() == 3, level.isLocked());
        }

        openLevel(3);
        // Level 3 is the last position, so there is no next level and unlockNextLevel returns
        // false.
        assertNull(vm.findNextLevel());
        assertFalse(vm.unlockNextLevel());
    }

    @Test
    public void solvePuzzleKeepsTheBestCountAndTellsWhenTheLevelIsDone() {
        openLevel(2);
        // No puzzle of level 2 is solved yet, so the level opens at its first puzzle, 9.
        assertEquals(9, vm.getLivePuzzle().getValue().getPuzzleId());

        // First solve stores the count; other puzzles of the level are still open.
        vm.getLiveMoves().setValue(12);
        // False, since 10, 11 and 12 are still unsolved.
        assertFalse(vm.solvePuzzle());
        SavedGame stored = repo.getPuzzleList(9);
        assertTrue(stored.isSolved());
        assertEquals(12, stored.getBestMoves());

        // A better count replaces it, a worse one does not.
        open(9);
        vm.getLiveMoves().setValue(9);
        vm.solvePuzzle();
        // 9 is below the stored 12, so it replaces it; the following 15 is above 9 and is dropped.
        assertEquals(9, repo.getPuzzleList(9).getBestMoves());
        open(9);
        vm.getLiveMoves().setValue(15);
        vm.solvePuzzle();
        assertEquals(9, repo.getPuzzleList(9).getBestMoves());

        // With 12 still open, solving 11 does not finish the level; solving 12 does, once.
        markSolved(10);
        open(11);
        vm.getLiveMoves().setValue(20);
        assertFalse(vm.solvePuzzle());
        open(12);
        vm.getLiveMoves().setValue(20);
        // True only on the solve that takes the level from unfinished to finished. Solving 12
        // again returns false.
        assertTrue(vm.solvePuzzle());
        open(12);
        vm.getLiveMoves().setValue(20);
        assertFalse(vm.solvePuzzle());
    }
}
