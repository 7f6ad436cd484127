// Stand-in for the Google Mobile Ads SDK (AdMob): only the members the app calls; no network.
package com.google.android.gms.ads;

/** An error of loading an ad; this stand-in never reports one. */
public final class LoadAdError extends AdError {
}
