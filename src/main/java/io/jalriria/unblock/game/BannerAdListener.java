/*
 * Receives banner ad events from the MoPub view it is attached to and writes load successes and
 * failures to the debug log under the "ads" tag. The click, expand and collapse callbacks only
 * check that the banner argument is non-null and do nothing else.
 */
package io.jalriria.unblock.game;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements com.mopub.mobileads.MoPubView.BannerAdListener {
  BannerAdListener() {
  }

  /** {@inheritDoc} */
  @Override
  public void onBannerLoaded( MoPubView banner) {
    // Each callback first checks its arguments with Intrinsics, which throws if one is null,
    // before doing any work.
    Intrinsics.checkParameterIsNotNull(banner, "banner");
    Log.d("ads", "BANNER LOADED");
  }

  /** {@inheritDoc} */
  @Override
  public void onBannerFailed( MoPubView banner,   MoPubErrorCode errorCode) {
    Intrinsics.checkParameterIsNotNull(banner, "banner");
    Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
    // The error code's text is appended, so the log line names the failure reason.
    Log.d("ads", "BANNER FAILED: " + errorCode.toString());
  }

  /** {@inheritDoc} */
  @Override
  public void onBannerClicked( MoPubView banner) {
    Intrinsics.checkParameterIsNotNull(banner, "banner");
  }

  /** {@inheritDoc} */
  @Override
  public void onBannerExpanded( MoPubView banner) {
    Intrinsics.checkParameterIsNotNull(banner, "banner");
  }

  /** {@inheritDoc} */
  @Override
  public void onBannerCollapsed( MoPubView banner) {
    Intrinsics.checkParameterIsNotNull(banner, "banner");
  }
}
