package com.alritor.crewtracksandroid.ui.login

import android.os.Looper
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.ApiRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.StubServer

/** Jobs 1, 2 and 6: the app starts on its login screen; a person enters the organization code, then logs in. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginJobsTest {
    private val server = StubServer()

    @Before
    fun start() {
        ApiRequest.SERVER_TARGET = server.start(0, "stubs/server/example-data.json")
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun appStartsOnTheLoginScreen() {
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
        waitFor("organization") { prefs.getInt("organization_id", 0) != 0 }
        assertEquals("DEMO", prefs.getString("organization_code", null))
        assertNotNull(prefs.getString("organization_name", null))
    }

    @Test
    fun leadLogsInDownloadsAndReachesTheMainScreen() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val prefs = activity.viewModel.prefs
        activity.viewModel.attemptOrgLogin("DEMO")
        waitFor("organization") { prefs.getInt("organization_id", 0) != 0 }
        activity.viewModel.attemptUserLogin("lead", "lead-pass", "robolectric")
        waitFor("main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AlritorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNotNull(prefs.getString("token", null))
    }
}
