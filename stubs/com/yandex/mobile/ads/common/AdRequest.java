// Stand-in for the Yandex Mobile Ads SDK: only the members the app calls; no network.
package com.yandex.mobile.ads.common;

/** An ad request; carries nothing. */
public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
