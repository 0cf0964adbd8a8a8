/*
 * Checks that the DAOs of the database AppModule builds read the seeded rows correctly and write
 * changes back, and that LiveData queries and plain list queries agree column by column. Each test
 * gets the database again in openDatabase and subscribes to LiveData through watched so the
 * queries run. It then writes with an insert method, waits with AppWork.settle, and reads the same
 * row along every path. The DAO getters do not match their tables: getPuzzleDao gives level rows,
 * getBoardItemDao gives puzzle rows, and getLevelDao gives board items.
 */
package io.jalriria.unblock.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import io.jalriria.unblock.AppWork;
import io.jalriria.unblock.di.AppModule;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.Orientation;
import io.jalriria.unblock.model.Puzzle;
import io.jalriria.unblock.model.SavedGame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reads and writes each table of the database the app builds from its level file. */
@RunWith(RobolectricTestRunner.class)
public class GameDatabaseDaoTest {
    /**
     * CREATED equals the getCreatedAt and getStartedAt of every seeded row the asserts read.
     * UPDATED is a different value the tests write, so a changed column can be told from its seed.
     */
    private static final long CREATED = 1500000000000L, UPDATED = 1600000000000L;
    private GameDatabase db;

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        db = new AppModule(context).provideDatabase(context);
    }

    /** Observes the LiveData and returns its value once the query has run. */
    private static <T> LiveData<T> watched(LiveData<T> data) {
        // A LiveData with no active observer never gets a value, so an empty observer is attached
        // for good. settle is then relied on to finish the pending query before getValue is read.
        data.observeForever(value -> { });
        AppWork.settle();
        return data;
    }

    /**
     * Throws with the id in the message, so a missing puzzle fails the test clearly instead of
     * with a NullPointerException later.
     */
    private static SavedGame find(List<SavedGame> puzzles, long id) {
        for (SavedGame puzzle : puzzles) {
            if (puzzle.getPuzzleId() == id) return puzzle;
        }
        throw new AssertionError("puzzle " + id + " missing");
    }

    @Test
    public void levelTableReadsAndUpdatesEveryColumn() {
        LevelDao2 dao = db.getPuzzleDao();
        LiveData<GameStats> level2 = watched(dao.observeLevel(2));
        LiveData<List<GameStats>> game1 = watched(dao.observeLevelsByGame(1));
        // Game 1 holds the three seeded levels; level 2 is read both alone and inside this list.
        assertEquals(3, game1.getValue().size());
        assertEquals("Intermediate", level2.getValue().getLevelName());
        assertTrue(level2.getValue().isLocked());          // level 2 starts locked
        // An unknown game gives an empty list, not null.
        assertEquals(0, dao.getLevelsByGame(2).size());      // game 2 does not exist

        // Index 1 of game 1's list is level 2, as the asserts below on getLevelId confirm.
        GameStats level = dao.getLevelsByGame(1).get(1);
        level.setOrderNr(5);
        level.setLocked(false);
        level.setTimePlayed(1234);
        level.setUpdatedAt(UPDATED);
        // Inserting a row whose id already exists replaces it: level 2 keeps its id, name, ratio
        // and creation stamp, and takes the four new values.
        dao.insertLevels(level);
        AppWork.settle();

        // Three read paths, two of them LiveData already watched, must all show the written row.
        // After level 2 moves to position 5, index 1 still holds it and index 2 still holds locked
        // level 3, so this list keeps id order, not position order.
        List<GameStats> reads = Arrays.asList(level2.getValue(), game1.getValue().get(1), dao.getLevelsByGame(1).get(1));
        for (GameStats read : reads) {
            assertEquals(2, read.getLevelId());
            assertEquals("Intermediate", read.getLevelName());
            assertEquals(1.0f, read.getRatio(), 0f);
            assertEquals(5, read.getOrderNr());
            assertFalse(read.isLocked());
            assertEquals(1234, read.getTimePlayed());
            assertEquals(CREATED, read.getCreatedAt());
            assertEquals(UPDATED, read.getUpdatedAt());
            assertEquals(1, read.getLastMoveAt());           // game id
        }
        // The other rows are untouched.
        assertFalse(dao.getLevelsByGame(1).get(0).isLocked());
        assertTrue(dao.getLevelsByGame(1).get(2).isLocked());
    }

    @Test
    public void puzzleTableReadsAndUpdatesEveryColumnInPositionOrder() {
        // Returns puzzle rows; the test reads puzzle 11 alone, the puzzles of level 2, and all
        // sixteen puzzles.
        PuzzleDao dao = db.getBoardItemDao();
        LiveData<SavedGame> puzzle11 = watched(dao.observePuzzle(11));
        // Given level id 2 despite the method name, it yields puzzles 9 to 12, the rows whose
        // getLevelId is 2.
        LiveData<List<SavedGame>> level2 = watched(dao.observePuzzlesByGame(2));
        LiveData<List<SavedGame>> all = watched(dao.observeAllPuzzles());
        assertEquals(16, all.getValue().size());
        assertFalse(puzzle11.getValue().isSolved());

        // Puzzle 9 moves to position 5, behind the other puzzles of level 2.
        SavedGame first = dao.getPuzzle(9);
        // Level 2's puzzles sit at positions 1 to 4, so position 5 puts puzzle 9 behind the other
        // three.
        first.setOrderNr(5);
        SavedGame played = dao.getPuzzle(11);
        played.setSolved(true);
        played.setBestMoves(7);
        played.setTotalMoves(11);
        played.setLastSavedAt(UPDATED);
        // Both changed rows go in one insert call; puzzle 9 changes only its position, and puzzle
        // 11 its play columns.
        dao.insertPuzzles(first, played);
        AppWork.settle();

        List<Long> order = new ArrayList<>();
        for (SavedGame puzzle : dao.getPuzzlesByGame(2)) order.add(puzzle.getPuzzleId());
        // Sorted by position, the list is 10 (2), 11 (3), 12 (4), 9 (5), so this list follows
        // position, not id.
        assertEquals(Arrays.asList(10L, 11L, 12L, 9L), order);
        // The watched LiveData list is refreshed in the same new order once settle returns.
        assertEquals(9, level2.getValue().get(3).getPuzzleId());

        // Six read paths, LiveData and direct, single row and list, must all show puzzle 11
        // exactly as written.
        List<SavedGame> reads = Arrays.asList(puzzle11.getValue(), dao.getPuzzle(11), find(level2.getValue(), 11),
                find(dao.getPuzzlesByGame(2), 11), find(all.getValue(), 11), find(dao.getAllPuzzles(), 11));
        for (SavedGame read : reads) {
            assertEquals(11, read.getPuzzleId());
            assertEquals("Puzzle 3", read.getPlayerName());
            assertEquals(1.0f, read.getZoom(), 0f);
            assertEquals(3, read.getOrderNr());
            assertEquals(6, read.getGridSize());                // grid size
            assertTrue(read.isSolved());
            assertEquals(7, read.getBestMoves());
            assertEquals(11, read.getTotalMoves());
            assertEquals(CREATED, read.getStartedAt());
            assertEquals(UPDATED, read.getLastSavedAt());
            assertEquals(2, read.getLevelId());         // level id
        }
        // Puzzle 10 was not written and keeps its seeded unsolved state.
        assertFalse(dao.getPuzzle(10).isSolved());
    }

    @Test
    public void boardItemAndGameTablesRead() {
        // Board items of puzzle 2 come back as Puzzle objects, in the order the comment below
        // lists them.
        List<Puzzle> items = watched(db.getLevelDao().getBoardItems(2)).getValue();
        // Puzzle 2: key piece (4) at x 0, y 2, length 2; (5) at x 2, y 1, height 2; (6) at x 0, y 0, height 2.
        assertEquals(3, items.size());
        Puzzle key = items.get(0), other = items.get(1);
        assertEquals(4, key.getSeed());
        assertTrue(key.isKeyItem());
        assertEquals(Orientation.HORIZONTAL, key.getOrientation());
        // getMaxDimension is the key piece's length, 2.
        assertEquals(2, key.getMaxDimension());
        assertEquals(5, other.getSeed());
        assertFalse(other.isKeyItem());
        assertEquals(Orientation.VERTICAL, other.getOrientation());
        assertEquals(1, other.getWidth());                    // row = y1
        assertEquals(2, other.getHeight());                   // column = x1

        // The seed holds a single game.
        assertEquals(1, watched(db.getGameDao().getGames()).getValue().size());
    }
}
