/*
 * Robolectric tests for the home screen: its addon grid, the recommended list with its top apps
 * row, the FAQ menu, what happens when an addon is tapped, the rating dialog, and the adapters
 * bound directly without an activity. setUp makes the user unpaid, selects section 2, the main
 * grid, and clears the selected addon. home() starts the app, reaches home, marks the app as rated
 * so taps on the home icon show no rating dialog, and waits for the list to fill. recreateView()
 * opens the addon screen and pops back, so the home view is rebuilt. The section choice stays
 * through that rebuild because it is kept on HomePresenter.
 */
package home

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addon.navigation.HomePresenter
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.view.MainActivity
import dev.valnevia.haqueler.view.main.HomeFragment
import dev.valnevia.haqueler.view.main.adapter.AddonsAdapterMain
import dev.valnevia.haqueler.view.main.adapter.AddonsAdapterRecommended
import dev.valnevia.haqueler.view.main.adapter.AddonsViewHolder
import dev.valnevia.haqueler.view.main.adapter.TopAppsViewHolder
import dev.valnevia.haqueler.view.main.faq.QuestionsAdapter
import meep.games.shirts.R
import model.Addon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.AddonSelection
import repository.HomeRepository
import repository.TopAppsRepository
import storage.AddonStorage
import format.CompactNumberFormatter
import support.AppRunner
import types.LikesType
import util.RateUsState

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set by home(), which every activity-based test calls first.
     */
    private lateinit var activity: MainActivity
    /**
     * These getters look the view up again on each access, because recreateView rebuilds the home
     * view and a stored reference would point at the old one.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerViewAddonsHome)
    private val title get() = activity.findViewById<TextView>(R.id.textViewHomeTitle).text.toString()
    /**
     * The cast holds only for addon rows. In the recommended list, position 1 is the top apps row.
     */
    private fun binding(pos: Int) = (list.findViewHolderForAdapterPosition(pos) as AddonsViewHolder).binding

    @Before
    fun setUp() {
        AppRunner.subscribe(false)
        // Section 2 is the main grid and section 3 is the FAQ, as
        // menuSwitchesSectionsAndKeepsTheChoice checks.
        HomePresenter.currentSection = 2
        AddonSelection.selectedAddon = null
    }

    private fun home() {
        activity = AppRunner.start().get()
        assertTrue(AppRunner.toHome(activity))
        // Set after reaching home so that later taps on the home icon do not raise the rating
        // dialog. The rating test sets it back to false each time it wants the dialog.
        RateUsState.rated = true
        // The ?: 0 covers the time before an adapter is attached.
        assertTrue(AppRunner.pumpUntil { (list.adapter?.itemCount ?: 0) > 0 })
    }

    /**
     * Clicks the view, then pumps until the condition holds. The test fails if it never does.
     */
    private fun click(id: Int, until: () -> Boolean) {
        activity.findViewById<View>(id).performClick()
        assertTrue(AppRunner.pumpUntil(cond = until))
    }

    /** Leaves the home screen and comes back: its view is made again. */
    private fun recreateView() {
        // The addon screen shows the selected addon, so one is chosen before navigating there.
        AddonSelection.selectedAddon = AddonStorage.mainAddons[0]
        AppRunner.nav(activity).navigate(R.id.addonFragment)
        AppRunner.pump(100)
        AppRunner.nav(activity).popBackStack()
        AppRunner.pump(100)
    }

    @Test
    fun gridShowsMainAddonsAndKeepsThemOnRecreation() {
        home()
        assertEquals(3, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(activity.getString(R.string.main), title)
        assertEquals(AddonStorage.mainAddons.size, list.adapter!!.itemCount)
        val first = AddonStorage.mainAddons[0]
        assertEquals(first.title, binding(0).textViewAddonItemTitle.text.toString())
        // Only the children laid out so far are checked, not every addon.
        for (i in 0 until list.childCount) {
            val addon = AddonStorage.mainAddons[i]
            // The test user is unpaid, so the lock overlay shows exactly on addons that require a
            // subscription.
            val overlay = if (addon.subscriptionRequired) View.VISIBLE else View.GONE
            assertEquals(overlay, binding(i).frameLayoutSubFragment.visibility)
            // Kind 0 ("popular") shows a compact like count. Kind 1 ("new") hides the likes card,
            // as the adapter test below shows.
            if (LikesType.kindOf(addon.type) == 0)
                assertTrue(binding(i).textViewAddonItemLikes.text.contains(CompactNumberFormatter().format(addon.likes)))
        }
        // Waits for the first picture to load before leaving, so the rebuild starts from a fully
        // bound grid.
        assertTrue(AppRunner.pumpUntil { binding(0).imageViewAddonItemPicture.drawable != null })
        recreateView()
        assertEquals(AddonStorage.mainAddons.size, list.adapter!!.itemCount)
    }

    @Test
    fun loadingUntilConfigThenMessageWhenItFailed() {
        home()
        // A separate observer over a new presenter for the current fragment. A failure is fed to
        // it directly, rather than waiting for a real config error.
        val observer = AddonsObserver(HomePresenter(AppRunner.fragment(activity) as HomeFragment, HomeRepository(activity)))
        val progress = activity.findViewById<View>(R.id.progressBarHome)
        // While loading, the progress bar shows and the menu card is hidden.
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cardViewMenuHolder).visibility)
        observer.onChanged(Result.failure(Exception("no config")))
        AppRunner.pump(500)
        // Checked as "not visible" because the bar may be either hidden or gone.
        assertNotEquals(View.VISIBLE, progress.visibility)
        assertTrue(AppRunner.shows(activity.window.decorView, activity.getString(R.string.error_occurred)))
    }

    @Test
    fun menuSwitchesSectionsAndKeepsTheChoice() {
        home()
        click(R.id.imageViewIconRecommended) { title == activity.getString(R.string.recommendations) }
        // Recommendations replace both the adapter and the grid layout.
        assertTrue(list.adapter is AddonsAdapterRecommended)
        assertTrue(list.layoutManager !is GridLayoutManager)
        click(R.id.imageViewIconFaq) { title == activity.getString(R.string.faq) }
        assertEquals(5, (list.adapter as QuestionsAdapter).itemCount)
        // Choosing the FAQ stores section 3, so rebuilding the view reopens the FAQ.
        assertEquals(3, HomePresenter.currentSection)
        recreateView()
        assertEquals(activity.getString(R.string.faq), title)
        assertTrue(list.adapter is QuestionsAdapter)
        click(R.id.imageViewIconHome) { title == activity.getString(R.string.main) }
        // Going back home restores the three-column grid and section 2.
        assertTrue(list.layoutManager is GridLayoutManager)
        assertEquals(2, HomePresenter.currentSection)
    }

    @Test
    fun tappingAnAddonOpensItsScreen() {
        home()
        val nav = AppRunner.nav(activity)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppRunner.pumpUntil { nav.currentDestination?.id == R.id.addonFragment })
        // A tap records the tapped addon as the selection before the addon screen opens.
        assertEquals(AddonStorage.mainAddons[0], AddonSelection.selectedAddon)
        assertEquals(AddonStorage.mainAddons[0].title, activity.findViewById<TextView>(R.id.textViewAddonTitle).text.toString())

        nav.popBackStack()
        AppRunner.pump(100)
        click(R.id.imageViewIconRecommended) { title == activity.getString(R.string.recommendations) }
        AppRunner.pump(100)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppRunner.pumpUntil { nav.currentDestination?.id == R.id.addonFragment })
        assertEquals(AddonStorage.recommendedAddons[0], AddonSelection.selectedAddon)

        // The top apps row takes position 1; the second addon follows it.
        nav.popBackStack()
        AppRunner.pump(100)
        // After popping back, the list is rebuilt, so the test waits until position 2 holds an
        // addon row again.
        assertTrue(AppRunner.pumpUntil { list.findViewHolderForAdapterPosition(2) is AddonsViewHolder })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(AppRunner.pumpUntil { nav.currentDestination?.id == R.id.addonFragment })
        assertEquals(AddonStorage.recommendedAddons[1], AddonSelection.selectedAddon)
    }

    @Test
    fun topAppsRowOpensTheAppsAddress() {
        home()
        // The top apps row is ready once position 1 holds a TopAppsViewHolder.
        click(R.id.imageViewIconRecommended) { list.findViewHolderForAdapterPosition(1) is TopAppsViewHolder }
        val row = (list.findViewHolderForAdapterPosition(1) as TopAppsViewHolder).binding.recyclerView
        assertTrue(AppRunner.pumpUntil { row.childCount > 0 })
        assertEquals(TopAppsRepository.topApps.size, row.adapter!!.itemCount)
        // Tapping the first app starts an ACTION_VIEW intent with that app's link.
        row.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(TopAppsRepository.topApps[0].link, intent.dataString)
    }

    @Test
    fun ratingIsAskedUntilRatedAndHighRatingsGoToReview() {
        home()
        // The "rateus" flag in these preferences is saved only when a star rating is chosen.
        val prefs = activity.getPreferences(Context.MODE_PRIVATE)
        // Clears the rated flag and taps home until the rating bar is on screen, then returns the
        // dialog's root view.
        fun ask(): View {
            RateUsState.rated = false
            click(R.id.imageViewIconHome) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ratingBarRateUs)?.isShown == true }
            return ShadowDialog.getLatestDialog().window!!.decorView
        }
        // Closing: rated for the process only.
        ask().findViewById<View>(R.id.textViewClose).performClick()
        // Closing marks the app as rated for this process only, without saving the flag.
        assertTrue(RateUsState.rated)
        assertTrue(!prefs.getBoolean("rateus", false))
        // Rated: after the ad (its placeholder is the latest dialog) no rating dialog follows.
        click(R.id.imageViewIconHome) { !ShadowDialog.getLatestDialog().isShowing }

        // Three stars or fewer: saved, no review.
        ask().findViewById<RatingBar>(R.id.ratingBarRateUs).rating = 2f
        // Two stars saves the flag and starts no activity.
        AppRunner.pump(2000)
        assertTrue(prefs.getBoolean("rateus", false))
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // More: the review flow, which the store is missing here, so its page opens.
        val id = activity.packageName
        ask().findViewById<RatingBar>(R.id.ratingBarRateUs).rating = 5f
        assertTrue(AppRunner.pumpUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // Five stars falls back to the market URL for this package.
        assertEquals("market://details?id=$id", shadowOf(activity).nextStartedActivity.dataString)

        // No store app: the web page.
        val web = Uri.parse("https://play.google.com/store/apps/details?id=$id")
        // From here on, only intents that resolve to an activity start. The market URL no longer
        // resolves, and a fake web activity is registered for the web page, so that page opens
        // instead.
        shadowOf(App.instance).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Web" } })
        ask().findViewById<RatingBar>(R.id.ratingBarRateUs).rating = 5f
        assertTrue(AppRunner.pumpUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(web, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun compactLikesAndLikesType() {
        val f = CompactNumberFormatter()
        // Worked rounding: 1520 becomes "1.5K". 999949 stays "999.9K", but 999950 rounds up to the
        // next unit and becomes "1M" rather than "1000.0K".
        val cases = mapOf(0L to "0", 999L to "999", 1000L to "1K", 1520L to "1.5K", 999_949L to "999.9K",
            999_950L to "1M", 2_345_678L to "2.3M", 1_000_000_000L to "1B", 12_345_678_901L to "12.3B")
        cases.forEach { (n, s) -> assertEquals(s, f.format(n)) }
        assertEquals(1, LikesType.kindOf("new"))
        assertEquals(0, LikesType.kindOf("popular"))
    }

    @Test
    fun overlayAndTopAppsRowFollowTheSubscription() {
        // A Material theme lets the item layouts inflate outside an activity.
        val context = ContextThemeWrapper(App.instance, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val parent = FrameLayout(context)
        // A free "popular" addon with 1520 likes, and a paid "new" copy of it.
        val free = Addon("A", "d", "popular", 1520, false, listOf(), "f.zip")
        val paid = free.copy(type = "new", subscriptionRequired = true)
        val grid = AddonsAdapterMain(mutableListOf(free, paid), CompactNumberFormatter())
        val holder = grid.onCreateViewHolder(parent, 0)
        // Every bind reuses the one holder, so each check also shows that a rebind resets what the
        // previous bind set.
        fun bind(pos: Int) = holder.binding.also { grid.onBindViewHolder(holder, pos) }

        assertEquals(View.GONE, bind(0).frameLayoutSubFragment.visibility)
        assertTrue(holder.binding.textViewAddonItemLikes.text.contains("1.5K"))
        assertEquals(View.VISIBLE, bind(1).frameLayoutSubFragment.visibility)
        assertEquals(View.GONE, holder.binding.cardViewAddonItemLikesHolder.visibility)
        assertEquals(View.VISIBLE, bind(0).cardViewAddonItemLikesHolder.visibility)
        // Three addons give four rows while unpaid, because the top apps row sits at position 1.
        // So position 1 has its own view type, and position 2, the paid addon, shares the addon
        // row type.
        val recommended = AddonsAdapterRecommended(mutableListOf(free, paid, free.copy(title = "C")), CompactNumberFormatter())
        assertNotEquals(recommended.getItemViewType(0), recommended.getItemViewType(1))
        assertEquals(recommended.getItemViewType(0), recommended.getItemViewType(2))
        // A reused row: the "new" addon hides the likes, the next one shows them again.
        assertEquals(4, recommended.itemCount)
        val row = recommended.onCreateViewHolder(parent, recommended.getItemViewType(0)) as AddonsViewHolder
        // Position 2 maps to the paid "new" addon, which hides the likes. Position 3 maps to "C",
        // which must show them again on the same holder.
        recommended.onBindViewHolder(row, 2)
        assertEquals(View.GONE, row.binding.cardViewAddonItemLikesHolder.visibility)
        recommended.onBindViewHolder(row, 3)
        assertEquals("C", row.binding.textViewAddonItemTitle.text.toString())
        assertEquals(View.VISIBLE, row.binding.cardViewAddonItemLikesHolder.visibility)

        // Once subscribed, the overlay is gone and the top apps row is dropped. That leaves three
        // rows, with the paid addon now at position 1 as an ordinary addon row.
        AppRunner.subscribe(true)
        assertEquals(View.GONE, bind(1).frameLayoutSubFragment.visibility)
        assertEquals(recommended.getItemViewType(0), recommended.getItemViewType(1))
        assertEquals(3, recommended.itemCount)
    }
}
