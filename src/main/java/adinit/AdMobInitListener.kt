package adinit

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Notes that the AdMob SDK has initialized; the managers load on their own.
 */
object AdMobInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        Log.d("AdMob", "initialized")
    }
}
