package app.notifications

import android.Manifest
import android.view.View
import app.featureflags.RealmConfigs
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.schedules.Screen
import com.google.gson.JsonArray
import io.realm.Realm
import io.realm.RealmDictionary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The bell opens the notification centre, which lists each notification once; marking one
 * read there reaches the server, and the mark stays when the sync brings the notification back.
 */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NotificationCenterTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() {
        stopBackgroundThreads()
        app.stop()
    }

    @Test
    fun theCentreListsEachNotificationOnceAndKeepsItsReadMark() {
        val activity = app.openMainScreen()
        // the person allowed notifications at the prompt, as most do
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runStartedServices()
        // The sync brings the notification history; it syncs now, as on a push, not at its next 15-second contact.
        Synchronizer.syncForced.set(true)
        val unread = 10 // the example data's notifications, none read
        app.waitFor("the bell's unread count") { activity.viewModel().badgeCountState.value == unread }
        activity.requireViewById<View>(R.id.menu_button_box).performClick() // the bell
        val shown = { Screen(activity).texts().count { it.startsWith("Shift Check") } }
        app.waitFor("the notification in the centre") { shown() > 0 }
        val guid = "aaaaaaaa-0000-0000-0000-000000000010" // the newest, at the top of the list
        val notification = activity.viewModel().notificationListState.notifications.first { it.guid == guid }
        notification.toggleReadState() // its menu's "Mark as read"
        app.waitFor("read on the server") {
            app.received("notifications") { n: JsonArray -> n.map { it.asJsonObject }.single { it["guid"].asString == guid }["read_state_timestamp"].isJsonNull.not() }
        }
        // The server's changed notification comes back with the next sync and takes the stored one's place
        Synchronizer.syncForced.set(true)
        val list = { activity.viewModel().notificationListState.notifications }
        app.waitFor("the changed notification in the list") { list().any { it.modified > notification.modified } }
        assertEquals(unread, list().size)
        assertEquals(1, shown())
        assertTrue(list().single { it.guid == guid }.read)
        assertEquals(unread - 1, activity.viewModel().badgeCountState.value)
    }

    // A notification from this day a year ago shows its date, not a count of hours.
    @Test
    fun aNotificationFromAYearAgoShowsItsDate() {
        val activity = app.openMainScreen()
        val created = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        Notification(message_payload = RealmDictionary<String>().apply { put("title", "Last year") }, created = created.time).save()
        activity.requireViewById<View>(R.id.menu_button_box).performClick() // the bell
        val date = SimpleDateFormat("MMM d", Locale.getDefault()).format(created)
        try {
            app.waitFor("the notification's date") { Screen(activity).texts().any { it.startsWith("Last year") && it.contains(date) } }
        } finally { // the stored notifications outlive the test
            Realm.getInstance(RealmConfigs.notificationsConfig).executeTransaction { it.where(Notification::class.java).equalTo("guid", "").findAll().deleteAllFromRealm() }
        }
    }
}
