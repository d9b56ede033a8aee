/*
 * Shows the equipment schedule page and its actions. renderContent copies the view model's
 * LiveData and StateFlow values into remembered state holders and passes those holders to the list
 * and detail content inside ListDetailView. onStart takes an equipment id from the arguments or
 * from the activity's selected item, points the model at it and refreshes. It may then open the
 * time dialog for a phase through openEquipmentForPhase, which ignores rapid repeat calls and
 * refuses locked schedules. removeEquipment asks for confirmation of the selected rows, and its
 * Remove button runs EquipmentFragmentAction.
 */
package com.alritor.crewtracksandroid.ui.equipment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import app.ui.compose2.ListDetailView
import app.controls.ButtonColor
import app.dialog.MessageDialogFragment
import app.equipment.compose.EquipmentDetailContent
import app.equipment.compose.EquipmentFragmentAction
import app.equipment.compose.EquipmentItem
import app.equipment.compose.EquipmentListDetailContent
import app.equipment.compose.EquipmentScheduleViewModel
import app.equipment.compose.EquipmentTimeDialog
import app.ui.compose.AlritorPageFragment
import app.featureflags.AppState

class EquipmentFragment : AlritorPageFragment() {

    override val model by viewModels<EquipmentScheduleViewModel>()
    /**
     * Time in milliseconds of the last call accepted by openEquipmentForPhase. Starting at 0 lets
     * the first call always pass.
     */
    private var lastClickTime: Long = 0

    @Composable
    override fun renderContent() {

        val selectableEquipment by model.rowsState().observeAsState(emptyList())
        val phaseRows by model.phaseRowsLiveData.observeAsState(emptyList())
        val dynamicEquipment by model.dynamicEquipmentEnabled.observeAsState(false)
        val dynamicJobs by model.dynamicJobsEnabled.observeAsState(false)
        val dynamicPersonnel by model.dynamicPersonnelEnabled.observeAsState(false)
        val scheduleLocked by model.scheduleLocked.observeAsState(false)
        val selectionMode by model.multiselectEnabled.observeAsState(false)
        val allPicked by model.allSelected().collectAsState()

        // Remembered holders keep the same state objects across recompositions, and each pass
        // overwrites their values. The content objects built below receive the holders rather than
        // plain values.
        val listState = remember { mutableStateOf<List<*>>(emptyList<Any?>()) }
        val dynamicEquipmentState = remember { mutableStateOf(false) }
        val dynamicJobsState = remember { mutableStateOf(false) }
        val lockedState = remember { mutableStateOf(false) }
        val selectionState = remember { mutableStateOf(false) }
        val personnelState = remember { mutableStateOf(false) }
        listState.value = selectableEquipment
        // Comparing with true turns a null from the LiveData into false.
        dynamicEquipmentState.value = dynamicEquipment == true
        dynamicJobsState.value = dynamicJobs == true
        lockedState.value = scheduleLocked == true
        // handed on as the remove flag, which disables REMOVE while no row is picked (SELECT ALL picks
        // the rows; its flag redraws the page, as the reloaded rows may equal the ones shown)
        selectionState.value = selectionMode != true || (allPicked != true && model.selectedItems().isEmpty())
        personnelState.value = dynamicPersonnel == true

        // Both content objects are rebuilt on every recomposition with the same holders.
        val listContent = EquipmentListDetailContent(this, listState, dynamicEquipmentState, dynamicJobsState, lockedState, selectionState)
        val detailContent = EquipmentDetailContent(dynamicJobsState, lockedState, personnelState, this)
        ListDetailView(
            model = model,
            activity = ctActivity,
            listContent = { listContent(this, currentComposer, 0) },
            detailContent = { item -> detailContent(this, item, currentComposer, 0) }
        )
    }

    /**
     * The page is usable only when a schedule exists and has the equipment feature on, so a null
     * schedule gives false.
     */
    override fun isScheduleValid(schedule: Schedule?) = schedule?.equipmentFeatureEnabled == true

    override fun onStart() {
        super.onStart()

        // The argument wins unless it is missing, since Bundle.getInt returns 0 then, or is 0.
        // Otherwise the activity's selected item is used if it is an EquipmentItem. For example,
        // equipment_id 0 with a selected item of id 12 resolves to 12.
        val equipmentId = arguments?.getInt("equipment_id")?.takeIf { it != 0 }
            ?: (ctActivity.selectedItem() as? EquipmentItem)?.equipmentId
        // Removing the key stops a later onStart from applying it again, so that call falls back
        // to the selected item.
        arguments?.remove("equipment_id")

        // The check is repeated because the fallback id from the selected item may itself be 0.
        if (equipmentId != null && equipmentId != 0) {
            // The model receives the equipment id here, not a list position.
            model.lastSelectedIndex = equipmentId
            model.refreshData()

            // open dialog for selected phase, if given in arguments
            val phaseId = arguments?.getInt("phase_id")
            // phase_id is read and removed only when an equipment id was resolved; otherwise it
            // stays in the arguments.
            arguments?.remove("phase_id")

            if (phaseId != null && phaseId != 0)
                openEquipmentForPhase(equipmentId = equipmentId, phaseId = phaseId)
        }
    }

    fun openEquipmentForPhase(equipmentId: Int, phaseId: Int) {
        val current = System.currentTimeMillis()
        // Calls within 500 ms of the last accepted one are dropped. For example, with the last
        // accepted at 10000, a call at 10400 returns and one at 10501 proceeds.
        if (current <= lastClickTime + 500)
            return
        // The time is stored before the lock check, so a tap refused because the schedule is
        // locked still starts a new 500 ms window.
        lastClickTime = current

        // The lock is read from AppState's selected schedule, not from the model's scheduleLocked
        // LiveData.
        if (AppState.selectedSchedule?.isScheduleLocked == true) {
            ctActivity.showSnackbar(R.string.schedule_closed)
            return
        }
        EquipmentTimeDialog(equipmentId, phaseId).show(ctActivity)
    }

    fun removeEquipment() {

        val equipment = model.selectedItems()
        // Rows with hours above 0 go to the valid group and the rest to the invalid group. For
        // example, hours 2, 0 and 3 give two valid rows and one invalid row.
        val (validEquipment, invalidEquipment) = equipment.partition { it.hours > 0 }

        var message = ""

        // The invalid group comes first as a title followed by one bullet per name.
        if (invalidEquipment.any())
            message = message + getString(R.string.invalid_equipment_title) +
                    invalidEquipment.fold("") {
                        acc: String, item: EquipmentItem -> acc + "\n• " + item.equipment.name }

        // The blank line appears only when both groups have rows.
        if (message.length > 0 && validEquipment.any())
            message = message + "\n\n"

        if (validEquipment.any())
        {
            message = message + getString(R.string.remove_equipment_message)
            message = validEquipment.fold(message) {
                    acc: String, item: EquipmentItem -> acc + "\n• " + item.equipment.name }
        }

        // With no selected rows the message stays empty, but the dialog is still shown.
        val modal = MessageDialogFragment(getString(R.string.remove), message, TextAlign.Start)
        modal.configurePrimaryButton {
            it.textRes = R.string.remove
            it.color = ButtonColor.Red
            it.onClick = { EquipmentFragmentAction(this, 0).invoke() }
        }
        modal.configureSecondaryButton {
            // Only the label is set; no click handler is given to Cancel here.
            textRes = R.string.cancel
        }
        modal.showDialog()
    }
}
