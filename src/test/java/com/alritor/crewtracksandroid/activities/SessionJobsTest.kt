package com.alritor.crewtracksandroid.activities

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.featureflags.UserSession
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Reopening the app logs in again with the stored credentials; a refused login ends the session. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SessionJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        // a device on which the person has allowed notifications (else each start asks for them, an activity of its own)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.start()
    }

    @After
    fun stop() = app.stop()

    /** Reopens the app on a device whose push token Firebase has delivered (the relogin sends it). */
    private fun reopen(): AlritorActivity {
        Robolectric.buildService(CtFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token")
        return Robolectric.buildActivity(AlritorActivity::class.java).setup().get()
    }

    @Test
    fun reopeningTheAppRenewsTheSession() {
        val prefs = app.openMainScreen().prefs
        val firstToken = prefs.getString("token", null)
        val reopened = reopen()
        app.waitFor("a new session") { prefs.getString("token", null) != firstToken }
        assertEquals(prefs.getString("token", null), UserSession.token)
        assertNull(shadowOf(reopened).peekNextStartedActivity())
    }

    // Each return to the front renews the session and restarts sync; the screen's refresh listener stays one.
    @Test
    fun goingToTheBackgroundAndBackKeepsOneRefreshListener() {
        app.openMainScreen()
        Robolectric.buildService(CtFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token")
        val screen = Robolectric.buildActivity(AlritorActivity::class.java).setup()
        app.waitFor("sync started") { screen.get().appIsOpen }
        val count = synchronized(Synchronizer.listeners) { Synchronizer.listeners.size }
        repeat(2) {
            screen.pause().stop().restart().start().resume()
            app.waitFor("sync restarted") { screen.get().appIsOpen }
        }
        assertEquals(count, synchronized(Synchronizer.listeners) { Synchronizer.listeners.size })
        screen.pause().stop().destroy()
    }

    @Test
    fun aRefusedReloginReturnsToTheLoginScreen() {
        val prefs = app.openMainScreen().prefs
        prefs.edit().putString("password", "changed-elsewhere").commit()
        val reopened = reopen()
        app.waitFor("the login screen") {
            shadowOf(reopened).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name
        }
        assertNull(prefs.getString("token", null))
    }
}
