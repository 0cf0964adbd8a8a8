/*
 * Checks that OptionsViewModel.resetData returns the seeded game to a fresh state. The test first
 * unlocks all levels and adds time played, marks every puzzle solved with move counts, and writes
 * both tables through the repository. After the reset, every level but position 1 must be locked
 * again with no time played, and all sixteen puzzles must be unsolved with zero counts.
 */
package io.jalriria.unblock.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.di.AppModule;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsViewModelTest {

    @Test
    public void resetDataRelocksLaterLevelsAndClearsAllProgress() {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(context);
        GameRepository repo = module.provideRepository(module.provideDatabase(context));
        // Played state: every level unlocked with time played, every puzzle solved with counts.
        List<GameStats> levels = repo.getLevelsByGroupList(1);
        for (GameStats level : levels) {
            level.setLocked(false);
            level.setTimePlayed(5000);
        }
        // Written as one batch; the puzzles are written the same way below.
        repo.insertLevels(levels);
        List<SavedGame> puzzles = repo.getAllPuzzleList();
        for (SavedGame puzzle : puzzles) {
            puzzle.setSolved(true);
            puzzle.setBestMoves(7);
            puzzle.setTotalMoves(30);
        }
        repo.insertPuzzles(puzzles);

        // Called without AppWork.settle; the reads that follow rely on the reset having been
        // written by then.
        module.provideViewModel(repo).create(OptionsViewModel.class).resetData();

        for (GameStats level : repo.getLevelsByGroupList(1)) {
            // Only the level at position 1 stays playable (isLocked() is the locked flag).
            assertEquals("locked " + level.getOrderNr(), level.getOrderNr() != 1, level.isLocked());
            assertEquals(0, level.getTimePlayed());
        }
        List<SavedGame> after = repo.getAllPuzzleList();
        // The reset clears puzzle progress but keeps all sixteen rows.
        assertEquals(16, after.size());
        for (SavedGame puzzle : after) {
            assertFalse(puzzle.isSolved());
            assertEquals(0, puzzle.getBestMoves());
            assertEquals(0, puzzle.getTotalMoves());
        }
    }
}
