/*
 * Shows the game-completion dialog from dialog_game_done and wires its continue button once the
 * view exists. Callers create it with Companion.newInstance and may set a click listener. Child
 * views are found through a private id-to-view cache that is emptied when the view is destroyed.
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
 * Dialog with a continue button that runs dismiss() and then the optional click listener.
 */
public final class GameDoneDialog extends BaseDialogFragment {

    private HashMap _$_findViewCache;

    /**
     * Null means the button only runs dismiss(). The listener is read at click time, so setting it after
     * the dialog is shown still takes effect.
     */
    private View.OnClickListener clickListener;

    public final void setClickListener(View.OnClickListener value) {
        this.clickListener = value;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public GameDoneDialog() {
        super();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout root is returned and the fragment framework
        // attaches it.
        View inflate = inflater.inflate(R.layout.dialog_game_done, container, false);
        return inflate;
    }

    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(id);
        // Ids that are not found are stored as null and searched again on the next call; with no
        // root view, null is returned and nothing is cached.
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
        // Emptied after the superclass teardown, so a recreated view never gets views from the old
        // hierarchy.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is set by the time onViewCreated runs, so the lookup finds the
        // Resources2.Ids.continueButton view if the layout holds it. The cast requires that view
        // to be a TextView.
        TextView continueButton = (TextView)findCachedView(Resources2.Ids.continueButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
                if (clickListener != null) {
                    // Copying the field to a local keeps the null check and the call on the same
                    // listener.
                    View.OnClickListener listener = clickListener;
                    listener.onClick(it);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {}

        public final GameDoneDialog newInstance() {
            return new GameDoneDialog();
        }
    }

    static public final Companion companion = new Companion();
}
