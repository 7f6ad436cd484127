// Stand-in for the Google Mobile Ads SDK (AdMob): only the members the app calls; no network.
package com.google.android.gms.ads;

/** A banner's size; only the standard banner. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
