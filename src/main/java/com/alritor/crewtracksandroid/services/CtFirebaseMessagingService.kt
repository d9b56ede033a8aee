/*
 * Receives push messages and registration-token changes from Firebase Cloud Messaging. Each
 * incoming message is stored, forces a sync and schedules one. When its data carries both a title
 * and a body, it is also posted as a notification that opens AlritorActivity on tap. The companion
 * keeps the latest token in static fields: refreshToken fetches it on demand and onNewToken
 * replaces it. A token upload starts only while a username is set, and a newer token cancels the
 * upload job started for the previous one.
 */
package com.alritor.crewtracksandroid.services

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.analytics.ErrorReporter
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.clocking.FcmTokenUploadCoroutine
import app.clocking.PollingWaiter
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId
import com.alritor.crewtracksandroid.models.unsynced.Notification
import app.sync2.SyncScheduler
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.featureflags.UserSession
import app.sync.Synchronizer
import java.util.Date

class CtFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Written both by the fetch listener and by onNewToken; whichever of them runs last wins.
         */
        var token: String? = null
        var updateTokenJob: Job? = null
        var tokenUpdating = false

        // Fetches the current registration token; tokenUpdating is set on success and failure.
        fun refreshToken() {
            // The listener runs asynchronously, so token still holds the old value when
            // refreshToken returns.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    ErrorReporter.log("CtFirebaseMessaging", "Got registration token")
                    token = task.result
                } else {
                    // A failed task without an exception is reported as an UnknownError, so the
                    // failure is still logged.
                    ErrorReporter.reportException("CtFirebaseMessaging", task.exception ?: UnknownError())
                }
                tokenUpdating = true
            }
        }

        suspend fun waitForReady(): String? = PollingWaiter().waitForReady()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Storing and syncing run for every message, including ones that post no notification.
        Notification.saveFromPushMessage(message)
        Synchronizer.syncForced.set(true)
        SyncScheduler.schedule(this, false)
        val title = message.data["title"]
        val body = message.data["body"]

        ErrorReporter.log("CtFirebaseMessaging", "From: " + message.from)
        ErrorReporter.log("CtFirebaseMessaging", "Payload: " + message.data)
        ErrorReporter.log("CtFirebaseMessaging", "Title: $title")
        ErrorReporter.log("CtFirebaseMessaging", "Body: $body")


        if (title != null && body != null) {
            // Used as both the notification id and the PendingIntent request code, so each
            // notification gets its own PendingIntent. FLAG_UPDATE_CURRENT only overwrites extras
            // when two ids match.
            val notificationId = Random.nextInt()

            // Without a guid in the data, no drawer id record is created for this notification.
            message.data["guid"]?.let {
                DrawerNotificationId.create(notificationId, it)
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannelId = getString(R.string.chat_notificationChannelId)


            // This creates a new Intent that will be triggered when the notification is clicked.
            val intent = Intent(this, AlritorActivity::class.java)
            // Every data pair is copied first, so the fixed extras below overwrite data keys of
            // the same name. For example, a data key "title" is replaced by the same title string,
            // and "notification_id" becomes an int.
            for (value in message.data) {
                intent.putExtra(value.key, value.value)
            }
            intent.putExtra("notification_id", notificationId)
            intent.putExtra("title", title)
            intent.putExtra("body", body)
            intent.putExtra("message_received_timepoint", Date().time)

            // FLAG_IMMUTABLE is required for PendingIntents in apps targeting API 31 and up.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setTicker(body)
            // The big text style shows the full body when expanded, while setContentText supplies
            // the collapsed one-line text.
            val style = NotificationCompat.BigTextStyle()
            style.bigText(body)
            notificationBuilder.setStyle(style)
            notificationBuilder.setContentText(body)
            notificationBuilder.setSmallIcon(R.drawable.ic_timer)
            notificationBuilder.setColor(ContextCompat.getColor(this, R.color.alritorBlue))
            notificationBuilder.setColorized(true)
            notificationBuilder.setChannelId(notificationChannelId)
            notificationBuilder.setContentIntent(pendingIntent)

            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    // Keeps the new token and replaces any pending token upload
    override fun onNewToken(token: String) {
        CtFirebaseMessagingService.token = token
        // Cancels even when no username is set, so a pending upload of the old token is dropped.
        updateTokenJob?.cancel("new token received")
        if (UserSession.username != null) {
            // MainScope with the IO dispatcher runs the upload off the main thread, in a job not
            // tied to this service's lifecycle.
            val job = MainScope().launch(Dispatchers.IO) { FcmTokenUploadCoroutine(token).run() }
            updateTokenJob = job
        }
    }
}
