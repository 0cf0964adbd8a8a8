/*
 * Shows the level-completion dialog from dialog_level_done and wires its continue button after the
 * view is created. Instances come from Companion.newInstance and may get a click listener at any
 * time. Child views are looked up through a private id-to-view cache that onDestroyView empties.
 */
package io.jalriria.unblock.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.Resources2;

import io.jalriria.unblock.R;
import io.jalriria.dialog.BaseDialogFragment;

import java.util.HashMap;

/**
 * Dialog built from dialog_level_done. Continue runs dismiss() first and then the listener, if one is
 * set.
 */
public final class LevelDoneDialog extends BaseDialogFragment {

    private HashMap _$_findViewCache;

    /**
     * May stay null; then continue only runs dismiss(). Since it is read when clicked, a listener set
     * after show still works.
     */
    private View.OnClickListener clickListener;

    public final void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public LevelDoneDialog() {
        super();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the inflated layout root is returned unattached for the
        // fragment framework to attach.
        View inflate = inflater.inflate(R.layout.dialog_level_done, container, false);
        return inflate;
    }

    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(id);
        // A null entry means the id was never looked up or was not found, so the search runs
        // again. Without a root view, null is returned and nothing is stored.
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
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass teardown so a recreated view does not get stale views from
        // the previous hierarchy.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By onViewCreated the root view exists, so the Resources2.Ids.continueButton lookup
        // succeeds if the layout has that id. The cast needs that view to be a TextView.
        TextView continueButton = (TextView)findCachedView(Resources2.Ids.continueButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
                if (clickListener != null) {
                    // A local copy makes the null check and the call use the same listener.
                    View.OnClickListener listener = clickListener;
                    listener.onClick(it);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {}

        public final LevelDoneDialog newInstance() {
            return new LevelDoneDialog();
        }
    }

    static public final Companion companion = new Companion();
}
