/*
 * Dispatches on an integer selector to one of thirty unrelated callbacks, so one Function1 class
 * can stand in for many lambdas across screens. Each instance holds the selector and two captured
 * values; invoke casts its single argument and both captures to the types that branch expects,
 * then runs it. Branches range from crash-report keys and Compose view factories to list-content
 * builders, dialog-button setup, Realm writes and building a document folder tree. Callers must
 * pair each selector with captures and an argument of the matching types, because every cast is
 * unchecked until it runs and throws ClassCastException on a mismatch. Most branches return Unit;
 * view factories return their view and branch 20 returns a loaded record.
 */
package app.sync

import com.alritor.crewtracksandroid.network.ApiRequest
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.camera.view.PreviewView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogBuilder
import app.camera.CameraDriver
import app.camera.CameraState
import app.camera.CloseLambda
import app.controls.ButtonColor
import com.google.firebase.crashlytics.KeyValueBuilder
import app.telrilor.TelriLorItem
import app.telrilor.TelriLorDataRow
import app.deeplink.QueuedAction
import app.dialog.ButtonDefinition
import app.dialog.MessageDialogFragment
import app.dialog.PhotoPreviewDialog
import app.dialog.SwitchAction
import app.dialog.ValidationDocumentNote
import app.dialog.ValidationErrorItem
import app.dialog.ValidationErrorStickyHeader
import app.dialog.ValidationErrorsDialog
import app.documents.DocumentCache
import app.ui.compose3.FolderNode
import app.documents.FolderNodeHelper
import app.ui.compose3.NodeType
import app.ui.compose3.NameSubmissionDialog
import app.ui.compose3.FolderBrowserViewModel
import app.jobs.ui.DataTab
import app.jobs.ui.JobDetailsDataRow
import app.jobs.ui.JobItemDetails
import app.jobs.ui.JobStatusListener
import app.jobs.ui.StatusChange
import serialization.GsonFactory
import com.google.maps.android.compose.CameraPositionState
import app.pelvirio.PelviRioDialog
import app.notes.ui.EditNoteDialog
import app.ui.compose.AlritorPageFragment
import app.pdf.listeners.ActionRunnable
import app.photo.PhotoCache
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.realm.equalTo
import app.report.ConsoleLogClient
import app.report.ReportWebViewClient
import app.schedule3.JobItemScheduleFlags
import app.schedule2.SelectedEmployees
import app.schedule2.TimeclockCallback
import app.featureflags.UserSession
import app.ui.SharedState
import app.analytics.ErrorReporter
import app.ui.timecard.TimecardDownloadListener
import app.ui.timecard.TimecardWebViewClient
import app.timeclock.LunchDialog
import app.timeclock.TimeclockActions
import app.timeclock.TimelogPhotoData
import app.ui.compose2.BooleanHolder
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentFolder
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.DocumentsSchedule
import com.alritor.crewtracksandroid.models.FieldAccessLevel
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.ModelMap
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import com.alritor.crewtracksandroid.sync.changes.Change
import com.alritor.crewtracksandroid.sync.validators.SyncValidator
import com.alritor.crewtracksandroid.ui.telriLor.TelriLorFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.settings.SettingsPage
import com.alritor.crewtracksandroid.ui.settings.SettingOptionItem
import com.alritor.crewtracksandroid.ui.settings.SettingsFooter
import com.alritor.crewtracksandroid.ui.settings.SettingsFragment
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment
import com.alritor.crewtracksandroid.ui.timecard.WebTimecardFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import io.realm.Realm
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import java.util.Date

/**
 * arity picks the branch in invoke; capture0 and capture1 carry whatever that branch needs, and
 * their types differ per branch, which is why they are typed Any? and cast on use.
 */
class ScreenActionLambda(
    val arity: Int,
    val capture0: Any?,
    val capture1: Any?
) : Function1<Any?, Any?> {

    /**
     * The opt-in is needed for LazyListScope.stickyHeader, which branch 5 calls and which Compose
     * marks as experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(arg: Any?): Any? {
        // Any selector outside 0..28, including negatives, reaches the else branch, which treats
        // the argument as a QueuedAction.
        when (arity) {
            0 -> {
                // Branch 0 attaches crash-report key/values describing a sync change and the
                // validator that handled it. simpleName is null for anonymous and local classes,
                // so the fixed fallback text keeps the key present in that case.
                val keys = arg as KeyValueBuilder
                val change = capture0 as Change
                val validator = capture1 as SyncValidator
                keys.key("model_name", change.model_name)
                keys.key("change_type", change.change_type.toString())
                keys.key("change_value", change.value)
                keys.key("validator", validator::class.simpleName ?: "reflection failed")
                return Unit
            }

            1 -> {
                // Branch 1 is a view factory: it builds a camera preview, starts the camera bound
                // to the captured lifecycle owner, and returns the view for the host to display.
                val ctx = arg as Context
                val lifecycleOwner = capture0 as LifecycleOwner
                val state = capture1 as CameraState

                val previewView = PreviewView(ctx, null).apply {
                    // FIT_CENTER scales the whole camera frame into the view, leaving bars instead
                    // of cropping the image.
                    scaleType = PreviewView.ScaleType.FIT_CENTER
                }

                // Face detection is switched on only when the captured camera state asks for it.
                CameraDriver.startCamera(previewView, ctx, lifecycleOwner, state.useFaceDetection)

                return previewView
            }

            2 -> {
                // Branch 2 frames the map around two points; a null device location ends the
                // branch with the camera left where it was.
                val boundLocation = arg as Location? ?: return Unit
                val location = capture0 as LatLng
                // The builder grows a box to contain both points. For example, a job at (40.0,
                // -75.0) and a device at (40.1, -75.2) give south-west (40.0, -75.2) and
                // north-east (40.1, -75.0).
                val draftBoundsBuilder = LatLngBounds.Builder()
                draftBoundsBuilder.include(location)
                draftBoundsBuilder.include(LatLng(boundLocation.latitude, boundLocation.longitude))
                val jobItemLatLngBounds = draftBoundsBuilder.build()
                // Padding 0 lets the two points sit right at the edges of the visible map.
                val safeCameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(jobItemLatLngBounds, 0)
                val mapCameraController = capture1 as CameraPositionState
                mapCameraController.move(safeCameraUpdate)
                return Unit
            }

            3 -> {
                // Branch 3 emits one lazy-list item per crew row, in list order; no key is given,
                // so items are identified by position.
                val scope = arg as LazyListScope
                val crew = capture0 as List<TelriLorDataRow>
                val fragment = capture1 as TelriLorFragment
                crew.forEach { crewMember ->
                    scope.item {
                        TelriLorItem(fragment, crewMember)(this)
                    }
                }
                return Unit
            }

            4 -> {
                // Branch 4 handles the result of a photo edit; a null bitmap does nothing.
                val photo = arg as Bitmap?
                val dialog = capture0 as PhotoPreviewDialog
                val fileRecord = capture1 as FileRecord
                val activity = dialog.activity
                if (photo != null) {
                    // The file record id is passed to the editor as its key, and the bitmap is
                    // first written to a temporary file so the editor can open it by Uri.
                    val fsKey = fileRecord.id
                    val photoUri = Uri.fromFile(PhotoCache.createAndSaveToTempFile(photo))
                    PhotoCache.openImageEditor(activity, photoUri!!, fsKey)
                }
                return Unit
            }

            5 -> {
                // Branch 5 lays out validation errors grouped by type, in the declaration order of
                // ValidationError.Type. Types with no errors get no header. A Document group gets
                // an extra note item between its header and its errors. For example, two Document
                // errors give a header, the note, then two error items.
                val scope = arg as LazyListScope
                val errors = capture0 as List<ValidationError>
                for (type in ValidationError.Type.entries) {
                    val group = errors.filter { it.type == type }
                    if (group.isEmpty()) continue

                    scope.stickyHeader { ValidationErrorStickyHeader(type)(this) }

                    if (type == ValidationError.Type.Document) {
                        scope.item { ValidationDocumentNote() }
                    }

                    // The dialog is cast again on each loop pass; every error row receives the
                    // same dialog.
                    val dialog = capture1 as ValidationErrorsDialog
                    scope.items(group) { error ->
                        ValidationErrorItem(error, dialog)
                    }
                }
                return Unit
            }

            6 -> {
                // Branch 6: a non-null selection is stored in the state. A null selection leaves
                // the state as it was and calls onSelection with null and false instead.
                val jobItem = arg as Any?
                val onSelection = capture0 as (Any?, Boolean) -> Unit
                val selectedJob = capture1 as MutableState<Any?>
                if (jobItem != null) {
                    selectedJob.value = jobItem
                } else {
                    onSelection.invoke(null, false)
                }
                return Unit
            }

            7 -> {
                // Branch 7 forwards the typed description together with the captured submission;
                // the argument order is reversed compared with the callback signature.
                val description = arg as String
                val onSave = capture0 as (DocumentSubmission, String) -> Unit
                val submission = capture1 as DocumentSubmission
                onSave.invoke(submission, description)
                return Unit
            }

            8 -> {
                // Branch 8 flips the submission's preserve_edits flag. The update runs between
                // begin and commit on the handler model's realm because Realm rejects writes
                // outside a transaction.
                val schedule = arg as Schedule
                val handler = capture0 as DocumentContextMenuHandlerFragment
                val submission = capture1 as DocumentSubmission
                val model = handler.model
                model.realm.beginTransaction()
                submission.update(model.realm, DocumentSubmission::preserve_edits, submission.preserve_edits.not())
                model.realm.commitTransaction()
                return Unit
            }

            9 -> {
                // Branch 9 builds the whole document-browser tree for a schedule from Realm and
                // chooses which node the view model opens first. Three id sets drive the document
                // filter: links below the user's access threshold, links at or above it, and
                // documents that already have submissions. Submission, document and folder nodes
                // are built in that order so each layer can attach or match the one before it.
                val realm = arg as Realm
                val vm = capture1 as FolderBrowserViewModel
                val scope = vm.viewModelScope
                val initialSubmissionId = vm.initialSubmissionId
                val initialDocumentId = vm.initialDocumentId
                val initialFolderId = vm.initialFolderId
                val initialModelMapId = vm.initialFilterId
                val schedule = capture0 as Schedule

                val modelMap = ModelMap.getMap(realm)
                // The threshold is Everyone in employee mode and CrewLead otherwise; every
                // access-level comparison below is made against it.
                val userAccess = if (schedule.inEmployeeMode()) FieldAccessLevel.Everyone.value else FieldAccessLevel.CrewLead.value

                val scheduleFolders = DocumentFolder.getAllForSchedule(schedule, realm)

                // Links whose level is below the threshold; the existing query drops these
                // documents unless they already have a submission.
                val scheduleDocIds = realm.where<DocumentsSchedule>()
                    .equalTo(DocumentsSchedule::schedule_id, schedule.id)
                    .lessThan("field_access_level", userAccess)
                    .findAllAsList()
                    .map(DocumentsSchedule::document_id)
                    .toTypedArray()

                // Links at or above the threshold; these documents are kept even when the
                // document's own access level is lower than the threshold.
                val sharedDocIds = realm.where<DocumentsSchedule>()
                    .equalTo(DocumentsSchedule::schedule_id, schedule.id)
                    .greaterThanOrEqualTo("field_access_level", userAccess)
                    .findAllAsList()
                    .map(DocumentsSchedule::document_id)
                    .toTypedArray()

                // Schedule links that carry their own preserve_edits value; a submission node uses
                // the matching link's value ahead of the document's flag.
                val preserveEditSchedules = realm.where<DocumentsSchedule>()
                    .equalTo(DocumentsSchedule::schedule_id, schedule.id)
                    .isNotNull("preserve_edits")
                    .findAllAsList()

                val submissionQuery = realm.where<DocumentSubmission>()
                    .equalTo(DocumentSubmission::schedule_id, schedule.id)
                // In employee mode only the current user's submissions count, so other users'
                // submissions neither show nor keep their documents visible.
                if (schedule.inEmployeeMode()) {
                    submissionQuery.equalTo(DocumentSubmission::user_id, UserSession.userId)
                }
                val submissions = submissionQuery.findAllAsList()
                // Submission document ids appear in each filter group of the document query, so a
                // document with a submission passes every filter.
                val submissionDocIds = submissions.map { it.document_id }.toTypedArray()

                // Documents of the schedule's folders, filtered by deletion, schedule links and access level;
                // documents with a submission are always kept
                val documents = realm.where<Document>()
                    .oneOf("parent_folder_id", scheduleFolders.map { it.id }.toTypedArray())
                    .beginGroup()
                    .notEqualTo("deleted", true)
                    .or()
                    .oneOf("id", submissionDocIds)
                    .endGroup()
                    .beginGroup()
                    .not()
                    .oneOf("id", scheduleDocIds)
                    .or()
                    .oneOf("id", submissionDocIds)
                    .endGroup()
                    .beginGroup()
                    .greaterThanOrEqualTo("field_access_level", userAccess)
                    .or()
                    .oneOf("id", submissionDocIds)
                    .or()
                    .oneOf("id", sharedDocIds)
                    .endGroup()
                    .findAllAsList()

                // Node that matches the view model's initial ids, if any
                var initialNode: FolderNode? = null

                // Submissions whose document did not pass the document filter are dropped. A node
                // counts as required when validate returns any errors. Each node starts watching
                // its document download in the view model scope.
                val submissionNodes = submissions.mapNotNull { submission ->
                    val parentDocument = documents.firstOrNull { it.id == submission.document_id } ?: return@mapNotNull null
                    val node = FolderNode(
                        type = NodeType.Submission,
                        name = submission.assembleDisplayName(parentDocument),
                        children = emptyList(),
                        fileCount = 0,
                        subtreeCount = 0,
                        edited = submission.edited,
                        size = parentDocument.size.toLong(),
                        status = DocumentCache.getOrCreateDownload(parentDocument).also { it.startWatching(scope) },
                        required = submission.validate(realm).size > 0,
                        preserveEdits = submission.preserve_edits,
                        documentPreserveEdits = preserveEditSchedules.firstOrNull { it.document_id == submission.document_id }?.preserve_edits
                            ?: parentDocument.preserve_edits,
                        model = submission,
                    )
                    // A matching submission takes priority over every other initial id, since each
                    // later match first checks that initialNode is still null.
                    if (initialSubmissionId != null && submission.id == initialSubmissionId) {
                        initialNode = node
                    }
                    node
                }

                // Each document node takes as children the submission nodes for that document.
                // fileCount and subtreeCount both equal the number of those submissions, so a
                // document with two submissions shows 2 for each.
                val documentNodes = documents.map { document ->
                    val associatedSubmissions = submissionNodes.filter { (it.model as DocumentSubmission).document_id == document.id }
                    val node = FolderNode(
                        type = NodeType.Document,
                        name = document.name,
                        children = associatedSubmissions,
                        fileCount = associatedSubmissions.size,
                        subtreeCount = associatedSubmissions.size,
                        edited = false,
                        size = document.size.toLong(),
                        status = DocumentCache.getOrCreateDownload(document).also { it.startWatching(scope) },
                        required = document.needsSubmissionForSchedule(schedule.id, realm),
                        preserveEdits = document.preserve_edits,
                        model = document,
                    )
                    // A document becomes the initial node only when no submission matched first.
                    if (initialNode == null && initialDocumentId != null && document.id == initialDocumentId) {
                        initialNode = node
                    }
                    node
                }

                // Folder nodes carry a name and a path; a folder with no name is called
                // Organization when it belongs to the Organization model map, and gets an empty
                // name otherwise.
                val folderNodes = scheduleFolders.map { folder ->
                    val folderName = folder.name
                        ?: if (folder.model_map_id == modelMap["Organization"]) "Organization" else ""
                    // Top-level folders get the model id prefixed to their path, and slashes
                    // become dashes. For example, model_id 12 with name A/B gives the path 12-A-B.
                    val folderPath = (if (folder.parent_folder_id == null) "${folder.model_id}-$folderName" else folderName)
                        .replace('/', '-')
                    val node = FolderNode(
                        type = NodeType.Folder,
                        name = folderName,
                        path = folderPath,
                        model = folder,
                    )
                    if (initialNode == null && initialFolderId != null && folder.id == initialFolderId) {
                        initialNode = node
                    }
                    node
                }

                // The first parentless Organization folder is placed directly under Documents,
                // between Jobs and Schedules; listOfNotNull leaves that slot out when there is
                // none.
                val organizationFolder = folderNodes.firstOrNull {
                    val folder = it.model as DocumentFolder
                    folder.model_map_id == modelMap["Organization"] && folder.parent_folder_id == null
                }

                // The fixed root holds category folders, each filled by FolderNodeHelper with the
                // folder nodes of that model map, so the category order here is the order the user
                // sees.
                val documentsFolderChain = FolderNode(
                    type = NodeType.Folder,
                    name = "Documents",
                    children = arrayListOf(
                        FolderNode(
                            type = NodeType.Folder,
                            name = "Crews",
                            modelMapId = modelMap["Crew"],
                            children = FolderNodeHelper.foldersForModelMap(modelMap["Crew"], folderNodes),
                        ),
                        FolderNode(
                            type = NodeType.Folder,
                            name = "Equipment",
                            modelMapId = modelMap["Equipment"],
                            children = FolderNodeHelper.foldersForModelMap(modelMap["Equipment"], folderNodes),
                        ),
                        FolderNode(
                            type = NodeType.Folder,
                            name = "Jobs",
                            modelMapId = modelMap["Job"],
                            children = FolderNodeHelper.foldersForModelMap(modelMap["Job"], folderNodes),
                        ),
                        *listOfNotNull(organizationFolder).toTypedArray(),
                        FolderNode(
                            type = NodeType.Folder,
                            name = "Schedules",
                            modelMapId = modelMap["Schedule"],
                            children = FolderNodeHelper.foldersForModelMap(modelMap["Schedule"], folderNodes),
                        ),
                    ),
                )

                // With no linked submission, document or folder, a filter id selects the matching
                // category directly under the root.
                if (initialNode == null && initialModelMapId != null) {
                    initialNode = documentsFolderChain.children?.firstOrNull { it?.modelMapId == initialModelMapId }
                }

                // buildTree runs first so nodes are linked before prepareTree walks the finished
                // tree; the tree is complete before it is given to the view model.
                FolderNodeHelper.buildTree(1, documentsFolderChain, documentNodes, folderNodes)
                FolderNodeHelper.prepareTree(documentsFolderChain)

                // A linked submission or document opens its containing folder
                var navigationTarget = initialNode
                // Parents are read after buildTree has linked the nodes; with none, the target
                // becomes null and the other restore paths apply.
                val targetModel = navigationTarget?.model
                // A submission sits under a document, which sits under a folder, so two parent
                // steps reach the folder. A document needs one step.
                if (targetModel is DocumentSubmission) {
                    navigationTarget = navigationTarget?.parent?.parent
                } else if (targetModel is Document) {
                    navigationTarget = navigationTarget?.parent
                }
                // The root is assigned before any navigation below, because navigateToPath and
                // navigate work against the view model's tree.
                vm.rootNode = documentsFolderChain

                // Restore order: a node already current in the view model wins, then the linked
                // target only the first time, then a persisted preference path, and finally the
                // root itself.
                val savedNode = vm.currentNode.value as FolderNode?
                if (savedNode != null) {
                    vm.navigateToPath(savedNode.getFullPath())
                } else if (navigationTarget != null && !vm.initialSelectionApplied) {
                    vm.navigateToPath(navigationTarget.getFullPath())
                    // Setting the flag stops later rebuilds from pulling the user back to the
                    // linked item after they have navigated away.
                    vm.initialSelectionApplied = true
                } else if (AlritorApplication.prefs.contains("selectedFolderPath")) {
                    // Restore persisted folder selection once
                    vm.navigateToPath(AlritorApplication.prefs.getString("selectedFolderPath", ""))
                    AlritorApplication.prefs.edit { remove("selectedFolderPath") }
                } else {
                    vm.navigate(documentsFolderChain, false)
                }

                return Unit
            }

            10 -> {
                // Branch 10 turns the button into a red destructive button and routes its click to
                // a CloseLambda built from the discard callback and the name dialog.
                val callback = arg as ButtonDefinition
                val onDiscard = capture0 as () -> Unit
                val proxyState = capture1 as NameSubmissionDialog
                callback.textRes = 2131953136
                callback.applyColor(ButtonColor.Red)
                callback.onClick = CloseLambda(15, onDiscard, proxyState)
                return Unit
            }

            11 -> {
                // Branch 11 selects a data tab by index. Null flags count as showing all time
                // data; when flags exist with showAllTimeData false, the tap is ignored.
                val index = arg as Int
                val selectedTab = capture1 as MutableState<DataTab>
                val flags = capture0 as JobItemScheduleFlags?
                val showAllTimeData = flags == null || flags.showAllTimeData
                if (showAllTimeData) {
                    val tabs = DataTab.values()
                    // An out-of-range index leaves the selection unchanged and is reported
                    // instead. For example, with three tabs, index 3 produces a message that names
                    // the valid indices 0-2.
                    if (index >= 0 && index < tabs.size) {
                        selectedTab.value = tabs[index]
                    } else {
                        val error = IllegalStateException("Invalid tab index: $index. There are ${tabs.size} tabs. Valid indices are 0-${tabs.size - 1}.")
                        ErrorReporter.reportException(ColumnScope::class.simpleName, error)
                    }
                }
                return Unit
            }

            12 -> {
                // Branch 12 records a pending status change for a job item, keyed by job item id
                // in itemsByName. Nothing is recorded when there is no listener or the listener
                // has no status state.
                val selectedStatus = arg as JobItemStatus
                val itemDetails = capture1 as JobItemDetails
                val listener = capture0 as JobStatusListener?
                val tracker = listener?.statusState
                if (tracker != null) {
                    val jobItem = itemDetails.jobItem
                    val currentStatus = itemDetails.activeStatus
                    val newStatus = selectedStatus
                    // The flag is true only when the current status grants field access or editing
                    // and the new status takes it away. Accessible to not accessible gives true;
                    // not accessible to accessible gives false. A missing current status never
                    // counts as a loss and is stored with id 0.
                    val fieldStateChanged = (currentStatus?.job_item_is_field_accessible == true && !newStatus.job_item_is_field_accessible) ||
                        (currentStatus?.job_item_is_field_editable == true && !newStatus.job_item_is_field_editable)
                    tracker.itemsByName[jobItem.id] = StatusChange(
                        currentStatus?.id ?: 0,
                        newStatus.id,
                        newStatus.name,
                        fieldStateChanged,
                    )
                }
                return Unit
            }

            13 -> {
                // Branch 13 does the same for job-level statuses, writing into itemsById keyed by
                // job id.
                val selectedStatus = arg as JobStatus
                val itemDetails = capture1 as JobDetailsDataRow
                val listener = capture0 as JobStatusListener?
                val tracker = listener?.statusState
                if (tracker != null) {
                    val job = itemDetails.job
                    val currentStatus = itemDetails.activeJobStatus
                    val newStatus = selectedStatus
                    // && binds tighter than ||, so this expression groups the same way as the
                    // parenthesised one in branch 12.
                    val fieldStateChanged = currentStatus?.job_is_field_accessible == true && !newStatus.job_is_field_accessible ||
                        currentStatus?.job_is_field_editable == true && !newStatus.job_is_field_editable
                    tracker.itemsById[job.id] = StatusChange(
                        currentStatus?.id ?: 0,
                        newStatus.id,
                        newStatus.name,
                        fieldStateChanged,
                    )
                }
                return Unit
            }

            14 -> {
                // Branch 14 saves a signature. The signature bitmap becomes a FileRecord, and the
                // record is created or updated inside a single transaction on the dialog's realm.
                val bitmap = arg as Bitmap
                val pelviRioDialog = capture0 as PelviRioDialog
                val schedule = capture1 as Schedule
                pelviRioDialog.realm.beginTransaction()
                // The literal 4 is passed unchanged to createFromBitmap, along with the schedule
                // id.
                val fileRecord = FileRecord.createFromBitmap(bitmap, 4, schedule.id, pelviRioDialog.realm)
                val gson = GsonFactory.buildGson()
                val documentReferences = pelviRioDialog.items
                val pelviRioId = pelviRioDialog.pelviRioId
                // With no existing id a new record is built from the dialog's current inputs;
                // otherwise the existing record is looked up and updated.
                if (pelviRioId == null) {
                    val pelviRio = PelviRio(
                        schedule.id,
                        pelviRioDialog.job.id,
                        UserSession.userId,
                        pelviRioDialog.binding.signerName.text.toString(),
                        pelviRioDialog.signatureData(),
                        pelviRioDialog.binding.notesInput.text.toString(),
                        Date(),
                        fileRecord.id,
                        pelviRioDialog.pelviRioSnapShot.prepForSave(pelviRioDialog.realm, gson, documentReferences),
                    )
                    pelviRio.insert(pelviRioDialog.realm)
                } else {
                    val pelviRio = pelviRioDialog.realm.where<PelviRio>()
                        .equalTo("id", pelviRioId)
                        .findFirstOrNull()
                    // If the id is set but no record is found, only the new file record is written
                    // before the commit.
                    if (pelviRio != null) {
                        // All five updates share the open transaction, so they are committed
                        // together at the commit below.
                        pelviRio.update(pelviRioDialog.realm, PelviRio::snapshot_data, pelviRioDialog.pelviRioSnapShot.prepForSave(pelviRioDialog.realm, gson, documentReferences))
                        pelviRio.update(pelviRioDialog.realm, PelviRio::signer_email, pelviRioDialog.signatureData())
                        pelviRio.update(pelviRioDialog.realm, PelviRio::signer_name, pelviRioDialog.binding.signerName.text.toString())
                        pelviRio.update(pelviRioDialog.realm, PelviRio::signoff_time, Date())
                        pelviRio.update(pelviRioDialog.realm, PelviRio::signature_photo_id, fileRecord.id)
                    }
                }
                pelviRioDialog.realm.commitTransaction()
                // The shared items are cleared only after the commit, and the dialog closes last.
                SharedState.sentinel.items.clear()
                pelviRioDialog.dismiss()
                return Unit
            }

            15 -> {
                // Branch 15 keeps a note draft. The Compose state is updated first, so the text
                // field reflects input even when no dialog is captured.
                val noteText = arg as String
                val noteState = capture1 as MutableState<String>
                noteState.value = noteText
                val dialog = capture0 as EditNoteDialog?
                if (dialog != null) {
                    // The draft goes to the dialog's preferences with its job and schedule ids;
                    // noteId is written only when an existing note is being edited.
                    dialog.hasDraft = true
                    dialog.prefs.edit {
                        putString("noteText", noteText)
                        putInt("jobId", dialog.draftJob.id)
                        putInt("noteScheduleId", dialog.draftScheduleId)
                        dialog.draftNote?.let { putInt("noteId", it.id) }
                    }
                }
                return Unit
            }

            16 -> {
                // Branch 16 reads the employee value at call time, not capture time, and forwards
                // it with the new production value, which may be null.
                val production = arg as Double?
                val onEmployeeProductionChanged = capture0 as (Any?, Double?) -> Unit
                val employeeState = capture1 as State<Any?>
                onEmployeeProductionChanged.invoke(employeeState.value, production)
                return Unit
            }

            17 -> {
                // Branch 17 handles a keyboard action: it hides the soft keyboard when a
                // controller is available, then clears focus in both cases.
                val keyboardActionScope = arg as KeyboardActionScope
                val focusManager = capture1 as FocusManager
                val keyboardController = capture0 as SoftwareKeyboardController?
                keyboardController?.hide()
                focusManager.clearFocus()
                return Unit
            }

            18 -> {
                // Branch 18 is a view factory for a report page. The view is stored on the
                // fragment before it is configured, so the fragment holds the same instance the
                // host displays.
                val context = arg as Context
                val fragment = capture0 as CustomReportFragment
                val reportUrl = capture1 as String
                val webView = WebView(context)
                fragment.webView = webView
                webView.apply {
                    webChromeClient = ConsoleLogClient(0)
                    webViewClient = ReportWebViewClient(reportUrl, fragment)
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        databaseEnabled = true
                        setLoadsImagesAutomatically(true)
                        // Mixed content is never allowed here, unlike the timecard view in branch
                        // 23, which uses compatibility mode.
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }
                    CookieManager.getInstance().apply {
                        acceptCookie()
                        // The cookie is set against the report URL before loadUrl so the first
                        // request carries it.
                        setCookie(reportUrl, "TOKEN=${UserSession.token}")
                    }
                    loadUrl(reportUrl)
                }
                return webView
            }

            19 -> {
                val callback = arg as ButtonDefinition
                val timeAssignmentFragment = capture0 as TimeAssignmentFragment
                val selectedEmployees = capture1 as SelectedEmployees
                callback.textRes = 2131951687
                callback.applyColor(ButtonColor.Red)
                callback.onClick = TimeclockCallback(1, timeAssignmentFragment, selectedEmployees)
                return Unit
            }

            // Branch 20 is the only branch that returns a loaded value rather than Unit or a view:
            // the file record for the captured id, read from the realm it is given.
            20 -> {
                val fileRecordId = capture1 as Int?
                val realm = arg as Realm
                return (capture0 as NoteFileRecord).loadFileRecord(fileRecordId, realm)
            }

            21 -> {
                // Branch 21 opens a settings page and passes along the captured switch's visible
                // flag.
                val option = arg as SettingsPage
                val fragment = capture0 as SettingsFragment
                val switchState = capture1 as BooleanHolder
                fragment.navigateToPage(option, switchState.visible)
                return Unit
            }

            22 -> {
                // Branch 22 fills the settings list with the option items first and adds the
                // footer as the last item.
                val rootScope = arg as LazyListScope
                val settingPages = capture0 as List<SettingsPage>
                val select = capture1 as (SettingsPage) -> Unit
                rootScope.run {
                    SettingOptionItem(settingPages, select)
                }

                rootScope.item {
                    SettingsFooter()
                }
                return Unit
            }

            23 -> {
                // Branch 23 is a view factory for the embedded timecard. It sets a chrome client,
                // a web client and a download listener tied to the fragment, then loads the page.
                val context = arg as Context
                val fragment = capture0 as WebTimecardFragment
                val timecardContext = capture1 as String
                val webView = WebView(context).apply {
                    webChromeClient = ConsoleLogClient(1)
                    webViewClient = TimecardWebViewClient(timecardContext, this, fragment)
                    setDownloadListener(TimecardDownloadListener(fragment))

                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        databaseEnabled = true
                        setLoadsImagesAutomatically(true)
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }

                    // Set authentication cookie
                    CookieManager.getInstance().apply {
                        acceptCookie()
                        // The token cookie is set for the server target before loadUrl, so the
                        // first request to that server includes it.
                        setCookie(ApiRequest.SERVER_TARGET, "TOKEN=${UserSession.token}")
                    }

                    // The URL is built from the server target and the current user id; for user 42
                    // it ends in /reports/timecard_user/42?embedded=true.
                    loadUrl("${ApiRequest.SERVER_TARGET}/reports/timecard_user/${UserSession.userId}?embedded=true")

                }
                return webView
            }

            24 -> {
                // Branch 24 turns the button into a red destructive button whose click runs
                // TimeclockCallback with selector 4, the lunch dialog and the shift fragment.
                val lunchCallback = arg as ButtonDefinition
                val editLunchDialog = capture0 as LunchDialog
                val fragment = capture1 as ShiftDetailsItemFragment
                lunchCallback.textRes = 2131953361
                lunchCallback.applyColor(ButtonColor.Red)
                lunchCallback.onClick = TimeclockCallback(4, editLunchDialog, fragment)
                return Unit
            }

            25 -> {
                // Branch 25 opens the photo preview at the tapped photo. An fs_key with no match
                // gives -1, and nothing opens.
                val fsKey = arg as String
                val fragment = capture0 as ShiftDetailsListFragment
                val photos = capture1 as List<TimelogPhotoData>
                val photoIndex = photos.indexOfFirst { it.fileRecord.fs_key == fsKey }
                if (photoIndex >= 0) {
                    // The file records and captions are mapped from the same list, so the index
                    // stays aligned; tapping the third photo opens the preview at index 2. Each
                    // caption uses the clock-in or clock-out string depending on forClockIn.
                    PhotoPreviewDialog(
                        fragment.alritorActivity(),
                        photos.map { it.fileRecord },
                        photos.map { state -> fragment.getString(if (state.forClockIn) 2131951804 else 2131951809, state.employeeName, state.time) },
                        photoIndex,
                        false,
                        true,
                    ).show(fragment.alritorActivity())
                }
                return Unit
            }

            26 -> {
                // Branch 26 asks for confirmation before removing a user; the positive button runs
                // SwitchAction with selector 14, the schedule, the fragment and the user.
                val scheduleWeek = arg as Schedule
                val fragment = capture0 as TimeclockFragment
                val userToRemove = capture1 as User
                val builder = AlertDialogBuilder(fragment.alritorActivity())
                builder.setTitle(fragment.getString(2131953278))
                builder
                    .setContentText(fragment.getString(2131953277, userToRemove.display_name))
                    .setPositiveButton(fragment.getString(2131953361), onClick = SwitchAction(14, scheduleWeek, fragment, userToRemove)::invoke)
                    .setNeutralButton(fragment.getString(2131951657))
                    .show()
                return Unit
            }

            27 -> {
                val schedule = arg as Schedule
                val fragment = capture0 as TimeclockFragment
                val userList = capture1 as List<User>
                // Branch 27 warns about overlapping users. Each display name goes on its own line
                // after the base message, so users A and B give the base text, then A, then B.
                var overlapMessage = fragment.getString(2131952153)
                for (user in userList) {
                    overlapMessage += "\n${user.display_name}"
                }
                val builder = AlertDialogBuilder(fragment.alritorActivity())
                builder.setTitle(fragment.getString(2131952152))
                builder.setMessage(3, overlapMessage)
                builder
                    .setPositiveButton(fragment.getString(2131953361), onClick = SwitchAction(13, userList as ArrayList<User>, fragment, schedule)::invoke)
                    .setNeutralButton(fragment.getString(2131951768), onClick = TimeclockActions(fragment, 4))
                    .show()
                return Unit
            }

            28 -> {
                // Branch 28 configures the discard button built by the else branch below: red
                // styling, and a click that runs TimeclockCallback with selector 9, the activity
                // and the completion runnable.
                val proceedWithDiscard = arg as ButtonDefinition
                val activity = capture0 as AlritorActivity
                val callback = capture1 as ActionRunnable
                proceedWithDiscard.textRes = 2131953361
                proceedWithDiscard.applyColor(ButtonColor.Red)
                proceedWithDiscard.onClick = TimeclockCallback(9, activity, callback)
                return Unit
            }

            else -> {
                // The else branch gates a queued action behind unsaved work. The captured action,
                // wrapped with the activity, runs at once when it is safe; otherwise the user must
                // confirm a discard first.
                val queuedAction = arg as QueuedAction
                val activity = capture0 as AlritorActivity
                val action = capture1 as QueuedAction
                val completion = ActionRunnable(action, activity)

                // Run the action right away unless an editor is open or a page has unsaved changes
                if (activity.activeEditor == null) {
                    // A null list of open pages counts as having no unsaved changes, so the action
                    // runs immediately.
                    val openPages = activity.activityViewModel().openPages.value as List<AlritorPageFragment>?
                    val pageWithChanges = openPages?.firstOrNull { it.hasUnsavedChanges() }
                    if (pageWithChanges == null) {
                        completion.invoke()
                        return Unit
                    }
                }

                // Show discard confirmation dialog
                val dialog = MessageDialogFragment(
                    activity.getString(2131953324),
                    activity.getString(2131953323),
                )
                // The positive button is configured by a new instance with selector 28, so
                // confirming runs the same completion. The cast works because a function type with
                // a receiver is a Function1 at runtime.
                dialog.setPositiveButton(ScreenActionLambda(28, activity, completion) as ButtonDefinition.() -> Unit)
                // The neutral button only sets its text.
                dialog.setNeutralButton { textRes = 2131952337 }
                dialog.show(activity.dialogFragmentManager, "discard changes")
                return Unit
            }
        }
    }
}
