/*
 * Runs the main menu screen. It inflates the menu layout, starts a banner ad and makes three text
 * entries open the levels, options and statistics screens through openFragment. Views are found
 * through findCachedView, which keeps findViewById results in a map keyed by id. setupAdvert runs
 * from onViewCreated after super, because the lookups need getView to return the inflated layout.
 * onDestroyView destroys the banner first and then empties the map, so a later view never gets
 * references to the old hierarchy.
 */
package io.jalriria.unblock.dialog.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.Resources2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.mopub.mobileads.MoPubView;

import io.jalriria.unblock.R;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.levels.LevelsFragment;
import io.jalriria.unblock.dialog.options.OptionsFragment;
import io.jalriria.unblock.statistics.StatisticsFragment;

import java.util.HashMap;

public final class MenuFragment extends GameFragment {
    /**
     * Shared factory; each newInstance call builds a separate fragment.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Created on the first lookup, so it stays null until findCachedView runs.
     */
    private HashMap viewCache;

    /**
     * The ad unit id must be set before loadAd. After the first lookup the banner comes from the
     * cache, and a layout without advertView makes the first call throw NullPointerException.
     */
    private final void setupAdvert() {
        MoPubView moPubView = (MoPubView) findCachedView(Resources2.Ids.advertView);
        moPubView.setAdUnitId(getString(R.string.mopub_banner_unit_id));
        MoPubView moPubView2 = (MoPubView) findCachedView(Resources2.Ids.advertView);
        Intrinsics.checkExpressionValueIsNotNull(moPubView2, "advertView");
        // A new listener per setup; it only logs load and failure.
        moPubView2.setBannerAdListener((MoPubView.BannerAdListener) new AdBannerListener());
        ((MoPubView) findCachedView(Resources2.Ids.advertView)).loadAd();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setupAdvert();
        ((TextView) findCachedView(Resources2.Ids.menuPlay)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the levels screen, passing 1L to its factory.
                openFragment((GameFragment) LevelsFragment.Companion.newInstance(1L));
            }
        });
        ((TextView) findCachedView(Resources2.Ids.menuOptions)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openFragment((GameFragment) OptionsFragment.factory.newInstance());
            }
        });
        ((TextView) findCachedView(Resources2.Ids.menuStatistics)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                openFragment((GameFragment) StatisticsFragment.FACTORY.create());
            }
        });
    }

    @Override
    public void clearViewCache() {
        // Null check needed because the map only exists after a lookup.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * A miss, including an id whose earlier lookup stored null, falls back to findViewById and
     * stores the result. When there is no view yet it returns null and stores nothing. Example:
     * the first call for menuPlay searches the view and stores it, and the second is served from
     * the map.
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
        // cache still holds it.
        super.onDestroyView();
        // Runs after super so the banner lookup above still hits the cache before it is emptied.
        clearViewCache();
    }

    public static final class Factory {
        private Factory() {
        }

        // Synthetic constructor used for the static instance.
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes no arguments and sets no Bundle on the fragment.
         */
        public final MenuFragment newInstance() {
            return new MenuFragment();
        }
    }
}
