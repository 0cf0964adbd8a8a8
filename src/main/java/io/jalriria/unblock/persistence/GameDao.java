/*
 * Declares one read that returns every Session as LiveData; GameDaoImpl implements it.
 */
package io.jalriria.unblock.persistence;

import android.arch.lifecycle.LiveData;

import java.util.List;

import io.jalriria.unblock.model.Session;

public interface GameDao {

    LiveData<List<Session>> getGames();

}
