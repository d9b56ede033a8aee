package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Takes down the Android notification [notificationId] (e.g. once its message was read in the app). */
fun dismissNotification(context: Context, notificationId: Int) {
    NotificationManagerCompat.from(context).cancel(notificationId)
}
