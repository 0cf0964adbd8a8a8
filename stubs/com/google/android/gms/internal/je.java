// Stand-in for the Google Mobile Ads internal logger.
package com.google.android.gms.internal;

import android.util.Log;

public final class je {
    public static void b(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
