package app.navdrawer

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import app.dialog.SignaturePad
import app.featureflags.AppState
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Job 50 "In progress" (status 41, field-editable) and its item 60 "Open" (item status 42, field-editable), as the
 * server sends their status changes: with item statuses on, an item without one is not field-editable.
 */
fun jobInProgress() = Realm.getDefaultInstance().executeTransaction {
    Synchronizer.insertRecord(it, "JobStatusChange", """{"id": 1, "job_id": 50, "job_status_id": 41}""")
    Synchronizer.insertRecord(it, "JobItemStatusChange", """{"id": 1, "job_item_id": 60, "job_item_status_id": 42}""")
}

/** The crew lead signs off the selected schedule; its supervisor approves or rejects it (no page starts or completes a schedule, so that is not tested). */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleSignOffJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    private val realm get() = Realm.getDefaultInstance()
    private val schedule get() = realm.where(Schedule::class.java).equalTo("id", 100).findFirst()!!

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
    }

    @After
    fun stop() = app.stop()

    /** Schedule 100 as the server sends it without production entry (nothing left to validate). */
    private fun withoutProduction() = realm.executeTransaction {
        Synchronizer.updateRecord(it, "Schedule", 100, "feature_production", "false")
    }

    /** Works on schedule 100 from the schedule list, then presses the drawer's sign-off [button]. */
    private fun openAction(button: String): AlertDialog {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        selectAndPress(button)
        app.waitFor("dialog") { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before } }
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    /** Works on schedule 100, opens the drawer, taps its header (listing the schedule's pages), then the sign-off [button]: Submit for its lead, Edit Needed for its supervisor. */
    private fun selectAndPress(button: String) {
        (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ScheduleListFragment).openSchedule(100, null, null)
        app.waitFor("schedule selected") { AppState.selectedSchedule?.id == 100 }
        val screen = Screen(activity)
        screen.views().first { it.contentDescription == "Open navigation drawer" }.performClick()
        for (entry in listOf("Schedule", button)) { app.waitFor(entry) { screen.enabled(entry) }; screen.tap(entry) }
    }

    private fun sign() {
        app.waitFor("signature pad") { Screen(activity).views().any { it is SignaturePad } }
        Screen(activity).sign()
    }

    private fun queued(attribute: String, value: String) = Synchronizer.pendingChanges.any {
        it.model_name == "Schedule" && it.model_id == 100 && it.attribute_name == attribute && it.value == value
    }

    @Test
    fun missingProductionBlocksCompletion() {
        jobInProgress()
        selectAndPress("Submit")
        val missing = activity.getString(R.string.manual_production_jobcode_warning, "Demolition", "Main St. Resurfacing")
        app.waitFor("validation errors") { Screen(activity).texts().any { missing in it } }
        assertFalse(schedule.foreman_submitted)
    }

    @Test
    fun foremanSignsOffWithASignature() {
        withoutProduction()
        openAction("Submit").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sign()
        app.waitFor("submitted") { schedule.foreman_submitted }
        assertEquals(1L, realm.where(FileRecord::class.java).equalTo("schedule_id", 100).equalTo("type", 5).count())
        assertTrue(schedule.isScheduleLocked(10))
        assertTrue(queued("foreman_submitted", "true"))
    }

    /** The schedule as the server sends it when Ellen leads the crew and the signed-in lead supervises. */
    private fun superviseSchedule() = realm.executeTransaction {
        Synchronizer.updateRecord(it, "Schedule", 100, "assigned_foreman", "11")
        Synchronizer.updateRecord(it, "Schedule", 100, "assigned_supervisor", "10")
        Synchronizer.updateRecord(it, "Schedule", 100, "feature_production", "false")
    }

    @Test
    fun supervisorApprovesWithASignature() {
        superviseSchedule()
        openAction("Edit Needed").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        sign()
        app.waitFor("approved") { schedule.supervisor_approved }
        val signature = realm.where(FileRecord::class.java).equalTo("schedule_id", 100).equalTo("type", 5).findFirst()!!
        assertEquals(signature.id, schedule.supervisor_signature_id)
        assertTrue(schedule.foreman_submitted)
        assertTrue(queued("supervisor_approved", "true"))
    }

    @Test
    fun supervisorRejectsWithAReason() {
        superviseSchedule()
        val review = openAction("Edit Needed")
        review.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.waitFor("reason dialog") { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<EditText>(R.id.et_disapprove_reason) != null }
        val reasonDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        reasonDialog.findViewById<EditText>(R.id.et_disapprove_reason)!!.setText("Missing hours")
        reasonDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("rejected") { schedule.rejected }
        assertEquals("Missing hours", schedule.rejected_reason)
        assertTrue(queued("rejected", "true"))
    }
}
