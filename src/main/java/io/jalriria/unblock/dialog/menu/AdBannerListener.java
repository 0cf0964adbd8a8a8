/*
 * Logs banner ad results from MoPubView under the "ads" debug tag. Only load and failure produce
 * output. The click, expand and collapse callbacks just reject a null banner.
 */
package io.jalriria.unblock.dialog.menu;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public final class AdBannerListener implements MoPubView.BannerAdListener {
    /**
     * Package-private, so only menu classes can build this listener.
     */
    AdBannerListener() {
    }

    public void onBannerLoaded(MoPubView banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
        Log.d("ads", "BANNER LOADED");
    }

    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        // The error code's toString text follows the prefix, so failures can be told apart in the
        // log.
        Log.d("ads", "BANNER FAILED: " + errorCode.toString());
    }

    public void onBannerClicked(MoPubView banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
    }

    public void onBannerExpanded(MoPubView banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
    }

    public void onBannerCollapsed(MoPubView banner) {
        Intrinsics.checkParameterIsNotNull(banner, "banner");
    }
}
