package com.alritor.crewtracksandroid.ui.timeclock

import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.google.gson.JsonObject
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** Job 20: an employee (individual mode) clocks herself in, takes a lunch and clocks out on her own page. */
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

    @Suppress("UNCHECKED_CAST")
    @Test
    fun employeePunchesHerOwnShift() {
        val activity = app.openMainScreen("ellen", "ellen-pass")
        LDClient.get().setFlag("individual-employee-data-entry", LDValue.of(true))
        // The schedule opens on its first page: the employee's own timeclock
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, null, null)
        app.waitFor("employee clock") { page(activity) is EmployeeTimeclockFragment }
        val model = (page(activity) as EmployeeTimeclockFragment).model
        app.waitFor("details") { model.detailsLiveData.value != null }

        model.clockIn()
        assertEquals(Timelog.Status.IN_PROGRESS, model.detailsLiveData.value!!.timelog!!.status)
        model.startEditing()
        assertNotNull(model.detailsLiveData.value!!.timelog!!.lunch_start)
        model.saveStartTime(model.detailsLiveData.value!!, 0)
        assertEquals(false, model.detailsLiveData.value!!.lunchInProgress)
        model.clockOut(model.detailsLiveData.value!!)

        val timelog = Realm.getDefaultInstance().where(Timelog::class.java).equalTo("user_id", 11).findFirst()!!
        assertEquals(Timelog.Status.FINISHED, timelog.status)
        assertNotNull(timelog.lunch)
        // The punches reach the server through the sync
        val tables = app.received("tables") as Map<String, List<JsonObject>>
        app.waitFor("synced timelog") {
            runCatching { tables["Timelog"]!!.any { it["user_id"]?.asInt == 11 && it["clock_out"]?.isJsonNull == false } }.getOrDefault(false)
        }
    }

    private fun page(activity: AlritorActivity) = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)
}
