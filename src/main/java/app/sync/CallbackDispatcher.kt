/*
 * Runs one of many callbacks from a single function object: caseIndex picks a branch in invoke,
 * and that branch casts the argument and the three captured values to the types it expects. Branch
 * 0 replays one pending local sync change. It remaps ids through Synchronizer.idMap, runs the
 * validators, writes the surviving changes to Realm and appends them to a caller-owned list.
 * Branches 1 to 19 are UI and platform callbacks, such as filtering and listing quick-select
 * items, building a signature pad, sharing documents, setting PDF button images, attaching photos
 * to notes and clocking in. Any other index fills crash-report keys. Each caseIndex must be
 * created with captured values of the matching types, because a wrong outer type fails with
 * ClassCastException at the cast.
 */
package app.sync

import app.clocking.ItemSelectLambda
import app.materials.ui2.MaterialAmountsViewModel
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.FormattedResourceText
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import app.camera.CloseLambda
import app.timeclock.ClockEventData
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.sync.changes.Change
import com.alritor.crewtracksandroid.sync.validators.NeedsChangesException
import com.alritor.crewtracksandroid.sync.validators.SyncValidator
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonPrimitive
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.PushButtonFormElement
import app.controls.ButtonColor
import com.google.firebase.crashlytics.KeyValueBuilder
import app.util2.ensureLoaded
import app.util2.findFirstOrNull
import app.dialog.ButtonDefinition
import app.materials.ui.ListItemLookup
import app.dialog.MessageDialogFragment
import app.dialog.QuickSelectDialogItem
import app.dialog.QuickSelectItemRow
import app.dialog.SignatureTouchListener
import app.ui.compose3.FolderNode
import app.ui.compose3.shareDocumentCoroutine
import app.geofence.GeofenceJobData
import app.geofence.BaseDialog
import app.geofence.GeofenceTimelogData
import io.realm.Realm
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.materials.ui.ListItemNullLookup
import app.materials.ui.LazyItemSelectedContent
import app.materials.ui.NullSelectionLookup
import app.materials.ui.LazyItemDeselectedContent
import app.materials.ui.ResourceStickyHeader
import app.materials.ui.StickyHeaderContent2
import app.analytics.ErrorReporter
import app.schedule.ui.Schedule2
import app.notes.ui.JobNoteData
import app.notes.ui.NoteActionHandler
import app.notes.ui.NoteData
import app.ui.compose.ScheduleViewModel
import app.production.support.ActionFunction
import app.report.ItemTypeFunction
import app.report.ReportItemRow
import app.report.ReportListContent
import app.report.ReportsListItem
import app.selection.SelectionItem
import androidx.compose.runtime.currentComposer
import app.schedule2.ScheduleViewModel2
import schedules.ShiftDetailsCallback
import app.actions.ConnectivityMonitor
import app.actions.LocationProvider
import app.actions.NetworkState
import app.featureflags.UserSession
import app.dialog.SignaturePad
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A single function from Any? to Any whose behaviour is fixed at construction by caseIndex. The
 * three captured fields carry each branch's context, and the parameter of invoke carries the
 * per-call value. Branches that only act return Unit. Branch 4 returns the created view and branch
 * 12 returns a Modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
class CallbackDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
) : (Any?) -> Any {
    /**
     * An index outside 0 to 19 falls into the else branch and is treated as crash-key filling.
     */
    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Branch 0 handles one change at a time. Captured are the validator list, the open
                // Realm and the output list that collects the changes actually applied.
                val change = p0 as Change
                val validators = capturedFirst as ArrayList<SyncValidator>
                val realm = capturedSecond as Realm
                val newChanges = capturedThird as LinkedList<Change>
                ErrorReporter.log("Current Change", change.toString())
                // Every remap below reads this shared map, and the validators receive the same map
                // further down.
                val idMap = Synchronizer.idMap

                // Updates and deletes may refer to a record whose id has been remapped
                if (listOf('u', 'd').contains(
                        change.change_type
                    )
                ) {
                    // The map key is the model name joined directly to the old id, so model "Note"
                    // with id "12" is looked up as "Note12". When there is no entry, model_id is
                    // left as it was.
                    idMap[change.model_name + change.model_id]?.let { newId ->
                        change.model_id = newId
                    }
                }

                // Maps each foreign-key attribute of the changed model to the class it points at.
                // This is used to decide which values are ids that may need remapping.
                val classInfo =
                    AlritorModel.getForeignKeyClassMap(
                        AlritorModel.getClassForName(change.model_name).kotlin
                    )

                when (change.change_type) {
                    'u' -> {
                        // A PelviRio snapshot embeds photo ids inside its JSON, so it is
                        // remapped as a whole rather than as one foreign key.
                        if (change.model_name == PelviRio::class.simpleName && change.attribute_name == "snapshot_data") {
                            // The remapped JSON replaces the whole value, so no single-attribute
                            // lookup is done for this attribute.
                            val json = PelviRio.remapSnapshotDataPhotoIds(change.value, idMap)
                            change.value = json
                        } else {
                            // Only attributes listed as foreign keys are remapped. Plain
                            // attributes, a null attribute_name, or an id with no new mapping
                            // leave change.value untouched.
                            change.attribute_name?.let { classInfo[it] }?.simpleName?.let { className ->
                                idMap.findNewId(
                                    className,
                                    change.value
                                )
                                    ?.let { newId ->
                                        change.value = newId.toString()
                                    }
                            }
                        }
                    }

                    'i', 'd' -> {
                        // Inserts and deletes carry the whole record as a JSON object in value. It
                        // is parsed here so individual foreign-key fields can be rewritten and
                        // then serialized back.
                        val json = JsonParser.parseString(change.value).asJsonObject

                        // Foreign keys in the record may point at remapped ids
                        classInfo.entries.forEach { (key, clazz) ->
                            json.get(key)?.asString?.let { oldId ->
                                idMap.findNewId(clazz?.simpleName ?: return@let, oldId)?.let { newId ->
                                    json.addProperty(key, newId)
                                }
                            }
                        }

                        // PelviRio records get one more pass, because their snapshot photo ids are
                        // not plain foreign keys.
                        if (change.model_name == PelviRio::class.simpleName) {
                            // snapshot_data may arrive as an embedded JSON string or as an object.
                            // A string is parsed first so that remapping sees structured JSON. The
                            // !! throws if a PelviRio record has no snapshot_data.
                            val snapshot = json.get("snapshot_data")!!.let {
                                when {
                                    // A string primitive holds serialized JSON and is parsed into
                                    // a tree. An object or array is used as is, and its toString
                                    // then gives the JSON text for remapping.
                                    it is JsonPrimitive -> JsonParser.parseString(it.asString)
                                    else -> it
                                }
                            }
                            // The remapped snapshot is stored back into the record as a string
                            // property, replacing whatever form it arrived in.
                            json.addProperty(
                                "snapshot_data",
                                PelviRio.remapSnapshotDataPhotoIds(
                                    snapshot.toString(), idMap
                                )
                            )
                        }

                        // Serializing after all rewrites means both the foreign-key remaps and any
                        // snapshot remap are carried in the value applied below.
                        change.value = json.toString()
                    }
                }

                // Collects replacement changes that validators ask for through
                // NeedsChangesException.
                val additionalChanges = LinkedList<Change>()

                var anyInvalid = false
                for (validator in validators) {
                    try {
                        // Here a true result means the change is invalid. It is logged, reported
                        // and then dropped, with nothing added to newChanges and nothing written
                        // to Realm.
                        if (validator.validate(realm, change, Synchronizer.idMap, false)) {
                            Log.e(
                                "Synchronizer",
                                "Change not valid (${validator.javaClass.simpleName}): $change"
                            )
                            // ErrorKeysCallback with index 0 receives the change and the failing
                            // validator, for attaching keys to the report.
                            ErrorReporter.reportException(
                                "Synchronizer",
                                Exception("Dropping change on local change reapplication"),
                                ErrorKeysCallback(0, change, validator)
                            )
                            anyInvalid = true
                            // The first validator that rejects the change ends the loop, so later
                            // validators are not consulted.
                            break
                        }
                    } catch (e: NeedsChangesException) {
                        // This exception is not a rejection. Its changes are queued and the loop
                        // goes on to the next validator, so several validators can each add
                        // changes.
                        additionalChanges.addAll(e.changes)
                    }
                }

                // Skipped entirely once any validator rejected the change, even if earlier
                // validators had queued extra changes.
                if (!anyInvalid) {
                    // When no validator asked for extra changes, the original change goes through
                    // as is. When some did, only the queued changes are applied, and the original
                    // is included only if a validator put it in its own list.
                    if (additionalChanges.size == 0) {
                        additionalChanges.add(change)
                    }

                    // The changes are recorded in the caller's list before being written, in the
                    // same order they are applied.
                    newChanges.addAll(additionalChanges)

                    // Each change is applied by type. A type other than 'd', 'i' or 'u' matches no
                    // arm and is recorded but not written. A null attribute_name on an update is
                    // passed as an empty string.
                    additionalChanges.forEach { c ->
                        when (c.change_type) {
                            'd' -> Synchronizer.tryDelete(
                                realm,
                                c.model_name,
                                c.model_id
                            )

                            'i' -> Synchronizer.insertRecord(
                                realm,
                                c.model_name,
                                c.value
                            )

                            'u' -> Synchronizer.updateRecord(
                                realm,
                                c.model_name,
                                c.model_id,
                                c.attribute_name ?: "",
                                c.value
                            )
                        }
                    }
                }
                // The same Unit return comes at the end of this branch whether the change was
                // applied or dropped.
                return Unit
            }

            1 -> {
                // Branch 1 receives a location lookup result, which may be null. The captured
                // values are an optional instance id, an optional follow-up callback and a
                // Context.
                val location = p0 as Location?
                val context = capturedThird as Context
                Log.d("Location Service", "Retrieved current location from FLPC")
                // The location is sent to the server only when both it and the instance id are
                // non-null. It is wrapped as a one-element LocationResult so the shared filtering
                // path can take it.
                if (location != null) (capturedFirst as String?)?.let { instanceId ->
                    LocationProvider.filterAndSendLocationsToServer(context, LocationResult.create(listOf(location)), instanceId)
                }
                (capturedSecond as ((Location?) -> Any?)?)?.invoke(location)
                return Unit
            }

            2 -> {
                // Branch 2 is a search-text handler. The typed text becomes the new search state,
                // and the full item list is filtered again from scratch.
                val filter = p0 as String
                val items = capturedFirst as List<QuickSelectDialogItem>
                val searchString = capturedSecond as MutableState<String>
                val filteredItems = capturedThird as MutableState<List<QuickSelectDialogItem>>
                searchString.value = filter
                // Matching ignores case and compares under Locale.ROOT. For example, "Ab" keeps an
                // item labelled "Cab", and an empty filter keeps every item.
                filteredItems.value = items.filter {
                    it.label.lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT))
                }
                return Unit
            }

            3 -> {
                // Branch 3 adds one lazy-list row per quick-select item. The captured Int? is
                // passed through to each row unchanged.
                val scope = p0 as LazyListScope
                val filteredItems = capturedFirst as MutableState<List<QuickSelectDialogItem>>
                val onItemSelected = capturedSecond as (QuickSelectDialogItem) -> Unit
                // The current filtered list is read once. The count, the lookup and the row
                // content all use this same list for this build of the lazy list.
                val finalList = filteredItems.value
                // A null key argument gives the items no explicit keys.
                scope.items(
                    finalList.size,
                    null,
                    ListItemLookup(finalList),
                    { QuickSelectItemRow(finalList, onItemSelected, capturedThird as Int?, filteredItems).Content(it) }
                )
                return Unit
            }

            4 -> {
                // Branch 4 builds a signature pad for the given Context and returns the view
                // itself rather than Unit.
                val context = p0 as Context
                val signatureIsValid = capturedThird as MutableState<Boolean>
                val signatureView = SignaturePad(context)
                // The touch listener receives the optional callback, the pad and the validity
                // state. How the validity flag is set is left to SignatureTouchListener.
                signatureView.setOnTouchListener(
                    SignatureTouchListener(
                        capturedSecond as (() -> Unit)?,
                        signatureView,
                        signatureIsValid
                    )
                )
                return signatureView
            }

            5 -> {
                // Branch 5 builds a selection list in two sections: items on the schedule, then
                // other items.
                val scope = p0 as LazyListScope
                val filteredOnSchedule = capturedFirst as List<Any?>
                val filteredOtherItems = capturedSecond as List<Any?>
                val onItemClick = capturedThird as (SelectionItem<*>, Boolean) -> Unit

                // Each section, including its sticky header, is emitted only when it has items, so
                // an empty section leaves no orphan header.
                if (filteredOnSchedule.isNotEmpty()) {
                    scope.stickyHeader(content = { ResourceStickyHeader()(this) })
                    scope.items(
                        filteredOnSchedule.size,
                        null,
                        ListItemNullLookup(filteredOnSchedule),
                        { LazyItemSelectedContent(onItemClick, filteredOnSchedule)(this, it, currentComposer, 0) }
                    )
                }

                if (filteredOtherItems.isNotEmpty()) {
                    scope.stickyHeader(content = { StickyHeaderContent2()(this, currentComposer, 0) })
                    scope.items(
                        filteredOtherItems.size,
                        null,
                        NullSelectionLookup(filteredOtherItems),
                        { LazyItemDeselectedContent(onItemClick, filteredOtherItems)(this, it, currentComposer, 0) }
                    )
                }
                return Unit
            }

            6 -> {
                // Branch 6 shares a document submission while a loading dialog is shown. The
                // progress bar is made indeterminate before the work starts.
                val loadingDialog = p0 as LoadingDialog
                val fragment = capturedFirst as DocumentContextMenuHandlerFragment
                val document = capturedSecond as Document
                loadingDialog.isIndeterminate(true)
                // The share runs on the IO dispatcher inside the dialog's lifecycle scope, so the
                // coroutine is cancelled when that lifecycle is destroyed.
                val job = loadingDialog.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { fragment.shareDocumentCoroutine(
                        document,
                        capturedThird as DocumentSubmission,
                        loadingDialog,
                    ) }
                )
                // The cancel listener hands the launched job to ItemSelectLambda with index 15.
                loadingDialog.cancelListener = { ItemSelectLambda(job, 15)() }
                loadingDialog.cancelButtonView.setVisibility(if (loadingDialog.cancelListener == null) 8 else 0)
                return Unit
            }

            7 -> {
                // Branch 7 asks for confirmation before acting on a submission. Its message is
                // formatted with the folder node's name.
                val fragment = capturedFirst as DocumentContextMenuHandlerFragment
                val node = capturedSecond as FolderNode
                val submission = capturedThird as DocumentSubmission
                val dialog =
                    MessageDialogFragment(
                        FormattedResourceText(
                            2131953075,
                            arrayOf<Any?>()
                        ),
                        FormattedResourceText(
                            2131951913,
                            arrayOf<Any?>(
                                node.name
                            )
                        )
                    )
                val syncButton = ButtonDefinition(
                    textRes = 2131952408,
                    color = ButtonColor.Green
                )
                syncButton.textRes = 2131953361
                // Only the primary button is given a click action, CloseLambda with index 12 bound
                // to the fragment and submission. The secondary button gets no onClick here.
                syncButton.onClick = CloseLambda(
                    12,
                    fragment,
                    submission
                )
                dialog.primaryButton = syncButton
                val cancelButton = ButtonDefinition(
                    textRes = 2131952408,
                    color = ButtonColor.White
                )
                cancelButton.textRes = 2131951768
                dialog.secondaryButton = cancelButton
                fragment.showDialog(dialog)
                return Unit
            }

            8 -> {
                // Branch 8 sets the image of the PDF push-button field named by the captured form
                // value.
                val bitmap = p0 as Bitmap?
                val documentFile = capturedFirst as PdfDocument

                val buttonElement =
                    documentFile.formProvider.formElements.firstOrNull { element ->
                        element.name == (capturedThird as DocumentFormValue).field_name
                    } as? PushButtonFormElement

                // If no form element has that name, or the element is not a push button, the
                // document is left unchanged.
                if (buttonElement != null) {
                    if (bitmap == null) {
                        // When there is no bitmap, a fallback drawable is used instead. Which one
                        // depends on whether the connectivity monitor currently reports Connected.
                        val resId = if (ConnectivityMonitor.currentState == NetworkState.Connected)
                            2131231321 else 2131231056
                        // If the drawable cannot be loaded, the button keeps its current image.
                        ContextCompat.getDrawable(
                            capturedSecond as Context,
                            resId
                        )?.let { drawable ->
                            buttonElement.setBitmap(drawable.toBitmap())
                        }
                    } else {
                        buttonElement.setBitmap(bitmap)
                    }
                }
                return Unit
            }

            9 -> {
                // Branch 9 shows the phase's not-editable dialog, using the Realm of the schedule
                // view model captured with it.
                val context = p0 as Context
                val phase = capturedFirst as Phase
                val state = capturedSecond as Phase.EditableState
                val viewModel = capturedThird as ScheduleViewModel
                phase.showNotEditableDialog(context, state, viewModel.realm)
                return Unit
            }

            10 -> {
                val entryType = p0 as String
                // Branch 10 continues the clock process with the geofence entry type the user
                // chose.
                val host = capturedFirst as BaseDialog
                val job = capturedSecond as GeofenceJobData

                // The location comes from the dialog's state and the geofence details come from
                // the job. Together with the chosen entry type, they go to the clock process with
                // the optional completion callback.
                host.continueClockProcess.invoke(
                    GeofenceTimelogData(
                        host.state.location,
                        job.jobId,
                        job.jobCoordinates,
                        job.geofenceRadius,
                        job.insideGeofence,
                        entryType
                    ),
                    capturedThird as (() -> Unit)?
                )

                // The dialog is dismissed only after the clock process has been handed the data
                // read from its state.
                host.dismiss()
                return Unit
            }

            11 -> {
                // Branch 11 is the same not-editable dialog as branch 9, but takes the Realm from
                // the material amounts view model.
                val context = p0 as Context
                val phase = capturedFirst as Phase
                val status = capturedSecond as Phase.EditableState
                val viewModel = capturedThird as MaterialAmountsViewModel
                phase.showNotEditableDialog(context, status, viewModel.realm)
                return Unit
            }

            12 -> {
                // Branch 12 makes the given modifier clickable and returns it. A click runs a
                // NoteActionHandler bound to the page, the note data and the job.
                val modifier = p0 as Modifier
                val data = capturedFirst as NoteData
                val page = capturedSecond as NotesPage
                val job = capturedThird as JobNoteData
                return modifier.clickable(
                    onClick = NoteActionHandler(
                        page,
                        data,
                        job
                    )
                )
            }

            13 -> {
                // Branch 13 attaches a captured photo to a note. A null bitmap does nothing.
                val bitmap = p0 as Bitmap?
                val page = capturedFirst as NotesPage
                val note = capturedSecond as Note?
                val job = capturedThird as Job
                if (bitmap != null) {
                    val model = page.model
                    val noteId = note?.id
                    val jobId = job.id
                    // throws when the page is no longer attached
                    page.requireContext()
                    val schedule = model.schedule
                    // Without a schedule on the page model, nothing is stored.
                    if (schedule != null) {
                        val scheduleId = schedule.id
                        // The note lookup or creation, the file record and the link record are all
                        // written within this one transaction.
                        model.realm.beginTransaction()

                        val query = model.realm.where(Note::class.java)
                        // The existing note is looked up only when a note was captured. A missing
                        // note id, or an id not found in Realm, leads to a new note below.
                        var existingNote = (if (noteId != null) {
                            query.equalTo("id", noteId)
                            query.findFirstOrNull()?.also { it.ensureLoaded() }
                        } else {
                            null
                        }) as Note?

                        if (existingNote == null) {
                            // The new note has empty text, the current time, the schedule and job
                            // ids, and the current user id, and it is inserted in the open
                            // transaction.
                            existingNote = Note(
                                "",
                                Date(),
                                scheduleId,
                                jobId,
                                UserSession.userId
                            ).insert(model.realm) as Note
                        }

                        // The file record is created from the bitmap within the same transaction
                        // and tagged with the schedule id. The 3 is passed through as given.
                        val record = FileRecord.createFromBitmap(
                            bitmap,
                            3,
                            scheduleId,
                            model.realm
                        )

                        // Links the note to the new file record. The link is timestamped with the
                        // current time.
                        NoteFileRecord(
                            existingNote.id,
                            record.id,
                            Date()
                        ).insert(model.realm)

                        model.realm.commitTransaction()
                        // The current location is requested only when attach-location is
                        // explicitly true, and only after the commit, so the record already exists
                        // when ActionFunction(record, 14) receives the location.
                        if (model.attachLocation.value == true) {
                            LocationProvider.getCurrentLocation(
                                callback = { ActionFunction(record, 14)(it) }
                            )
                        }
                    }
                }
                return Unit
            }

            14 -> {
                // Branch 14 lists report rows, then adds one footer item after them. The captured
                // Int? is passed through to each row.
                val scope = p0 as LazyListScope
                val data = capturedFirst as List<ReportsListItem>
                val fragment = capturedThird as CustomReportFragment
                scope.items(
                    data.size,
                    null,
                    ItemTypeFunction(data),
                    { with(ReportItemRow(data, capturedSecond as Int?, fragment)) { invoke(it) } }
                )
                scope.item(content = ReportListContent.footer)
                return Unit
            }

            15 -> {
                // Branch 15 opens the tapped schedule by id. The optional Int and Bundle are
                // forwarded unchanged.
                val item = p0 as Schedule2
                val fragment = capturedFirst as ScheduleListFragment
                fragment.openSchedule(
                    item.id,
                    capturedSecond as Int?,
                    capturedThird as Bundle?
                )
                return Unit
            }

            16 -> {
                // Branch 16 is the not-editable dialog again, with the Realm from the second
                // schedule view model.
                val context = p0 as Context
                val phase = capturedFirst as Phase
                val state = capturedSecond as Phase.EditableState
                val viewModel = capturedThird as ScheduleViewModel2
                phase.showNotEditableDialog(context, state, viewModel.realm)
                return Unit
            }

            17 -> {
                // Branch 17 sets up the lunch button. The button is green when no employee is on
                // lunch and red when at least one is.
                val button = p0 as ButtonDefinition
                val employeesOnLunch = capturedFirst as List<Any?>
                val fragment = capturedSecond as ShiftDetailsListFragment
                val lunchEditableState = capturedThird as Schedule.LunchEditableState
                button.color = (
                    if (employeesOnLunch.isEmpty())
                        ButtonColor.Green
                    else ButtonColor.Red
                )
                button.textRes = 2131951887
                // The click action is ShiftDetailsCallback with index 5, bound to the fragment and
                // the lunch editable state.
                button.onClick = ShiftDetailsCallback(
                    5,
                    fragment,
                    lunchEditableState
                )
                return Unit
            }

            18 -> {
                // Branch 18 clocks in with the photo that was taken, which may be null.
                val bitmap = p0 as Bitmap?
                val fragment = capturedFirst as TimeclockCommonFragment
                val data = capturedSecond as ClockEventData
                // copy gives a new ClockEventData with only the photo replaced, so the captured
                // data object is not changed.
                fragment.model.clockIn(
                    fragment.requireAlritorActivity(),
                    data.copy(photo = bitmap),
                    capturedThird as (() -> Unit)?
                )
                return Unit
            }

            19 -> {
                // Branch 19 is a text-field change handler. The captured flag marks the first
                // callback after focus is gained.
                val value = p0 as TextFieldValue
                val isInitialFocus = capturedFirst as Ref.BooleanRef
                val state = capturedSecond as MutableState<TextFieldValue>
                val onValueChange = capturedThird as (String) -> Unit
                // The first change after gaining focus is not reported
                if (!isInitialFocus.element) {
                    // Changes to selection or cursor alone still update the state but do not call
                    // onValueChange. For example, moving the cursor in "abc" stores the new value
                    // without reporting.
                    val textChanged = state.value.text != value.text
                    state.value = value
                    if (textChanged) {
                        onValueChange(value.text)
                    }
                }
                // Cleared on every call, so only the very first change after focus is swallowed,
                // and that first change updates neither the state nor the callback.
                isInitialFocus.element = false
                return Unit
            }

            else -> {
                // The fallback branch fills crash-report keys with the captured user name,
                // organization and device id. It also adds the display name of the default locale
                // at the time of the call.
                val crashKeys = p0 as KeyValueBuilder
                val name = capturedFirst as String
                val organization = capturedSecond as String
                val deviceId = capturedThird as String
                crashKeys.key("User Name", name)
                crashKeys.key("Organization", organization)
                crashKeys.key("Device ID", deviceId)
                val locale = Locale.getDefault().displayName
                crashKeys.key("Locale", locale)
                return Unit
            }
        }
    }
}
