/*
 * Drives CtFirebaseMessagingService directly. A new token must reach the server's fcmTokens map. A
 * data message must produce exactly one notification, whose tap intent opens AlritorActivity with
 * the schedule id, and one Notification row in the notifications Realm.
 */
package com.alritor.crewtracksandroid.services

import android.app.NotificationManager
import android.content.Context
import app.featureflags.RealmConfigs
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.google.firebase.messaging.RemoteMessage
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The device's push token goes to the server; a push is kept and shown as a notification. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun aNewPushTokenIsRegisteredWithTheServer() {
        app.openMainScreen()
        // The service's callback is called directly after create(), as Firebase would call it on a
        // token change.
        Robolectric.buildService(CtFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-2")
        app.waitFor("the token on the server") { app.received("fcmTokens") { t: Map<Int, String> -> t.containsValue("fcm-token-2") } }
    }

    @Test
    fun aPushIsKeptAndShownAsANotificationThatOpensTheMainScreen() {
        val activity = app.openMainScreen()
        // A data-only message; the test expects the shown title and the schedule_id extra to come
        // from these keys.
        val push = RemoteMessage.Builder("crewtracks@fcm.googleapis.com").setData(
            mapOf("guid" to "push-1", "title" to "Schedule approved", "body" to "Your day was approved",
                "type" to "scheduleApproved", "schedule_id" to "100")
        ).build()
        Robolectric.buildService(CtFirebaseMessagingService::class.java).create().get().onMessageReceived(push)

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or more than one was posted. The notification is
        // checked at once, without waiting, while the stored row further down is waited for.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Schedule approved", shadowOf(shown).contentTitle)
        // savedIntent is the Intent that the PendingIntent would start on a tap.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AlritorActivity::class.java.name, opens.component?.className)
        assertEquals("100", opens.getStringExtra("schedule_id"))
        app.waitFor("the kept notification") {
            // use closes each poll's Realm instance; a count of exactly one also rules out a
            // duplicate row for the guid.
            Realm.getInstance(RealmConfigs.notificationsConfig).use { it.where(Notification::class.java).equalTo("guid", "push-1").count() == 1L }
        }
    }
}
