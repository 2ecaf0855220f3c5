/*
 * Wraps NotificationManagerCompat for the permission and channel checks and for cancelling.
 */
package app.events

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.sdk.ads.core.common.util.Logger

// The app's notification checks: the global switch, a blocked channel, and clearing a shown notification
object NotificationHelper {
    /**
     * False when the user has turned off all of the app's notifications.
     */
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isChannelBlocked(context: Context, channelId: String): Boolean {
        // Channels exist only from Android 8.0 (API 26), so below that nothing counts as blocked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        // An unknown channel id also counts as not blocked.
        val channel = NotificationManagerCompat.from(context).getNotificationChannel(channelId) ?: return false
        // A channel has IMPORTANCE_NONE when the user has turned it off.
        return channel.importance == NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Writes to the debug log only.
     */
    fun logEvent(message: String) = Logger.logD(message)

    // A tapped notification is removed by its id
    fun cancelNotification(context: Context, notificationId: Int) =
        NotificationManagerCompat.from(context).cancel(notificationId)
}
