// Stand-in for the Google Mobile Ads SDK (AdMob): only the members the app calls; no network.
package com.google.android.gms.ads;

/** Events of a full-screen ad (interstitial, app-open) being shown. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
