/*
 * Hosts a single child view, which it sizes and centers. The ad listener, ad size and ad unit id
 * are all kept in the boj object held in field a and read back through it. Measuring follows the
 * first child when it is present and not GONE. Otherwise the size set through setAdSize, converted
 * to pixels, decides the measured size. Layout then centers that same first child.
 */
package com.google.android.gms.ads.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.boj;
import com.google.android.gms.internal.ccd;
import com.google.android.gms.internal.je;

@ccd
public final class b_2 extends ViewGroup {
    /**
     * Every getter and setter of this view reads or writes this one object, so the view itself
     * stores none of these values.
     */
    private final boj a = new boj();

    protected b_2() {
        super((Context) null);
    }

    public final AdListener getAdListener() {
        return this.a.b();
    }

    public final AdSize getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    // Centers the first child inside the view.
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Coordinates are relative to this view. With a width of 400 and a child 320 wide,
            // childLeft = (400 - 320) / 2 = 40. An odd gap rounds down.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    // Without a visible child the size of the ad decides the measured size.
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int measuredHeight;
        View childAt = getChildAt(0);
        // Visibility 8 is View.GONE, so a GONE child is treated as if there were no child at all.
        if (childAt == null || childAt.getVisibility() == 8) {
            AdSize adSize;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                // A failing size lookup is logged and falls through to a size of 0 by 0 instead of
                // ending the measure pass.
                je.b("Unable to retrieve ad size.", e);
                adSize = null;
            }
            if (adSize != null) {
                Context context = getContext();
                measuredWidth = adSize.getWidthInPixels(context);
                measuredHeight = adSize.getHeightInPixels(context);
            } else {
                measuredHeight = 0;
                measuredWidth = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            measuredWidth = childAt.getMeasuredWidth();
            measuredHeight = childAt.getMeasuredHeight();
        }
        // The suggested minimums win if they are larger. resolveSize then fits the result to the
        // parent's spec: 320 under an AT_MOST spec of 300 gives 300.
        measuredWidth = Math.max(measuredWidth, getSuggestedMinimumWidth());
        measuredHeight = Math.max(measuredHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(measuredWidth, widthMeasureSpec), View.resolveSize(measuredHeight, heightMeasureSpec));
    }

    public final void setAdListener(AdListener adListener) {
        this.a.a(adListener);
    }

    public final void setAdSize(AdSize adSize) {
        // Only one size is kept, stored as a one-element array.
        this.a.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }
}
