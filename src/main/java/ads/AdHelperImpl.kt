package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import placeholder.AdPlaceholder
import result.AdResult

/**
 * Shows the AdMob interstitial, or Yandex's when AdMob has none ready, behind the activity's
 * AdPlaceholder, and AdMob banners. [activity] must be an AdPlaceholder.
 */
class AdHelperImpl(activity: Activity, initializer: () -> Unit) : AdHelper {

    val provider = AdProvider(activity, initializer)
    private val placeholder = activity as AdPlaceholder
    private val handler = Handler(Looper.getMainLooper())
    private var enabled = true

    /** False for subscribers: then no ad is shown. */
    val adsEnabled get() = enabled

    override fun setAdsEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun showInterstitial(activity: Activity, callback: (Boolean) -> Unit) =
        showInterstitial(activity, DEFAULT_TIMEOUT, callback)

    /** Calls [callback] once: when the ad ends, or with false after [timeoutMills] at the latest. */
    override fun showInterstitial(activity: Activity, timeoutMills: Long, callback: (Boolean) -> Unit) {
        if (!enabled) {
            callback(false)
            return
        }
        var done = false
        lateinit var timeout: Runnable
        val finish = { shown: Boolean ->
            if (!done) {
                done = true
                handler.removeCallbacks(timeout)
                placeholder.hide()
                callback(shown)
            }
        }
        timeout = Runnable { finish(false) }
        placeholder.show()
        handler.postDelayed(timeout, timeoutMills)
        provider.interstitialManager.showAd(activity) { admob ->
            if (admob == AdResult.SKIPPED) {
                provider.yandexManager.showAd(activity) { yandex -> finish(yandex == AdResult.DISMISSED) }
            } else {
                finish(admob == AdResult.DISMISSED)
            }
        }
    }

    /** Adds a banner to [container]; [callback] gets true once it loads, false otherwise. */
    override fun showBanner(activity: Activity, container: ViewGroup, callback: (Boolean) -> Unit) {
        if (!enabled) {
            callback(false)
            return
        }
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.setAdUnitId(provider.admobAdUnitId)
        banner.setAdListener(object : AdListener() {
            override fun onAdLoaded() = callback(true)

            override fun onAdFailedToLoad(error: LoadAdError) {
                container.removeView(banner)
                callback(false)
            }
        })
        container.addView(banner)
        banner.loadAd(AdRequest.Builder().build())
    }

    private companion object {
        const val DEFAULT_TIMEOUT = 5000L
    }
}
