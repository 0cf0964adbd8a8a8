/*
 * Maps the level table to GameStats objects for LevelDao2. Writes go through one update adapter
 * that binds a GameStats into an UPDATE keyed on level_id and runs inside a transaction. Reads
 * share one column-to-setter mapping and come in three forms: a live single level that may be
 * null, a live list for a game_id and a one-shot list for a game_id. Both live reads observe the
 * level table, so a successful write through insertLevels makes them recompute.
 */
package io.jalriria.unblock.persistence;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.jalriria.unblock.model.GameStats;

public class LevelDaoImpl implements LevelDao2 {

  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every batch; it binds each entity and runs the
   * statement from createQuery.
   */
  private final EntityDeletionOrUpdateAdapter<GameStats> __updateAdapterOfGameStats;

  public LevelDaoImpl(RoomDatabase database) {
    this.__db = database;
    this.__updateAdapterOfGameStats = new EntityDeletionOrUpdateAdapter<GameStats>(database) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its own change on a constraint conflict.
        // It raises an exception that reaches the caller of insertLevels.
        return "UPDATE OR ABORT `level` SET `level_id` = ?,`level_name` = ?,`version_nr` = ?,`order_nr` = ?,`locked` = ?,`time_played` = ?,`dt_created` = ?,`dt_updated` = ?,`game_id` = ? WHERE `level_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameStats value) {
        // Placeholders 1 to 9 follow the order of the SET list, so a column added to the query
        // needs a matching bind at the same position.
        stmt.bindLong(1, value.getLevelId());
        // A null level name is bound as SQL NULL rather than passed to bindString.
        if (value.getLevelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLevelName());
        }
        // The ratio goes into version_nr as a double, and further down getLastMoveAt fills game_id
        // at position 9.
        stmt.bindDouble(3, value.getRatio());
        stmt.bindLong(4, value.getOrderNr());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0, and reads treat any
        // nonzero value as true.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTimePlayed());
        stmt.bindLong(7, value.getCreatedAt());
        stmt.bindLong(8, value.getUpdatedAt());
        stmt.bindLong(9, value.getLastMoveAt());
        // The WHERE clause matches on level_id.
        stmt.bindLong(10, value.getLevelId());
      }
    };
  }


  /**
   * Emits the single level with this id, or null when no row matches. It recomputes on every
   * change to the level table, even changes to other rows.
   */
  @Override
  public LiveData<GameStats> observeLevel(final long level_id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from level where level_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, level_id);
    return new ComputableLiveData<GameStats>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected GameStats compute() {
        // Registered on the first computation only; the tracker holds it weakly and this field
        // keeps it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("level") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each lookup throws if its column is missing, so a schema change surfaces here before
          // any value is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("level_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("level_name");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("version_nr");
          final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
          final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
          final int _cursorIndexOfTimePlayed = _cursor.getColumnIndexOrThrow("time_played");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("dt_created");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("dt_updated");
          // The game_id column is read into lastMoveAt, mirroring the update binding, so a
          // GameStats that is read and written back keeps its game_id.
          final int _cursorIndexOfLastMoveAt = _cursor.getColumnIndexOrThrow("game_id");
          final GameStats _result;
          // Only the first row is mapped and any further rows are ignored; an empty result leaves
          // _result null.
          if(_cursor.moveToFirst()) {
            _result = new GameStats();
            final long _tmpLevelId;
            _tmpLevelId = _cursor.getLong(_cursorIndexOfId);
            _result.setLevelId(_tmpLevelId);
            final String _tmpLevelName;
            _tmpLevelName = _cursor.getString(_cursorIndexOfName);
            _result.setLevelName(_tmpLevelName);
            final float _tmpRatio;
            _tmpRatio = _cursor.getFloat(_cursorIndexOfScore);
            _result.setRatio(_tmpRatio);
            final int _tmpOrderNr;
            _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
            _result.setOrderNr(_tmpOrderNr);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _result.setLocked(_tmpLocked);
            final long _tmpTimePlayed;
            _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
            _result.setTimePlayed(_tmpTimePlayed);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final long _tmpLastMoveAt;
            _tmpLastMoveAt = _cursor.getLong(_cursorIndexOfLastMoveAt);
            _result.setLastMoveAt(_tmpLastMoveAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement stays acquired for the whole life of the LiveData and goes back to
        // Room's pool only on finalization.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the update statement for every given level inside one transaction.
   * setTransactionSuccessful is reached only if handleMultiple returns normally, so an exception
   * makes endTransaction roll back the whole batch. A level whose level_id has no row changes
   * nothing, and an empty argument list commits an empty transaction.
   */
  @Override
  public void insertLevels(GameStats... levels) {
    __db.beginTransaction();
    try {
      __updateAdapterOfGameStats.handleMultiple(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GameStats>> observeLevelsByGame(final long game_id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from level where game_id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, game_id);
    return new ComputableLiveData<List<GameStats>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<GameStats> compute() {
        // Registration is lazy and happens once, as in observeLevel; each invalidation reruns the
        // same bound query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("level") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("level_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("level_name");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("version_nr");
          final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
          final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
          final int _cursorIndexOfTimePlayed = _cursor.getColumnIndexOrThrow("time_played");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("dt_created");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("dt_updated");
          final int _cursorIndexOfLastMoveAt = _cursor.getColumnIndexOrThrow("game_id");
          // Presized to the row count; rows keep the order SQLite returns them in, since the query
          // has no ORDER BY clause.
          final List<GameStats> _result = new ArrayList<GameStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GameStats _item;
            _item = new GameStats();
            final long _tmpLevelId;
            _tmpLevelId = _cursor.getLong(_cursorIndexOfId);
            _item.setLevelId(_tmpLevelId);
            final String _tmpLevelName;
            _tmpLevelName = _cursor.getString(_cursorIndexOfName);
            _item.setLevelName(_tmpLevelName);
            final float _tmpRatio;
            _tmpRatio = _cursor.getFloat(_cursorIndexOfScore);
            _item.setRatio(_tmpRatio);
            final int _tmpOrderNr;
            _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
            _item.setOrderNr(_tmpOrderNr);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _item.setLocked(_tmpLocked);
            // time_played, dt_created and dt_updated are read as longs straight into the matching
            // fields.
            final long _tmpTimePlayed;
            _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
            _item.setTimePlayed(_tmpTimePlayed);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final long _tmpLastMoveAt;
            // game_id fills lastMoveAt here, as in observeLevel.
            _tmpLastMoveAt = _cursor.getLong(_cursorIndexOfLastMoveAt);
            _item.setLastMoveAt(_tmpLastMoveAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after each computation; the statement stays bound for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<GameStats> getLevelsByGame(long game_id) {
    final String _sql = "select * from level where game_id = ?";
    // Acquired per call and released in the finally block along with the cursor, so nothing is
    // held after return, even when mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, game_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("level_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("level_name");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("version_nr");
      final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      final int _cursorIndexOfTimePlayed = _cursor.getColumnIndexOrThrow("time_played");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("dt_created");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("dt_updated");
      final int _cursorIndexOfLastMoveAt = _cursor.getColumnIndexOrThrow("game_id");
      final List<GameStats> _result = new ArrayList<GameStats>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameStats _item;
        _item = new GameStats();
        final long _tmpLevelId;
        _tmpLevelId = _cursor.getLong(_cursorIndexOfId);
        _item.setLevelId(_tmpLevelId);
        final String _tmpLevelName;
        _tmpLevelName = _cursor.getString(_cursorIndexOfName);
        _item.setLevelName(_tmpLevelName);
        final float _tmpRatio;
        _tmpRatio = _cursor.getFloat(_cursorIndexOfScore);
        _item.setRatio(_tmpRatio);
        final int _tmpOrderNr;
        _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
        _item.setOrderNr(_tmpOrderNr);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        final long _tmpTimePlayed;
        _tmpTimePlayed = _cursor.getLong(_cursorIndexOfTimePlayed);
        _item.setTimePlayed(_tmpTimePlayed);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreatedAt(_tmpCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final long _tmpLastMoveAt;
        _tmpLastMoveAt = _cursor.getLong(_cursorIndexOfLastMoveAt);
        _item.setLastMoveAt(_tmpLastMoveAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



}
