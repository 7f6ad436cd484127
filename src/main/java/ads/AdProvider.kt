package ads

import android.content.Context

import admob.AppOpenAdManager
import admob.InterstitialManager

import yandex.YandexInterstitialManager

class AdProvider(context: Context, val initializer: () -> Unit) {
    val admobAdUnitId = "YOUR_ADMOB_AD_UNIT_ID"
    val yandexAdUnitId = "YOUR_YANDEX_AD_UNIT_ID"

    val appOpenManager: AppOpenAdManager
    val interstitialManager: InterstitialManager
    val yandexManager: YandexInterstitialManager


    init {
        // initializer runs before any manager is assigned, so it must not read them. Each manager
        // starts loading when constructed.
        initializer()
        appOpenManager = AppOpenAdManager(context)
        interstitialManager = InterstitialManager(context)
        yandexManager = YandexInterstitialManager(context)
    }
}
