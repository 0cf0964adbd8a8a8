/*
 * Logs the outcome of each banner load under the tag "ads" and ignores clicks, collapses and
 * expansions.
 */
package io.jalriria.unblock.levels;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public final class BannerListener implements MoPubView.BannerAdListener {
    /**
     * The constructor is package-private, so only code in the levels package creates it.
     */
    BannerListener() {}

    @Override
    public void onBannerClicked(MoPubView banner) { }

    @Override
    public void onBannerCollapsed(MoPubView banner) { }

    @Override
    public void onBannerExpanded(MoPubView banner) { }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Log.d("ads", "BANNER FAILED: " + errorCode.toString());
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        Log.d("ads", "BANNER LOADED");
    }
}
