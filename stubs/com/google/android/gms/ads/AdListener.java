// Stand-in for the Google Mobile Ads listener type; no ad events happen here.
package com.google.android.gms.ads;

/**
 * Declares none of the ad event callbacks the real AdListener lets subclasses override.
 */
public abstract class AdListener {
}
