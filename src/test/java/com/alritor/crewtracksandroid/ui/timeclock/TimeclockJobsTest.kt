package com.alritor.crewtracksandroid.ui.timeclock

import android.Manifest
import android.content.DialogInterface
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import app.dialog.MessageDialogFragment
import app.featureflags.AppState
import app.picker.BaseItemMultiselectDialog
import app.timeclock.ClockEventData
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The crew lead's timeclock page of today's schedule (crew: Carl Lead, Ellen Worker, Ed Operator). */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TimeclockJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    private lateinit var page: TimeclockFragment

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
        // The device's location is on and the app may use it (as after the permission prompt)
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val list = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment
        list.openSchedule(100, R.string.page_time_clock, null)
        app.waitFor("timeclock page") { activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is TimeclockFragment }
        page = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as TimeclockFragment
        app.waitFor("crew rows") { page.model.rows.value?.size == 3 }
    }

    @After
    fun stop() = app.stop()

    private fun index(userId: Int) = page.model.rows.value!!.indexOfFirst { it.user.id == userId }
    private fun tapRow(userId: Int) = page.employeeRowClicked(index(userId), AppState.selectedSchedule!!, null)
    private fun timelog(userId: Int): Timelog? =
        Realm.getDefaultInstance().where(Timelog::class.java).equalTo("schedule_id", 100).equalTo("user_id", userId).findFirst()

    private fun pressDialogButton(button: Int = DialogInterface.BUTTON_POSITIVE) {
        app.waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        app.waitFor("dialog closed") { true }
    }

    private fun confirmMessageDialog() {
        app.waitFor("message dialog") { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        dialog.primaryButton!!.onClick!!.invoke()
        dialog.dismiss()
    }

    private fun select(vararg userIds: Int) = userIds.forEach { page.model.toggleSelection(it) }

    // The board lists the crew, none started; a tap on a row, confirmed, clocks the employee in.
    @Test
    fun boardShowsTheCrewAndATapClocksAnEmployeeIn() {
        val rows = page.model.rows.value!!
        assertEquals(listOf("Carl Lead", "Ellen Worker", "Ed Operator").sorted(), rows.map { it.user.display_name }.sorted())
        assertEquals(listOf(null, null, null), rows.map { it.timelog })
        tapRow(11)
        pressDialogButton()
        app.waitFor("clocked in") { timelog(11)?.clock_in != null }
        assertNull(timelog(11)!!.clock_out)
        app.waitFor("row in progress") { page.model.rows.value!![index(11)].timelog?.status == Timelog.Status.IN_PROGRESS }
    }

    // Tapping a clocked-in employee asks to clock out now, then for the signature and whether she was injured;
    // the answer and the signature go on her timelog and, past the organization's 6 h threshold
    // without a lunch, the schedule's minimum lunch is recorded.
    @Test
    fun clockOutConfirmsTakesTheSignatureAndAddsTheMinimumLunch() {
        clockInEllen(hoursAgo = 7)
        tapRow(11)
        pressDialogButton()
        app.waitFor("signature dialog") { page.signatureDialog != null }
        Screen(activity).sign()
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE) // "Yes", she was injured
        app.waitFor("clocked out") { timelog(11)?.clock_out != null }
        assertEquals(30, timelog(11)!!.lunch)
        assertEquals(true, timelog(11)!!.injury)
        val signature = Realm.getDefaultInstance().where(FileRecord::class.java).equalTo("id", timelog(11)!!.signature_photo_id).findFirst()!!
        assertEquals(2, signature.type)
    }

    // A clock-out confirmed more than 5 minutes after it began is refused.
    @Test
    fun clockOutConfirmedAfterFiveMinutesIsRefused() {
        clockInEllen(hoursAgo = 1)
        tapRow(11)
        activity.prefs.edit().putLong("clockOutStart", System.currentTimeMillis() - 6 * 60_000).apply()
        pressDialogButton()
        assertNull(page.signatureDialog)
        assertNull(timelog(11)!!.clock_out)
    }

    private fun clockInEllen(hoursAgo: Int) {
        val ellen = page.model.rows.value!![index(11)].user
        page.model.clockIn(activity, ClockEventData(ellen, atTime = AppState.selectedSchedule!!.getNowOnScheduleDate() - hoursAgo * 3600), null)
        page.reloadData()
    }

    // The checked employees are clocked in together after one confirmation, then clocked out together.
    @Test
    fun massClockInThenMassClockOut() {
        select(11, 12)
        page.massClockOutFromSelection()
        pressDialogButton()
        app.waitFor("both clocked in") { timelog(11)?.clock_in != null && timelog(12)?.clock_in != null }
        assertNull(timelog(10))
        page.reloadData()
        page.massClockOutFromSelection()
        pressDialogButton()
        app.waitFor("both clocked out") { timelog(11)?.clock_out != null && timelog(12)?.clock_out != null }
    }

    // A mass lunch start sets the running lunch of the selected employees; the stop records its length.
    @Test
    fun massLunchStartAndStop() {
        select(11, 12)
        page.massClockOutFromSelection()
        pressDialogButton()
        app.waitFor("clocked in") { timelog(11)?.clock_in != null && timelog(12)?.clock_in != null }
        page.reloadData()
        page.massLunchOutFromSelection()
        confirmMessageDialog()
        app.waitFor("lunch started") { timelog(11)?.lunch_start != null && timelog(12)?.lunch_start != null }
        page.massLunchOutFromSelection()
        confirmMessageDialog()
        app.waitFor("lunch ended") { timelog(11)?.lunch_start == null && timelog(11)?.lunch != null }
    }

    // While the crew may change, the lead checks an employee and removes him from the day's crew (REMOVE,
    // confirmed), then puts him back with the list's closing add button (the employee picker).
    @Test
    fun removingAnEmployeeAndAddingHimBack() {
        Realm.getDefaultInstance().executeTransaction { it.where(Schedule::class.java).equalTo("id", 100).findFirst()!!.app_dynamic_crew = true }
        page.reloadData()
        val ed = page.model.rows.value!![index(12)].user
        tap("Select")
        select(12)
        tap("Remove")
        pressDialogButton()
        app.waitFor("removed") { crewRows(12) == 0L && page.model.rows.value!!.size == 2 }
        tap("Submit Timesheet")
        app.waitFor("employee picker") { activity.viewModel().dialogs.value.orEmpty().any { it is BaseItemMultiselectDialog } }
        activity.viewModel().dialogs.value!!.filterIsInstance<BaseItemMultiselectDialog>().last().selectModel(ed)
        tap("Select Employees")
        app.waitFor("added back") { crewRows(12) == 1L }
    }

    private fun tap(text: String) = app.waitFor(text) { runCatching { Screen(activity).tap(text) }.isSuccess }

    private fun crewRows(userId: Int) =
        Realm.getDefaultInstance().where(SchedulesUser::class.java).equalTo("schedule_id", 100).equalTo("user_id", userId).count()
}
