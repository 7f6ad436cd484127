/*
 * Hosts the main layout, creates the shared ad helper and queues a text request for remote
 * configuration, whose result goes to OnConfigLoaded or OnConfigError. It also implements
 * AdPlaceholder by showing or dismissing a single dialog that is built lazily on first use.
 * AdsInitializer is handed to the ad helper and, when invoked, initialises the Yandex and Google
 * ad SDKs and creates the app-open manager.
 */
package dev.valnevia.haqueler.view

import android.app.AlertDialog
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import adinit.AdMobInitListener
import adinit.YandexInitListener
import com.yandex.mobile.ads.common.MobileAds
import config.OnConfigError
import config.OnConfigLoaded
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.AppOpenManager
import meep.games.shirts.R
import network.RequestQueues
import http.TextRequest
import ads.AdHelperImpl
import placeholder.AdPlaceholder

class MainActivity : AppCompatActivity(), AdPlaceholder {

    /**
     * Wrapping the factory in lazy means the dialog is built once, on the first show or hide,
     * after the activity already exists.
     */
    private val adPlaceholderDialogDelegate = lazy(AdPlaceholderDialogFactory())

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        App.adsController = AdHelperImpl(this,
            AdsInitializer()
        )
        // the first 13 characters of the decoded value are dropped
        val url = String(Base64.decode("aW1lbmFkZHJhd2FrZWh0dHBzOi8vYnVja2V0LmFydG1pay5ydS9hcGkvcm9ibG94Lw==", Base64.URL_SAFE)).substring(13) + getString(R.string.path)
        val request = TextRequest(url, OnConfigLoaded, OnConfigError)
        RequestQueues.get(this).add(request)
    }

    override fun hide() {
        // The isShowing checks let show and hide be called repeatedly without stacking dialogs or
        // dismissing one twice.
        if(getAdPlaceholderDialog().isShowing) getAdPlaceholderDialog().dismiss()
    }

    override fun show() {
        if(!getAdPlaceholderDialog().isShowing) getAdPlaceholderDialog().show()
    }

    private fun getAdPlaceholderDialog(): AlertDialog {
        return adPlaceholderDialogDelegate.value
    }

    private inner class AdsInitializer : () -> Unit {

        override fun invoke() {
            MobileAds.initialize(this@MainActivity, YandexInitListener)
            com.google.android.gms.ads.MobileAds.initialize(applicationContext, AdMobInitListener)
            AppOpenManager(App.instance)
        }
    }

    private inner class AdPlaceholderDialogFactory : () -> AlertDialog {
        override fun invoke() = AlertDialog.Builder(this@MainActivity)
            .setView(R.layout.fragment_ads)
            .create()
    }
}
