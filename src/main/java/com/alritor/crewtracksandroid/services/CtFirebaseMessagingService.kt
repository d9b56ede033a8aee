package com.alritor.crewtracksandroid.services

import E1.t_2
import E1.v_2
import F1.b_2
import Ga.f_2
import Ma.G0_2
import Ma.T_2
import Ma.cancel
import Ma.g0_2
import Ma.launch
import app.analytics.ErrorReporter
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.clocking.FcmTokenUploadCoroutine
import app.clocking.PollingWaiter
import app.compat.DispatchAdapter
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.sync.background.SyncWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.featureflags.UserSession
import app.sync.Synchronizer
import java.util.Date

/**
 * Receives push messages and FCM tokens. Every message triggers a forced sync, and messages that
 * have a title and a body also show a notification.
 */
class CtFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        var token: String? = null
        var updateTokenJob: G0_2? = null
        var tokenUpdating = false

        // Fetches the current registration token; DispatchAdapter(3) stores it and sets tokenUpdating.
        fun refreshToken() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(DispatchAdapter(3))
        }

        suspend fun waitForReady(): String? = PollingWaiter().waitForReady()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Saved and synced before the title/body check, so messages without both still reach the
        // app.
        Notification.saveFromPushMessage(message)
        Synchronizer.syncForced.set(true)
        SyncWorker.schedule(this, false)
        val title = message.data["title"]
        val body = message.data["body"]

        ErrorReporter.log("CtFirebaseMessaging", "From: " + message.from)
        ErrorReporter.log("CtFirebaseMessaging", "Payload: " + message.data)
        ErrorReporter.log("CtFirebaseMessaging", "Title: $title")
        ErrorReporter.log("CtFirebaseMessaging", "Body: $body")


        if (title != null && body != null) {
            // One id serves as the notify id, the PendingIntent request code and the drawer
            // mapping. Each notification therefore gets its own PendingIntent instead of
            // FLAG_UPDATE_CURRENT overwriting another's extras.
            val notificationId = f_2.c.c()

            message.data["guid"]?.let {
                DrawerNotificationId.create(notificationId, it)
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannelId = getString(R.string.chat_notificationChannelId)


            // This creates a new Intent that will be triggered when the notification is clicked.
            val intent = Intent(this, AlritorActivity::class.java)
            for (value in message.data) {
                intent.putExtra(value.key, value.value)
            }
            // These puts come after the data copy, so they replace any data entries with the same
            // keys.
            intent.putExtra("notification_id", notificationId)
            intent.putExtra("title", title)
            intent.putExtra("body", body)
            intent.putExtra("message_received_timepoint", Date().time)

            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationBuilder = v_2(this, notificationChannelId)
            notificationBuilder.e = v_2.b(title)
            notificationBuilder.f(body)
            val style = t_2()
            style.C = v_2.b(body)
            notificationBuilder.e(style)
            notificationBuilder.f = v_2.b(body)
            notificationBuilder.x.icon = R.drawable.ic_timer
            notificationBuilder.t = b_2.a(this, R.color.alritorBlue)
            notificationBuilder.q = true
            notificationBuilder.r = true
            notificationBuilder.v = notificationChannelId
            notificationBuilder.g = pendingIntent

            notificationManager.notify(notificationId, notificationBuilder.a())
        }
    }

    // Keeps the new token and replaces any pending token upload
    override fun onNewToken(token: String) {
        // The token is kept even with no user signed in. The previous upload is cancelled either
        // way, but a new one is launched only with a username.
        CtFirebaseMessagingService.token = token
        updateTokenJob?.cancel("new token received")
        if (UserSession.username != null) {
            val job = T_2.b().launch(g0_2.c, block = FcmTokenUploadCoroutine(token))
            updateTokenJob = job
        }
    }
}
