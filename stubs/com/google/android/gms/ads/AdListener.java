// Stand-in for the Google Mobile Ads SDK (AdMob): only the members the app calls; no network.
package com.google.android.gms.ads;

/** Events of a banner's load. */
public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
