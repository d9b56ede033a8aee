/*
 * Hosts the PDF form editor for one document, schedule and submission, loading form data into the
 * PSPDFKit viewer and saving edits back to Realm. onCreate reads ids and flags from the intent and
 * any saved Bundle. onDocumentLoaded then fills the form from unsaved Instant JSON kept in
 * SharedPreferences if there is some, otherwise from the document template for a new submission,
 * otherwise from the stored submission. Page updates set willSave and refresh a per-page signature
 * map, and onPause writes the pending JSON, signature map and photo map to preferences so a later
 * load can resume. Back presses run checkAndSave, which validates required fields and writes
 * annotations and form values in one Realm transaction.
 */
package com.alritor.crewtracksandroid.activities

import app.actions.PermissionRequest
import app.actions.PermissionRequester
import app.camera.CameraDriver
import app.deeplink.NavigationActionHandler
import app.deeplink.NavigationPayloadProcessor
import app.deeplink.NotificationNavigator
import app.deeplink.QueuedAction
import app.documents.JsonDataProvider
import app.realm.ensureValid
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import app.util2.forEachEntry
import app.extensions.showPrompt
import app.util2.useRealm
import app.util2.whereEquals
import app.util2.attachBaseContextWithLocale
import app.featureflags.AppState
import app.featureflags.RealmConfigs
import app.featureflags.UserSession
import app.pdf.listeners.AnnotationDeselectListener
import app.pdf.listeners.FileInfo
import app.pdf.listeners.FormElementClickListener
import app.pdf.listeners.PdfComposeContent
import app.pdf.listeners.PdfContextualToolbarListener
import app.pdf.listeners.PdfScreenContent
import app.pdf.listeners.PdfSelectionListener
import app.pdf.listeners.ViewerViewModel
import app.pdf.listeners.importPickedPhoto
import app.pdf.listeners.systemBars
import app.pdf.listeners.showCamera
import app.pdf.listeners.applyAutofill
import app.pdf.listeners.loadPhotoFields
import app.pdf.listeners.loadSubmissionJson
import app.prefs.Preferences
import app.analytics.AnalyticsLogger
import app.analytics.ErrorReporter
import ui.dialog.DialogExtensions
import ui.dialog.SelectionState
import app.ui.compose3.NameSubmissionDialog

import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta
import com.google.firebase.analytics.ktx.logEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.actions.JavaScriptAction
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.formatters.DocumentJsonFormatter
import com.pspdfkit.forms.CheckBoxFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.PushButtonFormElement
import com.pspdfkit.forms.SignatureFormElement
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.ui.PdfActivity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.SparseArray
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

/**
 * Implements NavigationActionHandler so queued navigation actions can be offered while editing,
 * and SelectionState so dialogs are stacked in the view model through addDialog.
 */
class AlritorPdfActivity : PdfActivity(), NavigationActionHandler, SelectionState {
    /**
     * Obtained through viewModels, so the dialog stack and system bar state it holds outlive a
     * configuration recreation of the activity.
     */
    val viewModel: ViewerViewModel by viewModels()

    val TAG="AlritorPDFActivity"

    /** dialog shown during save operations */
    private lateinit var loadingDialog: LoadingDialog

    //**permission requests */
    private lateinit var permissionManager: PermissionRequester

    /**
     * Key read from the fs_key intent extra; when the extra is absent it stays empty and the
     * absence is reported.
     */
    var fsKey: String = ""

    /** ID of the document being edited */
    var documentId = 0

    /** ID of the schedule being edited */
    var scheduleId = 0

    /** ID of the submission being edited */
    var submissionId = 0

    /** Expected ID of the user saving data (its JVM name kept clear of the platform's hidden Context.getUserId) */
    @get:JvmName("getSavingUserId") @set:JvmName("setSavingUserId")
    var userId = 0

    /** If true, opens the form validation dialog after open/create document */
    var showValidation = false

    /** If true, changes are not saved */
    var isLocked = false

    /** If true, location permission is requested together with the camera permission */
    private var trackPhotoLocation = false

    // mutliple photo fields can exist on one form. when they are pressed, they will set this variable to the name of the photo field pressed.
    var selectedPhotoField : String? = null

    /**
     * True when onCreate received a saved Bundle; onDocumentLoaded then only clears the preference
     * snapshot and skips reloading form data.
     */
    var isRestoring = false
    /**
     * Set by each page update once interaction has begun, or by restoring unsaved JSON; gates the
     * Realm write in checkAndSave and the preference snapshot in onPause.
     */
    var willSave = false
    /**
     * Page updates are not treated as edits until this is true; here it is set by an options item
     * selection or by restoring unsaved JSON, and it is kept across recreation in the Bundle.
     */
    var interactionBegun = false
    var annotationSelected = false
    var processingTouchDownEvent = false
    var interceptMode = false
    var contextualToolbarShown = false

    /**
     * Mirrors the requested orientation: true means SCREEN_ORIENTATION_LOCKED, false means
     * SCREEN_ORIENTATION_SENSOR.
     */
    private var rotationLocked = false

    /** cross-page mapping of signature names to form field names */
    private val signatureFieldsByPage = SparseArray<HashMap<String, String>>()

    /**
     * Maps a photo push button's name to its image file; paths ending in .tmp.jpg are photos not
     * yet saved, which saveFormValues turns into file records and the discard and clear paths
     * delete.
     */
    private var photoFieldMap = HashMap<String, FileInfo>()

    /**
     * Callbacks drained in onResume, last added first.
     */
    private val pendingActions = ArrayList<() -> Unit>()

    /**
     * Gallery picker registered in onCreate; a picked image URI is passed to importPickedPhoto.
     */
    private lateinit var getContent : ActivityResultLauncher<String>

    companion object {

        // Shared across activity instances: holds the navigation action the user accepted before
        // this screen finished.
        var lastAction : QueuedAction? = null
    }

    /**
     * Offers the queued action through NotificationNavigator; the block given to it records the
     * action in lastAction and finishes this activity.
     */
    override fun handleAction(action: QueuedAction) {
        NotificationNavigator.showNavigation(this, action) {
            lastAction = action
            finish()
        }
    }

    /**
     * Wraps the incoming context with the app locale before the platform attaches it.
     */
    override fun attachBaseContext(newBase: Context?) {
        attachBaseContextWithLocale(newBase) { context -> super.attachBaseContext(context) }
    }

    /**
     * Dialogs are kept as a stack in viewModel.dialogs, newest last; each open is logged under the
     * dialog's tag, or MissingClassName when it has none, and the onDismiss hook removes the
     * dialog again so onBackPressed sees the current top.
     */
    override fun addDialog(dialog: DialogExtensions) {
        val dialogName = dialog.getTag()
        AnalyticsLogger.analytics?.logEvent("dialog_open") {
            param("dialog_name", dialogName ?: "MissingClassName")
        }

        viewModel.dialogs.value = viewModel.dialogs.value + dialog

        dialog.onDismiss = {
            viewModel.dialogs.value = viewModel.dialogs.value - dialog
        }
    }

    /**
     * Back handling runs in this order: the newest dialog first, then an immediate exit when
     * closing is set, then the viewer's active view, and only then the save check. A dialog that
     * doesn't consume back is dismissed, so one press closes at most one dialog.
     */
    override fun onBackPressed() {
        val dialogs = viewModel.dialogs.value

        if (dialogs.isNotEmpty()) {
            val top = dialogs.lastOrNull()

            if (top != null && top.onBackPressed()){
                ErrorReporter.log(TAG, "Back button pressed (handled by ${top.getTag()})")
                return
            } else {
                top?.dismiss()
                ErrorReporter.log(TAG, "Back button pressed (dismissed a dialog)")
                return
            }
        }

        if (closing) {
            super.onBackPressed()
            return
        }

        // toggleView returns true when it changed the viewer's active view, which consumes the
        // press.
        if (pspdfKitViews.toggleView(pspdfKitViews.activeViewType)) {
            return
        }

        ErrorReporter.log(TAG, "back button pressed")

        checkAndSave()
    }

    /**
     * Saves, if needed, then leaves the screen. Nothing is written when the form is locked, or
     * when this is a new form with no changes. An existing submission is saved straight away. A
     * new one first asks for a name through NameSubmissionDialog. Every path that finishes ends in
     * super.onBackPressed().
     */
    fun checkAndSave() {
        // Example: a locked form, or one with willSave false and submissionId 0, goes straight to
        // super.onBackPressed(); an unchanged existing submission still passes through validation
        // before leaving.
        if (!isLocked && (willSave || submissionId != 0)) {
            val currentDocument = document
            if (currentDocument == null) {
                super.onBackPressed()
                return
            }
            // Validation reads the exported form values, so the document is exported before any
            // dialog is shown.
            val json = buildDocumentJson(currentDocument)
            val realm = Realm.getDefaultInstance()
            val documentInRealm = realm.where<Document>().equalTo("id", documentId).findFirstOrNull()
                ?: throw IllegalStateException("No document for id $documentId")
            // onValid may run at once or later from the validation dialog's save-anyway button;
            // choosing keep editing leaves the screen open.
            validateForm(json, documentInRealm) {
                if (willSave) {
                    val pdf = document
                    if (pdf == null) {
                        super.onBackPressed()
                    } else if (submissionId != 0) {
                        // update the existing submission
                        val database = Realm.getDefaultInstance()
                        val submission = database.where<DocumentSubmission>().equalTo("id", submissionId).findFirstOrNull()
                            ?: throw IllegalStateException("Submission for id $submissionId not found")
                        // The row saves below run inside one transaction that commits only after
                        // the submission's JSON has been updated.
                        database.beginTransaction()
                        val documentJson = buildDocumentJson(pdf)
                        val annotations = documentJson.getJSONArray("annotations")
                        saveAnnotations(database, submission, annotations)
                        // Annotations are stored as DocumentAnnotation rows, so they are removed
                        // from the JSON kept on the submission.
                        documentJson.remove("annotations")
                        val formFieldValues = documentJson.optJSONArray("formFieldValues")
                        // Form values are saved even when the export has none, as long as a photo
                        // exists, because photos are stored as DocumentFormValue rows too.
                        if (formFieldValues != null || photoFieldMap.isNotEmpty()) {
                            saveFormValues(database, submission, formFieldValues)
                            documentJson.remove("formFieldValues")
                        }
                        submission.update(database, DocumentSubmission::submitted_instant_json, documentJson.toString())
                            .update(database, DocumentSubmission::edited, true)
                        database.commitTransaction()
                        // Clearing willSave keeps onPause from writing a recovery snapshot of what
                        // was just committed.
                        willSave = false
                        database.close()
                        super.onBackPressed()
                    } else {
                        // new submission: ask for a name first
                        NameSubmissionDialog(
                            this, true, scheduleId, documentId, submissionId, userId,
                            { name: String ->
                                val database = Realm.getDefaultInstance()
                                // The name callback saves only when both the schedule and the
                                // document still exist; otherwise it just closes the Realm and the
                                // screen stays open.
                                val schedule = database.where<Schedule>().whereEquals(Schedule::id, scheduleId).findFirstOrNull()
                                if (schedule != null) {
                                    val parentDocument = database.where<Document>().whereEquals(Document::id, documentId).findFirstOrNull()
                                    if (parentDocument != null) {
                                        database.beginTransaction()
                                        // The document is exported afresh at the moment the name
                                        // is confirmed, and both annotations and form values are
                                        // stripped before the JSON is stored on the new
                                        // submission.
                                        val documentJson = buildDocumentJson(pdf)
                                        val annotations = documentJson.getJSONArray("annotations")
                                        documentJson.remove("annotations")
                                        val formFieldValues = documentJson.optJSONArray("formFieldValues")
                                        documentJson.remove("formFieldValues")
                                        // insert(database) yields the submission whose id the
                                        // annotation and value rows below refer to.
                                        val submission = DocumentSubmission(
                                            schedule.id, parentDocument.id, userId, name, true, null, true,
                                            documentJson.toString()
                                        ).insert(database)
                                        saveAnnotations(database, submission, annotations)
                                        if (formFieldValues != null || photoFieldMap.isNotEmpty()) {
                                            saveFormValues(database, submission, formFieldValues)
                                        }
                                        database.commitTransaction()
                                        willSave = false
                                        database.close()
                                        super.onBackPressed()
                                    } else {
                                        database.close()
                                    }
                                } else {
                                    database.close()
                                }
                            },
                            {
                                // discard changes and temporary photos
                                willSave = false
                                // Only temporary photos are deleted; files behind photos already
                                // saved with the submission are kept.
                                for ((_, fileInfo) in photoFieldMap) {
                                    if (fileInfo.path.endsWith(".tmp.jpg")) {
                                        File(fileInfo.path).delete()
                                    }
                                }
                                super.onBackPressed()
                            },
                            {
                                Log.d(TAG, "Save dialog dismissed")
                            }
                        ).show(this)
                    }
                } else {
                    super.onBackPressed()
                }
            }
            // validateForm reads the document only before it returns, so this Realm can close here
            // even when onValid runs later from the dialog.
            realm.close()
            return
        }
        super.onBackPressed()
    }


    /**
     * Restarts an active camera preview with the driver's stored context, lifecycle owner and face
     * detection flag; if the context or lifecycle owner is missing, the elvis return ends the
     * method without restarting.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val view = CameraDriver.viewfinder

        if (view != null) {
            // restart the camera preview if it is active
            CameraDriver.startCamera(
                view,
                (CameraDriver.context ?: return), // return if there are no context, nothing to show the camera on
                (CameraDriver.lifecycleOwner ?: return), // return if there are no lifecycleOwner, nothing to show the camera on
                CameraDriver.useFaceDetection
            )
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.submenu_item_camera -> {
                // Camera permission is always requested; fine location is added only when
                // trackPhotoLocation is set, and showCamera is the block handed to the request.
                val permissions = arrayListOf(
                    PermissionRequest(Manifest.permission.CAMERA, getString(R.string.warning_camera_permission))
                )
                if (trackPhotoLocation) {
                    permissions.add(
                        PermissionRequest(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            getString(R.string.warning_photo_location_permission)
                        )
                    )
                }

                permissionManager.request(*permissions.toTypedArray()){
                    viewModel.showCamera(this@AlritorPdfActivity, trackPhotoLocation)
                }
                true
            }
            R.id.submenu_item_pick_from_gallery -> {
                // Accepts any image type; the result arrives in the getContent callback set up in
                // onCreate.
                getContent.launch("image/*")
                true
            }
            R.id.submenu_item_clear_photo -> {
                // Clearing puts back the camera icon, deletes a temporary photo file (a saved
                // photo keeps its file, so discarding the edit leaves it whole) and clears the
                // required checkbox.
                findPushButton()?.apply {
                    setBitmap(BitmapFactory.decodeResource(resources, R.drawable.camera_icon))
                    photoFieldMap[this.name]?.let { oldPhoto ->
                        if (oldPhoto.path.endsWith(".tmp.jpg")) File(oldPhoto.path).delete()
                    }
                    photoFieldMap.remove(name)
                    setFieldChecked(this.name, false)
                }
                true
            }
            // Cancel is consumed without any action.
            R.id.submenu_item_cancel -> true
            else -> super.onContextItemSelected(item)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorNavbar))
        // The loading dialog's views are inflated up front so onDocumentLoaded can show it during
        // the required-field scan.
        loadingDialog = LoadingDialog().apply {
           this.inflateViews(this@AlritorPdfActivity)
        }
        // The also block runs only when the extra is missing, reporting the absence; the key then
        // stays empty.
        fsKey = intent.getStringExtra("fs_key") ?: "".also{
            ErrorReporter.reportException(TAG, IllegalStateException("No fsKey provided in AlritorPdfActivity intent"))
        }


        documentId = intent.getIntExtra("document_id", 0)
        scheduleId = intent.getIntExtra("schedule_id", 0)
        submissionId = intent.getIntExtra("submission_id", 0)
        // Without a user_id extra, the signed-in user's id is used.
        userId = intent.getIntExtra("user_id", UserSession.currentUserId)
        showValidation = intent.getBooleanExtra("show_validation", false)
        isLocked = intent.getBooleanExtra("isLocked", false)
        trackPhotoLocation = intent.getBooleanExtra("track_photo_location", false)
        // A non-null Bundle means the activity is being recreated; willSave, interactionBegun and
        // selectedPhotoField come back from it, otherwise they keep their defaults.
        isRestoring = savedInstanceState != null
        willSave = savedInstanceState?.getBoolean("willSave", willSave) ?: willSave
        interactionBegun = savedInstanceState?.getBoolean("interactionBegun", interactionBegun) ?:interactionBegun
        selectedPhotoField = savedInstanceState?.getString("selectedPhotoField")
        // A saved choice wins; on a fresh start the screen begins locked when the system
        // ACCELEROMETER_ROTATION setting is not 1.
        rotationLocked = if (savedInstanceState?.containsKey("rotationLocked") == true) {
            savedInstanceState.getBoolean("rotationLocked")
        } else {
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) != 1
        }

        // A map from the Bundle replaces the empty photo map; a missing or differently typed value
        // leaves it empty.
        @Suppress("UNCHECKED_CAST")
        (savedInstanceState?.getSerializable("photoFieldMap") as? HashMap<String, FileInfo>)?.let {
            photoFieldMap = it
        }


        requestedOrientation =
            if (rotationLocked) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_SENSOR

        val openedDocumentId = documentId
        val openedSubmissionId: Int? = submissionId
        AnalyticsLogger.analytics?.logEvent("screen_view") {
            param("screen_name", "Document Editor")
            param("document_id", openedDocumentId.toString())
            param("submission_id", openedSubmissionId.toString())
        }

        Log.d(TAG, "onCreate(): Opened document #${documentId}, submission #${submissionId}")

        // The view model outlives recreation, so stacked dialogs carry over; name dialogs are
        // dropped because their callbacks were bound to the previous activity instance.
        viewModel.dialogs.value = viewModel.dialogs.value.filterNot { it is NameSubmissionDialog }

        findViewById<ComposeView>(R.id.compose_nav)!!.setContent {
            PdfScreenContent(this@AlritorPdfActivity)
        }

        // The status bar turns white with dark icons while system bars are visible and black
        // otherwise, collected for as long as lifecycleScope lives.
        viewModel.systemBars.visibility
            .onEach { visible ->
                window.statusBarColor =
                    ContextCompat.getColor(this, if (visible) R.color.md_white else R.color.md_black)
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = visible
            }
            .launchIn(lifecycleScope)

        val contextToolbarNav = findViewById<ComposeView>(R.id.compose_contextual_nav)!!

        contextToolbarNav.setContent {
            PdfComposeContent(this@AlritorPdfActivity)
        }

        setOnContextualToolbarLifecycleListener(PdfContextualToolbarListener(this))

        permissionManager = PermissionRequester(this)
        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity starts.
        getContent = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                viewModel.importPickedPhoto(this, uri)
            }
        }

        // Turns off the viewer's stylus annotating preference for this context.
        PSPDFKitPreferences.get(this).setUseStylusForAnnotating(false)

    }

    /**
     * Built each time the menu opens for the photo field named in selectedPhotoField; the clear
     * item is kept only when that field already has a photo in photoFieldMap.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.submenu_photo, menu)

        val selectedField = selectedPhotoField ?: ""

        if (!photoFieldMap.containsKey(selectedField) && menu != null) {
            menu.removeItem(R.id.submenu_item_clear_photo)
        }
        menu?.setHeaderTitle(R.string.button_add_photo)
    }

    /**
     * The rotation lock toggle is appended after the viewer's own items, its icon showing the
     * current lock state.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        val item = menu.add(Menu.NONE, R.id.menu_item_rotation_toggle, Menu.NONE, R.string.screen_rotation_lock)
        item?.setIcon(if (rotationLocked) R.drawable.ic_action_rotate_locked else R.drawable.ic_action_rotate)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return result
    }

    override fun onDocumentLoadFailed(throwable: Throwable) {
        super.onDocumentLoadFailed(throwable)
        ErrorReporter.reportException(TAG, throwable)
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        super.onDocumentLoaded(document)
        // Snapshot maps in preferences are used only when their stored document, submission and
        // user ids all match this screen, so one form's snapshot is not applied to another.
        if (matchesSavedState()) {
            // Restore signature map from SharedPreferences
            val json = Preferences.get(this).getString("formAnnotationMap", null)
            if (json != null) {
                try {
                    val obj = JSONObject(json)
                    // Each key is a page index as text and each value maps signature names to
                    // field names, read back into signatureFieldsByPage.
                    for (key in obj.keys()) {
                        val pageObj = obj.getJSONObject(key)
                        val map = HashMap<String, String>()
                        for (mapKey in pageObj.keys()) {
                            map[mapKey] = pageObj.getString(mapKey)
                        }
                        signatureFieldsByPage.put(key.toInt(), map)
                    }
                } catch (e: JSONException) {
                    ErrorReporter.reportException(TAG, e)
                }
            }

            // Restore photo field map from SharedPreferences
            val pfmJson = Preferences.get(this).getString("photoFieldMap", null)
            if (pfmJson != null) {
                try {
                    // Each entry holds only the file path, so restored FileInfo objects carry
                    // their defaults for the other details.
                    val obj = JSONObject(pfmJson)
                    for (key in obj.keys()) {
                        val fileName = obj.getString(key)

                        photoFieldMap[key] = FileInfo(path = fileName)
                    }
                } catch (e: JSONException) {
                    ErrorReporter.reportException(TAG, e)
                }
            }
        }

        // Listeners are added on every load, including restores, before any early return.
        pdfFragment?.addOnFormElementClickedListener(FormElementClickListener(this))
        pdfFragment?.addOnAnnotationSelectedListener(PdfSelectionListener(this))
        pdfFragment?.addOnAnnotationDeselectedListener(AnnotationDeselectListener(this))
        // After a Bundle restore, form data is not reimported here; the preference snapshot is
        // cleared so it is not used later.
        if (isRestoring) {
            clearSavedState()
            return
        }

        val realmLocal = Realm.getDefaultInstance()
        val documentInRealm = realmLocal.where<Document>().equalTo("id", documentId).findFirstOrNull()
            ?: throw IllegalStateException("No document found for id $documentId")

        // get the required form fields
        if (documentInRealm.required_form_fields != null) {
            Log.d(TAG, "Required form fields array is already populated.")
            realmLocal.close()
        } else {
            // The scan runs once per document: its result, a JSON array of field names, is stored
            // in required_form_fields and later read by validateForm.
            loadingDialog.apply {
                setMessage(R.string.message_loading_document)
                isIndeterminate(true)
                showLoading(supportFragmentManager)
            }

            val formFields = JSONArray()

            // The loop runs on a plain thread, but the Realm write, Realm close and dialog dismiss
            // are posted back to the UI thread, since realmLocal and documentInRealm are confined
            // to the thread that opened them.
            Thread {
                // collect the required field names away from the main thread
                for (element in document.formProvider.formElements) {
                    // Example: " signer_ct_required " passes because the name is trimmed before
                    // the suffix check, but it is stored untrimmed.
                    if (element.name.trim().endsWith("_ct_required")) {
                        formFields.put(element.name)
                    }
                }
                runOnUiThread {
                    realmLocal.executeTransaction {
                        documentInRealm.required_form_fields = formFields.toString()
                    }
                    realmLocal.close()
                    loadingDialog.dismiss()
                }
            }.start()
        }

        // unsaved changes?
        val instantJson = if (matchesSavedState() && Preferences.get(this).contains("instantJson")) {
            // Unsaved Instant JSON in preferences means the last session left without saving;
            // restoring it marks the form dirty again through willSave.
            Preferences.get(this).getString("instantJson", "").also {
                willSave = true
            }
        } else {
            null
        }
        // Cleared before importing, so the snapshot is used at most once; onPause writes a new one
        // if edits remain.
        clearSavedState()

        if (instantJson != null) {
            // import Instant JSON
            interactionBegun = true
            // A restored snapshot skips autofill, template and stored-submission loading by
            // returning below.
            DocumentJsonFormatter.importDocumentJson(
                document,
                JsonDataProvider(instantJson)
            )
            // restore local photo fields
            for ((fieldName, fileInfo) in photoFieldMap) {
                // Bitmaps are decoded on the IO dispatcher and set on the matching push button
                // back on the main thread; a file that can't be decoded gives null and the button
                // keeps its current image.
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(fileInfo.path) }
                    val button = this@AlritorPdfActivity.document?.formProvider?.formElements
                        ?.firstOrNull { it.name == fieldName } as? PushButtonFormElement
                    if (bitmap != null) {
                        button?.setBitmap(bitmap)
                    }
                }
            }
            return
        }

        val isExistingSubmission = submissionId != 0

        // Autofill is offered when no metadata exists for the document or the metadata reports
        // autofill fields; copyFromRealm detaches the result so it can be read outside the Realm
        // block.
        if (FeatureFlag.pdfDocumentAutofill.value) {
            val metaData = Realm.getInstance(RealmConfigs.unsynced()).useRealm { db ->
                db.where<PdfAutofillMeta>().equalTo("documentId", documentId).findFirst()?.let { db.copyFromRealm(it) }
            }
            if (metaData == null || metaData.hasAutofillFields) {
                var autofillApplied = false
                // autofillApplied keeps applyAutofill from running twice if the prompt's callback
                // fires more than once.
                showPrompt(R.string.title_autofill_dialog) {
                    if (!autofillApplied) {
                        autofillApplied = true
                        viewModel.applyAutofill(this, document, isExistingSubmission, metaData)
                    }
                }
            }
        }


        // A new submission starts from the document's template JSON when one exists, and loading
        // stops there.
        if (submissionId == 0) {
            // load a new JSON from Realm (if present)
            val savedJson = Realm.getDefaultInstance().useRealm { db ->
                db.where<Document>().equalTo("id", documentId).findFirst()?.template_instant_json
            }
            if (savedJson != null) {
                DocumentJsonFormatter.importDocumentJson(
                    document,
                    JsonDataProvider(savedJson)
                )
                return
            }
        }

        // Reached for an existing submission, or for a new one whose document has no template.
        val storedJson = Realm.getDefaultInstance().useRealm { db ->
            viewModel.loadSubmissionJson(db, documentId, submissionId)
        }
        if (storedJson != null) {
            // import stored form values
            DocumentJsonFormatter.importDocumentJson(
                document,
                JsonDataProvider(storedJson.toString())
            )

            //fetch image records
            if (submissionId != 0) {
                // Fills photoFieldMap with the submission's saved photos.
                Realm.getDefaultInstance().useRealm { db ->
                    viewModel.loadPhotoFields(db, submissionId, photoFieldMap)
                }
            }
            // Signatures are remapped on every page only when some stored annotation of this
            // submission has no form field name.
            val hasUnmappedSignatures = Realm.getDefaultInstance().useRealm { db ->
                db.where<DocumentAnnotation>().equalTo("submission_id", submissionId)
                    .isNull("form_field_name").count() > 0
            }
            // build maps of signatures by form field name
            if (hasUnmappedSignatures) {
                this.document?.let{ doc ->
                    for (i in 0 until doc.pageCount) {
                        buildSignatureMap(doc, i)
                    }
                }
            }

            // Called without onValid, so missing fields show a dialog with only an OK button.
            if (showValidation) {
                val documentToValidate = Realm.getDefaultInstance().let {
                    it.where<Document>().equalTo("id", documentId).findFirstOrNull()
                }
                    ?: throw IllegalStateException("Couldn't find document #$documentId")
                validateForm(buildDocumentJson(document), documentToValidate)
            }
        }
    }



    /**
     * Any options item, not only the rotation toggle, marks interaction as begun, so later page
     * updates count as edits.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        interactionBegun = true
        if (item.itemId == R.id.menu_item_rotation_toggle) {
            if (rotationLocked) {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                rotationLocked = false
                item.setIcon(R.drawable.ic_action_rotate)
            } else {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED
                rotationLocked = true
                item.setIcon(R.drawable.ic_action_rotate_locked)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Once interaction has begun, each page update marks the form dirty and rebuilds that page's
     * signature map. The first such update, while willSave is still false, also selects every
     * _ct_required checkbox that has no matching import-icon button, so those checkboxes count as
     * filled in validateForm.
     */
    override fun onPageUpdated(document: PdfDocument, pageIndex: Int) {
        super.onPageUpdated(document, pageIndex)
        if(!interactionBegun) return
        Log.d(TAG, "Change detected; will save Instant JSON if schedule isn't locked")

        if (!willSave) {
            Log.d(TAG, "Checking for incorrectly configured photo fields")
            // check all form fields with checkbox form elements (name ends _ct_required)
            val forms = this.document?.formProvider?.formElements?.let { elements ->
                elements.filterTo(ArrayList<FormElement>()) {
                    it is CheckBoxFormElement && it.name.trim().endsWith("_ct_required")
                }
            }
            if (forms?.isNotEmpty() == true) {
                // grab all form elements with an "Import Icon" JS function
                val actions = this.document?.formProvider?.formElements?.let { elements ->
                    elements.filterTo(ArrayList<FormElement>()) {
                        it is PushButtonFormElement && (it.annotation.action as? JavaScriptAction)?.script?.contains(
                            "event.target.buttonImportIcon()"
                        ) == true
                    }
                }
                // cross reference checkbox names to identify checkboxes that did not have a corresponding "Import Icon" button
                for (field in forms) {

                    // Example: checkbox site_ct_required pairs with button site_af_image whose
                    // JavaScript action calls buttonImportIcon; notes_ct_required with no such
                    // button gets selected.
                    val match = actions?.firstOrNull {
                        val name = it.name.trim()
                        name.endsWith("_af_image") && name.removeSuffix(
                            "_af_image"
                        ) + "_ct_required" == field.name.trim()
                    }
                    if (match == null) {
                        (field as CheckBoxFormElement).select()
                    }
                }
            }
        }

        willSave = true
        buildSignatureMap(document, pageIndex)
    }

    /**
     * The preference snapshot is cleared first, so only a form with unsaved, unlocked edits leaves
     * one behind; the three ids go with it so matchesSavedState can tell which form it belongs to.
     */
    override fun onPause() {
        super.onPause()
        clearSavedState()

        // Drops the navigation handler only if it is still this instance.
        if (NavigationPayloadProcessor.pendingHandler == this) {
            NavigationPayloadProcessor.pendingHandler = null
        }

        if (!isLocked && willSave) {
            val editor = Preferences.get(this).edit()

            document?.let { doc ->
                editor.putString(
                    "instantJson",
                    buildDocumentJson(doc).toString()
                )
            }
            // Each page's map becomes a JSON object keyed by the page index as text, the format
            // onDocumentLoaded reads back.
            if (signatureFieldsByPage.size() > 0) {
                JSONObject().also { obj ->
                    signatureFieldsByPage.forEachEntry { page, pageMap ->
                        obj.put(page.toString(), JSONObject(pageMap as Map<*, *>))
                    }
                    editor.putString("formAnnotationMap", obj.toString())
                }
            }
            if (photoFieldMap.size > 0) {
                JSONObject().also { obj ->
                    for ((name, fileInfo) in photoFieldMap) {
                        obj.put(name, fileInfo.path)
                    }
                    editor.putString("photoFieldMap", obj.toString())
                }
            }
            editor.putInt("documentId", documentId)
            editor.putInt("submissionId", submissionId)
            editor.putInt("userId", userId)
            // apply writes the preferences asynchronously.
            editor.apply()
        }
    }

    /**
     * Registers as the navigation handler and handles any action that arrived while no screen was
     * registered, then clears it.
     */
    override fun onResume() {
        super.onResume()
        AppState.markActive()

        NavigationPayloadProcessor.pendingHandler = this
        NavigationPayloadProcessor.pendingAction?.let { action ->
            this@AlritorPdfActivity.handleAction(action)
            NavigationPayloadProcessor.pendingAction = null
        }

        // removeLast makes queued actions run newest first.
        while (pendingActions.isNotEmpty()) {
            pendingActions.removeLast().invoke()
        }
    }

    /**
     * Only flags and the photo selection go into the Bundle; form contents are not stored here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("rotationLocked", rotationLocked)
        outState.putBoolean("willSave", willSave)
        outState.putBoolean("interactionBegun", interactionBegun)
        outState.putSerializable("photoFieldMap", photoFieldMap)
        outState.putSerializable("selectedPhotoField", selectedPhotoField)
        super.onSaveInstanceState(outState)
    }

    /**
     * Exports the document as Instant JSON and strips form widget annotations, also removing their
     * object ids from skippedPdfObjectIds so the two lists stay consistent.
     */
    fun buildDocumentJson(document: PdfDocument): JSONObject {
        val stream = ByteArrayOutputStream()
        DocumentJsonFormatter.exportDocumentJson(document, stream)
        val json = JSONObject(stream.toString())
        // drop form widgets from the annotations and remember their object ids
        val annotations = json.optJSONArray("annotations") ?: JSONArray()
        val widgetIds = ArrayList<String>()
        // Walking backwards keeps the remaining indices valid while removing. Example: [ink,
        // widget 12, text]: index 2 text is kept, index 1 widget is removed and 12 recorded, index
        // 0 ink is kept, leaving [ink, text].
        for (i in annotations.length() - 1 downTo 0) {
            val annotation = annotations.getJSONObject(i)
            if (annotation.getString("type") == "pspdfkit/widget") {
                widgetIds.add(annotation.getString("pdfObjectId"))
                annotations.remove(i)
            }
        }
        json.put("annotations", annotations)
        // widgets must not be listed as skipped either
        val skippedIds = json.optJSONArray("skippedPdfObjectIds") ?: JSONArray()
        for (i in skippedIds.length() - 1 downTo 0) {
            if (widgetIds.contains(skippedIds.getString(i))) {
                skippedIds.remove(i)
            }
        }
        json.put("skippedPdfObjectIds", skippedIds)
        return json
    }

    /**
     * Checks each required field name against the exported formFieldValues and against signature
     * field names from signatureFieldsByPage; onValid runs at once when nothing is missing,
     * otherwise a dialog lists the missing fields without their _ct_required suffix.
     */
    fun validateForm(json: JSONObject, document: Document, onValid: (() -> Unit)? = null) {
        // A null required_form_fields (not scanned yet) is not equal to "[]", so it falls through
        // and is read below as an empty list, as DocumentSubmission.validate does.
        if (document.required_form_fields == "[]") {
            onValid?.invoke()
            return
        }
        val signatureNames = HashMap<String, String>()
        signatureFieldsByPage.forEachEntry { _, pageMap -> signatureNames.putAll(pageMap) }
        val missingFields = JSONArray(document.required_form_fields ?: "[]")
        val values = json.optJSONArray("formFieldValues") ?: JSONArray()
        // Both arrays are walked backwards so entries can be removed in place, and a matched value
        // is removed so it isn't checked again. Example: required [a_ct_required,
        // sig_ct_required], values [{name a_ct_required, value x}], a signature mapped to
        // sig_ct_required: both drop out and onValid runs.
        for (i in missingFields.length() - 1 downTo 0) {
            val fieldName = missingFields.getString(i)
            var filled = false
            for (j in values.length() - 1 downTo 0) {
                val value = values.getJSONObject(j)
                if (value.getString("name") == fieldName) {
                    val content = value.getString("value")
                    // Blank text and the exact text ["Off"] count as unfilled.
                    if (content != null && !content.isBlank() && value.getString("value") != "[\"Off\"]") {
                        missingFields.remove(i)
                        values.remove(j)
                        filled = true
                        break
                    }
                }
            }
            // signed signature fields count as filled
            if (!filled && signatureNames.containsValue(fieldName)) {
                missingFields.remove(i)
            }
        }
        if (missingFields.length() == 0) {
            onValid?.invoke()
            return
        }
        // Example: remaining photo_ct_required and notes_ct_required give "\nphoto\nnotes" for the
        // message.
        var message = ""
        for (i in 0 until missingFields.length()) {
            message = message + "\n" + missingFields.getString(i).removeSuffix("_ct_required")
        }
        val builder = AlertDialog.Builder(this)
            .setMessage(getString(R.string.message_missing_required_fields, message))
            .setCancelable(false)
        // With onValid the user can save anyway or keep editing; without it the dialog only
        // informs.
        if (onValid != null) {
            builder.setPositiveButton(R.string.button_save_anyway) { _, _ -> onValid() }
                .setNegativeButton(R.string.button_keep_editing) { _, _ ->
                    Log.d(TAG, "Validation dialog dismissed")
                }
        } else {
            builder.setPositiveButton(R.string.button_ok) { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }

    /**
     * Matches signature ink annotations to signature form fields on one page by testing whether
     * the ink's bounding box centre lies inside the field's box, and stores the result under the
     * page index. A page without signature fields keeps its previous entry; a page with fields but
     * no matched ink gets an empty map.
     */
    fun buildSignatureMap(document: PdfDocument, pageIndex: Int) {
        // grab signature form elements
        val formElements = document.let { doc ->
            doc.formProvider.formElements.filterTo(ArrayList<FormElement>()) {
                it is SignatureFormElement && it.annotation.pageIndex == pageIndex
            }
        }
        if (formElements.isEmpty()) return

        // build a signature -> form name mapping
        val map = HashMap<String, String>()
        // filter for signature/ink annotations
        val inkAnnotations = document.let { doc ->
            doc.annotationProvider.getAnnotations(pageIndex).filterTo(ArrayList<Annotation>()) {
                (it is InkAnnotation && it.isSignature)
            }
        }.toMutableList()
        for (field in formElements) {
            for (ink in inkAnnotations) {
                // perform the intersection check based on centerpoint -> position
                val x = ink.boundingBox.centerX()
                val y = ink.boundingBox.centerY()
                val left = field.annotation.boundingBox.left
                val right = field.annotation.boundingBox.right
                val bottom = field.annotation.boundingBox.bottom
                val top = field.annotation.boundingBox.top
                if (left <= x && x <= right && bottom <= y && y <= top) {
                    // An unnamed ink takes the field's name, which then becomes its map key.
                    if (ink.name == null) {
                        // also assign signature name based on form name if it's missing
                        ink.name = field.name
                    }
                    // create a mapping from signature to field and remove the ink from the list
                    Log.d(
                        TAG,
                        ("Matched signature ${ink.name} " + "to form field ${field.name}")
                    )
                    map[ink.name ?: field.name] = field.name
                    // Each ink matches at most one field; break also stops iterating the list
                    // right after it was changed.
                    inkAnnotations.remove(ink)
                    break // stop iterating once we have a match
                }
            }
        }
        signatureFieldsByPage.put(pageIndex, map)
    }

    // region Form field helpers
    fun setFieldChecked(fieldName: String, checked: Boolean) {
        val field = document?.let { doc ->
            doc.formProvider?.formElements?.firstOrNull {
                it.name.trim() == fieldName.trim().removeSuffix("_af_image") + "_ct_required"
            }
        } as? CheckBoxFormElement
        field?.run {
            if (checked) select() else deselect()
        }
    }

    /**
     * All three ids must equal those stored by onPause; a missing key reads as 0.
     */
    fun matchesSavedState(): Boolean {
        return documentId == Preferences.get(this).getInt("documentId", 0) && submissionId == Preferences.get(this).getInt(
            "submissionId",
            0
        ) && userId == Preferences.get(this).getInt("userId", 0)
    }

    /**
     * Removes every key that onPause may write.
     */
    fun clearSavedState() {
        Preferences.get(this).edit().remove("documentId").remove("submissionId").remove("userId").remove(
            "instantJson"
        ).remove("formAnnotationMap").remove("photoFieldMap").apply()
    }

    /**
     * Returns the push button whose untrimmed name equals selectedPhotoField, or null when there
     * is no document, form provider or match.
     */
    fun findPushButton(): PushButtonFormElement? {
        val doc = document?: return null
        var field: FormElement? = null
            for (element in requireNotNull(doc.formProvider?.formElements?: return null ) ) {
                if (element is PushButtonFormElement) {
                    if (element.name == selectedPhotoField) {
                        field = element
                        break
                    }
                }
            }
        return field as? PushButtonFormElement
    }
    // endregion

    var closing = false

    /**
     * Writes exported annotations as DocumentAnnotation rows: a row with the same object id is
     * updated, others are inserted, and rows whose object id no longer appears are deleted.
     * checkAndSave calls it inside an open transaction.
     */
    @Throws(JSONException::class)
    fun saveAnnotations(realm: Realm, submission: DocumentSubmission, annotations: JSONArray) {
        val signatureNames = HashMap<Any, String>()
        signatureFieldsByPage.forEachEntry { _, pageMap -> signatureNames.putAll(pageMap) }
        val existing = realm.where<DocumentAnnotation>().equalTo("submission_id", submissionId).findAllAsList()
        val savedIds = ArrayList<String>()
        // An annotation with any null in its bbox is reported and skipped entirely; since its id
        // is not added to savedIds, an older row with that id is deleted below.
        annotationLoop@ for (i in 0 until annotations.length()) {
            val annotation = annotations.getJSONObject(i)
            val bbox = annotation.optJSONArray("bbox")
            if (bbox != null) {
                for (j in 0 until bbox.length()) {
                    if (bbox.isNull(j)) {
                        ErrorReporter.reportException(TAG, IllegalStateException("bbox contains nulls"))
                        continue@annotationLoop
                    }
                }
            }
            // With fractional scale saving off, precisions map to decimal names, for example 1/4
            // to twoDp and 0.1 to oneDp; unlisted values pass through unchanged.
            if (!(FeatureFlag.enableSavingFractionalMeasurementScale.value)
                && annotation.has("measurementPrecision")) {
                // store fractional precisions as their decimal equivalents
                val precision = when (annotation.getString("measurementPrecision")) {
                    "1" -> "whole"
                    "0.1" -> "oneDp"
                    "1/1" -> "whole"
                    "1/2" -> "oneDp"
                    "1/4" -> "twoDp"
                    "1/8" -> "threeDp"
                    "0.01" -> "twoDp"
                    "1/16" -> "fourDp"
                    "0.001" -> "threeDp"
                    "0.0001" -> "fourDp"
                    else -> annotation.getString("measurementPrecision")
                }
                annotation.put("measurementPrecision", precision)
            }
            // getString throws JSONException when an annotation has no id, as the method declares.
            val objectId = annotation.getString("id")
            savedIds.add(objectId)
            // Looks up the form field this annotation's name was matched to; an unmatched
            // annotation stores a null field name.
            val formFieldName = signatureNames[annotation.get("name")]
            val match = existing.firstOrNull { it.object_id == objectId }
            if (match != null) {
                match.update(realm, DocumentAnnotation::json, annotation.toString())
                    .update(realm, DocumentAnnotation::index, i)
                    .update(realm, DocumentAnnotation::form_field_name, formFieldName)
            } else {
                // index is the position in the exported array, skipped entries included, so stored
                // indices can have gaps.
                DocumentAnnotation(submission.id, objectId, i, formFieldName, annotation.toString()).insert(realm)
            }
        }
        // remove annotations that no longer exist in the document
        val removed = existing.filter { !savedIds.contains(it.object_id) }
        for (annotation in removed) {
            annotation.delete(realm)
        }
    }

    /**
     * Saves photo fields first and then the exported values as DocumentFormValue rows; names
     * handled in either pass are kept, and every other existing row is deleted with its file
     * record marked deleted.
     */
    @Throws(JSONException::class)
    fun saveFormValues(realm: Realm, submission: DocumentSubmission, formFieldValues: JSONArray?) {
        val existing = realm.where<DocumentFormValue>().equalTo("submission_id", submissionId).findAllAsList()
        val savedNames = ArrayList<String>()
        // A saved photo with a non-temporary path only adds its name here, which keeps its
        // existing row.
        for ((fieldName, fileInfo) in photoFieldMap) {
            savedNames.add(fieldName)
            // only new photos still have a temporary file
            if (fileInfo.path.endsWith(".tmp.jpg")) {
                // A new photo becomes a file record built from its temporary file; if a row
                // already exists for the field, it is pointed at the new record and the old record
                // is marked deleted.
                val record = FileRecord.createFromFile(
                    File(fileInfo.path), 6, scheduleId, fileInfo.submissionImageAddedAt ?: Date(), realm,
                    fileInfo.uploadError, fileInfo.location, fileInfo.submissionRemovedImage
                )
                val match = existing.firstOrNull { it.field_name == fieldName }
                if (match == null) {
                    DocumentFormValue(submission.id, fieldName, "", record.id).insert(realm)
                } else {
                    val oldRecordId = match.file_record_id
                    match.update(realm, DocumentFormValue::file_record_id, record.id)
                    val query = realm.where(FileRecord::class.java)
                    val oldRecord = if (oldRecordId != null) {
                        query.equalTo("id", oldRecordId).findFirstOrNull()?.also { it.ensureValid() }
                    } else {
                        null
                    }
                    oldRecord?.update(realm, FileRecord::deleted, true)
                }
            }
        }
        // A null array counts as zero values.
        val count = formFieldValues?.length() ?: 0
        for (i in 0 until count) {
            // Photo rows hold an empty json and a file record id; ordinary values store their JSON
            // and no file record.
            val value = formFieldValues?.getJSONObject(i) ?: continue
            val name = value.getString("name")
            savedNames.add(name)
            val match = existing.firstOrNull { it.field_name == name }
            if (match != null) {
                match.update(realm, DocumentFormValue::json, value.toString())
            } else {
                DocumentFormValue(submission.id, name, value.toString(), null).insert(realm)
            }
        }
        // remove values of fields that are gone, marking their files as deleted
        val removed = existing.filter { !savedNames.contains(it.field_name) }
        for (formValue in removed) {
            val fileRecordId: Number? = formValue.file_record_id
            if (fileRecordId != null) {
                val query = realm.where(FileRecord::class.java)
                val record = query.equalTo("id", fileRecordId.toInt()).findFirstOrNull()?.also { it.ensureValid() }
                record?.update(realm, FileRecord::deleted, true)
            }
            formValue.delete(realm)
        }
    }

    /**
     * Shows a captured or picked photo on the button named by selectedPhotoField, records its file
     * and details in photoFieldMap and checks the paired required checkbox. Without a selected
     * button it does nothing; selectedPhotoField is cleared once the button is found.
     */
    fun storePhoto(
        bitmap: Bitmap,
        photoFile: File,
        uploadError: String?,
        submissionRemovedImage: Boolean?,
        submissionImageAddedAt: Date?) {
        val pushButton = findPushButton() ?: return
        selectedPhotoField = null
        pushButton.setBitmap(bitmap)

        // Delete photo if we're overwriting an existing one
        photoFieldMap[pushButton.name]?.let { oldPhoto ->
            val file = File(oldPhoto.path)
            // Only a temporary file is deleted; a saved photo's file, or one at the new path, is kept.
            if (file.exists() && file.absolutePath != photoFile.absolutePath && oldPhoto.path.endsWith(".tmp.jpg")) file.delete()
        }

        photoFieldMap[pushButton.name] = FileInfo(
            path = photoFile.absolutePath,
            uploadError = uploadError,
            submissionRemovedImage = submissionRemovedImage,
            submissionImageAddedAt = submissionImageAddedAt
        )

        setFieldChecked(pushButton.name, true)
    }
}
