/*
 * Room database implementation for the four tables game, level, puzzle and board_item, which form
 * a parent chain through foreign keys. createOpenHelper wraps a delegate that creates, drops and
 * validates those tables. On open, the delegate enables foreign key enforcement, starts the
 * invalidation tracker and forwards to registered callbacks. Each DAO getter lazily builds one
 * implementation, caches it in a volatile field and returns that same instance afterwards.
 * clearAllTables empties the tables child-first so no row is left referencing a deleted parent.
 */
package io.jalriria.unblock.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class GameDatabase_Impl extends GameDatabase {
  /**
   * Each DAO field is volatile so the unlocked first read in its getter sees a fully built
   * instance published by another thread.
   */
  private volatile GameDao _gameDao;

  private volatile LevelDao2 _puzzleDao;

  private volatile PuzzleDao _boardItemDao;

  private volatile LevelDao _levelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the hash passed after the delegate must equal the one written
    // to room_master_table, or Room treats the stored schema as different.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes all four tables so createAllTables can rebuild them from scratch.
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        _db.execSQL("DROP TABLE IF EXISTS `level`");
        _db.execSQL("DROP TABLE IF EXISTS `puzzle`");
        _db.execSQL("DROP TABLE IF EXISTS `board_item`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // game is the root table and references nothing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`game_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_name` TEXT NOT NULL, `version_nr` REAL NOT NULL, `dt_created` INTEGER NOT NULL, `dt_updated` INTEGER NOT NULL)");
        // ON DELETE CASCADE means deleting a game row also deletes its level rows, but only while
        // foreign keys are enforced.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `level` (`level_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level_name` TEXT NOT NULL, `version_nr` REAL NOT NULL, `order_nr` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `time_played` INTEGER NOT NULL, `dt_created` INTEGER NOT NULL, `dt_updated` INTEGER NOT NULL, `game_id` INTEGER NOT NULL, FOREIGN KEY(`game_id`) REFERENCES `game`(`game_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // NO ACTION here means deleting a level that still has puzzle rows fails at statement end
        // while foreign keys are on, unlike the cascade from game to level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle` (`puzzle_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `puzzle_name` TEXT NOT NULL, `version_nr` REAL NOT NULL, `order_nr` INTEGER NOT NULL, `grid_size` INTEGER NOT NULL, `solved` INTEGER NOT NULL, `best_nr_of_moves` INTEGER NOT NULL, `total_nr_of_moves` INTEGER NOT NULL, `dt_created` INTEGER NOT NULL, `dt_updated` INTEGER NOT NULL, `level_id` INTEGER NOT NULL, FOREIGN KEY(`level_id`) REFERENCES `level`(`level_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same rule one step down: a puzzle with board_item rows cannot be deleted until those
        // items are gone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `board_item` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version_nr` REAL NOT NULL, `x1_coordinate` INTEGER NOT NULL, `y1_coordinate` INTEGER NOT NULL, `color_id` INTEGER NOT NULL, `item_length` INTEGER NOT NULL, `item_height` INTEGER NOT NULL, `key_item` INTEGER NOT NULL, `dt_created` INTEGER NOT NULL, `dt_updated` INTEGER NOT NULL, `puzzle_id` INTEGER NOT NULL, FOREIGN KEY(`puzzle_id`) REFERENCES `puzzle`(`puzzle_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Room keeps the schema identity hash in a single row with id 42 and compares it on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"27ef74a61b3d11fc330d6740027fdc99\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so it is already set when the tracker and the callbacks below
        // run.
        GameDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this the
        // cascade and NO ACTION rules above would not apply.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so queries observing the tracked tables are
        // told about writes.
        GameDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callbacks were registered, so the loop is skipped; callbacks
        // run in registration order.
        if (GameDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GameDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GameDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a freshly created database, after the tables exist, so callbacks can seed
        // rows.
        if (GameDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GameDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GameDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, each table's expected shape is compared with what TableInfo.read
        // finds in the file; the last Column argument is the primary key position, 1 for the id
        // column and 0 for all others, and true means NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(5);
        _columnsGame.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 1));
        _columnsGame.put("game_name", new TableInfo.Column("game_name", "TEXT", true, 0));
        _columnsGame.put("version_nr", new TableInfo.Column("version_nr", "REAL", true, 0));
        _columnsGame.put("dt_created", new TableInfo.Column("dt_created", "INTEGER", true, 0));
        _columnsGame.put("dt_updated", new TableInfo.Column("dt_updated", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        // Any mismatch in columns, foreign keys or indices stops the open with both shapes in the
        // message, so a missing or retyped column fails here rather than at query time.
        if (! _infoGame.equals(_existingGame)) {
          throw new IllegalStateException("Migration didn't properly handle game(io.jalriria.unblock.model.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsLevel = new HashMap<String, TableInfo.Column>(9);
        _columnsLevel.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 1));
        _columnsLevel.put("level_name", new TableInfo.Column("level_name", "TEXT", true, 0));
        _columnsLevel.put("version_nr", new TableInfo.Column("version_nr", "REAL", true, 0));
        _columnsLevel.put("order_nr", new TableInfo.Column("order_nr", "INTEGER", true, 0));
        _columnsLevel.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        _columnsLevel.put("time_played", new TableInfo.Column("time_played", "INTEGER", true, 0));
        _columnsLevel.put("dt_created", new TableInfo.Column("dt_created", "INTEGER", true, 0));
        _columnsLevel.put("dt_updated", new TableInfo.Column("dt_updated", "INTEGER", true, 0));
        _columnsLevel.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevel = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete action, on-update action, local columns and
        // referenced columns; CASCADE must match the create statement for level or validation
        // fails.
        _foreignKeysLevel.add(new TableInfo.ForeignKey("game", "CASCADE", "NO ACTION", Arrays.asList("game_id"), Arrays.asList("game_id")));
        final HashSet<TableInfo.Index> _indicesLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevel = new TableInfo("level", _columnsLevel, _foreignKeysLevel, _indicesLevel);
        final TableInfo _existingLevel = TableInfo.read(_db, "level");
        if (! _infoLevel.equals(_existingLevel)) {
          throw new IllegalStateException("Migration didn't properly handle level(io.jalriria.unblock.model.GameLevel).\n"
                  + " Expected:\n" + _infoLevel + "\n"
                  + " Found:\n" + _existingLevel);
        }
        final HashMap<String, TableInfo.Column> _columnsPuzzle = new HashMap<String, TableInfo.Column>(11);
        _columnsPuzzle.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 1));
        _columnsPuzzle.put("puzzle_name", new TableInfo.Column("puzzle_name", "TEXT", true, 0));
        _columnsPuzzle.put("version_nr", new TableInfo.Column("version_nr", "REAL", true, 0));
        _columnsPuzzle.put("order_nr", new TableInfo.Column("order_nr", "INTEGER", true, 0));
        _columnsPuzzle.put("grid_size", new TableInfo.Column("grid_size", "INTEGER", true, 0));
        _columnsPuzzle.put("solved", new TableInfo.Column("solved", "INTEGER", true, 0));
        _columnsPuzzle.put("best_nr_of_moves", new TableInfo.Column("best_nr_of_moves", "INTEGER", true, 0));
        _columnsPuzzle.put("total_nr_of_moves", new TableInfo.Column("total_nr_of_moves", "INTEGER", true, 0));
        _columnsPuzzle.put("dt_created", new TableInfo.Column("dt_created", "INTEGER", true, 0));
        _columnsPuzzle.put("dt_updated", new TableInfo.Column("dt_updated", "INTEGER", true, 0));
        _columnsPuzzle.put("level_id", new TableInfo.Column("level_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuzzle = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, matching the puzzle create statement.
        _foreignKeysPuzzle.add(new TableInfo.ForeignKey("level", "NO ACTION", "NO ACTION", Arrays.asList("level_id"), Arrays.asList("level_id")));
        final HashSet<TableInfo.Index> _indicesPuzzle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPuzzle = new TableInfo("puzzle", _columnsPuzzle, _foreignKeysPuzzle, _indicesPuzzle);
        final TableInfo _existingPuzzle = TableInfo.read(_db, "puzzle");
        if (! _infoPuzzle.equals(_existingPuzzle)) {
          throw new IllegalStateException("Migration didn't properly handle puzzle(io.jalriria.unblock.model.Puzzle).\n"
                  + " Expected:\n" + _infoPuzzle + "\n"
                  + " Found:\n" + _existingPuzzle);
        }
        final HashMap<String, TableInfo.Column> _columnsBoardItem = new HashMap<String, TableInfo.Column>(11);
        _columnsBoardItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1));
        _columnsBoardItem.put("version_nr", new TableInfo.Column("version_nr", "REAL", true, 0));
        _columnsBoardItem.put("x1_coordinate", new TableInfo.Column("x1_coordinate", "INTEGER", true, 0));
        _columnsBoardItem.put("y1_coordinate", new TableInfo.Column("y1_coordinate", "INTEGER", true, 0));
        _columnsBoardItem.put("color_id", new TableInfo.Column("color_id", "INTEGER", true, 0));
        _columnsBoardItem.put("item_length", new TableInfo.Column("item_length", "INTEGER", true, 0));
        _columnsBoardItem.put("item_height", new TableInfo.Column("item_height", "INTEGER", true, 0));
        _columnsBoardItem.put("key_item", new TableInfo.Column("key_item", "INTEGER", true, 0));
        _columnsBoardItem.put("dt_created", new TableInfo.Column("dt_created", "INTEGER", true, 0));
        _columnsBoardItem.put("dt_updated", new TableInfo.Column("dt_updated", "INTEGER", true, 0));
        _columnsBoardItem.put("puzzle_id", new TableInfo.Column("puzzle_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardItem = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are NO ACTION, matching the board_item create statement.
        _foreignKeysBoardItem.add(new TableInfo.ForeignKey("puzzle", "NO ACTION", "NO ACTION", Arrays.asList("puzzle_id"), Arrays.asList("puzzle_id")));
        final HashSet<TableInfo.Index> _indicesBoardItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoardItem = new TableInfo("board_item", _columnsBoardItem, _foreignKeysBoardItem, _indicesBoardItem);
        final TableInfo _existingBoardItem = TableInfo.read(_db, "board_item");
        if (! _infoBoardItem.equals(_existingBoardItem)) {
          throw new IllegalStateException("Migration didn't properly handle board_item(io.jalriria.unblock.model.BoardItem).\n"
                  + " Expected:\n" + _infoBoardItem + "\n"
                  + " Found:\n" + _existingBoardItem);
        }
      }
    }, "27ef74a61b3d11fc330d6740027fdc99");
    // The database name and the RoomOpenHelper callback go into the platform helper's
    // configuration; the factory from the Room configuration then builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to any of these four tables notify observers of queries that read them.
    return new InvalidationTracker(this, "game","level","puzzle","board_item");
  }

  @Override
  public void clearAllTables() {
    // Children first, so no row is left pointing at a deleted parent.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    _db.execSQL("DELETE FROM `board_item`");
    _db.execSQL("DELETE FROM `puzzle`");
    _db.execSQL("DELETE FROM `level`");
    _db.execSQL("DELETE FROM `game`");
  }

  /**
   * Double-checked locking: the fast path returns the cached DAO without locking; otherwise the
   * field is rechecked under the lock, so two threads racing past the first check still share one
   * instance.
   */
  @Override
  public GameDao getGameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDaoImpl(this);
        }
        return _gameDao;
      }
    }
  }

  /**
   * Same lazy pattern; the LevelDao2 returned here is built as a LevelDaoImpl.
   */
  @Override
  public LevelDao2 getPuzzleDao() {
    if (_puzzleDao != null) {
      return _puzzleDao;
    } else {
      synchronized(this) {
        if(_puzzleDao == null) {
          _puzzleDao = new LevelDaoImpl(this);
        }
        return _puzzleDao;
      }
    }
  }

  /**
   * Same lazy pattern; the PuzzleDao returned here is built as a PuzzleDaoImpl.
   */
  @Override
  public PuzzleDao getBoardItemDao() {
    if (_boardItemDao != null) {
      return _boardItemDao;
    } else {
      synchronized(this) {
        if(_boardItemDao == null) {
          _boardItemDao = new PuzzleDaoImpl(this);
        }
        return _boardItemDao;
      }
    }
  }

  /**
   * Same lazy pattern; the LevelDao returned here is built as a BoardItemDaoImpl.
   */
  @Override
  public LevelDao getLevelDao() {
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new BoardItemDaoImpl(this);
        }
        return _levelDao;
      }
    }
  }
}
