/*
 * Exercises the ad layer under Robolectric through App.adsController, cast to AdHelperImpl, and
 * its provider's AdMob, Yandex and app-open managers. setUp waits until both interstitials are
 * loaded again. results collects each Boolean callback, so a test can check that the caller hears
 * exactly once. placeholderShown reads whether the latest dialog is showing.
 */
package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import admob.InterstitialCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.view.MainActivity
import meep.games.shirts.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import result.AdResult
import support.AppRunner
import yandex.YandexAdListener
import com.yandex.mobile.ads.interstitial.InterstitialAd as YandexAd

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var ads: AdHelperImpl
    /**
     * One entry per callback, so a second entry means the caller was called twice.
     */
    private val results = mutableListOf<Boolean>()
    private val placeholderShown get() = ShadowDialog.getLatestDialog()?.isShowing == true

    /** The app past its splash and offer, on home, with both interstitials loaded again. */
    @Before
    fun setUp() {
        AppRunner.subscribe(false)
        controller = AppRunner.start()
        activity = controller.get()
        ads = App.adsController as AdHelperImpl
        assertTrue(AppRunner.toHome(activity))
        assertTrue(AppRunner.pumpUntil {
            ads.provider.interstitialManager.interstitialAd != null && ads.provider.yandexManager.interstitialAd.isLoaded
        })
    }

    @Test
    fun interstitialShowsBehindPlaceholderAndCallsBackOnce() {
        // The placeholder is up at once; after 6000 ms the ad has ended, the caller has heard true
        // once, and the placeholder is gone.
        ads.showInterstitial(activity) { results += it }
        assertTrue(placeholderShown)
        AppRunner.pump(6000)
        assertEquals(listOf(true), results)
        assertFalse(placeholderShown)
    }

    @Test
    fun yandexStandsInWhenAdMobHasNoAdAndNeitherMeansFalse() {
        // No AdMob ad and a load marked as running, so the helper has to fall back to Yandex.
        ads.provider.interstitialManager.apply { interstitialAd = null; isLoading = true }
        val yandex = ads.provider.yandexManager
        val shown = yandex.interstitialAd
        ads.showInterstitial(activity) { results += it }
        AppRunner.pump(100)
        assertEquals(listOf(true), results)
        // A new Yandex ad object shows that the dismissal started a reload.
        assertNotSame(shown, yandex.interstitialAd)

        // A fresh Yandex ad that never loaded, still marked as loading: neither network can show,
        // so false arrives synchronously, without a pump.
        yandex.interstitialAd = YandexAd(activity)
        yandex.isLoading = true
        ads.showInterstitial(activity) { results += it }
        assertEquals(listOf(true, false), results)
        assertFalse(placeholderShown)
    }

    @Test
    fun silentAdTimesOutAndItsLateEndIsIgnored() {
        // show does nothing, so no end callback arrives and only the 3000 ms timeout can end the
        // wait.
        val silent = object : InterstitialAd() { override fun show(activity: Activity) {} }
        ads.provider.interstitialManager.interstitialAd = silent
        ads.showInterstitial(activity, 3000) { results += it }
        // 2900 ms and then 200 ms more bracket the 3000 ms timeout.
        AppRunner.pump(2900)
        assertTrue(results.isEmpty() && placeholderShown)
        AppRunner.pump(200)
        assertEquals(listOf(false), results)
        assertFalse(placeholderShown)
        // A dismissal after the timeout must not add a second result.
        silent.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        AppRunner.pump(100)
        assertEquals(listOf(false), results)
    }

    @Test
    fun adCallbacksReportOnceAndReload() {
        val reports = mutableListOf<AdResult>()
        val admob = ads.provider.interstitialManager
        // Dismissal and then failure on one AdMob callback, then two dismissals on one Yandex
        // listener. Each reports only its first end, which gives two DISMISSED.
        val callback = InterstitialCallback({ reports += it }, admob, activity)
        callback.onAdDismissedFullScreenContent()
        callback.onAdFailedToShowFullScreenContent(AdError())
        assertNull(admob.interstitialAd)
        val yandex = ads.provider.yandexManager
        val listener = YandexAdListener(yandex, { reports += it }, activity)
        val old = yandex.interstitialAd
        listener.onAdDismissed()
        listener.onAdDismissed()
        assertEquals(listOf(AdResult.DISMISSED, AdResult.DISMISSED), reports)
        // The callbacks started reloads; pumping lets them finish.
        AppRunner.pump(100)
        assertNotNull(admob.interstitialAd)
        assertNotSame(old, yandex.interstitialAd)
        assertTrue(yandex.interstitialAd.isLoaded && !yandex.isLoading)
    }

    @Test
    fun bannerShowsInTheAddonScreen() {
        AppRunner.nav(activity).navigate(R.id.addonFragment)
        AppRunner.pump(200)
        val frame = activity.findViewById<FrameLayout>(R.id.frameLayoutForBanner)
        assertTrue(frame.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, frame.visibility)
    }

    @Test
    fun adsOffCallsBackFalseAtOnceAndHidesTheBanner() {
        // With ads off, the helper answers false synchronously and shows no placeholder.
        ads.setAdsEnabled(false)
        ads.showInterstitial(activity) { results += it }
        assertEquals(listOf(false), results)
        assertFalse(placeholderShown)
        AppRunner.nav(activity).navigate(R.id.addonFragment)
        AppRunner.pump(200)
        val frame = activity.findViewById<FrameLayout>(R.id.frameLayoutForBanner)
        assertEquals(0, frame.childCount)
        assertEquals(View.GONE, frame.visibility)
    }

    @Test
    fun appOpenAdOnlyOnReturnToForegroundWithAdsOn() {
        val appOpen = ads.provider.appOpenManager
        val first = appOpen.appOpenAd!!
        // A null callback means the app-open ad has not been shown yet.
        assertNull(first.fullScreenContentCallback)
        ads.setAdsEnabled(false)
        // Leaving and returning to the foreground with ads off must not show it.
        controller.pause().stop().restart().resume()
        AppRunner.pump(100)
        assertNull(first.fullScreenContentCallback)
        ads.setAdsEnabled(true)
        controller.pause().stop().restart().resume()
        AppRunner.pump(100)
        // Shown after the return with ads on, and a replacement ad was loaded.
        assertNotNull(first.fullScreenContentCallback)
        assertNotSame(first, appOpen.appOpenAd)
        assertNotNull(appOpen.appOpenAd)
    }
}
