/*
 * Runs LevelsAdapter as LevelsFragment does, with data from the real database. Progress is stored
 * through GameRepository, LevelsViewModel loads the levels, and two observers pass the level list
 * and the progress map to the adapter. Each row is then built and bound by hand to read the text
 * of its locked view.
 */
package io.jalriria.unblock.levels;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.AppWork;
import io.jalriria.unblock.R;
import io.jalriria.unblock.di.AppModule;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.GameRepository;
import io.jalriria.unblock.viewmodel.LevelsViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsAdapterTest {

    @Test
    public void unlockedLevelShowsTruncatedPercentLockedLevelShowsLocked() {
        Context context = RuntimeEnvironment.getApplication();
        // The row layout is inflated from this context, so it needs the app theme.
        context.setTheme(R.style.AppTheme);
        AppModule module = new AppModule(context);
        // Repository and view model come from AppModule, as in the app.
        GameRepository repo = module.provideRepository(module.provideDatabase(context));
        // 3 of the 8 puzzles of level 1 solved (37.5 %), and 1 of the 4 of locked level 2.
        List<SavedGame> puzzles = repo.getAllPuzzleList();
        for (SavedGame puzzle : puzzles) {
            puzzle.setSolved(puzzle.getPuzzleId() <= 3 || puzzle.getPuzzleId() == 9);
        }
        repo.insertPuzzles(puzzles);

        // Fed as LevelsFragment feeds it.
        LevelsAdapter adapter = new LevelsAdapter();
        LevelsViewModel levels = module.provideViewModel(repo).create(LevelsViewModel.class);
        levels.loadLevels(1);
        levels.getLiveLevels().observeForever(new LevelListObserver(adapter));
        levels.getLiveLevelProgresses().observeForever(new ProgressMapObserver(adapter));
        // Waits for the database loads to reach both observers.
        AppWork.settle();
        assertEquals(3, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(context);
        // 37.5 % shows as 37%, cut off rather than rounded; locked level 2 shows the locked text
        // despite its solved puzzle.
        String[] expected = {"37%", context.getString(R.string.levels_locked)};
        for (int position = 0; position < expected.length; position++) {
            // The FrameLayout only serves as the parent for inflating rows.
            LevelsAdapter.LevelViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, position);
            assertEquals("level at " + position, expected[position], holder.getLockedView().getText().toString());
        }
    }
}
