/*
 * Builds and holds the dependency graph. A Builder takes an AppModule, and build creates the
 * component, whose initialize chains four providers (context, database, repository and view model
 * factory), each feeding the next. Each is wrapped in DoubleCheck, so it is created at most once
 * per component. All five fragment members injectors are created from that one view model
 * provider, and the inject overloads simply delegate to them.
 */
package io.jalriria.unblock.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import io.jalriria.unblock.persistence.GameDatabase;
import io.jalriria.unblock.persistence.GameRepository;
import io.jalriria.unblock.game.GameBoardFragment;
import io.jalriria.unblock.game.ViewModelInjector;
import io.jalriria.unblock.levels.LevelsFragment;
import io.jalriria.unblock.levels.LevelsFragmentMembersInjector;
import io.jalriria.unblock.dialog.options.OptionsFragment;
import io.jalriria.unblock.dialog.options.OptionsFragmentMembersInjector;
import io.jalriria.unblock.dialog.splash.SplashFragment;
import io.jalriria.unblock.dialog.splash.SplashFragmentMembersInjector;
import io.jalriria.unblock.statistics.StatisticsFragment;
import io.jalriria.unblock.statistics.StatisticsFragment_MembersInjector;
import io.jalriria.unblock.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppInjector {
    /**
     * Assigned only in initialize, which the constructor calls, so every provider is set once
     * build returns.
     */
    private Provider<Context> contextProvider;

    private Provider<GameDatabase> databaseProvider;

    private Provider<GameRepository> repositoryProvider;

    private Provider<ViewModelFactory>
        viewModelProvider;

    /**
     * One members injector per fragment type, each created from the same view model factory
     * provider.
     */
    private MembersInjector<GameBoardFragment> gameBoardFragmentInjector;

    private MembersInjector<LevelsFragment> levelsFragmentInjector;

    private MembersInjector<OptionsFragment> optionsFragmentInjector;

    private MembersInjector<SplashFragment> splashFragmentInjector;

    private MembersInjector<StatisticsFragment> statisticsFragmentInjector;

    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from the one assigned just above it. Moving a line
     * ahead of its dependency would hand a null provider to the next factory's create.
     */
    private void initialize(final Builder builder) {
        this.contextProvider =
            DoubleCheck.provider(ContextFactory.create(builder.appModule));
        // DoubleCheck caches the first database built, so AppModule.provideDatabase runs once per
        // component however many injectors reach it.
        this.databaseProvider =
            DoubleCheck.provider(DatabaseFactory.create(builder.appModule, contextProvider));
        this.repositoryProvider =
            DoubleCheck.provider(RepositoryFactory.create(builder.appModule, databaseProvider));
        this.viewModelProvider =
            DoubleCheck.provider(ViewModelFactoryFactory.create(builder.appModule, repositoryProvider));
        this.gameBoardFragmentInjector = ViewModelInjector.create(viewModelProvider);
        this.levelsFragmentInjector = LevelsFragmentMembersInjector.create(viewModelProvider);
        this.optionsFragmentInjector = OptionsFragmentMembersInjector.create(viewModelProvider);
        this.splashFragmentInjector = SplashFragmentMembersInjector.create(viewModelProvider);
        this.statisticsFragmentInjector = StatisticsFragment_MembersInjector.create(viewModelProvider);
    }

    /**
     * Accepts a Context but injects nothing; the no-op injector ignores its argument.
     */
    @Override
    public void inject(Context context) {
        // Context has no members to inject.
        MembersInjectors.noOp().injectMembers(context);
    }

    @Override
    public void inject(GameBoardFragment fragment) {
        gameBoardFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LevelsFragment fragment) {
        levelsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(OptionsFragment fragment) {
        optionsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SplashFragment fragment) {
        splashFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(StatisticsFragment fragment) {
        statisticsFragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException when appModule was never set, because every provider
         * needs the module.
         */
        public AppInjector build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once through Preconditions, so the check in build only catches a module
         * that was never set.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
