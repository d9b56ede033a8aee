/*
 * Hosts the time-assignment page. It renders ScheduleViewModel2 LiveData either as a job item view
 * for one selected employee or as a list/detail view. It routes allocation taps, mass allocation,
 * auto allocation and employee removal to the view model or to dialogs. onStart consumes one-shot
 * user_id and phase_id arguments, selects that user, loads data and, once rows exist, replays an
 * allocation tap through assignByIds. Taps from the job item view and from assignByIds both end in
 * onAllocationClicked, which filters them before any dialog opens.
 */
package com.alritor.crewtracksandroid.ui.timeAssignment

import androidx.lifecycle.ViewModel
import app.schedule2.DialogCallbacks
import app.schedule2.JobItemData
import app.schedule2.ScheduleUserDataRow
import app.schedule2.ScheduleViewModel2
import app.schedule2.ListDetailContent
import app.schedule2.ListItemContent
import app.schedule2.RowSelectAction
import app.schedule2.TimeAssignmentActionHandler
import app.ui.screens.JobItemsContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.Schedule
import app.dialog.MessageDialogFragment
import app.ui.compose2.ListDetailView
import app.ui.compose.AlritorPageFragment
import app.featureflags.AppState
import android.os.SystemClock
import android.widget.Toast
import androidx.compose.runtime.collectAsState

class TimeAssignmentFragment : AlritorPageFragment() {

    override val model: ScheduleViewModel2 by viewModels()

    /**
     * A null schedule counts as invalid.
     */
    override fun isScheduleValid(schedule: Schedule?): Boolean = schedule?.timeAssignmentFeatureEnabled ?: false

    /**
     * Elapsed-realtime timestamp of the previous allocation tap; starting at 0 makes the first
     * tap's delta the whole uptime, so it passes the 500 ms check.
     */
    private var lastAllocationClick = 0L

    fun onAllocationClicked(row: ScheduleUserDataRow, item: JobItemData) {
        // Time elapsed since the previous click, used to ignore rapid double taps
        val now = SystemClock.elapsedRealtime()
        val deltaTime = now - lastAllocationClick
        // The timestamp is stored before any rejection below, so a refused tap still restarts the
        // 500 ms window.
        lastAllocationClick = now
        // The lock is read from the globally selected schedule in AppState, not from this
        // fragment's view model.
        val scheduleIsBusy = (AppState.selectedSchedule?.isScheduleLocked == true)
        if (scheduleIsBusy) {
            activity?.let { Toast.makeText(it, R.string.busyMessage, Toast.LENGTH_SHORT).show() }
            return
        }

        if (item.editableState != Phase.EditableState.EDITABLE) {
            item.showNotEditableDialog(requireContext())
            return
        }

        if (row.noTimeAvailable) {
            activity?.let { Toast.makeText(it, R.string.employee_no_time_remaining_message, Toast.LENGTH_SHORT).show() }
            return
        }

        // Taps at 1000 ms and 1300 ms give a delta of 300, so the second opens no dialog; a tap at
        // 1600 ms would open one.
        if (deltaTime > 500) {
            val callbacks = DialogCallbacks(item.jobItemId, row.multiselectId)
            callbacks.show(ctActivity)
        }
    }

    @Composable
    override fun renderContent() {
        val rows = model.rows.observeAsState(emptyList())
        val jobItems = model.phaseItems.observeAsState(emptyList())
        val isBusy = model.isBusy.observeAsState(false)
        val isSaving = model.isSaving.observeAsState(false)
        val isAutoAllocating = model.isAutoAllocating.observeAsState(false)
        val hasFlaggedRow = model.hasFlaggedRow.observeAsState(false)
        val busy = model.scheduleLocked.observeAsState(false)
        val crewProfileAllowed = model.dynamicCrewEnabled.observeAsState(false)
        val individualEntryEnabled = model.individualEntryEnabled.observeAsState(false)
        val multiselect = model.multiSelectLiveData.observeAsState(false)
        val dynamicJobs = model.dynamicJobsEnabled.observeAsState(false)
        // The compiled list and detail contents read their values from state holders.
        val multiselectState = remember { derivedStateOf { multiselect.value == true } }
        // True while either loading or saving is in progress.
        val busyState = remember { derivedStateOf { isBusy.value || isSaving.value } }
        // Items can be edited only while the schedule is unlocked and no auto-allocation is
        // running.
        val editableState = remember { derivedStateOf { !busy.value && !isAutoAllocating.value } }
        // In individual entry mode only the selected row's job items are shown, and nothing is
        // drawn until a row is selected.
        if (individualEntryEnabled.value) {
            val selectedRow = model.selectedRow.collectAsState()
            selectedRow.value?.let {
                // JobItemsContent passes (item, row), so the lambda swaps them to match
                // onAllocationClicked(row, item).
                JobItemsContent(it, jobItems.value, editableState.value, dynamicJobs.value, { item, row -> onAllocationClicked(row, item) },
                    RowSelectAction(this, it, 1), TimeAssignmentActionHandler(this, 6))
            }
        } else {
            val listContent = ListDetailContent(this, rows, multiselectState, crewProfileAllowed, busy, hasFlaggedRow, busyState)
            val detailContent = ListItemContent(jobItems, editableState, dynamicJobs, this)
            ListDetailView(
                model = model,
                activity = ctActivity,
                listContent = { listContent(this, currentComposer, 0) },
                detailContent = { row -> detailContent(this, row, currentComposer, 0) },
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // A user id from the arguments takes precedence over the row shown on the current page
        val preselectedUserId = arguments?.getInt("user_id")
        // Bundle.getInt returns 0 for a missing key, and removing the key makes the preselection
        // apply once rather than on every later onStart.
        arguments?.remove("user_id")
        // For example, user_id 42 selects row 42; with no user_id the read gives 0 and the
        // currently selected row's id is used instead.
        val userFromArgs = preselectedUserId != null && preselectedUserId != 0
        val multiselectId = if (userFromArgs) {
            preselectedUserId
        } else {
            model.selectedRow.value?.multiselectId
        }

        if (multiselectId != null && multiselectId != 0) {
            // Set the selected user before loading data
            model.selectedUserId = multiselectId
            // selectedUserId must be set before loadData so the load targets that user.
            model.loadData()

            // Check for a preselected phase_id
            val preselectedPhaseId = arguments?.getInt("phase_id")
            arguments?.remove("phase_id")
            if (preselectedPhaseId != null && preselectedPhaseId != 0) {
                // Check if data already loaded, or need to observe
                val currentRows = model.rows.value
                // If rows are already present the tap is replayed at once; otherwise it waits for
                // the first non-empty emission.
                if (!currentRows.isNullOrEmpty()) {
                    // Data already loaded, allocate immediately
                    assignByIds(multiselectId, preselectedPhaseId)
                } else {
                    // Wait for data to load, then allocate
                    model.rows.observe(this) { loadedRows ->
                        if (!loadedRows.isNullOrEmpty()) {
                            // Dropping this fragment's observers on rows first keeps later
                            // emissions from allocating the same phase again.
                            model.rows.removeObservers(this)
                            assignByIds(multiselectId, preselectedPhaseId)
                        }
                    }
                }
            }
        }
    }

    fun assignByIds(userId: Int, phaseId: Int) {
        // If the phase or the user is absent from the loaded data, nothing happens.
        val phase = model.phaseItems.value?.firstOrNull { it.jobItemId == phaseId } ?: return
        val row = model.rows.value?.firstOrNull { it.multiselectId == userId } ?: return
        onAllocationClicked(row, phase)
    }

    internal fun massAllocate() {
        // Keeps only users whose selection flag is true, e.g. {3=true, 5=false, 8=true} gives [3,
        // 8].
        val userIds = model.selectedUsers.filter { it.value }.keys.toList()
        if (userIds.isNotEmpty()) {
            // With no selected users the page does not change and nothing reloads.
            ctActivity.setPage(R.string.massAllocationTitle, Bundle().apply { putIntegerArrayList("user_ids", ArrayList(userIds)) })
            model.reload()
        }
    }

    internal fun autoAllocate() {
        // The confirmation text names the first editable phase item, the one auto-allocation
        // writes to; with none no dialog is shown and nothing is auto-allocated.
        val font = model.phaseItems.value?.firstOrNull { it.editableState == Phase.EditableState.EDITABLE }
        if (font != null) {
            val message = MessageDialogFragment(getString(R.string.overrideAutoConfirmationTitle), getString(R.string.overrideAutoConfirmationMessage, font.jobItemCode, font.jobTitle))
            message.configurePrimaryButton {
                it.textRes = R.string.Yes
                // Auto-allocation runs only after the user confirms with Yes.
                it.onClick = { model.autoAllocate() }
            }
            message.configureSecondaryButton {
                textRes = R.string.No
            }
            message.showDialog()
        }
    }

    internal fun removeEmployees() {
        // The view model splits the current selection into employees that can and cannot be
        // removed, plus any crew lead in the selection and that lead's title.
        val (removable, notRemovable, crewLeadTryingToBeRemoved, crewLeadTitle) = model.getRemovableEmployeesForSelection()

        var baseFoo = ""
        if (crewLeadTryingToBeRemoved != null) {
            // Without a title from the view model, the generic crew lead string is used.
            baseFoo = getString(R.string.leaderCannotBeRemovedMessage1, crewLeadTitle ?: getString(R.string.crewLeadTitle), crewLeadTryingToBeRemoved.display_name)
        }

        // When neither list has anyone, only the crew lead notice is shown, and only if a lead was
        // selected.
        if (removable.isEmpty() && notRemovable.isEmpty()) {
            if (crewLeadTryingToBeRemoved != null) {
                val dialog = MessageDialogFragment(getString(R.string.InformationTitle), baseFoo)
                dialog.configurePrimaryButton { it.textRes = R.string.Okay }
                dialog.showDialog()
            }
        } else if (removable.isEmpty()) {
            // Nobody can be removed, so the dialog just lists the blocked names, one per line
            // after the explanation.
            var message = baseFoo + getString(R.string.leadersCannotBeRemovedMessage2)
            notRemovable.forEach {
                message += "\n" + it.display_name
            }
            val dialog = MessageDialogFragment(getString(R.string.InformationTitle), message, TextAlign.Start)
            dialog.showDialog()
        } else {
            // The message lists blocked names first, then a blank line and the confirmation text
            // followed by the names that will be removed.
            val message = if (notRemovable.isNotEmpty()) {
                var foo = baseFoo + getString(R.string.leadersCannotBeRemovedMessage2)
                notRemovable.forEach {
                    foo += "\n" + it.display_name
                }
                foo += "\n\n" + getString(R.string.removalConfirmationMessage)
                removable.forEach {
                    foo += "\n" + it.display_name
                }
                foo
            } else {
                var foo = baseFoo + getString(R.string.removalConfirmationMessage)
                removable.forEach {
                    foo += "\n" + it.display_name
                }
                foo
            }

            val dialogData = MessageDialogFragment(getString(R.string.InformationTitle), message, TextAlign.Start)
            // Removal runs only for the removable employees and only when the primary button is
            // pressed.
            dialogData.configurePrimaryButton { it.onClick = { model.removeFromSchedule(removable) } }
            dialogData.configureSecondaryButton {
                textRes = R.string.No
            }

            dialogData.showDialog()
        }
    }
}
