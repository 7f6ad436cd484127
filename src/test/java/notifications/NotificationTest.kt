/*
 * Checks the daily alarm that the app schedules at start. When fired, it broadcasts to
 * NotificationReceiver, which posts one notification whose text comes from the notifications array
 * and whose tap opens MainActivity. The second test checks that a boot broadcast alone reschedules
 * the alarm and posts nothing.
 */
package notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import dev.valnevia.haqueler.utils.push.NotificationReceiver
import dev.valnevia.haqueler.view.MainActivity
import meep.games.shirts.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@Suppress("DEPRECATION") // ScheduledAlarm.operation has no getter in its place.
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric shadows let the test read scheduled alarms and posted notifications.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun dailyAlarmPostsNotification() {
        // The app scheduled it at start: a daily broadcast to NotificationReceiver.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        // The alarm's PendingIntent must be a broadcast aimed at NotificationReceiver.
        val operation = shadowOf(alarm.operation)
        assertTrue(operation.isBroadcast)
        assertEquals(NotificationReceiver::class.java.name, operation.savedIntent.component?.className)

        alarms.fireAlarm(alarm)
        // The main looper is idled so the receiver runs before notifications are read.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.allNotifications.single()
        // "android.text" is the key of Notification.EXTRA_TEXT.
        val text = posted.extras.getCharSequence("android.text")?.toString()
        assertTrue(text in app.resources.getStringArray(R.array.notifications))
        val open = shadowOf(posted.contentIntent)
        assertTrue(open.isActivity)
        assertEquals(MainActivity::class.java.name, open.savedIntent.component?.className)
    }

    @Test
    fun bootReschedulesWithoutNotification() {
        // The alarm set at start is cancelled first, so any alarm seen after the boot broadcast
        // must come from boot handling.
        app.getSystemService(AlarmManager::class.java)!!.cancel(alarms.scheduledAlarms.single().operation!!)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, alarms.scheduledAlarms.size)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
