/*
 * Base for dialogs whose window is a square as wide as the screen, dimmed behind, and not closed
 * by the back key or by outside touches. Subclasses supply the content through createContentView;
 * onCreateView gives that content a square minimum size, and onCreateDialog styles the window.
 * findCachedView memoizes findViewById results per id in a map that onDestroyView clears, so a new
 * view hierarchy never gets views from the old one.
 */
package io.jalriria.dialog;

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
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class BaseDialogFragment extends DialogFragment {
    private HashMap viewCache;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    // Gives the content a square minimum size: screen width minus a margin on each side.
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View createContentView = createContentView(layoutInflater, viewGroup, bundle);
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // Example: a screen 1080 px wide and a size_M of 48 px give 1080 - 96 = 984 px for both
        // the minimum width and the minimum height.
        int size = resources.getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.size_M) * 2);
        createContentView.setMinimumWidth(size);
        createContentView.setMinimumHeight(size);
        return createContentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        if (dialog.getWindow() != null) {
            Resources resources = getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            int widthPixels = resources.getDisplayMetrics().widthPixels;
            Window window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }
            window.setBackgroundDrawableResource(R.drawable.bg_window_dialog);
            window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }
            // Width and height both equal the screen width, so the window is square.
            window.setLayout(widthPixels, widthPixels);
            window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }
            // The dim strength is set to 0.75 further down.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Window features must be requested before the dialog's content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }
            window.setDimAmount(0.75f);
        }
        // Neither a touch outside nor the back key closes the dialog, so it has to be closed from
        // code, for example with dismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null when there is no root view, before it is created or after it is destroyed. A
     * found view is cached by its id. A null result is also stored, but a cached null looks like a
     * miss, so that id is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
