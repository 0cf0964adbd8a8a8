/*
 * Short slide animations for views. Each call builds a new ValueAnimator from 0 to the given
 * offset. It hands every animated value to an axis-specific listener that holds the view, and runs
 * for the shared duration. Nothing here cancels a running slide, so two slides started on the same
 * view run side by side.
 */
package io.jalriria.unblock;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MovementAnimations {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "MovementAnimations";
    /**
     * In milliseconds, and read again at the start of every slide.
     */
    private static long duration = 100;

    public static final long getDuration() {
        return duration;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the outer static on each call instead of copying it.
         */
        private final long getDuration() {
            return MovementAnimations.getDuration();
        }

        public final void slideHorizontally(View v, float dx) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // Runs from 0 to dx over the shared duration, passing each value to
            // XSlideListener. It always starts from 0, whatever state v is in.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, dx});
            valueAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) new XSlideListener(v));
            Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "animator");
            valueAnimator.setDuration(getDuration());
            valueAnimator.start();
        }

        public final void slideVertically(View v, float dy) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, dy});
            // Same scheme as slideHorizontally: 0 to dy, with values passed to YSlideListener.
            valueAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) new YSlideListener(v));
            Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "animator");
            valueAnimator.setDuration(getDuration());
            valueAnimator.start();
        }
    }
}
