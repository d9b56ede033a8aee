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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Job 57: an employee opens the crew directory from the drawer and dials a colleague. */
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
        val activity = app.openMainScreen("ellen", "ellen-pass")
        activity.navigateTo(R.string.TelriLor, android.os.Bundle(), true)
        app.waitFor("crew directory page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is TelriLorFragment }
        val page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as TelriLorFragment
        val rows = (page.model as TelriLorViewModel).crewLiveData.value!!
        assertEquals(listOf("Carl Lead", "Ed Operator", "Ellen Worker"), rows.map { it.name })
        assertEquals("555-0110", rows[0].phone)

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0110"))
        val dialer = ActivityInfo().apply { packageName = "dialer"; name = "dialer.Dial"; applicationInfo = ApplicationInfo().also { it.packageName = "dialer" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(dial, ResolveInfo().apply { activityInfo = dialer })
        page.call(rows[0].phone)
        assertEquals(dial.toUri(0), shadowOf(activity).nextStartedActivity.toUri(0))
    }
}
