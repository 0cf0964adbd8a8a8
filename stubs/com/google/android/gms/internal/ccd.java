// Stand-in for a Google Mobile Ads internal marker annotation.
package com.google.android.gms.internal;

public @interface ccd {
}
