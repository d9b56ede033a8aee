/*
 * Covers the job sign-off pages of schedule 100: the job list, a customer's signed sign-off, an
 * unsigned one removed from the sign-off list reached through a notification, a job note in the
 * sign-off dialog, and a note photo loaded into a grid cell. Setup opens the main screen and calls
 * jobInProgress before each test. The page helper waits for a fragment class in the main frame,
 * openSignoffDialog prepares the dialog with a signer name, and clickThenConfirm presses a button
 * and accepts the AlertDialog it raises.
 */
package com.alritor.crewtracksandroid.ui.pelviRio

import adapters.PhotoAdapter
import android.content.DialogInterface
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.dialog.SignaturePad
import app.navdrawer.jobInProgress
import app.pelvirio.PelviRioViewModel
import app.photo.PhotoCache
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.openNotification
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import io.realm.Realm
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The schedule's jobs to sign off, a customer's signed sign-off, removing unsigned sign-offs. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PelviRioJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity
    private val realm get() = Realm.getDefaultInstance()

    @Before
    fun start() {
        app.start()
        activity = app.openMainScreen()
        jobInProgress()
    }

    @After
    fun stop() = app.stop()

    /**
     * Waits until the main frame holds a fragment of cls, then returns it cast; isInstance also
     * accepts subclasses.
     */
    private fun <T> page(cls: Class<T>): T {
        app.waitFor(cls.simpleName) { cls.isInstance(activity.supportFragmentManager.findFragmentById(R.id.frameLayout)) }
        return cls.cast(activity.supportFragmentManager.findFragmentById(R.id.frameLayout))
    }

    /** Schedule 100's sign-off page, its job's sign-off dialog opened and the signer's name entered. */
    private fun openSignoffDialog(): PelviRioJobListFragment {
        page(ScheduleListFragment::class.java).openSchedule(100, R.string.page_job_signoffs, null)
        val jobs = page(PelviRioJobListFragment::class.java)
        jobs.openPelviRioDialog(50)
        // The signer_name field marks the dialog as open; the name typed into it becomes the
        // sign-off's signer_name.
        app.waitFor("sign-off dialog") { Screen(activity).views().any { it.id == R.id.signer_name } }
        (Screen(activity).views().first { it.id == R.id.signer_name } as EditText).setText("Pat Owner")
        return jobs
    }

    private fun clickThenConfirm(buttonId: Int) {
        // The dialog shown before the click is kept so the wait can tell a new AlertDialog from an
        // earlier one by identity; the new one's positive button is then pressed.
        val before = ShadowDialog.getLatestDialog()
        Screen(activity).views().first { it.id == buttonId }.performClick()
        app.waitFor("confirmation") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== before } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun jobListShowsTheSchedulesJobs() {
        page(ScheduleListFragment::class.java).openSchedule(100, R.string.page_job_signoffs, null)
        val model = page(PelviRioJobListFragment::class.java).model as PelviRioViewModel
        app.waitFor("rows") { !model.listItems.value.isNullOrEmpty() }
        // Job 50 is the only row, with no signed or unsigned sign-offs yet, and its fields can be
        // edited.
        val row = model.listItems.value!!.single()
        assertEquals(50, row.job.id)
        assertEquals(0, row.numSignedReports + row.numUnsignedReports)
        assertTrue(row.fieldEditable)
    }

    @Test
    fun customerSignsTheJobOff() {
        val jobs = openSignoffDialog()
        // Confirming the sign button leads to a signature pad; signing it stores one signed
        // PelviRio with the entered name.
        clickThenConfirm(R.id.sign_job_off_button)
        app.waitFor("signature pad") { Screen(activity).views().any { it is SignaturePad } }
        Screen(activity).sign()
        app.waitFor("signed sign-off") { realm.where(PelviRio::class.java).count() == 1L }
        val signoff = realm.where(PelviRio::class.java).findFirst()!!
        assertEquals("Pat Owner", signoff.signer_name)
        assertTrue(signoff.isSigned)
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "PelviRio" && it.change_type == 'i' })
        // The job list's model must raise its signed count to 1 from the stored sign-off.
        app.waitFor("signed count") { (jobs.model as PelviRioViewModel).listItems.value?.single()?.numSignedReports == 1 }
    }

    @Test
    fun unsignedSignoffIsRemoved() {
        openSignoffDialog()
        // Saving without signing stores one PelviRio whose isSigned is false.
        clickThenConfirm(R.id.save_button)
        app.waitFor("saved sign-off") { realm.where(PelviRio::class.java).count() == 1L }
        assertFalse(realm.where(PelviRio::class.java).findFirst()!!.isSigned)
        // the job's sign-off list is reached from a notification's VIEW DETAILS
        app.openNotification(activity, mapOf("guid" to "push-54", "title" to "Sign-offs", "body" to "Review the job's sign-offs",
            "page" to "pelviRioSignoffList", "schedule_id" to "100", "job_id" to "50"))
        val list = page(PelviRioListFragment::class.java)
        app.waitFor("sign-off rows") { !list.model.listItems.value.isNullOrEmpty() }
        Screen(activity).tap("Select") // the header's: selection on, then the row's tap picks it
        app.waitFor("selection on") { Screen(activity).shows("Cancel") }
        // Taps the unsigned row by its status text, which Remove needs before it is enabled.
        Screen(activity).tap("Not signed")
        app.waitFor("the remove button") { Screen(activity).enabled("Remove") }
        Screen(activity).tap("Remove")
        app.waitFor("remove confirmation") { Screen(activity).texts().any { it.equals("Remove", true) } }
        // This second tap hits the confirmation's Remove, which carries the same label as the
        // button.
        Screen(activity).tap("Remove")
        app.waitFor("removed") { realm.where(PelviRio::class.java).count() == 0L }
        assertTrue(Synchronizer.pendingChanges.any { it.model_name == "PelviRio" && it.change_type == 'd' })
    }

    @Test
    fun theJobsNoteShowsInTheSignoff() {
        // The note is stored before the dialog opens; the dialog must list its text in a note_text
        // view.
        realm.executeTransaction { Note("Crane arrives at noon", Date(), 100, 50, 10).insert(it) }
        openSignoffDialog()
        app.waitFor("the note's row") { Screen(activity).views().any { it.id == R.id.note_text && (it as TextView).text == "Crane arrives at noon" } }
    }

    @Test
    fun notePhotoShowsInItsGridCell() {
        PhotoCache.writeBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), PhotoCache.getPhotoPath("n/p.jpg"))
        // A 75 by 75 cell is added to the activity and laid out, so it has a size when the adapter
        // loads into it.
        val cell = ImageView(activity).also { activity.addContentView(it, FrameLayout.LayoutParams(75, 75)) }
        app.waitFor("cell laid out") { cell.width > 0 }
        val old = Thread.getDefaultUncaughtExceptionHandler()
        var thrown: Throwable? = null
        // Failures on threads named DefaultDispatcher, the coroutine Default dispatcher's workers,
        // are captured rather than lost, and the old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t.name.startsWith("DefaultDispatcher")) thrown = e }
        try {
            PhotoAdapter(activity, mutableListOf(FileRecord(fs_key = "n/p.jpg"))).getView(0, cell, FrameLayout(activity))
            // Ends when the photo is drawn or a worker failed, so a failure shows up in the
            // assertion below rather than as a timeout.
            app.waitFor("photo") { cell.drawable != null || thrown != null }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old)
        }
        assertNull(thrown) // the load ends on a background thread; the cell is set on the main one
    }
}
