/*
 * Drives the jobs pages of schedule 100 in the logged-in app under a paused Robolectric looper, so
 * every action is followed by app.waitFor on a condition instead of an immediate check. The open
 * helper reaches a page through the schedule list or setPage and returns it once it is resumed,
 * and scheduledPhases reads back which job items are linked to the schedule. Changes are checked
 * on screen, in Realm and in Synchronizer's pending changes.
 */
package com.alritor.crewtracksandroid.ui.job

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.jobs.ui.CustomerViewModel
import app.materials.ui.JobSelectionDialog
import app.picker.DialogAction
import app.picker.JobPhaseMultiselectDialog
import app.schedule3.PhaseDetailViewModel
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.ModelMap
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import io.realm.Realm
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The crew lead's jobs page of schedule 100 (job 50 "Main St. Resurfacing", job items 60 and 61). */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class JobPagesTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    /**
     * A getter, so each use fetches the default Realm instance anew.
     */
    private val realm get() = Realm.getDefaultInstance()

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
    }

    @After
    fun stop() = app.stop()

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /**
     * Opens schedule 100's page when the schedule list is shown, and any other page through
     * setPage, as for the customer page below. A timeout is rethrown naming the fragment shown and
     * the one shown before.
     */
    private inline fun <reified T : Fragment> open(title: Int, args: Bundle): T {
        val before = current()
        if (before is ScheduleListFragment) before.openSchedule(100, title, args) else activity.setPage(title, args)
        try { app.waitFor("page") { (current() as? T)?.isResumed == true } } catch (e: AssertionError) { throw AssertionError("${e.message}; on ${current()}, was $before") }
        return current() as T
    }

    /**
     * Sorted so the comparison with listOf(61) ignores Realm's order; empty once the job is
     * removed.
     */
    private fun scheduledPhases() = realm.where<PhasesSchedule>().equalTo("schedule_id", 100).findAll().map { it.phase_id }.sorted()

    @Test
    fun removeAJobThenAddAJobItemBack() {
        // the office lets this schedule's crew lead choose the jobs (dynamic jobs)
        realm.executeTransaction { it.where<Schedule>().equalTo("id", 100).findFirst()!!.app_dynamic_jobs = true }
        // the server's model map names the Job model (id 4, as in the server's example data)
        realm.executeTransaction { it.insertOrUpdate(ModelMap("Job").apply { id = 4 }) }
        val page = open<JobsListFragment>(R.string.title_jobs, Bundle())
        app.waitFor("jobs") { page.model.jobItems.value?.size == 1 }

        // SELECT ALL turns picking on, then picks every job; the footer counts them
        val screen = Screen(activity)
        // Case-insensitive, so labels drawn in capitals still match.
        fun shows(text: String) = app.waitFor(text) { screen.texts().any { it.equals(text, ignoreCase = true) } }
        screen.tap("Select All")
        shows("Deselect All")
        screen.tap("Select All")
        shows("1 job")
        // the job's own box unpicks and picks it alone
        screen.tap("Select Job J-100")
        shows("No jobs selected")
        screen.tap("Select Job J-100")
        shows("1 job")
        // Remove asks first in an AlertDialog, whose positive button must read Remove.
        screen.tap("Remove")
        val confirm = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Remove", confirm.text.toString())
        confirm.performClick()
        // Removing the job unlinks both of its job items, leaving no PhasesSchedule row on the
        // schedule.
        app.waitFor("removed") { scheduledPhases().isEmpty() }
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "PhasesSchedule" && it.change_type == 'd' })

        // the list's add-job button (its closing item, shown while the lead may choose jobs)
        app.waitFor("add button") { screen.texts().any { it.equals("Submit", ignoreCase = true) } }
        screen.tap("Submit")
        // The picker is looked up in the activity view model's dialogs list, not in the view tree,
        // and the last entry is taken as the one just opened.
        app.waitFor("picker") { activity.viewModel().dialogs.value.orEmpty().any { it is JobPhaseMultiselectDialog } }
        val picker = activity.viewModel().dialogs.value!!.last() as JobPhaseMultiselectDialog
        // A timeout reports the picker's visible state and tab.
        try { app.waitFor("job list") { picker.stateHolder.results(picker.stateHolder.tab.value.tab).value.isNotEmpty() } } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown ${picker.visibleState.currentState}, tab ${picker.stateHolder.tab.value}")
        }
        val holder = picker.stateHolder
        // Each pass picks job item 61 if the current tab lists it, else the first row, but only
        // while nothing is selected. A pick that leaves selectedIds empty lets the next pass pick
        // from the rows then shown, up to three passes.
        repeat(3) {
            val rows = holder.results(holder.tab.value.tab).value
            if (holder.selectedIds.isEmpty()) picker.selectModel((rows.firstOrNull { it.model is Phase && it.model.id == 61 } ?: rows.first()).model)
        }
        // Runs the picker's action 2 directly; afterwards only job item 61 is linked to the
        // schedule again.
        DialogAction(picker, 2)()
        assertEquals(listOf(61), scheduledPhases())
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "PhasesSchedule" && it.is_insert })
    }

    @Test
    fun jobDetailsLeadToItsJobItemAndCustomer() {
        val jobs = open<JobsListFragment>(R.string.title_jobs, Bundle())
        app.waitFor("jobs") { jobs.model.jobItems.value?.size == 1 }
        // Job 50's page must load the job, its customer and its job items.
        jobs.navigateToJobDetails(50)
        app.waitFor("job page") { (current() as? JobDetailsFragment)?.isResumed == true }
        val details = current() as JobDetailsFragment
        app.waitFor("job") { details.model.jobDetails.value != null }
        assertEquals("Main St. Resurfacing", details.model.jobDetails.value!!.job.name)
        assertEquals("Acme Property", details.model.customer.value?.name)
        assertEquals(2, details.model.phaseItems.value?.size)
        // the job's shortcuts name their pages
        assertTrue("Documents" in details.model.actionItems.value!!.map { activity.getString(it.navStringRes) })

        details.navigateToJobItemDetails(61)
        app.waitFor("job item page") { current() is JobItemDetailsFragment }
        val item = (current() as JobItemDetailsFragment).model as PhaseDetailViewModel
        app.waitFor("budgets") { item.budgetSummary.value != null }
        // Compared with a tolerance of 0.001 since the budget is a Double.
        assertEquals(120.0, item.budgetSummary.value!!.labor!!.budget, 0.001)

        // The job item page is current now, not the schedule list, so open goes through setPage
        // with customer_id 30.
        val customer = open<CustomerDetailsFragment>(R.string.client_show_title, Bundle().apply { putInt("customer_id", 30) })
        val model = customer.model as CustomerViewModel
        app.waitFor("customer") { model.customerLiveData.value != null }
        assertEquals("200 Main St.", model.customerLiveData.value!!.address)
    }

    // The job picker (a form's job field) of a schedule whose crew lead may choose jobs offers its add action.
    @Test
    fun jobPickerOffersAddWhenTheLeadMayChooseJobs() {
        realm.executeTransaction { it.where<Schedule>().equalTo("id", 100).findFirst()!!.app_dynamic_jobs = true }
        open<JobsListFragment>(R.string.title_jobs, Bundle())
        // Built with no-op callbacks and never put on screen.
        val picker = JobSelectionDialog(activity, {}, {})
        picker.onShown() // its load, as showing it starts it
        // Expected once the load has run, with app_dynamic_jobs set on schedule 100 above.
        app.waitFor("add action") { picker.addEnabled.value }
    }
}
