/*
 * Base for fixed-size modal dialogs. Subclasses supply content through createContentView, and
 * onCreateView gives that content a minimum size. onCreateDialog makes the window square, dimmed
 * and untitled, and turns off cancelling. A per-fragment cache of child views by id is filled
 * lazily by findCachedView and emptied by clearViews when the view is destroyed.
 */
package io.jalriria.unblock.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import io.jalriria.unblock.R;

import java.util.HashMap;

public abstract class BaseDialogFragment extends DialogFragment {

    private HashMap viewCache;

    // The content is at least as wide and as tall as the screen width minus the side margins.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        Resources resources = getResources();
        int fullWidth = resources.getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.size_M) * 2;
        view.setMinimumWidth(fullWidth);
        view.setMinimumHeight(fullWidth);
        return view;
    }

    public void clearViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            Resources resources = getResources();
            int fullWidth = resources.getDisplayMetrics().widthPixels;
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.bg_window_dialog);
            Window window1 = dialog.getWindow();
            // The window is the full screen width in both directions, so the dialog is square,
            // while the content's minimum uses the width minus the margins.
            window1.setLayout(fullWidth, fullWidth);
            Window window2 = dialog.getWindow();
            window2.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window3 = dialog.getWindow();
            window3.setDimAmount(0.75f);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor a touch outside closes the dialog, so it leaves only through code such
        // as dismiss().
        dialog.setCancelable(false);
        return dialog;
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        // A null entry triggers a fresh lookup, whether it was never stored or was stored because
        // findViewById found nothing. Missing ids are therefore searched on every call.
        if (view == null) {
            View rootView = getView();
            // Before the view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (rootView == null) {
                view = null;
            }
            else {
                view = rootView.findViewById(id);
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them stops them from being
        // returned after a new view is created.
        clearViews();
    }
}
