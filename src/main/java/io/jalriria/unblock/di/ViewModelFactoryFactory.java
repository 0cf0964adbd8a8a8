/*
 * Dagger factory for ViewModelFactory. get resolves the repository from its provider, passes it to
 * AppModule.provideViewModel, and throws through Preconditions if that returns null.
 */
package io.jalriria.unblock.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.jalriria.unblock.persistence.GameRepository;
import io.jalriria.unblock.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    private final AppModule module;

    private final Provider<GameRepository> repositoryProvider;

    public ViewModelFactoryFactory(AppModule module, Provider<GameRepository> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModelFactory get() {
        return provideViewModel();
    }

    public static Factory<ViewModelFactory> create(AppModule module, Provider<GameRepository> repositoryProvider) {
        return new ViewModelFactoryFactory(module, repositoryProvider);
    }

    /**
     * Builds a fresh ViewModelFactory per call. The fragments share one only because the component
     * wraps this factory in DoubleCheck before giving the provider to every members injector.
     */
    public ViewModelFactory provideViewModel() {
        return Preconditions.checkNotNull(
            module.provideViewModel(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
