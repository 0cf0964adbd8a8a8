/*
 * Dagger factory for GameDatabase. Each get asks the context provider for a context, passes it to
 * AppModule.provideDatabase, and throws if the result is null.
 */
package io.jalriria.unblock.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.jalriria.unblock.persistence.GameDatabase;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<GameDatabase> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GameDatabase get() {
        return provideDatabase();
    }

    public static Factory<GameDatabase> create(AppModule module, Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    /**
     * Without the DoubleCheck wrapper in the component, every call here would build another Room
     * database instance.
     */
    public GameDatabase provideDatabase() {
        return Preconditions.checkNotNull(
            module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
