/*
 * Tests the demo schedule's notes page for job 50: writing a note, the blank-text rule, keeping
 * typed text across background and foreground, attaching gallery photos, and starting photo
 * markup. Setup starts the services, opens the page and loads job 50 from the page's Realm.
 * Editors are reached through the "NoteEditDialog" fragment tag, and the find and views helpers
 * search the editor window's view tree. Gallery results are fed back through the shadow activity,
 * with a JPEG registered on the shadow content resolver. Tests then poll the refreshed Realm for
 * the NoteFileRecord link and wait for the matching server rows.
 */
package app.notes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.notes.ui.NoteEditDialog
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.AlritorPhotoEditActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.schedules.DEMO_SCHEDULE
import com.alritor.crewtracksandroid.ui.schedules.Screen
import com.alritor.crewtracksandroid.ui.schedules.openSchedulePage
import com.alritor.crewtracksandroid.ui.schedules.waitForServerRow
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The crew lead writes a job note, attaches a photo from the gallery, opens a photo for markup. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class NoteSaveTest {
    private val app = LoggedInApp()
    private lateinit var main: AlritorActivity
    private lateinit var page: NotesPage
    private lateinit var job: Job

    @Before
    fun start() {
        app.start()
        main = app.openMainScreen()
        runStartedServices()
        page = app.openSchedulePage(main, R.string.page_notes)
        job = page.model.realm.where<Job>().equalTo("id", 50).findFirst()!!
    }

    @After
    fun stop() {
        stopBackgroundThreads()
        app.stop()
    }

    /**
     * Returns the first view of type V in this view's tree, with the view itself checked first.
     * first() throws NoSuchElementException when there is none.
     */
    private inline fun <reified V : View> View.find(): V = views(this).filterIsInstance<V>().first()

    /**
     * Flattens the tree in pre-order: the view, then each child's subtree in index order. A view
     * that is not a group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * editNote with no note opens the editor for a new note on the job. The method returns the
     * dialog window's decor view so the helpers can search its content.
     */
    private fun openEditor(): View {
        page.editNote(null, job)
        app.waitFor("note editor") { main.supportFragmentManager.findFragmentByTag("NoteEditDialog") != null }
        // The !! calls fail the test if the fragment has no dialog or window yet.
        return (main.supportFragmentManager.findFragmentByTag("NoteEditDialog") as NoteEditDialog).dialog!!.window!!.decorView
    }

    /**
     * Types the text, clicks the first Button in the editor's tree, and counts the save as done
     * once the editor fragment is gone.
     */
    private fun saveNote(text: String) {
        val editor = openEditor()
        editor.find<EditText>().setText(text)
        editor.find<Button>().performClick()
        app.waitFor("editor closed") { main.supportFragmentManager.findFragmentByTag("NoteEditDialog") == null }
    }

    @Test
    fun noteIsWrittenAndSynced() {
        saveNote("Crane delivered at 7")

        val note = page.model.realm.where<Note>().equalTo("schedule_id", DEMO_SCHEDULE).findFirst()!!
        assertEquals("Crane delivered at 7", note.note)
        assertEquals(10, note.user_id)
        app.waitForServerRow("Note") { it["note"].asString == "Crane delivered at 7" && it["job_id"].asInt == 50 }
        // the lead's own note is editable: no lock card under it
        app.waitFor("note shown") { "Crane delivered at 7" in Screen(main).texts() }
        assertFalse(main.getString(2131953242) in Screen(main).texts())
    }

    // A new note needs some text: with blank text the save button stays off.
    @Test
    fun blankNewNoteCannotBeSaved() {
        val editor = openEditor()
        // Non-blank text enables the button. Spaces and a newline disable it again, so whitespace
        // alone counts as empty.
        editor.find<EditText>().setText("Crane")
        assertTrue(editor.find<Button>().isEnabled)
        editor.find<EditText>().setText("  \n ")
        assertFalse(editor.find<Button>().isEnabled)
    }

    // Going to the background mid-edit keeps what was typed: back on the notes page, the editor shows it again.
    @Test
    fun typedTextIsKeptWhenTheAppGoesToTheBackground() {
        openEditor().find<EditText>().setText("Crane delivered at 7")
        // Reads the shadow's private controller field, so the lifecycle calls below act on this
        // same activity.
        val screen = ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller")
        screen.pause()
        // Pausing removes the editor fragment from the fragment manager.
        app.waitFor("editor closed") { main.supportFragmentManager.findFragmentByTag("NoteEditDialog") == null }
        // Back to the foreground through stop, start and resume, in the order Android uses.
        screen.stop().start().resume()
        app.waitFor("editor reopened") { main.supportFragmentManager.findFragmentByTag("NoteEditDialog") != null }
        // The reopened editor is a new dialog, and its text field holds the restored text.
        val editor = (main.supportFragmentManager.findFragmentByTag("NoteEditDialog") as NoteEditDialog).dialog!!.window!!.decorView
        assertEquals("Crane delivered at 7", editor.find<EditText>().text.toString())
    }

    private fun photoUri(): Uri {
        // A 40x30 bitmap compressed to JPEG at quality 90 supplies real image bytes.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = Uri.parse("content://media/external/images/media/7")
        // Each call registers a fresh stream, because an input stream is used up once it has been
        // read.
        shadowOf(main.application.contentResolver).registerInputStream(uri, jpeg.toByteArray().inputStream())
        return uri
    }

    @Test
    fun galleryPhotoIsAttachedToANewNote() {
        // With no note given, the photo is attached to a new note on the job.
        page.importPhotos(null, job)
        // Takes the recorded launch of the gallery picker, then answers it with the photo URI as a
        // successful result.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri()))

        val realm = page.model.realm
        // The Realm is refreshed on every poll so that writes from other threads become visible.
        app.waitFor("photo attached") { realm.refresh(); realm.where<NoteFileRecord>().count() == 1L }
        val link = realm.where<NoteFileRecord>().findFirst()!!
        // The link points at a note on job 50 and at an existing file record.
        assertEquals(50, realm.where<Note>().equalTo("id", link.note_id).findFirst()!!.job_id)
        assertNotNull(realm.where<FileRecord>().equalTo("id", link.file_record_id).findFirst())
        app.waitForServerRow("NoteFileRecord") { true }
    }

    // The sync gives the note its server id while the picker is open: the photo still goes to that note.
    @Test
    fun galleryPhotoIsAttachedToTheNoteAfterItsSync() {
        saveNote("Crane delivered at 7")
        val realm = page.model.realm
        // The picker is opened for the note while it still has its local id.
        page.importPhotos(realm.where<Note>().equalTo("schedule_id", DEMO_SCHEDULE).findFirst()!!, job)
        val picker = shadowOf(main).nextStartedActivityForResult
        // The server row's id is the id the local note takes after sync; the test waits for that
        // change before delivering the photo.
        val serverId = app.waitForServerRow("Note") { it["note"].asString == "Crane delivered at 7" }["id"].asInt
        app.waitFor("server id") { realm.refresh(); realm.where<Note>().equalTo("id", serverId).count() == 1L }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri()))

        app.waitFor("photo attached") { realm.refresh(); realm.where<NoteFileRecord>().count() == 1L }
        // The link uses the note's server id, not the id the note had when the picker opened.
        assertEquals(serverId, realm.where<NoteFileRecord>().findFirst()!!.note_id)
    }

    // The note's gallery button, tapped after the sync gave the note its server id, adds the photo to that note.
    @Test
    fun galleryButtonTappedAfterTheSyncAddsToTheSyncedNote() {
        saveNote("Crane delivered at 7")
        val serverId = app.waitForServerRow("Note") { it["note"].asString == "Crane delivered at 7" }["id"].asInt
        // Waits until the page model lists the note under its server id.
        app.waitFor("note shown under its server id") { page.model.jobs.value.flatMap { it.notes }.any { it.note?.id == serverId } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the page draws the synced note
        // Taps the synced note's own gallery button, found by its text.
        Screen(main).tap("Pick from Gallery")
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photoUri()))

        val realm = page.model.realm
        app.waitFor("photo attached") { realm.refresh(); realm.where<NoteFileRecord>().count() == 1L }
        assertEquals(serverId, realm.where<NoteFileRecord>().findFirst()!!.note_id)
    }

    // The PDF SDK's licence check stays in force: the photo's MARK UP starts the image editor, which refuses to open.
    @Test
    fun photoMarkupOpensTheImageEditor() {
        page.importPhotos(null, job)
        // Answers the gallery picker straight away with the registered photo.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photoUri()))
        // tapImage is the wait's condition, so it is retried until it reports a tap on the
        // thumbnail.
        app.waitFor("photo thumbnail") { Screen(main).tapImage() }
        app.waitFor("photo preview") { Screen(main).shows("Mark Up") }
        Screen(main).tap("Mark Up")

        // the gallery picker's intent stays recorded; the editor's is the one with a component
        app.waitFor("image editor started") { shadowOf(main).peekNextStartedActivity()?.component != null }
        // Takes the editor's intent off the queue of started activities.
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(AlritorPhotoEditActivity::class.java.name, editor.component!!.className)
        // Creating the editor activity from that intent is expected to throw; runCatching keeps
        // the exception.
        val refused = runCatching { Robolectric.buildActivity(AlritorPhotoEditActivity::class.java, editor).create() }.exceptionOrNull()
        // The licence exception may be wrapped, so the cause chain is walked starting from the
        // thrown exception. If nothing was thrown, the sequence is empty and the assertion fails.
        assertTrue(generateSequence(refused) { it.cause }.any { it is PSPDFKitNotInitializedException })
    }
}
