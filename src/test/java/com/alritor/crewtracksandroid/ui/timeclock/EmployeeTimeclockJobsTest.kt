/*
 * Drives an employee's own timeclock through its ShiftDetailsViewModel under Robolectric: clock
 * in, open the editor, save a lunch start and clock out, then check the stored Timelog in Realm
 * and the sync queue. The openOwnTimeclock extension turns on the individual-entry flag and the
 * schedule's employee-clock setting, then opens schedule 100 from the list page. It returns the
 * page's model once its details are loaded, so it needs an app that is already started and showing
 * the main screen.
 */
package com.alritor.crewtracksandroid.ui.timeclock

import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import app.timeclock.ShiftDetailsViewModel
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** An employee (individual mode) clocks herself in, takes a lunch and clocks out on her own page. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EmployeeTimeclockJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() = app.stop()

    @Test
    fun employeePunchesHerOwnShift() {
        val model = app.openOwnTimeclock(app.openMainScreen("ellen", "ellen-pass"))

        model.clockIn()
        // Read right after clockIn with no wait, so the test expects the details to be updated
        // before clockIn returns.
        assertEquals(Timelog.Status.IN_PROGRESS, model.detailsLiveData.value!!.timelog!!.status)
        model.startEditing()
        assertNotNull(model.detailsLiveData.value!!.timelog!!.lunch_start)
        // Takes the details as they stand after startEditing; afterwards the lunch must not be in
        // progress.
        model.saveStartTime(model.detailsLiveData.value!!, 0)
        assertEquals(false, model.detailsLiveData.value!!.lunchInProgress)
        model.clockOut(model.detailsLiveData.value!!)

        // User 11 is the employee this test expects for ellen; findFirst()!! fails the test when
        // no timelog was stored for her.
        val timelog = Realm.getDefaultInstance().where(Timelog::class.java).equalTo("user_id", 11).findFirst()!!
        assertEquals(Timelog.Status.FINISHED, timelog.status)
        assertNotNull(timelog.lunch)
        // The punches are queued for the sync
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "Timelog" && it.attribute_name == "clock_out" })
    }
}

/** As an employee (individual mode), opens today's schedule on its first page: her own timeclock. */
fun LoggedInApp.openOwnTimeclock(activity: AlritorActivity): ShiftDetailsViewModel {
    // Set before the schedule opens, so the page chosen for it sees individual mode.
    LDClient.get().setFlag("individual-employee-data-entry", LDValue.of(true))
    // The company lets employees clock themselves (the schedule's copy of the setting, as the server sends it)
    Realm.getDefaultInstance().executeTransaction { it.where(Schedule::class.java).equalTo("id", 100).findFirst()!!.app_employee_clock = true }
    (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, null, null)
    // openSchedule is not assumed to swap the fragment before it returns, so the frame is polled
    // until the employee page fills it.
    waitFor("employee clock") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is EmployeeTimeclockFragment }
    val model = (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as EmployeeTimeclockFragment).model
    // Returning only after details exist lets callers read detailsLiveData.value!! at once.
    waitFor("details") { model.detailsLiveData.value != null }
    return model
}
