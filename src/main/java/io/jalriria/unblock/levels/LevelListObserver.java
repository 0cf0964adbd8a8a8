package io.jalriria.unblock.levels;

import android.arch.lifecycle.Observer;

import io.jalriria.unblock.model.GameStats;

import java.util.List;

/**
 * Observes any levels that are broadcasted, simply adding them to the recyclerview adapter
 */
final class LevelListObserver implements Observer<List<GameStats>> {
    final LevelsAdapter adapter;

    LevelListObserver(LevelsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<GameStats> t) {
        // A null list is passed on to setLevels, which ignores it and keeps the rows already
        // shown.
        updateLevels(t);
    }

    /**
     * Updates the adapter when new levels are found
     */
    public final void updateLevels(List<GameStats> levels) {
        adapter.setLevels(levels);
    }
}
