/*
 * Abstract Room database that hands out four DAO types; a generated subclass supplies the tables
 * and DAO instances.
 */
package io.jalriria.unblock.persistence;

import android.arch.persistence.room.RoomDatabase;

public abstract class GameDatabase extends RoomDatabase {
    public abstract GameDao getGameDao();

    public abstract LevelDao2 getPuzzleDao();

    public abstract PuzzleDao getBoardItemDao();

    public abstract LevelDao getLevelDao();
}
