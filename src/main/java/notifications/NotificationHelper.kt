/*
 * Sets up the app's notification channel and a repeating daily alarm that sends a broadcast to
 * NotificationReceiver. The two functions are independent calls. On API 26 and above, a
 * notification posted under channel id "404" needs that channel to exist first.
 */
package notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import dev.valnevia.haqueler.utils.push.NotificationReceiver

import meep.games.shirts.R

object NotificationHelper {

    fun createNotificationChannel(context: Context) {
        // Notification channels only exist from API 26, so older versions skip this step entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "404",
                context.getString(R.string.notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT)

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
            // Registering a channel id that already exists does not fail, so this can run on every
            // start.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun scheduleDailyAlarm(context: Context) {

        val intent = Intent(context.applicationContext, NotificationReceiver::class.java)

        // A broadcast PendingIntent (getBroadcast), since the alarm goes to a BroadcastReceiver.
        // FLAG_IMMUTABLE is used from API 23. The same request code and intent mean repeated calls
        // get a matching PendingIntent, so the alarm is replaced rather than added.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE)
        } else {
            // Below API 23 there is no immutability flag. FLAG_UPDATE_CURRENT keeps the existing
            // PendingIntent and replaces its extras.
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP wakes the device, and the inexact form lets the system batch the alarm, so
        // delivery time drifts. The first trigger is one day plus one minute from now (86,400,000
        // + 60,000 = 86,460,000 ms), then it repeats every INTERVAL_DAY.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY + 60 * 1000L,
            AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}
