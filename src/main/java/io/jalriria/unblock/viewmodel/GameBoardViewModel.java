/*
 * Tracks one level and one of its puzzles, exposing repository LiveData for the level's stats, its
 * puzzles, the current puzzle and that puzzle's board items, plus an in-memory move counter.
 * setLevelId is the entry point: it fills liveLevel and levelPuzzles, picks a default puzzle
 * unless setPuzzleId already chose one, and calls reloadPuzzle, which resets the counter and
 * fetches livePuzzle and boardItems. Until then those four fields are null and their getters
 * throw. recordMove, solvePuzzle and the next/previous finders read the current LiveData values,
 * so they throw a NullPointerException if that data has not been delivered yet.
 */
package io.jalriria.unblock.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.Puzzle;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one level and one of its puzzles. solvePuzzle sets the puzzle's solved flag and the
 * counters read it. getOrderNr() is a level's or puzzle's position, so
 * neighbours differ by exactly 1.
 */
public final class GameBoardViewModel extends ViewModel {

    /**
     * Shared by every query and write below; the LiveData fields all come from it.
     */
    private final GameRepository repo;

    private LiveData<GameStats> liveLevel;
    private long levelId;

    private LiveData<SavedGame> livePuzzle;
    /**
     * -1 means no puzzle was chosen, which makes setLevelId pick one through findDefaultPuzzle.
     */
    private long puzzleId = -1;

    private LiveData<List<Puzzle>> boardItems;

    /**
     * Moves of the current attempt only. It starts with no value, so recordMove and solvePuzzle
     * throw until reloadPuzzle has set it to 0.
     */
    private MutableLiveData<Integer> liveMoves = new MutableLiveData<Integer>();
    private LiveData<List<SavedGame>> levelPuzzles;

    public GameBoardViewModel(GameRepository repo) {
        super();
        this.repo = repo;
    }

    /**
     * Only stores the id. It takes effect at the next reloadPuzzle, which setLevelId calls, so
     * setting it before setLevelId keeps the default choice from replacing it.
     */
    public final void setPuzzleId(long puzzleId) {
        this.puzzleId = puzzleId;
    }

    public final LiveData<GameStats> getLiveLevel() {
        LiveData<GameStats> liveData = liveLevel;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveLevel");
        }
        return liveData;
    }

    public final void setLevelId(long levelId) {
        this.levelId = levelId;
        // levelId is stored first because findDefaultPuzzle and the other list queries read it.
        liveLevel = repo.getLevel(levelId);
        levelPuzzles = repo.getPuzzlesByLevel(levelId);
        if(puzzleId == -1L) {
            // getPuzzleId() of the chosen puzzle is the id that reloadPuzzle passes to
            // repo.getPuzzle.
            puzzleId = findDefaultPuzzle().getPuzzleId();
        }
        // Runs last so the chosen puzzleId is used and the move counter starts at 0 for the new
        // level.
        reloadPuzzle();
    }

    public final LiveData<SavedGame> getLivePuzzle() {
        LiveData<SavedGame> liveData = livePuzzle;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
        }
        return liveData;
    }

    // First unsolved puzzle of the level, or the level's first puzzle if all are solved
    private final SavedGame findDefaultPuzzle() {
        // The level must hold at least one puzzle: an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        List<SavedGame> puzzles = repo.getPuzzlesByLevelList(levelId);
        for (SavedGame it : puzzles) {
            boolean unsolved = !it.isSolved();
            if (unsolved) {
                return it;
            }
        }
        return puzzles.get(0);
    }

    /**
     * Does nothing while the level LiveData has no value. Otherwise it adds to the stored total
     * and persists it, e.g. 120 played plus 30 passed saves 150.
     */
    public final void addTimePlayed(long timePassed) {
        LiveData<GameStats> liveData = liveLevel;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveLevel");
        }
        GameStats gameStats = liveData.getValue();
        if(gameStats != null) {
            GameStats it = gameStats;
            it.setTimePlayed(it.getTimePlayed() + timePassed);
            repo.insertLevels(Collections.singletonList(it));
        }
    }

    /**
     * Precondition: reloadPuzzle has run and livePuzzle has delivered its value, or one of the
     * null checks throws.
     */
    public final void recordMove() {
        Integer m = liveMoves.getValue();
        if(m == null) {
            Intrinsics.throwNpe();
        }
        // Each move also raises the puzzle's totalMoves by one and persists it at once, so the sum
        // in StatisticsViewModel counts every move ever made.
        liveMoves.setValue(Integer.valueOf(m + 1));
        LiveData<SavedGame> liveData = livePuzzle;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
        }
        SavedGame sg = liveData.getValue();
        if(sg == null) {
            Intrinsics.throwNpe();
        }
        SavedGame it = sg;
        it.setTotalMoves(it.getTotalMoves() + 1);
        repo.insertPuzzles(Collections.singletonList(it));
    }

    /**
     * Scans the levels of group 1 for the one whose order number is one past the current level's,
     * e.g. current 3 returns the level numbered 4. Returns null when none matches, as for the last
     * level.
     */
    public final GameStats findNextLevel() {
        List<GameStats> levels = repo.getLevelsByGroupList(1L);
        for (GameStats it : levels) {
            int n = it.getOrderNr();
            LiveData<GameStats> liveData = liveLevel;
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveLevel");
            }
            GameStats current = liveData.getValue();
            if (current == null) {
                Intrinsics.throwNpe();
            }
            if (n != current.getOrderNr() + 1) continue;
            return it;
        }
        return null;
    }

    /**
     * Counts from a direct repository query, while countSolvedPuzzles reads the LiveData snapshot
     * and gives 0 before that has data.
     */
    public final int countPuzzles() {
        List puzzles = repo.getPuzzlesByLevelList(levelId);
        return puzzles.size();
    }

    public final int countSolvedPuzzles() {
        LiveData<List<SavedGame>> liveData = levelPuzzles;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("levelPuzzles");
        }
        List<SavedGame> puzzles = liveData.getValue();
        int n = 0;
        if (puzzles != null) {
            for (SavedGame it : puzzles) {
                if (!it.isSolved()) continue;
                ++n;
            }
        }
        return n;
    }

    /**
     * Returns the puzzle whose order number is the current one plus 1, e.g. 5 gives 6, or null
     * when none has it.
     */
    public final SavedGame findNextPuzzle() {
        List<SavedGame> list = repo.getPuzzlesByLevelList(levelId);
        for (SavedGame it : list) {
            int n = it.getOrderNr();
            LiveData<SavedGame> liveData = livePuzzle;
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
            }
            SavedGame current = liveData.getValue();
            if (current == null) {
                Intrinsics.throwNpe();
            }
            if (n != current.getOrderNr() + 1) continue;
            return it;
        }
        return null;
    }

    /**
     * Same search as findNextPuzzle with minus 1, e.g. 5 gives 4; null for the first puzzle.
     */
    public final SavedGame findPreviousPuzzle() {
        List<SavedGame> list = repo.getPuzzlesByLevelList(levelId);
        for (SavedGame it : list) {
            int n = it.getOrderNr();
            LiveData<SavedGame> liveData = livePuzzle;
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
            }
            SavedGame current = liveData.getValue();
            if (current == null) {
                Intrinsics.throwNpe();
            }
            if (n != current.getOrderNr() - 1) continue;
            return it;
        }
        return null;
    }

    public final SavedGame findFirstPuzzle() {
        List<SavedGame> list = repo.getPuzzlesByLevelList(levelId);
        // firstOrNull returns null for a level with no puzzles instead of throwing.
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public final SavedGame findPreviousUnsolvedPuzzle() {
        List<SavedGame> list = repo.getPuzzlesByLevelList(levelId);
        // Starts past the last element and walks backward, so the first match is the last unsolved
        // puzzle in list order whose order number is below the current one. For puzzles 2 and 4
        // unsolved and current 5, it returns 4.
        ListIterator<SavedGame> iterator = list.listIterator(list.size());
        while (iterator.hasPrevious()) {
            SavedGame it = iterator.previous();
            int n = it.getOrderNr();
            LiveData<SavedGame> liveData = livePuzzle;
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
            }
            SavedGame current = liveData.getValue();
            if (current == null) {
                Intrinsics.throwNpe();
            }
            if (n >= current.getOrderNr() || it.isSolved()) continue;
            return it;
        }
        return null;
    }

    public final SavedGame findNextUnsolvedPuzzle() {
        List<SavedGame> list = repo.getPuzzlesByLevelList(levelId);
        for (SavedGame it : list) {
            int n = it.getOrderNr();
            LiveData<SavedGame> liveData = livePuzzle;
            if (liveData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
            }
            SavedGame current = liveData.getValue();
            if (current == null) {
                Intrinsics.throwNpe();
            }
            // Skips puzzles at or before the current one and solved ones, returning the first
            // match in list order or null.
            if (n <= current.getOrderNr() || it.isSolved()) continue;
            return it;
        }
        return null;
    }

    public final SavedGame findFirstUnsolvedPuzzle() {
        List<SavedGame> list = repo.getPuzzlesByLevelList(levelId);
        for (SavedGame it : list) {
            // Puzzles with a negative order number are never returned. Unlike findDefaultPuzzle,
            // this gives null when all are solved.
            boolean unsolved = it.getOrderNr() > -1 && !it.isSolved();
            if (unsolved) {
                return it;
            }
        }
        return null;
    }

    // Marks the current puzzle solved; returns true if this solved the last unsolved puzzle of the level
    public final boolean solvePuzzle() {
        LiveData<SavedGame> liveData = livePuzzle;
        if (liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePuzzle");
        }
        SavedGame puzzle = liveData.getValue();
        if (puzzle == null) {
            Intrinsics.throwNpe();
        }
        // Read before setSolved(true), so solving an already solved puzzle again returns false.
        boolean puzzleNotSolved = !puzzle.isSolved();
        puzzle.setSolved(true);
        int bestMoves = puzzle.getBestMoves();
        Integer moves = liveMoves.getValue();
        if (moves == null) {
            Intrinsics.throwNpe();
        }
        // bestMoves keeps the best move count, and 0 means none has been recorded. If 12 is stored
        // and the puzzle is solved in 9, it becomes 9; solved in 15, it stays 12.
        if (Intrinsics.compare(bestMoves, moves.intValue()) > 0 || puzzle.getBestMoves() == 0) {
            Integer n = liveMoves.getValue();
            if (n == null) {
                Intrinsics.throwNpe();
            }
            puzzle.setBestMoves(n.intValue());
        }
        // Saved before the count below, which reads the level's puzzles back from the repository
        // and needs this puzzle's new solved flag.
        repo.insertPuzzles(Collections.singletonList(puzzle));
        // Only a first solve can complete a level: with 4 puzzles and 3 already solved, solving
        // the fourth leaves 0 unsolved and returns true.
        if (puzzleNotSolved) {
            int unsolved = 0;
            for (SavedGame it : repo.getPuzzlesByLevelList(levelId)) {
                if (!it.isSolved()) {
                    ++unsolved;
                }
            }
            if (unsolved == 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean unlockNextLevel() {
        // Returns false when findNextLevel finds no level after the current one.
        GameStats nextLevelToUnlock = findNextLevel();
        if (nextLevelToUnlock != null) {
            // locked false is the playable state. resetData leaves it false only for the level
            // at position 1.
            nextLevelToUnlock.setLocked(false);
            repo.insertLevels(Collections.singletonList(nextLevelToUnlock));
            return true;
        }
        return false;
    }

    /**
     * Returned as mutable, so callers share the same counter that recordMove and reloadPuzzle
     * write.
     */
    public final MutableLiveData<Integer> getLiveMoves() {
        return liveMoves;
    }

    public final LiveData<List<SavedGame>> getLevelPuzzles() {
        LiveData<List<SavedGame>> liveData = levelPuzzles;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("levelPuzzles");
        }
        return liveData;
    }

    public final int getGridSize() {
        // Direct repository query with the current puzzleId, including -1 if no level or puzzle
        // has been set.
        return repo.getPuzzleList(puzzleId).getGridSize();
    }

    public final void reloadPuzzle() {
        liveMoves.setValue(Integer.valueOf(0));
        // New LiveData instances replace the old ones, so observers must fetch them again through
        // the getters to see the reloaded puzzle.
        livePuzzle = repo.getPuzzle(puzzleId);
        boardItems = repo.getBoardItems(puzzleId);
    }

    public final LiveData<List<Puzzle>> getBoardItems() {
        LiveData<List<Puzzle>> liveData = boardItems;
        if(liveData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boardItems");
        }
        return liveData;
    }

}
