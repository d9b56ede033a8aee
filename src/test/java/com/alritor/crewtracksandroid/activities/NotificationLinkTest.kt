package com.alritor.crewtracksandroid.activities

import app.dialog.MessageDialogFragment
import android.app.NotificationManager
import android.content.Context
import app.featureflags.AppState
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 59: tapping a push notification opens its page on the main screen, after the person confirms. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationLinkTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun tappingAScheduleNotificationOpensThatSchedule() {
        val main = Robolectric.buildActivity(AlritorActivity::class.java, shadowOf(app.logIn()).nextStartedActivity).setup()
        val push = RemoteMessage.Builder("crewtracks@fcm.googleapis.com").setData(
            mapOf("guid" to "push-2", "title" to "Schedule approved", "body" to "Your day was approved",
                "type" to "scheduleApproved", "schedule_id" to "100")
        ).build()
        Robolectric.buildService(CtFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        val manager = main.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()

        main.newIntent(shadowOf(shown.contentIntent).savedIntent)
        app.waitFor("the notification dialog") { main.get().supportFragmentManager.findFragmentByTag("notification navigation") != null }
        val dialog = main.get().supportFragmentManager.findFragmentByTag("notification navigation") as MessageDialogFragment
        dialog.primaryButton!!.onClick!!.invoke()
        app.waitFor("the schedule's first page") { main.get().pageId == R.string.title_clockin }
        assertEquals(100, AppState.selectedScheduleId)
    }
}
