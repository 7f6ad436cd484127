// Stand-in for the Yandex Mobile Ads SDK: only the members the app calls; no network.
package com.yandex.mobile.ads.common;

/** An error of loading an ad; this stand-in never reports one. */
public final class AdRequestError {
}
