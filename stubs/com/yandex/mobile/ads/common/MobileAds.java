// Stand-in for the Yandex Mobile Ads SDK: only the members the app calls; no network.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Initialization completes at once; the listener is called on the main looper. */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
