package admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import result.AdResult

/**
 * Reports how the shown interstitial ended, once, and loads the next one (an ad shows only once).
 */
class InterstitialCallback(
    private val onResult: (AdResult) -> Unit,
    private val manager: InterstitialManager,
    private val activity: Activity
) : FullScreenContentCallback() {

    private var reported = false

    override fun onAdDismissedFullScreenContent() = report(AdResult.DISMISSED)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = report(AdResult.FAILED)

    private fun report(result: AdResult) {
        if (reported) return
        reported = true
        manager.interstitialAd = null
        manager.loadAd(activity)
        onResult(result)
    }
}
