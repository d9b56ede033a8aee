/*
 * Robolectric tests of the time assignment page for schedule 100, run on a paused looper. `start`
 * writes an 8 h timelog for users 10 and 11 and status changes that open job 50 and items 60 and
 * 61 to time entry. It then opens the page and waits for three rows, and moves the clock past the
 * tap debounce. Tests call fragment and model methods directly, answer dialogs found by
 * `dialog()`, and read allocated seconds from `PhasesUser` rows in Realm. User 12 has no timelog,
 * so they are the row that cannot be allocated.
 */
package com.alritor.crewtracksandroid.ui.timeAssignment

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.dialog.MessageDialogFragment
import app.featureflags.AppState
import app.schedule2.AllocationDialogFragment
import app.schedule2.DialogCallbacks
import app.schedule2.MassAllocationJobItemData
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.models.PhasesUser
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import io.realm.Realm
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The crew lead opens schedule 100's time assignment page, where Carl (10) and Ellen (11) clocked 8 h. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TimeAssignmentJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    private lateinit var page: TimeAssignmentFragment
    /**
     * A getter, so each use calls `Realm.getDefaultInstance()` anew.
     */
    private val realm get() = Realm.getDefaultInstance()

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
        // Epoch seconds minus 9 h. The 8 h log written below therefore starts 9 h ago and ends 1 h
        // ago, for example now=36000 gives 3600 to 32400.
        val clockIn = (System.currentTimeMillis() / 1000).toInt() - 9 * 3600
        realm.executeTransaction { r -> listOf(10, 11).forEach { Timelog(it, clockIn, clockIn + 8 * 3600, 0, null, false, 100).insert(r) } }
        // job 50 and its items carry statuses in which time may be entered
        realm.executeTransaction { r -> JobStatusChange(41, 50).insert(r); listOf(60, 61).forEach { JobItemStatusChange(42, it).insert(r) } }
        // Opens the page with an empty argument bundle through `open`.
        page = open(R.string.title_timeassignment, Bundle()) as TimeAssignmentFragment
        // Three rows: users 10 and 11 with clocked time, and user 12 without.
        app.waitFor("rows") { page.model.rows.value?.size == 3 }
        // a person's first tap comes well after the page opens (taps within 500 ms are dropped)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }

    @After
    fun stop() = app.stop()

    /**
     * The fragment in the main frame, or null when there is none.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /**
     * From the schedule list, opens schedule 100 on the page titled `title`; from any other page,
     * switches pages through `setPage`. It then waits for a different fragment that is resumed.
     */
    private fun open(title: Int, args: Bundle): Fragment? {
        val before = current()
        if (before is ScheduleListFragment) before.openSchedule(100, title, args) else activity.setPage(title, args)
        app.waitFor("page") { current() !== before && current()?.isResumed == true }
        return current()
    }

    /** The dialog on screen: a dialog fragment, or one of the activity's compose dialogs. */
    private inline fun <reified T> dialog(): T {
        // Dialog fragments and the activity's compose dialogs are merged and searched again on
        // every call.
        val shown = { activity.supportFragmentManager.fragments + activity.viewModel().dialogs.value.orEmpty() }
        // A timeout is thrown again with the class names of the dialogs on screen added to its
        // message.
        try { app.waitFor("dialog") { shown().any { it is T } } } catch (e: AssertionError) { throw AssertionError("${e.message}; shown: ${shown().map { it.javaClass.simpleName }}") }
        // Takes the last match, the dialog added most recently.
        return shown().last { it is T } as T
    }

    /**
     * Seconds that `userId` has on job item 60 of schedule 100, or null when no `PhasesUser` row
     * exists.
     */
    private fun seconds(userId: Int) = realm.where<PhasesUser>().equalTo("schedule_id", 100).equalTo("user_id", userId)
        .equalTo("phase_id", 60).findFirst()?.seconds

    /**
     * Finds a row by user id through `multiselectId`; throws if there is none.
     */
    private fun row(userId: Int) = page.model.rows.value!!.first { it.multiselectId == userId }

    @Test
    fun assignHoursToAJobItem() {
        page.onAllocationClicked(row(11), page.model.phaseItems.value!!.first { it.jobItemId == 60 })
        val dialog = dialog<DialogCallbacks>()
        // Waits until the dialog's visibility state reports shown before it takes input.
        app.waitFor("dialog shown") { dialog.visibleState.currentState }
        // 3 h is 10800 seconds, and the same value is expected in user 11's `PhasesUser` row after
        // saving.
        dialog.onSecondsChanged(3 * 3600)
        dialog.save()
        assertEquals(3 * 3600, seconds(11))
        // Saving also queues a `PhasesUser` insert for sync.
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "PhasesUser" && it.is_insert })
    }

    @Test
    fun employeeWithoutClockedTimeGetsNoDialog() {
        // User 12 has no clocked time, so the allocation click must stop at a toast.
        page.onAllocationClicked(row(12), page.model.phaseItems.value!!.first())
        app.waitFor("toast") { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.employee_no_time_remaining_message), ShadowToast.getTextOfLatestToast())
        // No allocation dialog may have been added either.
        assertTrue(activity.viewModel().dialogs.value.orEmpty().none { it is DialogCallbacks })
    }

    @Test
    fun autoAllocateGivesEveryClockedEmployeeTheirTimeOnTheFirstJobItem() {
        page.autoAllocate()
        // Answers the confirmation; the allocation runs only after its primary button.
        dialog<MessageDialogFragment>().primaryButton!!.onClick!!()
        assertEquals(8 * 3600, seconds(10))
        assertEquals(8 * 3600, seconds(11))
        // User 12 had no time to give, so no row exists for them.
        assertNull(seconds(12))
    }

    @Test
    fun autoAllocatePutsTheTimeOnTheOnlyEditableJobItem() {
        // item 60 has never had a status, so time can't be entered on it; item 61 is the one editable item
        realm.executeTransaction { it.where<JobItemStatusChange>().equalTo("job_item_id", 60).findAll().deleteAllFromRealm() }
        // Reloaded after the Realm edit so the page sees that item 60 lost its status.
        page.model.reload()
        // Auto-allocate is used only once the model flags a row.
        app.waitFor("auto-allocate offered") { page.model.hasFlaggedRow.value == true }
        page.autoAllocate()
        dialog<MessageDialogFragment>().primaryButton!!.onClick!!()
        fun on61(userId: Int) = realm.where<PhasesUser>().equalTo("schedule_id", 100).equalTo("user_id", userId)
            .equalTo("phase_id", 61).findFirst()?.seconds
        assertEquals(8 * 3600, on61(10))
        assertEquals(8 * 3600, on61(11))
        // Nothing may land on item 60, since it now has no status.
        assertNull(seconds(10))
    }

    // The mass page for employees 10 and 11, with its job items loaded.
    private fun openMassPage(): MassTimeAssignmentFragment {
        // Selects employees 10 and 11; the mass page works on the selected rows.
        page.model.selectRows(listOf(row(10), row(11)))
        page.massAllocate()
        app.waitFor("mass page") { current() is MassTimeAssignmentFragment }
        val mass = current() as MassTimeAssignmentFragment
        // Waits for the job items, since the tests pick one from them by `itemId`.
        app.waitFor("mass data") { mass.model.result.value?.jobItems?.isNotEmpty() == true }
        return mass
    }

    @Test
    fun massAssignmentGivesTheSelectedEmployeesTheSameHours() {
        val mass = openMassPage()
        val item = mass.model.result.value!!.jobItems.first { it.itemId == 60 }
        // The selection handler is private, so reflection calls it as a row tap would.
        MassTimeAssignmentFragment::class.java.getDeclaredMethod("onJobItemSelected", MassAllocationJobItemData::class.java)
            .apply { isAccessible = true }.invoke(mass, item)
        // 2 h is 7200 seconds, given to each selected employee.
        dialog<AllocationDialogFragment>().assignSeconds(2 * 3600)
        assertEquals(2 * 3600, seconds(10))
        assertEquals(2 * 3600, seconds(11))
    }

    @Test
    fun autoAllocatedTimeShowsOnTheMassPagesJobItemRow() {
        val mass = openMassPage()
        mass.model.autoAllocate(mass.model.result.value!!.jobItems.first { it.itemId == 60 })
        // The mass page's row for item 60 must show the same seconds that were stored for user 10.
        assertEquals(seconds(10), mass.model.result.value!!.jobItems.first { it.itemId == 60 }.secondsAllocated)
    }

    @Test
    fun removingEmployeesKeepsTheCrewLead() {
        page.model.selectRows(listOf(row(10), row(11)))
        page.removeEmployees()
        val confirm = dialog<MessageDialogFragment>()
        // The removal runs only after the confirmation's primary button.
        confirm.primaryButton!!.onClick!!()
        val left = realm.where<SchedulesUser>().equalTo("schedule_id", 100).findAll().map { it.user_id }
        // Of 10 and 11, only 11 is removed: the crew lead stays, and user 12 was never selected.
        assertEquals(listOf(10, 12), left.sorted())
        // The removed employee's timelogs are deleted with them.
        assertEquals(0L, realm.where<Timelog>().equalTo("user_id", 11).count())
        // The removal is queued for sync as a `SchedulesUser` change that is not an insert.
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "SchedulesUser" && !it.is_insert })
        assertEquals(2, page.model.rows.value!!.size)
        // The selected schedule does not change.
        assertEquals(100, AppState.selectedSchedule?.id)
    }
}
