/*
 * Supplies the objects the component builds: a Room database over the held application context, a
 * repository wrapping that database, and a view model factory wrapping the repository. Each
 * provide method rejects a null argument and builds a new object on every call. Single shared
 * instances come only from the DoubleCheck providers in the component.
 */
package io.jalriria.unblock.di;

import android.arch.persistence.room.Room;
import android.content.Context;

import io.jalriria.unblock.persistence.LevelDatabaseCallback;
import io.jalriria.unblock.persistence.GameDatabase;
import io.jalriria.unblock.persistence.GameRepository;
import io.jalriria.unblock.viewmodel.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dagger module providing the application context, database, repository and view model factory.
 */
public final class AppModule {
    private final Context appContext;

    public AppModule(Context appContext) {
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        this.appContext = appContext;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final GameDatabase provideDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Opens the database named unblock-puzzles with main-thread queries allowed. The builder
        // uses the context argument, but the callback is built from the stored appContext.
        GameDatabase database = Room.databaseBuilder(context, GameDatabase.class, "unblock-puzzles").allowMainThreadQueries()
                .addCallback(new LevelDatabaseCallback(appContext)).build();
        Intrinsics.checkExpressionValueIsNotNull(database, "Room.databaseBuilder(con\u2026xt))\n            .build()");
        return database;
    }

    public final GameRepository provideRepository(GameDatabase gameDb) {
        Intrinsics.checkParameterIsNotNull(gameDb, "gameDb");
        return new GameRepository(gameDb);
    }

    public final ViewModelFactory provideViewModel(GameRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        return new ViewModelFactory(repo);
    }
}
