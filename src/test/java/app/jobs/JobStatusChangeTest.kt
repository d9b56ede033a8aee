/*
 * Exercises the job status sheet (JobStatusListener), which records job and job item statuses when
 * schedule 100 is opened by user 10. Setup opens the schedule's jobs page, shows the sheet with a
 * callback that sets confirmed, and waits for the sheet's rows to load. Tests pick statuses
 * through onJobStatusSelected and onPhaseStatusSelected, then call onConfirm. They wait for the
 * callback before reading the saved JobStatusChange and JobItemStatusChange rows. A StatusChange
 * whose last argument is true goes through a LockingJobsDialog before anything is saved. The last
 * test checks LoadingDialog on its own, against the state restore of a plain activity.
 */
package app.jobs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.jobs.ui.JobStatusListener
import app.jobs.ui.LockingJobsDialog
import app.jobs.ui.StatusChange
import app.featureflags.AppState
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.JobStatusChange
import com.alritor.crewtracksandroid.ui.job.JobsListFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.R
import io.realm.Realm
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.LooperMode

/** The job status sheet shown before the crew lead starts schedule 100 (job 50, job items 60/61). */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class JobStatusChangeTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    private lateinit var sheet: JobStatusListener
    /**
     * Set by the sheet's confirm callback; tests wait on this flag rather than polling the
     * database.
     */
    private var confirmed = false
    private val realm get() = Realm.getDefaultInstance()

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, R.string.title_jobs, null)
        // Waits for the jobs page to be resumed, not merely attached, before the sheet is shown
        // over it.
        app.waitFor("jobs page") { (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as? JobsListFragment)?.isResumed == true }
        sheet = JobStatusListener(activity) { confirmed = true }
        sheet.show(activity)
        // If the rows never load, the timeout is rethrown with the selected schedule, the open
        // dialogs and the sheet's visibility state added to the message.
        try { app.waitFor("jobs") { sheet.statusState.loadState.value.isNotEmpty() } } catch (e: AssertionError) {
            throw AssertionError("${e.message}; schedule ${AppState.selectedSchedule?.id} dialogs ${activity.viewModel().dialogs.value} shown ${sheet.visibleState.currentState}")
        }
    }

    @After
    fun stop() = app.stop()

    /**
     * Job 50's status changes recorded by user 10; tests count them before and after confirming.
     */
    private fun jobChanges() = realm.where<JobStatusChange>().equalTo("job_id", 50).equalTo("user_id", 10).findAll()

    @Test
    fun confirmedStatusesAreSavedForTheScheduleAndUser() {
        // single() also asserts that the sheet lists exactly one job.
        val row = sheet.statusState.loadState.value.single()
        // The 41 here becomes the saved job_status_id and "In progress" becomes
        // status_name_snapshot, as the assertion below checks.
        sheet.onJobStatusSelected(row, StatusChange(0, 41, "In progress", false))
        sheet.onPhaseStatusSelected(row.jobItemsDetails.first { it.jobItem.id == 60 }, StatusChange(0, 42, "Open", false))
        sheet.onConfirm()
        app.waitFor("saved") { confirmed }
        val change = jobChanges().single()
        // Compared as one list so that a failure shows all four fields. Schedule 100 and user 10
        // come from the opened schedule and the signed-in user, not from the StatusChange.
        assertEquals(listOf(41, 100, 10, "In progress"), listOf(change.job_status_id, change.schedule_id, change.user_id, change.status_name_snapshot))
        assertEquals(42, realm.where<JobItemStatusChange>().equalTo("job_item_id", 60).findFirst()!!.job_item_status_id)
        // Confirming also queues an insert of the JobStatusChange for sync.
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "JobStatusChange" && it.is_insert })
    }

    // A job and its job item with no status yet: the lead is offered their first status (order 1) and it's saved.
    @Test
    fun theFirstStatusIsOfferedWhenThereIsNoneYet() {
        realm.executeTransaction {
            // Job 50 and item 60 are left with no status change at all.
            it.where<JobStatusChange>().equalTo("job_id", 50).findAll().deleteAllFromRealm()
            it.where<JobItemStatusChange>().equalTo("job_item_id", 60).findAll().deleteAllFromRealm()
        }
        // The open sheet loaded its rows before the deletion, so it is closed and a new sheet is
        // built to load the emptied state.
        sheet.onClose()
        val fresh = JobStatusListener(activity) { confirmed = true }.also { it.show(activity) }
        app.waitFor("jobs") { fresh.statusState.loadState.value.isNotEmpty() }
        val row = fresh.statusState.loadState.value.single()
        val item = row.jobItemsDetails.first { it.jobItem.id == 60 }
        assertEquals(listOf(true, false), row.jobStatusDetails.map { it.selectable }) // In progress (41), Completed (43)
        assertEquals(listOf(true, false), item.statusDetails.map { it.selectable }) // Open (42), Done (44)
        fresh.onJobStatusSelected(row, StatusChange(0, 41, "In progress", false))
        fresh.onPhaseStatusSelected(item, StatusChange(0, 42, "Open", false))
        fresh.onConfirm()
        app.waitFor("saved") { confirmed }
        assertEquals(41, jobChanges().single().job_status_id)
        assertEquals(42, realm.where<JobItemStatusChange>().equalTo("job_item_id", 60).findFirst()!!.job_item_status_id)
    }

    @Test
    fun aStatusThatLocksTheJobIsConfirmedFirst() {
        // The true last argument marks a status that locks the job.
        sheet.onJobStatusSelected(sheet.statusState.loadState.value.single(), StatusChange(0, 41, "In progress", true))
        sheet.onConfirm()
        // orEmpty covers a dialog list that has not been set yet.
        app.waitFor("lock warning") { activity.viewModel().dialogs.value.orEmpty().any { it is LockingJobsDialog } }
        // Nothing is saved while the lock warning is waiting.
        assertEquals(0, jobChanges().size)
        (activity.viewModel().dialogs.value!!.last() as LockingJobsDialog).refresh()
        // Only after the warning dialog's refresh() does the save complete and fire the callback.
        app.waitFor("saved") { confirmed }
        assertEquals(1, jobChanges().size)
    }

    // The "please wait" window of the saving, brought back with its screen (rotation, restored app): it closes.
    @Test
    fun aRestoredLoadingDialogCloses() {
        // A bare FragmentActivity tests LoadingDialog apart from the app's own screens.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        LoadingDialog().apply { inflateViews(screen.get()) }.showLoading(screen.get().supportFragmentManager)
        app.waitFor("shown") { screen.get().supportFragmentManager.findFragmentByTag("Loading") != null }
        // saveInstanceState captures the shown dialog fragment. A new activity built from that
        // bundle restores it, as after a rotation.
        val state = Bundle().also { screen.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(state).get()
        // The restored "Loading" fragment must remove itself without anything calling it.
        app.waitFor("closed") { restored.supportFragmentManager.findFragmentByTag("Loading") == null }
    }
}
