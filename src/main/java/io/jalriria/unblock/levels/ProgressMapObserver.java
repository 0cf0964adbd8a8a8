package io.jalriria.unblock.levels;

import android.arch.lifecycle.Observer;
import android.util.LongSparseArray;

import io.jalriria.unblock.model.Cell;

/**
 * Observes any progresses found for each board (level), simply adding them to the adapter
 */
final class ProgressMapObserver implements Observer<LongSparseArray<Cell>> {
    final LevelsAdapter adapter;

    ProgressMapObserver(LevelsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(LongSparseArray<Cell> t) {
        // A null map is ignored. Otherwise the adapter copies the entries, so later additions or
        // removals in t are not seen until the next emission.
        adapter.setProgressByLevel(t);
    }
}
