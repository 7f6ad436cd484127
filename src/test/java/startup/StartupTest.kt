/*
 * Robolectric tests of app startup: the notification channel, alarm and billing client created
 * with the application; ad and config loading in MainActivity; the splash flow for unpaid and
 * subscribed users; and parsing of the addons config. setUp makes the user unpaid, clears the top
 * apps, clears the rated flag, and puts a sentinel failure into AddonsLoader.addons. loaded() then
 * waits until any new result, success or failure, replaces that sentinel.
 */
package startup

import android.app.AlarmManager
import android.app.NotificationManager
import android.widget.ProgressBar
import ads.AdHelperImpl
import billing.SubscriptionManager
import com.android.volley.VolleyError
import config.OnConfigError
import config.OnConfigLoaded
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.view.splash.SplashFragment
import loader.AddonsLoader
import meep.games.shirts.R
import model.Addon
import network.RequestQueues
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.TopAppsRepository
import storage.AddonStorage
import support.AppRunner
import util.RateUsState

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * The sentinel is compared by identity, so only this exact instance means nothing has loaded
     * yet.
     */
    private val reset = IllegalStateException("reset")
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppRunner.subscribe(false)
        AddonsLoader.addons.value = Result.failure(reset)
        TopAppsRepository.topApps.clear()
        RateUsState.rated = false
    }

    /**
     * Identity (!==) also treats any new failure as loaded.
     */
    private fun loaded() = AppRunner.pumpUntil { AddonsLoader.addons.value?.exceptionOrNull() !== reset }

    @Test
    fun appStartCreatesChannelAlarmAndBilling() {
        assertSame(app, App.instance)
        // The channel id "404" is the one the app creates at start.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("404"))
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
        assertNotNull(SubscriptionManager.billingClient)
    }

    @Test
    fun mainActivityBuildsAdsAndLoadsTheConfig() {
        val activity = AppRunner.start().get()
        val ads = App.adsController as AdHelperImpl
        assertTrue(AppRunner.fragment(activity) is SplashFragment)
        assertTrue(loaded())
        // The config is posted as a pair of main and recommended lists, and the same lists must be
        // copied into AddonStorage.
        val (main, recommended) = AddonsLoader.addons.value!!.getOrThrow()
        assertEquals(listOf(4, 2), listOf(main.size, recommended.size))
        assertEquals(main, AddonStorage.mainAddons)
        assertEquals(recommended, AddonStorage.recommendedAddons)
        // Waits for the interstitial from the ad provider, then checks the second manager's ad has
        // loaded too.
        assertTrue(AppRunner.pumpUntil { ads.provider.interstitialManager.interstitialAd != null })
        assertTrue(ads.provider.yandexManager.interstitialAd.isLoaded)
    }

    @Test
    fun serverDownShowsMessageOnHome() {
        // Keeps the live server address so it can be restored in finally. Without that, later
        // tests would load from the broken address.
        val live = AppRunner.serve()
        // Requests to this address fail, so the loader ends with a VolleyError.
        System.setProperty(RequestQueues.SERVER, "http://127.0.0.1:1")
        try {
            // The user is subscribed, so the splash goes straight home and the error message shows
            // there.
            AppRunner.subscribe(true)
            val activity = AppRunner.start().get()
            assertTrue(loaded())
            assertTrue(AddonsLoader.addons.value!!.exceptionOrNull() is VolleyError)
            assertTrue(AppRunner.toHome(activity))
            val message = activity.getString(R.string.error_occurred)
            assertTrue(AppRunner.pumpUntil { AppRunner.shows(activity.window.decorView, message) })
        } finally {
            System.setProperty(RequestQueues.SERVER, live)
        }
    }

    @Test
    fun splashRunsProgressTopAppsAndAdThenOffersTheSubscription() {
        // A saved "rateus" flag makes the app count as rated as soon as it starts.
        app.getSharedPreferences("dev.valnevia.haqueler.view.MainActivity", 0).edit().putBoolean("rateus", true).commit()
        val activity = AppRunner.start().get()
        val visited = mutableListOf<Int>()
        AppRunner.nav(activity).addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        assertTrue(RateUsState.rated)
        // After 2.5 s, the splash progress should be between 40 and 60.
        AppRunner.pump(2500)
        assertTrue(activity.findViewById<ProgressBar>(R.id.progressBarSplash).progress in 40..60)
        // The offer, with no store to answer it here, goes on home.
        assertTrue(AppRunner.toHome(activity))
        // The first two destinations are the splash and the offer. Since there is no previous
        // entry once home is reached, both were taken off the back stack.
        assertEquals(listOf(R.id.splashFragment, R.id.subFragment), visited.take(2))
        assertNull(AppRunner.nav(activity).previousBackStackEntry)
        // The top apps were cleared in setUp, so these two were loaded during the splash.
        assertEquals(2, TopAppsRepository.topApps.size)
        // The latest dialog, used for the ad, is closed by the time home is reached.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun splashSendsSubscriberHomeWithoutAd() {
        AppRunner.subscribe(true)
        val activity = AppRunner.start().get()
        assertTrue(AppRunner.toHome(activity))
        // For a subscriber, ads are disabled and no dialog is ever shown.
        assertFalse((App.adsController as AdHelperImpl).adsEnabled)
        assertNull(AppRunner.nav(activity).previousBackStackEntry)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun configParsingKeepsGoodDataAndPostsBrokenDataAsFailure() {
        // The config is parsed straight from a JSON string. On success, the addon list and an
        // empty recommended list are posted and stored.
        OnConfigLoaded("""{"main":[{"title":"T","description":"D","type":"new","likes":7,"subscription":true,
            "images":["a.png","b.png"],"file":"f.zip"}],"recommended":[]}""")
        val addon = Addon("T", "D", "new", 7, true, listOf("a.png", "b.png"), "f.zip")
        assertEquals(listOf(addon) to emptyList<Addon>(), AddonsLoader.addons.value!!.getOrThrow())
        assertEquals(listOf(addon), AddonStorage.mainAddons)

        // Three broken inputs: an empty string, an addon missing its fields, and a config with no
        // "recommended" list. Each posts a failure and leaves the stored addons from the last good
        // config in place.
        for (broken in listOf("", "{\"main\":[{\"title\":\"T\"}],\"recommended\":[]}", "{\"main\":[]}")) {
            OnConfigLoaded(broken)
            assertTrue(broken, AddonsLoader.addons.value!!.isFailure)
            assertEquals(listOf(addon), AddonStorage.mainAddons)
        }
        // A network error is posted as a failure carrying the same message.
        OnConfigError(VolleyError("down"))
        assertEquals("down", AddonsLoader.addons.value!!.exceptionOrNull()!!.message)
    }
}
