// Stand-in for a Google Mobile Ads internal value type held by the mediation ad mapper.
package com.google.android.gms.ads;

public final class j {
}
