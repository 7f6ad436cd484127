// Stand-in for the Google Mobile Ads SDK (AdMob): only the members the app calls; no network.
package com.google.android.gms.ads;

/** An ad request; carries nothing. */
public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
