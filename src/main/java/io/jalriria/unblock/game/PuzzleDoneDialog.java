/*
 * Shows the puzzle-completion dialog from dialog_puzzle_done and attaches the continue handler
 * once its view exists. Companion.newInstance creates instances, and a click listener can be set
 * before or after showing. Child views are looked up through a private id-to-view cache that is
 * emptied on view destruction.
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
 * Dialog built from dialog_puzzle_done. Continue calls dismiss(), then the click listener if one is set.
 */
public final class PuzzleDoneDialog extends BaseDialogFragment {

    private HashMap _$_findViewCache;

    /**
     * Optional, and null means only dismiss() runs on continue. It is looked up at click time, so it can
     * be set after showing.
     */
    private View.OnClickListener clickListener;

    public final void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public PuzzleDoneDialog() {
        super();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the layout root comes back unattached, and the fragment framework
        // adds it.
        View inflate = inflater.inflate(R.layout.dialog_puzzle_done, container, false);
        return inflate;
    }

    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(id);
        // A missing id is cached as null, so the next call searches again; with no root view yet,
        // the result is null and nothing is cached.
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
        // Runs after the superclass teardown so views from the destroyed hierarchy are not handed
        // out once the view is recreated.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is set before onViewCreated, so the Resources2.Ids.continueButton lookup
        // works if the layout has that id. The cast requires a TextView there.
        TextView continueButton = (TextView)findCachedView(Resources2.Ids.continueButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
                if (clickListener != null) {
                    // Reading the field into a local means the checked listener is the one that
                    // gets called.
                    View.OnClickListener listener = clickListener;
                    listener.onClick(it);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {}

        public final PuzzleDoneDialog newInstance() {
            return new PuzzleDoneDialog();
        }
    }

    static public final Companion companion = new Companion();
}
