package app.notifications

import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** Job 60: the bell opens the notification centre; marking a notification read there reaches the server. */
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
    fun aNotificationMarkedReadInTheCentreIsReadOnTheServer() {
        val activity = app.openMainScreen()
        runStartedServices()
        // The sync brings the notification history; it syncs now, as on a push, not at its next 15-second contact.
        Synchronizer.syncForced.set(true)
        app.waitFor("the bell's unseen count") { activity.viewModel().unseenCountState.value == 1 }
        activity.showBasicSetup()
        assertEquals(true, activity.viewModel().panelOpen.value)
        val list = { activity.viewModel().notificationListState.notifications }
        app.waitFor("the notification list") { list().isNotEmpty() }
        list().first { it.guid == "6b0e6a52-2f0c-4d53-9a7e-2d1c9f3b8a01" }.toggleReadState()
        app.waitFor("read on the server") {
            app.received("notifications") { n: JsonArray -> !n[0].asJsonObject["read_state_timestamp"].isJsonNull }
        }
    }
}
