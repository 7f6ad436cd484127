// Stand-in for the Google Mobile Ads SDK (AdMob): only the members the app calls; no network.
package com.google.android.gms.ads;

/** An error of showing an ad; this stand-in never reports one. */
public class AdError {
}
