/*
 * Serves the options screen: a full progress reset and a sound toggle. startReset sets loading to
 * true, then ResetTask runs resetData on a background thread and clears loading on the main
 * thread. Sound state lives in AppPreferences, not in this view model.
 */
package io.jalriria.unblock.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;
import android.util.Log;

import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.AppPreferences;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.Iterator;
import java.util.List;

public final class OptionsViewModel extends ViewModel {

    /**
     * Starts false; true only while a reset started by startReset is running.
     */
    private final MutableLiveData<Boolean> loading;
    private final GameRepository repo;

    public OptionsViewModel(GameRepository repo) {
        super();
        this.repo = repo;
        this.loading = new MutableLiveData<Boolean>();
        loading.setValue(false);
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final void startReset() {
        loading.setValue(true);
        // Passes this view model as the single argument that ResetTask expects.
        new OptionsViewModel.ResetTask().execute(new OptionsViewModel[]{(OptionsViewModel) this});
    }

    public static final class ResetTask extends AsyncTask<OptionsViewModel, Void, OptionsViewModel> {
        @Override
        protected OptionsViewModel doInBackground(OptionsViewModel... viewModels) {
            OptionsViewModel model;
            // Exactly one argument is accepted. Any other count logs an error and returns null, so
            // onPostExecute skips and loading stays true.
            if (viewModels.length != 0 && viewModels.length <= 1) {
                model = viewModels[0];
                model.resetData();
            } else {
                Log.e("OptionsViewModel", "Too many arguments!", new IllegalArgumentException());
                model = null;
            }
            return model;
        }

        @Override
        protected void onPostExecute(OptionsViewModel result) {
            // onPostExecute runs on the main thread, where LiveData.setValue may be called.
            if (result != null) {
                result.getLoading().setValue(false);
            }
        }
    }

    public final void resetData() {
        List levels = repo.getLevelsByGroupList(1L);
        Iterator it = levels.iterator();

        while (it.hasNext()) {
            GameStats level = (GameStats) it.next();
            // Only the level at order 1 stays unlocked; every other level is locked and all played
            // time goes back to 0.
            level.setLocked(level.getOrderNr() != 1);
            level.setTimePlayed(0L);
        }

        // Levels are saved before the puzzles are loaded and reset.
        repo.insertLevels(levels);
        // The variable is reused for the puzzle list. Every puzzle loses its best moves, solved
        // flag and total moves.
        levels = repo.getAllPuzzleList();
        it = levels.iterator();

        while (it.hasNext()) {
            SavedGame puzzle = (SavedGame) it.next();
            puzzle.setBestMoves(0);
            puzzle.setSolved(false);
            puzzle.setTotalMoves(0);
        }

        repo.insertPuzzles(levels);
    }

    public final void toggleSound() {
        // Reads the stored flag and writes its inverse, so two calls restore the first state.
        boolean value = AppPreferences.soundPrefs.isSoundEnabled();
        AppPreferences.soundPrefs.setSoundEnabled(!value);
    }

    public final boolean isSoundEnabled() {
        return AppPreferences.soundPrefs.isSoundEnabled();
    }
}
