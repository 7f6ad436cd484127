/*
 * Robolectric tests that call SubscriptionManager's billing callbacks directly, in place of a
 * store connection, and then check the subscription offer and control screens, how many
 * interstitials are requested, and how subscription periods are worded. Before each test, an empty
 * purchase query puts the manager back to unpaid, because its state outlives a single test. home()
 * starts the app and waits until it reaches home. It then wraps App.adsController so that only
 * interstitials requested from that point on are counted. open() always supplies the SKU details
 * before tapping the subscription control, so the screen it opens has a price and periods to show.
 */
package billing

import ads.AdHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import format.PeriodFormatter
import dev.valnevia.haqueler.App
import dev.valnevia.haqueler.view.MainActivity
import meep.games.shirts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import support.AppRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * Builds a BillingResult with only its response code set, which is enough to feed the
     * manager's callbacks.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    /**
     * The shared success result for every callback that should be treated as OK.
     */
    private val ok = result(BillingResponseCode.OK)
    /**
     * Builds a Purchase from raw JSON with an empty signature. The state defaults to 0;
     * purchaseUpdates passes 4 for a purchase of the right SKU that must still leave the user
     * unsubscribed.
     */
    private fun purchase(sku: String, state: Int = 0) =
        Purchase("""{"productId":"$sku","purchaseToken":"t","purchaseState":$state}""", "")
    /**
     * Details for the app's own SKU. Its price, one-month period and three-day trial come back in
     * the assertions as "$4.99", "month" and "3 days".
     */
    private val details = SkuDetails(
        """{"productId":"${SubscriptionManager.SKU}","type":"subs","price":"$4.99",""" +
            """"subscriptionPeriod":"P1M","freeTrialPeriod":"P3D"}"""
    )
    /**
     * Counts showInterstitial calls made through the wrapper installed by home(). JUnit creates a
     * new test instance for each test, so the count starts at zero every time.
     */
    private var interstitials = 0

    /**
     * An OK response with an empty purchase list leaves isSubscribed false at the start of each
     * test, which offer asserts.
     */
    @Before
    fun unpaid() = SubscriptionManager.onQueryPurchasesResponse(ok, mutableListOf())

    /** Starts the app, lets it reach home, counts the interstitials asked for from then on. */
    private fun home(): MainActivity {
        val activity = AppRunner.start().get()
        activity.reach(R.id.homeFragment)
        val real = App.adsController
        // Kotlin delegation sends every AdHelper member to the real controller. Only
        // showInterstitial is overridden: it counts the call, then forwards it with the callback
        // so the flow goes on. It is installed after home is reached, so ads requested during the
        // splash are not counted.
        App.adsController = object : AdHelper by real {
            override fun showInterstitial(activity: Activity, callback: (Boolean) -> Unit) {
                interstitials++
                real.showInterstitial(activity, callback)
            }
        }
        return activity
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun MainActivity.at() = AppRunner.nav(this).currentDestination?.id
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun MainActivity.tap(id: Int) = findViewById<View>(id)!!.performClick()
    /** Pumps until the destination [id] shows its [view]. */
    private fun MainActivity.reach(id: Int, view: Int = R.id.imageViewSubscriptionControl) =
        assertTrue(AppRunner.pumpUntil { at() == id && findViewById<View>(view) != null })
    /**
     * Details are delivered before the tap so the disclaimer and control lines can be filled in
     * from them. The wait checks for the skip link, which both the offer and the control screen
     * have.
     */
    private fun MainActivity.open(id: Int) {
        SubscriptionManager.onSkuDetailsResponse(ok, mutableListOf(details))
        tap(R.id.imageViewSubscriptionControl)
        reach(id, R.id.textViewSkip)
    }

    @Test
    fun offer() {
        // No store: the offer after the splash has no details and goes home at once, unpaid.
        val activity = home()
        assertFalse(SubscriptionManager.isSubscribed)
        // While unpaid, the subscription control opens the offer rather than the control screen.
        activity.open(R.id.subFragment)
        assertEquals(activity.getString(R.string.sub_name, activity.getString(R.string.app_name)),
            activity.text(R.id.textViewSubName))
        assertEquals(activity.getString(R.string.new_content, activity.getString(R.string.content_type)),
            activity.text(R.id.textViewNewContent))
        // The disclaimer combines the trial in its long form ("3 days"), the price, and the period
        // in its short form ("month"), all taken from the details above.
        assertEquals(activity.getString(R.string.disclaimer, "3 days", "$4.99", "month"),
            activity.text(R.id.textViewDisclaimer))
        // Buying starts the flow; the store (none here) answers with an error: still unpaid.
        activity.tap(R.id.buttonPlayNew)
        // Gives the purchase flow 200 ms. With no store, the screen stays on the offer.
        AppRunner.pump(200)
        assertEquals(R.id.subFragment, activity.at())
        assertFalse(SubscriptionManager.isSubscribed)

        activity.onBackPressedDispatcher.onBackPressed()
        activity.reach(R.id.homeFragment)

        activity.open(R.id.subFragment)
        // Three taps on skip still lead to only one counted interstitial, so repeated taps during
        // the transition do not request extra ads.
        repeat(3) { activity.tap(R.id.textViewSkip) }
        activity.reach(R.id.homeFragment)
        assertEquals(1, interstitials)

        activity.open(R.id.subFragment)
        // A purchase of the SKU arrives while the offer is open; after that, the buy button leads
        // home.
        SubscriptionManager.onPurchasesUpdated(ok, mutableListOf(purchase(SubscriptionManager.SKU)))
        activity.tap(R.id.buttonPlayNew)
        activity.reach(R.id.homeFragment)
    }

    @Test
    fun control() {
        // Subscribed before the app starts, so the same control tap opens the control screen
        // instead of the offer.
        SubscriptionManager.onPurchasesUpdated(ok, mutableListOf(purchase(SubscriptionManager.SKU)))
        val activity = home()
        activity.open(R.id.subControlFragment)
        assertEquals(activity.getString(R.string.subscription_free, "3 days"),
            activity.text(R.id.textViewSubControlParameter1))
        assertEquals(activity.getString(R.string.subscription_paid, "$4.99"),
            activity.text(R.id.textViewSubControlParameter2))
        assertEquals(activity.getString(R.string.subscription_plan, "month"),
            activity.text(R.id.textViewSubControlParameter3))

        // The Play subscriptions page for this SKU and package, which the deactivate dialog's
        // continue link should open.
        val page = Uri.parse("https://play.google.com/store/account/subscriptions" +
            "?sku=${SubscriptionManager.SKU}&package=meep.games.shirts")
        // Runs once with and once without activity checking. With checkActivities(true),
        // Robolectric starts only intents that resolve to an activity. Nothing is registered for
        // this URL, so no activity start is recorded and the expected data is null.
        for (noApp in listOf(false, true)) {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(noApp)
            // Clears earlier starts so each round reads only its own intent.
            shadowOf(activity).clearNextStartedActivities()
            activity.tap(R.id.textViewDeactivateSubscription)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.findViewById<View>(R.id.textViewContinue)!!.performClick()
            // Continue closes the dialog in both rounds, whether or not the page could be opened.
            assertFalse(dialog.isShowing)
            val started: Intent? = shadowOf(activity).nextStartedActivity
            assertEquals(if (noApp) null else page, started?.data)
        }

        // Skip leaves the control screen with one interstitial, the same as skipping the offer.
        activity.tap(R.id.textViewSkip)
        activity.reach(R.id.homeFragment)
        assertEquals(1, interstitials)
    }

    @Test
    fun purchaseUpdates() {
        // None of the three updates may make the user subscribed: a different SKU, the right SKU
        // with state 4, and an error result carrying a null list, which must not throw.
        SubscriptionManager.onPurchasesUpdated(ok, mutableListOf(purchase("other")))
        SubscriptionManager.onPurchasesUpdated(ok, mutableListOf(purchase(SubscriptionManager.SKU, 4)))
        SubscriptionManager.onPurchasesUpdated(result(BillingResponseCode.ERROR), null)
        assertFalse(SubscriptionManager.isSubscribed)
        // Only an OK update containing the app's SKU with the default state turns the subscription
        // on.
        SubscriptionManager.onPurchasesUpdated(ok, mutableListOf(purchase(SubscriptionManager.SKU)))
        assertTrue(SubscriptionManager.isSubscribed)
    }

    @Test
    fun periodWords() {
        val context = RuntimeEnvironment.getApplication()
        // Long form: the number comes with a singular or plural unit, and an empty period comes
        // out as "0 days".
        val words = listOf("P3D", "P1W", "P6M", "P1Y", "").map { PeriodFormatter.format(it, context, false) }
        assertEquals(listOf("3 days", "1 week", "6 months", "1 year", "0 days"), words)
        // Short form: one month drops the number ("month"), but three months keeps it ("3
        // months").
        assertEquals(listOf("month", "3 months"), listOf("P1M", "P3M").map { PeriodFormatter.format(it, context, true) })
    }
}
