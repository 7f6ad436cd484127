/*
 * Keeps at most one preloaded AdMob app-open ad and shows it on request, reporting the outcome
 * through an AdResult callback. Construction starts a load, and the load callbacks store the ad
 * and clear isLoading. showAd either reports SKIPPED and starts a load when no ad is held, or
 * attaches an AppOpenCallback that also receives this manager, then shows the ad.
 */
package admob

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import result.AdResult

class AppOpenAdManager(context: Context) {

    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    val adUnitId = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID"

    init {
        loadAd(context)
    }

    fun loadAd(context: Context) {
        // A call made while a request is still pending returns without sending another request, so
        // only one load runs at a time.
        if (isLoading) return
        isLoading = true

        AppOpenAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            /*orientation*/AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    this@AppOpenAdManager.appOpenAd = ad
                    isLoading = false
                }


            }
        )
    }

    fun showAd(activity: Activity, onResult: (AdResult) -> Unit) {
        if (appOpenAd == null) {
            // Încarcă următorul ad
            loadAd(activity)
            // SKIPPED is reported at once, and the load started above only fills appOpenAd for a
            // later call.
            onResult(AdResult.SKIPPED)
            return
        }

        // Înlocuiește callback-ul existent
        appOpenAd?.fullScreenContentCallback = AppOpenCallback(onResult, this, activity)

        appOpenAd?.show(activity)
    }
}
