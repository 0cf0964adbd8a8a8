/*
 * Gives the statistics screen the group-1 levels as LiveData and turns their current snapshot into
 * one LevelInfo per level with name, time played, puzzle count, solved count and move total.
 * buildStatistics reads the snapshot, so it is meant to run once the levels have been delivered,
 * such as from an observer of getLiveLevels.
 */
package io.jalriria.unblock.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.model.LevelInfo;
import io.jalriria.unblock.model.SavedGame;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsViewModel extends ViewModel {

    private final GameRepository repo;
    private final LiveData<List<GameStats>> liveLevels;

    public StatisticsViewModel(GameRepository repo) {
        super();
        this.repo = repo;
        // Group 1 is fixed here, as in GameBoardViewModel.findNextLevel and
        // OptionsViewModel.resetData.
        liveLevels = this.repo.getLevelsByGroup(1L);
    }

    public final LiveData<List<GameStats>> getLiveLevels() {
        return liveLevels;
    }

    /**
     * Returns an empty list until the levels LiveData has data, and makes one repository query per
     * level. totalMoves adds up the puzzles' totalMoves: 4 and 6 give 10.
     */
    public final List<LevelInfo> buildStatistics() {
        LevelInfo levelInfo;
        ArrayList<LevelInfo> list = new ArrayList<LevelInfo>();
        // statistics and list name the same ArrayList, so adding through one fills the list that
        // is returned.
        List<LevelInfo> statistics = list;
        if(liveLevels.getValue() == null) {
            return statistics;
        }
        List<GameStats> array = liveLevels.getValue();
        if(array == null) {
            Intrinsics.throwNpe();
        }

        for(GameStats level : array) {
            levelInfo = new LevelInfo();
            levelInfo.setTitle(level.getLevelName());
            levelInfo.setTimePlayed(level.getTimePlayed());
            List<SavedGame> puzzles = repo.getPuzzlesByLevelList(level.getLevelId());
            levelInfo.setPuzzleCount(puzzles.size());
            // Counts solved puzzles only: 5 puzzles with 3 solved give 3.
            int n = 0;
            for(SavedGame puzzle : puzzles) {
                if(!puzzle.isSolved()) {
                    continue;
                }
                ++n;
            }
            levelInfo.setSolvedCount(n);
            int totalMoves = 0;
            for(SavedGame puzzle : puzzles) {
                totalMoves += puzzle.getTotalMoves();
            }
            levelInfo.setTotalMoves(totalMoves);
            statistics.add(levelInfo);
        }
        return list;
    }

}
