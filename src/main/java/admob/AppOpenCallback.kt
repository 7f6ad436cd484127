package admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import result.AdResult

/**
 * Reports how the shown app-open ad ended, once, and loads the next one (an ad shows only once).
 */
class AppOpenCallback(
    private val onResult: (AdResult) -> Unit,
    private val manager: AppOpenAdManager,
    private val activity: Activity
) : FullScreenContentCallback() {

    private var reported = false

    override fun onAdDismissedFullScreenContent() = report(AdResult.DISMISSED)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = report(AdResult.FAILED)

    private fun report(result: AdResult) {
        if (reported) return
        reported = true
        manager.appOpenAd = null
        manager.loadAd(activity)
        onResult(result)
    }
}
