/*
 * Runs the options screen. onCreate injects a ViewModelFactory and gets OptionsViewModel from it.
 * onViewCreated starts a banner, shows or hides a loading overlay from the view model's loading
 * value, shows the sound state and wires the sound, reset, about and how-to entries. Clicks change
 * state only through the view model, and the screen reads state back from it through
 * isSoundEnabled and the loading observer. Order matters: viewModel is set in onCreate and the two
 * views in onViewCreated, and the null-checked reads throw UninitializedPropertyAccessException
 * when they come earlier.
 */
package io.jalriria.unblock.dialog.options;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.Resources2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mopub.mobileads.MoPubView;

import io.jalriria.dialog.confirm.AreYouSureDialog;
import io.jalriria.unblock.R;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.dialog.about.AboutFragment;
import io.jalriria.unblock.howto.HowToFragment;
import io.jalriria.unblock.viewmodel.OptionsViewModel;
import io.jalriria.unblock.viewmodel.ViewModelFactory;

import java.util.HashMap;

public final class OptionsFragment extends GameFragment {
    /**
     * Shared factory; newInstance returns a new fragment without arguments.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Assigned in onViewCreated; read only through getLoadingView, which throws until then.
     */
    private View loadingView;
    /**
     * Assigned in onViewCreated just before the first updateSoundStatus call.
     */
    private TextView soundStatusView;
    /**
     * Set in onCreate, so it is ready before any view callback runs.
     */
    private OptionsViewModel viewModel;
    private HashMap viewCache;
    /**
     * Public so OptionsFragmentMembersInjector can assign it during inject(this) in onCreate.
     */
    public ViewModelFactory viewModelFactory;

    public static final class Factory {
        private Factory() {
        }

        // Synthetic constructor used for the static instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final OptionsFragment newInstance() {
            return new OptionsFragment();
        }
    }

    /**
     * Static accessor used by the loading observer. It throws UninitializedPropertyAccessException
     * instead of returning null.
     */
    public static final View getLoadingView(OptionsFragment instance) {
        View view = instance.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        }
        return view;
    }

    /**
     * Static accessor used by the click listeners, with the same throw-if-unset rule.
     */
    public static final OptionsViewModel getViewModel(OptionsFragment instance) {
        OptionsViewModel optionsViewModel = instance.viewModel;
        if (optionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return optionsViewModel;
    }

    /**
     * Lets the sound listener reach the private updateSoundStatus.
     */
    public static final void refreshSoundStatus(OptionsFragment instance) {
        instance.updateSoundStatus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false, so the fragment machinery adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_options, container, false);
    }

    // Injects the dependencies and obtains the view model.
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection must come first because the factory is read next; a missing factory throws
        // here.
        getComponent().inject(this);
        ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        // The provider returns the OptionsViewModel held for this fragment and calls the factory
        // only when none exists yet.
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(OptionsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…onsViewModel::class.java)");
        this.viewModel = (OptionsViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setupAdvert();
        // Looked up directly rather than through the view cache.
        View findViewById = view.findViewById(R.id.loadingView);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(examplestudio…puzzles.R.id.loadingView)");
        this.loadingView = findViewById;
        OptionsViewModel optionsViewModel = this.viewModel;
        if (optionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The observer is bound to this fragment's view lifecycle. A null or false value hides the
        // overlay, and true shows it.
        optionsViewModel.getLoading().observe(getViewLifecycleOwner(), (Observer) new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean isLoading) {
                // Example: null gives GONE, false gives GONE and true gives VISIBLE.
                OptionsFragment.getLoadingView(OptionsFragment.this).setVisibility(isLoading != null && isLoading.booleanValue() ? View.VISIBLE : View.GONE);
            }
        });
        View findViewById2 = view.findViewById(R.id.soundStatus);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.soundStatus)");
        this.soundStatusView = (TextView) findViewById2;
        // Sets the initial label before any click can change it.
        updateSoundStatus();
        bindOptionClicks();
    }

    /**
     * Chooses option_sound_on or option_sound_off from isSoundEnabled. It needs soundStatusView
     * and viewModel both set, or it throws.
     */
    private final void updateSoundStatus() {
        TextView textView = this.soundStatusView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundStatusView");
        }
        OptionsViewModel optionsViewModel = this.viewModel;
        if (optionsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        textView.setText(optionsViewModel.isSoundEnabled() ? R.string.option_sound_on : R.string.option_sound_off);
    }

    private final void bindOptionClicks() {
        ((LinearLayout) findCachedView(Resources2.Ids.optionSound)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Toggles first, then refreshes, so the label reads back the stored state rather
                // than assuming it flipped.
                OptionsFragment.getViewModel(OptionsFragment.this).toggleSound();
                refreshSoundStatus(OptionsFragment.this);
            }
        });
        ((TextView) findCachedView(Resources2.Ids.optionReset)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The reset waits for confirmation; only the yes button reaches startReset.
                AreYouSureDialog newInstance = AreYouSureDialog.Companion.newInstance(AreYouSureDialog.UseCase.RESET_PROGRESS);
                newInstance.setYesClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        getViewModel(OptionsFragment.this).startReset();
                    }
                });
                // The tag "AreYouSureDialog" names this dialog inside the fragment manager.
                newInstance.show(OptionsFragment.this.getFragmentManager(), "AreYouSureDialog");
            }
        });
        ((TextView) findCachedView(Resources2.Ids.optionAbout)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openFragment((GameFragment) AboutFragment.companion.newInstance());
            }
        });
        ((TextView) findCachedView(Resources2.Ids.optionHowTo)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openFragment((GameFragment) HowToFragment.Companion.newInstance());
            }
        });
    }

    /**
     * Same order as the menu: set the unit id, attach the logging listener, then load. Every later
     * step is served from the view cache.
     */
    private final void setupAdvert() {
        MoPubView moPubView = (MoPubView) findCachedView(Resources2.Ids.advertView);
        moPubView.setAdUnitId(getString(R.string.mopub_banner_unit_id));
        MoPubView moPubView2 = (MoPubView) findCachedView(Resources2.Ids.advertView);
        Intrinsics.checkExpressionValueIsNotNull(moPubView2, "advertView");
        moPubView2.setBannerAdListener((MoPubView.BannerAdListener) new AdBannerListener());
        ((MoPubView) findCachedView(Resources2.Ids.advertView)).loadAd();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns cached views by id. A miss or a stored null retries findViewById, and it returns
     * null without caching when getView is null.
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

    // Releases the banner and the cached views when the view is torn down.
    @Override
    public void onDestroyView() {
        ((MoPubView) findCachedView(Resources2.Ids.advertView)).destroy();
        // The banner is destroyed before super.onDestroyView() and before the cache is emptied, while the
        // cache still finds it.
        super.onDestroyView();
        // Emptied last so destroying the banner above could still use the cached view.
        clearViewCache();
    }
}
