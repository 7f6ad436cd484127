package com.applovin.exoplayer2.e.b

import android.util.Log
import com.yandex.mobile.ads.common.InitializationListener

/**
 * The Yandex Mobile Ads SDK's initialization listener, reached as [j]: notes that the SDK has
 * initialized.
 */
class d_2 private constructor() : InitializationListener {

    override fun onInitializationCompleted() {
        Log.d("YandexAds", "initialized")
    }

    companion object {
        @JvmField
        val j = d_2()
    }
}
