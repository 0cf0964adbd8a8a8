/*
 * Dagger injector that fills OptionsFragment.viewModelFactory from a Provider. injectMembers sets
 * the field each time it runs, and create wraps a provider in a new injector.
 */
package io.jalriria.unblock.dialog.options;

import dagger.MembersInjector;

import io.jalriria.unblock.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class OptionsFragmentMembersInjector implements MembersInjector<OptionsFragment> {
   private final Provider<ViewModelFactory> viewModelFactoryProvider;

   public OptionsFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
      // Java assertions are often disabled at runtime, and then a null provider gets through and
      // fails only at get().
      assert viewModelFactoryProvider != null;

      this.viewModelFactoryProvider = viewModelFactoryProvider;
   }

   @Override
   public void injectMembers(OptionsFragment instance) {
      if (instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // get() is called on every injection, so whether instances are shared depends on the
         // provider.
         instance.viewModelFactory = (ViewModelFactory)this.viewModelFactoryProvider.get();
      }
   }

   public static MembersInjector<OptionsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
      return new OptionsFragmentMembersInjector(viewModelFactoryProvider);
   }
}
