package yandex

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import result.AdResult

/**
 * Ends the manager's load on success or failure; reports how a shown ad ended, once, and then
 * loads the next one.
 */
class YandexAdListener(
    private val manager: YandexInterstitialManager,
    private val onResult: (AdResult) -> Unit,
    private val context: Context
) : InterstitialAdEventListener {

    private var reported = false

    override fun onAdLoaded() {
        manager.isLoading = false
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        manager.isLoading = false
    }

    override fun onAdShown() {}

    override fun onAdDismissed() {
        if (reported) return
        reported = true
        onResult(AdResult.DISMISSED)
        manager.loadAd(context) {}
    }
}
