/*
 * Lists the levels of one game, whose id is held in the fragment arguments, with a banner ad above
 * the list. The view model is obtained and asked to load in onCreate. Each time the view is
 * created, a new adapter is built and subscribed to the view model's level list and progress map
 * through two observers tied to the view's lifecycle. A clicked row either opens the game board
 * for that level or, for a locked level, shows a hint.
 */
package io.jalriria.unblock.levels;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mopub.mobileads.MoPubView;

import io.jalriria.unblock.R;
import io.jalriria.unblock.model.GameStats;
import io.jalriria.unblock.dialog.GameFragment;
import io.jalriria.unblock.game.GameBoardFragment;
import io.jalriria.unblock.viewmodel.LevelsViewModel;
import io.jalriria.unblock.viewmodel.ViewModelFactory;

import java.util.HashMap;

import javax.inject.Inject;

public final class LevelsFragment extends GameFragment {
    private static final String ARG_GAME_ID = "LevelsFragment.ARG_GAME_ID";

    public static final Companion Companion = new Companion();

    @Inject
    public ViewModelFactory viewModelFactory;

    private LevelsViewModel levelsViewModel;
    private long gameId;
    private HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_levels, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, since viewModelFactory is read on the next line and would
        // still be null without it.
        getComponent().inject(this);

        levelsViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LevelsViewModel.class);

        // The fragment must be made through Companion.newInstance so that the arguments hold the
        // game id.
        gameId = getArguments().getLong(ARG_GAME_ID);
        // Loading here rather than in onViewCreated runs it once per fragment instance, not on
        // each view recreation.
        levelsViewModel.loadLevels(gameId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is looked up through findCachedView, which needs the view that onCreateView
        // has already returned.
        setupAdvertisement();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelsAdapter adapter = new LevelsAdapter();
        adapter.setClickListener(new LevelClickListener() {
            @Override
            public void onLevelClick(long levelId) {
                selectLevel(levelId);
            }
        });
        recyclerView.setAdapter(adapter);

        // Observing with the view's lifecycle ends these subscriptions when the view is destroyed,
        // so a recreated view does not gain a second pair of observers. LiveData then delivers the
        // latest values to the new adapter.
        levelsViewModel.getLiveLevels().observe(getViewLifecycleOwner(), new LevelListObserver(adapter));
        levelsViewModel.getLiveLevelProgresses().observe(getViewLifecycleOwner(), new ProgressMapObserver(adapter));
    }

    /**
     * Initiates the banner ad
     */
    private void setupAdvertisement() {
        ((MoPubView) findCachedView(R.id.advertView)).setAdUnitId(getString(R.string.mopub_banner_unit_id));
        ((MoPubView) findCachedView(R.id.advertView)).setBannerAdListener(new BannerListener());
        ((MoPubView) findCachedView(R.id.advertView)).loadAd();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * The banner is destroyed while the view still exists and before the cache is cleared, since
     * findCachedView resolves it from both.
     */
    @Override
    public void onDestroyView() {
        ((MoPubView) findCachedView(R.id.advertView)).destroy();
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Handle interactions with the levels
     */
    private void selectLevel(long levelId) {
        // An unknown id does nothing. For example, clicking locked level 5 shows the hint with
        // level 4's name, while clicking an unlocked level 5 opens the board for id 5.
        GameStats level = levelsViewModel.findLevelById(levelId);
        if (level == null) return;
        // A locked level does not open the board. Instead it shows a hint naming the level
        // whose id is one lower, and nothing happens if that level is missing.
        if (level.isLocked()) {
            GameStats previous = levelsViewModel.findLevelById(levelId - 1);
            if (previous == null) return;
            Toast.makeText(getContext(), getString(R.string.level_locked_hint, previous.getLevelName()),
                    Toast.LENGTH_SHORT).show();
        } else {
            GameFragment fragment = GameBoardFragment.companion.newInstance(levelId);
            openFragment(fragment);
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Creates a new {@link LevelsFragment} object
         */
        public final LevelsFragment newInstance(long gameId) {
            LevelsFragment fragment = new LevelsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong(ARG_GAME_ID, gameId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
