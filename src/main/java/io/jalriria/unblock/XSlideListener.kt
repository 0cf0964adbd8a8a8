package io.jalriria.unblock

import android.animation.ValueAnimator
import android.view.View

class XSlideListener(private val view: View)
    : ValueAnimator.AnimatorUpdateListener {

    /** Tracks the previous position of the view in order to compute the delta x */
    private var previousValue = 0f

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // previousValue starts at 0, so animated values act as offsets; only each frame's change
        // is added to x.
        val dx = value - previousValue
        previousValue = value
        view.x += dx
        view.requestLayout()
    }
}
