/*
 * One test per user job, from splash and menu through choosing a level, dragging and solving
 * puzzles, confirmations, options, statistics and ads. startApp builds the activity with sound on
 * and records every MediaPlayer. Each helper that clicks, presses back or dispatches touches then
 * calls AppWork.settle, so Room work and main-looper callbacks finish before anything is checked.
 * Results are read from the fragment in fragment_container, from view texts and by plain SQL on
 * the app's database file. Some tests change that file first so the screens load prepared
 * progress.
 */
package io.jalriria.unblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Resources2;
import io.jalriria.unblock.dialog.about.AboutFragment;
import io.jalriria.unblock.dialog.menu.MenuFragment;
import io.jalriria.unblock.dialog.options.OptionsFragment;
import io.jalriria.unblock.dialog.splash.SplashFragment;
import io.jalriria.unblock.game.GameBoardFragment;
import io.jalriria.unblock.howto.HowToFragment;
import io.jalriria.unblock.levels.LevelsFragment;
import io.jalriria.unblock.persistence.AppPreferences;
import io.jalriria.unblock.statistics.StatisticsFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * One test for each job a user does, driving the app from MainActivity as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /** Moves (piece id, column, row) that solve puzzles 1 to 5 and 13 of the level data. */
    private static final int[][] PUZZLE_1 = {{2, 3, 0}, {1, 6, 2}};
    /**
     * Each move is (piece id, target column, target row), replayed through drag in order; the last
     * move of each list drags the key piece to column 6, beyond the columns the other moves use,
     * which finishes the puzzle. PUZZLE_1, for instance, lifts piece 2 to row 0 to clear row 2 and
     * then slides key piece 1 out.
     */
    private static final int[][][] PUZZLES_1_TO_5 = {PUZZLE_1, {{5, 2, 0}, {4, 6, 2}},
            {{8, 5, 0}, {9, 3, 0}, {7, 6, 2}}, {{12, 5, 0}, {14, 2, 0}, {11, 6, 2}},
            {{17, 5, 3}, {18, 2, 4}, {20, 4, 3}, {16, 6, 2}}};
    /**
     * Puzzle 13 is the first one of the third level; its test marks the rest of that level solved
     * so that these moves finish the last level.
     */
    private static final int[][] PUZZLE_13 = {{83, 1, 2}, {85, 0, 5}, {86, 0, 4}, {87, 3, 5},
            {93, 1, 3}, {90, 0, 2}, {88, 0, 1}, {91, 2, 1}, {94, 0, 0}, {89, 2, 0}, {92, 4, 0},
            {95, 3, 4}, {84, 5, 3}, {83, 6, 2}};

    private MainActivity activity;
    /**
     * Shadows of every MediaPlayer the app creates, in creation order; an empty list means no
     * player was created at all.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void startApp() {
        // The shadow player only handles data sources it has media info for; each raw sound gets
        // 60 s of duration and no preparation delay, keyed by its android.resource URI.
        for (int sound : new int[]{R.raw.soundo, R.raw.soundx, R.raw.winsound}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://io.jalriria.unblock/" + sound), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Set before the activity is built, so every test starts with moves audible until it
        // switches sound off itself.
        AppPreferences.soundPrefs.setSoundEnabled(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the database fill and the splash fragment come up before any test looks.
        AppWork.settle();
    }

    @After
    public void finishActivity() {
        activity.finish();
    }

    @Test
    public void startShowsSplashThenMenuOnAFilledDatabase() {
        assertTrue(current() instanceof SplashFragment);
        AppWork.advance(Duration.ofSeconds(2));
        assertTrue(current() instanceof MenuFragment);
        // These counts show the level file is already in the database when the menu appears: one
        // game, three levels, eight puzzles in level 1 and three board items for puzzle 1.
        assertEquals(1, query("select count(*) from game"));
        assertEquals(3, query("select count(*) from level where game_id = ?", 1));
        assertEquals(8, query("select count(*) from puzzle where level_id = ?", 1));
        assertEquals(3, query("select count(*) from board_item where puzzle_id = ?", 1));
    }

    @Test
    public void menuOpensEachScreenAndBackReturnsOrCloses() {
        toMenu();
        click(Resources2.Ids.menuPlay);
        assertTrue(current() instanceof LevelsFragment);
        pressBack();
        assertTrue(current() instanceof MenuFragment);
        click(Resources2.Ids.menuOptions);
        assertTrue(current() instanceof OptionsFragment);
        pressBack();
        click(Resources2.Ids.menuStatistics);
        assertTrue(current() instanceof StatisticsFragment);
        pressBack();
        assertTrue(current() instanceof MenuFragment);
        assertFalse(activity.isFinishing());
        // Back on the menu, the last screen, finishes the activity instead of changing fragments.
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelsShowProgressOrLockAndOpenOnlyUnlockedOnes() {
        toLevels();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("Beginner", rowText(list, 0, R.id.nameView));
        // An unlocked level shows its solved share, 0% with nothing solved, while a locked one
        // shows the locked text; clicking it only raises a toast naming the level before it.
        assertEquals("0%", rowText(list, 0, R.id.lockedView));
        assertEquals(activity.getString(R.string.levels_locked), rowText(list, 1, R.id.lockedView));
        list.getChildAt(1).performClick();
        AppWork.settle();
        assertEquals(activity.getString(R.string.level_locked_hint, "Beginner"), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof LevelsFragment);
        list.getChildAt(0).performClick();
        AppWork.settle();
        assertTrue(current() instanceof GameBoardFragment);
    }

    @Test
    public void boardShowsThePuzzleAndItsPieces() {
        toBoard(0);
        assertEquals("Beginner", text(R.id.titleView));
        assertEquals(activity.getString(R.string.current_level_progress, "Beginner", 0), text(R.id.progresInfoView));
        assertEquals("1 / 8", text(R.id.numberingView));
        assertEquals(activity.getString(R.string.current_puzzle_moves, "0"), text(R.id.moves_view));
        assertEquals(activity.getString(R.string.current_puzzle_best, "-"), text(R.id.best_view));
        PuzzleBoardView board = activity.findViewById(R.id.board_game);
        assertTrue(board.getCellSize() > 0);
        // Key piece 1 sits at column 0 of row 2 and is two cells wide; blocker 2 stands at column
        // 3, two cells tall. Positions are floats derived from getCellSize, hence the half-pixel
        // tolerance.
        View key = piece(1);
        assertEquals(0f, key.getX(), 0.5f);
        assertEquals(2 * board.getCellSize(), key.getY(), 0.5f);
        assertEquals(2 * board.getCellSize(), key.getWidth(), 1f);
        View blocker = piece(2);
        assertEquals(3 * board.getCellSize(), blocker.getX(), 0.5f);
        assertEquals(2 * board.getCellSize(), blocker.getHeight(), 1f);
        // The gate is the only ImageView among the board's children and lines up with the key
        // piece's row; the board has four children in all, counting the gate.
        ImageView gate = null;
        for (int i = 0; i < board.getChildCount(); i++) {
            if (board.getChildAt(i) instanceof ImageView) {
                gate = (ImageView) board.getChildAt(i);
            }
        }
        assertNotNull(gate);
        assertEquals(key.getY(), gate.getY(), 0.5f);
        assertEquals(4, board.getChildCount());
    }

    @Test
    public void dragMovesAPieceAlongItsAxisOverFreeCellsAndCountsIt() {
        toBoard(0);
        PuzzleBoardView board = activity.findViewById(R.id.board_game);
        // Piece 2 stands upright, so a drag along row 2 does not move it: no move is counted and
        // no sound player is created.
        drag(2, 5, 2);
        assertEquals(3 * board.getCellSize(), piece(2).getX(), 0.5f);
        assertEquals(activity.getString(R.string.current_puzzle_moves, "0"), text(R.id.moves_view));
        assertTrue(players.isEmpty());
        // The key piece is asked for column 4, but piece 2 at column 3 blocks it, so it stops at
        // column 1, its two cells filling columns 1 and 2; the move is counted on screen and in
        // total_nr_of_moves, and soundx plays.
        drag(1, 4, 2);
        assertEquals(board.getCellSize(), piece(1).getX(), 0.5f);
        assertEquals(activity.getString(R.string.current_puzzle_moves, "1"), text(R.id.moves_view));
        assertEquals(1, query("select total_nr_of_moves from puzzle where puzzle_id = ?", 1));
        assertPlayed(R.raw.soundx);
    }

    @Test
    public void solvingAPuzzleSavesItAndContinueGoesToTheNextUnsolved() {
        toBoard(0);
        // Two moves solve puzzle 1, so best_nr_of_moves is 2; afterwards 1 of 8 solved, 12.5 %,
        // appears as 13 in the progress line, and Continue opens puzzle 2.
        play(PUZZLE_1);
        assertPlayed(R.raw.winsound);
        assertEquals(1, query("select solved from puzzle where puzzle_id = ?", 1));
        assertEquals(2, query("select best_nr_of_moves from puzzle where puzzle_id = ?", 1));
        clickContinue("PuzzleDoneDialog");
        assertEquals("2 / 8", text(R.id.numberingView));
        assertEquals(activity.getString(R.string.current_level_progress, "Beginner", 13), text(R.id.progresInfoView));
    }

    @Test
    public void finishingALevelUnlocksTheNextAndTheLastLevelEndsTheGame() {
        // Marks puzzles 2 to 8 of level 1 solved, so solving puzzle 1 completes the level,
        // bringing LevelDoneDialog and the unlock of level 2.
        execute("update puzzle set solved = ? where level_id = ? and puzzle_id > ?", 1, 1, 1);
        toBoard(0);
        play(PUZZLE_1);
        clickContinue("LevelDoneDialog");
        assertTrue(current() instanceof LevelsFragment);
        assertEquals(0, query("select locked from level where level_id = ?", 2));

        // Unlocks level 3 and marks all of it but puzzle 13 solved in the database; going back to
        // the menu and pressing Play again makes the level list reload these rows.
        execute("update level set locked = ? where level_id = ?", 0, 3);
        execute("update puzzle set solved = ? where level_id = ? and puzzle_id > ?", 1, 3, 13);
        pressBack();
        click(Resources2.Ids.menuPlay);
        openLevel(2);
        play(PUZZLE_13);
        // The last level ends the whole game, so GameDoneDialog comes up in place of
        // LevelDoneDialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LevelDoneDialog"));
        clickContinue("GameDoneDialog");
        assertTrue(current() instanceof LevelsFragment);
    }

    @Test
    public void navigationButtonsSwitchPuzzlesAndAskWhenMovesWereMade() {
        // With puzzle 2 solved, next-unsolved from 1 skips to 3 and previous-unsolved from 3 skips
        // back to 1, while plain next and previous step by one.
        execute("update puzzle set solved = ? where puzzle_id = ?", 1, 2);
        toBoard(0);
        click(R.id.nextButton);
        assertEquals("2 / 8", text(R.id.numberingView));
        click(R.id.prevButton);
        assertEquals("1 / 8", text(R.id.numberingView));
        click(R.id.nextUnsolvedButton);
        assertEquals("3 / 8", text(R.id.numberingView));
        click(R.id.prevUnsolvedButton);
        assertEquals("1 / 8", text(R.id.numberingView));
        // One move makes switching ask first: No keeps puzzle 1, Yes goes on to 2.
        drag(2, 3, 0);
        click(R.id.nextButton);
        answer(Resources2.Ids.noButton);
        assertEquals("1 / 8", text(R.id.numberingView));
        click(R.id.nextButton);
        answer(Resources2.Ids.yesButton);
        assertEquals("2 / 8", text(R.id.numberingView));
    }

    @Test
    public void restartAsksThenPutsThePiecesBack() {
        toBoard(0);
        click(R.id.refreshView);
        // Restart with no moves made resets at once without a confirmation dialog.
        assertNull(dialog("AreYouSureDialog"));
        drag(2, 3, 0);
        click(R.id.refreshView);
        answer(Resources2.Ids.noButton);
        assertEquals(activity.getString(R.string.current_puzzle_moves, "1"), text(R.id.moves_view));
        click(R.id.refreshView);
        answer(Resources2.Ids.yesButton);
        assertEquals(activity.getString(R.string.current_puzzle_moves, "0"), text(R.id.moves_view));
        PuzzleBoardView board = activity.findViewById(R.id.board_game);
        // Yes puts piece 2 back at row 2, where the drag to row 0 had moved it from.
        assertEquals(2 * board.getCellSize(), piece(2).getY(), 0.5f);
    }

    @Test
    public void leavingTheBoardAsksWhenMovesWereMadeAndAddsTheTimePlayed() {
        toBoard(0);
        drag(2, 3, 0);
        // At least 300 ms of wall time pass on the board, so time_played must grow by at least
        // that much; both the back key and the back button ask first when moves were made.
        sleep(300);
        pressBack();
        answer(Resources2.Ids.noButton);
        assertTrue(current() instanceof GameBoardFragment);
        click(R.id.backButton);
        answer(Resources2.Ids.yesButton);
        assertTrue(current() instanceof LevelsFragment);
        assertTrue(query("select time_played from level where level_id = ?", 1) >= 300);
    }

    @Test
    public void soundOptionFlipsLastsAndSilencesMoves() {
        toMenu();
        click(Resources2.Ids.menuOptions);
        assertEquals(activity.getString(R.string.option_sound_on), text(R.id.soundStatus));
        click(Resources2.Ids.optionSound);
        assertEquals(activity.getString(R.string.option_sound_off), text(R.id.soundStatus));
        // Sound off is written to PREF_SOUND and shows again when options reopen; solving a puzzle
        // afterwards must create no MediaPlayer at all.
        assertFalse(AppPreferences.getPrefs().getBoolean("PREF_SOUND", true));
        pressBack();
        click(Resources2.Ids.menuOptions);
        assertEquals(activity.getString(R.string.option_sound_off), text(R.id.soundStatus));
        pressBack();
        click(Resources2.Ids.menuPlay);
        openLevel(0);
        play(PUZZLE_1);
        assertTrue(players.isEmpty());
    }

    @Test
    public void resetProgressAsksShowsLoadingAndRelocksEverything() {
        // Puzzles 1 to 3 get solved with a best of 4, and every level is unlocked, so the reset
        // has something to undo.
        execute("update puzzle set solved = ?, best_nr_of_moves = ? where puzzle_id < ?", 1, 4, 4);
        execute("update level set locked = ?", 0);
        toMenu();
        click(Resources2.Ids.menuOptions);
        click(Resources2.Ids.optionReset);
        answer(Resources2.Ids.noButton);
        assertEquals(3, query("select count(*) from puzzle where solved = ?", 1));
        click(Resources2.Ids.optionReset);
        // Clicked without settle, unlike answer, so the loading view can be seen while the reset
        // is still running.
        dialog("AreYouSureDialog").getView().findViewById(Resources2.Ids.yesButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingView).getVisibility());
        AppWork.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(0, query("select count(*) from puzzle where solved = ? or best_nr_of_moves > ?", 1, 0));
        // Afterwards only the level with order_nr 1 is unlocked, and no puzzle keeps a solved flag
        // or a best count.
        assertEquals(1, query("select count(*) from level where locked = ?", 0));
        assertEquals(0, query("select locked from level where order_nr = ?", 1));
    }

    @Test
    public void aboutAndHowToOpenFromOptionsAndGoBack() {
        toMenu();
        click(Resources2.Ids.menuOptions);
        click(Resources2.Ids.optionAbout);
        assertTrue(current() instanceof AboutFragment);
        click(R.id.backButton);
        assertTrue(current() instanceof OptionsFragment);
        click(Resources2.Ids.optionHowTo);
        assertTrue(current() instanceof HowToFragment);
        click(R.id.backButton);
        assertTrue(current() instanceof OptionsFragment);
    }

    @Test
    public void statisticsListEachLevelWithSolvedPuzzlesAndMoves() {
        // Puzzle 1 is solved after 7 moves and puzzle 2 is unsolved after 5: the level 1 row shows
        // 1 of 8 solved and 12 moves, so moves on unsolved puzzles count too.
        execute("update puzzle set solved = ?, total_nr_of_moves = ? where puzzle_id = ?", 1, 7, 1);
        execute("update puzzle set total_nr_of_moves = ? where puzzle_id = ?", 5, 2);
        toMenu();
        click(Resources2.Ids.menuStatistics);
        RecyclerView list = activity.findViewById(Resources2.Ids.statsList);
        assertEquals(3, list.getChildCount());
        assertEquals("Beginner", rowText(list, 0, R.id.nameView));
        assertEquals(activity.getString(R.string.statistics_puzzles, "1", "8"), rowText(list, 0, R.id.puzzlesView));
        assertEquals(activity.getString(R.string.statistics_moves, "12"), rowText(list, 0, R.id.movesView));
        assertEquals(activity.getString(R.string.statistics_puzzles, "0", "4"), rowText(list, 2, R.id.puzzlesView));
    }

    @Test
    public void bannersLoadAndEveryFifthSolvedPuzzleShowsTheFullscreenAd() {
        toMenu();
        click(Resources2.Ids.menuOptions);
        pressBack();
        click(Resources2.Ids.menuPlay);
        // Ad events are counted from log lines under the tag ads: four banner loads by the time
        // the level list shows, a fifth with the board, along with one fullscreen load.
        assertEquals(4, logs("BANNER LOADED"));
        openLevel(0);
        assertEquals(5, logs("BANNER LOADED"));
        assertEquals(1, logs("FULLSCREEN LOADED"));
        for (int puzzle = 0; puzzle < 5; puzzle++) {
            play(PUZZLES_1_TO_5[puzzle]);
            clickContinue("PuzzleDoneDialog");
            // The fullscreen count stays 1 through the first four Continue clicks and reaches 2
            // only after the fifth solved puzzle; puzzle 6 is then on screen.
            assertEquals(puzzle < 4 ? 1 : 2, logs("FULLSCREEN LOADED"));
        }
        assertEquals("6 / 8", text(R.id.numberingView));
    }

    private void toMenu() {
        // Two seconds of looper time carry the app past the splash to the menu.
        AppWork.advance(Duration.ofSeconds(2));
    }

    private void toLevels() {
        toMenu();
        click(Resources2.Ids.menuPlay);
    }

    private void toBoard(int row) {
        toLevels();
        openLevel(row);
    }

    private void openLevel(int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row is the child index in the laid-out RecyclerView, 0 for the first level; settle lets
        // the board open.
        list.getChildAt(row).performClick();
        AppWork.settle();
    }

    private Fragment current() {
        // Every screen is a fragment in fragment_container, so this returns the screen on show.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Settling after each click makes the screen or dialog it opens present before the next
        // step.
        AppWork.settle();
    }

    private void pressBack() {
        // Both halves are sent because an Activity handles back on key up, after a tracked key
        // down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppWork.settle();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void answer(int buttonId) {
        // Always answers AreYouSureDialog, the confirmation that switching, restart, leaving and
        // reset share.
        dialog("AreYouSureDialog").getView().findViewById(buttonId).performClick();
        AppWork.settle();
    }

    private void clickContinue(String tag) {
        dialog(tag).getView().findViewById(Resources2.Ids.continueButton).performClick();
        AppWork.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private View piece(long id) {
        // Pieces are tagged with their Long id; findViewWithTag compares with equals, so the id
        // must be a long for the boxed tag to match, and int ids from the move tables are widened
        // here.
        return activity.findViewById(R.id.board_game).findViewWithTag(id);
    }

    private void play(int[][] moves) {
        for (int[] move : moves) {
            drag(move[0], move[1], move[2]);
        }
    }

    /** Drags the piece with the given id towards the cell at the given column and row. */
    private void drag(long id, int column, int row) {
        View piece = piece(id);
        float cell = ((PuzzleBoardView) activity.findViewById(R.id.board_game)).getCellSize();
        // Down at the piece's current top-left, then move and up at the target cell's top-left,
        // column * cell and row * cell; with a 100 px cell, drag(1, 4, 2) ends at (400, 200). How
        // far the piece really goes is up to the board's rules.
        touch(piece, MotionEvent.ACTION_DOWN, piece.getX(), piece.getY());
        touch(piece, MotionEvent.ACTION_MOVE, column * cell, row * cell);
        touch(piece, MotionEvent.ACTION_UP, column * cell, row * cell);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Event times use uptime; each event is recycled after dispatch, and the app's reaction is
        // settled before the next one.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        AppWork.settle();
    }

    private void assertPlayed(int sound) {
        // The latest player must be for the given raw sound and in the started state.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(sound, last.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }

    private static int logs(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ads")) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    private SQLiteDatabase database() {
        // Opens the app's database file by path on its own connection, read-write as flags 0 mean,
        // so checks see what the app has written.
        return SQLiteDatabase.openDatabase(activity.getDatabasePath("unblock-puzzles").getPath(), null, 0);
    }

    private long query(String sql, Object... args) {
        // rawQuery binds only strings, so every argument becomes its String.valueOf; the result is
        // column 0 of the first row, so the query must return at least one row.
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        try (SQLiteDatabase db = database(); Cursor cursor = db.rawQuery(sql, values)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private void execute(String sql, Object... args) {
        try (SQLiteDatabase db = database()) {
            // execSQL takes the arguments as objects and binds them with their own types.
            db.execSQL(sql, args);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
