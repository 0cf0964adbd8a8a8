package io.jalriria.unblock.levels;

import dagger.MembersInjector;

import io.jalriria.unblock.viewmodel.ViewModelFactory;

import javax.inject.Provider;

/**
 * Sets the view-model factory on a LevelsFragment from a provider given at construction. create is
 * a static shortcut for the constructor.
 */
public final class LevelsFragmentMembersInjector implements MembersInjector<LevelsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LevelsFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    // This is checked only when assertions are enabled.
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LevelsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LevelsFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LevelsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so each fragment receives whatever the provider returns
    // at that time.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
