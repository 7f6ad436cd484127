/*
 * Sets up process-wide services when the application starts: AppMetrica analytics with activity
 * auto-tracking, the notification channel and daily alarm, and subscriptions, then exposes itself
 * through a static instance.
 */
package dev.valnevia.haqueler

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import meep.games.shirts.R
import notifications.NotificationHelper
import di.AppComponent
import billing.SubscriptionManager
import ads.AdHelper

class App : Application() {

    val appComponent = AppComponent(this)

    override fun onCreate() {

        super.onCreate()
        val configBuilder = YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key))
        val config = configBuilder.build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        NotificationHelper.createNotificationChannel(this)
        NotificationHelper.scheduleDailyAlarm(this)
        SubscriptionManager.init(this)
        instance = this
    }

    companion object {
        lateinit var instance: App
        /**
         * Assigned by MainActivity.onCreate; because the property is lateinit, any read before
         * that assignment throws.
         */
        lateinit var adsController: AdHelper
    }
}
