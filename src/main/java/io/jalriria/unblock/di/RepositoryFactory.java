/*
 * Dagger factory for GameRepository. get pulls the database from its provider, hands it to
 * AppModule.provideRepository, and rejects a null result through Preconditions.
 */
package io.jalriria.unblock.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.jalriria.unblock.persistence.GameDatabase;
import io.jalriria.unblock.persistence.GameRepository;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<GameRepository> {
    private final AppModule module;

    private final Provider<GameDatabase> databaseProvider;

    public RepositoryFactory(AppModule module, Provider<GameDatabase> databaseProvider) {
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GameRepository get() {
        return provideRepository();
    }

    public static Factory<GameRepository> create(AppModule module, Provider<GameDatabase> databaseProvider) {
        return new RepositoryFactory(module, databaseProvider);
    }

    /**
     * Each call creates a new GameRepository around whatever the database provider returns. The
     * app shares one repository only because the component wraps this factory in DoubleCheck.
     */
    public GameRepository provideRepository() {
        return Preconditions.checkNotNull(
            module.provideRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
