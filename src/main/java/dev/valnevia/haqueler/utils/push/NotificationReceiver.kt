/*
 * Handles broadcasts in two ways. After device boot it reschedules the daily alarm. For any other
 * broadcast it posts a notification showing a random line from a string array, and tapping it
 * reopens MainActivity.
 */
package dev.valnevia.haqueler.utils.push

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dev.valnevia.haqueler.view.MainActivity
import meep.games.shirts.R
import notifications.NotificationHelper

class NotificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both arguments are nullable in this override; if either is null, nothing happens.
        if (context != null && intent != null) {
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                NotificationHelper.scheduleDailyAlarm(context)
            } else {
                val mainActivityIntent = Intent(Intent.ACTION_MAIN)
                mainActivityIntent.setClass(context, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a
                // new one, and NEW_TASK is needed because the start comes from a receiver rather
                // than an activity.
                mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }

                val builder = NotificationCompat.Builder(context, "404")

                val notifications = context.resources.getStringArray(R.array.notifications)

                builder.setContentText(notifications.random())
                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(R.mipmap.ic_launcher)
                builder.setContentTitle(context.getString(R.string.app_name))
                builder.setAutoCancel(true)

                val notificationManager = NotificationManagerCompat.from(context)
                // The fixed id 404 makes each new notification replace the previous one instead of
                // adding another.
                notificationManager.notify(404, builder.build())
            }
        }
    }
}
