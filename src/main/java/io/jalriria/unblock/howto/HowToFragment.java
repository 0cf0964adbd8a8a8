/*
 * Shows the how-to screen by inflating a fixed layout and keeps a cache of child views by id.
 * findCachedView fills the cache lazily from the current root view. onDestroyView empties it so
 * views from a destroyed hierarchy are not handed out after the view is recreated.
 * Companion.newInstance builds the fragment with no arguments.
 */
package io.jalriria.unblock.howto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.jalriria.unblock.R;
import io.jalriria.unblock.dialog.GameFragment;

import java.util.HashMap;

public final class HowToFragment extends GameFragment {
    public static final Companion Companion = new Companion();

    private HashMap<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_how_to, container, false);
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
            // Before onCreateView or after the view is gone, getView() is null, so null is
            // returned and nothing is cached.
            if (root == null) {
                view = null;
            } else {
                view = root.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {}

        public final HowToFragment newInstance() {
            return new HowToFragment();
        }
    }
}
