/*
 * Runs the splash screen. onCreate injects a ViewModelFactory and gets SplashViewModel from it.
 * onViewCreated subscribes DbLoadedObserver to the view model's categories, which logs each
 * delivery, and posts a task that opens the menu after 2000 ms. The menu opens on that timer
 * whether or not the observer has been called. The view cache follows the same pattern as the
 * other fragments and is cleared when the view is destroyed.
 */
package io.jalriria.unblock.dialog.splash;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.jalriria.unblock.R;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.dialog.menu.MenuFragment;
import io.jalriria.unblock.viewmodel.SplashViewModel;
import io.jalriria.unblock.viewmodel.ViewModelFactory;

import java.util.HashMap;

public final class SplashFragment extends GameFragment {
    /**
     * Shared factory; newInstance returns a new fragment without arguments.
     */
    public static final Factory factory = new Factory(null);
    private HashMap viewCache;
    /**
     * Public so SplashFragmentMembersInjector can assign it; onCreate throws if it is still null.
     */
    public ViewModelFactory modelFactory;
    /**
     * Set in onCreate and read in onViewCreated.
     */
    private SplashViewModel viewModel;

    public static final class Factory {
        private Factory() {
        }

        // Synthetic constructor used for the static instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SplashFragment newInstance() {
            return new SplashFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        // Turns a null inflation result into a NullPointerException here instead of later.
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    // Injects the dependencies and obtains the view model.
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the factory is read on the next line.
        getComponent().inject(this);
        ViewModelFactory modelFactory = this.modelFactory;
        if (modelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modelFactory");
        }
        ViewModel viewModel = ViewModelProviders.of(this, modelFactory).get(SplashViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ashViewModel::class.java)");
        this.viewModel = (SplashViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        SplashViewModel splashViewModel = this.viewModel;
        if (splashViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Uses the fragment itself as lifecycle owner, not its view lifecycle, so the subscription
        // lasts until the fragment is destroyed.
        splashViewModel.getLiveCategories().observe((LifecycleOwner) this, (Observer) DbLoadedObserver.instance);
        // Posted on the view with a delay in milliseconds: 2000 means about two seconds after view
        // creation.
        view.postDelayed((Runnable) new Runnable() {
            public final void run() {
                openFragment((GameFragment) MenuFragment.factory.newInstance());
            }
        }, 2000);
    }

    @Override
    public void clearViewCache() {
        // Null check needed because the map only exists after a lookup.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Caches findViewById results by id. A miss or stored null searches again, and it returns null
     * uncached when there is no view.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View v = getView();
            if (v == null) {
                return null;
            }
            view = v.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    // Clears the cached views when the view is torn down.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so no references to the destroyed hierarchy stay in the map.
        clearViewCache();
    }
}
