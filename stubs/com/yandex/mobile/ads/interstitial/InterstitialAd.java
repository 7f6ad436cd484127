// Stand-in for the Yandex Mobile Ads SDK: only the members the app calls; no network.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * A blank interstitial: loadAd always succeeds; show reports shown, then dismissed, and uses the
 * ad up. Events go, posted to the main looper, to the listener set when the call was made.
 */
public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        InterstitialAdEventListener target = listener;
        main.post(() -> {
            loaded = true;
            if (target != null) target.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        InterstitialAdEventListener target = listener;
        if (target == null) return;
        main.post(target::onAdShown);
        main.post(target::onAdDismissed);
    }
}
