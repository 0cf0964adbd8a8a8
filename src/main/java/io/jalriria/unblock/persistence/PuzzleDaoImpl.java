/*
 * Maps rows of the SQLite table puzzle to SavedGame objects and writes SavedGame objects back to
 * it, all through the shared RoomDatabase handed to the constructor. Reads come in two kinds: the
 * observe methods return LiveData that re-runs its query whenever Room reports a change to the
 * puzzle table, and the get methods run their query once on the calling thread. Both kinds copy
 * the same eleven columns into the same setters, so a column change must be made in all six read
 * paths and in the update binding alike. Writes go through a single UPDATE statement run inside a
 * transaction.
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

import io.jalriria.unblock.model.SavedGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the PuzzleDao contract against one RoomDatabase; the class holds no per-call state,
 * so its only fields are the database and the prepared update adapter.
 */
public class PuzzleDaoImpl implements PuzzleDao {
    /**
     * Shared by every query and by the transaction in insertPuzzles; all reads go through its
     * query method and all invalidation hooks through its tracker.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused, so the UPDATE text and its binding logic live in
     * one place for every write.
     */
    private final EntityDeletionOrUpdateAdapter<SavedGame> __updateAdapterOfSavedGame;

    /**
     * The adapter is created here rather than per call because it holds the compiled statement
     * against this database.
     */
    public PuzzleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfSavedGame = new EntityDeletionOrUpdateAdapter<SavedGame>(__db) {
            @Override
            public String createQuery() {
                // Twelve placeholders: positions 1 to 11 follow the SET list in order and position
                // 12 is the WHERE key, so bind must write exactly these positions. OR ABORT makes
                // a constraint violation stop the statement with an exception instead of ignoring
                // or replacing the row.
                return "UPDATE OR ABORT `puzzle` SET `puzzle_id` = ?,`puzzle_name` = ?,`version_nr` = ?,`order_nr` = ?,`grid_size` = ?,`solved` = ?,`best_nr_of_moves` = ?,`total_nr_of_moves` = ?,`dt_created` = ?,`dt_updated` = ?,`level_id` = ? WHERE `puzzle_id` = ?";
            }

            // Copies one SavedGame into the statement; the position of each bind call must match
            // the column order in createQuery, or values land in the wrong column.
            @Override
            public void bind(SupportSQLiteStatement stmt, SavedGame value) {
                stmt.bindLong(1, value.getPuzzleId());
                // The name may be null, and a String bind cannot take null, so NULL is written
                // explicitly; reads get it back as null from getString.
                if (value.getPlayerName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlayerName());
                }
                // The float zoom is widened to double for binding and stored in version_nr; reads
                // narrow it back with getFloat.
                stmt.bindDouble(3, value.getZoom());
                stmt.bindLong(4, value.getOrderNr());
                stmt.bindLong(5, value.getGridSize());
                int _tmp_1;
                // SQLite has no boolean type, so solved is stored as 1 or 0; the read side treats
                // any nonzero value as true.
                _tmp_1 = value.isSolved() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                stmt.bindLong(7, value.getBestMoves());
                stmt.bindLong(8, value.getTotalMoves());
                // The two timestamps are stored as plain longs in dt_created and dt_updated, with
                // no conversion on either side.
                stmt.bindLong(9, value.getStartedAt());
                stmt.bindLong(10, value.getLastSavedAt());
                stmt.bindLong(11, value.getLevelId());
                // key for the WHERE clause
                stmt.bindLong(12, value.getPuzzleId());
            }
        };
    }

    /**
     * Returns LiveData holding every row of puzzle in whatever order SQLite yields, re-queried
     * after each change to the table.
     */
    @Override
    public LiveData<List<SavedGame>> observeAllPuzzles() {
        // The statement has no parameters (count 0) and is captured by the LiveData below, so it
        // must stay unreleased until that object is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from puzzle", 0);
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate call, posting the result to observers.
        return new ComputableLiveData<List<SavedGame>>() {
            // Kept in a field because the tracker only holds it weakly; this reference keeps it
            // alive exactly as long as the LiveData object itself.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SavedGame> compute() {
                // Registration is lazy and happens once, on the first compute, so no tracker hook
                // exists until someone first observes the data.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("puzzle") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to the puzzle table, whichever rows it touches, marks this
                            // LiveData stale and schedules another compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Reuses the same bound statement on every recompute; the cursor it returns is
                // closed in the finally block even when mapping throws.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indexes are looked up by name once per query rather than per row; a
                    // missing column throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
                    final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("puzzle_name");
                    final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("version_nr");
                    final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
                    final int _cursorIndexOfGridSize = _cursor.getColumnIndexOrThrow("grid_size");
                    final int _cursorIndexOfSolved = _cursor.getColumnIndexOrThrow("solved");
                    final int _cursorIndexOfBestMoves = _cursor.getColumnIndexOrThrow("best_nr_of_moves");
                    final int _cursorIndexOfTotalMoves = _cursor.getColumnIndexOrThrow("total_nr_of_moves");
                    final int _cursorIndexOfStartedAt = _cursor.getColumnIndexOrThrow("dt_created");
                    final int _cursorIndexOfLastSavedAt = _cursor.getColumnIndexOrThrow("dt_updated");
                    final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("level_id");
                    // Presized to the row count; with zero rows the loop body never runs and an
                    // empty list, not null, is delivered.
                    final List<SavedGame> _result = new ArrayList<SavedGame>(_cursor.getCount());
                    // moveToNext starts before the first row, so the first call lands on row one
                    // and the loop ends after the last row.
                    while(_cursor.moveToNext()) {
                        final SavedGame _item;
                        _item = new SavedGame();
                        final long _tmpPuzzleId;
                        _tmpPuzzleId = _cursor.getLong(_cursorIndexOfPuzzleId);
                        _item.setPuzzleId(_tmpPuzzleId);
                        final String _tmpPlayerName;
                        // A NULL puzzle_name comes back as null here, matching the bindNull branch
                        // on the write side.
                        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                        _item.setPlayerName(_tmpPlayerName);
                        final float _tmpZoom;
                        _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
                        _item.setZoom(_tmpZoom);
                        final int _tmpOrderNr;
                        _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
                        _item.setOrderNr(_tmpOrderNr);
                        final int _tmpGridSize;
                        _tmpGridSize = _cursor.getInt(_cursorIndexOfGridSize);
                        _item.setGridSize(_tmpGridSize);
                        final boolean _tmpSolved;
                        final int _tmp;
                        // The stored integer is turned back into a boolean by testing against
                        // zero: 1 gives true, 0 gives false, and any other nonzero value also
                        // gives true.
                        _tmp = _cursor.getInt(_cursorIndexOfSolved);
                        _tmpSolved = _tmp != 0;
                        _item.setSolved(_tmpSolved);
                        final int _tmpBestMoves;
                        _tmpBestMoves = _cursor.getInt(_cursorIndexOfBestMoves);
                        _item.setBestMoves(_tmpBestMoves);
                        final int _tmpTotalMoves;
                        _tmpTotalMoves = _cursor.getInt(_cursorIndexOfTotalMoves);
                        _item.setTotalMoves(_tmpTotalMoves);
                        final long _tmpStartedAt;
                        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                        _item.setStartedAt(_tmpStartedAt);
                        final long _tmpLastSavedAt;
                        _tmpLastSavedAt = _cursor.getLong(_cursorIndexOfLastSavedAt);
                        _item.setLastSavedAt(_tmpLastSavedAt);
                        final long _tmpLevelId;
                        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                        _item.setLevelId(_tmpLevelId);
                        // A fresh SavedGame is built per row, so list elements share no state with
                        // one another or with earlier results.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here frees the cursor window on every path; the statement itself is
                    // kept for the next recompute.
                    _cursor.close();
                }
            }

            // The pooled statement is handed back only when the garbage collector finalizes this
            // LiveData wrapper, since compute may run again until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns LiveData for the single row whose puzzle_id equals id, or null when no such row
     * exists; the id is bound once and fixed for this LiveData's lifetime.
     */
    @Override
    public LiveData<SavedGame> observePuzzle(long id) {
        final String _sql = "select * from puzzle where puzzle_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQL parameters are 1-based, so the lone placeholder is index 1.
        _statement.bindLong(_argIndex, id);
        return new ComputableLiveData<SavedGame>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected SavedGame compute() {
                if (_observer == null) {
                    // The observer is keyed on the whole puzzle table, so a change to any other
                    // puzzle row also re-runs this lookup and posts the value again.
                    _observer = new InvalidationTracker.Observer("puzzle") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
                    final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("puzzle_name");
                    final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("version_nr");
                    final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
                    final int _cursorIndexOfGridSize = _cursor.getColumnIndexOrThrow("grid_size");
                    final int _cursorIndexOfSolved = _cursor.getColumnIndexOrThrow("solved");
                    final int _cursorIndexOfBestMoves = _cursor.getColumnIndexOrThrow("best_nr_of_moves");
                    final int _cursorIndexOfTotalMoves = _cursor.getColumnIndexOrThrow("total_nr_of_moves");
                    final int _cursorIndexOfStartedAt = _cursor.getColumnIndexOrThrow("dt_created");
                    final int _cursorIndexOfLastSavedAt = _cursor.getColumnIndexOrThrow("dt_updated");
                    final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("level_id");
                    final SavedGame _result;
                    // Only the first row is read; if the query matched several rows the rest are
                    // ignored, and an empty cursor takes the null branch.
                    if(_cursor.moveToFirst()) {
                        _result = new SavedGame();
                        final long _tmpPuzzleId;
                        _tmpPuzzleId = _cursor.getLong(_cursorIndexOfPuzzleId);
                        _result.setPuzzleId(_tmpPuzzleId);
                        final String _tmpPlayerName;
                        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                        _result.setPlayerName(_tmpPlayerName);
                        final float _tmpZoom;
                        _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
                        _result.setZoom(_tmpZoom);
                        final int _tmpOrderNr;
                        _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
                        _result.setOrderNr(_tmpOrderNr);
                        final int _tmpGridSize;
                        _tmpGridSize = _cursor.getInt(_cursorIndexOfGridSize);
                        _result.setGridSize(_tmpGridSize);
                        final boolean _tmpSolved;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSolved);
                        _tmpSolved = _tmp != 0;
                        _result.setSolved(_tmpSolved);
                        final int _tmpBestMoves;
                        _tmpBestMoves = _cursor.getInt(_cursorIndexOfBestMoves);
                        _result.setBestMoves(_tmpBestMoves);
                        final int _tmpTotalMoves;
                        _tmpTotalMoves = _cursor.getInt(_cursorIndexOfTotalMoves);
                        _result.setTotalMoves(_tmpTotalMoves);
                        final long _tmpStartedAt;
                        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                        _result.setStartedAt(_tmpStartedAt);
                        final long _tmpLastSavedAt;
                        _tmpLastSavedAt = _cursor.getLong(_cursorIndexOfLastSavedAt);
                        _result.setLastSavedAt(_tmpLastSavedAt);
                        final long _tmpLevelId;
                        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                        _result.setLevelId(_tmpLevelId);
                    } else {
                        // Null is a normal result here, telling observers the row is absent, for
                        // instance after it was removed.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Writes each given SavedGame through the UPDATE adapter, matching rows by puzzle_id, all
     * inside one transaction.
     */
    @Override
    public void insertPuzzles(SavedGame... puzzles) {
        // The transaction makes the batch all-or-nothing: with three puzzles where the second
        // raises a constraint error, the first update is rolled back too.
        __db.beginTransaction();
        try {
            // handleMultiple runs the bound UPDATE once per element; its returned count of
            // affected rows is not used here, and an empty array runs no statement.
            __updateAdapterOfSavedGame.handleMultiple(puzzles);
            // Reached only when every update succeeded; if handleMultiple throws, this is skipped
            // and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path, committing when marked successful and rolling back otherwise;
            // invalidation observers of puzzle then re-run their queries.
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SavedGame>> observePuzzlesByGame(long gameId) {
        // The WHERE matches against level_id, the same column read into setLevelId. SQLite
        // leaves the relative order of rows with equal order_nr unspecified.
        final String _sql = "select * from puzzle where level_id = ? order by order_nr";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        // Same lazy observer setup and mapping as observeAllPuzzles, but the result holds only
        // rows of the bound level_id, sorted by order_nr ascending.
        return new ComputableLiveData<List<SavedGame>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SavedGame> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("puzzle") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
                    final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("puzzle_name");
                    final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("version_nr");
                    final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
                    final int _cursorIndexOfGridSize = _cursor.getColumnIndexOrThrow("grid_size");
                    final int _cursorIndexOfSolved = _cursor.getColumnIndexOrThrow("solved");
                    final int _cursorIndexOfBestMoves = _cursor.getColumnIndexOrThrow("best_nr_of_moves");
                    final int _cursorIndexOfTotalMoves = _cursor.getColumnIndexOrThrow("total_nr_of_moves");
                    final int _cursorIndexOfStartedAt = _cursor.getColumnIndexOrThrow("dt_created");
                    final int _cursorIndexOfLastSavedAt = _cursor.getColumnIndexOrThrow("dt_updated");
                    final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("level_id");
                    // A level with no puzzles yields an empty list rather than null.
                    final List<SavedGame> _result = new ArrayList<SavedGame>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SavedGame _item;
                        _item = new SavedGame();
                        final long _tmpPuzzleId;
                        _tmpPuzzleId = _cursor.getLong(_cursorIndexOfPuzzleId);
                        _item.setPuzzleId(_tmpPuzzleId);
                        final String _tmpPlayerName;
                        _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                        _item.setPlayerName(_tmpPlayerName);
                        final float _tmpZoom;
                        _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
                        _item.setZoom(_tmpZoom);
                        final int _tmpOrderNr;
                        _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
                        _item.setOrderNr(_tmpOrderNr);
                        final int _tmpGridSize;
                        _tmpGridSize = _cursor.getInt(_cursorIndexOfGridSize);
                        _item.setGridSize(_tmpGridSize);
                        final boolean _tmpSolved;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSolved);
                        _tmpSolved = _tmp != 0;
                        _item.setSolved(_tmpSolved);
                        final int _tmpBestMoves;
                        _tmpBestMoves = _cursor.getInt(_cursorIndexOfBestMoves);
                        _item.setBestMoves(_tmpBestMoves);
                        final int _tmpTotalMoves;
                        _tmpTotalMoves = _cursor.getInt(_cursorIndexOfTotalMoves);
                        _item.setTotalMoves(_tmpTotalMoves);
                        final long _tmpStartedAt;
                        _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                        _item.setStartedAt(_tmpStartedAt);
                        final long _tmpLastSavedAt;
                        _tmpLastSavedAt = _cursor.getLong(_cursorIndexOfLastSavedAt);
                        _item.setLastSavedAt(_tmpLastSavedAt);
                        final long _tmpLevelId;
                        _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                        _item.setLevelId(_tmpLevelId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Reads all puzzle rows once on the calling thread and returns a detached list; later table
     * changes are not reflected in it.
     */
    @Override
    public List<SavedGame> getAllPuzzles() {
        final String _sql = "select * from puzzle";
        // Acquired and released within this call, unlike the LiveData variants that keep their
        // statement until finalization.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This blocks on the database, so callers must not be on a thread where blocking is
        // disallowed.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("puzzle_name");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("version_nr");
            final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
            final int _cursorIndexOfGridSize = _cursor.getColumnIndexOrThrow("grid_size");
            final int _cursorIndexOfSolved = _cursor.getColumnIndexOrThrow("solved");
            final int _cursorIndexOfBestMoves = _cursor.getColumnIndexOrThrow("best_nr_of_moves");
            final int _cursorIndexOfTotalMoves = _cursor.getColumnIndexOrThrow("total_nr_of_moves");
            final int _cursorIndexOfStartedAt = _cursor.getColumnIndexOrThrow("dt_created");
            final int _cursorIndexOfLastSavedAt = _cursor.getColumnIndexOrThrow("dt_updated");
            final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("level_id");
            // Zero matching rows give an empty list.
            final List<SavedGame> _result = new ArrayList<SavedGame>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SavedGame _item;
                _item = new SavedGame();
                final long _tmpPuzzleId;
                _tmpPuzzleId = _cursor.getLong(_cursorIndexOfPuzzleId);
                _item.setPuzzleId(_tmpPuzzleId);
                final String _tmpPlayerName;
                _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                _item.setPlayerName(_tmpPlayerName);
                final float _tmpZoom;
                _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
                _item.setZoom(_tmpZoom);
                final int _tmpOrderNr;
                _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
                _item.setOrderNr(_tmpOrderNr);
                final int _tmpGridSize;
                _tmpGridSize = _cursor.getInt(_cursorIndexOfGridSize);
                _item.setGridSize(_tmpGridSize);
                final boolean _tmpSolved;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSolved);
                _tmpSolved = _tmp != 0;
                _item.setSolved(_tmpSolved);
                final int _tmpBestMoves;
                _tmpBestMoves = _cursor.getInt(_cursorIndexOfBestMoves);
                _item.setBestMoves(_tmpBestMoves);
                final int _tmpTotalMoves;
                _tmpTotalMoves = _cursor.getInt(_cursorIndexOfTotalMoves);
                _item.setTotalMoves(_tmpTotalMoves);
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                _item.setStartedAt(_tmpStartedAt);
                final long _tmpLastSavedAt;
                _tmpLastSavedAt = _cursor.getLong(_cursorIndexOfLastSavedAt);
                _item.setLastSavedAt(_tmpLastSavedAt);
                final long _tmpLevelId;
                _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                _item.setLevelId(_tmpLevelId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and the statement then returned to the pool; after
            // release the statement must not be touched, which holds because both are local to
            // this call.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * One-shot counterpart of observePuzzlesByGame: the same query and ordering, returned as a
     * plain list without change tracking.
     */
    @Override
    public List<SavedGame> getPuzzlesByGame(long gameId) {
        final String _sql = "select * from puzzle where level_id = ? order by order_nr";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        // Runs synchronously with gameId bound at position 1; the same level_id filter and
        // order_nr sort apply as in the observed variant.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("puzzle_name");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("version_nr");
            final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
            final int _cursorIndexOfGridSize = _cursor.getColumnIndexOrThrow("grid_size");
            final int _cursorIndexOfSolved = _cursor.getColumnIndexOrThrow("solved");
            final int _cursorIndexOfBestMoves = _cursor.getColumnIndexOrThrow("best_nr_of_moves");
            final int _cursorIndexOfTotalMoves = _cursor.getColumnIndexOrThrow("total_nr_of_moves");
            final int _cursorIndexOfStartedAt = _cursor.getColumnIndexOrThrow("dt_created");
            final int _cursorIndexOfLastSavedAt = _cursor.getColumnIndexOrThrow("dt_updated");
            final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("level_id");
            // Presized to the cursor count; an unknown level gives an empty list.
            final List<SavedGame> _result = new ArrayList<SavedGame>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SavedGame _item;
                _item = new SavedGame();
                final long _tmpPuzzleId;
                _tmpPuzzleId = _cursor.getLong(_cursorIndexOfPuzzleId);
                _item.setPuzzleId(_tmpPuzzleId);
                final String _tmpPlayerName;
                _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                _item.setPlayerName(_tmpPlayerName);
                final float _tmpZoom;
                _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
                _item.setZoom(_tmpZoom);
                final int _tmpOrderNr;
                _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
                _item.setOrderNr(_tmpOrderNr);
                final int _tmpGridSize;
                _tmpGridSize = _cursor.getInt(_cursorIndexOfGridSize);
                _item.setGridSize(_tmpGridSize);
                final boolean _tmpSolved;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSolved);
                _tmpSolved = _tmp != 0;
                _item.setSolved(_tmpSolved);
                final int _tmpBestMoves;
                _tmpBestMoves = _cursor.getInt(_cursorIndexOfBestMoves);
                _item.setBestMoves(_tmpBestMoves);
                final int _tmpTotalMoves;
                _tmpTotalMoves = _cursor.getInt(_cursorIndexOfTotalMoves);
                _item.setTotalMoves(_tmpTotalMoves);
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                _item.setStartedAt(_tmpStartedAt);
                final long _tmpLastSavedAt;
                _tmpLastSavedAt = _cursor.getLong(_cursorIndexOfLastSavedAt);
                _item.setLastSavedAt(_tmpLastSavedAt);
                final long _tmpLevelId;
                _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                _item.setLevelId(_tmpLevelId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both resources are freed in finally so an exception from a getColumnIndexOrThrow
            // lookup or a setter still releases them.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * One-shot lookup by puzzle_id returning a detached SavedGame, or null when no row matches.
     */
    @Override
    public SavedGame getPuzzle(long id) {
        final String _sql = "select * from puzzle where puzzle_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // The bound id is the only filter, so the result depends solely on the row with that
        // puzzle_id at the time of the call.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPuzzleId = _cursor.getColumnIndexOrThrow("puzzle_id");
            final int _cursorIndexOfPlayerName = _cursor.getColumnIndexOrThrow("puzzle_name");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("version_nr");
            final int _cursorIndexOfOrderNr = _cursor.getColumnIndexOrThrow("order_nr");
            final int _cursorIndexOfGridSize = _cursor.getColumnIndexOrThrow("grid_size");
            final int _cursorIndexOfSolved = _cursor.getColumnIndexOrThrow("solved");
            final int _cursorIndexOfBestMoves = _cursor.getColumnIndexOrThrow("best_nr_of_moves");
            final int _cursorIndexOfTotalMoves = _cursor.getColumnIndexOrThrow("total_nr_of_moves");
            final int _cursorIndexOfStartedAt = _cursor.getColumnIndexOrThrow("dt_created");
            final int _cursorIndexOfLastSavedAt = _cursor.getColumnIndexOrThrow("dt_updated");
            final int _cursorIndexOfLevelId = _cursor.getColumnIndexOrThrow("level_id");
            final SavedGame _result;
            // Only the first row, if any, is mapped; callers must handle the null returned when
            // the cursor is empty.
            if(_cursor.moveToFirst()) {
                _result = new SavedGame();
                final long _tmpPuzzleId;
                _tmpPuzzleId = _cursor.getLong(_cursorIndexOfPuzzleId);
                _result.setPuzzleId(_tmpPuzzleId);
                final String _tmpPlayerName;
                _tmpPlayerName = _cursor.getString(_cursorIndexOfPlayerName);
                _result.setPlayerName(_tmpPlayerName);
                final float _tmpZoom;
                _tmpZoom = _cursor.getFloat(_cursorIndexOfZoom);
                _result.setZoom(_tmpZoom);
                final int _tmpOrderNr;
                _tmpOrderNr = _cursor.getInt(_cursorIndexOfOrderNr);
                _result.setOrderNr(_tmpOrderNr);
                final int _tmpGridSize;
                _tmpGridSize = _cursor.getInt(_cursorIndexOfGridSize);
                _result.setGridSize(_tmpGridSize);
                final boolean _tmpSolved;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSolved);
                _tmpSolved = _tmp != 0;
                _result.setSolved(_tmpSolved);
                final int _tmpBestMoves;
                _tmpBestMoves = _cursor.getInt(_cursorIndexOfBestMoves);
                _result.setBestMoves(_tmpBestMoves);
                final int _tmpTotalMoves;
                _tmpTotalMoves = _cursor.getInt(_cursorIndexOfTotalMoves);
                _result.setTotalMoves(_tmpTotalMoves);
                final long _tmpStartedAt;
                _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
                _result.setStartedAt(_tmpStartedAt);
                final long _tmpLastSavedAt;
                _tmpLastSavedAt = _cursor.getLong(_cursorIndexOfLastSavedAt);
                _result.setLastSavedAt(_tmpLastSavedAt);
                final long _tmpLevelId;
                _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
                _result.setLevelId(_tmpLevelId);
            } else {
                // Null signals absence; the caller cannot tell a missing row from any other case
                // because no exception is raised.
                _result = null;
            }
            return _result;
        } finally {
            // Same release order as the other one-shot reads: cursor first, then the pooled
            // statement.
            _cursor.close();
            _statement.release();
        }
    }
}
