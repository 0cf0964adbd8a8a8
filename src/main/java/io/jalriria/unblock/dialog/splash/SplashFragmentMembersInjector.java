/*
 * Dagger injector that fills SplashFragment.modelFactory from a Provider. injectMembers sets the
 * field each time it runs, and create wraps a provider in a new injector.
 */
package io.jalriria.unblock.dialog.splash;

import dagger.MembersInjector;

import io.jalriria.unblock.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
   private final Provider<ViewModelFactory> viewModelFactoryProvider;

   public SplashFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
      // Only checked when assertions are enabled; otherwise a null provider fails later at get().
      assert viewModelFactoryProvider != null;

      this.viewModelFactoryProvider = viewModelFactoryProvider;
   }

   @Override
   public void injectMembers(SplashFragment instance) {
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Fetches from the provider on each injection; sharing depends on how the provider is
         // bound.
         instance.modelFactory = (ViewModelFactory)this.viewModelFactoryProvider.get();
      }
   }

   public static MembersInjector<SplashFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
      return new SplashFragmentMembersInjector(viewModelFactoryProvider);
   }
}
