/*
 * Runs the same load-then-show cycle for an AdMob interstitial. The constructor starts a load, and
 * the load callback stores the ad. showAd either shows the ad through an InterstitialCallback that
 * receives this manager, or reports SKIPPED. isLoading is cleared on both success and failure, so
 * a failed load does not block later attempts.
 */
package admob

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import result.AdResult

class InterstitialManager(context: Context) {
    var interstitialAd: InterstitialAd? = null
    var isLoading = false
    val adUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"

    init {
        loadAd(context)
    }

    fun loadAd(context: Context) {
        // Guards against concurrent requests: a call during a pending load does nothing.
        if (isLoading) return
        isLoading = true

        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    isLoading = false
                }
            }
        )
    }

    fun showAd(activity: Activity, onResult: (AdResult) -> Unit) {
        if (interstitialAd == null) {
            // Încarcă următorul ad
            loadAd(activity)
            // The caller gets SKIPPED synchronously, before the new load can finish.
            onResult(AdResult.SKIPPED)
            return
        }

        // Înlocuiește callback-ul existent
        interstitialAd?.fullScreenContentCallback = InterstitialCallback(onResult, this, activity)

        interstitialAd?.show(activity)
    }
}
