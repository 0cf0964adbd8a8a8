/*
 * Shows the about screen by inflating fragment_about. It keeps its own lazily built id-to-view
 * cache, which findCachedView fills and onDestroyView empties. Companion.newInstance builds a
 * fresh instance.
 */
package io.jalriria.unblock.dialog.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import io.jalriria.unblock.R;
import io.jalriria.unblock.dialog.GameFragment;

public final class AboutFragment extends GameFragment {

    private HashMap _$_findViewCache;

    public AboutFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout root is returned unattached and the fragment
        // framework attaches it.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(id);
        // Ids that are not found are stored as null and looked up again next time; with no root
        // view, null is returned and nothing is cached.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                view = null;
            }
            else {
                view = rootView.findViewById(id);
                _$_findViewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the superclass teardown, so lookups after the view is recreated do not
        // return views from the old hierarchy.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {}

        public final AboutFragment newInstance() {
            return new AboutFragment();
        }
    }

    static public final Companion companion = new Companion();
}
