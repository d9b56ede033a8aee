package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The app's notification channels (API 26+): the main channel that push messages are posted on,
 * the support channel, and Firebase Messaging's fallback channel.
 */
object NotificationChannels {
    const val MAIN_CHANNEL_ID = "alritor_chat"
    const val FALLBACK_CHANNEL_ID = "fcm_fallback_notification_channel"

    fun mainChannel(name: String, description: String): NotificationChannel =
        NotificationChannel(MAIN_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH).also {
            it.description = description
        }

    fun supportChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    fun findFallbackChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(FALLBACK_CHANNEL_ID)

    fun newFallbackChannel(label: String): NotificationChannel =
        NotificationChannel(FALLBACK_CHANNEL_ID, label, NotificationManager.IMPORTANCE_DEFAULT)
}
