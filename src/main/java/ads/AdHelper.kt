package ads

import android.app.Activity
import android.view.ViewGroup

/**
 * The app's ads. Each callback gets whether an ad was shown.
 */
interface AdHelper {
    fun setAdsEnabled(enabled: Boolean)
    fun showInterstitial(activity: Activity, callback: (Boolean) -> Unit)
    fun showInterstitial(activity: Activity, timeoutMills: Long, callback: (Boolean) -> Unit)
    fun showBanner(activity: Activity, container: ViewGroup, callback: (Boolean) -> Unit)
}
