/*
 * Turns every row of the game table into a Session and delivers the list through LiveData. The
 * LiveData reruns the query whenever the game table is invalidated. The observer is registered
 * lazily on the first computation, and the cursor is closed after each pass.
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

import io.jalriria.unblock.model.Session;

public class GameDaoImpl implements GameDao {

  private final RoomDatabase __db;

  public GameDaoImpl(RoomDatabase database) {
    this.__db = database;
  }

  @Override
  public LiveData<List<Session>> getGames() {
    // The query has no WHERE clause and binds zero arguments, so each computation returns all
    // rows; every compute() reuses this one statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from game", 0);
    return new ComputableLiveData<List<Session>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Session> compute() {
        // Re-run the query whenever the game table changes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("game") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer weakly; the _observer field keeps it reachable for the
          // life of this LiveData.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("game_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("game_name");
          final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("version_nr");
          final int _cursorIndexOfCompletedAt = _cursor.getColumnIndexOrThrow("dt_created");
          final int _cursorIndexOfLastSaved = _cursor.getColumnIndexOrThrow("dt_updated");
          // An empty game table gives an empty list rather than null.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            _item = new Session();
            final long _tmpStartTime;
            // game_id fills startTime, version_nr progress, dt_created endTime and dt_updated
            // lastSaved. game_name is the only text column and comes back null for a NULL value.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfId);
            _item.setStartTime(_tmpStartTime);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfCompletedAt);
            _item.setEndTime(_tmpEndTime);
            final long _tmpLastSaved;
            _tmpLastSaved = _cursor.getLong(_cursorIndexOfLastSaved);
            _item.setLastSaved(_tmpLastSaved);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement only when the garbage collector finalizes this object.
        _statement.release();
      }
    }.getLiveData();
  }
}
