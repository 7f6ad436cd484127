package support

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import billing.SubscriptionManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dev.valnevia.haqueler.view.MainActivity
import meep.games.shirts.R
import network.RequestQueues
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.ConfigServer
import java.io.File
import java.time.Duration

/**
 * Runs the app as its host would: the config server stand-in over stubs/data, MainActivity, and
 * the main looper, whose clock moves in small steps while background requests run in real time.
 */
object AppRunner {

    /** The server the app's requests go to: the one `app.server` names, else one started here. */
    fun serve(): String = System.getProperty(RequestQueues.SERVER) ?: run {
        val server = ConfigServer.start(0, File("stubs/data"))
        "http://127.0.0.1:${server.address.port}".also { System.setProperty(RequestQueues.SERVER, it) }
    }

    fun pump(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(50L, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(2)
            left -= step
        }
    }

    fun pumpUntil(timeoutMs: Long = 15000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        return true
    }

    fun start(): ActivityController<MainActivity> {
        serve()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    fun nav(activity: MainActivity): NavController = navHost(activity).navController

    fun fragment(activity: MainActivity): Fragment? =
        navHost(activity).childFragmentManager.primaryNavigationFragment

    /** Lets the splash, its ad and the offer run until the home screen shows. */
    fun toHome(activity: MainActivity): Boolean =
        pumpUntil { nav(activity).currentDestination?.id == R.id.homeFragment }

    /** Whether [view] or a view in it shows [text]. */
    fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** Makes the user a subscriber (or not) the way the billing client reports it. */
    fun subscribe(on: Boolean) {
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        if (on) SubscriptionManager.onPurchasesUpdated(ok, mutableListOf(Purchase(
            """{"productId":"${SubscriptionManager.SKU}","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "")))
        else SubscriptionManager.onQueryPurchasesResponse(ok, mutableListOf())
    }
}
