// Stand-in for the MoPub ad error codes; the ad stand-ins never fail.
package com.mopub.mobileads;

/**
 * Holds only NO_FILL; the MoPub enum has many more codes.
 */
public enum MoPubErrorCode {
    NO_FILL
}
