// Stand-in for the MoPub fullscreen ad (no network, no ad): load makes it ready at once, show
// reports it shown and then dismissed.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;

    /**
     * The activity and ad unit id are ignored; MoPub uses them to request the ad.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready at once and reports loaded in the same call, with no request and no failure path; in
     * MoPub, loading is asynchronous and may end in onInterstitialFailed.
     */
    public void load() {
        ready = true;
        if (listener != null) {
            listener.onInterstitialLoaded(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean show() {
        if (!ready) {
            return false;
        }
        // Reports shown and dismissed back to back in this call, while MoPub reports dismissal
        // only when the user closes the ad.
        ready = false;
        if (listener != null) {
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    /**
     * Only drops the listener and ready flag; a later load still works here.
     */
    public void destroy() {
        ready = false;
        listener = null;
    }
}
