/*
 * Builds whichever of the five view models is requested, giving each the repository passed to the
 * constructor. An unknown class throws IllegalArgumentException.
 */
package io.jalriria.unblock.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import io.jalriria.unblock.persistence.GameRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final GameRepository repo;

    @Override
    public <T extends ViewModel> T create(Class<T> type) {
        Intrinsics.checkParameterIsNotNull(type, "modelClass");
        ViewModel viewModel;
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself hits this
        // first branch and gets a GameBoardViewModel.
        if (type.isAssignableFrom(GameBoardViewModel.class)) {
            viewModel = new GameBoardViewModel(repo);
        } else if (type.isAssignableFrom(LevelsViewModel.class)) {
            viewModel = new LevelsViewModel(repo);
        } else if (type.isAssignableFrom(OptionsViewModel.class)) {
            viewModel = new OptionsViewModel(repo);
        } else if (type.isAssignableFrom(StatisticsViewModel.class)) {
            viewModel = new StatisticsViewModel(repo);
        } else {
            if (!type.isAssignableFrom(SplashViewModel.class)) {
                throw new IllegalArgumentException("View Model not found!");
            }
            viewModel = new SplashViewModel(repo);
        }
        // The cast holds because the branch taken built a class that type is assignable from.
        return (T) viewModel;
    }

    public ViewModelFactory(GameRepository repo) {
        this.repo = repo;
    }
}
