/*
 * Declares level access by game and by id, both live and one-shot, plus a batch write of
 * GameStats.
 */
package io.jalriria.unblock.persistence;

import android.arch.lifecycle.LiveData;

import java.util.List;

import io.jalriria.unblock.model.GameStats;

public interface LevelDao2 {

  void insertLevels(GameStats... levels);

  LiveData<List<GameStats>> observeLevelsByGame(long game_id);

  List<GameStats> getLevelsByGame(long game_id);

  LiveData<GameStats> observeLevel(long level_id);

}
