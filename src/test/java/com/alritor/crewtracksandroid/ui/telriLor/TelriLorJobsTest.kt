/*
 * Robolectric test that opens the crew directory from the drawer, then checks its rows and the
 * dial intent sent by tapping a phone number. Robolectric's package manager is told that a dialer
 * handles the `ACTION_DIAL` intent before the tap. The test then compares the started intent with
 * the expected one.
 */
package com.alritor.crewtracksandroid.ui.telriLor

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.telrilor.TelriLorViewModel
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The crew lead opens the crew directory from the drawer and dials a colleague. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TelriLorJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun crewDirectoryListsTheOrganizationAndDialsAPhone() {
        val activity = app.openMainScreen() // the entry shows for crew leads (user type above 1)
        Screen(activity).views().first { it.contentDescription == "Open navigation drawer" }.performClick()
        Screen(activity).tap("CREW DIRECTORY")
        // Waits for the frame to hold a `TelriLorFragment`, so the cast below does not fail.
        app.waitFor("crew directory page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is TelriLorFragment }
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as TelriLorFragment
        // `crewLiveData` must already have a value when the page appears; `!!` throws otherwise.
        val rows = (page.model as TelriLorViewModel).crewLiveData.value!!
        // The rows are expected in this exact order, not as a set.
        assertEquals(listOf("Carl Lead", "Ed Operator", "Ellen Worker"), rows.map { it.name })
        assertEquals("555-0110", rows[0].phone)

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0110"))
        val dialer = ActivityInfo().apply { packageName = "dialer"; name = "dialer.Dial"; applicationInfo = ApplicationInfo().also { it.packageName = "dialer" } }
        // Registers a made-up dialer activity for exactly this intent, so the dial intent resolves
        // under Robolectric.
        shadowOf(activity.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = dialer })
        // Waits for the number to be drawn in a compose root, because `tap` only finds shown text.
        app.waitFor("the rows") { Screen(activity).shows("555-0110") }
        Screen(activity).tap("555-0110")
        // Compared through `toUri(0)` because `Intent` has no value-based `equals`.
        // `nextStartedActivity` takes the intent off the queue.
        assertEquals(dial.toUri(0), shadowOf(activity).nextStartedActivity.toUri(0))
    }
}
