/*
 * Wraps a Yandex interstitial that is preloaded on construction and shown on demand, reporting
 * outcomes as AdResult. Each load builds a fresh InterstitialAd with a YandexAdListener bound to
 * this manager. showAd either swaps in a listener carrying the caller's callback before showing,
 * or reports SKIPPED and reloads.
 */
package yandex

import android.app.Activity
import android.content.Context

import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.interstitial.InterstitialAd

import result.AdResult

class YandexInterstitialManager(mainActivity: Context) {

    val adUnitId = "YOUR_YANDEX_INTERSTITIAL_AD_UNIT_ID"
    var interstitialAd: InterstitialAd = InterstitialAd(mainActivity)
    var isLoading = false


    init {
        // The result of the constructor's load is ignored.
        loadAd(mainActivity) { result -> }
    }


    /* Load ad */
    fun loadAd(
        context: Context,
        onResult: (AdResult) -> Unit
    ) {
        if (isLoading) {
            return
        }
        isLoading = true

        // A new InterstitialAd replaces the one from the field initializer, so the field never
        // holds null.
        interstitialAd = InterstitialAd(context).apply {
            setAdUnitId(adUnitId)
            setInterstitialAdEventListener(YandexAdListener(this@YandexInterstitialManager, onResult, context))
            loadAd(AdRequest.Builder().build())
        }
    }


    /* Show ad */
    fun showAd(activity: Activity, onResult: (AdResult) -> Unit) {
        if (interstitialAd.isLoaded) {
            interstitialAd.setInterstitialAdEventListener(
                YandexAdListener(
                    this,
                    onResult,
                    activity
                )
            )
            interstitialAd.show()
        }
        else {
            onResult(AdResult.SKIPPED)
            // SKIPPED goes out before this reload, whose own result is discarded.
            loadAd(activity) { result -> }
        }
    }


}
