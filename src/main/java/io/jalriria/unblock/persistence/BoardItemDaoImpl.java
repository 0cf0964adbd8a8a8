/*
 * Reads the board_item rows for one puzzle_id and hands them out as a list of Puzzle objects
 * inside LiveData, as LevelDao requires. The returned LiveData runs its query on first activation
 * and registers an invalidation observer on board_item. It then reruns the query whenever that
 * table changes, so observers see a fresh list after each write. All database access goes through
 * the RoomDatabase passed to the constructor.
 */
package io.jalriria.unblock.persistence;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.jalriria.unblock.model.Puzzle;

public class BoardItemDaoImpl implements LevelDao {

  private final RoomDatabase __db;

  public BoardItemDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  /**
   * Builds one ComputableLiveData per call. Its compute() runs when the LiveData becomes active
   * and again after each invalidate(), and its return value is posted as the new list.
   */
  @Override
  public LiveData<List<Puzzle>> getBoardItems(final long puzzle_id) {
    // The statement is acquired and bound once per returned LiveData. Every later compute() reuses
    // it, so the puzzle_id filter never changes for that LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from board_item where puzzle_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzle_id);
    return new ComputableLiveData<List<Puzzle>>() {
      // Created lazily inside compute(), so the observer is registered once per LiveData rather
      // than on every recompute.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Puzzle> compute() {
        // Re-run the query whenever the board_item table changes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("board_item") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so this field is what keeps the observer
          // alive while the LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each lookup throws IllegalArgumentException when the column is absent, so a schema
          // without one of these names fails here before any row is read.
          final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
          final int _cursorIndexOfVersionNr = _cursor.getColumnIndexOrThrow("version_nr");
          final int _cursorIndexOfX1 = _cursor.getColumnIndexOrThrow("x1_coordinate");
          final int _cursorIndexOfY1 = _cursor.getColumnIndexOrThrow("y1_coordinate");
          final int _cursorIndexOfColorId = _cursor.getColumnIndexOrThrow("color_id");
          final int _cursorIndexOfItemLength = _cursor.getColumnIndexOrThrow("item_length");
          final int _cursorIndexOfItemHeight = _cursor.getColumnIndexOrThrow("item_height");
          final int _cursorIndexOfKeyItem = _cursor.getColumnIndexOrThrow("key_item");
          final int _cursorIndexOfDtCreated = _cursor.getColumnIndexOrThrow("dt_created");
          final int _cursorIndexOfDtUpdated = _cursor.getColumnIndexOrThrow("dt_updated");
          final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
          // Sized to the row count; a puzzle_id with no rows yields an empty list, never null.
          final List<Puzzle> _result = new ArrayList<Puzzle>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Puzzle _item;
            _item = new Puzzle();
            final long _tmpSeed;
            // Each column feeds the setter paired with it here: item_id becomes seed, version_nr
            // scale, x1_coordinate height, y1_coordinate width, color_id padding, item_length
            // columns and item_height rows.
            _tmpSeed = _cursor.getLong(_cursorIndexOfItemId);
            _item.setSeed(_tmpSeed);
            final float _tmpScale;
            _tmpScale = _cursor.getFloat(_cursorIndexOfVersionNr);
            _item.setScale(_tmpScale);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfX1);
            _item.setHeight(_tmpHeight);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfY1);
            _item.setWidth(_tmpWidth);
            final int _tmpPadding;
            _tmpPadding = _cursor.getInt(_cursorIndexOfColorId);
            _item.setPadding(_tmpPadding);
            final int _tmpColumns;
            _tmpColumns = _cursor.getInt(_cursorIndexOfItemLength);
            _item.setColumns(_tmpColumns);
            final int _tmpRows;
            _tmpRows = _cursor.getInt(_cursorIndexOfItemHeight);
            _item.setRows(_tmpRows);
            final boolean _tmpKeyItem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKeyItem);
            // Any nonzero key_item marks the key piece.
            _tmpKeyItem = _tmp != 0;
            _item.setKeyItem(_tmpKeyItem);
            final long _tmpStartedAt;
            // dt_created, dt_updated and puzzle_id are read as longs into startedAt, updatedAt and
            // solveTime.
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfDtCreated);
            _item.setStartedAt(_tmpStartedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfDtUpdated);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final long _tmpSolveTime;
            _tmpSolveTime = _cursor.getLong(_cursorIndexOfPuzzleId);
            _item.setSolveTime(_tmpSolveTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a throw from a column lookup or getter still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to Room's pool only when the garbage collector finalizes
        // this object, since every compute() reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
