/*
 * Feeds the level screen: loadLevels fetches one group's levels and derives a per-level progress
 * map from every puzzle in the repository through LevelProgressMapper. Both LiveData fields stay
 * null until loadLevels runs, and their getters throw before then.
 */
package io.jalriria.unblock.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.util.LongSparseArray;

import io.jalriria.unblock.model.Cell;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LevelsViewModel extends ViewModel {

    private final GameRepository repo;

    public LevelsViewModel(GameRepository repo) {
        super();
        this.repo = repo;
    }

    /**
     * Public as well as behind the checked getters, so reading these fields directly before
     * loadLevels yields null.
     */
    public LiveData<List<GameStats>> liveLevels;
    public LiveData<LongSparseArray<Cell>> liveLevelProgresses;

    private final void loadLevelProgresses() {
        // The mapper re-runs each time the all-puzzles LiveData emits, so progress follows every
        // puzzle change; it covers all puzzles, not only this group's.
        LiveData<LongSparseArray<Cell>> mapLiveLevelProgresses = Transformations.map(repo.getAllPuzzles(), LevelProgressMapper.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull((Object) mapLiveLevelProgresses, "Transformations.map(repo\u2026   sparseArray\n        })");

        liveLevelProgresses = mapLiveLevelProgresses;
    }

    public final void loadLevels(long gameGroupId) {
        // Each call replaces both LiveData objects, so earlier observers keep the old ones.
        liveLevels = repo.getLevelsByGroup(gameGroupId);
        loadLevelProgresses();
    }

    public final LiveData<List<GameStats>> getLiveLevels() {
        LiveData<List<GameStats>> liveData = liveLevels;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveLevels");
        }
        return liveData;
    }

    /**
     * Linear scan of the current snapshot of liveLevels, not a repository query.
     */
    public final GameStats findLevelById(long levelId) {
        LiveData<List<GameStats>> liveData = liveLevels;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveLevels");
        }
        List<GameStats> gameStats = liveData.getValue();
        if(gameStats != null) {
            for(GameStats level : gameStats) {
                // Returns null before data arrives or when nothing matches.
                if(level.getLevelId() == levelId) {
                    return level;
                }
            }
        }

        return null;
    }

    public final LiveData<LongSparseArray<Cell>> getLiveLevelProgresses() {
        LiveData<LongSparseArray<Cell>> liveData = liveLevelProgresses;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveLevelProgresses");
        }
        return liveData;
    }

}
