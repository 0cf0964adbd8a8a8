/*
 * Gives the game one place to read and write saved games, level stats, sessions and board items,
 * with each method passing straight through to one of four DAOs taken from GameDatabase once at
 * construction. Several reads come in pairs: the LiveData form lets observers receive updated
 * rows, while the plain form returns the current rows directly and so blocks its caller until the
 * query finishes.
 */
package io.jalriria.unblock.persistence

import android.arch.lifecycle.LiveData
import io.jalriria.unblock.model.GameStats
import io.jalriria.unblock.model.Puzzle
import io.jalriria.unblock.model.Session
import io.jalriria.unblock.model.SavedGame

class GameRepository(db: GameDatabase) {

    /**
     * Field names differ from the getters: puzzleDao wraps getBoardItemDao and level2Dao wraps
     * getPuzzleDao, so "level" methods here return GameStats and "puzzle" methods return
     * SavedGame.
     */
    private val puzzleDao: PuzzleDao = db.getBoardItemDao()
    private val level2Dao: LevelDao2 = db.getPuzzleDao()
    /**
     * Despite its name, this DAO supplies the Puzzle board items for a puzzle id.
     */
    private val levelDao: LevelDao = db.getLevelDao()
    private val gameDao: GameDao = db.getGameDao()

    fun getAllRecords(): LiveData<List<Session>> {
        return gameDao.getGames()
    }

    fun getLevel(id : Long): LiveData<GameStats> {
        return level2Dao.observeLevel(id)
    }

    fun getLevelsByGroup(groupId: Long): LiveData<List<GameStats>> {
        return level2Dao.observeLevelsByGame(groupId)
    }

    fun getLevelsByGroupList(groupId: Long): List<GameStats> {
        return level2Dao.getLevelsByGame(groupId)
    }

    fun getPuzzlesByLevel(levelId: Long): LiveData<List<SavedGame>> {
        return puzzleDao.observePuzzlesByGame(levelId)
    }

    fun getPuzzlesByLevelList(levelId: Long): List<SavedGame> {
        return puzzleDao.getPuzzlesByGame(levelId)
    }

    /**
     * Returns one SavedGame, read synchronously, despite the List suffix.
     */
    fun getPuzzleList(puzzleId: Long): SavedGame {
        return puzzleDao.getPuzzle(puzzleId)
    }

    fun getPuzzle(puzzleId: Long): LiveData<SavedGame> {
        return puzzleDao.observePuzzle(puzzleId)
    }

    fun insertLevels(levels: List<GameStats>) {
        // The spread turns the list into the DAO's vararg argument; an empty list passes no rows.
        level2Dao.insertLevels(*levels.toTypedArray())
    }

    fun getBoardItems(puzzleId: Long): LiveData<List<Puzzle>> {
        return levelDao.getBoardItems(puzzleId)
    }

    fun getAllPuzzleList(): List<SavedGame> {
        return puzzleDao.getAllPuzzles()
    }

    fun getAllPuzzles(): LiveData<List<SavedGame>> {
        return puzzleDao.observeAllPuzzles()
    }

    fun insertPuzzles(puzzles: List<SavedGame>) {
        puzzleDao.insertPuzzles(*puzzles.toTypedArray())
    }

}
