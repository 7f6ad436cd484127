package support

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dev.valnevia.haqueler.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start command's host: starts MainActivity, runs its main looper through the splash, then
 * does what a user would for each step of the system property `steps` (space-separated):
 * `click=<view id>`, `item=<n>` (taps row n of the screen's list), `rate=<stars>`, `back`,
 * `wait=<ms>`, `alarm` (the time of the next alarm has come: the system fires it). After the start and after each step it prints the screen shown and its texts, the
 * messages shown meanwhile and any page that the app opened.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    private lateinit var activity: MainActivity
    private var toast: String? = null
    private var snackbar: View? = null
    private val messages = mutableListOf<String>()

    @Test
    fun run() {
        println("app.server = " + AppRunner.serve())
        activity = AppRunner.start().get()
        AppRunner.nav(activity).addOnDestinationChangedListener { _, destination, _ ->
            println("-> screen: " + destination.label)
        }
        AppRunner.toHome(activity)
        watch(3000)
        show("start")
        for (step in System.getProperty("steps", "").split(' ').filter { it.isNotBlank() }) {
            val (verb, arg) = (step.split('=') + "").let { it[0] to it[1] }
            when (verb) {
                "click" -> find(arg)?.performClick() ?: println("no view $arg")
                "item" -> list()?.let { it.getChildAt(arg.toInt())?.performClick() }
                "rate" -> (find("ratingBarRateUs") as RatingBar?)?.rating = arg.toFloat()
                "alarm" -> shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()?.operation?.send()
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> watch(arg.toLong())
            }
            watch(2000)
            show(step)
        }
    }

    /** Runs the app for [ms], noting each message (Snackbar) that shows meanwhile. */
    private fun watch(ms: Long) = repeat((ms / 100).toInt()) {
        AppRunner.pump(100)
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        if (text != null && text !== snackbar) messages += text.text.toString()
        snackbar = text
    }

    private fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    private fun find(name: String): View? {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return dialogRoot()?.findViewById(id) ?: activity.findViewById(id)
    }

    private fun list(): RecyclerView? = (AppRunner.fragment(activity)?.view as? ViewGroup)?.let { firstList(it) }

    private fun firstList(group: ViewGroup): RecyclerView? {
        if (group is RecyclerView) return group
        for (i in 0 until group.childCount) (group.getChildAt(i) as? ViewGroup)?.let { firstList(it) }?.let { return it }
        return null
    }

    private fun show(step: String) {
        println("== after $step: screen ${AppRunner.nav(activity).currentDestination?.label}" +
            if (activity.isFinishing) " (the app has closed)" else "")
        texts(activity.window.decorView)
        dialogRoot()?.let { println("  [dialog]"); texts(it) }
        messages.forEach { println("  message: $it") }
        messages.clear()
        ShadowToast.getTextOfLatestToast()?.takeIf { it != toast }?.let { toast = it; println("  toast: $it") }
        shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            .forEach { println("  notification: " + it.extras.getString(Notification.EXTRA_TEXT)) }
        activity.getSystemService(NotificationManager::class.java).cancelAll()
        shadowOf(activity).nextStartedActivity?.let { println("  opened: ${it.action} ${it.data}") }
    }

    private fun texts(view: View) {
        if (!view.isShown) return
        when (view) {
            is TextView -> if (view.text.isNotBlank()) println("  " + view.text.toString().replace('\n', ' '))
            is ImageView -> shadowOf(view.drawable ?: return).createdFromResId.let {
                println("  [" + (if (it > 0) activity.resources.getResourceEntryName(it) else "picture") + "]")
            }
            is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
    }
}
