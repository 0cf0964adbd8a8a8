// Stand-in for Google Mobile Ads start-up: there is no ad service here, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty in this stub, unlike Google Mobile Ads, where initialize starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
