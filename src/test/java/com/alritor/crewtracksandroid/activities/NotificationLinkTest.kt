/*
 * Drives push notifications through a logged-in main screen. openNotification builds a
 * RemoteMessage from the data map and delivers it to a newly created CtFirebaseMessagingService.
 * It takes the content intent of the most recently posted notification and passes it to the
 * activity's onNewIntent. It then waits for the "notification navigation" dialog and presses its
 * primary button. The first two tests then wait for the page the data names and check
 * AppState.selectedScheduleId. The third needs no login: it recreates a plain FragmentActivity
 * from saved state and expects the restored message dialog to close.
 */
package com.alritor.crewtracksandroid.activities

import app.deeplink.NotificationMessage
import app.deeplink.UserMessageAction
import app.dialog.ActionDialogFragment
import app.dialog.MessageDialogFragment
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.featureflags.AppState
import app.text.FormattedText
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment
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
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** A push notification with [data] comes in; the person taps it on the open main screen, then its dialog's VIEW DETAILS. */
fun LoggedInApp.openNotification(main: AlritorActivity, data: Map<String, String>) {
    val push = RemoteMessage.Builder("crewtracks@fcm.googleapis.com").setData(data).build()
    // create() runs the service's onCreate; onMessageReceived is then called directly with the
    // message.
    Robolectric.buildService(CtFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
    val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // last() takes the newest posted notification; savedIntent is the intent its PendingIntent
    // wraps, which a tap would deliver.
    val tapped = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
    // Called through reflection because onNewIntent is protected in Activity.
    ReflectionHelpers.callInstanceMethod<Any>(main, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, tapped))
    // The dialog arrives through posted fragment work, so the test waits for it before pressing
    // its primary button.
    waitFor("the notification dialog") { main.supportFragmentManager.findFragmentByTag("notification navigation") != null }
    (main.supportFragmentManager.findFragmentByTag("notification navigation") as MessageDialogFragment).primaryButton!!.onClick!!.invoke()
}

/** Tapping a push notification opens its page on the main screen, after the person confirms. */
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
        val main = app.openMainScreen()
        // Push data values are all strings; "100" is compared as the integer 100 below.
        app.openNotification(main, mapOf("guid" to "push-2", "title" to "Schedule approved", "body" to "Your day was approved",
            "type" to "scheduleApproved", "schedule_id" to "100"))
        app.waitFor("the schedule's first page") { main.pageId == R.string.title_clockin }
        assertEquals(100, AppState.selectedScheduleId)
    }

    /** From the schedule list (no schedule open yet), a page's link switches to its schedule and opens the page with its args. */
    @Test
    fun aShiftsNotificationOpensThatShift() {
        val main = app.openMainScreen()
        Realm.getDefaultInstance().executeTransaction {
            // Stores timelog 501 on schedule 100 so the shift page opened by the link has a record
            // to show.
            Synchronizer.insertRecord(it, "Timelog", """{"id": 501, "user_id": 11, "schedule_id": 100, "clock_in": 1797314400, "clock_out": 1797343200}""")
        }
        app.openNotification(main, mapOf("guid" to "push-3", "title" to "Shift", "body" to "Check Ellen's shift",
            "page" to "shiftDetails", "schedule_id" to "100", "timelog_id" to "501"))
        app.waitFor("the shift's page") { main.supportFragmentManager.findFragmentById(R.id.frameLayout) is ShiftDetailsItemFragment }
        // The page is read only after this extra second, because switching schedules reloads the
        // page after it first appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the schedule switch reloads the page
        val page = main.supportFragmentManager.findFragmentById(R.id.frameLayout)
        // The fragment's arguments must carry the push's "501" as an Int under timelog_id.
        assertEquals(501, (page as ShiftDetailsItemFragment).requireArguments().getInt("timelog_id"))
        assertEquals(100, AppState.selectedScheduleId)
    }

    // A person's message open in its dialog, brought back with its screen (rotation, restored app): the screen comes back, the dialog closes.
    @Test
    fun aRestoredUserMessageDialogCloses() {
        val tag = "user message notification"
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val message = NotificationMessage(null, "msg-1", FormattedText("Message from Lead"), FormattedText("Bring gloves"))
        ActionDialogFragment(UserMessageAction(message, "2026-01-05", "7:00 AM UTC")).show(screen.get().supportFragmentManager, tag)
        app.waitFor("shown") { screen.get().supportFragmentManager.findFragmentByTag(tag) != null }
        // Pause, stop and save state, then destroy; the bundle holds the fragment manager's state,
        // including the shown dialog.
        val state = Bundle().also { screen.pause().stop().saveInstanceState(it).destroy() }
        // setup(state) recreates the activity and its fragments from the bundle; the wait passes
        // only once no fragment with the tag remains.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(state).get()
        app.waitFor("closed") { restored.supportFragmentManager.findFragmentByTag(tag) == null }
    }
}
