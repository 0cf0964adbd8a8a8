/*
 * Dagger members injector for StatisticsFragment: each injectMembers call sets the fragment's
 * public customModelFactory field from the stored provider. The fragment calls this through its
 * component in onCreate, before building its view model.
 */
package io.jalriria.unblock.statistics;

import dagger.MembersInjector;

import io.jalriria.unblock.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
    private final Provider<ViewModelFactory> customModelFactoryProvider;

    public StatisticsFragment_MembersInjector(Provider<ViewModelFactory> customModelFactoryProvider) {
        assert customModelFactoryProvider != null;

        this.customModelFactoryProvider = customModelFactoryProvider;
    }

    public static MembersInjector<StatisticsFragment> create(Provider<ViewModelFactory> customModelFactoryProvider) {
        return new StatisticsFragment_MembersInjector(customModelFactoryProvider);
    }

    @Override
    public void injectMembers(StatisticsFragment instance) {
        // A null target throws NullPointerException instead of silently doing nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked again on every injection; whether it returns a shared or new
            // factory depends on its binding.
            instance.customModelFactory = this.customModelFactoryProvider.get();
        }
    }
}
