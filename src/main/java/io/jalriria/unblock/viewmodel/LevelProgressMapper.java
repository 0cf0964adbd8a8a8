package io.jalriria.unblock.viewmodel;

import android.arch.core.util.Function;
import android.util.LongSparseArray;

import io.jalriria.unblock.model.Cell;
import io.jalriria.unblock.model.SavedGame;

import java.util.Iterator;
import java.util.List;

/**
 * Groups puzzles by getLevelId(). row counts all puzzles under a key and column counts the
 * solved ones. Three puzzles with key 7, two of them solved, give row 3 and column 2.
 */
final class LevelProgressMapper implements Function<List<SavedGame>, LongSparseArray<Cell>> {

    @Override
    public LongSparseArray<Cell> apply(List<SavedGame> puzzles) {
        LongSparseArray sparseArray = new LongSparseArray();
        Iterator iterator = puzzles.iterator();

        while(iterator.hasNext()) {
            SavedGame puzzle = (SavedGame)iterator.next();
            Cell record = (Cell)sparseArray.get(puzzle.getLevelId());
            if(record == null) {
                record = new Cell();
                sparseArray.put(puzzle.getLevelId(), record);
            }

            record.setRow(record.getRow() + 1);
            if(puzzle.isSolved()) {
                record.setColumn(record.getColumn() + 1);
            }
        }

        return (LongSparseArray)sparseArray;
    }

    LevelProgressMapper() {}

    public static final LevelProgressMapper INSTANCE = new LevelProgressMapper();
}
