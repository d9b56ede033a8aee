/*
 * Runs the document pages against a server fed extra tables. Setup logs in, opens schedule 100
 * from the schedule list and reaches its Documents page through the drawer. Each test then works
 * through the folder tree, the details page, the row menus and the dialogs. Helpers poll with
 * waitFor on the shared Screen until text shows or an entry is enabled, and only then tap.
 * Downloads are either made by writing PDF to the document's file or driven through the shadow
 * DownloadManager, and sync effects are checked in Synchronizer.pendingChanges.
 */
package com.alritor.crewtracksandroid.ui.documents

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import app.dialog.MessageDialogFragment
import androidx.compose.runtime.mutableStateOf
import app.camera.CloseLambda
import app.documents.DocumentCache
import app.featureflags.RealmConfigs
import com.alritor.crewtracksandroid.models.unsynced.getDownloadMeta
import app.sync.Synchronizer
import app.ui.compose3.FolderNode
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.schedules.Screen
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonParser
import com.pspdfkit.exceptions.PSPDFKitNotInitializedException
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.nio.file.Files

/** Starts the server stand-in with the example data plus the [extra] tables, and the file inspection.pdf. */
fun LoggedInApp.startWith(extra: String) {
    // Each call gets a fresh temporary directory, so each start serves its own copy of the data.
    val dir = Files.createTempDirectory("server").toFile()
    val data = JsonParser.parseString(File("stubs/server/example-data.json").readText()).asJsonObject
    // JsonObject.add replaces a member of the same name, so an extra table overrides the example
    // data's table instead of being merged into it.
    JsonParser.parseString(extra).asJsonObject.entrySet().forEach { (k, v) -> data.add(k, v) }
    File(dir, "data.json").writeText(data.toString())
    // The file name matches document 80's fs_key in the extra tables, and the download test
    // expects documents/fetch/80 to answer with these bytes.
    File(dir, "inspection.pdf").writeText(PDF)
    start(File(dir, "data.json").path) // a new app process, as start() makes it
}

/** The crew lead browses the schedule's documents and works on a document and a submission. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DocumentJobsTest {
    private val app = LoggedInApp()
    private lateinit var activity: AlritorActivity

    @Before
    fun start() {
        // Folder 70 hangs off model map 1 (Organization) and holds document 80, whose size of 15
        // is the length of PDF. Submission 90 belongs to schedule 100 and has one annotation,
        // which the copy test expects to be duplicated.
        app.startWith("""{"ModelMap": [{"id": 1, "name": "Organization"}, {"id": 4, "name": "Job"}, {"id": 5, "name": "Schedule"}],
          "DocumentFolder": [{"id": 70, "organization_id": 1, "parent_folder_id": null, "model_map_id": 1, "model_id": 1, "name": "Safety"}],
          "Document": [{"id": 80, "parent_folder_id": 70, "name": "Daily Inspection.pdf", "fs_key": "inspection.pdf", "required": false,
            "auto_download": false, "field_access_level": 2, "preserve_edits": false, "size": 15, "deleted": false}],
          "DocumentSubmission": [{"id": 90, "schedule_id": 100, "document_id": 80, "user_id": 10, "name": "Morning check",
            "preserve_edits": false, "edited": true, "submitted_instant_json": "{}"}],
          "DocumentAnnotation": [{"id": 91, "submission_id": 90, "object_id": "ink-1", "index": 0, "json": "{}"}]}""")
        activity = app.openMainScreen()
        activity.setPage(R.string.title_schedules)
        app.waitFor("schedule list") { page() is ScheduleListFragment }
        val list = page() as ScheduleListFragment
        app.waitFor("schedules") { list.model.currentSchedules.value.orEmpty().isNotEmpty() }
        // Schedule 100 is the one that submission 90 belongs to, so its document list shows that
        // submission.
        list.workOnScheduleClicked(list.model.currentSchedules.value!!.first { it.id == 100 })
        drawer("Schedule", "Documents") // the header lists the schedule's pages
        app.waitFor("document list") { page() is DocumentListFragment }
    }

    @After
    fun stop() = app.stop()

    /**
     * The fragment in the main frame is the current page; tests check its type to know which page
     * is showing.
     */
    private fun page() = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /** Opens the drawer and taps [entries] in turn, each once it shows. */
    private fun drawer(vararg entries: String) {
        screen.views().first { it.contentDescription == "Open navigation drawer" }.performClick()
        // Each entry is tapped only after it shows as enabled, so a tap never lands before the
        // entry is ready.
        for (entry in entries) { app.waitFor(entry) { screen.enabled(entry) }; screen.tap(entry) }
    }

    /** Opens the Safety folder of the document tree and returns the Daily Inspection document's node. */
    private fun inspection(): FolderNode {
        val list = page() as DocumentListFragment
        app.waitFor("folder tree") { list.model.currentNode.value != null }
        // Navigation goes through the model rather than a tap, with the Safety node looked up by
        // name among the root's children.
        list.model.navigate(list.model.currentNode.value!!.children.single { it?.name == "Safety" }!!)
        shows("Daily Inspection.pdf")
        // The returned node's children are the document's submissions, which
        // aSubmittedScheduleKeepsItsSubmissions takes with single().
        return list.model.currentNode.value!!.children.single { it?.name == "Daily Inspection.pdf" }!!
    }

    /** The document's file as the download manager leaves it. */
    private fun downloaded(node: FolderNode) = (node.model as Document).file.apply { parentFile!!.mkdirs(); writeText(PDF) }

    /** Confirms the message dialog shown under [tag]. */
    private fun confirm(tag: String) {
        // Lays out the screen on each poll until a dialog fragment is found under the tag, then
        // calls its primary button's handler directly instead of tapping it.
        app.waitFor(tag) { screen.layout(); activity.supportFragmentManager.findFragmentByTag(tag) != null }
        (activity.supportFragmentManager.findFragmentByTag(tag) as MessageDialogFragment).primaryButton!!.onClick!!.invoke()
    }

    /**
     * Lazy because activity is assigned only in start().
     */
    private val screen by lazy { Screen(activity) }

    private fun shows(text: String) = app.waitFor(text) { screen.shows(text) }

    /** Opens the menu of the row [name] and taps its [item]. */
    private fun menu(name: String, item: String) {
        // A row's menu is found by a content description made of "Context Menu" and the row's
        // name.
        screen.tap("Context Menu $name")
        shows(item)
        screen.tap(item)
        app.waitFor("menu closed") { !screen.shows("Share") } // (its window gone before the test ends)
    }

    private fun details(): DocumentDetailsFragment {
        menu("Daily Inspection.pdf", "Details")
        app.waitFor("details page") { page() is DocumentDetailsFragment }
        return page() as DocumentDetailsFragment
    }

    @Test
    fun browseShowsTheFoldersDocumentsAndSubmissionsAndGoesUp() {
        val model = (page() as DocumentListFragment).model
        // The tree is awaited before it is read; the root lists Crews, Equipment, Jobs and
        // Schedules beside the Safety folder, sorted by name.
        val root = model.currentNode.also { app.waitFor("tree") { it.value != null } }.value!!
        assertEquals(listOf("Crews", "Equipment", "Jobs", "Safety", "Schedules"), root.children.map { it?.name })
        fun at(folder: String) = app.waitFor(folder) { model.currentNode.value?.name == folder }
        shows("Safety")
        screen.tap("Safety")
        at("Safety")
        // the folder's document, its submission as a row of its own, and the way up
        shows("Daily Inspection (Morning check).pdf")
        screen.tap("Up")
        // Up returns to the root, whose node is named Documents.
        at("Documents")
        shows("Crews")
        screen.tap("Safety")
        at("Safety")
        activity.onBackPressed() // back goes to the folder shown before
        at("Documents")
        assertTrue(page() is DocumentListFragment)
    }

    /** Back from a document's details, then from the documents: the page beneath gets its title and drawer button again. */
    @Test
    fun backShowsThePageBeneathWithItsToolbar() {
        inspection()
        // The details page is opened from the document row's menu, so the first back returns to
        // the list.
        details()
        activity.onBackPressed()
        app.waitFor("document list") { page() is DocumentListFragment }
        assertTrue(Screen(activity).views().any { it.contentDescription == "Open navigation drawer" })
        activity.onBackPressed() // up from the Safety folder
        app.waitFor("the top folder") { (page() as DocumentListFragment).model.currentNode.value?.name == "Documents" }
        activity.onBackPressed()
        // The page under the documents is the schedule's time clock, recognised by the toolbar
        // title.
        app.waitFor("time clock") { page() !is DocumentListFragment }
        assertEquals(activity.getString(R.string.page_time_clock), activity.requireViewById<Toolbar>(R.id.toolbar).title)
        drawer("Documents") // the schedule's pages still listed
        app.waitFor("document list again") { page() is DocumentListFragment }
    }

    @Test
    fun downloadFetchesTheDocumentWithTheTokenAndCancelClearsIt() {
        inspection()
        val details = details()
        shows("Downloaded") // the download row
        screen.tap("Download")
        val dm = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // downloadIds is keyed by the document's fs_key and holds the download manager's id for
        // the request.
        val request = shadowOf(dm.getRequest(DocumentCache.downloadIds["inspection.pdf"]!!))
        // The URL carries the document id 80, not the file name.
        assertEquals("${ApiRequest.SERVER_TARGET}/api/0.5/documents/fetch/80", request.uri.toString())
        // The download manager's transfer: the server answers the request as the app made it
        val auth = request.requestHeaders.single { it.first == "Authorization" }.second
        // Replays the request with its Authorization header against the server, which must answer
        // with the bytes of PDF.
        val bytes = (URL(request.uri.toString()).openConnection().apply { setRequestProperty("Authorization", auth) }).getInputStream().readBytes()
        assertEquals(PDF, String(bytes))

        details.onCancelDownloadClicked()
        // Cancel must remove the request, leaving the download manager with none.
        app.waitFor("download removed") { dm.getRequestCount() == 0 }
    }

    /** A download of a document listed without a size (0 bytes) shows its progress, and the details page's Cancel stops it. */
    @Test
    fun cancelTappedOnTheDetailsPageStopsTheDownloadOfADocumentWithoutASize() {
        inspection()
        // Size 0 is stored before the details page opens, so the row's progress is worked out for
        // a document without a known size.
        Realm.getDefaultInstance().executeTransaction { it.where(Document::class.java).equalTo("id", 80).findFirst()!!.size = 0 }
        details()
        screen.tap("Download")
        val dm = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // the download manager has begun the transfer
        shadowOf(dm.getRequest(DocumentCache.downloadIds["inspection.pdf"]!!)).setStatus(DownloadManager.STATUS_RUNNING)
        shows("Downloading… 0%")
        screen.tap("Cancel")
        app.waitFor("download removed") { dm.getRequestCount() == 0 }
        val meta = Realm.getInstance(RealmConfigs.DownloadMetaConfig)
        // Cancelling also marks document 80's download meta row as explicitly deleted, and the
        // Download button comes back.
        app.waitFor("local state cleared") { getDownloadMeta(meta, 80)?.explicitlyDeleted == true }
        app.waitFor("download button again") { screen.enabled("Download") }
    }

    @Test
    fun removeDeletesTheCachedFileAfterConfirmation() {
        val file = downloaded(inspection())
        menu("Daily Inspection.pdf", "Remove")
        // Removal asks first; the file is gone only after the dialog's primary button.
        confirm("MessageDialogFragment")
        assertFalse(file.exists())
    }

    @Test
    fun openingADownloadedFormStartsThePdfViewerWhichRefusesWithoutALicence() {
        downloaded(inspection())
        // a document with submissions offers them, or a new one
        screen.tap("Daily Inspection.pdf")
        // The document has submission 90, so a tap opens a chooser whose positive button starts a
        // new submission.
        val chooser = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("New Submission", chooser.text.toString())
        chooser.performClick()
        app.waitFor("viewer") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(AlritorPdfActivity::class.java.name, intent.component?.className)
        assertEquals(80, intent.getIntExtra("document_id", 0))
        assertEquals(100, intent.getIntExtra("schedule_id", 0))
        // The viewer is expected to refuse to start without a licence; the exception may come
        // wrapped, so every cause in the chain is checked.
        val refused = runCatching { Robolectric.buildActivity(AlritorPdfActivity::class.java, intent).setup() }.exceptionOrNull()
        assertTrue("$refused", generateSequence(refused) { it.cause }.any { it is PSPDFKitNotInitializedException })
    }

    @Test
    fun aSubmissionChosenForADownloadedDocumentOpensInThePdfViewer() {
        val node = inspection()
        downloaded(node)
        CloseLambda(14, page(), mutableStateOf(node)).invoke() // the document row's tap
        // The submissions show in a ListView; its first row is submission 90, the only one.
        app.waitFor("the document's submissions") { Screen(activity).views().any { it is ListView } }
        val submissions = Screen(activity).views().filterIsInstance<ListView>().single()
        submissions.performItemClick(submissions.getChildAt(0), 0, 0)
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(AlritorPdfActivity::class.java.name, intent.component?.className)
        assertEquals(90, intent.extras!!.get("submission_id"))
    }

    @Test
    fun submissionIsCopiedRenamedPreservedAndDeleted() {
        inspection()
        // Looks for a queued sync change of the given type on a DocumentSubmission id; insert and
        // delete changes carry no attribute name, so attribute defaults to null.
        fun queued(type: Char, id: Int, attribute: String? = null) = Synchronizer.pendingChanges.any {
            it.model_name == "DocumentSubmission" && it.change_type == type && it.model_id == id && it.attribute_name == attribute }
        fun name(name: String) {
            shows("Enter a name for")
            // The name field is found by its hint, which names the document.
            screen.type("Enter a name for Daily Inspection.pdf.", name)
            screen.tap("Save")
        }
        menu("Daily Inspection (Morning check).pdf", "Copy")
        name("Afternoon check")
        val realm = Realm.getDefaultInstance()
        val copy = realm.where(DocumentSubmission::class.java).equalTo("name", "Afternoon check").findFirst()!!
        assertEquals(80, copy.document_id)
        // The copy gets its own id and a copy of submission 90's one annotation.
        assertEquals(1L, realm.where(DocumentAnnotation::class.java).equalTo("submission_id", copy.id).count())
        assertTrue(queued('i', copy.id))

        shows("Daily Inspection (Afternoon check).pdf")
        // The original keeps id 90 through the rename, which the later steps rely on.
        menu("Daily Inspection (Morning check).pdf", "Rename")
        name("Morning walk")
        val original = realm.where(DocumentSubmission::class.java).equalTo("id", 90).findFirst()!!
        assertEquals("Morning walk", original.name)
        shows("Daily Inspection (Morning walk).pdf")
        menu("Daily Inspection (Morning walk).pdf", "Keep Edits")
        assertTrue(original.preserve_edits)
        // Keep Edits sets preserve_edits locally and queues an update change for that attribute.
        assertTrue(queued('u', 90, "preserve_edits"))

        menu("Daily Inspection (Morning walk).pdf", "Delete")
        assertEquals(0L, realm.where(DocumentSubmission::class.java).equalTo("id", 90).count())
        // Delete takes effect with no dialog confirmed in this flow, and queues a delete change.
        assertTrue(queued('d', 90))
    }

    @Test
    fun aSubmittedScheduleKeepsItsSubmissions() {
        // The document node's only child is submission 90.
        val submission = inspection().children.single()!!
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.where(Schedule::class.java).equalTo("id", 100).findFirst()!!.foreman_submitted = true }
        DocumentContextMenuHandlerFragment.onDeleteMenuItemClicked(page() as DocumentListFragment, submission)
        // Runs the work posted to the main looper before the row is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // With the schedule submitted, the delete leaves submission 90 in place.
        assertEquals(1L, realm.where(DocumentSubmission::class.java).equalTo("id", 90).count())
    }

    @Test
    fun shareNeedsTheFileThenOffersItToOtherApps() {
        val list = page() as DocumentListFragment
        val node = inspection()
        DocumentContextMenuHandlerFragment.onShareMenuItemClicked(list, node)
        // With no file on the device, share only shows a toast.
        assertEquals(activity.getString(2131953139), ShadowToast.getTextOfLatestToast())

        downloaded(node)
        DocumentContextMenuHandlerFragment.onShareMenuItemClicked(list, node)
        // Once the file is there, share asks for confirmation first, under the tag
        // showConfirmation.
        confirm("showConfirmation")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent, which must carry a subject.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertFalse(send.getStringExtra(Intent.EXTRA_SUBJECT).isNullOrEmpty())
    }
}

/**
 * 15 characters, the size given to document 80: a PDF header and an end marker.
 */
private const val PDF = "%PDF-1.4\n%%EOF\n"
