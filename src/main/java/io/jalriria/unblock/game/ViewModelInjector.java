/*
 * Dagger members injector that fills the viewModelFactory field of a GameBoardFragment from a
 * ViewModelFactory provider.
 */
package io.jalriria.unblock.game;

import dagger.MembersInjector;

import io.jalriria.unblock.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class ViewModelInjector implements MembersInjector<GameBoardFragment> {

    private final Provider<ViewModelFactory> viewModelProvider;

    public ViewModelInjector(Provider<ViewModelFactory> viewModelProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    static public MembersInjector<GameBoardFragment> create(
            Provider<ViewModelFactory> viewModelProvider) {
        return new ViewModelInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(GameBoardFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether instances are shared depends on the
        // provider's scope.
        instance.viewModelFactory = this.viewModelProvider.get();
    }
}
