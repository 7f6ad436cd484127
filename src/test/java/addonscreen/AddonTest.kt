/*
 * Drives the addon screen under Robolectric. Each test starts MainActivity as a non-subscriber,
 * reaches home, waits for the config's main addons, then puts a copy of one into AddonSelection
 * and navigates to the addon screen. The tests cover Load followed by Play and its ACTION_VIEW
 * intent, a download that fails, and the subscribe path versus a subscriber.
 */
package addonscreen

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.view.MainActivity
import meep.games.shirts.R
import model.Addon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.AddonSelection
import storage.AddonStorage
import support.AppRunner

@RunWith(RobolectricTestRunner::class)
class AddonTest {
    private lateinit var activity: MainActivity
    /**
     * A getter, so each read finds the button in the current activity, which changes when a test
     * restarts it.
     */
    private val button get() = activity.findViewById<Button>(R.id.buttonAddonAction)
    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility
    private val error get() = activity.getString(R.string.error_occurred)

    @Before
    fun setUp() {
        AppRunner.subscribe(false)
        activity = AppRunner.start().get()
        assertTrue(AppRunner.toHome(activity))
        // Addons come from the config, so every test waits until AddonStorage has main addons.
        assertTrue(AppRunner.pumpUntil { AddonStorage.mainAddons.isNotEmpty() })
    }

    /**
     * The selection is set before navigating; then 500 ms are pumped for the screen to appear.
     */
    private fun open(addon: Addon) {
        AddonSelection.selectedAddon = addon
        AppRunner.nav(activity).navigate(R.id.addonFragment)
        AppRunner.pump(500)
    }

    @Test
    fun loadsThenPlaysTheAddon() {
        // With subscriptionRequired false, a non-subscriber gets the Load path.
        val addon = AddonStorage.mainAddons[0].copy(subscriptionRequired = false)
        open(addon)
        assertEquals(addon.title, activity.findViewById<TextView>(R.id.textViewAddonTitle).text.toString())
        assertEquals(addon.description, activity.findViewById<TextView>(R.id.textViewAddonDescription).text.toString())
        assertEquals(View.VISIBLE, visibility(R.id.imageViewAddonPictureBottom))

        button.performClick()
        // Load has finished once the button reads Play and is shown, and the bar must then be at
        // 100.
        assertTrue(AppRunner.pumpUntil { button.text == activity.getString(R.string.play) && button.isShown })
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.progressBarAddon).progress)

        button.performClick()
        assertTrue(AppRunner.pumpUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The authority is AddonModel.AUTHORITY, so the file went through the FileProvider with a
        // read grant.
        assertEquals("meep.games.shirts.files", intent.data!!.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // No app takes it: the error message.
        shadowOf(App.instance).checkActivities(true)
        // With activity checks on, the unresolvable intent throws ActivityNotFoundException, open
        // returns false, and the screen shows the error toast.
        button.performClick()
        assertTrue(AppRunner.pumpUntil { ShadowToast.getTextOfLatestToast() == error })

        // Cancel must lead back to home.
        activity.findViewById<View>(R.id.imageViewCancel).performClick()
        AppRunner.pump(500)
        assertEquals(R.id.homeFragment, AppRunner.nav(activity).currentDestination?.id)
    }

    @Test
    fun loadFailsWhenTheFileCannotBeHad() {
        // A file URL the download cannot fetch, so the error path runs.
        open(AddonStorage.mainAddons[0].copy(subscriptionRequired = false, file = "https://cdn.example.com/addons/missing.zip"))
        button.performClick()
        assertTrue(AppRunner.pumpUntil { ShadowToast.getTextOfLatestToast() == error })
        // After a failed load, the Play button must not appear.
        assertTrue(button.text != activity.getString(R.string.play) || !button.isShown)
    }

    @Test
    fun subscriptionAddonAsksNonSubscribersToSubscribe() {
        // An empty images list must hide the bottom picture.
        val addon = AddonStorage.mainAddons[0].copy(subscriptionRequired = true, images = listOf())
        open(addon)
        assertEquals(activity.getString(R.string.subscribe), button.text.toString())
        assertEquals(View.VISIBLE, visibility(R.id.frameLayoutSubFragment))
        assertEquals(View.VISIBLE, visibility(R.id.frameLayoutForBanner))
        assertEquals(View.GONE, visibility(R.id.imageViewAddonPictureBottom))
        button.performClick()
        // For a non-subscriber, Subscribe leads to the offer screen.
        assertTrue(AppRunner.pumpUntil { AppRunner.nav(activity).currentDestination?.id == R.id.subFragment })

        // A subscriber (from the start on) gets Load and no banner.
        AppRunner.subscribe(true)
        // activity is reassigned, so button and visibility now read the new activity.
        activity = AppRunner.start().get()
        assertTrue(AppRunner.toHome(activity))
        open(addon)
        assertEquals(activity.getString(R.string.load), button.text.toString())
        assertEquals(View.GONE, visibility(R.id.frameLayoutForBanner))
    }
}
