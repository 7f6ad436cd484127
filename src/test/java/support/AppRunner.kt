package support

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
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
}
