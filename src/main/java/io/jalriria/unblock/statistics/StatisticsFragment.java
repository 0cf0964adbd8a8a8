/*
 * Fragment showing per-level statistics in a RecyclerView above a MoPub banner. onCreate injects
 * the view model factory and obtains StatisticsViewModel. onViewCreated then sets up the banner,
 * creates the adapter and observes the view model's live levels. Each change makes the view model
 * rebuild the statistics, which go to the adapter. Views are looked up through an id-keyed cache
 * that onDestroyView clears. onCreate must run before onViewCreated, which reads viewModel.
 */
package io.jalriria.unblock.statistics;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.Resources2;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import io.jalriria.unblock.R;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.viewmodel.StatisticsViewModel;
import io.jalriria.unblock.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.List;

public final class StatisticsFragment extends GameFragment {
    public StatisticsAdapter adapter;
    public ViewModelFactory customModelFactory;
    private StatisticsViewModel viewModel;
    /**
     * Maps view id to view; created lazily and cleared when the view is destroyed so views from an
     * old hierarchy are not returned.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Factory's constructor is private, so this is the only Factory instance.
     */
    public static final StatisticsFragment.Factory FACTORY = new StatisticsFragment.Factory();

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final StatisticsAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The unit id is set before loadAd requests an ad; the listener is attached afterwards and
     * only logs failures under the tag "ads".
     */
    private void setupAdBanner() {
        ((MoPubView) findCachedView(Resources2.Ids.advertViewStats)).setAdUnitId(this.getString(R.string.mopub_banner_unit_id));
        ((MoPubView) findCachedView(Resources2.Ids.advertViewStats)).loadAd();
        MoPubView advertView = (MoPubView) findCachedView(Resources2.Ids.advertViewStats);
        MoPubView.BannerAdListener moPubBannerListener = new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                Log.d("ads", errorCode.toString());
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        };
        advertView.setBannerAdListener(moPubBannerListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupAdBanner();
        RecyclerView statsList = (RecyclerView) this.findCachedView(Resources2.Ids.statsList);
        // LinearLayoutManager with a context only gives a vertical list.
        statsList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // A new, empty adapter is made for each view, so rows appear once the observer delivers
        // data.
        this.adapter = new StatisticsAdapter();
        RecyclerView adapterList = (RecyclerView) this.findCachedView(Resources2.Ids.statsList);
        StatisticsAdapter adapterList2 = this.adapter;

        adapterList.setAdapter(adapterList2);
        StatisticsViewModel viewModel = this.viewModel;

        LiveData<List<GameStats>> liveLevels = viewModel.getLiveLevels();
        Observer<List<GameStats>> observer = new Observer<List<GameStats>>() {
            @Override
            public void onChanged(List<GameStats> list) {
                // The delivered list is not used; the view model's buildStatistics produces the
                // rows passed to setStats.
                StatisticsFragment.this.getAdapter().setStats(StatisticsFragment.getViewModel(StatisticsFragment.this).buildStatistics());
            }
        };
        // Delivery is tied to the fragment's lifecycle: updates arrive only while it is started,
        // and the observer is removed when it is destroyed.
        liveLevels.observe(this, observer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the next lines read customModelFactory and would
        // otherwise pass a null factory.
        this.getComponent().inject(this);
        Fragment fragment = this;

        ViewModelFactory factory = this.customModelFactory;
        // ViewModelProviders returns the same StatisticsViewModel for this fragment across
        // configuration changes.
        ViewModel viewModel = ViewModelProviders.of(fragment, factory).get(StatisticsViewModel.class);
        this.viewModel = (StatisticsViewModel) viewModel;
    }

    @Override
    public void onDestroyView() {
        ((MoPubView) this.findCachedView(Resources2.Ids.advertViewStats)).destroy();
        super.onDestroyView();
        this.clearViewCache();
    }

    public static final class Factory {
        public final StatisticsFragment create() {
            return new StatisticsFragment();
        }

        private Factory() {
        }
    }

    // Looks a view up by id once and keeps it until the cache is cleared.
    @Override
    public View findCachedView(int id) {
        // The map is created on first use rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View cachedView = this.viewCache.get(id);
        if (cachedView == null) {
            // Before onCreateView or after the view is gone, getView is null, so null is returned
            // uncached and a later call tries again.
            View view = this.getView();
            if (view == null) {
                cachedView = null;
            } else {
                cachedView = view.findViewById(id);
                // A missing id caches null, which the next call treats as a miss and looks up
                // again.
                this.viewCache.put(id, cachedView);
            }
        }

        return cachedView;
    }

    /**
     * Static accessor used by the anonymous observer to reach the private viewModel field.
     */
    public static final StatisticsViewModel getViewModel(StatisticsFragment fragment) {
        return fragment.viewModel;
    }
}
