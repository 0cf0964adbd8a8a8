/*
 * Checks the progress LevelsViewModel gives the levels screen: a LongSparseArray keyed by level
 * id. In each Cell, getRow holds the puzzle count and getColumn the solved count. The test
 * rewrites the solved flag of all sixteen puzzles in one batch, loads the levels of game 1,
 * subscribes and settles, then compares each level.
 */
package io.jalriria.unblock.viewmodel;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.util.LongSparseArray;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.AppWork;
import io.jalriria.unblock.di.AppModule;
import io.jalriria.unblock.model.Cell;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelProgressMapperTest {

    @Test
    public void countsPuzzlesAndSolvedPuzzlesPerLevel() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(context);
        GameRepository repo = module.provideRepository(module.provideDatabase(context));
        // Solve puzzles 1 and 2 of level 1 and puzzle 9 of level 2.
        List<SavedGame> puzzles = repo.getAllPuzzleList();
        for (SavedGame puzzle : puzzles) {
            // Every flag is set, not only the three, so any other puzzle is explicitly unsolved.
            puzzle.setSolved(puzzle.getPuzzleId() == 1 || puzzle.getPuzzleId() == 2 || puzzle.getPuzzleId() == 9);
        }
        repo.insertPuzzles(puzzles);

        // The mapper as the levels screen uses it: over all puzzles, via LevelsViewModel.
        LevelsViewModel levels = module.provideViewModel(repo).create(LevelsViewModel.class);
        // Game 1 is the only game seeded, holding levels 1 to 3.
        levels.loadLevels(1);
        LiveData<LongSparseArray<Cell>> live = levels.getLiveLevelProgresses();
        // The progress only computes while something observes it.
        live.observeForever(value -> { });
        AppWork.settle();

        LongSparseArray<Cell> progress = live.getValue();
        // One entry per level of game 1.
        assertEquals(3, progress.size());
        int[][] expected = {{8, 2}, {4, 1}, {4, 0}};   // {puzzles, solved} for levels 1..3
        for (int level = 1; level <= 3; level++) {
            Cell cell = progress.get(level);
            assertEquals("puzzles of level " + level, expected[level - 1][0], cell.getRow());
            assertEquals("solved of level " + level, expected[level - 1][1], cell.getColumn());
        }
    }
}
