package adinit

import android.util.Log
import com.yandex.mobile.ads.common.InitializationListener

/**
 * Notes that the Yandex Mobile Ads SDK has initialized; the manager loads on its own.
 */
object YandexInitListener : InitializationListener {

    override fun onInitializationCompleted() {
        Log.d("YandexAds", "initialized")
    }
}
