package dev.valnevia.haqueler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.AdHelperImpl

/**
 * Shows the app-open ad when the app comes back to the foreground: when an activity starts after
 * all were stopped (a configuration change does not count). Not at the first start, and not while
 * ads are off. The last one made replaces the one before.
 */
class AppOpenManager(private val app: Application) : Application.ActivityLifecycleCallbacks {

    private var started = 0
    private var inBackground = false

    init {
        current?.let { app.unregisterActivityLifecycleCallbacks(it) }
        current = this
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ > 0 || !inBackground) return
        inBackground = false
        val ads = App.adsController as? AdHelperImpl ?: return
        if (ads.adsEnabled) ads.provider.appOpenManager.showAd(activity) {}
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0 && !activity.isChangingConfigurations) inBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        var current: AppOpenManager? = null
    }
}
