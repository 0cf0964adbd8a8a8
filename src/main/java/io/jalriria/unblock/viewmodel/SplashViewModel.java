/*
 * Fetches the repository's Session list LiveData once at construction and hands that same LiveData
 * to every caller of getLiveCategories.
 */
package io.jalriria.unblock.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import io.jalriria.unblock.model.Session;
import io.jalriria.unblock.persistence.GameRepository;

import java.util.List;

public final class SplashViewModel extends ViewModel {

    private final LiveData<List<Session>> liveCategories;

    public SplashViewModel(GameRepository repo) {
        super();
        LiveData<List<Session>> allRecords = repo.getAllRecords();

        this.liveCategories = allRecords;
    }

    public final LiveData<List<Session>> getLiveCategories() {
        return liveCategories;
    }

}
