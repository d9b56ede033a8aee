/*
 * Exercises LoginActivity under Robolectric: a fresh start with no session, the organization code
 * step, a refused password and a full login. The organization step is checked through the view
 * model's preferences, which gain organization_id, code and name. A finished login leaves a token
 * and starts AlritorActivity.
 */
package com.alritor.crewtracksandroid.ui.login

import android.provider.Settings
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.ui.schedules.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The app starts on its login screen; a person enters the organization code, then logs in (a wrong password is refused in words). */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun appStartsOnTheLoginScreen() {
        // setup() takes the activity through create, start and resume, as on a real launch.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // No saved session: the organization step shows, nothing else is started
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(null, activity.viewModel.prefs.getString("token", null))
    }

    @Test
    fun organizationCodeIsCheckedAndStored() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val prefs = activity.viewModel.prefs
        activity.viewModel.attemptOrgLogin("DEMO")
        // organization_id reads 0 until the code is accepted, so any other value marks the step
        // done.
        app.waitFor("organization") { prefs.getInt("organization_id", 0) != 0 }
        assertEquals("DEMO", prefs.getString("organization_code", null))
        assertNotNull(prefs.getString("organization_name", null))
    }

    @Test
    fun aWrongPasswordIsToldInWords() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.viewModel.attemptOrgLogin("DEMO")
        app.waitFor("organization") { activity.viewModel.prefs.getInt("organization_id", 0) != 0 }
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "robolectric") // as a device has
        // The user login is tried only after the organization step has stored an id.
        activity.attemptUserLogin("lead", "not-the-password")
        // Passes only when the refusal is shown as this exact sentence on screen.
        app.waitFor("the refusal") { Screen(activity).texts().contains("The organization code, username or password is incorrect.") }
    }

    @Test
    fun leadLogsInDownloadsAndReachesTheMainScreen() {
        // logIn returns the login activity; success is read from the activity it started next and
        // from the stored token.
        val login = app.logIn()
        assertEquals(AlritorActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertNotNull(login.viewModel.prefs.getString("token", null))
    }
}
