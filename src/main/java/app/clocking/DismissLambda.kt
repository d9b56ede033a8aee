// Case 27 takes the Row's weight outside a Row through Compose's RowScopeInstance, as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clocking

import android.graphics.Bitmap
import android.location.Location
import android.media.Image
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import app.camera.CaptureSession
import app.camera.CameraState
import app.camera.DetectedFace
import app.camera.DetectionResults
import com.google.mlkit.vision.face.Face
import com.alritor.crewtracksandroid.databinding.DialogPelviRioBinding
import app.dialog.QuickSelectDialog
import app.dialog.QuickSelectScreen
import app.equipment.compose.EquipmentItem
import app.featureflags.AppState
import app.featureflags.UserSession
import app.pelvirio.ActionClickListener
import app.pelvirio.ClickHandler
import app.pelvirio.PelviRioDialog
import app.pelvirio.PelviRioRemoveListener
import app.pelvirio.SwitchListener
import serialization.GsonFactory
import app.materialpicker.MaterialPickerScreen
import app.picker.NavigationDirection
import app.materials.ui.CustomerSelectionDialog
import app.materials.ui.EmployeeSelectionDialog
import app.materials.ui.EquipmentPicker
import app.materials.ui.EquipmentSelectionData
import app.materials.ui.EquipmentTypeSelectionDialog
import app.materials.ui.JobSelectionData
import app.materials.ui.JobSelectionDialog
import app.materials.ui.MaterialSelectionData
import app.materials.ui.MaterialSelectionDialog
import app.materials.ui.MaterialTypeSelectionDialog
import app.materials.ui2.MaterialsScheduleDataRow
import app.production.support.EmployeeProductionData
import app.rows.RowInitializer
import app.schedule.MiscInfoField
import app.schedule3.JobItemData
import app.schedule3.PhaseDetailViewModel
import app.sync.SyncModel
import app.ui.compose.AlritorPageFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import app.ui.compose.ScheduleViewModel
import app.util2.register
import app.util2.toLocaleDouble
import app.widgets.FileRecordColumnInfo
import app.ui.compose2.PageEdge
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.dialogs.LoadingDialog
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot
import com.alritor.crewtracksandroid.services.ClockTrackingService
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import io.realm.Realm
import java.util.Date

/**
 * Acts as one Function1 callback whose behaviour is chosen by kind: each branch casts captured
 * (the object the callback was built with) and the argument p1 to the types that branch expects,
 * then acts on them. The branches cover ending the tracking service at a stop time, a permission
 * rationale check, schedule changes, face detection and camera preview updates, layout placement,
 * gradient drawing, selection dialogs, loading progress, Realm lookups, list selection, job status
 * recording, one-time setup of the PelviRio dialog, a Row weight, note file removal and production
 * input validation. Any kind not matched by 0 to 28 falls through to the production validation
 * branch. Nothing is stored apart from the two constructor values, so the same instance can run
 * repeatedly.
 */
class DismissLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for most kinds, a Boolean for kind 1, kind 8 and the fallback branch, a
     * FileRecord or null for kind 21 and the weighted Modifier for kind 27. The casts are not
     * checked against kind, so pairing a kind with the wrong p1 or captured type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val location = p1 as Location
                val service = captured as ClockTrackingService
                // A null stop time means no automatic stop, so the branch only returns Unit.
                val stopAt = ClockTrackingService.stopAtSeconds
                if (stopAt != null) {
                    // The stop time and the current epoch seconds are both narrowed to Int before
                    // they are compared. For example, with a stop time of 5000 and a current time
                    // of 5000 seconds, the service stops.
                    val intValue = stopAt.toInt()
                    // Stop tracking once the current time (in seconds) reaches the stop time
                    if ((Date().time / 1000).toInt() >= intValue) {
                        service.stopSelf()
                    }
                }
                Unit
            }
            1 -> {
                val string = p1 as String
                val activity = captured as ComponentActivity
                // Returns Android's answer directly: true when the permission was denied before
                // and a rationale should be shown.
                activity.shouldShowRequestPermissionRationale(string)
            }
            2 -> {
                val schedule = p1 as Schedule?
                val fragment = captured as TimeclockCommonFragment
                // Runs for every emitted schedule, including null. The emitted value itself is not
                // passed to validateSchedule.
                fragment.validateSchedule()
                Unit
            }
            3 -> {
                val schedule = p1 as Schedule?
                val viewModel = captured as ScheduleViewModel
                val newId = schedule?.id
                // Only a change of id counts as a change. Re-emitting the same schedule, a
                // different object with the same id, or null after null leaves the view model
                // untouched. Going from null to a schedule with an id does count.
                if (newId != viewModel.schedule?.id) {
                    viewModel.schedule = schedule
                    // The new schedule is stored even when the realm is already closed. Only the
                    // refresh is skipped, so no data is read from a closed Realm.
                    if (!viewModel.realm.isClosed) {
                        viewModel.refreshData()
                    }
                }
                Unit
            }
            4 -> {
                val recognizedFaces = p1 as List<*>
                val image = captured as Image
                // Each ML Kit Face is paired with the image's crop rectangle, and the whole shared
                // detection list is replaced. An empty face list clears earlier detections, and
                // any element that is not a Face throws.
                DetectionResults.detections.value = recognizedFaces.map { DetectedFace(it as Face, image.cropRect) }
                Unit
            }
            5 -> {
                val bitmap = p1 as Bitmap?
                val driver = captured as CaptureSession
                // The capture callback runs before the state is updated, so at that moment the
                // state still holds the previous preview bitmap.
                driver.onBitmapCaptured?.invoke()
                // copy keeps every other CameraState field and swaps only the preview. A null
                // bitmap clears the preview.
                driver.state.value = (driver.state.value as CameraState).copy(previewBitmap = bitmap)
                Unit
            }
            6 -> {
                val scope = p1 as Placeable.PlacementScope
                val placeable = captured as Placeable
                // placeRelative is only reachable with a PlacementScope receiver. At a zero
                // offset, the child sits at the layout's start corner, and the position is
                // mirrored in right-to-left layouts.
                with(scope) {
                    placeable.placeRelative(IntOffset.Zero)
                }
                Unit
            }
            7 -> {
                val drawScope = p1 as DrawScope
                val edge = captured as PageEdge
                val colors = listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent)
                // The gradient runs from half-transparent black at the given edge to transparent
                // at the opposite edge. On a 100-pixel-tall area, Top draws from y 0 to y 100, and
                // any other edge draws from y 100 to y 0.
                val startY = if (edge == PageEdge.Top) 0.0f else drawScope.size.height
                val endY = if (edge == PageEdge.Top) drawScope.size.height else 0.0f
                // Multiply blending only darkens what lies underneath, so the shadow never
                // lightens content.
                drawScope.drawRect(Brush.verticalGradient(colors, startY, endY), blendMode = BlendMode.Multiply)
                Unit
            }
            8 -> {
                val column = p1 as FileRecordColumnInfo
                // Works as a predicate: it returns true for the column whose key equals the
                // captured value, using equals.
                column.key == captured
            }
            9 -> {
                // The Boolean value is ignored, so every emission triggers a refresh.
                p1 as Boolean
                val model = captured as SyncModel
                model.refresh()
                Unit
            }
            10 -> {
                val selectedId = p1 as Int
                val dialog = captured as QuickSelectDialog
                // A true result from onItemSelected accepts the selection: the optional back
                // callback runs first, then the dialog closes. A false result keeps the dialog
                // open so the user can choose again.
                val itemSelected = dialog.onItemSelected.invoke(selectedId) as Boolean
                if (itemSelected) {
                    val onBackClicked = dialog.onBackClicked
                    if (onBackClicked != null) {
                        onBackClicked.invoke()
                    }
                    dialog.dismiss()
                }
                Unit
            }
            11 -> {
                val selectedId = p1 as Int
                val dialog = captured as QuickSelectScreen
                // Follows the same accept-then-close rule as kind 10, applied to the screen
                // variant.
                val itemSelected = dialog.onItemSelected.invoke(selectedId) as Boolean
                if (itemSelected) {
                    val onBackClicked = dialog.onBackClicked
                    if (onBackClicked != null) {
                        onBackClicked.invoke()
                    }
                    dialog.dismiss()
                }
                Unit
            }
            12 -> {
                val material = p1 as Material?
                val picker = captured as MaterialPickerScreen
                val model = picker.model
                // The item list is reloaded and redisplayed on every call, even when material is
                // null.
                val sourceData = model.loadItems()
                model.items = sourceData
                val direction = NavigationDirection.NONE
                model.navigate(direction)
                // Selection mode 0 is the only mode in which the passed material is preselected.
                // Its id is added, the count is synced to the set size, and the view is navigated
                // again so the selection shows.
                val stateParam = (model.selectionMode.value as Number).toInt()
                if (stateParam == 0 && material != null) {
                    model.selectedIds.add(material.id)
                    model.selectedCount.value = model.selectedIds.size
                    model.navigate(direction)
                }
                Unit
            }
            13 -> {
                val customer = p1 as Customer?
                val dialog = captured as CustomerSelectionDialog
                // The dialog is dismissed before onSelection runs, so the callback runs after the
                // dialog is closed. A null customer is passed through unchanged.
                dialog.dismiss()
                dialog.onSelection.invoke(customer)
                Unit
            }
            14 -> {
                val user = p1 as User?
                val dialog = captured as EmployeeSelectionDialog
                dialog.dismiss()
                // The callback always receives a list: one user becomes a one-element list, and a
                // null user becomes an empty list.
                dialog.onSelection.invoke(listOfNotNull(user))
                Unit
            }
            15 -> {
                val source = p1 as EquipmentSelectionData
                val picker = captured as EquipmentPicker
                // Kinds 15 to 19 follow the same order as kind 13: dismiss first, then pass the
                // picked value on unchanged.
                picker.dismiss()
                picker.onSelection.invoke(source)
                Unit
            }
            16 -> {
                val type = p1 as EquipmentType
                val dialog = captured as EquipmentTypeSelectionDialog
                dialog.dismiss()
                dialog.onSelection.invoke(type)
                Unit
            }
            17 -> {
                val data = p1 as JobSelectionData
                val dialog = captured as JobSelectionDialog
                dialog.dismiss()
                dialog.onSelection.invoke(data)
                Unit
            }
            18 -> {
                val data = p1 as MaterialSelectionData
                val dialog = captured as MaterialSelectionDialog
                dialog.dismiss()
                dialog.onSelection.invoke(data)
                Unit
            }
            19 -> {
                val type = p1 as MaterialType?
                val dialog = captured as MaterialTypeSelectionDialog
                dialog.dismiss()
                dialog.onSelection.invoke(type)
                Unit
            }
            20 -> {
                val progress = p1 as Int
                val loadingDialog = captured as LoadingDialog
                // The dialog leaves indeterminate mode before the progress is applied, so the
                // value is shown as a determinate amount.
                loadingDialog.isIndeterminate(false)
                loadingDialog.setProgress(0, progress)
                Unit
            }
            21 -> {
                val realm = p1 as Realm
                val fileRecordId = (captured as DocumentFormValue).file_record_id
                val query = realm.where(FileRecord::class.java)
                // Without a file record id, no query runs and the result is null. With an id, the
                // first matching FileRecord is registered and returned, or null if nothing
                // matches.
                fileRecordId?.let { id ->
                    query.equalTo("id", id).findFirst()?.also { it.register() }
                } as FileRecord?
            }
            22 -> {
                p1 as Boolean
                (captured as DocumentListFragment).model.refreshData()
                Unit
            }
            23 -> {
                val equipment = p1 as EquipmentItem
                val fragment = captured as EquipmentFragment
                // lastSelectedIndex is set from the item's multiselectId before selectItem runs,
                // so selectItem sees the updated index.
                fragment.model.lastSelectedIndex = equipment.multiselectId
                fragment.model.selectItem(equipment)
                Unit
            }
            24 -> {
                val jobItemStatus = p1 as JobItemStatus
                val fragment = captured as JobItemDetailsFragment
                val s = fragment.model as PhaseDetailViewModel
                val sNew = (s.jobStatusState.value as JobItemData?)?.jobItem
                // A status change is recorded only when the state currently holds a job item.
                // Otherwise the tap does nothing.
                if (sNew != null) {
                    val jobItemId = sNew.id
                    val statusId = jobItemStatus.id
                    // When no schedule is set, 0 is stored as the schedule id. The change also
                    // records the current session user id and the status name, and is inserted
                    // into the view model's realm.
                    val scheduleId = s.schedule?.id ?: 0
                    JobItemStatusChange(statusId, jobItemId, scheduleId, UserSession.userId, jobItemStatus.name).insert(s.realm)
                }
                Unit
            }
            25 -> {
                val binding = p1 as DialogPelviRioBinding
                val dialog = captured as PelviRioDialog
                // The binding is stored on every call, but the setup below runs only once. The
                // save button gets its listener only at the end of that setup, so a second call
                // finds a listener and skips the setup.
                dialog.binding = binding
                if (!dialog.binding.saveButton.hasOnClickListeners()) {
                    val crewId = dialog.crewId
                    val jobId = dialog.jobId
                    // jobId takes precedence over crewId. jobId is looked up as the id of an
                    // existing PelviRio, whose job_id then locates the Job. crewId is matched
                    // directly against Job ids. If both are null, or any lookup finds nothing, the
                    // dialog is dismissed.
                    if (crewId != null || jobId != null) {
                        // Without a selected schedule the dialog cannot be set up, so it is
                        // dismissed in the matching else branch.
                        val selectedSchedule = AppState.selectedSchedule
                        if (selectedSchedule != null) {
                            val activity = dialog.activity
                            // Each path that continues assigns signed and fieldEditable. Every
                            // path that cannot find its data dismisses the dialog and returns
                            // instead.
                            val signed: Boolean
                            val fieldEditable: Boolean
                            if (jobId != null) {
                                val pelviRio = dialog.realm.where(PelviRio::class.java).equalTo("id", jobId).findFirst() as PelviRio?
                                if (pelviRio != null) {
                                    val job2 = dialog.realm.where(Job::class.java).equalTo("id", pelviRio.job_id).findFirst() as Job?
                                    if (job2 != null) {
                                        dialog.job = job2
                                        // An existing record is shown from its stored JSON
                                        // snapshot, parsed with Gson, rather than rebuilt from
                                        // current data.
                                        dialog.pelviRioSnapShot = GsonFactory.buildGson().fromJson(pelviRio.snapshot_data, PelviRioSnapShot::class.java) as PelviRioSnapShot
                                        dialog.binding.signerNameInput.setText(pelviRio.signer_name)
                                        dialog.binding.notesInput.setText(pelviRio.notes)
                                        val realm = dialog.realm
                                        val userId = pelviRio.user_id
                                        val user = realm.where(User::class.java).equalTo("id", userId).findFirst()?.also { it.register() } as User?
                                        val pendingText = user?.display_name ?: ""
                                        dialog.pendingText = pendingText
                                        signed = pelviRio.isSigned
                                        val job2Ref = dialog.job
                                        // Editability is checked against the job for the selected
                                        // schedule's local date.
                                        fieldEditable = job2Ref.isFieldEditable(selectedSchedule.getDateForLocalTime(), dialog.realm)
                                        // A record is editable only when it is unsigned, no locked
                                        // schedule is selected and the field check passes.
                                        // Editable records get a Select button, while all other
                                        // cases become read-only with Cancel. The schedule is read
                                        // again from AppState here.
                                        if (pelviRio.isSigned) {
                                            dialog.editable = false
                                            dialog.binding.secondaryButton.setText(R.string.cancel)
                                        } else {
                                            val sched3 = AppState.selectedSchedule
                                            if (sched3 == null || !sched3.isScheduleLocked()) {
                                                if (fieldEditable) {
                                                    dialog.editable = true
                                                    dialog.binding.secondaryButton.setText(R.string.select)
                                                } else {
                                                    dialog.editable = false
                                                    dialog.binding.secondaryButton.setText(R.string.cancel)
                                                }
                                            } else {
                                                dialog.editable = false
                                                dialog.binding.secondaryButton.setText(R.string.cancel)
                                            }
                                        }
                                        // Existing email rows are cleared first, so running this
                                        // again cannot duplicate them.
                                        dialog.binding.emailRowContainer.removeAllViews()
                                        dialog.rowViews.clear()
                                        if (TextUtils.isEmpty(pelviRio.signer_email)) {
                                            dialog.binding.emailSection.collapse(true)
                                        } else {
                                            dialog.binding.emailSwitch.setChecked(true)
                                            val emails = pelviRio.signer_email
                                            // dropLastWhile removes only trailing empty pieces.
                                            // "a,b," yields two rows, but "a,,b" still yields an
                                            // empty middle row.
                                            val emailsList = listOf(*emails.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                                            for (email in ArrayList(emailsList)) {
                                                dialog.addRow(email)
                                            }
                                        }
                                    } else {
                                        dialog.dismiss()
                                        return Unit
                                    }
                                } else {
                                    dialog.dismiss()
                                    return Unit
                                }
                            } else {
                                // On the crew path there is no saved record, so a fresh snapshot
                                // is built from the current schedule and job. The email section
                                // starts collapsed, the record is editable and unsigned, and the
                                // pending text is the session user's name or empty.
                                val job2 = dialog.realm.where(Job::class.java).equalTo("id", crewId).findFirst() as Job?
                                if (job2 != null) {
                                    dialog.job = job2
                                    dialog.pelviRioSnapShot = PelviRioSnapShot(activity, dialog.realm, selectedSchedule, dialog.job)
                                    val job2Ref = dialog.job
                                    fieldEditable = job2Ref.isFieldEditable(selectedSchedule.getDateForLocalTime(), dialog.realm)
                                    dialog.binding.emailSection.collapse(true)
                                    dialog.editable = true
                                    dialog.binding.secondaryButton.setText(R.string.clock_in)
                                    dialog.pendingText = UserSession.user?.display_name ?: ""
                                    signed = false
                                } else {
                                    dialog.dismiss()
                                    return Unit
                                }
                            }
                            // All three lists are cleared before rows are queued again, which
                            // keeps them free of stale or duplicate rows.
                            dialog.binding.phaseList.removeAllViews()
                            dialog.binding.noteList.removeAllViews()
                            dialog.binding.propertyGroupList.removeAllViews()
                            // The title is filled from the snapshot's code and name, using the
                            // clock-in format string.
                            dialog.binding.titleText.setText(String.format(activity.getString(R.string.clock_in_format), dialog.pelviRioSnapShot.code, dialog.pelviRioSnapShot.name))
                            // When the individual data entry flag is on, the info line names the
                            // user held in the pending text. When it is off, both the text and its
                            // icon are removed from the layout.
                            if (FeatureFlag.individualDataEntry1_5.value as Boolean) {
                                dialog.binding.userInfoText.setVisibility(View.VISIBLE)
                                dialog.binding.userInfoIcon.setVisibility(View.VISIBLE)
                                dialog.binding.userInfoText.setText(activity.getString(R.string.individual_data_entry_info, dialog.pendingText))
                            } else {
                                dialog.binding.userInfoText.setVisibility(View.GONE)
                                dialog.binding.userInfoIcon.setVisibility(View.GONE)
                            }
                            // Rows are queued for inflation on the dialog's controller rather than
                            // inflated here. Each row gets a RowInitializer carrying its item and
                            // the dialog.
                            dialog.pelviRioSnapShot.phases.forEach { phase ->
                                dialog.controller.enqueueInflate(R.layout.row_phase_read_many, dialog.binding.phaseList, RowInitializer(8, dialog, phase))
                            }
                            dialog.pelviRioSnapShot.notes.forEach { note ->
                                dialog.controller.enqueueInflate(R.layout.row_phase_note, dialog.binding.noteList, RowInitializer(10, note, dialog))
                            }
                            if (dialog.pelviRioSnapShot.notes.size == 0) {
                                dialog.binding.notesHeader.setVisibility(View.GONE)
                                dialog.binding.addNoteButton.setVisibility(View.GONE)
                            } else {
                                dialog.binding.notesHeader.setVisibility(View.VISIBLE)
                                dialog.binding.addNoteButton.setVisibility(View.VISIBLE)
                            }
                            dialog.pelviRioSnapShot.property_groups.forEach { propertyGroups ->
                                dialog.controller.enqueueInflate(R.layout.row_jso_properties, dialog.binding.propertyGroupList, RowInitializer(9, propertyGroups, dialog))
                            }
                            if (dialog.pelviRioSnapShot.property_groups.size == 0) {
                                dialog.binding.propertiesHeader.setVisibility(View.GONE)
                                dialog.binding.addPropertyButton.setVisibility(View.GONE)
                            } else {
                                dialog.binding.propertiesHeader.setVisibility(View.VISIBLE)
                                dialog.binding.addPropertyButton.setVisibility(View.VISIBLE)
                            }
                            // Listeners are attached whether or not the dialog is editable. A
                            // read-only dialog only hides the add buttons and disables the text
                            // inputs.
                            dialog.binding.addNoteButton.setOnClickListener(PelviRioRemoveListener(9, dialog))
                            dialog.binding.addPropertyButton.setOnClickListener(PelviRioRemoveListener(0, dialog))
                            if (!dialog.editable) {
                                dialog.binding.addPropertyButton.setVisibility(View.GONE)
                                dialog.binding.addNoteButton.setVisibility(View.GONE)
                                dialog.binding.signerNameInput.setEnabled(false)
                                dialog.binding.notesInput.setEnabled(false)
                            }
                            dialog.binding.emailSwitch.setOnCheckedChangeListener(SwitchListener(dialog, 0))
                            dialog.binding.emailSection.setOnClickListener(PelviRioRemoveListener(7, dialog))
                            // Attaching this listener marks the setup as done, which the check at
                            // the top of this branch relies on.
                            dialog.binding.saveButton.setOnClickListener(ClickHandler(0, dialog, selectedSchedule))
                            // The sign handler receives the fieldEditable result computed above,
                            // along with the dialog and the selected schedule.
                            dialog.binding.signButton.setOnClickListener(
                                ActionClickListener(fieldEditable, dialog, selectedSchedule, 0),
                            )
                            // In a read-only dialog, an unsigned record keeps a green sign button,
                            // while a signed record hides it. The email section is collapsed and
                            // its switch hidden in both cases.
                            if (!dialog.editable) {
                                if (!signed) {
                                    dialog.binding.signButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.theme_green))
                                } else {
                                    dialog.binding.signButton.setVisibility(View.GONE)
                                }
                                dialog.binding.emailSection.collapse(true)
                                dialog.binding.emailSwitch.setVisibility(View.GONE)
                            }
                        } else {
                            dialog.dismiss()
                        }
                    } else {
                        dialog.dismiss()
                    }
                }
                Unit
            }
            26 -> {
                val materialsScheduleDataRow = p1 as MaterialsScheduleDataRow
                val fragment = captured as MaterialsFragment
                // Uses the same order as kind 23: the multiselect index is stored, then the row is
                // selected.
                fragment.model.lastSelectedIndex = materialsScheduleDataRow.multiselectId
                fragment.model.selectItem(materialsScheduleDataRow)
                Unit
            }
            27 -> {
                val modifier = p1 as Modifier
                val field = captured as MiscInfoField
                with(RowScopeInstance) {
                    // The field width becomes the weight, which sets the field's share of the
                    // row's free width. For example, fields with widths 1 and 2 get one third and
                    // two thirds. Compose throws for a weight of zero or less.
                    modifier.weight(field.fieldWidth.toFloat())
                }
            }
            28 -> {
                val fileRecord = p1 as FileRecord
                val page = captured as NotesPage
                val model = page.model
                val schedule = model.schedule
                // Removal happens only while the schedule exists and is unlocked. Otherwise the
                // request is ignored without notice.
                if (schedule != null && !schedule.isScheduleLocked()) {
                    fileRecord.removeFromNoteFileRecord(model.realm)
                }
                Unit
            }
            else -> (p1 as String?).let { productionValidator ->
                val state = captured as State<*>
                (state.value as EmployeeProductionData).let { employeeProductionData ->
                    // True when production is required but the entered value is not a valid number
                    if (!employeeProductionData.productionRequired) {
                        // Every kind outside 0 to 28 lands in this branch, which reads
                        // EmployeeProductionData from the captured State. When production is not
                        // required, the input is never flagged.
                        false
                    } else {
                        // Returns true to flag an error. When production is required, null, empty
                        // or blank input is flagged, as is any text for which toLocaleDouble
                        // returns null. A value it parses yields false.
                        !(
                            productionValidator != null &&
                                !productionValidator.isBlank() &&
                                productionValidator.toLocaleDouble() != null
                            )
                    }
                }
            }
        }
    }
}
