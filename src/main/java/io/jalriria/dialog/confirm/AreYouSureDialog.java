/*
 * A yes/no confirmation dialog whose title and text depend on one of three use cases. newInstance
 * stores the use case's enum name in the arguments bundle. onCreate parses the name back, and
 * onViewCreated fills the two text views from it and wires up the buttons. Each button dismisses
 * the dialog and then calls its listener, if one is set. Views are looked up through this class's
 * own id-keyed cache, which is cleared when the view is destroyed.
 */
package io.jalriria.dialog.confirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.Resources2.Ids;
import io.jalriria.dialog.BaseDialogFragment;
import io.jalriria.unblock.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AreYouSureDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    private View.OnClickListener noClickListener;
    /**
     * The listeners live only in fields, not in the arguments. An instance rebuilt by the
     * framework from its arguments therefore starts with both listeners null, and its buttons only
     * dismiss.
     */
    private View.OnClickListener yesClickListener;
    private UseCase useCase;
    private HashMap _$_findViewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AreYouSureDialog newInstance(UseCase useCase) {
            Intrinsics.checkParameterIsNotNull(useCase, "useCase");
            AreYouSureDialog areYouSureDialog = new AreYouSureDialog();
            Bundle bundle = new Bundle();
            // The enum name, for example "DROP_GAME", is what onCreate later passes to
            // UseCase.valueOf, so the key used here and there must match.
            bundle.putString("AreYouSureDialog.ARG_USE_CASE", useCase.name());
            areYouSureDialog.setArguments(bundle);
            return areYouSureDialog;
        }
    }

    public enum UseCase {
        DROP_GAME,
        REFRESH_GAME,
        RESET_PROGRESS
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A dialog created other than through newInstance has no arguments and fails here with a
        // NullPointerException.
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        String string = arguments.getString("AreYouSureDialog.ARG_USE_CASE");
        // A missing key gives null, which fails this check with an IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(string, "arguments!!.getString(ARG_USE_CASE)");
        // valueOf throws IllegalArgumentException for any name that is not a UseCase constant.
        this.useCase = UseCase.valueOf(string);
    }

    public final View.OnClickListener getNoClickListener() {
        return this.noClickListener;
    }

    public final View.OnClickListener getYesClickListener() {
        return this.yesClickListener;
    }

    public final void setYesClickListener(View.OnClickListener onClickListener) {
        this.yesClickListener = onClickListener;
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_are_you_sure, viewGroup, false);
        if (inflate == null) {
            Intrinsics.throwNpe();
        }
        return inflate;
    }

    private final void applyUseCaseText() {
        UseCase useCase = this.useCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("useCase");
        }
        // Each case sets both the title and the body from its own pair of string resources. All
        // three constants are handled, and the default branch changes nothing.
        switch (useCase) {
            case REFRESH_GAME:
                ((TextView) findCachedView(Ids.titleView)).setText(R.string.refresh_game_title);
                ((TextView) findCachedView(Ids.textView)).setText(R.string.refresh_game_text);
                return;
            case DROP_GAME:
                ((TextView) findCachedView(Ids.titleView)).setText(R.string.drop_game_title);
                ((TextView) findCachedView(Ids.textView)).setText(R.string.drop_game_text);
                return;
            case RESET_PROGRESS:
                ((TextView) findCachedView(Ids.titleView)).setText(R.string.reset_progress_title);
                ((TextView) findCachedView(Ids.textView)).setText(R.string.reset_progress_text);
                return;
            default:
                return;
        }
    }

    // Both buttons close the dialog before forwarding the click.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Texts are applied here rather than in createContentView because findCachedView needs
        // getView(), and getView() only returns the content after onCreateView has returned.
        applyUseCaseText();
        ((TextView) findCachedView(Ids.yesButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AreYouSureDialog.this.dismiss();
                // A null listener is allowed. In that case the click only runs dismiss().
                if (AreYouSureDialog.this.getYesClickListener() != null) {
                    View.OnClickListener listener = AreYouSureDialog.this.getYesClickListener();
                    // The field is read a second time and checked again. A null at this point
                    // would mean it changed between the two reads.
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.onClick(view);
                }
            }
        });
        ((TextView) findCachedView(Ids.noButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AreYouSureDialog.this.dismiss();
                if (AreYouSureDialog.this.getNoClickListener() != null) {
                    View.OnClickListener listener = AreYouSureDialog.this.getNoClickListener();
                    if (listener == null) {
                        Intrinsics.throwNpe();
                    }
                    listener.onClick(view);
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        // Overrides the base cache, so this class's own map, not the one in BaseDialogFragment,
        // holds this dialog's views.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        // Same scheme as the base lookup: the map is created on first use, and a null from
        // findViewById is stored but counts as a miss on the next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView already calls clearViewCache, which dispatches to the override, so
        // the map is cleared there and again on the next line.
        super.onDestroyView();
        clearViewCache();
    }
}
