/*
 * Declares the injection entry points, one inject overload per fragment type plus one for a
 * Context. DaggerAppComponent implements them, and each call is routed to a members injector kept
 * for that type.
 */
package io.jalriria.unblock.di;

import android.content.Context;

import io.jalriria.unblock.game.GameBoardFragment;
import io.jalriria.unblock.levels.LevelsFragment;
import io.jalriria.unblock.dialog.options.OptionsFragment;
import io.jalriria.unblock.dialog.splash.SplashFragment;
import io.jalriria.unblock.statistics.StatisticsFragment;

/**
 * Dagger component that injects the application's dependencies.
 */
public interface AppInjector {
    void inject(Context context);

    void inject(GameBoardFragment fragment);

    void inject(LevelsFragment fragment);

    void inject(OptionsFragment fragment);

    void inject(SplashFragment fragment);

    void inject(StatisticsFragment fragment);
}
